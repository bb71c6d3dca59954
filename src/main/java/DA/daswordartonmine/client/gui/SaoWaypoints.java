/*
 * Keeps named x/z pins and an active index, stored in one properties file per scope, and draws a
 * HUD line toward the active pin. Every public method calls load() first, and load() rebuilds the
 * list only when the scope key (world identifier plus dimension) changes, so the list is swapped
 * when the world or dimension changes. Mutators change the list or index and then call save(),
 * which writes through a temporary file. hud() reads active() and turns the pin's offset into a
 * distance and a direction word.
 */
package DA.daswordartonmine.client.gui;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.level.storage.LevelResource;

/** Persistent map pins. Up to 128 pins are scoped by save and dimension. */
public final class SaoWaypoints {
    public record Pin(String name, int x, int z) {}
    private static final List<Pin> pins = new ArrayList<>();
    private static String scope = "";
    /**
     * -1 means no pin is followed; otherwise it stays below pins.size().
     */
    private static int active = -1;
    private static Path file;

    public static void load() {
        var mc = Minecraft.m_91087_();
        // Leaves scope and pins unchanged when f_91073_ is null.
        if (mc.f_91073_ == null) return;
        String world = mc.m_91092_() != null
                ? mc.m_91092_().m_129843_(LevelResource.f_78182_).toAbsolutePath().normalize().toString()
                : mc.m_91089_() != null ? mc.m_91089_().f_105363_ : "unknown";
        String key = world + "|" + mc.f_91073_.m_46472_().m_135782_();
        if (key.equals(scope)) return;
        // State is reset before the read, so a missing file leaves an empty list for the new
        // scope.
        scope = key; pins.clear(); active = -1;
        // A name-based UUID of the key gives a fixed-format file name, and the same key always
        // maps to the same file.
        file = mc.f_91069_.toPath().resolve("config/sao-waypoints/" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + ".properties");
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            p.load(in);
            // Count is clamped to 0..128; a non-numeric count throws into the outer catch and
            // leaves the list empty.
            int count = Math.min(128, Math.max(0, Integer.parseInt(p.getProperty("count", "0"))));
            // A pin with a missing or non-numeric coordinate is skipped and later pins shift down:
            // with count 3 and entry 1 bad, entries 0 and 2 become indexes 0 and 1.
            for (int i = 0; i < count; i++) try {
                pins.add(new Pin(p.getProperty(i + ".name", "Pin"), Integer.parseInt(p.getProperty(i + ".x")), Integer.parseInt(p.getProperty(i + ".z"))));
            } catch (RuntimeException ignored) {}
            active = Integer.parseInt(p.getProperty("active", "-1"));
            // Re-checked because skipped pins can leave the stored index past the end.
            if (active >= pins.size() || active < 0) active = -1;
        } catch (Exception ignored) {}
    }

    private static void save() {
        if (file == null) return;
        try {
            Files.createDirectories(file.getParent());
            Properties p = new Properties();
            p.setProperty("count", "" + pins.size());
            p.setProperty("active", "" + active);
            for (int i = 0; i < pins.size(); i++) {
                var pin = pins.get(i);
                p.setProperty(i + ".name", pin.name()); p.setProperty(i + ".x", "" + pin.x()); p.setProperty(i + ".z", "" + pin.z());
            }
            // The write goes to a .tmp sibling and is then moved over the file, so a failed write
            // leaves the previous file intact.
            var tmp = file.resolveSibling(file.getFileName() + ".tmp");
            try (OutputStream out = Files.newOutputStream(tmp)) { p.store(out, "SAO map markers"); }
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            if (Minecraft.m_91087_().f_91074_ != null) Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237115_("gui.sao.ui.save_failed"), false);
        }
    }

    /**
     * The view is of the live list, so later changes show through it.
     */
    public static List<Pin> all() { load(); return Collections.unmodifiableList(pins); }
    public static Pin active() { load(); return active >= 0 && active < pins.size() ? pins.get(active) : null; }
    public static void add(String name, int x, int z) {
        load(); if (pins.size() >= 128) return;
        // A blank name becomes "Pin N" with N the new size; other names are cut to 40 characters.
        // The new pin becomes active.
        pins.add(new Pin(name.isBlank() ? "Pin " + (pins.size() + 1) : name.substring(0, Math.min(40, name.length())), x, z));
        active = pins.size() - 1; save();
    }
    public static void follow(int index) { load(); active = index >= 0 && index < pins.size() ? index : -1; save(); }
    public static void remove(int index) {
        load(); if (index < 0 || index >= pins.size()) return; pins.remove(index);
        // Removing below the active pin shifts it: with active 3 and index 1 removed, active
        // becomes 2 and still names the same pin.
        if (active == index) active = -1; else if (active > index) active--; save();
    }

    public static void hud(GuiGraphics g, int width, int height) {
        var mc = Minecraft.m_91087_();
        // Nothing is drawn when f_91074_ is null, f_91080_ is set, or f_92062_ is true.
        if (mc.f_91074_ == null || mc.f_91080_ != null || mc.f_91066_.f_92062_) return;
        var pin = active(); if (pin == null) return;
        double dx = pin.x() - mc.f_91074_.m_20185_(), dz = pin.z() - mc.f_91074_.m_20189_();
        double distance = Math.hypot(dx, dz);
        // With this angle a pin straight toward +z gives 0 and one toward -x gives 90 degrees.
        double desired = Math.toDegrees(Math.atan2(-dx, dz));
        float delta = Mth.m_14177_((float) (desired - mc.f_91074_.m_146908_()));
        // Arrival under 4 blocks takes precedence; then within 15 degrees reads as ahead, beyond
        // 150 as behind, and the sign of delta picks right or left.
        String direction = distance < 4 ? SaoUi.tr("arrived") : Math.abs(delta) < 15 ? SaoUi.tr("ahead") : Math.abs(delta) > 150 ? SaoUi.tr("behind") : delta > 0 ? SaoUi.tr("right") : SaoUi.tr("left");
        String line = pin.name() + " • " + Math.round(distance) + " m • " + direction;
        // The width is the text width plus 24, capped at width-20, centred horizontally and placed
        // 80 pixels above the bottom.
        int w = Math.min(width - 20, mc.f_91062_.m_92895_(line) + 24), x = (width - w) / 2, y = height - 80;
        SaoUi.panel(g, x, y, w, 24); SaoUi.text(g, line, x + 10, y + 8, w - 20, SaoUi.text());
    }

    private SaoWaypoints() {}
}
