/*
 * Chooses a background texture by screen class and draws it stretched to the screen, then a
 * translucent black veil and a set of small light squares on top. The squares live in one static
 * list shared by every caller. tickParticles fills that list up to 40 and moves the squares, while
 * render only draws them, so the motes stay still unless tickParticles is called.
 */
package DA.daswordartonmine.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;

/** The full-screen SAO background: an image under a dark veil, with light motes drifting upwards. */
public final class SaoBackground {
    private static final int PARTICLES = 40;
    /**
     * Each entry holds x, y, rise per tick and square size in pixels. The shown code only adds
     * entries and never removes them.
     */
    private static final List<float[]> particles = new ArrayList<>(); // x, y, speed, size
    private static final Random random = new Random();

    public static ResourceLocation getBackgroundFor(Class<? extends Screen> screen) {
        // Subclasses of PauseScreen map to pause.png, subclasses of OptionsScreen to options.png,
        // and any other class to title.png.
        String name = PauseScreen.class.isAssignableFrom(screen) ? "pause"
                : OptionsScreen.class.isAssignableFrom(screen) ? "options" : "title";
        return new ResourceLocation("daswordartonmine", "textures/gui/bg/" + name + ".png");
    }

    public static void tickParticles(int width, int height) {
        // Refills up to PARTICLES. Speed falls between 0.2 and 0.8 pixels per tick, and size is 1,
        // 2 or 3.
        while (particles.size() < PARTICLES)
            particles.add(new float[] { random.nextFloat() * width, random.nextFloat() * height, 0.2f + random.nextFloat() * 0.6f, 1 + random.nextInt(3) });
        for (float[] p : particles) {
            p[1] -= p[2];
            p[0] += (random.nextFloat() - 0.5f) * 0.4f;
            // A mote that rises more than 4 pixels above the top, or drifts sideways off screen,
            // is moved to a random x 4 pixels below the bottom.
            if (p[1] < -4 || p[0] < 0 || p[0] > width) { p[0] = random.nextFloat() * width; p[1] = height + 4; }
        }
    }

    public static void render(GuiGraphics g, int width, int height, ResourceLocation background) {
        // Passing width and height as both the drawn region and the texture size maps the whole
        // texture onto the screen.
        g.m_280411_(background, 0, 0, width, height, 0, 0, width, height, width, height);
        g.m_280509_(0, 0, width, height, 0x66000000);
        for (float[] p : particles) {
            int x = (int) p[0], y = (int) p[1], size = (int) p[3];
            g.m_280509_(x, y, x + size, y + size, 0xAAFFE9AC);
        }
    }

    private SaoBackground() {}
}
