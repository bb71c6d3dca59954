/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

public class ItemCooldowns {
    public void m_41524_(Item a0, int a1) {
    }
}
