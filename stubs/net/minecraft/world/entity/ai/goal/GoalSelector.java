package net.minecraft.world.entity.ai.goal;

/** AI is not simulated: goals are accepted and not run. */
public class GoalSelector {
    public void m_25352_(int priority, Goal goal) {
    }
}
