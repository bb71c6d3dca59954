/*
 * Walks parsed loot table JSON, as nested Maps and Collections, to collect the item ids its
 * entries name, following loot_table references and expanding tags through the two supplied
 * lookups. A walker accumulates state and is meant for one table call, after which items, found
 * and partial are read. Limits on depth, tables, nodes and items bound the work. Hitting one, or
 * meeting something unresolvable, sets partial instead of throwing.
 */
package DA.daswordartonmine.common.codex;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class LootCatalogueWalker {
    private final Function<String, Object> tableReader;
    private final Function<String, Collection<String>> tagReader;
    /**
     * visited stops reference cycles and repeated tables; items keeps insertion order.
     */
    private final Set<String> visited = new HashSet<>(), items = new LinkedHashSet<>();
    /**
     * nodes counts walk calls across every table reached, not per table.
     */
    private boolean found, partial; private int nodes;
    public LootCatalogueWalker(Function<String, Object> tableReader, Function<String, Collection<String>> tagReader) { this.tableReader = tableReader; this.tagReader = tagReader; }
    public Set<String> items() { return Collections.unmodifiableSet(items); }
    public boolean found() { return found; }
    public boolean partial() { return partial; }
    public void table(String id) { table(id, 0); }
    /**
     * depth is shared with walk, so one nested reference costs six levels (walk 1 to 5 through
     * pools, pool, entries, entry): root at 0, nested tables at 6 and 12, and a reference at 18
     * exceeds 16. A repeat visit returns silently, while a null or throwing read sets partial.
     */
    private void table(String id, int depth) { if (depth > 16 || visited.size() >= 64) { partial = true; return; } if (!visited.add(id)) return; try { var root = tableReader.apply(id); if (root == null) { partial = true; return; } found = true; walk(root, depth + 1); } catch (RuntimeException ex) { partial = true; } }
    /**
     * The cap check runs before the set insert, so even a duplicate arriving at 128 items marks
     * partial.
     */
    private void add(String id) { if (items.size() >= 128) { partial = true; return; } items.add(id.contains(":") ? id : "minecraft:" + id); }
    /**
     * Types lacking a namespace get "minecraft:". Entity, empty and the three composite types pass
     * quietly, any other type marks partial, and so does any "functions" key. pools, entries and
     * children are still descended whatever the type.
     */
    @SuppressWarnings("unchecked") private void walk(Object value, int depth) { if (depth > 32 || ++nodes > 8192) { partial = true; return; } if (value instanceof Collection<?> list) { for (Object child : list) { if (nodes >= 8192) { partial = true; break; } walk(child, depth + 1); } return; } if (!(value instanceof Map<?, ?> raw)) return; var obj = (Map<String, Object>) raw; if (obj.get("type") instanceof String type) { type = type.contains(":") ? type : "minecraft:" + type; String name = obj.get("name") instanceof String s ? s : null; if (type.equals("minecraft:item") && name != null) add(name); else if (type.equals("minecraft:loot_table") && name != null) table(name.contains(":") ? name : "minecraft:" + name, depth + 1); else if (type.equals("minecraft:tag") && name != null) try { for (String item : tagReader.apply(name)) { add(item); if (items.size() >= 128) break; } } catch (RuntimeException ex) { partial = true; } else if (!Set.of("minecraft:entity", "minecraft:empty", "minecraft:alternatives", "minecraft:sequence", "minecraft:group").contains(type)) partial = true; } if (obj.containsKey("functions")) partial = true; for (String key : List.of("pools", "entries", "children")) if (obj.containsKey(key)) walk(obj.get(key), depth + 1); }
}
