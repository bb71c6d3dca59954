/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public static <T> InteractionResultHolder<T> m_19096_(T a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static <T> InteractionResultHolder<T> m_19100_(T a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static <T> InteractionResultHolder<T> m_19092_(T a0, boolean a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public T m_19095_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
