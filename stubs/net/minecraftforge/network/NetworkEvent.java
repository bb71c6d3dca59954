/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {

    public static class Context {
        private final ServerPlayer sender;

        /** sender: the player who sent a packet to the server, null for packets received by the client. */
        public Context(ServerPlayer sender) { this.sender = sender; }

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
        public void setPacketHandled(boolean handled) {
        }
        public ServerPlayer getSender() { return sender; }
    }
}
