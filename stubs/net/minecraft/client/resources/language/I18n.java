/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.resources.language;

public class I18n {
    public static String m_118938_(String a0, Object... a1) {
        throw new UnsupportedOperationException("stand-in");
    }
}
