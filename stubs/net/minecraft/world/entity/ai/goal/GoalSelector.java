/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.ai.goal;

/** AI is not simulated: goals are accepted and not run. */
public class GoalSelector {
    public void m_25352_(int priority, Goal goal) {
    }
}
