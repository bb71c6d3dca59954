/*
 * Declares the mod's particle types in a Forge deferred register. SAO_DEATH, registered as
 * sao_death, is the custom particle spawned on player-caused mob deaths, and it resolves only
 * after PARTICLES has been attached to an event bus.
 */
package DA.daswordartonmine.common;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SaoParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLES =
        DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "daswordartonmine");

    public static final RegistryObject<SimpleParticleType> SAO_DEATH =
        PARTICLES.register("sao_death", () -> new SimpleParticleType(false));
}
