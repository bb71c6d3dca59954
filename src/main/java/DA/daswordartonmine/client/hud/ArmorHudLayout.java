/*
 * Keeps one static Layout, holding visibility and a fractional screen anchor, that get() loads
 * lazily from a JSON file in the config directory, sanitizes and immediately writes back. From
 * that anchor it draws four armor slots stacked top to bottom, each with a durability bar, a
 * protection bar, two half-scale percentage lines and a half-scale item or empty-slot icon.
 * renderPreview, isGroupHovered, getGroupBounds and setAnchorPixelPosition support a positioning
 * editor: the preview uses placeholder values and slot labels, and anchor changes stay in memory
 * until save() runs.
 */
package DA.daswordartonmine.client.hud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;

public final class ArmorHudLayout {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final int SLOT_COUNT = 4;
    private static final int SLOT_SIZE = 18;
    private static final int SLOT_GAP = 2;

    private static final int PLACEHOLDER_SIZE = 8;
    private static final float ITEM_SCALE = 0.5F;
    private static final int ITEM_RENDER_SIZE = 8;

    private static final int BAR_WIDTH = 4;
    private static final int BAR_HEIGHT = 16;
    private static final int BAR_GAP = 2;
    private static final int SLOT_LEFT_GAP = 3;
    /**
     * Bars and gaps to the left of the slot: 4 * 2 + 2 + 3 = 13 px, so each slot frame starts 13
     * px right of the anchor.
     */
    private static final int INDICATOR_AREA_WIDTH = BAR_WIDTH * 2 + BAR_GAP + SLOT_LEFT_GAP;
    /**
     * Percentage text starts 24 px left of the anchor, outside the bounds that getGroupBounds
     * reports.
     */
    private static final int PERCENT_TEXT_OFFSET = 24;
    private static final int OUTLINE_COLOR = 0xFF4C4C4C;
    private static final int PREVIEW_OUTLINE_COLOR = 0xFFFFFFFF;
    private static final int HOVER_GROUP_COLOR = 0x80FFFFFF;

    private static final int EMPTY_BAR_BG = 0x66111111;
    private static final int DURABILITY_LOW = 0xFFE34B4B;
    private static final int DURABILITY_MID = 0xFFEBA601;
    private static final int DURABILITY_HIGH = 0xFF5FD35F;
    private static final int PROTECTION_COLOR = 0xFF5AA7FF;

    private static final ResourceLocation EMPTY_HELMET = new ResourceLocation("minecraft", "textures/item/empty_armor_slot_helmet.png");
    private static final ResourceLocation EMPTY_CHESTPLATE = new ResourceLocation("minecraft", "textures/item/empty_armor_slot_chestplate.png");
    private static final ResourceLocation EMPTY_LEGGINGS = new ResourceLocation("minecraft", "textures/item/empty_armor_slot_leggings.png");
    private static final ResourceLocation EMPTY_BOOTS = new ResourceLocation("minecraft", "textures/item/empty_armor_slot_boots.png");

    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("daswordartonmine").resolve("armor_hud.json");

    /**
     * Null until the first get(); load() and reset() replace it, and setAnchorPixelPosition
     * changes it in place.
     */
    private static Layout layout;

    private ArmorHudLayout() {}

    public static Layout get() {
        if (layout == null) {
            load();
        }
        return layout;
    }

    public static void load() {
        // Stays null when the file is absent, unreadable or malformed, since every exception is
        // swallowed; Gson also returns null for an empty file.
        Layout loaded = null;
        if (Files.isRegularFile(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Gson builds Layout through its no-arg constructor, so fields missing from the
                // JSON keep their initial values.
                loaded = GSON.fromJson(reader, Layout.class);
            } catch (Exception ignored) {
            }
        }

        layout = sanitize(loaded);
        // Writing back after each load replaces a missing or broken file with the sanitized
        // values.
        save();
    }

