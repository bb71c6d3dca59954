/*
 * Sends party member stats from server to client and replaces the client's party list with them.
 * The wire format is an int count, then for each member a name of up to 64 chars, three floats, an
 * int level and a boolean. Decoding reads the same order. DistExecutor runs the client step only
 * on the client dist, and the @OnlyIn holder keeps ClientSaoData references out of server code.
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

public class PacketPartyUpdate {

    private final List<MemberData> members;

    /**
     * Plain mutable record of one member, used both for encoding and after decoding.
     */
    public static class MemberData {

        public String name;

        public float healthPercent;

        public float currentHealth;

        public float maxHealth;

        public int level;

        public boolean isDead;

        public MemberData(String name, float healthPercent, float currentHealth, float maxHealth, int level, boolean isDead) {
            this.name = name;
            this.healthPercent = healthPercent;
            this.currentHealth = currentHealth;
            this.maxHealth = maxHealth;
            this.level = level;
            this.isDead = isDead;
        }
    }

    public PacketPartyUpdate(List<MemberData> members) {
        // Null becomes an empty list, and the list is copied so later changes to the caller's list
        // do not change the packet.
        this.members = members == null ? new ArrayList<>() : new ArrayList<>(members);
    }

    public PacketPartyUpdate(FriendlyByteBuf buffer) {
        int size = buffer.readInt();
        this.members = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the reads match the field order written
            // by encode.
            this.members.add(new MemberData(buffer.m_130136_(64), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readInt(), buffer.readBoolean()));
        }
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.members.size());
        for (MemberData member : this.members) {
            buffer.m_130072_(member.name, 64);
            buffer.writeFloat(member.healthPercent);
            buffer.writeFloat(member.currentHealth);
            buffer.writeFloat(member.maxHealth);
            buffer.writeInt(member.level);
            buffer.writeBoolean(member.isDead);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(this)));
        context.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {

        private static void handle(PacketPartyUpdate message) {
            // Clearing first removes members who have left; an empty packet empties the client's
            // party.
            ClientSaoData.partyMembers.clear();
            for (MemberData member : message.members) {
                ClientSaoData.partyMembers.add(new ClientSaoData.PartyMemberInfo(member.name, member.healthPercent, member.currentHealth, member.maxHealth, member.level, member.isDead));
            }
        }
    }
}
