/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class MobSpawnEvent extends EntityEvent {
    protected MobSpawnEvent(Mob mob) { super(mob); }

    public Mob getEntity() { return (Mob) super.getEntity(); }

    /** Posted once when a mob is first spawned (not when loaded). */
    public static class FinalizeSpawn extends MobSpawnEvent {
        public FinalizeSpawn(Mob mob) { super(mob); }
    }
}
