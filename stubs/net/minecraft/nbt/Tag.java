/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.nbt;

import net.minecraft.network.FriendlyByteBuf;

/** Stand-in type ids: 1 byte/boolean, 3 int, 4 long, 6 double, 8 string, 9 list, 10 compound; 99 asks for any number. */
public interface Tag {
    byte getId();

    Tag m_6426_();

    /** Writes the payload (not the id). */
    void write(FriendlyByteBuf buf);

    static Tag read(int id, FriendlyByteBuf buf) {
        return switch (id) {
            case 8 -> StringTag.m_129297_(buf.m_130136_(Short.MAX_VALUE));
            case 9 -> ListTag.read(buf);
            case 10 -> CompoundTag.read(buf);
            default -> NumberTag.read(id, buf);
        };
    }
}
