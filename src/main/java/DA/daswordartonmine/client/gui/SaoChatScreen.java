/*
 * Drives a chat page that shows recent chat in a scrolling feed and lets the user pick either
 * public chat or one online player as the target of a message. A static history list is filled by
 * client chat events, and the list of other players is rebuilt from the connection's player list
 * once every 20 ticks. Rendering sets the feed and player-list scroll limits that later clicks and
 * wheel input rely on. Pressing Enter sends the input as a public chat line, a command, or a
 * private message. Logging out clears the history and the shared floor, codex and skill cooldown
 * data.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientCodexData;
import DA.daswordartonmine.client.ClientFloorData;
import DA.daswordartonmine.client.ClientSkillSlots;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * SAO chat page with a right-hand private-message recipient column. Public chat is default.
 */
public class SaoChatScreen extends Screen {
    /**
     * Shared by every instance and kept across screen openings, so the feed shows messages that
     * arrived while the page was closed. It holds the 250 newest entries, and the oldest is
     * dropped first.
     */
    private static final List<Component> HISTORY = new ArrayList<>();

    @Mod.EventBusSubscriber(modid = "daswordartonmine", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class Events {
        @SubscribeEvent public static void message(ClientChatReceivedEvent event) {
            HISTORY.add(event.getMessage().m_6881_());
            // The size check runs after each add, so the list grows to at most 251 entries for an
            // instant before it trims back to 250.
            if (HISTORY.size() > 250) HISTORY.remove(0);
        }

        /**
         * Resets all client-side session data in one place so nothing from the last server carries
         * over to the next.
         */
        @SubscribeEvent public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
            HISTORY.clear();
            ClientFloorData.label = "";
            ClientCodexData.clear();
            ClientSkillSlots.clearCooldowns();
        }
    }

    private static final String[] ICONS = {"ringed_man", "ringed_men", "ringed_message", "ringed_location", "ringed_config"};
    private int x;
    private int y;
    private int w;
    private int h;
    private int side;
    private int iconSize;
    private int iconY;
    /**
     * Counts wrapped lines scrolled back from the newest line, not from the top, so zero always
     * shows the latest chat.
     */
    private int scroll;
    private int playerScroll;
    private int ticks;

    /**
     * An empty string means public chat, and any other value is the name of a player in the player
     * list.
     */
    private String recipient = "";
    private EditBox input;
    private final List<String> players = new ArrayList<>();

    public SaoChatScreen() {
        super(Component.m_237115_("gui.sao.ui.chat"));
    }

    @Override
    protected void m_7856_() {
        // The edit box is rebuilt on every layout pass, so its current text is saved first and put
        // back below, which keeps a draft through window resizes.
        String draft = this.input == null ? "" : this.input.m_94155_();
        this.x = 54;
        this.y = 20;
        this.w = Math.max(120, this.f_96543_ - 66);
        this.h = this.f_96544_ - 40;
        // On a 400x240 window: w is 334, h is 200, side is min(132, 111) = 111, iconSize is
        // max(18, min(32, 33)) = 32, and iconY is (240 - 200) / 2 = 20, which centres the five
        // icons.
        this.side = Math.min(132, this.w / 3);
        this.iconSize = Math.max(18, Math.min(32, (this.f_96544_ - 40) / 6));
        this.iconY = (this.f_96544_ - 5 * (this.iconSize + 8)) / 2;
        this.input = new EditBox(this.f_96547_, this.x + 10, this.y + this.h - 28, this.w - 20, 18, Component.m_237115_("gui.sao.ui.message"));
        this.input.m_94199_(220);
        this.input.m_94144_(draft);
        this.input.m_94182_(false);
        this.input.m_257771_(Component.m_237115_("gui.sao.ui.message"));
        this.m_142416_(this.input);
        this.m_264313_(this.input);
        this.refresh();
    }

    private void refresh() {
        this.players.clear();
        // Until the connection and the local player both exist, the list stays empty.
        if (this.f_96541_.m_91403_() == null || this.f_96541_.f_91074_ == null) return;
        for (PlayerInfo p : this.f_96541_.m_91403_().m_105142_()) {
            // Players are matched against the local player by UUID rather than by name, so the
            // user never appears as a recipient.
            if (!p.m_105312_().getId().equals(this.f_96541_.f_91074_.m_20148_())) this.players.add(p.m_105312_().getName());
        }
        this.players.sort(String.CASE_INSENSITIVE_ORDER);
        // Falls back to public chat when the chosen recipient has left the server.
        if (!this.recipient.isEmpty() && !this.players.contains(this.recipient)) this.recipient = "";
    }

