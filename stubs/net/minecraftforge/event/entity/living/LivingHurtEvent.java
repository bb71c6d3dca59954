/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;

public class LivingHurtEvent extends LivingEvent {
    public DamageSource getSource() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float getAmount() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setAmount(float a0) {
    }
}
