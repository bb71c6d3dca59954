/*
 * Sends a guild name, the receiving player's rank and a member list to the client, which
 * overwrites its ClientSaoData guild fields with them. On the wire the layout is the name (bound
 * 64), the rank (bound 32) and an int member count, followed by each member's name (64), rank (32)
 * and online flag. The buffer constructor reads exactly what encode writes.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketGuildUpdate {
    private final String guildName;
    private final String playerRank;
    /**
     * The list is copied in the constructor, so changes the caller makes to its own list
     * afterwards do not reach the packet.
     */
    private final List<MemberData> members;

    /**
     * Holds one member's name, rank and online flag, written and read in list order.
     */
    public static class MemberData {
        public String name;
        public String rank;
        public boolean online;

        public MemberData(String name, String rank, boolean online) {
            this.name = name;
            this.rank = rank;
            this.online = online;
        }
    }

    public PacketGuildUpdate(String guildName, String playerRank, List<MemberData> members) {
        // Null inputs become empty strings and an empty list, so encode never writes a null guild
        // name or rank, or iterates a null list.
        this.guildName = guildName == null ? "" : guildName;
        this.playerRank = playerRank == null ? "" : playerRank;
        this.members = members == null ? new ArrayList<>() : new ArrayList<>(members);
    }

    public PacketGuildUpdate(FriendlyByteBuf buffer) {
        this.guildName = buffer.m_130136_(64);
        this.playerRank = buffer.m_130136_(32);
        // A count of 0 reads no member entries and leaves the list empty.
        int count = buffer.readInt();
        this.members = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            String name = buffer.m_130136_(64);
            String rank = buffer.m_130136_(32);
            boolean online = buffer.readBoolean();
            this.members.add(new MemberData(name, rank, online));
        }
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130072_(this.guildName, 64);
        buffer.m_130072_(this.playerRank, 32);
        buffer.writeInt(this.members.size());
        for (MemberData member : this.members) {
            buffer.m_130072_(member.name, 64);
            buffer.m_130072_(member.rank, 32);
            buffer.writeBoolean(member.online);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(this)));
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {
        private static void handle(PacketGuildUpdate packet) {
            ClientSaoData.guildName = packet.guildName;
            ClientSaoData.guildRank = packet.playerRank;
            // Clearing first makes each packet replace the whole client member list rather than
            // add to it. A packet with no members leaves that list empty.
            ClientSaoData.guildMembers.clear();
            for (MemberData member : packet.members) {
                ClientSaoData.guildMembers.add(new ClientSaoData.GuildMemberInfo(member.name, member.rank, member.online));
            }
        }
    }
}
