/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.inventory;

public class Slot {
    public final int f_40220_ = 0;
    public final int f_40221_ = 0;
}
