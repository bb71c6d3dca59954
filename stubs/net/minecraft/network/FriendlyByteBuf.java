/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    public FriendlyByteBuf m_130072_(String a0, int a1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public String m_130136_(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf m_130130_(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_130242_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf m_130055_(ItemStack a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack m_130267_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf m_130085_(ResourceLocation a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ResourceLocation m_130281_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int readInt() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeInt(int a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean readBoolean() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeBoolean(boolean a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public float readFloat() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeFloat(float a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double readDouble() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeDouble(double a0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public long readLong() {
        throw new UnsupportedOperationException("stand-in");
    }
    public FriendlyByteBuf writeLong(long a0) {
        throw new UnsupportedOperationException("stand-in");
    }
}
