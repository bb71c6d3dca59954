/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server;

/** Loads the vanilla registries' contents, as the game does before mods load. */
public final class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        for (Class<?> c : new Class<?>[]{net.minecraft.world.item.Items.class, net.minecraft.world.entity.EntityType.class,
                net.minecraft.sounds.SoundEvents.class, net.minecraft.core.particles.ParticleTypes.class,
                net.minecraft.world.effect.MobEffects.class, net.minecraft.world.item.enchantment.Enchantments.class}) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
