/*
 * Sends a stat name of up to 32 chars from client to server, which calls spendSkillPoint on the
 * sender's capability. Both outcomes sync the capability back, so the client always shows the
 * server's state, and both send a toast saying whether it worked.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketSpendSkillPoint {

    private final String stat;

    public PacketSpendSkillPoint(String s) {
        this.stat = s;
    }

    public PacketSpendSkillPoint(FriendlyByteBuf b) {
        this.stat = b.m_130136_(32);
    }

    public void encode(FriendlyByteBuf b) {
        b.m_130072_(this.stat, 32);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            p.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(c -> {
                if (c.spendSkillPoint(this.stat)) {
                    c.syncToClient(p);
                    // The toast upper-cases the stat name as received, so "str" becomes "STR
                    // increased!".
                    NetworkHandler.sendToastToClient(p, "Stats", this.stat.toUpperCase() + " increased!", "success");
                } else {
                    // Syncs on failure too, so a client that showed a point or stat the server
                    // rejected is brought back in line.
                    c.syncToClient(p);
                    NetworkHandler.sendToastToClient(p, "Stats", "No skill points or invalid stat.", "error");
                }

            });
        });
        ctx.get().setPacketHandled(true);
    }
}
