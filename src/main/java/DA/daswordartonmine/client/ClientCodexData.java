/*
 * Caches codex data on the client as it arrives in NBT tags. receive() replaces the summary and
 * the seen set on every call, and when the tag names an entity it also stores that tag in the
 * insertion-ordered records map. revision increases on every receive and clear, so readers can
 * detect a change by comparing it.
 */
package DA.daswordartonmine.client;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public final class ClientCodexData {
    public static CompoundTag summary = new CompoundTag();
    public static final Map<String, CompoundTag> records = new LinkedHashMap<>();
    public static final Set<String> seen = new HashSet<>();
    public static long revision;

    public static void receive(CompoundTag data) {
        summary = data.m_6426_();
        seen.clear();
        // List type 8 means string tags, and a missing key yields an empty list, so seen simply
        // ends up empty.
        ListTag list = data.m_128437_("seen", 8);
        for (int i = 0; i < list.size(); i++) seen.add(list.m_128778_(i));
        String id = data.m_128461_("entity");
        if (!id.isEmpty()) {
            // keep at most 128 records, evicting the oldest inserted one
            if (records.size() >= 128 && !records.containsKey(id)) records.remove(records.keySet().iterator().next());
            // Putting an id that is already present keeps its original position in the
            // LinkedHashMap, so an updated record can still be evicted first.
            records.put(id, data.m_6426_());
        }
        revision++;
    }

    public static void clear() { summary = new CompoundTag(); records.clear(); seen.clear(); revision++; }
    private ClientCodexData() {}
}
