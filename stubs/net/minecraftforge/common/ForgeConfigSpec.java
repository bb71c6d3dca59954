/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Predicate;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {

    public static class BooleanValue extends ForgeConfigSpec.ConfigValue<Boolean> {
    }

    public static class Builder {
        public Builder() {
        }
        public ForgeConfigSpec.Builder comment(String a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public ForgeConfigSpec.Builder push(String a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public ForgeConfigSpec.Builder pop() {
            throw new UnsupportedOperationException("stand-in");
        }
        public ForgeConfigSpec build() {
            throw new UnsupportedOperationException("stand-in");
        }
        public ForgeConfigSpec.BooleanValue define(String a0, boolean a1) {
            throw new UnsupportedOperationException("stand-in");
        }
        public ForgeConfigSpec.IntValue defineInRange(String a0, int a1, int a2, int a3) {
            throw new UnsupportedOperationException("stand-in");
        }
        public ForgeConfigSpec.DoubleValue defineInRange(String a0, double a1, double a2, double a3) {
            throw new UnsupportedOperationException("stand-in");
        }
        public <T> ForgeConfigSpec.ConfigValue<List<? extends T>> defineList(String a0, List<? extends T> a1, Predicate<Object> a2) {
            throw new UnsupportedOperationException("stand-in");
        }
    }

    public static class ConfigValue<T> {
        public T get() {
            throw new UnsupportedOperationException("stand-in");
        }
        public void set(T a0) {
        }
        public void save() {
        }
    }

    public static class DoubleValue extends ForgeConfigSpec.ConfigValue<Double> {
    }

    public static class IntValue extends ForgeConfigSpec.ConfigValue<Integer> {
    }
}
