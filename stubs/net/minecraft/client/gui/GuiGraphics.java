/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public PoseStack m_280168_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_280509_(int a0, int a1, int a2, int a3, int a4) {
    }
    public int m_280056_(Font a0, String a1, int a2, int a3, int a4, boolean a5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_280614_(Font a0, Component a1, int a2, int a3, int a4, boolean a5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int m_280649_(Font a0, FormattedCharSequence a1, int a2, int a3, int a4, boolean a5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_280411_(ResourceLocation a0, int a1, int a2, int a3, int a4, float a5, float a6, int a7, int a8, int a9, int a10) {
    }
    public void m_280480_(ItemStack a0, int a1, int a2) {
    }
    public void m_280370_(Font a0, ItemStack a1, int a2, int a3) {
    }
    public void m_280153_(Font a0, ItemStack a1, int a2, int a3) {
    }
    public void m_280637_(int a0, int a1, int a2, int a3, int a4) {
    }
    public void m_280588_(int a0, int a1, int a2, int a3) {
    }
    public void m_280618_() {
    }
}
