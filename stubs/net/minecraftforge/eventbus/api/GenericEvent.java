/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    /** The type argument listeners are matched against, e.g. Entity for AttachCapabilitiesEvent&lt;Entity&gt;. */
    public Type getGenericType() { return type; }
}
