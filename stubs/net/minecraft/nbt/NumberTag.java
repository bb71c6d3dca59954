/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.nbt;

import net.minecraft.network.FriendlyByteBuf;

/** Stand-in for the numeric tags (byte, int, long, double). */
final class NumberTag implements Tag {
    private final byte id;
    final Number value;

    NumberTag(int id, Number value) {
        this.id = (byte) id;
        this.value = value;
    }
    static NumberTag read(int id, FriendlyByteBuf buf) {
        return switch (id) {
            case 1 -> new NumberTag(1, buf.readByte());
            case 3 -> new NumberTag(3, buf.readInt());
            case 4 -> new NumberTag(4, buf.readLong());
            case 6 -> new NumberTag(6, buf.readDouble());
            // Ids such as 2 (short) and 5 (float) throw here, unlike the game, which reads them as
            // numeric tags.
            default -> throw new IllegalArgumentException("Unknown tag type " + id);
        };
    }
    public byte getId() {
        return id;
    }
    public NumberTag m_6426_() {
        return this;
    }
    public void write(FriendlyByteBuf buf) {
        switch (id) {
            case 1 -> buf.writeByte(value.byteValue());
            case 3 -> buf.writeInt(value.intValue());
            case 4 -> buf.writeLong(value.longValue());
            default -> buf.writeDouble(value.doubleValue());
        }
    }
    public boolean equals(Object o) {
        return o instanceof NumberTag t && t.id == id && t.value.equals(value);
    }
    public int hashCode() {
        return value.hashCode();
    }
    public String toString() {
        return value.toString();
    }
}
