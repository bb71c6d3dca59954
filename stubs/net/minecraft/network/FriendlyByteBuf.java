/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in: a growable byte array, written at the end and read from a separate cursor. */
public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writerIndex, readerIndex;

    public FriendlyByteBuf() {
    }
    public FriendlyByteBuf writeByte(int value) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) value;
        return this;
    }
    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("read past the end of the buffer (" + writerIndex + " bytes)");
        return bytes[readerIndex++];
    }
    public FriendlyByteBuf m_130072_(String value, int maxLength) {
        // Throws IllegalArgumentException here; Minecraft throws EncoderException and also rejects
        // strings longer than three bytes per allowed character.
        if (value.length() > maxLength) throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        m_130130_(utf8.length);
        for (byte b : utf8) writeByte(b);
        return this;
    }
    public String m_130136_(int maxLength) {
        int length = m_130242_();
        byte[] utf8 = new byte[length];
        for (int i = 0; i < length; i++) utf8[i] = readByte();
        String value = new String(utf8, StandardCharsets.UTF_8);
        // A too-long string gives IllegalStateException here, and the byte length read first is
        // not checked; Minecraft throws DecoderException in both cases.
        if (value.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
        return value;
    }
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            if (shift >= 28) throw new IllegalStateException("VarInt too big");
        }
    }
    /** Writes an item stack as: present flag, item registry id, count, NBT tag. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        // Items go as their registry name and a VarInt count; Minecraft writes the item's numeric
        // registry id and the count as one byte.
        m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        m_130130_(stack.m_41613_());
        return m_130079_(stack.m_41783_());
    }
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(m_130281_()), m_130242_());
        CompoundTag tag = m_130260_();
        if (tag != null) stack.m_41751_(tag);
        return stack;
    }
    /** Writes a compound tag (or null) as its type id followed by its payload. */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) return writeByte(0);
        writeByte(tag.getId());
        tag.write(this);
        return this;
    }
    public CompoundTag m_130260_() {
        int id = readByte();
        return id == 0 ? null : (CompoundTag) Tag.read(id, this);
    }
    public FriendlyByteBuf m_130085_(ResourceLocation location) {
        return m_130072_(location.toString(), Short.MAX_VALUE);
    }
    public ResourceLocation m_130281_() {
        return new ResourceLocation(m_130136_(Short.MAX_VALUE));
    }
    public int readInt() {
        return (readByte() & 0xFF) << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | readByte() & 0xFF;
    }
    public FriendlyByteBuf writeInt(int value) {
        return writeByte(value >>> 24).writeByte(value >>> 16).writeByte(value >>> 8).writeByte(value);
    }
    public boolean readBoolean() {
        return readByte() != 0;
    }
    public FriendlyByteBuf writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }
    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }
    public FriendlyByteBuf writeFloat(float value) {
        return writeInt(Float.floatToIntBits(value));
    }
    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }
    public FriendlyByteBuf writeDouble(double value) {
        return writeLong(Double.doubleToLongBits(value));
    }
    public long readLong() {
        return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL;
    }
    public FriendlyByteBuf writeLong(long value) {
        return writeInt((int) (value >>> 32)).writeInt((int) value);
    }
}
