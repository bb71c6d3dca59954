/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;

public class EntityItemPickupEvent extends PlayerEvent {
    public ItemEntity getItem() {
        throw new UnsupportedOperationException("stand-in");
    }
}
