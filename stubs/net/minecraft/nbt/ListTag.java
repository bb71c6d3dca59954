/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.FriendlyByteBuf;

public class ListTag extends CollectionTag<Tag> {
    private final List<Tag> list = new ArrayList<>();

    public ListTag() {
    }
    static ListTag read(FriendlyByteBuf buf) {
        ListTag tag = new ListTag();
        int type = buf.readByte();
        for (int n = buf.readInt(); n > 0; n--) tag.add(Tag.read(type, buf));
        return tag;
    }
    /** The id of the elements' type (0 when empty). */
    int elementType() {
        return list.isEmpty() ? 0 : list.get(0).getId();
    }
    public int size() {
        return list.size();
    }
    public Tag get(int index) {
        return list.get(index);
    }
    public Tag set(int index, Tag tag) {
        return list.set(index, tag);
    }
    public void add(int index, Tag tag) {
        // Any tag type is accepted here; Minecraft's ListTag refuses a tag whose type differs from
        // the list's element type.
        list.add(index, tag);
    }
    public Tag remove(int index) {
        return list.remove(index);
    }
    public String m_128778_(int index) {
        return index >= 0 && index < size() && get(index) instanceof StringTag s ? s.value : "";
    }
    public byte getId() {
        return 9;
    }
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : list) copy.add(tag.m_6426_());
        return copy;
    }
    public void write(FriendlyByteBuf buf) {
        buf.writeByte(elementType());
        buf.writeInt(size());
        for (Tag tag : list) tag.write(buf);
    }
}
