/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> {
    public InventoryScreen(Player a0) {
        super(a0.f_36095_, a0.m_150109_(), net.minecraft.network.chat.Component.m_237115_("container.crafting"));
    }
    public static void m_274545_(GuiGraphics a0, int a1, int a2, int a3, float a4, float a5, LivingEntity a6) {
    }
    protected void m_7286_(GuiGraphics a0, float a1, int a2, int a3) {
    }
}
