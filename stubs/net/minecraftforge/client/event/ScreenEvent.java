/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    public Screen getScreen() {
        throw new UnsupportedOperationException("stand-in");
    }

    public static abstract class Init extends ScreenEvent {
        public void addListener(GuiEventListener a0) {
        }

        public static class Post extends ScreenEvent.Init {
        }
    }

    public static class Opening extends ScreenEvent {
        public void setNewScreen(Screen a0) {
        }
    }

    public static abstract class Render extends ScreenEvent {
        public GuiGraphics getGuiGraphics() {
            throw new UnsupportedOperationException("stand-in");
        }

        public static class Pre extends ScreenEvent.Render {
        }
    }
}
