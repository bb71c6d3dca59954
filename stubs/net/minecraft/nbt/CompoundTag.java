/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.nbt;

import java.util.Set;

public class CompoundTag implements Tag {
    public CompoundTag() {
    }
    public int m_128451_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_128405_(String a0, int a1) {
    }
    public boolean m_128471_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_128379_(String a0, boolean a1) {
    }
    public long m_128454_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_128356_(String a0, long a1) {
    }
    public double m_128459_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_128347_(String a0, double a1) {
    }
    public String m_128461_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_128359_(String a0, String a1) {
    }
    public CompoundTag m_128469_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ListTag m_128437_(String a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Tag m_128365_(String a0, Tag a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_128441_(String a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_128425_(String a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_128473_(String a0) {
    }
    public Set<String> m_128431_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean m_128456_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public CompoundTag m_6426_() {
        throw new UnsupportedOperationException("stand-in");
    }
}
