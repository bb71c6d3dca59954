/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected GoalSelector f_21345_ = new GoalSelector();
    protected GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    /** Mobs neither despawn nor think in the stand-in: persistence and AI switches change nothing. */
    public void m_21530_() {
    }

    public void m_21557_(boolean noAi) {
    }

    protected void m_8099_() {
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    /** A melee hit with this mob's attack damage. */
    public boolean doHurtTarget(Entity target) {
        return target.m_6469_(m_269291_().mobAttack(this), (float) getAttributeValue(Attributes.f_22281_));
    }
}
