/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;

/** Every constant is a ForgeRegistry; vanilla entries are registered by the host, mod entries by DeferredRegister. */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = create("block");
    public static final IForgeRegistry<Item> ITEMS = create("item");
    /**
     * The game's entity type registry defaults to pig, not villager.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistries.<EntityType<?>>create("entity_type")
            .defaulted(new ResourceLocation("minecraft", "villager")); // defaulted, as the game's: an id it lacks gives this entry
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = create("particle_type");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = create("recipe_serializer");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event");

    private static <V> ForgeRegistry<V> create(String name) {
        return new ForgeRegistry<>(new ResourceLocation("minecraft", name));
    }
}
