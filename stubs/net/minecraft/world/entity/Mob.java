/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;

public abstract class Mob extends LivingEntity {
    protected GoalSelector f_21345_;
    protected GoalSelector f_21346_;
    protected int f_21364_;
    public void m_21530_() {
    }
    public void m_21557_(boolean a0) {
    }
    protected void m_8099_() {
    }
    public boolean m_6785_(double a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