    public static void save() {
        // Failures to create the directory or write the file are ignored, leaving the in-memory
        // layout as the only copy.
        if (layout == null) return;
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(layout, writer);
            }
        } catch (IOException ignored) {
        }
    }

    public static void reset() {
        // The fresh layout has an empty slots list, so any legacy positions disappear from the
        // file too.
        layout = defaultLayout();
        save();
    }

    public static void render(GuiGraphics gfx, Player player, int screenWidth, int screenHeight) {
        Layout cfg = get();
        // Only the live HUD honours visible; the preview draws regardless.
        if (!cfg.visible) return;

        // Anchors are screen fractions: 0.94 * 427 = 401.38 rounds to 401 and 0.10 * 240 = 24, so
        // the slots start at y 24, 44, 64 and 84.
        int startX = Math.round(cfg.anchorX * screenWidth);
        int startY = Math.round(cfg.anchorY * screenHeight);

        for (int i = 0; i < SLOT_COUNT; i++) {
            int y = startY + i * (SLOT_SIZE + SLOT_GAP);
            drawSlot(gfx, startX, y, getArmorStack(player, i), i, false, false);
        }
    }

    public static void renderPreview(GuiGraphics gfx, int screenWidth, int screenHeight, boolean hovered) {
        Layout cfg = get();
        int startX = Math.round(cfg.anchorX * screenWidth);
        int startY = Math.round(cfg.anchorY * screenHeight);

        if (hovered) {
            int[] box = getGroupBounds(screenWidth, screenHeight);
            // m_280637_ takes a width and height here, so the outline sits 2 px outside the group
            // on every side.
            gfx.m_280637_(box[0] - 2, box[1] - 2, box[2] + 4, box[3] + 4, HOVER_GROUP_COLOR);
        }

        for (int i = 0; i < SLOT_COUNT; i++) {
            int y = startY + i * (SLOT_SIZE + SLOT_GAP);
            drawSlot(gfx, startX, y, ItemStack.f_41583_, i, true, true);
        }
    }

    public static boolean isGroupHovered(double mouseX, double mouseY, int screenWidth, int screenHeight) {
        int[] box = getGroupBounds(screenWidth, screenHeight);
        // The hit area reaches 4 px beyond the group, 2 px farther than the hover outline drawn by
        // renderPreview.
        return mouseX >= box[0] - 4
                && mouseX <= box[0] + box[2] + 4
                && mouseY >= box[1] - 4
                && mouseY <= box[1] + box[3] + 4;
    }

    public static int[] getGroupBounds(int screenWidth, int screenHeight) {
        Layout cfg = get();
        int startX = Math.round(cfg.anchorX * screenWidth);
        int startY = Math.round(cfg.anchorY * screenHeight);
        int width = INDICATOR_AREA_WIDTH + SLOT_SIZE;
        // 4 * 18 + 3 * 2 = 78 px tall and 13 + 18 = 31 px wide; setAnchorPixelPosition recomputes
        // the same sizes.
        int height = SLOT_COUNT * SLOT_SIZE + (SLOT_COUNT - 1) * SLOT_GAP;
        return new int[]{startX, startY, width, height};
    }

    public static void setAnchorPixelPosition(double x, double y, int screenWidth, int screenHeight) {
        // Zero or negative sizes would divide by zero, so the call does nothing.
        if (screenWidth <= 0 || screenHeight <= 0) return;
        Layout cfg = get();
        int totalHeight = SLOT_COUNT * SLOT_SIZE + (SLOT_COUNT - 1) * SLOT_GAP;
        int totalWidth = INDICATOR_AREA_WIDTH + SLOT_SIZE;
        // Clamped so the whole group stays on screen: on a 427 px wide screen the upper limit is
        // (427 - 31) / 427 ≈ 0.927, and a screen narrower than the group gives a limit of 0.
        cfg.anchorX = Mth.m_14036_((float) (x / screenWidth), 0.0F, Math.max(0.0F, (float) (screenWidth - totalWidth) / screenWidth));
        cfg.anchorY = Mth.m_14036_((float) (y / screenHeight), 0.0F, Math.max(0.0F, (float) (screenHeight - totalHeight) / screenHeight));
    }

    public static String slotTranslationKey(int index) {
        return switch (index) {
            case 0 -> "gui.sao.armor_hud.slot.helmet";
            case 1 -> "gui.sao.armor_hud.slot.chestplate";
            case 2 -> "gui.sao.armor_hud.slot.leggings";
            case 3 -> "gui.sao.armor_hud.slot.boots";
            default -> "";
        };
    }

    private static ItemStack getArmorStack(Player player, int slotIndex) {
        if (player == null) return ItemStack.f_41583_;
        Inventory inv = player.m_150109_();
        // Reverses the order, so HUD slot 0 reads armor list entry 3 and slot 3 reads entry 0; any
        // other index maps to -1 and gets the empty stack.
        int armorIndex = switch (slotIndex) {
            case 0 -> 3;
            case 1 -> 2;
            case 2 -> 1;
            case 3 -> 0;
            default -> -1;
        };
        // The bounds check keeps a shorter armor list from throwing.
        if (armorIndex >= 0 && armorIndex < inv.f_35975_.size()) {
            return inv.f_35975_.get(armorIndex);
        }
        return ItemStack.f_41583_;
    }

    private static void drawSlot(GuiGraphics gfx, int baseX, int y, ItemStack stack, int slotIndex, boolean preview, boolean drawLabel) {
        int slotX = baseX + INDICATOR_AREA_WIDTH;
        int outline = preview ? PREVIEW_OUTLINE_COLOR : OUTLINE_COLOR;


        float durabilityRatio = getDurabilityRatio(stack, preview);
        // A ratio of 0.75 shows as 75, and 0.854 rounds to 85.
        int durabilityPercent = Math.round(durabilityRatio * 100.0F);
        int protectionPercent = getProtectionPercent(stack, slotIndex, preview);
        float protectionRatio = protectionPercent / 100.0F;

        // Bars start 1 px below the slot top, so the 16 px bars fit inside the 18 px slot height.
        int barY = y + 1;
        drawVerticalBar(gfx, baseX, barY, durabilityRatio, getDurabilityColor(durabilityRatio), outline);
        // The protection bar sits 6 px right of the durability bar: its 4 px width plus the 2 px
        // gap.
        drawVerticalBar(gfx, baseX + BAR_WIDTH + BAR_GAP, barY, protectionRatio, PROTECTION_COLOR, outline);
        // Real empty slots show grey text, while the preview keeps the coloured text for its
        // placeholder values.
        drawPercentText(gfx, baseX - PERCENT_TEXT_OFFSET, y + 2, "D " + durabilityPercent + "%", stack.m_41619_() && !preview ? 0xFF777777 : getDurabilityColor(durabilityRatio));
        drawPercentText(gfx, baseX - PERCENT_TEXT_OFFSET, y + 10, "P " + protectionPercent + "%", stack.m_41619_() && !preview ? 0xFF777777 : PROTECTION_COLOR);


        gfx.m_280637_(slotX, y, SLOT_SIZE, SLOT_SIZE, outline);

        if (stack.m_41619_()) {
            // A (18 - 8) / 2 = 5 px inset centres the icon or item, which is 16 px drawn at half
            // scale and so 8 px wide.
            drawPlaceholderIcon(gfx, slotX + (SLOT_SIZE - ITEM_RENDER_SIZE) / 2, y + (SLOT_SIZE - ITEM_RENDER_SIZE) / 2, slotIndex);
        } else {
            drawScaledItem(gfx, stack, slotX + (SLOT_SIZE - ITEM_RENDER_SIZE) / 2, y + (SLOT_SIZE - ITEM_RENDER_SIZE) / 2);
        }

        if (drawLabel) {
            Component label = Component.m_237115_(slotTranslationKey(slotIndex));
            // The label is right-aligned so it ends 6 px left of the anchor.
            gfx.m_280614_(Minecraft.m_91087_().f_91062_, label, baseX - Minecraft.m_91087_().f_91062_.m_92852_(label) - 6, y + 5, 0xFFFFFFFF, false);
        }
    }

    private static void drawScaledItem(GuiGraphics gfx, ItemStack stack, int x, int y) {
        // Push and pop must pair so the half-scale transform does not leak into later drawing.
        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_252880_(x, y, 0.0F);
        gfx.m_280168_().m_85841_(ITEM_SCALE, ITEM_SCALE, 1.0F);
        gfx.m_280480_(stack, 0, 0);
        gfx.m_280168_().m_85849_();
    }

    private static void drawPlaceholderIcon(GuiGraphics gfx, int x, int y, int slotIndex) {
        ResourceLocation texture = switch (slotIndex) {
            case 0 -> EMPTY_HELMET;
            case 1 -> EMPTY_CHESTPLATE;
            case 2 -> EMPTY_LEGGINGS;
            case 3 -> EMPTY_BOOTS;
            default -> null;
        };
        // Indexes outside 0 to 3 draw no icon.
        if (texture == null) return;

        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_252880_(x, y, 0.0F);
        gfx.m_280168_().m_85841_(ITEM_SCALE, ITEM_SCALE, 1.0F);
        // Draws the full 16x16 texture, which the 0.5 scale shrinks to 8x8.
        gfx.m_280411_(texture, 0, 0, 16, 16, 0.0F, 0.0F, 16, 16, 16, 16);
        gfx.m_280168_().m_85849_();
    }

    private static void drawPercentText(GuiGraphics gfx, int x, int y, String text, int color) {
        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_252880_(x, y, 0.0F);
        // Scaling after the translate keeps the text's top-left corner at (x, y) while halving its
        // size.
        gfx.m_280168_().m_85841_(0.50F, 0.50F, 1.0F);
        gfx.m_280056_(Minecraft.m_91087_().f_91062_, text, 0, 0, color, false);
        gfx.m_280168_().m_85849_();
    }

    private static void drawVerticalBar(GuiGraphics gfx, int x, int y, float ratio, int fillColor, int outlineColor) {
        gfx.m_280637_(x, y, BAR_WIDTH, BAR_HEIGHT, outlineColor);
        gfx.m_280509_(x + 1, y + 1, x + BAR_WIDTH - 1, y + BAR_HEIGHT - 1, EMPTY_BAR_BG);

        // The inner area is 2 by 14 px inside the 1 px outline.
        int innerWidth = Math.max(1, BAR_WIDTH - 2);
        int innerHeight = Math.max(1, BAR_HEIGHT - 2);
        // Fills from the bottom: ratio 0.85 gives round(14 * 0.85) = round(11.9) = 12 px, so the
        // fill starts 3 px below the inner top; ratios below 1/28 round to 0 and draw nothing.
        int filled = Math.round(innerHeight * Mth.m_14036_(ratio, 0.0F, 1.0F));
        if (filled > 0) {
            gfx.m_280509_(x + 1, y + 1 + (innerHeight - filled), x + 1 + innerWidth, y + 1 + innerHeight, fillColor);
        }
    }

    private static float getDurabilityRatio(ItemStack stack, boolean preview) {
        // Empty stacks give 0.85 in the preview, shown as 85%, and 0 in real slots.
        if (stack.m_41619_()) return preview ? 0.85F : 0.0F;
        // Items that cannot be damaged, or that report no maximum, count as full.
        if (!stack.m_41763_() || stack.m_41776_() <= 0) return 1.0F;
        // One minus damage over maximum: 100 damage out of 400 gives 0.75.
        return Mth.m_14036_(1.0F - (float) stack.m_41773_() / (float) stack.m_41776_(), 0.0F, 1.0F);
    }

    private static int getProtectionPercent(ItemStack stack, int slotIndex, boolean preview) {
        if (stack.m_41720_() instanceof ArmorItem armor) {
            // The m_40404_ value times 4, capped at 80: 8 gives 32 and 3 gives 12; any non-armor
            // stack in a real slot gives 0.
            return Mth.m_14045_(armor.m_40404_() * 4, 0, 80);
        }
        // The preview always passes an empty stack, so it always gets these per-slot defaults.
        return preview ? defaultProtectionPercent(slotIndex) : 0;
    }

    private static int defaultProtectionPercent(int slotIndex) {
        return switch (slotIndex) {
            case 0 -> 12;
            case 1 -> 32;
            case 2 -> 24;
            case 3 -> 12;
            default -> 0;
        };
    }

    private static int getDurabilityColor(float ratio) {
        ratio = Mth.m_14036_(ratio, 0.0F, 1.0F);
        // Two segments meet at 0.5: ratio 0.75 gives t = 0.5, halfway from DURABILITY_MID to
        // DURABILITY_HIGH, and ratio 0.25 gives t = 0.5 between DURABILITY_LOW and DURABILITY_MID.
        if (ratio >= 0.5F) {
            float t = (ratio - 0.5F) / 0.5F;
            return lerpColor(DURABILITY_MID, DURABILITY_HIGH, t);
        }
        float t = ratio / 0.5F;
        return lerpColor(DURABILITY_LOW, DURABILITY_MID, t);
    }

    private static int lerpColor(int from, int to, float t) {
        t = Mth.m_14036_(t, 0.0F, 1.0F);
        // Splits both ARGB colours into 0–255 channels; masking after the shift removes sign bits
        // carried from a negative int.
        int a1 = (from >> 24) & 255;
        int r1 = (from >> 16) & 255;
        int g1 = (from >> 8) & 255;
        int b1 = from & 255;

        int a2 = (to >> 24) & 255;
        int r2 = (to >> 16) & 255;
        int g2 = (to >> 8) & 255;
        int b2 = to & 255;

        // Each channel is interpolated and rounded on its own: a channel going from 200 to 100 at
        // t = 0.5 becomes 150.
        int a = Math.round(a1 + (a2 - a1) * t);
        int r = Math.round(r1 + (r2 - r1) * t);
        int g = Math.round(g1 + (g2 - g1) * t);
        int b = Math.round(b1 + (b2 - b1) * t);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static Layout sanitize(Layout source) {
        // A null source, from a missing or failed file, becomes a fresh Layout with the
        // initializer defaults.
        Layout out = source != null ? source : new Layout();

        // NaN in either anchor resets both to the defaults.
        if (Float.isNaN(out.anchorX) || Float.isNaN(out.anchorY)) {
            out.anchorX = 0.94F;
            out.anchorY = 0.10F;
        }

        // Si l'ancrage global est resté nul mais qu'un ancien slot0 existe, on le récupère, sinon on applique le placement visuel par défaut.
        if (out.anchorX <= 0.0001F && out.anchorY <= 0.0001F && out.slots != null && !out.slots.isEmpty()) {
            // Only the first legacy entry is used, and its x and y are taken as screen fractions,
            // like the anchor.
            LegacySlotPosition first = out.slots.get(0);
            if (first != null) {
                out.anchorX = first.x;
                out.anchorY = first.y;
            }
        }
        // The 0.0001 threshold treats tiny values as unset, which also covers a legacy first slot
        // at the origin.
        if (out.anchorX <= 0.0001F && out.anchorY <= 0.0001F) {
            Layout def = defaultLayout();
            out.anchorX = def.anchorX;
            out.anchorY = def.anchorY;
        }

        // Migration douce : on déplace uniquement l'ancienne position par défaut,
        // sans écraser une position que le joueur a réglée dans l'éditeur.
        if (out.anchorX >= 0.93F && out.anchorX <= 0.95F && out.anchorY >= 0.02F && out.anchorY <= 0.04F) {
            out.anchorY = 0.10F;
        }

        // The final clamp holds anchors to 0–1 only; the tighter on-screen limit is applied only
        // by setAnchorPixelPosition.
        out.anchorX = Mth.m_14036_(out.anchorX, 0.0F, 1.0F);
        out.anchorY = Mth.m_14036_(out.anchorY, 0.0F, 1.0F);
        return out;
    }

    private static Layout defaultLayout() {
        Layout out = new Layout();
        out.visible = true;
        // Placement par défaut en haut à droite de l'écran.
        out.anchorX = 0.94F;
        out.anchorY = 0.10F;
        return out;
    }

    public static final class Layout {
        /**
         * These fields make up the whole saved file.
         */
        public boolean visible = true;
        public float anchorX = 0.94F;
        public float anchorY = 0.10F;
        /**
         * Read only by sanitize, to recover an anchor from the older per-slot format.
         */
        public List<LegacySlotPosition> slots = new ArrayList<>();
    }

    public static final class LegacySlotPosition {
        public float x;
        public float y;
    }
}
