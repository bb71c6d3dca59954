/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft;

public enum ChatFormatting {
    AQUA, BLUE, DARK_AQUA, DARK_GRAY, GRAY, ITALIC, LIGHT_PURPLE, RED, WHITE;
}
