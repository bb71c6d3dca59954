/*
 * Emits server-side particle visuals for skills, built from the player's m_20182_() point,
 * m_146908_() angle and m_20154_() vector, or from given start and end points. Each effect traces
 * arcs, helices, rings, spirals or spokes and places particles at the computed points. Counts pass
 * through scaled, which reads the configured density on each call, so a config change applies to
 * the next effect. The five dust options are shared static constants. Arcs go through renderArc,
 * which tries ParticleAnimationLibCompat first and falls back to SaoArcParticleEffect; lines and
 * spheres go only through the compat class.
 */
package DA.daswordartonmine.common.skill;

import DA.daswordartonmine.common.compat.ParticleAnimationLibCompat;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.particle.SaoArcParticleEffect;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Holds no per-call state; the dust constants are the only fields, and every method is static.
 */
public class SaoParticleEngine {

    /**
     * The config stores a percentage, so 100 gives 1.0. If reading the value throws, 1.2 is used
     * instead of failing the effect.
     */
    private static float density() {
        try { return SaoConfig.PARTICLE_DENSITY.get() / 100.0f; } catch (Exception e) { return 1.2f; }
    }

    /**
     * At density 1.0, scaled(30) is (int)39.0 = 39, and scaled(4) is 5, which the floor raises to
     * 6. The floor also means no loop that divides by a scaled count can divide by zero.
     */
    private static int scaled(int base) {
        return Math.max(6, (int)(base * density() * 1.3));
    }

    /**
     * Each dust option holds an RGB colour in the 0 to 1 range and a particle size as the second
     * argument.
     */
    private static final DustParticleOptions GOLD_DUST = new DustParticleOptions(new Vector3f(0.95f, 0.72f, 0.15f), 1.4f);
    private static final DustParticleOptions BLUE_DUST = new DustParticleOptions(new Vector3f(0.25f, 0.65f, 1.0f), 1.3f);
    private static final DustParticleOptions RED_DUST = new DustParticleOptions(new Vector3f(1.0f, 0.25f, 0.35f), 1.2f);
    private static final DustParticleOptions WHITE_DUST = new DustParticleOptions(new Vector3f(1.0f, 1.0f, 1.0f), 1.0f);
    private static final DustParticleOptions CYAN_DUST = new DustParticleOptions(new Vector3f(0.40f, 0.95f, 1.0f), 1.1f);

