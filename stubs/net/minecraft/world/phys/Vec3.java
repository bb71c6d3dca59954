/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;
    public Vec3(double a0, double a1, double a2) {
        this.f_82479_ = a0;
        this.f_82480_ = a1;
        this.f_82481_ = a2;
    }
    public Vec3 m_82520_(double a0, double a1, double a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_82549_(Vec3 a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_82546_(Vec3 a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_82490_(double a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_82541_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_82553_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_82556_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double m_82526_(Vec3 a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 m_82537_(Vec3 a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
