/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent {
    public ItemStack getItemStack() {
        throw new UnsupportedOperationException("stand-in");
    }
    public List<Component> getToolTip() {
        throw new UnsupportedOperationException("stand-in");
    }
}
