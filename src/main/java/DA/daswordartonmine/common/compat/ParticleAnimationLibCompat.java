/*
 * Plays sword-skill particle shapes through an optional particle library that is reached only by
 * reflection, so the mod also runs when that library is absent. isAvailable checks the mod list
 * and the effect classes once and caches the answer. Each play method checks that answer, builds
 * an effect through an exact public constructor and hands it to runEffect. Any failure returns
 * false and logs a single warning shared by all effects, so callers can switch to another drawing
 * path.
 */
package DA.daswordartonmine.common.compat;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;

import org.slf4j.Logger;

/**
 * Optional integration with Particle Animation Lib.
 */
public final class ParticleAnimationLibCompat {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final String MOD_ID = "particleanimationlib";
    /**
     * Package prefix joined with simple class names for every reflective lookup, so a change in
     * the library's package layout turns all effects off.
     */
    private static final String EFFECT_BASE = "me.emafire003.dev.particleanimationlib.effects.";

    /**
     * Null means the check has not run yet; concurrent first calls may each run it before one
     * result is stored.
     */
    private static volatile Boolean available;
    private static volatile boolean loggedFailure;

    private ParticleAnimationLibCompat() { }

    public static boolean isAvailable() {
        Boolean cached = available;
        if (cached != null) {
            return cached;
        }

        boolean loaded;
        try {
            loaded = ModList.get().isLoaded(MOD_ID);
            if (loaded) {
                // Passing false loads the class without running its static initializers; any
                // Throwable, including linkage errors, marks the library unavailable.
                Class.forName(EFFECT_BASE + "ArcEffect", false, ParticleAnimationLibCompat.class.getClassLoader());
                Class.forName(EFFECT_BASE + "LineEffect", false, ParticleAnimationLibCompat.class.getClassLoader());
                Class.forName(EFFECT_BASE + "SphereEffect", false, ParticleAnimationLibCompat.class.getClassLoader());
            }
        } catch (Throwable ignored) {
            loaded = false;
        }

        available = loaded;
        if (loaded) {
            LOGGER.info("[SAO] Particle Animation Lib detected: advanced sword-skill particles enabled.");
        }
        return loaded;
    }

    public static boolean playArc(ServerLevel level,
                                  ParticleOptions particle,
                                  Vec3 start,
                                  Vec3 end,
                                  int particles,
                                  float height) {
        if (!isAvailable()) {
            return false;
        }

        try {
            Class<?> clazz = Class.forName(EFFECT_BASE + "ArcEffect");
            // The parameter types must match a public constructor exactly; a mismatch throws
            // NoSuchMethodException, which the catch below turns into false plus the shared
            // warning.
            Constructor<?> ctor = clazz.getConstructor(ServerLevel.class, ParticleOptions.class, Vec3.class, Vec3.class, int.class, float.class);
            // Counts below 2 are raised to 2, so 0 or negative input still yields a two-point arc.
            Object effect = ctor.newInstance(level, particle, start, end, Math.max(2, particles), height);
            return runEffect(effect);
        } catch (Throwable error) {
            logFailure("ArcEffect", error);
            return false;
        }
    }

    public static boolean playLine(ServerLevel level,
                                   ParticleOptions particle,
                                   Vec3 start,
                                   Vec3 end,
                                   int particles) {
        if (!isAvailable()) {
            return false;
        }

        try {
            Class<?> clazz = Class.forName(EFFECT_BASE + "LineEffect");
            Constructor<?> ctor = clazz.getConstructor(ServerLevel.class, ParticleOptions.class, Vec3.class, Vec3.class, int.class);
            Object effect = ctor.newInstance(level, particle, start, end, Math.max(2, particles));
            return runEffect(effect);
        } catch (Throwable error) {
            logFailure("LineEffect", error);
            return false;
        }
    }

    public static boolean playSphere(ServerLevel level,
                                     ParticleOptions particle,
                                     Vec3 center,
                                     int particles,
                                     double radius,
                                     boolean halfSphere) {
        if (!isAvailable()) {
            return false;
        }

        try {
            Class<?> clazz = Class.forName(EFFECT_BASE + "SphereEffect");
            Constructor<?> ctor = clazz.getConstructor(ServerLevel.class, ParticleOptions.class, Vec3.class, int.class, double.class);
            // At least 4 particles and a radius of at least 0.05, so a radius of 0 draws at 0.05.
            Object effect = ctor.newInstance(level, particle, center, Math.max(4, particles), Math.max(0.05D, radius));
            if (halfSphere) {
                try {
                    // If the method is missing, the error is ignored and a full sphere plays
                    // instead of a half.
                    clazz.getMethod("setHalfSphere", boolean.class).invoke(effect, true);
                } catch (ReflectiveOperationException ignored) {
                }
            }
            return runEffect(effect);
        } catch (Throwable error) {
            logFailure("SphereEffect", error);
            return false;
        }
    }

    public static boolean playSlant(ServerPlayer player,
                                    ServerLevel level,
                                    ParticleOptions particle,
                                    float scale,
                                    int particles) {
        // The y component is zeroed, so the slash stays level however the vector is tilted; a
        // near-zero result falls back to +Z.
        Vec3 forward = new Vec3(player.m_20154_().f_82479_, 0, player.m_20154_().f_82481_);
        if (forward.m_82556_() < 1.0E-6D) {
            forward = new Vec3(0, 0, 1);
        } else {
            forward = forward.m_82541_();
        }
        // (-z, 0, x) is the horizontal perpendicular to forward, used as the sideways axis of the
        // slash.
        Vec3 right = new Vec3(-forward.f_82481_, 0, forward.f_82479_).m_82541_();
        Vec3 center = player.m_146892_().m_82549_(forward.m_82490_(2D + 0.45D * scale)).m_82520_(0, -0.2D, 0);
        // With scale 1 the center sits 2.45 ahead and 0.2 down, start is 1.2 to one side and 0.95
        // up, end is mirrored to the other side and 0.95 down, and the arc height is 0.16.
        Vec3 start = center.m_82546_(right.m_82490_(1.2D * scale)).m_82520_(0, 0.95D * scale, 0);
        Vec3 end = center.m_82549_(right.m_82490_(1.2D * scale)).m_82520_(0, -0.95D * scale, 0);
        return playArc(level, particle, start, end, particles, 0.16F * scale);
    }

    private static boolean runEffect(Object effect) throws ReflectiveOperationException {
        Class<?> clazz = effect.getClass();
        try {
            // setForced is optional; only its absence is ignored, while errors thrown inside it
            // propagate like those from run.
            Method forced = clazz.getMethod("setForced", boolean.class);
            forced.invoke(effect, true);
        } catch (NoSuchMethodException ignored) {
        }
        clazz.getMethod("run").invoke(effect);
        return true;
    }

    private static void logFailure(String effect, Throwable error) {
        // One flag covers all effect types, so after the first failure every later one, of any
        // effect, stays silent.
        if (loggedFailure) {
            return;
        }
        loggedFailure = true;
        // The trailing Throwable has no placeholder, so SLF4J logs it as the exception with its
        // stack trace.
        LOGGER.warn("[SAO] Particle Animation Lib was detected but {} integration failed; native particles will be used instead.", effect, error);
    }
}
