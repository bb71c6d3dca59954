/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object a0);
    <T extends Event> void addListener(Consumer<T> a0);

    /** Stand-in: hands the event to every listener of its type; true when it ends cancelled. */
    boolean post(Event event);
}
