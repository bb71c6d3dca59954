/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity;

import net.minecraft.world.level.Level;

public class EntityJoinLevelEvent extends EntityEvent {
    public Level getLevel() {
        throw new UnsupportedOperationException("stand-in");
    }
}
