/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemFishedEvent extends PlayerEvent {
    public NonNullList<ItemStack> getDrops() {
        throw new UnsupportedOperationException("stand-in");
    }
}
