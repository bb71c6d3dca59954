/*
 * Controls item pickup for players on the server. When PlayerDamageResolver finds a result for a
 * mob's death, its drops are tagged in their persistent data. Pickup events then use that tag and
 * the config flags to either let the pickup through or cancel it. A cancelled pickup may send a
 * loot prompt to the client instead, rate-limited for each player and item entity through a shared
 * static map of send times.
 */
package DA.daswordartonmine.common;

import DA.daswordartonmine.common.combat.PlayerDamageResolver;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "daswordartonmine")
public class LootPickupHandler {

    /**
     * Maps a player-and-item key to the time in milliseconds its prompt was last sent. The map is
     * pruned only once it holds more than 200 entries.
     */
    private static final Map<String, Long> PICKUP_COOLDOWNS = new HashMap<>();
    private static final long COOLDOWN_MS = 3000L;
    private static final String MOB_DROP_AUTO_PICKUP_TAG = "daswordartonmine:mob_drop_auto_pickup";

    /**
     * LOWEST priority lets handlers of higher priority change the drop list first, so the tag
     * reaches the final set of drops.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!SaoConfig.AUTO_PICKUP_MOB_DROPS.get()) return;
        if (event.getEntity() instanceof Player) return;

        if (PlayerDamageResolver.resolve(event.getSource()) == null) {
            return;
        }

        // Tag drops of player-killed mobs so they can be auto-picked up
        for (ItemEntity drop : event.getDrops()) {
            if (drop == null || drop.m_32055_().m_41619_()) continue;
            drop.getPersistentData().m_128379_(MOB_DROP_AUTO_PICKUP_TAG, true);
        }
    }

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemEntity itemEntity = event.getItem();
        ItemStack stack = itemEntity.m_32055_();

        if (stack.m_41619_()) return;

        boolean markedMobDrop = itemEntity.getPersistentData().m_128471_(MOB_DROP_AUTO_PICKUP_TAG);
        // The pickup goes ahead if all dropped items are allowed, or if the item carries the tag
        // and mob-drop pickup is on. Everything else is cancelled below, even when no prompt
        // follows.
        if (SaoConfig.AUTO_PICKUP_DROPPED_ITEMS.get()
                || (SaoConfig.AUTO_PICKUP_MOB_DROPS.get() && markedMobDrop)) {
            return;
        }

        event.setCanceled(true);

        if (!SaoConfig.ENABLE_LOOT_PICKUP_PROMPT.get()) {
            return;
        }

        if (!player.m_6144_()) {
            return;
        }

        // The key joins the player's m_20148_ with the item entity's m_19879_, so each player and
        // item pair has its own cooldown.
        String key = player.m_20148_() + ":" + itemEntity.m_19879_();
        long now = System.currentTimeMillis();
        Long lastShown = PICKUP_COOLDOWNS.get(key);
        // For example, a prompt sent at 1000 ms blocks another at 3500 (a gap of 2500) but not one
        // at 4000, because a gap of exactly 3000 is not below COOLDOWN_MS.
        if (lastShown != null && now - lastShown < COOLDOWN_MS) {
            return;
        }

        PICKUP_COOLDOWNS.put(key, now);
        NetworkHandler.sendLootPickupToClient(player, itemEntity.m_19879_(), stack);

        // Prune stale cooldown entries once the map grows large
        if (PICKUP_COOLDOWNS.size() > 200) {
            // Only entries older than twice the cooldown (6000 ms) are removed, so no entry that
            // can still block a prompt is lost.
            PICKUP_COOLDOWNS.entrySet().removeIf(e -> now - e.getValue() > COOLDOWN_MS * 2);
        }
    }
}
