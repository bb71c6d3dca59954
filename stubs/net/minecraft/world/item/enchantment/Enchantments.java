/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44962_ = null;
    public static final Enchantment f_44965_ = null;
    public static final Enchantment f_44984_ = null;
    public static final Enchantment f_44986_ = null;
    public static final Enchantment f_44987_ = null;
}
