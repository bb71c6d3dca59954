/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
        String modid() default "";
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
        Mod.EventBusSubscriber.Bus bus() default Bus.FORGE;

        public enum Bus {
            FORGE, MOD;
        }
    }
}
