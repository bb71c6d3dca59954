/*
 * Static helpers that store a boolean under LINKED_TAG on Liberator or Liberator Shield stacks,
 * test for it, clear it, and find linked gear in a player's hands. link and consumeLink silently
 * ignore any other item. consumeLink removes the key and drops the tag compound once nothing else
 * is left in it. findActiveLinkedGear checks the main hand before the off hand and returns
 * ItemStack.f_41583_ when neither hand holds linked gear.
 */
package DA.daswordartonmine.common.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Handles the Immortal Association link stored on Liberator gear (Liberator and Liberator Shield).
 */
public final class ImmortalAssociationHelper {

    /**
     * isLinked reads only this key, and link and consumeLink write and remove it, so all three
     * must use the same string.
     */
    public static final String LINKED_TAG = "SaoImmortalAssociation";

    private ImmortalAssociationHelper() {}

    public static boolean isLiberatorGear(ItemStack stack) {
        // Null and empty stacks return false before any item comparison.
        return stack != null && !stack.m_41619_()
                && (stack.m_150930_(ModItems.LIBERATOR.get()) || stack.m_150930_(ModItems.LIBERATOR_SHIELD.get()));
    }

    public static boolean isLinked(ItemStack stack) {
        // The m_41782_ check comes first, so m_41783_ is read only on stacks that pass it.
        return isLiberatorGear(stack) && stack.m_41782_() && stack.m_41783_().m_128471_(LINKED_TAG);
    }

    public static void link(ItemStack stack) {
        if (!isLiberatorGear(stack)) return;
        stack.m_41784_().m_128379_(LINKED_TAG, true);
    }

    public static void consumeLink(ItemStack stack) {
        if (!isLinked(stack)) return;
        stack.m_41783_().m_128473_(LINKED_TAG);
        // If removing the flag left the compound empty, the tag is set to null instead of leaving
        // an empty compound behind.
        if (stack.m_41783_().m_128456_()) {
            stack.m_41751_(null);
        }
    }

    public static ItemStack findActiveLinkedGear(Player player) {
        ItemStack main = player.m_21205_();
        // When both hands hold linked gear, the main hand wins.
        if (isLinked(main)) return main;

        ItemStack off = player.m_21206_();
        if (isLinked(off)) return off;
        return ItemStack.f_41583_;
    }

    public static boolean isBlockingWithLiberatorShield(Player player) {
        // Only the stack currently in use counts, so holding the shield while m_21254_ is false
        // returns false.
        if (!player.m_21254_()) return false;
        ItemStack useStack = player.m_21211_();
        return !useStack.m_41619_() && useStack.m_150930_(ModItems.LIBERATOR_SHIELD.get());
    }

    public static void appendTooltip(ItemStack stack, List<Component> tooltip) {
        // Unlinked stacks, including non-Liberator items, add no lines.
        if (!isLinked(stack)) return;
        tooltip.add(Component.m_237115_("tooltip.daswordartonmine.immortal_association")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("tooltip.daswordartonmine.immortal_association_charge")
                .m_130940_(ChatFormatting.GRAY));
    }
}
