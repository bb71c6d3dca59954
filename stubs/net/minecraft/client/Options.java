/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client;

public class Options {
    public KeyMapping f_92092_;
    public boolean f_92062_;
    public CameraType m_92176_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
