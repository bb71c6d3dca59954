/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** An item's Enchantments tag read and written as a map of enchantment to level. */
public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        if (stack.m_41782_())
            for (Tag entry : stack.m_41783_().m_128437_("Enchantments", 10))
                enchantments.put(Enchantment.BY_ID.get(((CompoundTag) entry).m_128461_("id")), ((CompoundTag) entry).m_128451_("lvl"));
        return enchantments;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.m_41784_().m_128473_("Enchantments");
        enchantments.forEach(stack::m_41663_);
    }
}
