/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** Makes particles through the providers registered per particle type, and ticks them until they die. Nothing is drawn. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    /** The live particles. */
    public final List<Particle> particles = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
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
