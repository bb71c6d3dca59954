/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    private final String id;
    private final int maxLevel;
    private final Predicate<ItemStack> canEnchant;
    static final Map<String, Enchantment> BY_ID = new HashMap<>();

    protected Enchantment(String id, int maxLevel, Predicate<ItemStack> canEnchant) {
        BY_ID.put(id, this);
        this.id = id;
        this.maxLevel = maxLevel;
        this.canEnchant = canEnchant;
    }

    /** The registry id, e.g. minecraft:unbreaking, as stored in an item's Enchantments tag. */
    public String getId() {
        return id;
    }

    public boolean m_6081_(ItemStack stack) {
        return canEnchant.test(stack);
    }

    public int m_6586_() {
        return maxLevel;
    }
}