    @Override
    public void m_86600_() {
        this.input.m_94120_();
        if (++this.ticks % 20 == 0) this.refresh();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x22000000);
        SaoUi.panel(graphics, this.x, this.y, this.w, this.h);
        SaoUi.text(graphics, SaoUi.tr("chat"), this.x + 10, this.y + 10, this.w - 170, SaoUi.text());
        SaoUi.button(graphics, SaoUi.tr("theme"), this.x + this.w - 140, this.y + 5, 70, SaoUi.hit(mouseX, mouseY, this.x + this.w - 140, this.y + 5, 70, 20));
        SaoUi.button(graphics, SaoUi.tr("back"), this.x + this.w - 65, this.y + 5, 55, SaoUi.hit(mouseX, mouseY, this.x + this.w - 65, this.y + 5, 55, 20));
        for (int i = 0; i < 5; i++) {
            // The icon positions here must stay the same as those used by the click handler, or
            // clicks would land on the wrong icon.
            int iy = this.iconY + i * (this.iconSize + 8);
            // Index 2 is this chat page, so its icon is always drawn lit.
            boolean active = i == 2;
            boolean hover = SaoUi.hit(mouseX, mouseY, 12, iy, this.iconSize, this.iconSize);
            graphics.m_280411_(new ResourceLocation("daswordartonmine", "textures/gui/icons/" + ICONS[i] + (active || hover ? "_on" : "") + ".png"), 12, iy, this.iconSize, this.iconSize, 0, 0, 2000, 2000, 2000, 2000);
            // Draws five one-pixel columns that shrink from 9 pixels tall to 1 pixel, which forms
            // a small gold arrow to the right of the active icon.
            if (active) for (int n = 0; n < 5; n++) graphics.m_280509_(14 + this.iconSize + n, iy + this.iconSize / 2 - 4 + n, 15 + this.iconSize + n, iy + this.iconSize / 2 + 5 - n, SaoUi.GOLD);
        }
        int feedW = this.w - this.side - 26;
        ArrayList<FormattedCharSequence> lines = new ArrayList<>();
        for (Component message : HISTORY) lines.addAll(this.f_96547_.m_92923_(message, Math.max(24, feedW)));
        // With h = 200 this gives (200 - 100) / 11 = 9 visible lines of 11 pixels each.
        int rows = Math.max(1, (this.h - 100) / 11);
        // The scroll value is clamped here and not in the wheel handler. With 20 lines and 9 rows
        // it caps at 11.
        this.scroll = Math.max(0, Math.min(this.scroll, Math.max(0, lines.size() - rows)));
        int start = Math.max(0, lines.size() - rows - this.scroll);
        graphics.m_280588_(this.x + 8, this.y + 35, this.x + this.w - this.side - 10, this.y + this.h - 63);
        for (int i = start; i < Math.min(lines.size(), start + rows); i++)
            graphics.m_280649_(this.f_96547_, lines.get(i), this.x + 10, this.y + 38 + (i - start) * 11, SaoUi.text(), false);
        if (lines.isEmpty()) SaoUi.text(graphics, SaoUi.tr("chat_empty"), this.x + 10, this.y + 38, feedW, SaoUi.muted());
        graphics.m_280618_();

