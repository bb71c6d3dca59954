/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The caught stacks; listeners may add to them; cancelling catches nothing. */
public class ItemFishedEvent extends PlayerEvent {
    private final NonNullList<ItemStack> drops;

    public ItemFishedEvent(Player player, NonNullList<ItemStack> drops) {
        super(player);
        this.drops = drops;
    }

    public NonNullList<ItemStack> getDrops() { return drops; }
}
