/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class MobSpawnEvent extends EntityEvent {
    public Mob getEntity() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class FinalizeSpawn extends MobSpawnEvent {
    }
}
