/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.blaze3d.platform;

public final class NativeImage {
    public NativeImage(int a0, int a1, boolean a2) {
    }
    public void m_84988_(int a0, int a1, int a2) {
    }
}
