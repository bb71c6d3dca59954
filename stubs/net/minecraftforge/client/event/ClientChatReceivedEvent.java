/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.Event;

/** A chat message the server sent to the local player. */
public class ClientChatReceivedEvent extends Event {
    private final Component message;

    public ClientChatReceivedEvent(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }
}
