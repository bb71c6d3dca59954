/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerLifecycleEvent extends Event {
}
