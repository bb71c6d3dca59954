/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

/** The vanilla HUD parts; the stand-in draws nothing for them. */
public enum VanillaGuiOverlay {
    AIR_LEVEL, ARMOR_LEVEL, CROSSHAIR, EXPERIENCE_BAR, FOOD_LEVEL, HOTBAR, JUMP_BAR, MOUNT_HEALTH, PLAYER_HEALTH;

    private final NamedGuiOverlay type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT)), (gui, graphics, partialTick, width, height) -> {
    });

    public NamedGuiOverlay type() {
        return type;
    }
}
