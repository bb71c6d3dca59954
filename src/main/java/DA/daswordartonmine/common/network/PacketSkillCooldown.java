/*
 * Sends a skill's cooldown, its id with remaining and total counts, to the client, where
 * ClientSkillSlots receives it. encode and the buffer constructor must keep the same field order
 * and pass the same 64 for id, or the buffer desyncs. handle forwards the values on the main
 * thread.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSkillSlots;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketSkillCooldown {

    private final String id;

    private final int remaining;

    private final int total;

    public PacketSkillCooldown(String id, int remaining, int total) {
        this.id = id;
        this.remaining = remaining;
        this.total = total;
    }

    public PacketSkillCooldown(FriendlyByteBuf b) {
        this.id = b.m_130136_(64);
        this.remaining = b.m_130242_();
        this.total = b.m_130242_();
    }

    public void encode(FriendlyByteBuf b) {
        b.m_130072_(this.id, 64);
        b.m_130130_(this.remaining);
        b.m_130130_(this.total);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // On a dedicated server the client branch is skipped, yet the packet is still marked
        // handled.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> PacketSkillCooldown.ClientHandler.apply(this)));
        ctx.setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static class ClientHandler {

        static void apply(PacketSkillCooldown p) {
            // No check of remaining against total is made here, so both values pass through
            // unchanged.
            ClientSkillSlots.receiveCooldown(p.id, p.remaining, p.total);
        }
    }
}
