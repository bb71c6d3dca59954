/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;

public class Enchantments {
    public static final Enchantment f_44962_ = of("mending", 1, ItemStack::m_41763_);
    public static final Enchantment f_44965_ = of("protection", 4, stack -> stack.m_41720_() instanceof ArmorItem);
    /**
     * Only digger items qualify here, whereas Minecraft's efficiency also accepts shears.
     */
    public static final Enchantment f_44984_ = of("efficiency", 5, stack -> stack.m_41720_() instanceof DiggerItem);
    public static final Enchantment f_44986_ = of("unbreaking", 3, ItemStack::m_41763_);
    public static final Enchantment f_44987_ = of("fortune", 3, stack -> stack.m_41720_() instanceof DiggerItem);

    private static Enchantment of(String id, int maxLevel, Predicate<ItemStack> canEnchant) {
        return new Enchantment("minecraft:" + id, maxLevel, canEnchant) {
        };
    }
}
