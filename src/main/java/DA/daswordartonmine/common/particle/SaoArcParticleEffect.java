/*
 * Draws a line of particles from an origin to a target, bowed into a parabola, and sends each
 * point to the players of a server level. A Builder wraps one instance and lets the height, the
 * particle count and the forced flag be changed before play runs. build returns that same
 * instance, so later builder calls still change it.
 */
package DA.daswordartonmine.common.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public final class SaoArcParticleEffect {

    private final ServerLevel level;
    private final ParticleOptions particle;
    private final Vec3 origin;
    private final Vec3 target;
    /**
     * Rise above the straight line at the midpoint; a negative value bows the arc downward.
     */
    private float height = 0.25F;
    private int particles = 18;
    private boolean forced = true;

    private SaoArcParticleEffect(ServerLevel level, ParticleOptions particle, Vec3 origin, Vec3 target) {
        this.level = level;
        this.particle = particle;
        this.origin = origin;
        this.target = target;
    }

    public static Builder builder(ServerLevel level, ParticleOptions particle,
                                  Vec3 origin, Vec3 target) {
        return new Builder(level, particle, origin, target);
    }

    public void play() {
        Vec3 offset = target.m_82546_(origin);
        double length = offset.m_82553_();
        // Endpoints that nearly coincide draw nothing, since no direction could be taken from a
        // zero offset.
        if (length < 0.00001D) {
            return;
        }
        Vec3 direction = offset.m_82541_();
        // At least two steps, so steps - 1 is never zero; particles = 1 still places points at
        // both ends.
        int steps = Math.max(2, particles);
        for (int i = 0; i < steps; i++) {
            // t runs from 0 to 1 inclusive; with the default 18 steps the spacing is 1/17.
            double t = (double) i / (steps - 1);
            // Parábola que vale 0 en los extremos y alcanza "height" en el punto medio
            double arc = 4.0D * this.height * t * (1.0D - t);
            // At t = 0.5 with the default height, arc = 4 * 0.25 * 0.5 * 0.5 = 0.25, the peak.
            Vec3 point = this.origin.m_82549_(direction.m_82490_(length * t))
                    .m_82520_(0.0D, arc, 0.0D);
            // Each player gets one particle per point, with zero spread and zero speed.
            for (ServerPlayer player : this.level.m_6907_())
                this.level.m_8624_(player, this.particle, this.forced, point.f_82479_, point.f_82480_, point.f_82481_,
                        1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    public static final class Builder {
        /**
         * Setters write straight into this one instance rather than into a copy.
         */
        private final SaoArcParticleEffect effect;

        private Builder(ServerLevel level, ParticleOptions particle, Vec3 origin, Vec3 target) {
            this.effect = new SaoArcParticleEffect(level, particle, origin, target);
        }

        public Builder height(float height) {
            this.effect.height = height;
            return this;
        }

        public Builder particles(int particles) {
            this.effect.particles = particles;
            return this;
        }

        public Builder forced(boolean forced) {
            this.effect.forced = forced;
            return this;
        }

        public SaoArcParticleEffect build() {
            return this.effect;
        }

        /**
         * Lets a chain play at once without calling build first.
         */
        public void play() {
            this.effect.play();
        }
    }
}
