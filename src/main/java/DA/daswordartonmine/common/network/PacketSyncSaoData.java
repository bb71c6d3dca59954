/*
 * Carries one snapshot of a player's SAO stats from server to client. The data constructor copies
 * the values out of SaoPlayerData, encode writes them to the buffer, and the buffer constructor
 * reads them back on the receiving side. handle then queues a client-only copy of every value into
 * ClientSaoData's static fields. Encode and decode must keep exactly the same field order, or
 * later values are read from the wrong bytes.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.common.capability.SaoPlayerCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Paquete Server → Client que sincroniza todos los datos relevantes del
 * {@link SaoPlayerCapability.SaoPlayerData} del jugador hacia {@link ClientSaoData}
 * para que estén disponibles en el lado cliente (HUD, pantallas, etc.).
 *
 * Cliente-safe: las referencias a clases client-only están envueltas en
 * {@link DistExecutor#unsafeRunWhenOn} y cargadas de forma perezosa.
 */
public class PacketSyncSaoData {

    /**
     * The fields are final and set once by either constructor, so a packet instance is an
     * unchanging snapshot that ClientHandler reads directly.
     */
    private final int level;
    private final int xp;
    private final int totalXp;
    private final int mobKills;
    private final int playerKills;
    private final int deaths;
    private final int strength;
    private final int agility;
    private final int vitality;
    private final int intelligence;
    private final int wisdom;
    private final int skillPoints;
    private final int xpToNextLevel;
    private final int speedTier;
    private final int maxSpeedTier;
    private final String title;
    private final String cursorColor;
    /**
     * col is the only 64-bit value, written and read with writeLong and readLong, while every
     * other number uses 4-byte ints.
     */
    private final long col;

    /**
     * Server-side constructor. Values are copied when the packet is built, so changes to data
     * after this point are not sent. maxSpeedTier comes from getMaxUnlockedSpeedTier.
     */
    public PacketSyncSaoData(SaoPlayerCapability.SaoPlayerData data) {
        this.level = data.getLevel();
        this.xp = data.getXp();
        this.totalXp = data.getTotalXp();
        this.mobKills = data.getMobKills();
        this.playerKills = data.getPlayerKills();
        this.deaths = data.getDeaths();
        this.strength = data.getStrength();
        this.agility = data.getAgility();
        this.vitality = data.getVitality();
        this.intelligence = data.getIntelligence();
        this.wisdom = data.getWisdom();
        this.skillPoints = data.getSkillPoints();
        this.title = data.getTitle();
        this.cursorColor = data.getCursorColor();
        this.xpToNextLevel = data.getXpToNextLevel();
        this.speedTier = data.getSpeedTier();
        this.maxSpeedTier = data.getMaxUnlockedSpeedTier();
        this.col = data.getCol();
    }

    /**
     * Reads the buffer in encode's exact order: twelve ints, title, cursorColor, three ints, then
     * the long. Swapping any two reads, such as xpToNextLevel and speedTier, would silently
     * exchange their values.
     */
    public PacketSyncSaoData(FriendlyByteBuf buf) {
        this.level = buf.readInt();
        this.xp = buf.readInt();
        this.totalXp = buf.readInt();
        this.mobKills = buf.readInt();
        this.playerKills = buf.readInt();
        this.deaths = buf.readInt();
        this.strength = buf.readInt();
        this.agility = buf.readInt();
        this.vitality = buf.readInt();
        this.intelligence = buf.readInt();
        this.wisdom = buf.readInt();
        this.skillPoints = buf.readInt();
        // The bounds 256 for title and 32 for cursorColor match the ones passed to m_130072_ in
        // encode.
        this.title = buf.m_130136_(256);
        this.cursorColor = buf.m_130136_(32);
        this.xpToNextLevel = buf.readInt();
        this.speedTier = buf.readInt();
        this.maxSpeedTier = buf.readInt();
        this.col = buf.readLong();
    }

    /**
     * The wire layout is twelve ints (48 bytes), two strings, three more ints (12 bytes) and one
     * long (8 bytes). A new field needs the same position here and in the buffer constructor.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(this.level);
        buf.writeInt(this.xp);
        buf.writeInt(this.totalXp);
        buf.writeInt(this.mobKills);
        buf.writeInt(this.playerKills);
        buf.writeInt(this.deaths);
        buf.writeInt(this.strength);
        buf.writeInt(this.agility);
        buf.writeInt(this.vitality);
        buf.writeInt(this.intelligence);
        buf.writeInt(this.wisdom);
        buf.writeInt(this.skillPoints);
        buf.m_130072_(this.title, 256);
        buf.m_130072_(this.cursorColor, 32);
        buf.writeInt(this.xpToNextLevel);
        buf.writeInt(this.speedTier);
        buf.writeInt(this.maxSpeedTier);
        buf.writeLong(this.col);
    }

    /**
     * enqueueWork runs the copy on the main thread instead of the network thread. DistExecutor
     * only loads ClientHandler on the client, and the packet is marked handled on either side.
     */
    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHandler.handle(this)));
        ctx.setPacketHandled(true);
    }

    // Componente client-only cargado de forma perezosa
    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {
        /**
         * Overwrites every ClientSaoData field with no merging, so each packet fully replaces the
         * previous client state.
         */
        private static void handle(PacketSyncSaoData pkt) {
            ClientSaoData.level = pkt.level;
            ClientSaoData.xp = pkt.xp;
            ClientSaoData.totalXp = pkt.totalXp;
            ClientSaoData.mobKills = pkt.mobKills;
            ClientSaoData.playerKills = pkt.playerKills;
            ClientSaoData.deaths = pkt.deaths;
            ClientSaoData.strength = pkt.strength;
            ClientSaoData.agility = pkt.agility;
            ClientSaoData.vitality = pkt.vitality;
            ClientSaoData.intelligence = pkt.intelligence;
            ClientSaoData.wisdom = pkt.wisdom;
            ClientSaoData.skillPoints = pkt.skillPoints;
            ClientSaoData.title = pkt.title;
            ClientSaoData.cursorColor = pkt.cursorColor;
            ClientSaoData.xpToNextLevel = pkt.xpToNextLevel;
            ClientSaoData.speedTier = pkt.speedTier;
            ClientSaoData.maxUnlockedSpeedTier = pkt.maxSpeedTier;
            ClientSaoData.col = pkt.col;
        }
    }
}
