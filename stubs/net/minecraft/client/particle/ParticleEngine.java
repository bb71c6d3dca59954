/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.particle;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

/** Makes particles through the providers registered per particle type, and ticks them until they die. Nothing is drawn. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    /** The live particles. */
    public final List<Particle> particles = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    /** The provider made from the registration with the sprite set that assets/<namespace>/particles/<name>.json defines: its texture names only. */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation name = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        List<ResourceLocation> textures = new ArrayList<>();
        Optional<Resource> definition = ResourceManager.classpath("assets").m_213713_(new ResourceLocation(name.m_135827_(), "particles/" + name.m_135815_() + ".json"));
        if (definition.isPresent())
            try (Reader reader = definition.get().m_215508_()) {
                JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures").forEach(texture -> textures.add(ResourceLocation.m_135820_(texture.getAsString())));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        register(type, registration.m_107419_(random -> {
            if (textures.isEmpty()) throw new IllegalStateException("No sprites defined for particle " + name);
            return textures.get(random.m_188503_(textures.size()));
        }));
    }

    /** A particle from the type's provider, kept by the engine; null when the type has no provider. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        if (particle != null) particles.add(particle);
        return particle;
    }

    /** The particles of a burst the server sent: one moving at (dx, dy, dz) * speed when count is 0, else count spread around the point. */
    public void addBurst(ServerLevel.ParticleBurst burst, ClientLevel level) {
        if (burst.count() == 0) {
            createParticle(burst.type(), level, burst.x(), burst.y(), burst.z(), burst.dx() * burst.speed(), burst.dy() * burst.speed(), burst.dz() * burst.speed());
            return;
        }
        for (int i = 0; i < burst.count(); i++)
            createParticle(burst.type(), level, burst.x() + spread() * burst.dx(), burst.y() + spread() * burst.dy(), burst.z() + spread() * burst.dz(),
                    spread() * burst.speed(), spread() * burst.speed(), spread() * burst.speed());
    }

    private double spread() {
        return random.m_188500_() * 2 - 1;
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) particle.m_5989_();
        particles.removeIf(particle -> !particle.isAlive());
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
