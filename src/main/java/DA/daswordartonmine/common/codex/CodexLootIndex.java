/*
 * Builds and caches, per loot table id, the set of registered item ids that the table's entries
 * name, plus flags for whether any table was read and whether the result is incomplete. read hands
 * LootCatalogueWalker two lookups: one loads and Gson-parses table JSON from server resources, the
 * other expands item tags through the Forge registry. The walker's ids are then filtered against
 * the item registry. The cache belongs to the server's m_177941_() object, compared by identity,
 * and is emptied when that object changes or clear() is called.
 */
package DA.daswordartonmine.common.codex;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class CodexLootIndex {
    /**
     * items keeps the walker's discovery order; found means at least one table parsed; partial
     * means something was capped, skipped or unreadable.
     */
    public record Result(Set<String> items, boolean found, boolean partial) {}
    private static final Gson JSON = new Gson();
    private static final Map<ResourceLocation, Result> CACHE = new HashMap<>();
    private static Object resources;
    /**
     * The table lookup maps an id such as "minecraft:chests/x" to
     * "minecraft:loot_tables/chests/x.json". A missing resource or bad id returns null, and the
     * text is read in 4096-char chunks and refused past 1048576 chars. Tags yield at most 128 ids.
     * Failed or partial results are cached like complete ones, and ids that are absent from the
     * registry or equal to Items.f_41852_ are dropped.
     */
    public static Result read(MinecraftServer server, ResourceLocation table) { if (resources != server.m_177941_()) { resources = server.m_177941_(); CACHE.clear(); } return CACHE.computeIfAbsent(table, key -> { var walker = new LootCatalogueWalker(id -> { var loc = ResourceLocation.m_135820_(id); if (loc == null) return null; var resource = server.m_177941_().m_213713_(new ResourceLocation(loc.m_135827_(), "loot_tables/" + loc.m_135815_() + ".json")); if (resource.isEmpty()) return null; try (var reader = resource.get().m_215508_()) { var text = new StringBuilder(); var buffer = new char[4096]; int count; while ((count = reader.read(buffer)) != -1) { if (text.length() + count > 1024 * 1024) throw new IllegalArgumentException("Large loot table"); text.append(buffer, 0, count); } return JSON.fromJson(text.toString(), Object.class); } catch (Exception ex) { throw new IllegalArgumentException("Unreadable loot table", ex); } }, id -> { List<String> result = new ArrayList<>(); var loc = ResourceLocation.m_135820_(id); if (loc != null && ForgeRegistries.ITEMS.tags() != null) for (var item : ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(loc))) { var itemKey = ForgeRegistries.ITEMS.getKey(item); if (itemKey != null) result.add(itemKey.toString()); if (result.size() >= 128) return result; } return result; }); walker.table(key.toString()); Set<String> valid = new LinkedHashSet<>(); for (String itemId : walker.items()) { var item = ResourceLocation.m_135820_(itemId); var value = item == null ? null : ForgeRegistries.ITEMS.getValue(item); if (value != null && value != Items.f_41852_) valid.add(itemId); } return new Result(Collections.unmodifiableSet(valid), walker.found(), walker.partial()); }); }
    /**
     * Nulling resources as well as the map makes the next read start from an empty cache whatever
     * server it is given.
     */
    public static void clear() { resources = null; CACHE.clear(); }
    private CodexLootIndex() {}
}
