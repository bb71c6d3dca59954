/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft;

public enum ChatFormatting {
    AQUA(0x55FFFF), BLUE(0x5555FF), DARK_AQUA(0x00AAAA), DARK_GRAY(0x555555), GRAY(0xAAAAAA), ITALIC(null),
    LIGHT_PURPLE(0xFF55FF), RED(0xFF5555), WHITE(0xFFFFFF);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }
    /** The RGB color, or null for a format such as ITALIC. */
    public Integer getColor() {
        return color;
    }
    public boolean isColor() {
        return color != null;
    }
}
