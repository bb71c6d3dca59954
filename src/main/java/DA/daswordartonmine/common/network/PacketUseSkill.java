/*
 * Asks the server to run a sword skill by id for the player who sent it; the id is limited to 64
 * characters each way.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.common.skill.SwordSkillManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketUseSkill {
    private final String skillId;

    public PacketUseSkill(String skillId) {
        this.skillId = skillId;
    }

    public PacketUseSkill(FriendlyByteBuf buf) {
        this(buf.m_130136_(64));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(skillId, 64);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when no player connection sent the packet, and the work is then
            // dropped.
            if (player == null) return;
            // Runs inside the queued task, on the server thread, after the sender check.
            SwordSkillManager.executeSkill(player, skillId);
        });
        ctx.get().setPacketHandled(true);
    }
}
