/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** A GUI page: its widgets get the input (Escape closes it) and are rendered after the screen's own drawing. */
public abstract class Screen extends AbstractContainerEventHandler {
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected final Component f_96539_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Called by Minecraft.setScreen: sets the size, rebuilds the widgets through init(), then posts ScreenEvent.Init.Post. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        // No ScreenEvent.Init.Pre is posted here, unlike Forge, which posts it first and skips the
        // rebuild when it is cancelled.
        m_169413_();
        m_7856_();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, this::addListener));
    }

    private void addListener(GuiEventListener listener) {
        children.add(listener);
        if (listener instanceof Renderable renderable) renderables.add(renderable);
    }

    @Override
    public List<GuiEventListener> children() {
        return children;
    }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
        addListener(widget);
        return widget;
    }

    protected void m_169413_() {
        children.clear();
        renderables.clear();
        m_7522_(null);
    }

    protected void m_232761_() {
        m_169413_();
        m_7856_();
    }

    protected void m_264313_(GuiEventListener listener) {
        m_7522_(listener);
    }

    public Component m_96636_() {
        return f_96539_;
    }

    public static boolean m_96637_() {
        return InputConstants.isKeyDown(341) || InputConstants.isKeyDown(345);
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : List.copyOf(renderables)) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft's Screen first checks shouldCloseOnEsc and also
        // moves focus with Tab and the arrow keys.
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_7043_() {
        return true;
    }

    public void m_86600_() {
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void m_7861_() {
    }

    /**
     * Draws nothing here; Minecraft fills a dark gradient over the world or a dirt background.
     */
    public void m_280273_(GuiGraphics graphics) {
    }
}
