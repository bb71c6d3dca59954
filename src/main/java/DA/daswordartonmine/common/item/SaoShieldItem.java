/*
 * Extends ShieldItem with a right-click that starts using the held stack and an m_5812_ that
 * returns true for stacks ImmortalAssociationHelper.isLinked accepts, otherwise deferring to
 * ShieldItem. Its m_6832_ rejects every material.
 */
package DA.daswordartonmine.common.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

/**
 * SAO Tactical Shield.
 */
public class SaoShieldItem extends ShieldItem {

    public SaoShieldItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // isLinked is checked first, so the parent is consulted only for unlinked stacks.
        return ImmortalAssociationHelper.isLinked(stack) || super.m_5812_(stack);
    }

    /** Cannot be repaired with any material */
    @Override
    public boolean m_6832_(ItemStack shield, ItemStack material) {
        return false;
    }
}
