/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.resources;

public class ResourceLocation {
    public ResourceLocation(String a0, String a1) {
    }
    public static ResourceLocation m_135820_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public String m_135815_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public String m_135827_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
