/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.network.simple;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public <M> SimpleChannel.MessageBuilder<M> messageBuilder(Class<M> a0, int a1, NetworkDirection a2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <MSG> void send(PacketDistributor.PacketTarget a0, MSG a1) {
    }
    public <MSG> void sendToServer(MSG a0) {
    }

    public static class MessageBuilder<MSG> {
        public SimpleChannel.MessageBuilder<MSG> encoder(BiConsumer<MSG,FriendlyByteBuf> a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public SimpleChannel.MessageBuilder<MSG> decoder(Function<FriendlyByteBuf,MSG> a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public SimpleChannel.MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG,Supplier<NetworkEvent.Context>> a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public void add() {
        }
    }
}
