/*
 * Defines armor materials as enum constants, each carrying a name, durability multiplier, per-slot
 * defense array, enchantability, equip sound, toughness, knockback resistance and a lazily
 * supplied repair ingredient. The interface getters return these fields, except that durability is
 * computed from a shared base table and the name gets the mod namespace prefix.
 */
package DA.daswordartonmine.common.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * SAO armor materials.
 */
public enum SaoArmorMaterial implements ArmorMaterial {

    /** Dark leather armor */
    SAO_ASSASSIN(
            "sao_assassin",
            25, // durability multiplier
            new int[] { 2, 4, 5, 2 }, // defense: boots, legs, chest, helmet
            15, // enchantability
            SoundEvents.f_11678_, // equip sound
            0.5f, // toughness
            0.0f, // knockback resistance
            () -> Ingredient.m_43929_(ModItems.DARK_LEATHER.get()));

    private final String name;
    private final int durabilityMultiplier;
    private final int[] defenseForType;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Held as a Supplier so ModItems.DARK_LEATHER is only looked up when m_6230_ runs, not while
     * the enum constants are being built.
     */
    private final Supplier<Ingredient> repairIngredient;

    // Base durabilities for each armor type: boots, legs, chest, helmet
    private static final int[] BASE_DURABILITY = new int[] { 13, 15, 16, 11 };

    SaoArmorMaterial(String name, int durabilityMultiplier, int[] defense, int enchantability,
            SoundEvent equip, float toughness, float knockback, Supplier<Ingredient> repair) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        // Stores the caller's array reference as is; it needs four entries in the same slot order
        // as BASE_DURABILITY.
        this.defenseForType = defense;
        this.enchantmentValue = enchantability;
        this.equipSound = equip;
        this.toughness = toughness;
        this.knockbackResistance = knockback;
        this.repairIngredient = repair;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Multiplies the base for the slot index by the material's multiplier, e.g. for
        // SAO_ASSASSIN index 2 gives 16 * 25 = 400; an index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return BASE_DURABILITY[type.m_266308_().m_20749_()] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Uses the same slot index as durability, so SAO_ASSASSIN at index 2 returns 5.
        return defenseForType[type.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        return repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // For SAO_ASSASSIN this yields "daswordartonmine:sao_assassin".
        return "daswordartonmine:" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
