/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    private final String id;
    private final boolean beneficial;

    public MobEffect(String id, boolean beneficial) {
        this.id = id;
        this.beneficial = beneficial;
    }

    public boolean m_19486_() {
        return beneficial;
    }

    public Component m_19482_() {
        return Component.m_237115_("effect.minecraft." + id);
    }

    public String toString() {
        return id;
    }
}
