/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Stand-in: shows what the server's recipes make of the grid; taking it uses up one item of each grid stack. */
public class ResultSlot extends Slot {
    private final CraftingGrid grid;
    private final Player player;

    public ResultSlot(CraftingGrid grid, Player player, int x, int y) {
        super(grid, 0, x, y);
        this.grid = grid;
        this.player = player;
    }

    @Override
    public ItemStack getItem() {
        return ServerLifecycleHooks.getCurrentServer().getRecipeManager().craft(grid, player.m_9236_());
    }

    @Override
    public ItemStack take() {
        ItemStack result = getItem();
        // Unlike the game, no container items such as buckets are given back to the grid.
        if (!result.m_41619_())
            for (int i = 0; i < grid.m_6643_(); i++)
                if (!grid.m_8020_(i).m_41619_()) grid.m_8020_(i).m_41774_(1);
        return result;
    }

    @Override
    public boolean mayPlace() {
        return false;
    }
}
