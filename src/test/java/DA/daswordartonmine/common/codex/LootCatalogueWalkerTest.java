/*
 * Checks the loot catalogue walker against in-memory loot tables written as JSON. The walker gets
 * two lookups. The table lookup parses a known id with Gson, returns null for an unknown one and
 * throws for "t:broken". The tag lookup always returns oak and birch logs. The walker gathers item
 * ids from a root table, following nested tables and tags. It reports whether the root was found
 * and whether the list may be incomplete.
 */
package DA.daswordartonmine.common.codex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LootCatalogueWalkerTest {

    private static LootCatalogueWalker walk(Map<String, String> tables, String root) {
        LootCatalogueWalker walker = new LootCatalogueWalker(id -> {
            if (id.equals("t:broken")) throw new IllegalArgumentException("Unreadable loot table");
            return tables.containsKey(id) ? new Gson().fromJson(tables.get(id), Object.class) : null;
        }, tag -> List.of("minecraft:oak_log", "minecraft:birch_log"));
        walker.table(root);
        return walker;
    }

    private static String entries(String... entries) {
        // Wraps the given entries in a table with a single pool.
        return "{\"pools\":[{\"entries\":[" + String.join(",", entries) + "]}]}";
    }

    @Test
    void nestedTablesTagsAndTheWalkersLimits() {
        Map<String, String> tables = new HashMap<>();
        tables.put("t:root", entries("{\"type\":\"item\",\"name\":\"bone\"}",
                "{\"type\":\"minecraft:loot_table\",\"name\":\"t:nested\"}",
                "{\"type\":\"alternatives\",\"children\":[{\"type\":\"tag\",\"name\":\"minecraft:logs\"}]}"));
        tables.put("t:nested", entries("{\"type\":\"item\",\"name\":\"mod:gem\"}", "{\"type\":\"loot_table\",\"name\":\"t:root\"}"));
        LootCatalogueWalker complete = walk(tables, "t:root");
        // Bare names get the "minecraft:" namespace, and types are matched with or without it.
        // Items come out in the order they are met: root item, nested item, then the tag's logs.
        // The nested table's link back to the root is not walked again.
        assertEquals(List.of("minecraft:bone", "mod:gem", "minecraft:oak_log", "minecraft:birch_log"), List.copyOf(complete.items()));
        assertTrue(complete.found());
        assertFalse(complete.partial());

        // Each of these leaves the root found but partial: a dynamic entry, a missing or
        // unreadable nested table, and an item with functions.
        for (String odd : new String[]{"{\"type\":\"dynamic\",\"name\":\"contents\"}", "{\"type\":\"loot_table\",\"name\":\"t:missing\"}",
                "{\"type\":\"loot_table\",\"name\":\"t:broken\"}", "{\"type\":\"item\",\"name\":\"bone\",\"functions\":[]}"}) {
            tables.put("t:odd", entries(odd));
            LootCatalogueWalker walker = walk(tables, "t:odd");
            assertTrue(walker.found() && walker.partial(), odd);
        }
        assertFalse(walk(tables, "t:missing").found());

        StringBuilder many = new StringBuilder("{\"type\":\"item\",\"name\":\"item0\"}");
        for (int i = 1; i < 200; i++) many.append(",{\"type\":\"item\",\"name\":\"item").append(i).append("\"}");
        tables.put("t:many", entries(many.toString()));
        LootCatalogueWalker capped = walk(tables, "t:many");
        // 200 item entries are cut to 128, and the cut marks the result partial.
        assertEquals(128, capped.items().size());
        assertTrue(capped.partial());

        // Chains twenty-one tables: each of t:chain0 to t:chain19 points to the next, and only
        // t:chain20 holds an item.
        for (int i = 0; i < 20; i++) tables.put("t:chain" + i, entries("{\"type\":\"loot_table\",\"name\":\"t:chain" + (i + 1) + "\"}"));
        tables.put("t:chain20", entries("{\"type\":\"item\",\"name\":\"bone\"}"));
        LootCatalogueWalker deep = walk(tables, "t:chain0");
        // The bone at the end of the chain is beyond the walker's depth limit, so nothing is
        // collected and the result is partial.
        assertTrue(deep.items().isEmpty());
        assertTrue(deep.partial());
    }
}
