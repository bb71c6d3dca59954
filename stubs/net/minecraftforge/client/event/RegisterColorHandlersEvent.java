/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    /** Item tints are for drawing, which the stand-in doesn't do: the colours are not kept. */
    public static class Item extends RegisterColorHandlersEvent {
        public void register(ItemColor color, ItemLike... items) {
        }
    }
}
