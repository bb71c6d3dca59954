/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

/** Adds HUD overlays to the ordered list the HUD renders (the vanilla ones come first). */
public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> overlays) {
        this.overlays = overlays;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.add(new NamedGuiOverlay(new ResourceLocation(id), overlay));
    }
}
