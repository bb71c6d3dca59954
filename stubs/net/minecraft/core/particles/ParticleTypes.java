/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ParticleTypes {
    public static final SimpleParticleType f_123747_ = vanilla("flash");
    public static final SimpleParticleType f_123748_ = vanilla("happy_villager");
    public static final SimpleParticleType f_123766_ = vanilla("sweep_attack");
    public static final SimpleParticleType f_123796_ = vanilla("cloud");
    public static final SimpleParticleType f_123797_ = vanilla("crit");
    public static final SimpleParticleType f_123799_ = vanilla("dragon_breath");
    public static final SimpleParticleType f_123808_ = vanilla("enchanted_hit");
    public static final SimpleParticleType f_123810_ = vanilla("end_rod");
    public static final SimpleParticleType f_175830_ = vanilla("electric_spark");
    /**
     * An empty anonymous type with no codec or reader, unlike the game's dust type, which carries
     * colour and scale.
     */
    public static final ParticleType<DustParticleOptions> DUST = vanilla("dust", new ParticleType<>() {
    });

    private static SimpleParticleType vanilla(String id) {
        return vanilla(id, new SimpleParticleType(false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends ParticleType<?>> T vanilla(String id, T type) {
        ((ForgeRegistry<ParticleType<?>>) (Object) ForgeRegistries.PARTICLE_TYPES).register(new ResourceLocation("minecraft", id), type);
        return type;
    }
}
