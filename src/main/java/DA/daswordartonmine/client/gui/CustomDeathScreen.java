/*
 * Shows the death title, optionally the XP the death costs, and a Respawn button that appears and
 * works only once ticks reaches the configured delay. The XP figure is computed once, when the
 * screen is built, from the client's XP and the configured loss fraction. A left click on the
 * button sets the respawning flag, asks the player to respawn and clears the screen. The m_7379_
 * override is empty, so invoking it leaves this screen open.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.Daswordartonmine;
import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.config.SaoConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

/** The SAO death screen: the XP the death costs, and Respawn once the configured delay has passed. */
public class CustomDeathScreen extends Screen {
    private static final int BUTTON_W = 200;
    /**
     * Computed once at construction. With 250 XP and a loss of 0.1 it reads 25. The cast
     * truncates, so 0.15 of 250 (37.5) shows as 37.
     */
    private final int xpLost = (int) (ClientSaoData.xp * SaoConfig.DEATH_XP_LOSS_PERCENT.get());
    /**
     * m_86600_ increments this by one per call. canRespawn compares it with the delay, so the
     * button stays hidden and inert until then.
     */
    private int ticks;

    public CustomDeathScreen() {
        super(Component.m_237115_("gui.sao.death.title"));
    }

    private boolean canRespawn() { return ticks >= SaoConfig.DEATH_SCREEN_DELAY_TICKS.get(); }

    @Override
    public void m_86600_() { ticks++; }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xA0300000);
        centered(g, this.f_96539_.getString(), this.f_96544_ / 3, 0xFFD51F1F);
        if (SaoConfig.DEATH_SCREEN_SHOW_XP_LOSS.get()) centered(g, I18n.m_118938_("gui.sao.death.xp_lost", xpLost), this.f_96544_ / 3 + 20, SaoUi.GOLD);
        // The click handler recomputes the same x and y. Change both together, or clicks will miss
        // the drawn button.
        int x = (this.f_96543_ - BUTTON_W) / 2, y = this.f_96544_ / 2 + 20;
        if (canRespawn()) SaoUi.button(g, I18n.m_118938_("gui.sao.death.respawn"), x, y, BUTTON_W, SaoUi.hit(mx, my, x, y, BUTTON_W, 20));
        super.m_88315_(g, mx, my, pt);
    }

    private void centered(GuiGraphics g, String text, int y, int color) {
        g.m_280056_(this.f_96547_, text, (this.f_96543_ - this.f_96547_.m_92895_(text)) / 2, y, color, true);
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // Also requires canRespawn, so a click where the button will later appear does nothing
        // before the delay.
        if (button == 0 && canRespawn() && SaoUi.hit(mx, my, (this.f_96543_ - BUTTON_W) / 2, this.f_96544_ / 2 + 20, BUTTON_W, 20)) {
            ClientSaoSounds.playClick();
            Daswordartonmine.IS_RESPAWNING = true;
            this.f_96541_.f_91074_.m_7583_();
            this.f_96541_.m_91152_(null);
            return true;
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public void m_7379_() {
    }

    @Override
    public boolean m_7043_() { return false; }
}
