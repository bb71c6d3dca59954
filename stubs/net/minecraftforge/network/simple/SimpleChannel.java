/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Synchronous delivery in the one process: each message is encoded, decoded into a fresh copy and handed over.
 * A copy sent to a player lands in player.packetsReceived and is handled if that player is the local one.
 */
public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    /**
     * The id and direction arguments are ignored in this stub. Messages are keyed only by class,
     * so registering a second builder for the same class replaces the first, whereas Forge uses
     * the id as the packet discriminator.
     */
    public <M> SimpleChannel.MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type);
    }
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        for (ServerPlayer player : target.players()) {
            MSG copy = transfer(message);
            player.packetsReceived.add(copy);
            if (server != null && player == server.getLocalPlayer()) handle(copy, null);
        }
    }
    public <MSG> void sendToServer(MSG message) {
        handle(transfer(message), ServerLifecycleHooks.getCurrentServer().getLocalPlayer());
    }

    @SuppressWarnings("unchecked")
    private <MSG> MessageBuilder<MSG> builder(MSG message) {
        MessageBuilder<MSG> builder = (MessageBuilder<MSG>) messages.get(message.getClass());
        if (builder == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        return builder;
    }

    private <MSG> MSG transfer(MSG message) {
        MessageBuilder<MSG> builder = builder(message);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        builder.encoder.accept(message, buf);
        return builder.decoder.apply(buf);
    }

    private <MSG> void handle(MSG message, ServerPlayer sender) {
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        builder(message).consumer.accept(message, () -> context);
    }

    public static class MessageBuilder<MSG> {
        private final SimpleChannel channel;
        private final Class<MSG> type;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<MSG> type) {
            this.channel = channel;
            this.type = type;
        }

        public SimpleChannel.MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }
        public SimpleChannel.MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) {
            this.decoder = decoder;
            return this;
        }
        /**
         * The consumer is stored and later called directly on the sending thread. In Forge, this
         * method wraps the consumer so that it runs through enqueueWork on the main thread and
         * marks the packet handled.
         */
        public SimpleChannel.MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }
        public void add() { channel.messages.put(type, this); }
    }
}
