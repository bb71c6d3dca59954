/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    public LivingEntity getEntity() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class LivingTickEvent extends LivingEvent {
    }
}
