/*
 * Renders a skill-tree screen as one fixed 860x420 board, scaled and centred in the window, with a
 * category list on the left, a paged grid of skill cards in the middle, and a details panel with a
 * bind button on the right. Skills come from SwordSkillManager.SKILLS, are filtered into the
 * visible list by category, and are shown as unlocked when ClientSaoData.level reaches the level
 * required for their permission. Each render pass maps the mouse into board units and records
 * which category or card is hovered and where the bind button sits. The click handler relies on
 * that recorded state, so clicks act on whatever the most recent frame drew.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

/**
 * Three extra keys, K, Escape and m_7379_, open the bind screen or go back to the parent screen
 * that was passed in.
 */
public class SaoSkillTreeScreen extends Screen {
    private static final int GOLD = 0xffeba601;
    private static final int CYAN = 0xff4cc7f5;
    /**
     * These colours are only defaults: every render pass overwrites them from SaoUi, so they
     * matter only before the first frame.
     */
    private int textColor = 0xff3f3f3f;
    private int mutedColor = 0xff6f6f6f;
    private int panelColor = 0xeafbfbfb;
    private int detailsPanelColor = 0xfff0f0f0;
    private int nodeColor = 0xffe8e8e8;
    private int nodeHoverColor = 0xfffff4d8;
    private int lockedColor = 0xffd8d8d8;
    private static final int RED = 0xffff6565;
    private static final int GREEN = 0xff65e58c;
    private final Screen parent;
    /**
     * The declaration order matters, because hoveredCategory stores an index into values() and the
     * click handler reads that index back. Each label is a translation key, not display text.
     */
    private enum Category {
        ALL("gui.sao.skilltree.ui_0"), SWORD("gui.sao.skilltree.ui_1"), DEFENSE("gui.sao.skilltree.ui_2"),
        SUPPORT("gui.sao.skilltree.ui_3"), DUAL("gui.sao.skilltree.ui_4");
        final String label;
        Category(String label) { this.label = label; }
    }

    private Category category = Category.ALL;
    /**
     * This is a skill id, not an index. rebuildVisible replaces it with the first visible skill
     * when the current category does not contain it.
     */
    private String selectedId = "slant";
    /**
     * Both hover indices stay at -1 unless the last render put the mouse over a card or a category
     * row. The click handler reads them directly.
     */
    private int hoveredNode = -1;
    private int hoveredCategory = -1;
    private int scroll = 0;
    /**
     * Scroll is counted in rows of cards, not pixels. maxScroll is recomputed on every
     * drawSkillNodes call from the grid size.
     */
    private int maxScroll = 0;
    private int boardX;
    private int boardY;
    private int boardW;
    private int boardH;
    /**
     * viewScale, viewX and viewY map board units to screen pixels as screen = view + board *
     * viewScale.
     */
    private float viewScale = 1.0f;
    private float viewX;
    private float viewY;
    /**
     * The bind button bounds are in board units. drawDetails stores them so the click handler can
     * hit-test them after converting the mouse.
     */
    private int bindX;
    private int bindY;
    private int bindW;
    private int bindH;

    /**
     * The scale is the smaller of the two fits that leave 12 units of margin on each side, capped
     * at 0.80 and floored at 0.01. Example with f_96543_=1000 and f_96544_=500: 976/860≈1.135 and
     * 476/420≈1.133, so the cap gives 0.80. Then viewX=(1000-688)/2=156 and viewY=(500-336)/2=82.
     */
    private void updateLayout() {
        boardW = 860;
        boardH = 420;
        viewScale = Math.max(0.01f, Math.min(0.80f, Math.min((this.f_96543_ - 24f) / boardW, (this.f_96544_ - 24f) / boardH)));
        viewX = (this.f_96543_ - boardW * viewScale) / 2f;
        viewY = (this.f_96544_ - boardH * viewScale) / 2f;
        boardX = 0;
        boardY = 0;
    }

    /**
     * This list is rebuilt from SKILLS on every category change. Hover indices and grid positions
     * refer to positions in it.
     */
    private final List<SwordSkillManager.SkillDef> visible = new ArrayList<>();

