/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.eventbus.api;

public class Event {
    public boolean isCanceled() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setCanceled(boolean a0) {
    }
}
