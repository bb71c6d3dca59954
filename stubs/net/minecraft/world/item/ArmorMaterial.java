/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public interface ArmorMaterial {
    int m_266425_(ArmorItem.Type a0);
    int m_7366_(ArmorItem.Type a0);
    int m_6646_();
    SoundEvent m_7344_();
    Ingredient m_6230_();
    String m_6082_();
    float m_6651_();
    float m_6649_();
}
