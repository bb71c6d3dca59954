/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = null;
    public static final IForgeRegistry<Item> ITEMS = null;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = null;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = null;
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = null;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = null;
}
