/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

/** Stand-in: color is a color ChatFormatting or null. */
public record Style(ChatFormatting color, boolean italic, ResourceLocation font) {
    public static final Style EMPTY = new Style(null, false, null);

    public Style m_131150_(ResourceLocation font) {
        return new Style(color, italic, font);
    }
    public Style applyFormat(ChatFormatting format) {
        return format.isColor() ? new Style(format, italic, font) : new Style(color, italic || format == ChatFormatting.ITALIC, font);
    }
}
