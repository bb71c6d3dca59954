/*
 * Holds a light/dark flag that is read lazily from a properties file and written back on toggle,
 * and derives ARGB colours and small drawing helpers from it. The colour getters call dark() on
 * every use, so every panel, row and button drawn afterwards follows the current mode. The drawing
 * methods build panels, rows and buttons from filled rectangles and width-limited text.
 */
package DA.daswordartonmine.client.gui;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

/** SAO interface palette and drawing helpers; the light/dark choice is kept in
 * config/sao-ui.properties. */
public final class SaoUi {
    public static final int GOLD = 0xFFEBA601;
    private static boolean loaded;
    private static boolean dark;

    private static Path path() {
        return Minecraft.m_91087_().f_91069_.toPath().resolve("config/sao-ui.properties");
    }

    public static boolean dark() {
        // The flag is set before the read, so a missing or unreadable file is tried only once and
        // dark stays false.
        if (!loaded) {
            loaded = true;
            try (InputStream in = Files.newInputStream(path())) { Properties p = new Properties(); p.load(in); dark = Boolean.parseBoolean(p.getProperty("dark", "false")); }
            catch (IOException ignored) {}
        }
        return dark;
    }

    public static void toggle() {
        // Calls dark() instead of reading the field so the stored value is loaded first; otherwise
        // a later first load would overwrite the toggled value.
        dark = !dark();
        try {
            Files.createDirectories(path().getParent());
            Properties p = new Properties(); p.setProperty("dark", Boolean.toString(dark));
            try (OutputStream out = Files.newOutputStream(path())) { p.store(out, "SAO interface"); }
        } catch (IOException e) {
            // On a failed write the in-memory flip is kept; the message is sent only when f_91074_
            // is non-null.
            if (Minecraft.m_91087_().f_91074_ != null) Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237115_("gui.sao.ui.save_failed"), false);
        }
    }

    public static int panel() { return dark() ? 0xC918191D : 0xC9FAFAFA; }
    public static int row() { return dark() ? 0x70404449 : 0x75FFFFFF; }
    public static int text() { return dark() ? 0xFFF3F3F3 : 0xFF33343A; }
    public static int muted() { return dark() ? 0xFFBFC2CA : 0xFF60646C; }
    public static int hover() { return dark() ? 0xB05B4B25 : 0xB0FFE9AC; }
    public static String tr(String key, Object... args) { return I18n.m_118938_("gui.sao.ui." + key, args); }
    /**
     * Bounds are half-open: with x=10 and w=20, mx=10 hits and mx=30 misses, so two touching rows
     * never both report a hit.
     */
    public static boolean hit(double mx, double my, int x, int y, int w, int h) { return mx >= x && mx < x + w && my >= y && my < y + h; }

    public static void text(GuiGraphics g, String value, int x, int y, int max, int color) {
        Font f = Minecraft.m_91087_().f_91062_;
        // max is clamped to zero, so a button narrower than 12 (where w-12 is negative) still
        // passes a non-negative width.
        g.m_280056_(f, f.m_92834_(value, Math.max(0, max)), x, y, color, false);
    }
    public static void panel(GuiGraphics g, int x, int y, int w, int h) {
        // A 2-pixel GOLD strip is drawn over the top edge of the panel fill.
        g.m_280509_(x, y, x + w, y + h, panel()); g.m_280509_(x, y, x + w, y + 2, GOLD);
    }
    public static void row(GuiGraphics g, int x, int y, int w, int h, boolean selected, boolean hovered) {
        g.m_280509_(x, y, x + w, y + h, selected ? GOLD : hovered ? hover() : row());
        // Five 1-pixel columns from x-7 to x-3, with heights 9, 7, 5, 3, 1 around y+h/2, form a
        // gold triangle left of a selected row.
        if (selected) for (int i = 0; i < 5; i++) g.m_280509_(x - 7 + i, y + h / 2 - 4 + i, x - 6 + i, y + h / 2 + 5 - i, GOLD);
    }
    public static void button(GuiGraphics g, String label, int x, int y, int w, boolean hover) {
        // Buttons are always 20 high with a gold bottom line; the label is inset 6 pixels on each
        // side, hence w-12.
        row(g, x, y, w, 20, false, hover); g.m_280509_(x, y + 19, x + w, y + 20, GOLD);
        text(g, label, x + 6, y + 6, w - 12, text());
    }
    private SaoUi() {}
}
