/*
 * Spawns and manages villager merchants on the server, and opens a merchant screen when a player
 * uses one. A server tick counter paces periodic checks; on each check, every player who wins a
 * random roll can trigger a search near them. A new merchant is spawned at a random village
 * surface spot only when no merchant is already in range. A boolean in the entity's persistent
 * data is what marks a merchant, and isMerchant reads it for searching, interaction and proximity
 * checks.
 */
package DA.daswordartonmine.common.economy;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SaoMerchantManager {

    /**
     * Persistent-data key. Only villagers with this boolean set to true are treated as merchants.
     */
    private static final String MERCHANT_TAG = "daswordartonmine:village_merchant";
    /**
     * Ticks since the last check, shared by all levels and players. It is not advanced while the
     * feature flags are off.
     */
    private static int tickCounter = 0;

    private SaoMerchantManager() {
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only the END phase makes each server tick add one.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!SaoConfig.ENABLE_COL_ECONOMY.get()
                || !SaoConfig.ENABLE_VILLAGE_MERCHANT.get()
                || !SaoConfig.ENABLE_VILLAGE_MERCHANT_AUTO_SPAWN.get()) {
            return;
        }

        // With an interval of 200, a check runs on every 200th enabled tick, after which the
        // counter resets to zero.
        tickCounter++;
        if (tickCounter < SaoConfig.MERCHANT_CHECK_INTERVAL_TICKS.get()) {
            return;
        }
        tickCounter = 0;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return;
        }

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            ServerLevel level = player.m_284548_();
            // nextDouble falls in [0,1), so a chance of 0.25 lets about a quarter of players
            // through each check, and a chance of 1 or more lets every player through.
            if (level.f_46441_.m_188500_() > SaoConfig.MERCHANT_SPAWN_CHANCE.get()) {
                continue;
            }
            ensureMerchantNearVillage(level, player.m_20183_());
        }
    }

    private static void ensureMerchantNearVillage(ServerLevel level, BlockPos playerPos) {
        int radius = SaoConfig.MERCHANT_SEARCH_RADIUS.get();
        // The box is centred on the player's block and reaches the search radius horizontally and
        // 32 blocks vertically.
        AABB searchBox = new AABB(playerPos).m_82377_(radius, 32d, radius);
        List<Villager> existing = level.m_6443_(Villager.class, searchBox, SaoMerchantManager::isMerchant);
        if (!existing.isEmpty()) {
            return;
        }

        BlockPos spawnPos = findVillageSpawn(level, playerPos, radius, level.f_46441_);
        if (spawnPos == null) {
            return;
        }

        spawnMerchant(level, spawnPos, level.f_46441_.m_188501_() * 360f);
    }

    /**
     * Tries up to 48 random columns in a square at least 12 blocks in half-width. The candidate is
     * the top surface from the heightmap. It is accepted if it lies in a village, has air at it
     * and the block above, and its floor block passes the state check. Null means no attempt
     * qualified.
     */
    private static BlockPos findVillageSpawn(ServerLevel level, BlockPos center, int radius, RandomSource random) {
        int attempts = 48;
        int horizontal = Math.max(12, radius);
        for (int i = 0; i < attempts; i++) {
            // nextInt(2h+1) minus h gives an offset from -h to h; with h = 12 that is -12 to 12.
            int x = center.m_123341_() + random.m_188503_(horizontal * 2 + 1) - horizontal;
            int z = center.m_123343_() + random.m_188503_(horizontal * 2 + 1) - horizontal;
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos candidate = new BlockPos(x, y, z);
            if (!level.m_8802_(candidate)) {
                continue;
            }
            if (!level.m_8055_(candidate).m_60795_()) {
                continue;
            }
            if (!level.m_8055_(candidate.m_7494_()).m_60795_()) {
                continue;
            }
            if (level.m_8055_(candidate.m_7495_()).m_60804_(level, candidate.m_7495_())) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Returns null if the entity cannot be created, its spot collides, or the level refuses to add
     * it. Configuring it before adding means the tag is already set when it enters the world.
     */
    public static Villager spawnMerchant(ServerLevel level, BlockPos spawnPos, float rotation) {
        Villager merchant = EntityType.f_20492_.m_20615_(level);
        if (merchant == null) {
            return null;
        }
        // Adding 0.5 places the villager at the centre of the block.
        merchant.m_7678_(spawnPos.m_123341_() + 0.5d, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5d, rotation, 0f);
        configureMerchant(merchant);
        if (!level.m_45786_(merchant)) {
            return null;
        }
        if (!level.m_7967_(merchant)) {
            return null;
        }
        return merchant;
    }

    /**
     * Marks the villager with the tag and gives it a visible translated name. It also requires
     * persistence, makes it invulnerable and disables its AI, so it stays in place.
     */
    public static void configureMerchant(Villager merchant) {
        merchant.getPersistentData().m_128379_(MERCHANT_TAG, true);
        merchant.m_6593_(Component.m_237115_("entity.daswordartonmine.sao_merchant"));
        merchant.m_20340_(true);
        merchant.m_21530_();
        merchant.m_20331_(true);
        merchant.m_21557_(true);
    }

    @SubscribeEvent
    public static void onMerchantInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        handleMerchantInteraction(event, event.getTarget());
    }

    @SubscribeEvent
    public static void onMerchantInteract(PlayerInteractEvent.EntityInteract event) {
        handleMerchantInteraction(event, event.getTarget());
    }

    private static void handleMerchantInteraction(PlayerInteractEvent event, Entity target) {
        // Off-hand events are ignored so one click is handled once rather than once per hand.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        if (!isMerchant(target)) {
            return;
        }

        // Cancelling happens before the side and config checks, so a tagged villager blocks its
        // normal interaction on both sides even when the economy features are off.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);

        if (event.getEntity() instanceof ServerPlayer player) {
            if (!SaoConfig.ENABLE_COL_ECONOMY.get() || !SaoConfig.ENABLE_VILLAGE_MERCHANT.get()) {
                return;
            }
            // Player data is synced first so the client screen opens with current values.
            player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(cap -> cap.syncToClient(player));
            NetworkHandler.sendOpenMerchantToClient(player);
        }
    }

    public static boolean isMerchant(Entity entity) {
        // A tagged entity that is not a Villager is never a merchant.
        return entity instanceof Villager && entity.getPersistentData().m_128471_(MERCHANT_TAG);
    }

    public static boolean isPlayerNearMerchant(ServerPlayer player) {
        double distance = SaoConfig.MERCHANT_INTERACTION_DISTANCE.get();
        // The player's bounding box grows by the configured distance on every side, and any
        // merchant inside it counts.
        AABB box = player.m_20191_().m_82400_(distance);
        return !player.m_284548_().m_6443_(Villager.class, box, SaoMerchantManager::isMerchant).isEmpty();
    }
}
