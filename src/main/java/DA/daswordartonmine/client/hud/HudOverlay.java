/*
 * Draws the mod's in-game HUD overlay on the client, once per frame. Layers are drawn in this
 * order: the player's own health bar (with hunger, XP and air strips), a floor label, XP popups, a
 * level-up banner, toasts, the party list, a nine-slot hotbar and the armor display. Static fields
 * carry the health-bar animation from one frame to the next. tickAnimations counts down and
 * removes the XP, damage-number and toast entries held in ClientSaoData, and the render methods
 * read those same lists. Config flags switch each layer on or off; PARTY_ONLY_DISPLAY hides
 * everything except toasts, the party list and the hotbar.
 */
package DA.daswordartonmine.client.hud;

import DA.daswordartonmine.client.ClientFloorData;
import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.common.config.SaoConfig;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class HudOverlay {
    private static final ResourceLocation DEAD_TEXTURE = new ResourceLocation("daswordartonmine", "textures/gui/dead.png");
    private static final ResourceLocation SAOHUD_USER_BAR = new ResourceLocation("daswordartonmine", "textures/gui/user_bar.png");
    private static final ResourceLocation SAOHUD_HEALTH_FILL = new ResourceLocation("daswordartonmine", "textures/gui/health_bar_base.png");
    private static final ResourceLocation SAOHUD_PARTY_BAR = new ResourceLocation("daswordartonmine", "textures/gui/user_barparty.png");
    private static final ResourceLocation SAOHUD_HUNGER_FILL = new ResourceLocation("daswordartonmine", "textures/gui/hunger_bar_base.png");
    private static final ResourceLocation SAO_FONT = new ResourceLocation("daswordartonmine", "sao");

    /**
     * The bar artwork is 900x143 texels and is drawn at 300x48, roughly a third of its size on
     * each axis. The source rectangles below are in texture texels and are scaled by these same
     * ratios into display units.
     */
    private static final int SAOHUD_TEX_W = 900;
    private static final int SAOHUD_TEX_H = 143;
    private static final int SAOHUD_DISPLAY_W = 300;
    private static final int SAOHUD_DISPLAY_H = 48;
    private static final int SAOHUD_BASE_Y_OFFSET = 14;
    private static final int SAOHUD_FILL_SRC_X = 188;
    private static final int SAOHUD_FILL_SRC_Y = 32;
    private static final int SAOHUD_FILL_SRC_W = 648;
    private static final int SAOHUD_FILL_SRC_H = 43;
    private static final int SAOHUD_HUNGER_SRC_X = 188;
    private static final int SAOHUD_HUNGER_SRC_Y = 64;
    private static final int SAOHUD_HUNGER_SRC_W = 333;
    private static final int SAOHUD_HUNGER_SRC_H = 11;
    /**
     * The main health fill blends from SAOHUD_LOSS_COLOR at 0 health to this green at full health.
     * GAIN_COLOR tints the tail shown while healing, and LOSS_COLOR tints the tail shown after
     * damage.
     */
    private static final int SAOHUD_FULL_HP_COLOR = 0xFF82DF1D;
    private static final int SAOHUD_EMPTY_HP_COLOR = 0xFFD51F1F;
    private static final int SAOHUD_GAIN_COLOR = 0xFFFFFFFF;
    private static final int SAOHUD_LOSS_COLOR = 0xFFD51F1F;

    /**
     * -1 marks the animation state as not yet started. These fields are only written inside
     * SAO_HUD, and the first health-bar frame sets all three to the current health. Afterwards
     * they never go negative, so that setup runs only once.
     */
    private static float animatedHealth = -1f;
    private static float trailingHealth = -1f;
    private static float lastHealth = -1f;
    private static float flashTimer = 0f;

    /**
     * Every transform applied with hudOffsetX/Y and hudScale is pushed and popped around its own
     * block, so the floor label, popups, toasts, hotbar and armor are laid out in plain screen
     * coordinates.
     */
    public static final IGuiOverlay SAO_HUD = (gui, gfx, partialTick, screenWidth, screenHeight) -> {
        if (!SaoConfig.ENABLE_SAO_HUD.get()) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null) return;

        Font font = mc.f_91062_;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        gui.leftHeight = 0;
        gui.rightHeight = 0;

        boolean partyOnly = SaoConfig.PARTY_ONLY_DISPLAY.get();

        float hudScale = (float) Mth.m_14008_(SaoConfig.HUD_SCALE.get(), 0.3, 2.0);
        int hudOffsetX = SaoConfig.HUD_OFFSET_X.get();
        int hudOffsetY = SaoConfig.HUD_OFFSET_Y.get();

        // The animation fields are updated only inside this block. While the health bar is hidden,
        // the smoothed, trailing and flash values stay frozen.
        if (!partyOnly && SaoConfig.SHOW_HEALTH_HUD.get()) {
            gfx.m_280168_().m_85836_();
            gfx.m_280168_().m_252880_(hudOffsetX, hudOffsetY + SAOHUD_BASE_Y_OFFSET, 0.0f);
            gfx.m_280168_().m_85841_(hudScale, hudScale, 1.0f);

            // maxHealth is floored at 1 so the ratio divisions below can never divide by zero.
            float currentHealth = Math.max(0f, player.m_21223_());
            float maxHealth = Math.max(1f, player.m_21233_());

            // Smoothed bar follows health quickly, the trailing bar drains slowly after damage
            if (animatedHealth < 0f) { animatedHealth = currentHealth; trailingHealth = currentHealth; lastHealth = currentHealth; }
            // A drop in health since the last frame restarts the flash at 1. The timer then loses
            // 0.05 on every frame, including the frame that started it, so it reaches 0 after 20
            // frames.
            if (currentHealth < lastHealth) flashTimer = 1f;
            lastHealth = currentHealth;
            if (flashTimer > 0f) flashTimer = Math.max(0f, flashTimer - 0.05f);

            // The factors 0.18 and 0.045 set how quickly each value closes in on the current
            // health. The trailing value moves slowly only while it sits above current health.
            // Otherwise it jumps straight to it, so healing never leaves a red tail behind.
            animatedHealth = Mth.m_14179_(0.18f, animatedHealth, currentHealth);
            if (trailingHealth > currentHealth) trailingHealth = Mth.m_14179_(0.045f, trailingHealth, currentHealth);
            else trailingHealth = currentHealth;

            // The animated, real and trailing health values are each turned into a 0–1 fraction of
            // max health. Comparing those fractions decides which tails get drawn.
            float hpRatio = Mth.m_14036_(animatedHealth / maxHealth, 0f, 1f);
            float realHpRatio = Mth.m_14036_(currentHealth / maxHealth, 0f, 1f);
            float trailingRatio = Mth.m_14036_(trailingHealth / maxHealth, 0f, 1f);

            int barX = 0, barY = 0, barW = SAOHUD_DISPLAY_W, barH = SAOHUD_DISPLAY_H;

            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            // The whole 900x143 frame texture is squeezed into the 300x48 bar area.
            gfx.m_280411_(SAOHUD_USER_BAR, barX, barY, barW, barH, 0.0f, 0.0f, SAOHUD_TEX_W, SAOHUD_TEX_H, SAOHUD_TEX_W, SAOHUD_TEX_H);

            // With barW 300 and barH 48, the fill area works out to fillX 63, fillY 11, fullFillW
            // 216 and fillH 14.
            int fillX = barX + Math.round((SAOHUD_FILL_SRC_X / (float) SAOHUD_TEX_W) * barW);
            int fillY = barY + Math.round((SAOHUD_FILL_SRC_Y / (float) SAOHUD_TEX_H) * barH);
            int fullFillW = Math.round((SAOHUD_FILL_SRC_W / (float) SAOHUD_TEX_W) * barW);
            int fillH = Math.max(1, Math.round((SAOHUD_FILL_SRC_H / (float) SAOHUD_TEX_H) * barH));

            // The tails are drawn before the main fill, which covers their left part. Only the
            // strip between the animated ratio and the higher ratio stays visible. The 0.002
            // margin keeps a tail from flickering once the values have almost met.
            if (trailingRatio > hpRatio + 0.002f) drawSaohudMaskedBar(gfx, trailingRatio, fillX, fillY, fullFillW, fillH, SAOHUD_LOSS_COLOR);
            if (realHpRatio > hpRatio + 0.002f) drawSaohudMaskedBar(gfx, realHpRatio, fillX, fillY, fullFillW, fillH, SAOHUD_GAIN_COLOR);

            // For example, hpRatio 0.5 blends (213,31,31) and (130,223,29) into 0xFFAB7F1E.
            int hpColor = interpolateColor(SAOHUD_LOSS_COLOR, SAOHUD_FULL_HP_COLOR, hpRatio);
            // The flash mixes in white by at most 35%, at the moment flashTimer is 1, and the mix
            // fades as the timer drops.
            if (flashTimer > 0f) hpColor = interpolateColor(hpColor, 0xFFFFFFFF, flashTimer * 0.35f);
            drawSaohudMaskedBar(gfx, hpRatio, fillX, fillY, fullFillW, fillH, hpColor);

            if (SaoConfig.SHOW_HUNGER_BAR_ON_HUD.get()) {
                // Hunger is read against a full value of 20 and clamped to 0–1. The bar colour
                // runs from dark orange when empty to amber when full.
                float hungerRatio = Mth.m_14036_(player.m_36324_().m_38702_() / 20.0f, 0f, 1f);
                int hungerX = barX + Math.round((SAOHUD_HUNGER_SRC_X / (float) SAOHUD_TEX_W) * barW);
                int hungerY = barY + Math.round((SAOHUD_HUNGER_SRC_Y / (float) SAOHUD_TEX_H) * barH);
                int hungerW = Math.round((SAOHUD_HUNGER_SRC_W / (float) SAOHUD_TEX_W) * barW);
                int hungerH = Math.max(1, Math.round((SAOHUD_HUNGER_SRC_H / (float) SAOHUD_TEX_H) * barH));
                int hungerColor = interpolateColor(0xFFD85A1A, 0xFFF0A500, hungerRatio);
                drawSaohudMaskedTexture(gfx, SAOHUD_HUNGER_FILL, hungerRatio, hungerX, hungerY, hungerW, hungerH,
                        SAOHUD_HUNGER_SRC_X, SAOHUD_HUNGER_SRC_Y, SAOHUD_HUNGER_SRC_W, SAOHUD_HUNGER_SRC_H, hungerColor);
            }

            // The masked draws leave the shader colour set to their tint, so it is reset to white
            // here before the text is drawn.
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

            String hpText = "HP " + Math.round(currentHealth) + " / " + Math.round(maxHealth);
            // When the level display is off, lvText is empty. It is still drawn, but at zero
            // width.
            String lvText = SaoConfig.SHOW_LEVEL_ON_HUD.get() && SaoConfig.ENABLE_LEVEL_SYSTEM.get()
                    ? "LV: " + ClientSaoData.level : "";
            Component hpComponent = Component.m_237113_(hpText).m_130938_(style -> style.m_131150_(SAO_FONT));
            Component lvComponent = Component.m_237113_(lvText).m_130938_(style -> style.m_131150_(SAO_FONT));
            int hpPanelCenterX = barX + Math.round(0.72f * barW);
            int lvPanelCenterX = barX + Math.round(0.90555555f * barW);
            // panelCenterY is round(0.727*48) = 35. 9 / 2 is integer division and gives 4, so
            // panelTextY = 35 - 4 + 2 = 33.
            int panelCenterY = barY + Math.round(0.72727275f * barH);
            // 9 is the font's line height
            int panelTextY = panelCenterY - 9 / 2 + 2;
            // Each label is centred on its panel centre (216 for HP, 272 for LV) and then moved a
            // fixed 10 or 3 units to the left.
            int hpTextX = hpPanelCenterX - font.m_92852_(hpComponent) / 2 - 10;
            int lvTextX = lvPanelCenterX - font.m_92852_(lvComponent) / 2 - 3;
            gfx.m_280614_(font, hpComponent, hpTextX, panelTextY, 0xFFFFFFFF, false);
            gfx.m_280614_(font, lvComponent, lvTextX, panelTextY, 0xFFFFFFFF, false);

            // The hunger row geometry is worked out again here so the XP and air strips line up
            // under the hunger row even when the hunger bar is not drawn. With the defaults, xpY
            // is 21 + 4 + 2 = 27 and airY is 31.
            int integratedBarX = barX + Math.round((SAOHUD_HUNGER_SRC_X / (float) SAOHUD_TEX_W) * barW);
            int integratedBarW = Math.round((SAOHUD_HUNGER_SRC_W / (float) SAOHUD_TEX_W) * barW);
            int hungerY = barY + Math.round((SAOHUD_HUNGER_SRC_Y / (float) SAOHUD_TEX_H) * barH);
            int hungerH = Math.max(1, Math.round((SAOHUD_HUNGER_SRC_H / (float) SAOHUD_TEX_H) * barH));
            int xpY = hungerY + hungerH + 2;

            if (SaoConfig.SHOW_XP_BAR_ON_HUD.get()) {
                gfx.m_280509_(integratedBarX, xpY, integratedBarX + integratedBarW, xpY + 2, 0xFF1A1A2A);
                // A dark 2-unit track is drawn first, then a blue fill sized by the XP progress
                // value, which is not clamped here.
                gfx.m_280509_(integratedBarX, xpY, integratedBarX + (int) (integratedBarW * ClientSaoData.getXpProgress()), xpY + 2, 0xFF3388FF);
            }

            int airY = xpY + 4;
            // The air strip appears only while air is below its maximum. The ratio is guarded
            // against a maximum of 0 or less.
            if (SaoConfig.SHOW_AIR_BAR_ON_HUD.get() && player.m_20146_() < player.m_6062_()) {
                float air = player.m_6062_() <= 0 ? 0f : (float) player.m_20146_() / (float) player.m_6062_();
                gfx.m_280509_(integratedBarX, airY, integratedBarX + integratedBarW, airY + 2, 0xFF1A1A2A);
                gfx.m_280509_(integratedBarX, airY, integratedBarX + (int) (integratedBarW * Mth.m_14036_(air, 0f, 1f)), airY + 2, 0xFF44CCFF);
            }

            gfx.m_280168_().m_85849_();
        }

        if (!partyOnly && SaoConfig.SHOW_FLOOR_INDICATOR.get()) {
            String floorText = ClientFloorData.label;
            int floorX = (screenWidth - font.m_92895_(floorText)) / 2;
            int hotbarSlotSize   = 22;
            int hotbarBottomPad  = 4;
            // The floor label sits 18 pixels above the hotbar row's top edge. For a screen 270
            // high, hotbarBaseY is 244 and floorY is 226.
            int hotbarBaseY      = screenHeight - hotbarSlotSize - hotbarBottomPad;
            int floorY           = hotbarBaseY - 18;
            gfx.m_280056_(font, floorText, floorX, floorY, 0xFFFFFFFF, true);
        }

        if (!partyOnly && SaoConfig.ENABLE_XP_POPUP.get()) {
            renderXpGains(gfx, font, screenWidth);
        }

        if (!partyOnly && SaoConfig.ENABLE_LEVELUP_ANIMATION.get()) {
            renderLevelUpAnimation(gfx, font, screenWidth, screenHeight);
        }

        if (SaoConfig.ENABLE_TOAST_NOTIFICATIONS.get()) {
            renderToasts(gfx, font, screenWidth);
        }

        // The party block uses the same offset and scale as the health bar but without
        // SAOHUD_BASE_Y_OFFSET. renderPartyDisplay shifts itself down using hudScale instead.
        if (SaoConfig.ENABLE_PARTY_SYSTEM.get() && SaoConfig.PARTY_SHOW_ON_HUD.get()
                && !ClientSaoData.partyMembers.isEmpty()) {
            gfx.m_280168_().m_85836_();
            gfx.m_280168_().m_252880_(hudOffsetX, hudOffsetY, 0.0f);
            gfx.m_280168_().m_85841_(hudScale, hudScale, 1.0f);
            renderPartyDisplay(gfx, font, hudScale);
            gfx.m_280168_().m_85849_();
        }

        if (SaoConfig.SHOW_CIRCULAR_HOTBAR.get()) {
            renderCircularHotbar(gfx, player, screenWidth, screenHeight);
        }

        if (!partyOnly && SaoConfig.SHOW_ARMOR_HUD.get()) ArmorHudLayout.render(gfx, player, screenWidth, screenHeight);

        RenderSystem.disableBlend();
    };

    /**
     * This draws the health fill texture over the health source rectangle. Callers pass the bar's
     * ratio and its tint.
     */
    private static void drawSaohudMaskedBar(GuiGraphics gfx, float ratio, int x, int y, int fullWidth, int height, int argb) {
        drawSaohudMaskedTexture(gfx, SAOHUD_HEALTH_FILL, ratio, x, y, fullWidth, height,
                SAOHUD_FILL_SRC_X, SAOHUD_FILL_SRC_Y, SAOHUD_FILL_SRC_W, SAOHUD_FILL_SRC_H, argb);
    }

    // Draws the left part of a tinted texture region, cropped to the given ratio
    private static void drawSaohudMaskedTexture(GuiGraphics gfx, ResourceLocation texture, float ratio, int x, int y,
                                                int fullWidth, int height, int srcX, int srcY, int srcFullWidth, int srcHeight, int argb) {
        // A ratio of 0 or below draws nothing at all. A ratio above 0 always draws at least one
        // unit and one texel.
        float clamped = Mth.m_14036_(ratio, 0f, 1f);
        if (clamped <= 0f) return;
        // The destination width and the source width are cropped by the same fraction, so the
        // texture is cut off rather than squashed. For ratio 0.5 on the health fill, 108 units
        // show 324 texels.
        int destWidth = Math.max(1, Math.round(fullWidth * clamped));
        int srcWidth  = Math.max(1, Math.round(srcFullWidth * clamped));
        // The packed ARGB tint is split into 0–1 float channels for the shader colour.
        float alpha = ((argb >>> 24) & 0xFF) / 255f;
        float red   = ((argb >>> 16) & 0xFF) / 255f;
        float green = ((argb >>> 8)  & 0xFF) / 255f;
        float blue  = (argb         & 0xFF) / 255f;
        RenderSystem.setShaderColor(red, green, blue, alpha);
        // The tint is left applied after the draw, so callers must reset the shader colour before
        // drawing anything untinted.
        gfx.m_280411_(texture, x, y, destWidth, height, srcX, srcY, srcWidth, srcHeight, SAOHUD_TEX_W, SAOHUD_TEX_H);
    }

    private static void renderXpGains(GuiGraphics gfx, Font font, int screenWidth) {
        int y = 30;
        for (ClientSaoData.XpGainEntry entry : ClientSaoData.xpGains) {
            // An entry stays fully opaque until its last 20 ticks, then fades in a straight line.
            // At 10 ticks left, alpha is 0.5, giving 127 in the top byte.
            float alpha = Math.min(1.0f, entry.ticksRemaining / 20.0f);
            int color = ((int) (alpha * 255) << 24) | 0x44FF44;
            String text = "+" + entry.amount + " XP";
            // Popups are stacked 12 pixels apart starting at y 30, and each one rises by its own
            // yOffset.
            gfx.m_280056_(font, text, screenWidth / 2 - font.m_92895_(text) / 2, y - (int) entry.yOffset, color, true);
            y += 12;
        }
    }

    private static void renderLevelUpAnimation(GuiGraphics gfx, Font font, int screenWidth, int screenHeight) {
        if (ClientSaoData.levelUpAnimTimer <= 0) return;
        // The timer is read against 100. Alpha stays at 1 down to 50 and then fades to 0.
        float progress = ClientSaoData.levelUpAnimTimer / 100.0f;
        float alpha = Math.min(1.0f, progress * 2.0f);
        int color = ((int) (alpha * 255) << 24) | 0xFFD700;

        String text = "LEVEL UP!";
        String levelText = "Level " + ClientSaoData.levelUpNewLevel;

        float s = 2.0f;
        // Coordinates are divided by s because they are drawn under a scale of 2. screenWidth / 2
        // is integer division, so a width of 480 gives 240 / 2.0 = 120 before the half text width
        // is subtracted.
        int textX = (int) (screenWidth / 2 / s - font.m_92895_(text) / 2);
        int textY = (int) (screenHeight / 3 / s);

        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_85841_(s, s, 1.0f);
        gfx.m_280056_(font, text, textX, textY, color, true);
        // The level line is centred under the title and 14 scaled units below it, which is 28
        // pixels on screen.
        gfx.m_280056_(font, levelText, textX + (font.m_92895_(text) - font.m_92895_(levelText)) / 2, textY + 14, 0xFFFFFFFF, true);
        gfx.m_280168_().m_85849_();
    }

    private static void renderToasts(GuiGraphics gfx, Font font, int screenWidth) {
        int toastY = 50;
        for (ClientSaoData.ToastEntry toast : ClientSaoData.toasts) {
            float alpha = Math.min(1.0f, toast.ticksRemaining / 20.0f);
            // The background alpha tops out at 200, so a toast's box stays partly see-through even
            // when its text is fully opaque.
            int bgAlpha = (int) (alpha * 200);
            int textAlpha = (int) (alpha * 255);

            // Toasts are right-aligned 10 pixels from the screen edge, sized to their wider line
            // plus 20, and stacked 30 pixels apart from y 50.
            int toastWidth = Math.max(font.m_92895_(toast.title), font.m_92895_(toast.message)) + 20;
            int toastX = screenWidth - toastWidth - 10;

            // Any type string other than the three listed gets the blue background.
            int bgColor = switch (toast.type) {
                case "success" -> (bgAlpha << 24) | 0x1A5A1A;
                case "warning" -> (bgAlpha << 24) | 0x5A5A1A;
                case "error" -> (bgAlpha << 24) | 0x5A1A1A;
                default -> (bgAlpha << 24) | 0x1A1A5A;
            };

            gfx.m_280509_(toastX, toastY, toastX + toastWidth, toastY + 26, bgColor);
            gfx.m_280509_(toastX, toastY, toastX + 2, toastY + 26, (textAlpha << 24) | 0xFFD700);

            gfx.m_280056_(font, toast.title, toastX + 6, toastY + 3, (textAlpha << 24) | 0xFFD700, false);
            gfx.m_280056_(font, toast.message, toastX + 6, toastY + 14, (textAlpha << 24) | 0xCCCCCC, false);

            toastY += 30;
        }
    }

    private static void renderPartyDisplay(GuiGraphics gfx, Font font, float hudScale) {
        int partyX = 5;
        // 20 / hudScale is a float division. hudScale 0.5 gives partyY 115, and hudScale 2 gives
        // 85.
        int partyY = (int) (75 + 20 / hudScale);

        gfx.m_280509_(partyX - 2, partyY - 2, partyX + 90, partyY + 10, 0x88000000);
        gfx.m_280056_(font, I18n.m_118938_("gui.sao.hud.party"), partyX, partyY, 0xFFFFD700, true);
        partyY += 14;

        for (ClientSaoData.PartyMemberInfo member : ClientSaoData.partyMembers) {
            String nameText = "Lv." + member.level + " " + member.name;
            int nameColor = member.isDead ? 0xFFFF4444 : 0xFFCCCCCC;
            gfx.m_280056_(font, nameText, partyX, partyY, nameColor, true);
            partyY += 10;

            int barX = partyX, barY = partyY, barW = 120, barH = 18;
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            // Each member's 120x18 bar maps the same texture proportions as the main bar, giving
            // fillX +25, fillY +4, fillW 86 and fillH 5.
            gfx.m_280411_(SAOHUD_PARTY_BAR, barX, barY, barW, barH, 0.0f, 0.0f, SAOHUD_TEX_W, SAOHUD_TEX_H,
                    SAOHUD_TEX_W, SAOHUD_TEX_H);

            // A dead member's ratio is forced to 0. The masked draw then returns early, so no fill
            // appears and the red colour is never used.
            float hpRatio = member.isDead ? 0f : Mth.m_14036_(member.healthPercent, 0f, 1f);
            int fillX = barX + Math.round((SAOHUD_FILL_SRC_X / (float) SAOHUD_TEX_W) * barW);
            int fillY = barY + Math.round((SAOHUD_FILL_SRC_Y / (float) SAOHUD_TEX_H) * barH);
            int fillW = Math.round((SAOHUD_FILL_SRC_W / (float) SAOHUD_TEX_W) * barW);
            int fillH = Math.max(1, Math.round((SAOHUD_FILL_SRC_H / (float) SAOHUD_TEX_H) * barH));

            int hpColor;
            // The thresholds are strict: exactly 0.5 is shown orange and exactly 0.25 is shown
            // red.
            if (member.isDead) hpColor = 0xFFFF0000;
            else if (member.healthPercent > 0.5f) hpColor = 0xFF44FF44;
            else if (member.healthPercent > 0.25f) hpColor = 0xFFFFAA00;
            else hpColor = 0xFFFF4444;
            drawSaohudMaskedBar(gfx, hpRatio, fillX, fillY, fillW, fillH, hpColor);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

            String hpText = member.isDead ? "DEAD"
                    : Math.round(member.currentHealth) + "/" + Math.round(member.maxHealth);
            int hpTextColor = member.isDead ? 0xFFFF4444 : 0xFFAAAAAA;
            gfx.m_280056_(font, hpText, barX + barW + 4, barY + 4, hpTextColor, false);

            // Each member takes 34 units of height: 10 for the name, 18 for the bar and 6 for the
            // gap.
            partyY += barH + 6;
        }
    }

    private static final ResourceLocation HOTBAR_OFF =
            new ResourceLocation("daswordartonmine", "textures/gui/hotbar_off.png");
    private static final ResourceLocation HOTBAR_ON =
            new ResourceLocation("daswordartonmine", "textures/gui/hotbar_on.png");

    /**
     * The nine slots are laid out in one horizontal row. totalWidth is 9*25-3 = 222, centred, with
     * the top edge 26 pixels above the bottom of the screen.
     */
    private static void renderCircularHotbar(GuiGraphics gfx, Player player, int screenWidth, int screenHeight) {
        int slotCount    = 9;
        int slotSize     = 22;
        int gap          = 3;
        int totalWidth   = slotCount * (slotSize + gap) - gap;
        int startX       = (screenWidth - totalWidth) / 2;
        int baseY        = screenHeight - slotSize - 4;
        int selectedSlot = player.m_150109_().f_35977_;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        for (int i = 0; i < slotCount; i++) {
            int sx = startX + i * (slotSize + gap);
            boolean selected = (i == selectedSlot);

            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            ResourceLocation slotTexture = selected ? HOTBAR_ON : HOTBAR_OFF;
            // The full 100x100 slot texture is scaled down into the 22-pixel slot.
            gfx.m_280411_(slotTexture, sx, baseY, slotSize, slotSize, 0.0f, 0.0f, 100, 100, 100, 100);

            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_()) {
                // A 16-pixel item is centred in a 22-pixel slot with a 3-pixel offset on each
                // side.
                int itemX = sx + (slotSize - 16) / 2;
                int itemY = baseY + (slotSize - 16) / 2;
                gfx.m_280480_(stack, itemX, itemY);
                gfx.m_280370_(Minecraft.m_91087_().f_91062_, stack, itemX, itemY);
            }
        }

        RenderSystem.disableBlend();
    }

    private static void drawFilledCircle(GuiGraphics gfx, int cx, int cy, int radius, int color) {
        for (int y = -radius; y <= radius; y++) {
            // Each row's half-width is the floor of sqrt(r²-y²). Rows where it is 0 are skipped,
            // so for radius 3 the top and bottom rows (y = ±3) draw nothing.
            int hw = (int) Math.sqrt(radius * radius - y * y);
            if (hw > 0) gfx.m_280509_(cx - hw, cy + y, cx + hw, cy + y + 1, color);
        }
    }

    /**
     * Each call moves every timed entry on by one step. Removing entries through the iterator lets
     * expired ones drop out during the same pass over the list.
     */
    public static void tickAnimations() {
        Iterator<ClientSaoData.XpGainEntry> xpIt = ClientSaoData.xpGains.iterator();
        while (xpIt.hasNext()) {
            ClientSaoData.XpGainEntry e = xpIt.next();
            e.ticksRemaining--; e.yOffset += 0.5f;
            if (e.ticksRemaining <= 0) xpIt.remove();
        }

        if (ClientSaoData.levelUpAnimTimer > 0) ClientSaoData.levelUpAnimTimer--;

        Iterator<ClientSaoData.DamageNumberEntry> dmgIt = ClientSaoData.damageNumbers.iterator();
        while (dmgIt.hasNext()) {
            ClientSaoData.DamageNumberEntry e = dmgIt.next();
            // The y position moves by velocityY before the velocity grows by 0.002, so each step
            // moves a little further than the last.
            e.ticksRemaining--; e.y += e.velocityY; e.velocityY += 0.002f;
            if (e.ticksRemaining <= 0) dmgIt.remove();
        }

        Iterator<ClientSaoData.ToastEntry> toastIt = ClientSaoData.toasts.iterator();
        while (toastIt.hasNext()) {
            ClientSaoData.ToastEntry e = toastIt.next();
            e.ticksRemaining--;
            if (e.ticksRemaining <= 0) toastIt.remove();
        }
    }

    private static int getColor(float r, float g, float b) {
        // Each channel is clamped to 0–1 and scaled to 0–255, with alpha fixed at 255. For
        // example, (1, 0.5, 0) gives 0xFFFF7F00.
        return (0xFF << 24) | ((int) (Mth.m_14036_(r, 0.0f, 1.0f) * 255) << 16) | ((int) (Mth.m_14036_(g, 0.0f, 1.0f) * 255) << 8) | (int) (Mth.m_14036_(b, 0.0f, 1.0f) * 255);
    }

    private static int interpolateColor(int c1, int c2, float f) {
        // Alpha from either input is ignored and the result is always opaque. f is not clamped
        // here, so callers pass fractions that are already in 0–1.
        int r = (int) (((c1 >> 16) & 0xFF) + (((c2 >> 16) & 0xFF) - ((c1 >> 16) & 0xFF)) * f);
        int g = (int) (((c1 >> 8) & 0xFF) + (((c2 >> 8) & 0xFF) - ((c1 >> 8) & 0xFF)) * f);
        int b = (int) ((c1 & 0xFF) + ((c2 & 0xFF) - (c1 & 0xFF)) * f);
        return (0xFF << 24) | (r << 16) | (g << 8) | b;
    }

    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) return s;
        StringBuilder sb = new StringBuilder();
        // The string is split on single spaces, so runs of spaces create empty words that are
        // skipped. "hello  world" comes out as "Hello World".
        for (String w : s.split(" ")) {
            if (!w.isEmpty()) {
                sb.append(Character.toUpperCase(w.charAt(0)));
                if (w.length() > 1) sb.append(w.substring(1));
                sb.append(" ");
            }
        }
        return sb.toString().trim();
    }
}
