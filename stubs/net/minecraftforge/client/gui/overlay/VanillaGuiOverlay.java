/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    AIR_LEVEL, ARMOR_LEVEL, CROSSHAIR, EXPERIENCE_BAR, FOOD_LEVEL, HOTBAR, JUMP_BAR, MOUNT_HEALTH, PLAYER_HEALTH;
    public NamedGuiOverlay type() {
        throw new UnsupportedOperationException("stand-in");
    }
}