        int sx = this.x + this.w - this.side;
        SaoUi.row(graphics, sx, this.y + 35, this.side - 10, 22, this.recipient.isEmpty(), SaoUi.hit(mouseX, mouseY, sx, this.y + 35, this.side - 10, 22));
        SaoUi.text(graphics, SaoUi.tr("public"), sx + 6, this.y + 42, this.side - 20, this.recipient.isEmpty() ? 0xFF222222 : SaoUi.text());
        // With h = 200 this gives (200 - 125) / 23 = 3 player rows. The click handler uses the
        // same formula.
        int count = Math.max(0, (this.h - 125) / 23);
        this.playerScroll = Math.max(0, Math.min(this.playerScroll, Math.max(0, this.players.size() - count)));
        for (int i = this.playerScroll; i < Math.min(this.players.size(), this.playerScroll + count); i++) {
            int py = this.y + 62 + (i - this.playerScroll) * 23;
            boolean selected = this.recipient.equals(this.players.get(i));
            SaoUi.row(graphics, sx, py, this.side - 10, 21, selected, SaoUi.hit(mouseX, mouseY, sx, py, this.side - 10, 21));
            SaoUi.text(graphics, this.players.get(i), sx + 6, py + 6, this.side - 22, selected ? 0xFF222222 : SaoUi.text());
        }
        // The gold line under the feed names the current target, so the user sees where Enter will
        // send the text.
        SaoUi.text(graphics, this.recipient.isEmpty() ? SaoUi.tr("public") : SaoUi.tr("private_to", this.recipient), this.x + 10, this.y + this.h - 55, this.w - 20, SaoUi.GOLD);
        graphics.m_280509_(this.x + 6, this.y + this.h - 34, this.x + this.w - 6, this.y + this.h - 7, SaoUi.row());
        this.input.m_94202_(SaoUi.text());
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            if (SaoUi.hit(mouseX, mouseY, this.x + this.w - 140, this.y + 5, 70, 20)) {
                SaoUi.toggle();
                return true;
            }
            if (SaoUi.hit(mouseX, mouseY, this.x + this.w - 65, this.y + 5, 55, 20)) {
                this.m_7379_();
                return true;
            }
            for (int i = 0; i < 5; i++) {
                if (SaoUi.hit(mouseX, mouseY, 12, this.iconY + i * (this.iconSize + 8), this.iconSize, this.iconSize)) {
                    // Icon 3 opens the map, icon 2 does nothing because this page is already open,
                    // and every other index opens the menu screen on that tab.
                    if (i == 3) this.f_96541_.m_91152_(new SaoMapScreen());
                    else if (i != 2) this.f_96541_.m_91152_(new SaoMenuScreen(i));
                    return true;
                }
            }
            int sx = this.x + this.w - this.side;
            if (SaoUi.hit(mouseX, mouseY, sx, this.y + 35, this.side - 10, 22)) {
                this.recipient = "";
                return true;
            }
            int count = Math.max(0, (this.h - 125) / 23);
            for (int i = this.playerScroll; i < Math.min(this.players.size(), this.playerScroll + count); i++) {
                if (SaoUi.hit(mouseX, mouseY, sx, this.y + 62 + (i - this.playerScroll) * 23, this.side - 10, 21)) {
                    // Choosing a player also moves focus to the input, so the user can start
                    // typing the private message at once.
                    this.recipient = this.players.get(i);
                    this.m_7522_(this.input);
                    this.input.m_93692_(true);
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // The pointer's x-position picks which list scrolls. Wheel-up moves the player list up one
        // row, or moves the feed back three lines, and both values are clamped on the next render.
        if (mouseX >= this.x + this.w - this.side) this.playerScroll = Math.max(0, this.playerScroll - (int) Math.signum(delta));
        else this.scroll = Math.max(0, this.scroll + (int) Math.signum(delta) * 3);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if ((keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) && this.f_96541_.m_91403_() != null) {
            String text = this.input.m_94155_().trim();
            // An empty or all-space input still uses up the key, so Enter does nothing here.
            if (text.isEmpty()) return true;
            if (this.recipient.isEmpty()) {
                // In public mode a leading slash sends the rest as a command without the slash,
                // and other text goes out as ordinary chat.
                if (text.startsWith("/")) this.f_96541_.m_91403_().m_246623_(text.substring(1));
                else this.f_96541_.m_91403_().m_246175_(text);
            } else if (this.players.contains(this.recipient)) this.f_96541_.m_91403_().m_246623_("msg " + this.recipient + " " + text);
            this.input.m_94144_("");
            // Returns the feed to the newest line, so the user's sent message is visible when it
            // comes back.
            this.scroll = 0;
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        // The Back button calls this too, so leaving the page always opens the menu screen on tab
        // 2 rather than closing to the game.
        this.f_96541_.m_91152_(new SaoMenuScreen(2));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
