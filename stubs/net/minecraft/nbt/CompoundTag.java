/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Keeps keys in insertion order, unlike the game's hash map, so written bytes and toString follow
 * put order.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {
    }
    /**
     * Reads with no size or depth limit, unlike the game, which caps both while reading.
     */
    static CompoundTag read(FriendlyByteBuf buf) {
        CompoundTag tag = new CompoundTag();
        for (int id = buf.readByte(); id != 0; id = buf.readByte()) {
            String key = buf.m_130136_(Short.MAX_VALUE);
            tag.tags.put(key, Tag.read(id, buf));
        }
        return tag;
    }
    private Number number(String key) {
        return tags.get(key) instanceof NumberTag n ? n.value : 0;
    }
    public int m_128451_(String key) {
        return number(key).intValue();
    }
    public void m_128405_(String key, int value) {
        tags.put(key, new NumberTag(3, value));
    }
    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }
    public void m_128379_(String key, boolean value) {
        tags.put(key, new NumberTag(1, (byte) (value ? 1 : 0)));
    }
    public long m_128454_(String key) {
        return number(key).longValue();
    }
    public void m_128356_(String key, long value) {
        tags.put(key, new NumberTag(4, value));
    }
    public double m_128459_(String key) {
        return number(key).doubleValue();
    }
    public void m_128347_(String key, double value) {
        tags.put(key, new NumberTag(6, value));
    }
    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.value : "";
    }
    public void m_128359_(String key, String value) {
        tags.put(key, StringTag.m_129297_(value));
    }
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == type) ? l : new ListTag();
    }
    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }
    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumberTag);
    }
    public void m_128473_(String key) {
        tags.remove(key);
    }
    public Set<String> m_128431_() {
        return tags.keySet();
    }
    public boolean m_128456_() {
        return tags.isEmpty();
    }
    public byte getId() {
        return 10;
    }
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }
    public void write(FriendlyByteBuf buf) {
        tags.forEach((key, tag) -> {
            buf.writeByte(tag.getId());
            buf.m_130072_(key, Short.MAX_VALUE);
            tag.write(buf);
        });
        buf.writeByte(0);
    }
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }
    public int hashCode() {
        return tags.hashCode();
    }
    /**
     * Prints the map's own form, such as {a=1}, not the game's SNBT form {a:1}.
     */
    public String toString() {
        return tags.toString();
    }
}
