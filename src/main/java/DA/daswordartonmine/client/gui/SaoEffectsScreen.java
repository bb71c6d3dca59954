/*
 * Lists the local player's active effects, each with its remaining time as minutes and seconds, on
 * a centred panel rebuilt on every m_88315_ call. Nothing is cached: panel size, rows and the
 * close hint are recomputed each frame from the screen size and the player's current effects.
 * Escape and the key read from f_91066_.f_92092_ both go through m_7379_, which plays a back sound
 * and switches to the parent screen.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoSounds;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class SaoEffectsScreen extends Screen {

    /**
     * Screen that m_7379_ switches to, exactly as given at construction.
     */
    private final Screen parent;
    private static final int GOLD   = 0xFFEBA601;
    private static final int PANEL  = 0xEAFBFBFB;
    private static final int DARK   = 0xFF3F3F3F;
    private static final int LINE   = 0xFFE8E8E8;

    public SaoEffectsScreen(Screen parent) {
        super(Component.m_237115_("gui.sao.effects.title"));
        this.parent = parent;
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        Player player = Minecraft.m_91087_().f_91074_;
        // With no player the screen closes itself at once, which also plays the back sound.
        if (player == null) { this.m_7379_(); return; }

        gfx.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x22000000);

        // The panel is capped at 330 by 220 but shrinks to keep a 20-pixel margin on each side;
        // for example, a 300-wide screen gives panelW 260 and panelX 20.
        int panelW = Math.min(330, this.f_96543_ - 40);
        int panelH = Math.min(220, this.f_96544_ - 40);
        int panelX = (this.f_96543_ - panelW) / 2;
        int panelY = (this.f_96544_ - panelH) / 2;

        gfx.m_280509_(panelX, panelY, panelX + panelW, panelY + panelH, PANEL);
        gfx.m_280509_(panelX, panelY, panelX + panelW, panelY + 2, GOLD);
        gfx.m_280509_(panelX, panelY + 24, panelX + panelW, panelY + 25, 0x44000000);

        String title = I18n.m_118938_("gui.sao.effects.title");
        gfx.m_280056_(this.f_96547_, title, panelX + 10, panelY + 9, DARK, false);

        int y = panelY + 38;
        if (!player.m_21220_().isEmpty()) {
            for (MobEffectInstance effect : player.m_21220_()) {
                // Rows stop once y passes 24 above the panel bottom, which keeps them clear of the
                // hint. With panelH 220, rows start at +38 and step 22, so at most 8 fit, the last
                // at +192.
                if (y > panelY + panelH - 24) break;
                String name = effect.m_19544_().m_19482_().getString();
                // The duration is divided by 20 to get seconds and clamped at 0; for example, 1250
                // gives 62 seconds, shown as 01:02. Minutes are not capped, so the field can grow
                // past two digits.
                int seconds = Math.max(0, effect.m_19557_() / 20);
                String time = String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
                // Name and time are joined before trimming, and trimming cuts from the end, so a
                // long name can hide the time.
                String line = fitText(name + " - " + time, panelW - 24);
                gfx.m_280509_(panelX + 10, y - 4, panelX + panelW - 10, y + 14, LINE);
                gfx.m_280056_(this.f_96547_, line, panelX + 16, y + 1, DARK, false);
                y += 22;
            }
        } else {
            String none = I18n.m_118938_("gui.sao.effects.none");
            gfx.m_280056_(this.f_96547_, none, panelX + 12, y, 0xFF777777, false);
        }

        String hint = I18n.m_118938_("gui.sao.effects.close_hint");
        // The hint is centred horizontally on the panel and placed 16 pixels above its bottom.
        gfx.m_280056_(this.f_96547_, hint, panelX + (panelW - this.f_96547_.m_92895_(hint)) / 2, panelY + panelH - 16, 0xFF777777, false);

        super.m_88315_(gfx, mouseX, mouseY, partialTick);
    }

    private String fitText(String text, int maxWidth) {
        if (text == null) return "";
        // Same trimming as in SaoCraftingScreen: drop trailing characters until the rest plus
        // "..." fits; null gives an empty string.
        if (this.f_96547_.m_92895_(text) <= maxWidth) return text;
        String suffix = "...";
        int target = Math.max(0, maxWidth - this.f_96547_.m_92895_(suffix));
        String out = text;
        while (!out.isEmpty() && this.f_96547_.m_92895_(out) > target) out = out.substring(0, out.length() - 1);
        return out + suffix;
    }

    @Override
    public void m_7379_() {
        ClientSaoSounds.playBack();
        this.f_96541_.m_91152_(parent);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape and the key bound in f_91066_.f_92092_ both close the screen; any other key goes
        // to the inherited handler.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == Minecraft.m_91087_().f_91066_.f_92092_.getKey().m_84873_()) {
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
