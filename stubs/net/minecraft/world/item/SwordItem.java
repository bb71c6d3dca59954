/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier a0, int a1, float a2, Item.Properties a3) {
        super(a0, a3);
    }
}
