/*
 * Draws a top-down terrain map of the client level around a movable centre, beside a panel for
 * naming, listing, following and removing waypoints kept by SaoWaypoints. The periodic method
 * fills a colour cache keyed by snapped world column, sampling up to 256 map cells per call in
 * round-robin order; the render method only reads that cache and paints a checkerboard for cells
 * not yet sampled. Both use the same cell size, stride and key formula, so a tile finds its colour
 * only while their arithmetic agrees. Dragging pans, scrolling over the map zooms around the
 * cursor, and zooming, recentring or changing dimension clears the cache.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientFloorData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.levelgen.Heightmap;

/** Fullscreen terrain map with a waypoint panel on the right side. */
public class SaoMapScreen extends Screen {
    /**
     * The cache is cleared whole once it grows past MAX_CACHE entries; SAMPLES_PER_TICK bounds the
     * level lookups made per periodic call.
     */
    private static final int MAX_CACHE = 32768, SAMPLES_PER_TICK = 256;
    /**
     * blocksPerPixel is the zoom, world blocks per screen pixel, kept between 0.25 and 16 by the
     * scroll handler.
     */
    private double centerX, centerZ, blocksPerPixel = 1.0D;
    /**
     * sample is a running counter that walks cells in row-major order; it is reduced modulo the
     * cell count where it is used.
     */
    private int mapX, mapY, mapW, mapH, panelX, panelW, scroll, sample;
    private boolean dragging;
    private String dimension = "";
    /**
     * Keys pack the snapped world X into the high 32 bits and the Z into the low 32 bits.
     */
    private final Map<Long, Integer> colors = new LinkedHashMap<>();
    private EditBox name;

    public SaoMapScreen() { super(Component.m_237115_("gui.sao.map.title")); }

    protected void m_7856_() {
        panelW = Math.min(150, this.f_96543_ / 3);
        panelX = this.f_96543_ - panelW - 10;
        // The map takes the width left of the panel and at least 30 pixels of height.
        mapX = 10; mapY = 42; mapW = panelX - mapX - 10; mapH = Math.max(30, this.f_96544_ - 76);
        this.name = new EditBox(this.f_96547_, panelX + 6, 44, panelW - 12, 18, Component.m_237115_("gui.sao.ui.pin_name"));
        this.name.m_94199_(40); this.name.m_94182_(false); this.name.m_257771_(Component.m_237115_("gui.sao.ui.pin_name")); this.m_142416_(name);
        if (this.f_96541_.f_91074_ != null) { centerX = f_96541_.f_91074_.m_20185_(); centerZ = f_96541_.f_91074_.m_20189_(); }
        SaoWaypoints.load();
    }

    private void reset() { colors.clear(); sample = 0; }

    /**
     * Cells grow so the map needs at most about 160 columns and 100 rows, never below 4 pixels: a
     * 900 by 300 map gives max(4, 1059 / 160 = 6, 399 / 100 = 3) = 6.
     */
    private int cellSize() { return Math.max(4, Math.max((mapW + 159) / 160, (mapH + 99) / 100)); }

    public void m_86600_() {
        this.name.m_94120_();
        if (this.f_96541_.f_91073_ == null) return;
        String current = this.f_96541_.f_91073_.m_46472_().m_135782_().toString();
        // Entering another dimension invalidates every cached colour.
        if (!dimension.equals(current)) { dimension = current; reset(); }
        int cell = cellSize(), columns = (mapW + cell - 1) / cell, rows = (mapH + cell - 1) / cell, total = columns * rows;
        // Stride snaps world coordinates so every cell falling into one stride-wide block shares a
        // key; at 2 blocks per pixel with 6-pixel cells, columns are sampled every 12 blocks.
        int stride = Math.max(1, (int)Math.ceil(blocksPerPixel * cell));
        if (total <= 0) return;
        for (int n = 0; n < SAMPLES_PER_TICK; n++) {
            // The modulo lets sample keep counting past total, wrapping back to the first cell and
            // revisiting cells whose columns were not available before.
            int index = sample++ % total;
            int localX = index % columns * cell, localY = index / columns * cell;
            int worldX = (int)Math.floor(centerX + (localX - mapW / 2.0D) * blocksPerPixel);
            int worldZ = (int)Math.floor(centerZ + (localY - mapH / 2.0D) * blocksPerPixel);
            worldX = Math.floorDiv(worldX, stride) * stride;
            worldZ = Math.floorDiv(worldZ, stride) * stride;
            long key = ((long)worldX << 32) ^ ((long)worldZ & 0xffffffffL);
            if (colors.containsKey(key)) continue;
            BlockPos column = new BlockPos(worldX, 0, worldZ);
            // Columns that fail this level check stay uncached, so a later pass tries them again.
            if (!this.f_96541_.f_91073_.m_46805_(column)) continue;
            // The heightmap value is one above the surface, so one is subtracted to read the top
            // block itself.
            int surfaceY = this.f_96541_.f_91073_.m_6924_(Heightmap.Types.MOTION_BLOCKING, worldX, worldZ) - 1;
            BlockPos top = new BlockPos(worldX, surfaceY, worldZ);
            int color = this.f_96541_.f_91073_.m_8055_(top).m_284242_(this.f_96541_.f_91073_, top).f_283871_;
            if (colors.size() > MAX_CACHE) colors.clear();
            // A zero map colour becomes dark grey, and the alpha byte is forced opaque.
            colors.put(key, 0xff000000 | (color == 0 ? 0x40434a : color));
        }
    }

