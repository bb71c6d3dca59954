/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiOverlayEvent extends Event {
    public NamedGuiOverlay getOverlay() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static class Pre extends RenderGuiOverlayEvent {
    }
}
