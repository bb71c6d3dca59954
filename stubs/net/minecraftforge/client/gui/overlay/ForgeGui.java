/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The HUD: renders its overlays in order, each unless its RenderGuiOverlayEvent.Pre is cancelled. */
public class ForgeGui {
    public int leftHeight;
    public int rightHeight;
    /** The overlays in render order: the vanilla ones, then those registered by mods. */
    public final List<NamedGuiOverlay> overlays = new ArrayList<>();

    public ForgeGui() {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) overlays.add(overlay.type());
    }

    public void render(GuiGraphics graphics, float partialTick, int width, int height) {
        for (NamedGuiOverlay overlay : overlays) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay))) continue;
            overlay.overlay().render(this, graphics, partialTick, width, height);
        }
    }
}