    /**
     * Inverse of the screen-to-world mapping used by the sampler and click handlers: the centre
     * point lands in the middle of the map.
     */
    private int px(double x) { return mapX + mapW / 2 + (int)((x - centerX) / blocksPerPixel); }
    private int py(double z) { return mapY + mapH / 2 + (int)((z - centerZ) / blocksPerPixel); }

    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x33000000); SaoUi.panel(g, 8, 8, f_96543_ - 16, f_96544_ - 16);
        String floor = ClientFloorData.label;
        SaoUi.text(g, this.f_96539_.getString() + (floor.isEmpty() ? "" : " · " + floor), 16, 17, this.f_96543_ - 150, SaoUi.text());
        SaoUi.button(g, SaoUi.tr("theme"), this.f_96543_ - 132, 10, 62, SaoUi.hit(mx, my, f_96543_ - 132, 10, 62, 20));
        SaoUi.button(g, SaoUi.tr("back"), this.f_96543_ - 66, 10, 50, SaoUi.hit(mx, my, f_96543_ - 66, 10, 50, 20));
        g.m_280588_(mapX, mapY, mapX + mapW, mapY + mapH);
        int cell = cellSize(), stride = Math.max(1, (int)Math.ceil(blocksPerPixel * cell));
        // Uses the sampler's exact formulas so keys match; unsampled tiles alternate two greys
        // every 4 pixels of x + y.
        for (int localY = 0; localY < mapH; localY += cell)
            for (int localX = 0; localX < mapW; localX += cell) {
                int worldX = Math.floorDiv((int)Math.floor(centerX + (localX - mapW / 2.0D) * blocksPerPixel), stride) * stride;
                int worldZ = Math.floorDiv((int)Math.floor(centerZ + (localY - mapH / 2.0D) * blocksPerPixel), stride) * stride;
                long key = ((long)worldX << 32) ^ ((long)worldZ & 0xffffffffL);
                g.m_280509_(mapX + localX, mapY + localY, mapX + localX + cell, mapY + localY + cell,
                        colors.getOrDefault(key, ((localX + localY) / 4 % 2 == 0) ? 0xff34383e : 0xff393d44));
            }
        for (SaoWaypoints.Pin pin : SaoWaypoints.all()) {
            int x = px(pin.x()), y = py(pin.z()); g.m_280509_(x - 3, y - 3, x + 4, y + 4, SaoUi.GOLD);
            SaoUi.text(g, pin.name(), x + 7, y - 4, 90, 0xffffffff);
        }
        if (this.f_96541_.f_91074_ != null) { int px = px(f_96541_.f_91074_.m_20185_()), py = py(f_96541_.f_91074_.m_20189_()); g.m_280509_(px - 3, py - 3, px + 4, py + 4, 0xffffffff); g.m_280509_(px - 1, py - 1, px + 2, py + 2, SaoUi.GOLD); }
        g.m_280618_();
        SaoUi.text(g, "N ↑  X " + Math.round(centerX) + " / Z " + Math.round(centerZ), mapX + 4, mapY + 5, mapW - 8, 0xffffffff);

        SaoUi.button(g, SaoUi.tr("recenter"), panelX + 6, 70, panelW - 12, SaoUi.hit(mx, my, panelX + 6, 70, panelW - 12, 20));
        SaoUi.button(g, SaoUi.tr("stop_follow"), panelX + 6, 96, panelW - 12, SaoUi.hit(mx, my, panelX + 6, 96, panelW - 12, 20));
        List<SaoWaypoints.Pin> pins = SaoWaypoints.all();
        // Rows are 28 pixels apart starting at y 124; the click handler recomputes this count with
        // the same formula, so both must change together.
        int visible = Math.max(0, (this.f_96544_ - 156) / 28);
        // Scroll is bounded above only here, because the wheel handler clamps it just at zero.
        scroll = Math.max(0, Math.min(scroll, Math.max(0, pins.size() - visible)));
        for (int i = scroll; i < Math.min(pins.size(), scroll + visible); i++) {
            SaoWaypoints.Pin pin = pins.get(i); int y = 124 + (i - scroll) * 28; boolean active = pin.equals(SaoWaypoints.active());
            SaoUi.row(g, panelX + 6, y, panelW - 12, 25, active, SaoUi.hit(mx, my, panelX + 6, y, panelW - 12, 25));
            SaoUi.text(g, pin.name(), panelX + 10, y + 3, panelW - 20, active ? 0xff222222 : SaoUi.text());
            SaoUi.text(g, pin.x() + ", " + pin.z(), panelX + 10, y + 14, panelW - 20, active ? 0xff444444 : SaoUi.muted());
        }
        SaoUi.text(g, SaoUi.tr("map_hint"), 14, f_96544_ - 24, f_96543_ - 28, SaoUi.muted());
        g.m_280509_(panelX + 4, 40, panelX + panelW - 4, 64, SaoUi.row());
        this.name.m_94202_(SaoUi.text());
        super.m_88315_(g, mx, my, pt);
    }

    public boolean m_6375_(double x, double y, int button) {
        if (button == 0 && SaoUi.hit(x, y, f_96543_ - 132, 10, 62, 20)) { SaoUi.toggle(); return true; }
        if (button == 0 && SaoUi.hit(x, y, f_96543_ - 66, 10, 50, 20)) { this.m_7379_(); return true; }
        if (button == 0 && SaoUi.hit(x, y, panelX + 6, 70, panelW - 12, 20) && this.f_96541_.f_91074_ != null) {
            centerX = f_96541_.f_91074_.m_20185_(); centerZ = f_96541_.f_91074_.m_20189_(); reset(); return true;
        }
        if (button == 0 && SaoUi.hit(x, y, panelX + 6, 96, panelW - 12, 20)) { SaoWaypoints.follow(-1); return true; }
        if (SaoUi.hit(x, y, mapX, mapY, mapW, mapH)) {
            this.name.m_93692_(false);
            if (button == 1) {
                // Right-clicking the map adds a pin at the world position under the cursor, named
                // from the text box, and then empties the box.
                SaoWaypoints.add(this.name.m_94155_(), (int)Math.floor(centerX + (x - mapX - mapW / 2.0D) * blocksPerPixel),
                        (int)Math.floor(centerZ + (y - mapY - mapH / 2.0D) * blocksPerPixel));
                this.name.m_94144_(""); return true;
            }
            if (button == 0) { dragging = true; return true; }
        }
        int visible = Math.max(0, (this.f_96544_ - 156) / 28);
        for (int i = scroll; i < Math.min(SaoWaypoints.all().size(), scroll + visible); i++) {
            int rowY = 124 + (i - scroll) * 28;
            if (SaoUi.hit(x, y, panelX + 6, rowY, panelW - 12, 25)) {
                // i is the absolute list index, so removing or following addresses the pin shown
                // in that row.
                if (button == 1) SaoWaypoints.remove(i); else if (button == 0) SaoWaypoints.follow(i);
                return true;
            }
        }
        return super.m_6375_(x, y, button);
    }

    public boolean m_7979_(double x, double y, int button, double dx, double dy) {
        // Panning moves the centre against the mouse movement, scaled by zoom; only the sample
        // counter restarts, since keys are world positions and cached colours stay valid.
        if (button == 0 && dragging) { centerX -= dx * blocksPerPixel; centerZ -= dy * blocksPerPixel; sample = 0; return true; }
        return super.m_7979_(x, y, button, dx, dy);
    }

    public boolean m_6348_(double x, double y, int button) { dragging = false; return super.m_6348_(x, y, button); }

    public boolean m_6050_(double x, double y, double delta) {
        if (SaoUi.hit(x, y, mapX, mapY, mapW, mapH)) {
            double worldX = centerX + (x - mapX - mapW / 2.0D) * blocksPerPixel;
            double worldZ = centerZ + (y - mapY - mapH / 2.0D) * blocksPerPixel;
            // Each wheel step scales zoom by 1.25 to the power of minus delta, so one step in at
            // 1.0 gives 0.8; the centre is then shifted so the world point under the cursor stays
            // put.
            blocksPerPixel = Math.max(0.25D, Math.min(16.0D, blocksPerPixel * Math.pow(1.25D, -delta)));
            centerX = worldX - (x - mapX - mapW / 2.0D) * blocksPerPixel;
            centerZ = worldZ - (y - mapY - mapH / 2.0D) * blocksPerPixel;
            // A new zoom changes stride and with it every key, which is why the cache is cleared.
            reset(); return true;
        }
        // Outside the map the wheel moves the pin list one row against the wheel direction.
        scroll = Math.max(0, scroll - (int)Math.signum(delta)); return true;
    }

    public boolean m_7043_() { return false; }
    /**
     * Closing opens a SaoMenuScreen built with 3 instead of leaving the GUI.
     */
    public void m_7379_() { this.f_96541_.m_91152_(new SaoMenuScreen(3)); }
}
