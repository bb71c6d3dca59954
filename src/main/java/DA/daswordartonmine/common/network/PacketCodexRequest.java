/*
 * Carries an entity string and an action code from a client to the server, where the handler
 * passes both to CodexJournal.request on the main thread. The buffer constructor reads the string
 * and then the int, in the same order that encode writes them, and both sides use the same bound
 * of 256 for the string.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.common.codex.CodexJournal;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketCodexRequest {
    private final String entity;
    private final int action;

    public PacketCodexRequest(String entity, int action) {
        this.entity = entity;
        this.action = action;
    }

    public PacketCodexRequest(FriendlyByteBuf buf) {
        this.entity = buf.m_130136_(256);
        this.action = buf.m_130242_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(entity, 256);
        buf.m_130130_(action);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer p = ctx.getSender();
            // Action codes outside 0 to 2, and packets with no sending player, are dropped before
            // CodexJournal is called.
            if (p == null || action < 0 || action > 2) {
                return;
            }
            CodexJournal.request(p, entity, action);
        });
        ctx.setPacketHandled(true);
    }
}