    public SaoSkillTreeScreen(Screen parent) {
        super(Component.m_237115_("gui.sao.skilltree.title"));
        this.parent = parent;
    }

    /**
     * All textures resolve under the daswordartonmine namespace, in textures/gui/.
     */
    private static ResourceLocation tex(String path) { return new ResourceLocation("daswordartonmine", "textures/gui/" + path); }

    /**
     * Several skill ids share one icon, and any unlisted id falls back to the straight-sword icon.
     * The active flag switches to the "_on" variant of that texture.
     */
    private static ResourceLocation icon(String id, boolean active) {
        String base = switch (id) {
            case "starburst_stream", "the_eclipse", "double_circular" -> "skills/dual_blades";
            case "parrying", "spinning_shield" -> "skills/parrying";
            case "battle_healing" -> "skills/battle_healing";
            case "blade_throwing" -> "skills/blade_throwing";
            case "searching" -> "skills/searching";
            case "tracking" -> "skills/tracking";
            default -> "skills/one-handed_straight_sword";
        };
        return tex(base + (active ? "_on.png" : ".png"));
    }

    @Override
    protected void m_7856_() {
        ClientSaoSounds.playOpen();
        // The visible list must exist before the first render, because the grid and the hover
        // indices depend on it.
        rebuildVisible();
        updateLayout();
    }

    private void rebuildVisible() {
        visible.clear();
        for (SwordSkillManager.SkillDef s : SwordSkillManager.SKILLS.values()) {
            if (category != Category.ALL && categoryOf(s) != category) continue;
            visible.add(s);
        }
        // This clamp uses the skill count as a loose upper bound. drawSkillNodes clamps again
        // against the real row count once the column count is known.
        scroll = Math.max(0, Math.min(scroll, Math.max(0, visible.size() - 1)));
        // If the new category has no skills, the old selection is kept, so the details panel can
        // still show a skill that is not in the grid.
        if (visible.stream().noneMatch(s -> s.id().equals(selectedId)) && !visible.isEmpty()) selectedId = visible.get(0).id();
    }

    /**
     * The checks run in order and the first match wins. For example, a BUFF-type skill with
     * permission sao.skill.dual lands in DUAL, not SUPPORT, and parrying is DEFENSE whatever its
     * type.
     */
    private static Category categoryOf(SwordSkillManager.SkillDef s) {
        if (s.permission().equals("sao.skill.dual") || s.permission().equals("sao.skill.legendary") || s.id().equals("double_circular")) return Category.DUAL;
        if (s.id().equals("parrying") || s.id().equals("spinning_shield")) return Category.DEFENSE;
        if (s.type() == SwordSkillManager.SkillType.BUFF) return Category.SUPPORT;
        return Category.SWORD;
    }

