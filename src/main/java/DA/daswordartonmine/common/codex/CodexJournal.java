/*
 * Keeps a per-player bestiary in each server player's persistent data. Entities the player can see
 * are recorded periodically, and kills and drops credited to a player are queued from death and
 * drop events, then applied when the server tick ends. Each entity type id gets a record holding
 * sighting position, dimension, loot table, kill count and drop counts, next to player-wide totals
 * and a single hunt target. request is the entry point for client actions: it rate-limits each
 * player, can set or clear the hunt target, and replies with a PacketCodexData built from that
 * data and the entity's loot candidates.
 */
package DA.daswordartonmine.common.codex;

import DA.daswordartonmine.common.combat.PlayerDamageResolver;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.loot.BonusLootHandler;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketCodexData;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CodexJournal {
    /**
     * Key of the journal compound inside the player's persistent data; clone copies this compound
     * so the journal survives a player clone.
     */
    private static final String ROOT = "sao_codex_journal";
    /**
     * Last request time per player: REQUESTS guards action 0 and ACTIONS guards every other
     * action, so viewing and changing the target are throttled separately.
     */
    private static final Map<UUID, Long> REQUESTS = new HashMap<>(), ACTIONS = new HashMap<>();
    private record PendingDrops(ServerPlayer player, LivingDropsEvent event) {}
    private record PendingKill(ServerPlayer player, LivingDeathEvent event) {}
    /**
     * Both queues are filled by the event handlers and drained and cleared in tickServer, so they
     * hold entries for one server tick at most.
     */
    private static final List<PendingDrops> DROPS = new ArrayList<>();
    private static final List<PendingKill> KILLS = new ArrayList<>();
    public static CompoundTag data(ServerPlayer p) { var root = p.getPersistentData(); if (!root.m_128425_(ROOT, 10)) root.m_128365_(ROOT, new CompoundTag()); return root.m_128469_(ROOT); }
    private static CompoundTag records(ServerPlayer p) { var d = data(p); if (!d.m_128425_("entities", 10)) d.m_128365_("entities", new CompoundTag()); return d.m_128469_("entities"); }
    /**
     * Once 4096 entity records exist, or the id is empty, a new id gets a detached compound, and
     * anything written to it is not stored in the journal.
     */
    private static CompoundTag entry(ServerPlayer p, String id) { var r = records(p); if (!r.m_128425_(id, 10)) { if (id.isEmpty() || r.m_128431_().size() >= 4096) return new CompoundTag(); r.m_128365_(id, new CompoundTag()); } return r.m_128469_(id); }
    private static String id(Entity entity) { var key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()); return key == null ? "" : key.toString(); }
    /**
     * The early return at the record cap matters: without it, entry would hand back a fresh
     * detached compound each time, "seen" would read false every time, and discoveries would grow
     * on every sighting. The notice and the discoveries increment happen only on the first
     * sighting of a type.
     */
    private static void observe(ServerPlayer p, Entity e) { var id = id(e); if (id.isEmpty()) return; if (!records(p).m_128441_(id) && records(p).m_128431_().size() >= 4096) return; var rec = entry(p, id); boolean fresh = !rec.m_128471_("seen"); rec.m_128379_("seen", true); rec.m_128405_("x", e.m_146903_()); rec.m_128405_("z", e.m_146907_()); rec.m_128359_("dimension", e.m_9236_().m_46472_().m_135782_().toString()); if (e instanceof Mob mob) rec.m_128359_("table", mob.m_5743_().toString()); if (fresh) { data(p).m_128405_("discoveries", data(p).m_128451_("discoveries") + 1); p.m_5661_(Component.m_237110_("gui.sao.ui.discovery_notice", e.m_6095_().m_20676_()), true); } }
    /**
     * Skips players for whom the two checks are false, and runs only when the counter is a
     * multiple of 40. Because checked is incremented before the break test, at most 64 candidates
     * are examined per scan, whether or not they pass the per-entity check.
     */
    @SubscribeEvent public static void tickPlayer(TickEvent.PlayerTickEvent event) { if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer p) || p.f_19797_ % 40 != 0 || !p.m_6084_()) return; int checked = 0; for (Entity e : p.m_284548_().m_6249_(p, p.m_20191_().m_82400_(20), candidate -> !(candidate instanceof Player) && candidate.m_6084_())) { if (++checked > 64) break; if (p.m_142582_(e)) observe(p, e); } }
    /**
     * Runs at lowest priority and also receives canceled events, so it sees the final cancel state
     * later. The event is only queued here; tickServer skips it if it ended up canceled.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true) public static void death(LivingDeathEvent event) { if (event.getEntity().m_9236_().f_46443_ || event.getEntity() instanceof Player) return; var p = PlayerDamageResolver.resolve(event.getSource()); if (p != null) KILLS.add(new PendingKill(p, event)); }
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true) public static void drops(LivingDropsEvent event) { if (event.getEntity().m_9236_().f_46443_ || event.getEntity() instanceof Player) return; var p = PlayerDamageResolver.resolve(event.getSource()); if (p != null) DROPS.add(new PendingDrops(p, event)); }
    /**
     * The kill is recorded through observe first, so killing a never-seen type also counts as a
     * discovery. The min(MAX-1, k)+1 form saturates: with k = Integer.MAX_VALUE it gives MAX-1+1,
     * which is MAX again, rather than overflowing.
     */
    @SubscribeEvent public static void tickServer(TickEvent.ServerTickEvent event) { if (event.phase != TickEvent.Phase.END) return; for (var pending : KILLS) { if (pending.event().isCanceled()) continue; var p = pending.player(); var entity = pending.event().getEntity(); observe(p, entity); var rec = entry(p, id(entity)); rec.m_128405_("kills", Math.min(Integer.MAX_VALUE - 1, rec.m_128451_("kills")) + 1); // Deaths are handled at tick end so events canceled after queueing are skipped.
 // Hunt progress is the target's kill count minus the count saved when the target was set. For
 // example, start 3 and goal 10 completes at the kill that brings the record to 13. targetDone
 // stops the contract from being counted twice.
 var d = data(p); d.m_128405_("kills", Math.min(Integer.MAX_VALUE - 1, d.m_128451_("kills")) + 1); if (d.m_128461_("target").equals(id(entity)) && !d.m_128471_("targetDone")) { int progress = Math.max(0, rec.m_128451_("kills") - d.m_128451_("targetStart")); if (progress >= d.m_128451_("targetGoal")) { d.m_128379_("targetDone", true); d.m_128405_("contracts", d.m_128451_("contracts") + 1); p.m_213846_(Component.m_237110_("gui.sao.ui.hunt_complete", entity.m_6095_().m_20676_())); } } }
        // Cleared only after all queued kills are applied, so nothing queued this tick is lost or
        // counted twice.
        KILLS.clear();
        // Drop counts are longs keyed by item id, with at most 128 distinct items per entity
        // record. Adding uses the same saturating form: a count of MAX-2 plus a stack of 5 becomes
        // min(MAX-5, MAX-2)+5, which equals MAX.
        for (var pending : DROPS) { var dropsEvent = pending.event(); if (dropsEvent.isCanceled()) continue; var rec = entry(pending.player(), id(dropsEvent.getEntity())); if (!rec.m_128425_("drops", 10)) rec.m_128365_("drops", new CompoundTag()); var counts = rec.m_128469_("drops"); for (var drop : dropsEvent.getDrops()) { var stack = drop.m_32055_(); var key = ForgeRegistries.ITEMS.getKey(stack.m_41720_()); if (stack.m_41619_() || key == null) continue; var item = key.toString(); if (!counts.m_128441_(item) && counts.m_128431_().size() >= 128) continue; counts.m_128356_(item, Math.min(Long.MAX_VALUE - stack.m_41613_(), counts.m_128454_(item)) + stack.m_41613_()); } }
        DROPS.clear(); }
    @SubscribeEvent public static void clone(PlayerEvent.Clone event) { if (event.getOriginal().getPersistentData().m_128441_(ROOT)) event.getEntity().getPersistentData().m_128365_(ROOT, event.getOriginal().getPersistentData().m_128469_(ROOT).m_6426_()); }
    @SubscribeEvent public static void login(PlayerEvent.PlayerLoggedInEvent event) { if (event.getEntity() instanceof ServerPlayer p) for (var id : SwordSkillManager.SKILLS.keySet()) SwordSkillManager.syncCooldown(p, id); }
    /**
     * Removes the departed player's throttle entries so the maps don't keep growing with players
     * who have left.
     */
    @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent event) { REQUESTS.remove(event.getEntity().m_20148_()); ACTIONS.remove(event.getEntity().m_20148_()); }
    /**
     * Clears every static cache, including queued events that hold player references, so a later
     * server in the same process starts empty.
     */
    @SubscribeEvent public static void stopped(ServerStoppedEvent event) { REQUESTS.clear(); ACTIONS.clear(); KILLS.clear(); DROPS.clear(); CodexLootIndex.clear(); SwordSkillManager.clearAllCooldowns(); }
    /**
     * Clearing the loot index here means loot tables are read again after a data reload.
     */
    @SubscribeEvent public static void reload(AddReloadListenerEvent event) { CodexLootIndex.clear(); }
    /**
     * Action 0 is blocked within 5 time units of the last one and other actions within 10. If time
     * went backwards (now < last), the request is let through. Action 1 sets a hunt target of 10
     * kills, but only for a known, non-MISC type the player has seen; it counts from the current
     * kills. Action 2 clears the target; any other action only sends data. targetProgress is
     * clamped at zero, so kills 7 from start 3 reports 4.
     */
    public static void request(ServerPlayer p, String entityId, int action) { long now = p.m_284548_().m_46467_(); var guard = action == 0 ? REQUESTS : ACTIONS; Long last = guard.get(p.m_20148_()); if (last != null && now - last >= 0 && now - last < (action == 0 ? 5 : 10)) return; guard.put(p.m_20148_(), now); var key = ResourceLocation.m_135820_(entityId); var type = key == null || !ForgeRegistries.ENTITY_TYPES.containsKey(key) ? null : ForgeRegistries.ENTITY_TYPES.getValue(key); var d = data(p); var rec = type == null ? new CompoundTag() : records(p).m_128469_(entityId); if (action == 1 && type != null && type.m_20674_() != MobCategory.MISC && rec.m_128471_("seen")) { d.m_128359_("target", entityId); d.m_128405_("targetStart", rec.m_128451_("kills")); d.m_128405_("targetGoal", 10); d.m_128379_("targetDone", false); } else if (action == 2) { d.m_128473_("target"); d.m_128473_("targetDone"); } var out = new CompoundTag(); out.m_128359_("entity", entityId); out.m_128365_("record", rec.m_6426_()); out.m_128405_("discoveries", d.m_128451_("discoveries")); out.m_128405_("kills", d.m_128451_("kills")); out.m_128405_("contracts", d.m_128451_("contracts")); out.m_128359_("target", d.m_128461_("target")); out.m_128405_("targetGoal", d.m_128451_("targetGoal")); out.m_128379_("targetDone", d.m_128471_("targetDone")); out.m_128405_("targetProgress", Math.max(0, records(p).m_128469_(d.m_128461_("target")).m_128451_("kills") - d.m_128451_("targetStart"))); var seen = new ListTag(); for (String name : records(p).m_128431_()) if (records(p).m_128469_(name).m_128471_("seen")) seen.add(StringTag.m_129297_(name)); out.m_128365_("seen", seen);
 // With no stored table, the name is inferred from the entity id, so minecraft:zombie maps to
 // minecraft:entities/zombie, and the "inferred" flag says so. Sword drops are left out of the
 // candidates only for MONSTER types when the config option is on. An unknown entity id still gets
 // a reply, just without the loot fields.
 if (type != null) { ResourceLocation table = rec.m_128461_("table").isEmpty() ? null : ResourceLocation.m_135820_(rec.m_128461_("table")); boolean inferred = table == null; if (table == null) table = new ResourceLocation(key.m_135827_(), "entities/" + key.m_135815_()); var loot = CodexLootIndex.read(p.m_20194_(), table); var candidates = new ListTag(); for (String item : loot.items()) { var itemKey = ResourceLocation.m_135820_(item); var value = itemKey == null ? null : ForgeRegistries.ITEMS.getValue(itemKey); if (value != null && !(type.m_20674_() == MobCategory.MONSTER && SaoConfig.REMOVE_HOSTILE_SWORD_DROPS.get() && BonusLootHandler.isSwordDrop(new ItemStack(value)))) candidates.add(StringTag.m_129297_(item)); } out.m_128365_("candidates", candidates); var bonus = new ListTag(); for (var item : BonusLootHandler.getCodexBonusItems(type)) { var itemKey = ForgeRegistries.ITEMS.getKey(item); if (itemKey != null) bonus.add(StringTag.m_129297_(itemKey.toString())); } out.m_128365_("bonus", bonus); out.m_128379_("tableFound", loot.found()); out.m_128379_("partial", loot.partial()); out.m_128379_("inferred", inferred); } NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new PacketCodexData(out)); }
    /**
     * Private constructor: the class only holds static handlers and state.
     */
    private CodexJournal() {}
}
