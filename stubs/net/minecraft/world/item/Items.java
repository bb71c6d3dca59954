/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = null;
    public static final Item f_42401_ = null;
    public static final Item f_42403_ = null;
    public static final Item f_42454_ = null;
    public static final Item f_42500_ = null;
    public static final Item f_42518_ = null;
    public static final Item f_42583_ = null;
    public static final Item f_42584_ = null;
    public static final Item f_42591_ = null;
}