    /**
     * A skill counts as unlocked when the client's level is at least the required level, so
     * equality unlocks it.
     */
    private static boolean unlocked(SwordSkillManager.SkillDef s) { return ClientSaoData.level >= SwordSkillManager.getRequiredLevel(s.permission()); }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        textColor = SaoUi.text();
        mutedColor = SaoUi.muted();
        panelColor = SaoUi.panel();
        detailsPanelColor = SaoUi.row();
        nodeColor = SaoUi.row();
        nodeHoverColor = SaoUi.hover();
        lockedColor = SaoUi.row();
        // This darkening rectangle is drawn in screen units, before the board transform is
        // applied.
        gfx.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x22000000);
        // Layout is recomputed every frame so the board follows window resizes without any
        // separate resize handling.
        updateLayout();
        // map screen mouse coordinates into the scaled board space
        mouseX = (int)((mouseX - viewX) / viewScale);
        mouseY = (int)((mouseY - viewY) / viewScale);
        // The view offset and scale from updateLayout are applied here, and m_85849_ removes them
        // after the panels are drawn. This matches the inverse mouse mapping above, so all panel
        // code works in board units.
        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_252880_(viewX, viewY, 0);
        gfx.m_280168_().m_85841_(viewScale, viewScale, 1f);

        // The three columns fill the board exactly: 132 + 496 + 232 = 860. The centre width works
        // out to 496.
        int leftW = 132;
        int rightW = 232;
        int centerX = boardX + leftW;
        int centerW = boardW - leftW - rightW;
        int rightX = centerX + centerW;

        gfx.m_280509_(boardX, boardY, boardX + boardW, boardY + boardH, panelColor);
        gfx.m_280509_(boardX, boardY, boardX + boardW, boardY + 2, GOLD);
        gfx.m_280509_(boardX + leftW - 1, boardY, boardX + leftW, boardY + boardH, 0x22000000);
        gfx.m_280509_(rightX, boardY, rightX + 1, boardY + boardH, 0x22000000);

        drawHeader(gfx, centerX, centerW, mouseX, mouseY);
        drawCategories(gfx, boardX, boardY, leftW, mouseX, mouseY);
        // The grid starts 58 units down to leave room for the header. It is 72 units shorter than
        // the board so the page counter fits at its bottom.
        drawSkillNodes(gfx, centerX, boardY + 58, centerW, boardH - 72, mouseX, mouseY);
        drawDetails(gfx, rightX + 1, boardY, rightW - 1, boardH, mouseX, mouseY);
        gfx.m_280168_().m_85849_();
        // The mouse is converted back to screen units for the superclass, which draws outside the
        // board transform. Integer truncation can shift it by up to one pixel.
        super.m_88315_(gfx, (int)(mouseX * viewScale + viewX), (int)(mouseY * viewScale + viewY), partialTick);
    }

    /**
     * The four faint lines use screen-centre offsets in screen units, not board units.
     */
    private void drawAmbientLines(GuiGraphics gfx) {
        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;
        gfx.m_280509_(cx - 260, cy - 190, cx + 260, cy - 189, 0x224ac6ee);
        gfx.m_280509_(cx - 330, cy + 190, cx + 330, cy + 191, 0x22eba601);
        gfx.m_280509_(cx - 360, cy - 120, cx - 359, cy + 120, 0x164ac6ee);
        gfx.m_280509_(cx + 360, cy - 120, cx + 361, cy + 120, 0x16eba601);
    }

    private void drawHeader(GuiGraphics gfx, int x, int w, int mouseX, int mouseY) {
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.skilltree.ui_5"), x + 16, boardY + 12, textColor, false);
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.skilltree.ui_6"), x + 16, boardY + 27, CYAN, false);
        String level = "LV. " + ClientSaoData.level;
        gfx.m_280056_(this.f_96547_, level, x + w - this.f_96547_.m_92895_(level) - 16, boardY + 12, GOLD, false);
        // With the 496-unit centre column, w/3 is 165, so the bar is capped at 150. The filled
        // part is barW multiplied by ClientSaoData.getXpProgress(), truncated to an int.
        int barW = Math.min(150, w / 3);
        int barX = x + w - barW - 16;
        int barY = boardY + 30;
        gfx.m_280509_(barX, barY, barX + barW, barY + 3, 0xff343440);
        gfx.m_280509_(barX, barY, barX + (int)(barW * ClientSaoData.getXpProgress()), barY + 3, CYAN);
    }

    private void drawCategories(GuiGraphics gfx, int x, int y, int w, int mouseX, int mouseY) {
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.skilltree.ui_7"), x + 14, y + 15, GOLD, false);
        // The hover index is reset before the loop, so it stays -1 when no row is under the mouse.
        hoveredCategory = -1;
        int cy = y + 48;
        Category[] cats = Category.values();
        for (int i = 0; i < cats.length; i++) {
            Category c = cats[i];
            boolean active = c == category;
            // Rows are 28 units tall and start 34 units apart from y+48, which leaves 6-unit gaps
            // that count as no hover. Both edges are inclusive.
            boolean hover = mouseX >= x + 8 && mouseX <= x + w - 8 && mouseY >= cy && mouseY <= cy + 28;
            if (hover) hoveredCategory = i;
            gfx.m_280509_(x + 8, cy, x + w - 8, cy + 28, active ? SaoUi.hover() : (hover ? SaoUi.hover() : SaoUi.row()));
            if (active) gfx.m_280509_(x + 8, cy, x + 11, cy + 28, GOLD);
            gfx.m_280056_(this.f_96547_, I18n.m_118938_(c.label), x + 17, cy + 10, active ? textColor : mutedColor, false);
            cy += 34;
        }
        // The player info block is anchored 66 units above the board bottom, independent of how
        // many categories are drawn.
        int infoY = y + boardH - 66;
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.skilltree.ui_8"), x + 14, infoY, 0xff6c6c7a, false);
        gfx.m_280056_(this.f_96547_, fit(ClientSaoData.title, w - 28), x + 14, infoY + 13, textColor, false);
        gfx.m_280056_(this.f_96547_, "STR " + ClientSaoData.strength + "  AGI " + ClientSaoData.agility, x + 14, infoY + 29, mutedColor, false);
        gfx.m_280056_(this.f_96547_, "VIT " + ClientSaoData.vitality + "  INT " + ClientSaoData.intelligence, x + 14, infoY + 41, mutedColor, false);
    }

    /**
     * Cards are laid out row-major, with columns first. The scroll value hides whole rows above
     * the window, and rows past rowsVisible are skipped.
     */
    private void drawSkillNodes(GuiGraphics gfx, int x, int y, int w, int h, int mouseX, int mouseY) {
        hoveredNode = -1;
        // Three columns are used when w is at least 420, which the 496-unit centre meets. Then
        // nodeW=(496-24-24)/3=149.
        int cols = w >= 420 ? 3 : 2;
        int gapX = 12;
        int gapY = 14;
        int nodeW = (w - 24 - gapX * (cols - 1)) / cols;
        int nodeH = 72;
        // Each row takes 72+14=86 units, so a 348-unit grid gives (348-10)/86=3 visible rows. For
        // example, 10 skills make 4 total rows, so maxScroll=1 and there are two pages.
        int rowsVisible = Math.max(1, (h - 10) / (nodeH + gapY));
        int totalRows = (visible.size() + cols - 1) / cols;
        maxScroll = Math.max(0, totalRows - rowsVisible);
        scroll = Math.max(0, Math.min(scroll, maxScroll));

        for (int i = 0; i < visible.size(); i++) {
            int rawRow = i / cols;
            int row = rawRow - scroll;
            int col = i % cols;
            if (row < 0 || row >= rowsVisible) continue;
            int nx = x + 12 + col * (nodeW + gapX);
            int ny = y + row * (nodeH + gapY);
            // A horizontal connector links a card to its right neighbour only when that neighbour
            // exists in the same row.
            if (col < cols - 1 && i + 1 < visible.size() && (i + 1) / cols == rawRow) {
                gfx.m_280509_(nx + nodeW, ny + nodeH / 2, nx + nodeW + gapX, ny + nodeH / 2 + 1, 0x665ad8ff);
            }
            // A vertical connector is drawn only when a card sits below and that row is still on
            // screen, so lines never point into hidden rows.
            if (i + cols < visible.size() && row + 1 < rowsVisible) gfx.m_280509_(nx + nodeW / 2, ny + nodeH, nx + nodeW / 2 + 1, ny + nodeH + gapY, 0x44eba601);
        }

        // Connectors are drawn in the loop above, before any card. This keeps the card backgrounds
        // painted over the line ends.
        for (int i = 0; i < visible.size(); i++) {
            int row = (i / cols) - scroll;
            int col = i % cols;
            if (row < 0 || row >= rowsVisible) continue;
            SwordSkillManager.SkillDef skill = visible.get(i);
            int nx = x + 12 + col * (nodeW + gapX);
            int ny = y + row * (nodeH + gapY);
            boolean isUnlocked = unlocked(skill);
            boolean selected = skill.id().equals(selectedId);
            boolean hover = mouseX >= nx && mouseX <= nx + nodeW && mouseY >= ny && mouseY <= ny + nodeH;
            if (hover) hoveredNode = i;
            // Locked cards ignore hover for the background, though they can still be hovered and
            // selected.
            int bg = !isUnlocked ? lockedColor : (hover ? nodeHoverColor : nodeColor);
            gfx.m_280509_(nx, ny, nx + nodeW, ny + nodeH, bg);
            int edge = selected ? GOLD : (isUnlocked ? 0xff3b5261 : 0xff34343d);
            gfx.m_280509_(nx, ny, nx + nodeW, ny + 2, edge);
            if (selected) gfx.m_280509_(nx, ny, nx + 3, ny + nodeH, CYAN);

            // The active icon variant appears only on unlocked cards that are hovered or selected.
            ResourceLocation icon = icon(skill.id(), isUnlocked && (hover || selected));
            // The shader colour is global render state. It is set back to opaque right after the
            // icon so later text and fills are not faded.
            RenderSystem.setShaderColor(1f, 1f, 1f, isUnlocked ? 1f : 0.35f);
            // The values 2000 are passed as both the source region and the texture size, and the
            // destination is a 42-unit square.
            gfx.m_280411_(icon, nx + 7, ny + 13, 42, 42, 0f, 0f, 2000, 2000, 2000, 2000);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

            // The name box leaves 58 units for the 7-unit icon inset, the 42-unit icon and the
            // padding.
            String name = fit(skill.name(), nodeW - 58);
            gfx.m_280056_(this.f_96547_, name, nx + 55, ny + 12, isUnlocked ? textColor : mutedColor, false);
            String type = I18n.m_118938_(categoryOf(skill).label);
            gfx.m_280056_(this.f_96547_, fit(type, nodeW - 58), nx + 55, ny + 28, isUnlocked ? CYAN : mutedColor, false);
            int req = SwordSkillManager.getRequiredLevel(skill.permission());
            String reqText = isUnlocked ? I18n.m_118938_("gui.sao.skilltree.ui_9") : ("LV. " + req);
            gfx.m_280056_(this.f_96547_, reqText, nx + 55, ny + 47, isUnlocked ? GREEN : RED, false);
        }

        // The page counter appears only when scrolling is possible. It shows scroll+1 out of
        // maxScroll+1, for example "2 / 2".
        if (maxScroll > 0) {
            String page = (scroll + 1) + " / " + (maxScroll + 1);
            gfx.m_280056_(this.f_96547_, page, x + w - this.f_96547_.m_92895_(page) - 12, y + h - 9, mutedColor, false);
        }
    }

    /**
     * The selected skill is looked up in the full SKILLS map, not the visible list. If the id is
     * missing, only the background is drawn and the bind button bounds are left as they were.
     */
    private void drawDetails(GuiGraphics gfx, int x, int y, int w, int h, int mouseX, int mouseY) {
        gfx.m_280509_(x, y, x + w, y + h, detailsPanelColor);
        SwordSkillManager.SkillDef s = SwordSkillManager.SKILLS.get(selectedId);
        if (s == null) return;
        boolean available = unlocked(s);
        ResourceLocation ico = icon(s.id(), available);
        RenderSystem.setShaderColor(1f, 1f, 1f, available ? 1f : 0.38f);
        gfx.m_280411_(ico, x + (w - 62) / 2, y + 24, 62, 62, 0f, 0f, 2000, 2000, 2000, 2000);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        // The name is upper-cased before fitting, so truncation measures the upper-case width.
        String name = fit(s.name().toUpperCase(), w - 22);
        gfx.m_280056_(this.f_96547_, name, x + (w - this.f_96547_.m_92895_(name)) / 2, y + 96, available ? GOLD : mutedColor, false);
        // The locked message passes the required level as a format argument to the translation.
        String state = available ? I18n.m_118938_("gui.sao.skilltree.ui_10") : I18n.m_118938_("gui.sao.skilltree.locked_level", SwordSkillManager.getRequiredLevel(s.permission()));
        gfx.m_280056_(this.f_96547_, state, x + (w - this.f_96547_.m_92895_(state)) / 2, y + 112, available ? GREEN : RED, false);

        int sy = y + 145;
        drawStat(gfx, x + 15, sy, w - 30, I18n.m_118938_("gui.sao.skilltree.ui_11"), prettyType(s)); sy += 22;
        // A damage or range of zero or below shows a translated placeholder instead of a number.
        drawStat(gfx, x + 15, sy, w - 30, I18n.m_118938_("gui.sao.skilltree.ui_12"), s.dmg() <= 0 ? I18n.m_118938_("gui.sao.skilltree.ui_13") : trimFloat(s.dmg())); sy += 22;
        drawStat(gfx, x + 15, sy, w - 30, I18n.m_118938_("gui.sao.skilltree.ui_14"), s.range() <= 0 ? I18n.m_118938_("gui.sao.skilltree.ui_15") : trimFloat(s.range())); sy += 22;
        drawStat(gfx, x + 15, sy, w - 30, I18n.m_118938_("gui.sao.skilltree.ui_16"), formatCooldown(s.cooldownTicks())); sy += 22;
        // The combo value shows "-" when it is zero or below. This row is followed by a larger
        // 30-unit gap before the description.
        drawStat(gfx, x + 15, sy, w - 30, I18n.m_118938_("gui.sao.skilltree.ui_17"), s.combo() <= 0 ? "-" : String.valueOf(s.combo())); sy += 30;
        String[] lines = description(s);
        gfx.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.skilltree.ui_18"), x + 15, sy, CYAN, false); sy += 14;
        for (String line : lines) { gfx.m_280056_(this.f_96547_, fit(line, w - 30), x + 15, sy, mutedColor, false); sy += 12; }

        // The bind button sits 42 units above the panel bottom, so a long description can run into
        // it.
        bindW = w - 30;
        bindH = 25;
        bindX = x + 15;
        bindY = y + h - 42;
        boolean hover = mouseX >= bindX && mouseX <= bindX + bindW && mouseY >= bindY && mouseY <= bindY + bindH;
        gfx.m_280509_(bindX, bindY, bindX + bindW, bindY + bindH, hover ? GOLD : 0xff3a3428);
        String label = I18n.m_118938_("gui.sao.skilltree.ui_19");
        gfx.m_280056_(this.f_96547_, label, bindX + (bindW - this.f_96547_.m_92895_(label)) / 2, bindY + 9, hover ? 0xff171717 : GOLD, false);
    }

    /**
     * The label is left-aligned and the value is right-aligned to x+w by measuring its width. A
     * 1-unit divider line sits under both.
     */
    private void drawStat(GuiGraphics gfx, int x, int y, int w, String label, String value) {
        gfx.m_280509_(x, y + 14, x + w, y + 15, 0x333d3d49);
        gfx.m_280056_(this.f_96547_, label, x, y + 3, 0xff777786, false);
        gfx.m_280056_(this.f_96547_, value, x + w - this.f_96547_.m_92895_(value), y + 3, textColor, false);
    }

    /**
     * The switch covers every SkillType constant listed here, each mapped to its own translation
     * key.
     */
    private static String prettyType(SwordSkillManager.SkillDef s) {
        return switch (s.type()) {
            case SLASH -> I18n.m_118938_("gui.sao.skilltree.ui_20");
            case DASH -> I18n.m_118938_("gui.sao.skilltree.ui_21");
            case MULTI_HIT -> I18n.m_118938_("gui.sao.skilltree.ui_22");
            case AOE -> I18n.m_118938_("gui.sao.skilltree.ui_23");
            case BUFF -> I18n.m_118938_("gui.sao.skilltree.ui_24");
            case CHARGE -> I18n.m_118938_("gui.sao.skilltree.ui_25");
            case RANGED -> I18n.m_118938_("gui.sao.skilltree.ui_26");
        };
    }

    /**
     * Every skill gets exactly two description lines, and ids without their own keys share the
     * default pair.
     */
    private static String[] description(SwordSkillManager.SkillDef s) {
        return switch (s.id()) {
            case "starburst_stream" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_0"), I18n.m_118938_("gui.sao.skilltree.desc_1")};
            case "the_eclipse" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_2"), I18n.m_118938_("gui.sao.skilltree.desc_3")};
            case "pulse_wave" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_4"), I18n.m_118938_("gui.sao.skilltree.desc_5")};
            case "second_wind" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_6"), I18n.m_118938_("gui.sao.skilltree.desc_7")};
            case "iron_will" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_8"), I18n.m_118938_("gui.sao.skilltree.desc_9")};
            case "wind_step" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_10"), I18n.m_118938_("gui.sao.skilltree.desc_11")};
            case "battle_healing" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_12"), I18n.m_118938_("gui.sao.skilltree.desc_13")};
            case "parrying" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_14"), I18n.m_118938_("gui.sao.skilltree.desc_15")};
            case "spinning_shield" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_16"), I18n.m_118938_("gui.sao.skilltree.desc_17")};
            case "searching" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_18"), I18n.m_118938_("gui.sao.skilltree.desc_19")};
            case "tracking" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_20"), I18n.m_118938_("gui.sao.skilltree.desc_21")};
            case "blade_throwing" -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_22"), I18n.m_118938_("gui.sao.skilltree.desc_23")};
            default -> new String[]{I18n.m_118938_("gui.sao.skilltree.desc_24"), I18n.m_118938_("gui.sao.skilltree.desc_25")};
        };
    }

    /**
     * Values within 0.001 of a whole number print without decimals. For example, 2.0 gives "2" and
     * 1.5 gives "1.5", and the format uses Locale.ROOT so the decimal mark does not depend on the
     * user's locale.
     */
    private static String trimFloat(float value) {
        if (Math.abs(value - Math.round(value)) < 0.001f) return Integer.toString(Math.round(value));
        return String.format(Locale.ROOT, "%.1f", value);
    }

    /**
     * Ticks are divided by 20 to get seconds. For example, 40 gives "2s" and 30 gives "1.5s".
     */
    private static String formatCooldown(int ticks) {
        float sec = ticks / 20.0f;
        return trimFloat(sec) + "s";
    }

    /**
     * Characters are dropped from the end until the text plus "..." fits. If maxWidth is narrower
     * than the dots themselves, target becomes 0 and the result is just "...".
     */
    private String fit(String text, int maxWidth) {
        if (this.f_96547_.m_92895_(text) <= maxWidth) return text;
        String dots = "...";
        int target = Math.max(0, maxWidth - this.f_96547_.m_92895_(dots));
        String out = text;
        while (!out.isEmpty() && this.f_96547_.m_92895_(out) > target) out = out.substring(0, out.length() - 1);
        return out + dots;
    }

    /**
     * Mouse state is read in a fixed order: first the hovered category, then the hovered card,
     * then the bind button. All three were recorded by the last render, so a click only hits what
     * was drawn.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        double localX = (mouseX - viewX) / viewScale;
        double localY = (mouseY - viewY) / viewScale;
        if (button == 0) {
            // Changing the category resets the scroll to the top before rebuilding the list, so
            // the new grid starts on its first page.
            if (hoveredCategory >= 0 && hoveredCategory < Category.values().length) {
                category = Category.values()[hoveredCategory];
                scroll = 0;
                rebuildVisible();
                ClientSaoSounds.playClick();
                return true;
            }
            if (hoveredNode >= 0 && hoveredNode < visible.size()) {
                selectedId = visible.get(hoveredNode).id();
                ClientSaoSounds.playClick();
                return true;
            }
            // The bind button uses the click position converted into board units, because its
            // bounds were stored in board units.
            if (localX >= bindX && localX <= bindX + bindW && localY >= bindY && localY <= bindY + bindH) {
                ClientSaoSounds.playClick();
                this.f_96541_.m_91152_(new SaoSkillBindScreen());
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Each wheel event moves one row, whatever the magnitude of delta. A positive delta scrolls
     * up, and the event is consumed only when more than one page exists.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (maxScroll > 0) { scroll = Math.max(0, Math.min(maxScroll, scroll - (int)Math.signum(delta))); return true; }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // K opens the bind screen directly, replacing this screen instead of returning to the
        // parent.
        if (keyCode == GLFW.GLFW_KEY_K) { this.f_96541_.m_91152_(new SaoSkillBindScreen()); ClientSaoSounds.playClick(); return true; }
        // Escape goes through m_7379_, so the back sound plays and the parent screen is restored.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { m_7379_(); return true; }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Closing always goes back to the parent screen passed to the constructor, playing the back
     * sound first.
     */
    @Override
    public void m_7379_() { ClientSaoSounds.playBack(); this.f_96541_.m_91152_(parent); }

    @Override
    public boolean m_7043_() { return false; }
}