    public static void slantEffect(ServerPlayer player, ServerLevel level) {
        double scale = SaoConfig.SLANT_PARTICLE_SCALE.get();
        // Drops the second (vertical) component so the slash stays level even when the player
        // looks up or down. Looking straight up or down leaves a near-zero vector, so the check
        // below substitutes a fixed axis instead of normalising it.
        Vec3 forward = new Vec3(player.m_20154_().f_82479_, 0.0, player.m_20154_().f_82481_);
        if(forward.m_82556_() < 1.0E-6) {
            forward = new Vec3(0.0, 0.0, 1.0);
        } else {
            forward = forward.m_82541_();
        }

        // Swapping the two horizontal components and negating one gives a horizontal
        // perpendicular. For example, forward (0,0,1) gives right (-1,0,0).
        Vec3 right = new Vec3(-forward.f_82481_, 0.0, forward.f_82479_).m_82541_();
        // Places the slash centre 2 + 0.45·scale ahead of player.m_146892_() and 0.2 lower. At
        // scale 1.0 that is 2.45 ahead.
        Vec3 center = player.m_146892_().m_82549_(forward.m_82490_(2.0 + scale * 0.45)).m_82520_(0.0, -0.2, 0.0);
        // Start and end mirror each other about the centre. At scale 1.0 they are 2.4 apart
        // sideways and 1.9 apart vertically, so the slash runs from high on one side to low on the
        // other.
        Vec3 start = center.m_82546_(right.m_82490_(1.20 * scale)).m_82520_(0.0, 0.95 * scale, 0.0);
        Vec3 end = center.m_82549_(right.m_82490_(1.20 * scale)).m_82520_(0.0, -0.95 * scale, 0.0);
        // Three stacked arcs share the same endpoints, each shifted slightly along forward and in
        // height, with shrinking counts and heights so the white core sits inside the cyan and
        // gold layers.
        renderArc(level, GOLD_DUST, start, end, scaled((int) (30.0 * scale)), (float) (0.16 * scale));
        renderArc(level, CYAN_DUST, start.m_82549_(forward.m_82490_(0.12)).m_82520_(0.0, 0.10, 0.0), end.m_82549_(forward.m_82490_(0.12)).m_82520_(0.0, 0.10, 0.0), scaled((int) (24.0 * scale)), (float) (0.11 * scale));
        renderArc(level, WHITE_DUST, start.m_82546_(forward.m_82490_(0.08)).m_82520_(0.0, -0.10, 0.0), end.m_82546_(forward.m_82490_(0.08)).m_82520_(0.0, -0.10, 0.0), scaled((int) (20.0 * scale)), (float) (0.08 * scale));
        Vec3 impact = center.m_82549_(forward.m_82490_(0.35 * scale));
        // Math.max(2, ceil(scale)) bypasses scaled, so this value ignores the density setting.
        level.m_8767_(ParticleTypes.f_123766_, impact.f_82479_, impact.f_82480_, impact.f_82481_, Math.max(2, (int) Math.ceil(scale)), 0.35 * scale, 0.25 * scale, 0.35 * scale, 0.0);
        level.m_8767_(ParticleTypes.f_123810_, impact.f_82479_, impact.f_82480_, impact.f_82481_, scaled((int) (12.0 * scale)), 0.55 * scale, 0.55 * scale, 0.55 * scale, 0.035);
        level.m_8767_(ParticleTypes.f_123797_, impact.f_82479_, impact.f_82480_, impact.f_82481_, scaled((int) (15.0 * scale)), 0.65 * scale, 0.45 * scale, 0.65 * scale, 0.18);
        level.m_8767_(ParticleTypes.f_123747_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
    }

    public static void slashEffect(ServerPlayer player, ServerLevel level, float intensity) {
        Vec3 pos = player.m_20182_().m_82520_(0, 1.3, 0);
        // Negated yaw in radians. Subtracting π/2 below turns it into a sideways axis for the
        // sweep.
        double yaw = Math.toRadians(-player.m_146908_());
        Vec3 right = new Vec3(Math.sin(yaw - Math.PI / 2), 0, Math.cos(yaw - Math.PI / 2));
        Vec3 up = new Vec3(0, 1, 0);
        Vec3 fwd = player.m_20154_().m_82541_();
        int steps = scaled((int)(55 * intensity));
        for (int i = 0; i < steps; i++) {
            double t = (double) i / steps;
            // The sweep starts at π/4 and covers 1.6π (288°) while the radius grows from 1.6 to
            // 2.7. The vertical part is flattened by 0.7, and each point also moves 0.6 to 1.5
            // forward. With intensity 1 at density 1.0 there are scaled(55) = 71 steps.
            double angle = (Math.PI / 4) + t * Math.PI * 1.6;
            double r = 1.6 + t * 1.1;
            Vec3 wp = pos.m_82549_(right.m_82490_(Math.cos(angle) * r))
                .m_82549_(up.m_82490_(Math.sin(angle) * r * 0.7))
                .m_82549_(fwd.m_82490_(0.6 + t * 0.9));
            level.m_8767_(GOLD_DUST, wp.f_82479_, wp.f_82480_, wp.f_82481_, 2, 0.03, 0.03, 0.03, 0);
            // Even steps add one extra particle and every fourth adds a white point 0.1 higher, so
            // the accents thin out along the arc.
            if (i % 2 == 0) level.m_8767_(ParticleTypes.f_123810_, wp.f_82479_, wp.f_82480_, wp.f_82481_, 1, 0.02, 0.02, 0.02, 0.008);
            if (i % 4 == 0) level.m_8767_(WHITE_DUST, wp.f_82479_, wp.f_82480_ + 0.1, wp.f_82481_, 1, 0.01, 0.01, 0.01, 0);
        }
        // A fan of 12 points at radius 2.2. Offsets (i−6)·0.12 run from −0.72 to +0.60 rad around
        // π/2 − yaw.
        for (int i = 0; i < 12; i++) {
            double spread = Math.PI / 2 - yaw + (i - 6) * 0.12;
            level.m_8767_(ParticleTypes.f_123766_, pos.f_82479_ + Math.cos(spread) * 2.2, pos.f_82480_ + 0.3, pos.f_82481_ + Math.sin(spread) * 2.2, 1, 0, 0, 0, 0);
        }
        level.m_8767_(ParticleTypes.f_123797_, pos.f_82479_, pos.f_82480_ + 0.5, pos.f_82481_, scaled(25), 1.8, 1.2, 1.8, 0.25);
    }

    public static void horizontalEffect(ServerPlayer player, ServerLevel level, float intensity) {
        Vec3 pos = player.m_20182_().m_82520_(0, 1.15, 0);
        double yaw = Math.toRadians(-player.m_146908_());
        Vec3 fwd = player.m_20154_().m_82541_();
        int steps = scaled((int)(58 * intensity));
        for (int i = 0; i < steps; i++) {
            double t = (double) i / steps;
            // Centres the sweep on π/2 − yaw and spans ±0.65π (234° in total). The radius grows
            // from 2.0 to 2.7 across the sweep.
            double angle = Math.PI / 2 - yaw - Math.PI * 0.65 + t * Math.PI * 1.3;
            double radius = 2.0 + t * 0.7;
            double x = pos.f_82479_ + Math.cos(angle) * radius;
            double z = pos.f_82481_ + Math.sin(angle) * radius;
            // sin(tπ) is zero at both ends and peaks at the middle, so the arc bulges up by at
            // most 0.15.
            double y = pos.f_82480_ + Math.sin(t * Math.PI) * 0.15;
            level.m_8767_(BLUE_DUST, x, y, z, 2, 0.02, 0.02, 0.02, 0);
            if (i % 2 == 0) level.m_8767_(CYAN_DUST, x, y + 0.03, z, 1, 0.01, 0.01, 0.01, 0);
            if (i % 5 == 0) level.m_8767_(ParticleTypes.f_123810_, x, y, z, 1, 0.01, 0.01, 0.01, 0.006);
        }
        // The impact burst sits 1.5 along the normalised m_20154_() vector, at the same height as
        // the sweep.
        Vec3 impact = pos.m_82549_(fwd.m_82490_(1.5));
        level.m_8767_(ParticleTypes.f_123766_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 3, 0.4, 0.1, 0.4, 0);
        level.m_8767_(ParticleTypes.f_123797_, impact.f_82479_, impact.f_82480_, impact.f_82481_, scaled(18), 0.9, 0.25, 0.9, 0.12);
        level.m_8767_(ParticleTypes.f_123747_, impact.f_82479_, impact.f_82480_, impact.f_82481_, 1, 0, 0, 0, 0);
    }

    public static void dashTrail(ServerPlayer player, ServerLevel level, Vec3 start, Vec3 end, float intensity) {
        Vec3 dir = end.m_82546_(start);
        double dist = dir.m_82553_();
        Vec3 norm = dir.m_82541_();
        // Crossing with straight up gives a zero vector when the path is vertical, so paths whose
        // second component is at or beyond 0.85 in size cross with (1,0,0) instead. perp1 and
        // perp2 then form the helix plane.
        Vec3 perp1 = Math.abs(norm.f_82480_) < 0.85 ? norm.m_82537_(new Vec3(0, 1, 0)).m_82541_() : norm.m_82537_(new Vec3(1, 0, 0)).m_82541_();
        Vec3 perp2 = norm.m_82537_(perp1).m_82541_();
        // Steps scale with path length and intensity. A 5-block dash at intensity 1 gives (int)90,
        // then scaled to 117 at density 1.0.
        int steps = scaled((int)(dist * 18 * intensity));
        for (int i = 0; i < steps; i++) {
            double t = (double) i / steps;
            // 8π over the whole path gives four full turns of the helix.
            double angle = t * Math.PI * 8;
            Vec3 point = start.m_82549_(dir.m_82490_(t)).m_82520_(0, 1.1, 0);
            Vec3 offset1 = perp1.m_82490_(Math.cos(angle) * 0.55).m_82549_(perp2.m_82490_(Math.sin(angle) * 0.55));
            // Adding π puts the blue strand diametrically opposite the gold one at every step,
            // giving a double helix of radius 0.55.
            Vec3 offset2 = perp1.m_82490_(Math.cos(angle + Math.PI) * 0.55).m_82549_(perp2.m_82490_(Math.sin(angle + Math.PI) * 0.55));
            level.m_8767_(GOLD_DUST, point.f_82479_ + offset1.f_82479_, point.f_82480_ + offset1.f_82480_, point.f_82481_ + offset1.f_82481_, 2, 0.02, 0.02, 0.02, 0);
            level.m_8767_(BLUE_DUST, point.f_82479_ + offset2.f_82479_, point.f_82480_ + offset2.f_82480_, point.f_82481_ + offset2.f_82481_, 1, 0.02, 0.02, 0.02, 0);
            if (i % 2 == 0) level.m_8767_(ParticleTypes.f_123810_, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.03, 0.06, 0.03, 0.012);
        }
        ParticleAnimationLibCompat.playLine(level, GOLD_DUST, start.m_82520_(0, 1.15, 0), end.m_82520_(0, 1.15, 0), scaled(42));
        ParticleAnimationLibCompat.playLine(level, CYAN_DUST, start.m_82520_(0, 1.35, 0), end.m_82520_(0, 1.35, 0), scaled(28));
        burstRing(level, end.m_82520_(0, 1.2, 0), 2.2, scaled(35), GOLD_DUST);
        burstRing(level, end.m_82520_(0, 1.0, 0), 1.6, scaled(22), BLUE_DUST);
    }

    public static void chargeTrail(ServerPlayer player, ServerLevel level, Vec3 start, Vec3 end) {
        Vec3 dir = end.m_82546_(start);
        double dist = dir.m_82553_();
        // Uses 22 steps per block with no intensity factor.
        int steps = scaled((int)(dist * 22));
        for (int i = 0; i < steps; i++) {
            double t = (double) i / steps;
            Vec3 pos = start.m_82549_(dir.m_82490_(t)).m_82520_(0, 1.25, 0);
            level.m_8767_(ParticleTypes.f_123810_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 2, 0, 0, 0, 0);
            // The wake radius grows from 0 at the start to 1.1 at the end, so the six strands fan
            // out along the charge.
            double wake = t * 1.1;
            for (int j = 0; j < 6; j++) {
                // The six strands are π/3 apart and rotate by 7 rad per unit of t. The vertical
                // offset is scaled by 0.6.
                double a = j * Math.PI / 3 + t * 7;
                level.m_8767_(GOLD_DUST, pos.f_82479_ + Math.cos(a) * wake, pos.f_82480_ + Math.sin(a) * wake * 0.6, pos.f_82481_ + Math.sin(a) * wake, 1, 0.03, 0.03, 0.03, 0);
            }
            // Every third step adds a particle 0.4 behind the point, moving against the horizontal
            // components of the normalised direction.
            if (i % 3 == 0) level.m_8767_(ParticleTypes.f_123796_, pos.f_82479_ - dir.m_82541_().f_82479_ * 0.4, pos.f_82480_, pos.f_82481_ - dir.m_82541_().f_82481_ * 0.4, 3, 0.15, 0.2, 0.15, 0.015);
        }
        ParticleAnimationLibCompat.playLine(level, WHITE_DUST, start.m_82520_(0, 1.25, 0), end.m_82520_(0, 1.25, 0), scaled(64));
        ParticleAnimationLibCompat.playSphere(level, GOLD_DUST, end.m_82520_(0, 1.25, 0), scaled(36), 1.25, false);
        // The shockwave ring starts at 0.4 of the 3.2 radius. See shockwaveRing.
        shockwaveRing(level, end.m_82520_(0, 1.3, 0), 3.2, scaled(45));
        level.m_8767_(ParticleTypes.f_123747_, end.f_82479_, end.f_82480_ + 1.3, end.f_82481_, 2, 0, 0, 0, 0);
    }

    public static void multiHitEffect(ServerPlayer player, ServerLevel level, int combo) {
        Vec3 c = player.m_20182_().m_82520_(0, 1.6, 0);
        double yaw = Math.toRadians(-player.m_146908_());
        // The point count grows with combo; combo 5 gives scaled(60) = 78 at density 1.0.
        int pts = scaled(combo * 12);
        for (int i = 0; i < pts; i++) {
            double t = (double) i / pts * Math.PI * 2.5;
            // A 3:2 Lissajous figure with amplitudes 1.8 and 1.2, traced over 2.5π rather than a
            // closed period.
            double lx = Math.sin(3.0 * t + Math.PI / 4) * 1.8;
            double ly = Math.sin(2.0 * t) * 1.2;
            // Rotates (lx, ly) by yaw into the horizontal plane. ly is reused, halved, as the
            // vertical offset, so the figure also tilts upward.
            double rx = lx * Math.cos(yaw) - ly * Math.sin(yaw);
            double rz = lx * Math.sin(yaw) + ly * Math.cos(yaw);
            level.m_8767_(GOLD_DUST, c.f_82479_ + rx, c.f_82480_ + ly * 0.5, c.f_82481_ + rz, 2, 0.02, 0.02, 0.02, 0);
        }
        // Spokes are capped at 20. With combo 0 the loop never runs, so the division by
        // Math.min(combo, 20) is never reached.
        for (int h = 0; h < Math.min(combo, 20); h++) {
            // Each spoke has 8 points that step 0.35 outward and 0.18 upward from a 0.6 start.
            double a = h * Math.PI * 2.0 / Math.min(combo, 20) + yaw;
            for (int j = 0; j < 8; j++) {
                level.m_8767_(ParticleTypes.f_123766_, c.f_82479_ + Math.cos(a) * (0.6 + j * 0.35), c.f_82480_ - 0.4 + j * 0.18, c.f_82481_ + Math.sin(a) * (0.6 + j * 0.35), 1, 0, 0, 0, 0);
            }
        }
        // combo * 7 bypasses scaled, so it grows with combo and ignores density. Combo 10 gives
        // 70.
        level.m_8767_(ParticleTypes.f_123797_, c.f_82479_, c.f_82480_, c.f_82481_, combo * 7, 2.2, 1.5, 2.2, 0.35);
        level.m_8767_(ParticleTypes.f_123808_, c.f_82479_, c.f_82480_ + 0.8, c.f_82481_, scaled(30), 1.8, 1.2, 1.8, 0.2);
        // From combo 8 on, the starburst gets one spoke per combo hit with no cap, unlike the
        // 20-spoke limit above.
        if (combo >= 8) starburstPattern(level, c, combo);
    }

    public static void starburstStream(ServerPlayer player, ServerLevel level) {
        Vec3 c = player.m_20182_().m_82520_(0, 1.6, 0);
        double yaw = Math.toRadians(-player.m_146908_());
        int pts = scaled(180);
        for (int i = 0; i < pts; i++) {
            double t = (double) i / pts * 7.0 * Math.PI;
            // The exponential spiral grows from 0.2 at t = 0 to about 2.8 at t = 7π, rotated by
            // yaw.
            double r = 0.20 * Math.exp(0.12 * t);
            if (r > 4.5) break;
            double x = c.f_82479_ + Math.cos(t + yaw) * r;
            double z = c.f_82481_ + Math.sin(t + yaw) * r;
            double y = c.f_82480_ + Math.sin(t * 1.8) * 0.6;
            level.m_8767_(GOLD_DUST, x, y, z, 2, 0.01, 0.01, 0.01, 0);
            if (i % 3 == 0) level.m_8767_(ParticleTypes.f_123810_, x, y, z, 1, 0.03, 0.03, 0.03, 0.015);
            if (i % 5 == 0) level.m_8767_(BLUE_DUST, x, y + 0.15, z, 1, 0.01, 0.01, 0.01, 0);
        }
        for (int spoke = 0; spoke < 24; spoke++) {
            double a = spoke * Math.PI * 2.0 / 24.0 + yaw;
            // Every third of the 24 spokes reaches 3.8·1.30 = 4.94 blocks, while the rest reach
            // 3.8·0.70 = 2.66.
            double mod = (spoke % 3 == 0) ? 1.30 : 0.70;
            for (int j = 0; j < 18; j++) {
                double t = j / 17.0;
                level.m_8767_(GOLD_DUST, c.f_82479_ + Math.cos(a) * t * 3.8 * mod, c.f_82480_ + 0.4, c.f_82481_ + Math.sin(a) * t * 3.8 * mod, 1, 0, 0, 0, 0);
            }
        }
        level.m_8767_(ParticleTypes.f_123747_, c.f_82479_, c.f_82480_, c.f_82481_, 3, 0, 0, 0, 0);
        level.m_8767_(ParticleTypes.f_123810_, c.f_82479_, c.f_82480_, c.f_82481_, scaled(70), 2.5, 2.0, 2.5, 0.15);
        level.m_8767_(ParticleTypes.f_123797_, c.f_82479_, c.f_82480_ + 1.0, c.f_82481_, scaled(60), 2.5, 2.0, 2.5, 0.4);
    }

    public static void eclipseEffect(ServerPlayer player, ServerLevel level) {
        Vec3 c = player.m_20182_().m_82520_(0, 1.7, 0);
        for (int strand = 0; strand < 3; strand++) {
            // The three strands take gold, blue and red in order. Each strand is offset by one
            // radian of angle, since strand is added to t.
            DustParticleOptions dust = strand == 0 ? GOLD_DUST : strand == 1 ? BLUE_DUST : RED_DUST;
            // The bound is scaled(110) but t divides by a fixed 110. At density 1.0 the bound is
            // 143: t reaches 5.5π (r ≈ 3.46) at i = 110, and r first exceeds 4.2 at i = 137, where
            // the break ends the strand.
            for (int i = 0; i < scaled(110); i++) {
                double t = i / 110.0 * 5.5 * Math.PI;
                double r = 0.35 + t * 0.18;
                if (r > 4.2) break;
                level.m_8767_(dust, c.f_82479_ + Math.cos(t + strand) * r, c.f_82480_ + Math.sin(t * 2.2) * 0.5, c.f_82481_ + Math.sin(t + strand) * r, 2, 0, 0, 0, 0);
            }
        }
        for (int ring = 0; ring < 7; ring++) {
            // Seven rings climb in 0.55 steps from 1.2 below the centre, widening from 2.4 to 5.1.
            // Even rings are gold and odd rings are blue.
            burstRing(level, c.m_82520_(0, -1.2 + ring * 0.55, 0), 2.4 + ring * 0.45, scaled(32), ring % 2 == 0 ? GOLD_DUST : BLUE_DUST);
        }
        for (int i = 0; i < scaled(65); i++) {
            // Here t divides by the same scaled(65) as the loop bound, so it stays below 1.
            double t = i / (double) scaled(65);
            // Gives 5.5 turns rising from 1.5 below the centre to 4.0 above it, while the radius
            // shrinks from 0.7 toward 0.
            double a = t * Math.PI * 11;
            level.m_8767_(ParticleTypes.f_123810_, c.f_82479_ + Math.cos(a) * 0.7 * (1 - t), c.f_82480_ + t * 5.5 - 1.5, c.f_82481_ + Math.sin(a) * 0.7 * (1 - t), 1, 0, 0, 0, 0.025);
        }
        level.m_8767_(ParticleTypes.f_123747_, c.f_82479_, c.f_82480_, c.f_82481_, 4, 0, 0, 0, 0);
        level.m_8767_(ParticleTypes.f_123799_, c.f_82479_, c.f_82480_ + 2.0, c.f_82481_, scaled(25), 1.5, 1.5, 1.5, 0.10);
    }

    public static void aoeShockwave(ServerPlayer player, ServerLevel level, float range) {
        Vec3 c = player.m_20182_().m_82520_(0, 0.6, 0);
        // The sphere radius is 0.55·range, but never below 1.2.
        ParticleAnimationLibCompat.playSphere(level, GOLD_DUST, c, scaled(42), Math.max(1.2, range * 0.55), true);
        for (int ring = 0; ring < 4; ring++) {
            // Four ring radii are set at 0.35, 0.63, 0.91 and 1.19 of the range, each ring 0.25
            // higher than the last. At range 8 they are 2.8, 5.04, 7.28 and 9.52, and the first
            // ring gets (int)44.8 = 44 points, scaled to 57.
            double r = range * (0.35 + ring * 0.28);
            int pts = scaled((int)(r * 16));
            for (int i = 0; i < pts; i++) {
                double a = (double) i / pts * Math.PI * 2.0;
                // Rings 1 and 2 are gold and blue; rings 0 and 3 fall through to white.
                DustParticleOptions ringDust = ring == 1 ? GOLD_DUST : ring == 2 ? BLUE_DUST : WHITE_DUST;
                level.m_8767_(ringDust, c.f_82479_ + Math.cos(a) * r, c.f_82480_ + ring * 0.25, c.f_82481_ + Math.sin(a) * r, 2, 0.03, 0.03, 0.03, 0);
            }
        }
        for (int line = 0; line < 10; line++) {
            double a = line * Math.PI / 5;
            // Ten rays sit π/5 (36°) apart, with (int)(range·4.5) points spaced 0.32. At range 8
            // that is 36 points reaching 11.2 blocks.
            for (int j = 0; j < (int)(range * 4.5); j++) {
                level.m_8767_(ParticleTypes.f_123808_, c.f_82479_ + Math.cos(a) * j * 0.32, c.f_82480_ + 0.1, c.f_82481_ + Math.sin(a) * j * 0.32, 1, 0.06, 0.03, 0.06, 0.025);
            }
        }
        level.m_8767_(ParticleTypes.f_123747_, c.f_82479_, c.f_82480_ + 0.8, c.f_82481_, 2, 0, 0, 0, 0);
    }

    public static void healEffect(ServerPlayer player, ServerLevel level) {
        Vec3 base = player.m_20182_().m_82520_(0, 0.8, 0);
        ParticleAnimationLibCompat.playSphere(level, ParticleTypes.f_123748_, base.m_82520_(0, 0.7, 0), scaled(34), 1.25, false);
        // The bound is scaled(85) but t divides by 85. At density 1.0 the loop runs 110 times, so
        // t reaches about 1.28 and the helix climbs to about 4.9 instead of 3.8.
        for (int i = 0; i < scaled(85); i++) {
            double t = i / 85.0;
            double a = t * Math.PI * 5.5;
            double y = t * 3.8;
            level.m_8767_(ParticleTypes.f_123748_, base.f_82479_ + Math.cos(a) * 1.1, base.f_82480_ + y, base.f_82481_ + Math.sin(a) * 1.1, 2, 0.02, 0.02, 0.02, 0);
            // Every seventh step adds an inner point at radius 0.9 and 0.7 of the height.
            if (i % 7 == 0) level.m_8767_(ParticleTypes.f_123810_, base.f_82479_ + Math.cos(a) * 0.9, base.f_82480_ + y * 0.7, base.f_82481_ + Math.sin(a) * 0.9, 1, 0, 0, 0, 0);
        }
    }

    public static void parryShield(ServerPlayer player, ServerLevel level) {
        Vec3 c = player.m_20182_().m_82520_(0, 1.1, 0);
        ParticleAnimationLibCompat.playSphere(level, BLUE_DUST, c, scaled(54), 1.45, false);
        // Sixteen latitudes with phi from 0 to 15π/16 on a 1.45 sphere, so the top pole is drawn
        // and the bottom pole is not.
        for (int lat = 0; lat < 16; lat++) {
            double phi = Math.PI * lat / 16.0;
            double rLat = Math.sin(phi) * 1.45;
            double y = Math.cos(phi) * 1.45;
            // Points per latitude follow sin(phi), plus 2 so the top pole still gets points. The
            // pole gets 2 and the equator (lat 8) gets 12.
            int lonPts = (int)(10 * Math.sin(phi)) + 2;
            for (int lon = 0; lon < lonPts; lon++) {
                double th = 2.0 * Math.PI * lon / lonPts;
                level.m_8767_(BLUE_DUST, c.f_82479_ + Math.cos(th) * rLat, c.f_82480_ + y, c.f_82481_ + Math.sin(th) * rLat, 1, 0, 0, 0, 0);
            }
        }
        burstRing(level, c.m_82520_(0, 0.3, 0), 1.8, scaled(28), CYAN_DUST);
    }

    public static void radarSweep(ServerPlayer player, ServerLevel level, float range) {
        Vec3 c = player.m_20182_().m_82520_(0, 0.7, 0);
        // Rings sit at odd radii 1, 3, 5 and so on, up to (int)range + 2. Range 6.5 gives radii 1,
        // 3, 5 and 7, and the 7-block ring gets scaled(77) = 100 points.
        for (int radius = 1; radius <= (int) range + 2; radius += 2) {
            int pts = scaled(radius * 11);
            for (int i = 0; i < pts; i++) {
                double a = 2.0 * Math.PI * i / pts;
                level.m_8767_(GOLD_DUST, c.f_82479_ + Math.cos(a) * radius, c.f_82480_, c.f_82481_ + Math.sin(a) * radius, 2, 0, 0, 0, 0);
            }
        }
    }

    public static void bladeThrowEffect(ServerPlayer player, ServerLevel level, Vec3 start, Vec3 end) {
        Vec3 delta = end.m_82546_(start);
        // The distance is floored at 0.01, so scaling delta by its inverse never divides by zero.
        double distance = Math.max(0.01D, delta.m_82553_());
        Vec3 dir = delta.m_82490_(1.0D / distance);

        ParticleAnimationLibCompat.playLine(level, CYAN_DUST, start, end, scaled((int)(distance * 9.0D)));
        ParticleAnimationLibCompat.playLine(level, WHITE_DUST, start.m_82520_(0, 0.05D, 0), end.m_82520_(0, 0.05D, 0), scaled((int)(distance * 6.0D)));

        // As in dashTrail, a near-vertical direction (second component 0.9 or more in size)
        // crosses with (1,0,0) to avoid a zero cross product.
        Vec3 side = Math.abs(dir.f_82480_) < 0.9D ? dir.m_82537_(new Vec3(0.0D, 1.0D, 0.0D)).m_82541_() : dir.m_82537_(new Vec3(1.0D, 0.0D, 0.0D)).m_82541_();
        Vec3 up = dir.m_82537_(side).m_82541_();
        // Uses at least 18 steps. The loop runs to steps inclusive, so t reaches exactly 1 and the
        // helix touches both start and end.
        int steps = scaled(Math.max(18, (int)(distance * 8.0D)));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3 c = start.m_82549_(delta.m_82490_(t));
            double a = t * Math.PI * 14.0D;
            // The radius swells from 0.22 at the ends to 0.30 at mid-flight. The 14π angle gives
            // seven turns, and the gold and cyan strands sit on opposite sides via +wing and
            // −wing.
            double radius = 0.22D + 0.08D * Math.sin(t * Math.PI);
            Vec3 wing = side.m_82490_(Math.cos(a) * radius).m_82549_(up.m_82490_(Math.sin(a) * radius));
            level.m_8767_(GOLD_DUST, c.f_82479_ + wing.f_82479_, c.f_82480_ + wing.f_82480_, c.f_82481_ + wing.f_82481_, 1, 0.01D, 0.01D, 0.01D, 0.0D);
            level.m_8767_(CYAN_DUST, c.f_82479_ - wing.f_82479_, c.f_82480_ - wing.f_82480_, c.f_82481_ - wing.f_82481_, 1, 0.01D, 0.01D, 0.01D, 0.0D);
            // (i & 3) == 0 picks every fourth step, matching i % 4 for these non-negative indices.
            if ((i & 3) == 0) {
                level.m_8767_(ParticleTypes.f_123810_, c.f_82479_, c.f_82480_, c.f_82481_, 1, 0.015D, 0.015D, 0.015D, 0.005D);
            }
        }

        ParticleAnimationLibCompat.playSphere(level, GOLD_DUST, end, scaled(24), 0.65D, false);
        level.m_8767_(ParticleTypes.f_123766_, end.f_82479_, end.f_82480_, end.f_82481_, 2, 0.18D, 0.18D, 0.18D, 0.0D);
        level.m_8767_(ParticleTypes.f_123797_, end.f_82479_, end.f_82480_, end.f_82481_, scaled(18), 0.35D, 0.35D, 0.35D, 0.12D);
    }

