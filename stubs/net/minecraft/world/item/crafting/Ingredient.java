/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    public static final Ingredient f_43901_ = null;
    public static Ingredient m_43929_(ItemLike... a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
