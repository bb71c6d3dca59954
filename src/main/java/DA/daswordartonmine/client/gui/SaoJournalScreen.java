/*
 * Shows the player's journal from the summary tag in ClientCodexData: a cosmetic rank and totals,
 * level and COL, the tracked hunt with a progress bar, and three fixed milestones. Opening the
 * screen and every 40th call of the periodic method send a PacketCodexRequest with code 0, so the
 * summary keeps refreshing while the screen is open; renderPanel only reads whatever summary is
 * current. A left click on the cancel-hunt rectangle sends the same packet type with code 2.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientCodexData;
import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketCodexRequest;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

/** Journal with player stats, active hunt tracker and milestones. */
public class SaoJournalScreen extends SaoPanelScreen {
    private int ticks;

    public SaoJournalScreen(Screen parent) {
        super(parent, Component.m_237115_("gui.sao.ui.journal"), 620, 340);
    }

    protected void m_7856_() { NetworkHandler.sendToServer(new PacketCodexRequest("", 0)); }

    /**
     * Pre-increment means the first repeat request goes out on the 40th call, not the first; the
     * request sent on opening covers the gap.
     */
    public void m_86600_() { if (++ticks % 40 == 0) NetworkHandler.sendToServer(new PacketCodexRequest("", 0)); }

    protected void renderPanel(GuiGraphics g, int mx, int my, float pt) {
        CompoundTag summary = ClientCodexData.summary;
        int discoveries = summary.m_128451_("discoveries"), kills = summary.m_128451_("kills"), contracts = summary.m_128451_("contracts");
        // Ranks are checked from highest down and the first match wins: 40 discoveries with 150
        // kills gives rank_veteran, while 40 discoveries with 50 kills falls to rank_scout because
        // veteran also needs 100 kills.
        String rank = discoveries >= 100 && kills >= 1000 ? "rank_master"
                : discoveries >= 30 && kills >= 100 ? "rank_veteran" : discoveries >= 10 ? "rank_scout" : "rank_rookie";
        SaoUi.text(g, SaoUi.tr(rank), 18, 48, 270, SaoUi.GOLD);
        SaoUi.text(g, SaoUi.tr("discovered_total", discoveries), 18, 76, 270, SaoUi.text());
        SaoUi.text(g, SaoUi.tr("journal_kills", kills), 18, 99, 270, SaoUi.text());
        SaoUi.text(g, SaoUi.tr("contracts", contracts), 18, 122, 270, SaoUi.text());
        SaoUi.text(g, "LV. " + ClientSaoData.level + " • " + ClientSaoData.col + " COL", 18, 153, 270, SaoUi.text());
        SaoUi.text(g, SaoUi.tr("journal_since_install"), 18, 180, 275, SaoUi.muted());

        // Active hunt tracker with progress bar and cancel button.
        String target = summary.m_128461_("target");
        // An empty target skips the lookup and leaves type null, so the no-hunt text is shown and
        // neither the bar nor the cancel button is drawn.
        ResourceLocation id = target.isEmpty() ? null : ResourceLocation.m_135820_(target);
        EntityType<?> type = id == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(id);
        SaoUi.text(g, SaoUi.tr("hunt"), 316, 48, 285, SaoUi.GOLD);
        SaoUi.text(g, type == null ? SaoUi.tr("no_hunt") : type.m_20676_().getString(), 316, 76, 285, SaoUi.text());
        if (type != null) {
            // The goal is at least 1, so the bar width cannot divide by zero, and progress is
            // capped at the goal, so the bar stays inside its 284-pixel track: 3 of 10 gives 316 +
            // 852 / 10 = 401.
            int amount = Math.max(1, summary.m_128451_("targetGoal"));
            int progress = Math.min(amount, summary.m_128451_("targetProgress"));
            SaoUi.text(g, progress + " / " + amount + (summary.m_128471_("targetDone") ? " • " + SaoUi.tr("complete") : ""), 316, 102, 285, SaoUi.text());
            g.m_280509_(316, 123, 600, 127, SaoUi.row());
            g.m_280509_(316, 123, 316 + 284 * progress / amount, 127, SaoUi.GOLD);
            SaoUi.button(g, SaoUi.tr("cancel_hunt"), 316, 145, 284, SaoUi.hit(mx, my, 316, 145, 284, 20));
        }
        SaoUi.text(g, SaoUi.tr("milestones"), 18, 218, 580, SaoUi.GOLD);
        int[] values = {discoveries, kills, contracts}, goals = {10, 100, 5};
        String[] labels = {"milestone_discover", "milestone_kills", "milestone_hunts"};
        // Tiles sit 198 pixels apart, at x 18, 216 and 414; the count shown is capped at the goal,
        // so 250 kills reads 100 / 100 in the done style.
        for (int i = 0; i < 3; i++) {
            int x = 18 + i * 198; boolean done = values[i] >= goals[i];
            SaoUi.row(g, x, 240, 186, 59, done, false);
            SaoUi.text(g, SaoUi.tr(labels[i]), x + 8, 248, 170, done ? 0xff222222 : SaoUi.text());
            SaoUi.text(g, Math.min(values[i], goals[i]) + " / " + goals[i], x + 8, 275, 170, done ? 0xff333333 : SaoUi.muted());
        }
        SaoUi.text(g, SaoUi.tr("cosmetic_ranks"), 18, 319, 584, SaoUi.muted());
    }

    protected boolean clickPanel(double x, double y, int button) {
        // This rectangle must stay identical to the cancel button drawn in renderPanel.
        if (button == 0 && SaoUi.hit(x, y, 316, 145, 284, 20)) {
            NetworkHandler.sendToServer(new PacketCodexRequest("", 2));
            return true;
        }
        return false;
    }
}
