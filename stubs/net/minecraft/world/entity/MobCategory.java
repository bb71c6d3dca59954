/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity;

import java.util.Locale;

public enum MobCategory {
    /**
     * Only two of the game's categories exist here.
     */
    MONSTER, MISC;

    public String m_21607_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