    /**
     * Arc helper used by slantEffect. playArc returning true means the library drew the arc, so
     * nothing else is emitted.
     */
    private static void renderArc(ServerLevel level, DustParticleOptions particle, Vec3 start, Vec3 end, int particles, float height) {
        if (ParticleAnimationLibCompat.playArc(level, particle, start, end, particles, height)) {
            return;
        }
        // Fall back to the built-in arc effect when the library did not play it
        SaoArcParticleEffect.builder(level, particle, start, end)
                .height(height)
                .particles(particles)
                .forced(true)
                .play();
    }

    /**
     * Places pts evenly spaced points on a level circle of radius r around c, starting at angle 0.
     */
    private static void burstRing(ServerLevel level, Vec3 c, double r, int pts, DustParticleOptions dust) {
        for (int i = 0; i < pts; i++) {
            double a = 2.0 * Math.PI * i / pts;
            level.m_8767_(dust, c.f_82479_ + Math.cos(a) * r, c.f_82480_, c.f_82481_ + Math.sin(a) * r, 2, 0.03, 0.03, 0.03, 0);
        }
    }

    private static void shockwaveRing(ServerLevel level, Vec3 c, double r, int pts) {
        for (int i = 0; i < pts; i++) {
            double a = 2.0 * Math.PI * i / pts;
            // The outward direction (dx, dz) sets the start point at 0.4·r and is also passed,
            // scaled by 0.2, among the call's later arguments.
            double dx = Math.cos(a), dz = Math.sin(a);
            level.m_8767_(ParticleTypes.f_123810_, c.f_82479_ + dx * r * 0.4, c.f_82480_, c.f_82481_ + dz * r * 0.4, 2, dx * 0.2, 0.08, dz * 0.2, 0.06);
        }
    }

    /**
     * Draws one straight spoke per point, evenly spaced in angle, with 12 particles from the
     * centre out to 4.2. Since t = j/11, the last particle lands exactly at 4.2.
     */
    private static void starburstPattern(ServerLevel level, Vec3 c, int points) {
        for (int spoke = 0; spoke < points; spoke++) {
            double offsetAngle = spoke * Math.PI * 2.0 / points;
            for (int j = 0; j < 12; j++) {
                double t = j / 11.0;
                level.m_8767_(GOLD_DUST, c.f_82479_ + Math.cos(offsetAngle) * t * 4.2, c.f_82480_ + 0.3, c.f_82481_ + Math.sin(offsetAngle) * t * 4.2, 1, 0, 0, 0, 0);
            }
        }
    }
}
