/*
 * Sets up the mod's one Forge SimpleChannel and registers every packet type on it, each with an
 * encoder, a decoder, a main-thread handler and a direction. It also offers helper methods that
 * send a packet to one player, to that player and everyone tracking them, or to the server.
 * Message ids come from a counter that rises with each registration, so the order of registration
 * fixes the id map, and both sides must run the same register() sequence before any packet is
 * sent.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    /**
     * Client and server both accept only this exact string. A peer with a different value fails
     * the check, so any change to packet layout or order calls for a new value here.
     */
    private static final String PROTOCOL_VERSION = "6";

    /**
     * Ids are handed out in registration order, starting at 0. Putting a message in the middle
     * shifts the id of every message after it.
     */
    private static int packetId = 0;
    /**
     * Together with the synchronized register(), this flag makes later calls do nothing, so no
     * message is registered twice with fresh ids.
     */
    private static boolean registered = false;

    /**
     * The channel is named "daswordartonmine:main". The same version string is offered and tested
     * by both acceptors.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("daswordartonmine", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Post-increment hands out the current value and then moves the counter on, so the first call
     * returns 0.
     */
    private static int nextId() {
        return packetId++;
    }

    /**
     * This must finish before any send helper is used. Each builder ties a class to its id, a
     * direction, encode, a constructor reference as decoder, and handle, which consumerMainThread
     * runs on the receiving side's main thread.
     */
    public static synchronized void register() {
        if (registered) return;
        registered = true;

        // The first registered message gets id 0. PLAY_TO_CLIENT marks messages that the server
        // sends.
        CHANNEL.messageBuilder(PacketFloorLabel.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketFloorLabel::encode)
                .decoder(PacketFloorLabel::new)
                .consumerMainThread(PacketFloorLabel::handle)
                .add();

        CHANNEL.messageBuilder(PacketSyncSaoData.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketSyncSaoData::encode)
                .decoder(PacketSyncSaoData::new)
                .consumerMainThread(PacketSyncSaoData::handle)
                .add();

        CHANNEL.messageBuilder(PacketXpGain.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketXpGain::encode)
                .decoder(PacketXpGain::new)
                .consumerMainThread(PacketXpGain::handle)
                .add();

        CHANNEL.messageBuilder(PacketLevelUp.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketLevelUp::encode)
                .decoder(PacketLevelUp::new)
                .consumerMainThread(PacketLevelUp::handle)
                .add();

        CHANNEL.messageBuilder(PacketDamageNumber.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketDamageNumber::encode)
                .decoder(PacketDamageNumber::new)
                .consumerMainThread(PacketDamageNumber::handle)
                .add();

        // This is the first PLAY_TO_SERVER message, id 5. Messages in this direction come from the
        // client, and their handlers run on the server.
        CHANNEL.messageBuilder(PacketSpendSkillPoint.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketSpendSkillPoint::encode)
                .decoder(PacketSpendSkillPoint::new)
                .consumerMainThread(PacketSpendSkillPoint::handle)
                .add();

        CHANNEL.messageBuilder(PacketSetSpeedTier.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketSetSpeedTier::encode)
                .decoder(PacketSetSpeedTier::new)
                .consumerMainThread(PacketSetSpeedTier::handle)
                .add();

        CHANNEL.messageBuilder(PacketUseSkill.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketUseSkill::encode)
                .decoder(PacketUseSkill::new)
                .consumerMainThread(PacketUseSkill::handle)
                .add();

        // Client-bound and server-bound messages are mixed in one sequence, so directions do not
        // each have their own id range.
        CHANNEL.messageBuilder(PacketPartyUpdate.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketPartyUpdate::encode)
                .decoder(PacketPartyUpdate::new)
                .consumerMainThread(PacketPartyUpdate::handle)
                .add();

        // The duel request goes to the client with id 9, and the reply registered next comes back
        // to the server with id 10.
        CHANNEL.messageBuilder(PacketDuelRequest.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketDuelRequest::encode)
                .decoder(PacketDuelRequest::new)
                .consumerMainThread(PacketDuelRequest::handle)
                .add();

        CHANNEL.messageBuilder(PacketDuelResponse.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketDuelResponse::encode)
                .decoder(PacketDuelResponse::new)
                .consumerMainThread(PacketDuelResponse::handle)
                .add();

        CHANNEL.messageBuilder(PacketSaoToast.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketSaoToast::encode)
                .decoder(PacketSaoToast::new)
                .consumerMainThread(PacketSaoToast::handle)
                .add();

        // The loot pickup notice goes to the client with id 12, and the loot response comes back
        // to the server with id 13.
        CHANNEL.messageBuilder(PacketLootPickup.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketLootPickup::encode)
                .decoder(PacketLootPickup::new)
                .consumerMainThread(PacketLootPickup::handle)
                .add();

        CHANNEL.messageBuilder(PacketLootResponse.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketLootResponse::encode)
                .decoder(PacketLootResponse::new)
                .consumerMainThread(PacketLootResponse::handle)
                .add();

        CHANNEL.messageBuilder(PacketGuildUpdate.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketGuildUpdate::encode)
                .decoder(PacketGuildUpdate::new)
                .consumerMainThread(PacketGuildUpdate::handle)
                .add();

        CHANNEL.messageBuilder(PacketImmortalStatus.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketImmortalStatus::encode)
                .decoder(PacketImmortalStatus::new)
                .consumerMainThread(PacketImmortalStatus::handle)
                .add();

        CHANNEL.messageBuilder(PacketRecentLoot.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketRecentLoot::encode)
                .decoder(PacketRecentLoot::new)
                .consumerMainThread(PacketRecentLoot::handle)
                .add();

        // Five inventory messages run in a row from here, all server-bound, taking ids 17 to 21.
        CHANNEL.messageBuilder(PacketInventoryMove.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketInventoryMove::encode)
                .decoder(PacketInventoryMove::new)
                .consumerMainThread(PacketInventoryMove::handle)
                .add();

        CHANNEL.messageBuilder(PacketInventoryPlaceOne.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketInventoryPlaceOne::encode)
                .decoder(PacketInventoryPlaceOne::new)
                .consumerMainThread(PacketInventoryPlaceOne::handle)
                .add();

        CHANNEL.messageBuilder(PacketInventoryDrop.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketInventoryDrop::encode)
                .decoder(PacketInventoryDrop::new)
                .consumerMainThread(PacketInventoryDrop::handle)
                .add();

        CHANNEL.messageBuilder(PacketInventoryUse.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketInventoryUse::encode)
                .decoder(PacketInventoryUse::new)
                .consumerMainThread(PacketInventoryUse::handle)
                .add();

        CHANNEL.messageBuilder(PacketInventoryCollectSame.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketInventoryCollectSame::encode)
                .decoder(PacketInventoryCollectSame::new)
                .consumerMainThread(PacketInventoryCollectSame::handle)
                .add();

        CHANNEL.messageBuilder(PacketEquipmentAction.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketEquipmentAction::encode)
                .decoder(PacketEquipmentAction::new)
                .consumerMainThread(PacketEquipmentAction::handle)
                .add();

        CHANNEL.messageBuilder(PacketOpenMerchant.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketOpenMerchant::encode)
                .decoder(PacketOpenMerchant::new)
                .consumerMainThread(PacketOpenMerchant::handle)
                .add();

        CHANNEL.messageBuilder(PacketOpenSaoSettings.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketOpenSaoSettings::encode)
                .decoder(PacketOpenSaoSettings::new)
                .consumerMainThread(PacketOpenSaoSettings::handle)
                .add();

        CHANNEL.messageBuilder(PacketSkillCooldown.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketSkillCooldown::encode)
                .decoder(PacketSkillCooldown::new)
                .consumerMainThread(PacketSkillCooldown::handle)
                .add();

        // The codex request goes to the server with id 26, and the codex data that follows goes
        // back to the client with id 27.
        CHANNEL.messageBuilder(PacketCodexRequest.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketCodexRequest::encode)
                .decoder(PacketCodexRequest::new)
                .consumerMainThread(PacketCodexRequest::handle)
                .add();

        CHANNEL.messageBuilder(PacketCodexData.class, nextId(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PacketCodexData::encode)
                .decoder(PacketCodexData::new)
                .consumerMainThread(PacketCodexData::handle)
                .add();

        // This is the last registration, id 28, bringing the total to 29 messages. A new message
        // added after it would get id 29.
        CHANNEL.messageBuilder(PacketMerchantAction.class, nextId(), NetworkDirection.PLAY_TO_SERVER)
                .encoder(PacketMerchantAction::encode)
                .decoder(PacketMerchantAction::new)
                .consumerMainThread(PacketMerchantAction::handle)
                .add();
    }

    /**
     * PacketDistributor.PLAYER sends only to the given player's connection. Each helper builds a
     * new packet for every call.
     */
    public static void sendSaoDataToClient(ServerPlayer player, SaoPlayerCapability.SaoPlayerData data) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketSyncSaoData(data));
    }

    public static void sendXpGainToClient(ServerPlayer player, int xpAmount) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketXpGain(xpAmount));
    }

    public static void sendLevelUpToClient(ServerPlayer player, int newLevel) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketLevelUp(newLevel));
    }

    /**
     * The packet goes to the viewer, who may not be the entity that was hit. The position and
     * critical flag say where and how to show the number.
     */
    public static void sendDamageNumberToClient(ServerPlayer viewer, double x, double y, double z, float damage, boolean critical) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> viewer),
                new PacketDamageNumber(x, y, z, damage, critical));
    }

    public static void sendToastToClient(ServerPlayer player, String title, String message, String type) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketSaoToast(title, message, type));
    }

    /**
     * The entity id is given by the caller and travels with the stack.
     */
    public static void sendLootPickupToClient(ServerPlayer player, int entityId, ItemStack stack) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketLootPickup(entityId, stack));
    }

    public static void sendGuildUpdateToClient(ServerPlayer player, String guildName, String playerRank, List<PacketGuildUpdate.MemberData> members) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketGuildUpdate(guildName, playerRank, members));
    }

    /**
     * TRACKING_ENTITY_AND_SELF reaches every client tracking this player as well as the player, so
     * nearby players also learn the status. The packet carries player.m_19879_() alongside the
     * flag.
     */
    public static void sendImmortalStatusToTracking(ServerPlayer player, boolean active) {
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new PacketImmortalStatus(player.m_19879_(), active));
    }

    public static void sendRecentLootToClient(ServerPlayer player, ItemStack stack) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketRecentLoot(stack));
    }

    /**
     * The packet has no payload, so it arriving at all is the whole signal.
     */
    public static void sendOpenMerchantToClient(ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketOpenMerchant());
    }

    public static void sendOpenSaoSettingsToClient(ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketOpenSaoSettings());
    }

    /**
     * This sends on the client's connection to the server, which fits the messages registered as
     * PLAY_TO_SERVER.
     */
    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }
}
