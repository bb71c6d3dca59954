/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

/** Every key mapping made already gets its key's presses (KeyMapping.click); the stand-in has no controls screen to list them in. */
public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) {
    }
}
