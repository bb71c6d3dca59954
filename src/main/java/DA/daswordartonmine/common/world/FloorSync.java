/*
 * Keeps each server player's client informed of the floor label from FloorSystem.resolve by
 * sending a PacketFloorLabel over NetworkHandler.CHANNEL to that player alone. The map sent
 * remembers the last label sent per player UUID, so the periodic tick check sends only when the
 * label changes. Login and dimension change force a send whatever the cache holds. Logout drops
 * the player's entry and server stop clears the whole map, so a returning player starts from a
 * forced send again.
 */
package DA.daswordartonmine.common.world;

import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketFloorLabel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FloorSync {
    /**
     * Last label sent per player UUID, and the only state shared by the handlers here; an
     * unresolved floor is stored as the empty string.
     */
    private static final Map<UUID, String> sent = new HashMap<>();

    private FloorSync() {}

    /**
     * With force false a packet goes out only when label differs from the cached one, including
     * when no entry exists yet; the cache is updated before sending.
     */
    private static void sync(ServerPlayer p, boolean force) {
        FloorNames.Info info = FloorSystem.resolve(p);
        // A null Info becomes the empty label, so a player moving from a resolved floor to none
        // still gets one packet that clears it.
        String label = info == null ? "" : info.label();
        if (force || !label.equals(sent.get(p.m_20148_()))) {
            sent.put(p.m_20148_(), label);
            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new PacketFloorLabel(label));
        }
    }

    @SubscribeEvent public static void tick(TickEvent.PlayerTickEvent e) {
        // Runs only on the END phase and only when f_19797_ is a multiple of 20, which bounds how
        // often resolve is called per player.
        if (e.phase == TickEvent.Phase.END && e.player instanceof ServerPlayer p && p.f_19797_ % 20 == 0) sync(p, false);
    }
    @SubscribeEvent public static void login(PlayerEvent.PlayerLoggedInEvent e) {
        // Forced because a stale cache entry could otherwise suppress the first packet of a new
        // session.
        if (e.getEntity() instanceof ServerPlayer p) sync(p, true);
    }

     /**
     * Syncs floor information when a player changes dimensions.
     *
     * @param e the event fired after the transition has completed
     */
    @SubscribeEvent public static void dimension(PlayerEvent.PlayerChangedDimensionEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) sync(p, true);
    }
    /**
     * Without this removal entries would stay in the map for players who have left.
     */
    @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent e) { sent.remove(e.getEntity().m_20148_()); }
    @SubscribeEvent public static void stop(ServerStoppedEvent e) { sent.clear(); }
}
