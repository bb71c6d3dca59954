/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/** Draws nothing: records the text (as plain strings), the filled rectangles and the items it is asked to draw, in order. */
public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    /** The filled rectangles: x1, y1, x2, y2, colour (as asked, before any pose transform). */
    public final List<int[]> fills = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    /** The textures blitted, in order. */
    public final List<ResourceLocation> textures = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new int[]{x1, y1, x2, y2, color});
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        textures.add(texture);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(stack);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
    }

    /** The item's tooltip lines (name, the item's own lines, then ItemTooltipEvent listeners' lines) are recorded as text. */
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        List<Component> lines = new ArrayList<>(List.of(stack.m_41786_()));
        Minecraft mc = Minecraft.m_91087_();
        stack.m_41720_().m_7373_(stack, mc.f_91073_, lines, TooltipFlag.NORMAL);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, mc.f_91074_, lines));
        for (Component line : lines) m_280614_(font, line, x, y, 0xFFFFFF, true);
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
    }

    public void m_280588_(int x1, int y1, int x2, int y2) {
    }

    public void m_280618_() {
    }

    /** All recorded text, one string per line. */
    public String text() {
        return String.join("\n", texts);
    }
}
