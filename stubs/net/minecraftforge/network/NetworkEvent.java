/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {

    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable a0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public void setPacketHandled(boolean a0) {
        }
        public ServerPlayer getSender() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
}
