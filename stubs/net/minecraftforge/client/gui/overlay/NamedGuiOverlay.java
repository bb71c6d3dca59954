/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public final class NamedGuiOverlay {
    private final ResourceLocation id;
    private final IGuiOverlay overlay;

    public NamedGuiOverlay(ResourceLocation id, IGuiOverlay overlay) {
        this.id = id;
        this.overlay = overlay;
    }

    public ResourceLocation id() {
        return id;
    }

    public IGuiOverlay overlay() {
        return overlay;
    }
}
