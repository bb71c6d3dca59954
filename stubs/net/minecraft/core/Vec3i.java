/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.core;

public class Vec3i {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public int m_123341_() {
        return x;
    }
    public int m_123342_() {
        return y;
    }
    public int m_123343_() {
        return z;
    }
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }
    public int hashCode() {
        return (y * 31 + z) * 31 + x;
    }
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
