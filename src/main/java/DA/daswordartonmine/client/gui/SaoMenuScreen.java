/*
 * Draws a full-screen menu with five round category icons stacked in a column, and a sliding list
 * of entries beside the selected icon; in the stats view it also draws a profile panel with the
 * player model. Each entry is a Sub whose action string is handed to doAction. doAction either
 * changes the view state (selectedCategory, subView, selectedGuildMember), sends a command or a
 * skill-point packet, or replaces this screen. Drawing recomputes hoveredCategory and hoveredSub,
 * and stores where the profile panel was drawn. The click and mouse-move handlers read those
 * values, so they act on the layout of the most recent frame. A periodic method advances three
 * animation values from 0 to 1; it gates hover and clicks until the slides settle.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketSpendSkillPoint;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class SaoMenuScreen extends Screen {

    /**
     * Every texture lives in the mod's own namespace under textures/gui/, so callers pass only the
     * part of the path after that folder.
     */
    private static ResourceLocation tex(String path) {
        return new ResourceLocation("daswordartonmine", "textures/gui/" + path);
    }

    /**
     * Indexed by category number 0 to 4, in the same order as CAT_ICO_ON; rendering swaps to the
     * _ON variant when an icon is selected or hovered, so both arrays must keep the same length
     * and order.
     */
    private static final ResourceLocation[] CAT_ICO = {
        tex("icons/ringed_man.png"), tex("icons/ringed_men.png"), tex("icons/ringed_message.png"),
        tex("icons/ringed_location.png"), tex("icons/ringed_config.png")
    };
    private static final ResourceLocation[] CAT_ICO_ON = {
        tex("icons/ringed_man_on.png"), tex("icons/ringed_men_on.png"), tex("icons/ringed_message_on.png"),
        tex("icons/ringed_location_on.png"), tex("icons/ringed_config_on.png")
    };

    private static final ResourceLocation SI_SKILLS = tex("under_icons/skills.png");
    private static final ResourceLocation SI_SKILLS_ON = tex("under_icons/skills_on.png");
    private static final ResourceLocation SI_EQUIP = tex("under_icons/equipment.png");
    private static final ResourceLocation SI_EQUIP_ON = tex("under_icons/equipment_on.png");
    private static final ResourceLocation SI_ITEMS = tex("under_icons/items.png");
    private static final ResourceLocation SI_ITEMS_ON = tex("under_icons/items_on.png");
    private static final ResourceLocation SI_PARTY = tex("under_icons/party_and_profile.png");
    private static final ResourceLocation SI_PARTY_ON = tex("under_icons/party_and_profile_on.png");
    private static final ResourceLocation SI_FRIEND = tex("under_icons/friend.png");
    private static final ResourceLocation SI_FRIEND_ON = tex("under_icons/friend_on.png");
    private static final ResourceLocation SI_GUILD = tex("under_icons/guild.png");
    private static final ResourceLocation SI_GUILD_ON = tex("under_icons/guild_on.png");
    private static final ResourceLocation SI_OPT = tex("under_icons/option.png");
    private static final ResourceLocation SI_OPT_ON = tex("under_icons/option_on.png");
    private static final ResourceLocation SI_LOGOUT = tex("under_icons/logout.png");
    private static final ResourceLocation SI_LOGOUT_ON = tex("under_icons/logout_on.png");
    private static final ResourceLocation SI_MAP = tex("under_icons/field_map_and_position_check.png");
    private static final ResourceLocation SI_MAP_ON = tex("under_icons/field_map_and_position_check_on.png");
    private static final ResourceLocation SI_HELP = tex("under_icons/help_and_unknown.png");
    private static final ResourceLocation SI_HELP_ON = tex("under_icons/help_and_unknown_on.png");
    private static final ResourceLocation SI_MSG = tex("under_icons/quest_and_message_box.png");
    private static final ResourceLocation SI_MSG_ON = tex("under_icons/quest_and_message_box_on.png");

    /**
     * Layout constants below are in unscaled units; rendering scales the pose by SCALE, so screen
     * and mouse sizes are divided by it, e.g. a 480 px wide screen gives a layout width of
     * 480/0.62 = 774.
     */
    private static final float SCALE = 0.62f;
    private static final int ICON_SIZE = 46;
    private static final int ICON_GAP = 6;
    private static final int SUB_WIDTH = 220;
    private static final int SUB_HEIGHT = 38;
    private static final int SUB_GAP = 3;
    private static final int SUB_ICON_SIZE = 24;
    private static final int PROFILE_WIDTH = 168;
    private static final int PROFILE_HEIGHT = 250;
    private static final int GOLD_COLOR = 0xFFEBA601;

    private int panelColor;
    private int textColor;
    /**
     * Top-left corner of the profile panel as last drawn, after its slide-in offset; the click
     * handler tests stat cells against it, so it is only meaningful after at least one frame of
     * the stats view.
     */
    private int profileHitX, profileHitY;

    /**
     * action is a code read by doAction: a plain keyword, a "cmd:" or "chat:" prefix followed by
     * command text, or "guild_member:" followed by a name; "none" matches no branch and makes the
     * entry a label only.
     */
    private record Sub(String label, ResourceLocation ico, ResourceLocation icoOn, String action) {}

    private int selectedCategory = 0;
    /**
     * Both hover indexes are reset to -1 at the start of each frame and set again while drawing;
     * -1 means nothing is hovered.
     */
    private int hoveredCategory = -1;
    private int hoveredSub = -1;

    /**
     * Animation progress values, each running from 0 to 1: the icon column, the entry list, and
     * the profile panel.
     */
    private float openAnim = 0;
    private float subAnim = 0;
    private float profileAnim = 0;
    /**
     * Which list getSubs builds inside the selected category: "main", "skills", "party", "guild",
     * "guild_member" or "friends"; a category whose switch has no matching case gets an empty list
     * and no panel.
     */
    private String subView = "main";
    private String selectedGuildMember = "";
    /**
     * Time of the last guild sync request, in milliseconds; requestGuildSync compares against it
     * to throttle repeat requests.
     */
    private long lastGuildSyncRequestMs = 0L;

    /**
     * -1 marks "no previous position", so the first mouse move after a reset only records the
     * position and does not turn the player.
     */
    private double lastMouseX = -1, lastMouseY = -1;

    public SaoMenuScreen() { this(0); }
    /**
     * The requested category is passed to Mth.m_14045_ with 0 and 4, the index range of the five
     * category icons.
     */
    public SaoMenuScreen(int category) { super(Component.m_237115_("gui.sao.menu.title")); this.selectedCategory = Mth.m_14045_(category, 0, 4); }

    @Override
    protected void m_7856_() {
        // Resets every animation and view value so that each time the screen runs this method, it
        // replays the opening slide from the main list; the mouse position is also cleared so a
        // stale position cannot cause a sudden turn.
        super.m_7856_();
        openAnim = 0;
        subAnim = 0;
        profileAnim = 0;
        subView = "main";
        selectedGuildMember = "";
        lastMouseX = -1;
        lastMouseY = -1;
        ClientSaoSounds.playOpen();
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // openAnim gains 0.10 per call and so needs 10 calls; subAnim waits for it, then gains
        // 0.14 per call and reaches 1 after 8 more calls (0.98 after 7).
        if (openAnim < 1f) openAnim = Math.min(1f, openAnim + 0.10f);
        if (openAnim >= 1f && subAnim < 1f) subAnim = Math.min(1f, subAnim + 0.14f);
        // The profile panel only grows while the stats view is open; leaving that view drops it
        // straight to 0, so the next visit slides it in again.
        if (selectedCategory == 0 && "skills".equals(subView)) profileAnim = Math.min(1f, profileAnim + 0.14f);
        else profileAnim = 0f;
    }

    // Mouse movement over empty space turns the player.
    @Override
    public void m_94757_(double mx, double my) {
        // Turning is skipped while the last frame found the mouse over an icon or an entry, so
        // moving across the menu does not swing the camera.
        if (lastMouseX >= 0 && hoveredCategory < 0 && hoveredSub < 0) {
            Player p = Minecraft.m_91087_().f_91074_;
            if (p != null) {
                p.m_146922_(p.m_146908_() + (float)(mx - lastMouseX) * 0.15f);
                // Vertical movement is scaled by 0.15 and the result is limited to -90 to 90 with
                // Mth.m_14036_; e.g. moving 20 px down adds 3 to the pitch.
                p.m_146926_(Mth.m_14036_(p.m_146909_() + (float)(my - lastMouseY) * 0.15f, -90, 90));
                // Copies the new yaw into f_20885_ so that field matches the body's yaw.
                p.f_20885_ = p.m_146908_();
            }
        }
        lastMouseX = mx; lastMouseY = my;
    }

    /**
     * Rebuilt on every call from the live ClientSaoData values, so the labels and list lengths
     * follow server updates without any caching; the render and click paths each call it
     * separately.
     */
    private List<Sub> getSubs() {
        var s = new ArrayList<Sub>();
        switch (selectedCategory) {
            case 0 -> {
                switch (subView) {
                    case "main" -> {
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.stats"), SI_SKILLS, SI_SKILLS_ON, "skills"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.equipment"), SI_EQUIP, SI_EQUIP_ON, "open_equipment"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.items"), SI_ITEMS, SI_ITEMS_ON, "open_inventory"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.skill_tree"), SI_SKILLS, SI_SKILLS_ON, "open_skill_tree"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.codex"), SI_HELP, SI_HELP_ON, "open_codex"));
                        s.add(new Sub(SaoUi.tr("journal"), SI_HELP, SI_HELP_ON, "open_journal"));
                        // The label reads the config each time, so after toggle_inventory_mode
                        // flips the value the next frame shows the other label.
                        s.add(new Sub(I18n.m_118938_(SaoConfig.ENABLE_SAO_INVENTORY.get() ? "gui.sao.menu.inventory_mode_sao" : "gui.sao.menu.inventory_mode_vanilla"), SI_ITEMS, SI_ITEMS_ON, "toggle_inventory_mode"));
                    }
                    case "skills" -> {
                        s.add(new Sub("Lv." + ClientSaoData.level + " - " + ClientSaoData.title, SI_SKILLS, SI_SKILLS_ON, "none"));
                        s.add(new Sub("XP: " + ClientSaoData.xp + "/" + ClientSaoData.xpToNextLevel, SI_SKILLS, SI_SKILLS_ON, "none"));
                        s.add(new Sub("STR: " + ClientSaoData.strength + "  [+]", SI_EQUIP, SI_EQUIP_ON, "spend_strength"));
                        s.add(new Sub("AGI: " + ClientSaoData.agility + "  [+]", SI_EQUIP, SI_EQUIP_ON, "spend_agility"));
                        s.add(new Sub("VIT: " + ClientSaoData.vitality + "  [+]", SI_EQUIP, SI_EQUIP_ON, "spend_vitality"));
                        s.add(new Sub("INT: " + ClientSaoData.intelligence + "  [+]", SI_SKILLS, SI_SKILLS_ON, "spend_intelligence"));
                        s.add(new Sub("WIS: " + ClientSaoData.wisdom + "  [+]", SI_SKILLS, SI_SKILLS_ON, "spend_wisdom"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.points") + " " + ClientSaoData.skillPoints, SI_SKILLS, SI_SKILLS_ON, "none"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.back"), SI_HELP, SI_HELP_ON, "back"));
                    }
                }
            }
            case 1 -> {
                switch (subView) {
                    case "main" -> {
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.party"), SI_PARTY, SI_PARTY_ON, "party"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.guild"), SI_GUILD, SI_GUILD_ON, "guild"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.friends"), SI_FRIEND, SI_FRIEND_ON, "friends"));
                    }
                    case "party" -> {
                        if (ClientSaoData.partyMembers.isEmpty()) {
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.create_party"), SI_PARTY, SI_PARTY_ON, "cmd:/sao party create"));
                        } else {
                            for (var m : ClientSaoData.partyMembers) {
                                // Living members show their health as a truncated percentage, e.g.
                                // healthPercent 0.756 gives " [75%]"; dead members show the dead
                                // marker instead.
                                String hp = m.isDead ? (" " + I18n.m_118938_("gui.sao.dead_marker")) : (" [" + (int)(m.healthPercent * 100) + "%]");
                                s.add(new Sub("Lv." + m.level + " " + m.name + hp, SI_PARTY, SI_PARTY_ON, "none"));
                            }
                            // The trailing space is kept so the chat box opens ready for the
                            // player to type a name after the command.
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.invite_player"), SI_FRIEND, SI_FRIEND_ON, "chat:/sao party invite "));
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.leave_party"), SI_LOGOUT, SI_LOGOUT_ON, "cmd:/sao party leave"));
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.disband_party"), SI_LOGOUT, SI_LOGOUT_ON, "cmd:/sao party disband"));
                        }
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.back"), SI_HELP, SI_HELP_ON, "back"));
                    }
                    case "guild" -> {
                        if (ClientSaoData.guildName != null && !ClientSaoData.guildName.isEmpty()) {
                            s.add(new Sub(ClientSaoData.guildName + " [" + ClientSaoData.guildRank + "]", SI_GUILD, SI_GUILD_ON, "none"));
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.members"), SI_PARTY, SI_PARTY_ON, "none"));
                            for (var m : ClientSaoData.guildMembers) {
                                String on = m.online ? "" : " (offline)";
                                // The member name is carried inside the action string; doAction
                                // splits it back out after the "guild_member:" prefix.
                                s.add(new Sub(m.name + " - " + m.rank + on, SI_FRIEND, SI_FRIEND_ON, "guild_member:" + m.name));
                            }
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.leave_guild"), SI_LOGOUT, SI_LOGOUT_ON, "cmd:/sao guild leave"));
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.refresh"), SI_HELP, SI_HELP_ON, "cmd:/sao guild sync"));
                        } else {
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.refresh"), SI_HELP, SI_HELP_ON, "cmd:/sao guild sync"));
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.create_guild"), SI_GUILD, SI_GUILD_ON, "chat:/sao guild create "));
                            s.add(new Sub(I18n.m_118938_("gui.sao.menu.join_guild"), SI_GUILD, SI_GUILD_ON, "chat:/sao guild join "));
                        }
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.back"), SI_HELP, SI_HELP_ON, "back"));
                    }
                    case "guild_member" -> {
                        s.add(new Sub(selectedGuildMember, SI_FRIEND, SI_FRIEND_ON, "none"));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.promote"), SI_GUILD, SI_GUILD_ON, "cmd:/sao guild promote " + selectedGuildMember));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.demote"), SI_GUILD, SI_GUILD_ON, "cmd:/sao guild demote " + selectedGuildMember));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.kick"), SI_LOGOUT, SI_LOGOUT_ON, "cmd:/sao guild kick " + selectedGuildMember));
                        // Its action is "guild" rather than "back", so it returns to the guild
                        // list and goes through that branch's throttled sync request.
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.back"), SI_HELP, SI_HELP_ON, "guild"));
                    }
                    case "friends" -> {
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.add_friend"), SI_FRIEND, SI_FRIEND_ON, "chat:/sao friend add "));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.remove_friend"), SI_FRIEND, SI_FRIEND_ON, "chat:/sao friend remove "));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.send_message"), SI_MSG, SI_MSG_ON, "chat:/msg "));
                        s.add(new Sub(I18n.m_118938_("gui.sao.menu.back"), SI_HELP, SI_HELP_ON, "back"));
                    }
                }
            }
            case 2 -> {
                s.add(new Sub(I18n.m_118938_("gui.sao.menu.open_chat"), SI_MSG, SI_MSG_ON, "open_chat"));
                s.add(new Sub(I18n.m_118938_("gui.sao.menu.send_message"), SI_MSG, SI_MSG_ON, "chat:/msg "));
            }
            case 3 -> {
                s.add(new Sub(I18n.m_118938_("gui.sao.menu.open_map"), SI_MAP, SI_MAP_ON, "open_map"));
            }
            case 4 -> {
                s.add(new Sub(SaoUi.tr("theme") + ": " + SaoUi.tr(SaoUi.dark() ? "black" : "white"), SI_OPT, SI_OPT_ON, "toggle_theme"));
                s.add(new Sub(I18n.m_118938_("gui.sao.menu.sao_settings"), SI_OPT, SI_OPT_ON, "open_sao_settings"));
                s.add(new Sub(I18n.m_118938_("gui.sao.menu.options"), SI_OPT, SI_OPT_ON, "open_options"));
                s.add(new Sub(I18n.m_118938_("gui.sao.menu.logout"), SI_LOGOUT, SI_LOGOUT_ON, "logout"));
            }
        }
        return s;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        panelColor = SaoUi.panel();
        textColor = SaoUi.text();
        // Faint translucent wash over the whole screen, drawn before the pose is scaled so it
        // covers the full unscaled area.
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x18000000);
        g.m_280168_().m_85836_();
        g.m_280168_().m_85841_(SCALE, SCALE, 1.0f);
        // Mouse and screen sizes are converted into scaled layout units so hit tests compare
        // against the same numbers the drawing uses.
        int smx = (int)(mx / SCALE); int smy = (int)(my / SCALE);
        int sw = (int)(this.f_96543_ / SCALE); int sh = (int)(this.f_96544_ / SCALE);
        // Height of the icon column: 5 × 46 + 4 × 6 = 254, centred vertically by sy.
        int totalH = 5 * ICON_SIZE + 4 * ICON_GAP;
        int cx = sw / 2; int sy = (sh - totalH) / 2;
        hoveredCategory = -1; hoveredSub = -1;
        if (selectedCategory == 0 && "skills".equals(subView) && profileAnim > 0f) {
            // Places the panel left of the icon column with a 16-unit gap (cx - 23 is the icons'
            // left edge), e.g. cx 387 gives 387 - 207 = 180, but never closer than 10 to the left
            // border.
            int profileX = Math.max(10, cx - 23 - 16 - PROFILE_WIDTH);
            // Starts 8 above the column, bounded by 10 from the top and 10 from the bottom; the
            // inner Math.max keeps the bounds ordered on screens shorter than the panel.
            int profileY = Mth.m_14045_(sy - 8, 10, Math.max(10, sh - PROFILE_HEIGHT - 10));
            renderProfile(g, profileX, profileY, smx, smy);
        }

        for (int i = 0; i < 5; i++) {
            // Before limiting, the term is openAnim*3 - (4-i)*0.45, so the bottom icon (i=4) fills
            // first; the top icon (i=0) only passes 0.99 once openAnim reaches about 0.93.
            float sl = Mth.m_14036_(openAnim * 3 - (CAT_ICO.length - 1 - i) * 0.45f, 0, 1);
            // Each icon rises up to 28 units into place as its slide value goes from 0 to 1.
            int rise = (int)((1 - sl) * 28); int iconX = cx - 23; int iconY = sy + i * (ICON_SIZE + ICON_GAP) + rise;
            boolean sel = i == selectedCategory;
            // Hover is only tested once an icon has settled, and it uses a circle of radius 23
            // around the icon centre, so the corners of the square texture do not count.
            boolean hov = sl >= 0.99f && isCircle(smx, smy, iconX + ICON_SIZE / 2, iconY + ICON_SIZE / 2, ICON_SIZE / 2);
            if (hov) hoveredCategory = i;
            ResourceLocation t = (sel || hov) ? CAT_ICO_ON[i] : CAT_ICO[i];
            RenderSystem.setShaderColor(1, 1, 1, sl);
            g.m_280411_(t, iconX, iconY, ICON_SIZE, ICON_SIZE, 0, 0, 2000, 2000, 2000, 2000);
            RenderSystem.setShaderColor(1, 1, 1, 1);
            if (sel && sl >= 0.99f) {
                // Seven one-unit columns, each two units shorter than the last, draw a small gold
                // arrow pointing at the entry list: the first spans 13 units, the last only 1.
                for (int n = 0; n < 7; n++) g.m_280509_(iconX + ICON_SIZE + 3 + n, iconY + ICON_SIZE / 2 - 6 + n, iconX + ICON_SIZE + 4 + n, iconY + ICON_SIZE / 2 + 7 - n, GOLD_COLOR);
            }
        }

        List<Sub> subs = getSubs();
        // Entries wait for openAnim to finish, which also means hoveredSub stays -1 and entry
        // clicks are ignored until then.
        if (!subs.isEmpty() && openAnim >= 1f) {
            int subX = cx + ICON_SIZE / 2 + 10;
            int selY = sy + selectedCategory * (ICON_SIZE + ICON_GAP);
            // Centres the list on the selected icon: e.g. seven entries take 7 × 41 = 287, so the
            // list starts 143 - 23 = 120 units above that icon's top.
            int subSY = selY - subs.size() * (SUB_HEIGHT + SUB_GAP) / 2 + ICON_SIZE / 2;
            int totSH = subs.size() * (SUB_HEIGHT + SUB_GAP);
            // The bottom limit is applied last, so it wins when the list is taller than the screen
            // minus 20.
            if (subSY < 10) subSY = 10; if (subSY + totSH > sh - 10) subSY = sh - 10 - totSH;
            for (int i = 0; i < subs.size(); i++) {
                var item = subs.get(i);
                // Entries slide in one after another, each offset by 0.40 of the raw term; the
                // first settles at subAnim ≈ 0.17, the ninth at about 0.70.
                float sl = Mth.m_14036_(subAnim * 6 - i * 0.40f, 0, 1);
                int offsetX = (int)((1 - sl) * 40); int itemX = subX + offsetX; int itemY = subSY + i * (SUB_HEIGHT + SUB_GAP);
                boolean lockedSaoSettings = "open_sao_settings".equals(item.action);
                boolean hov = sl >= 0.99f && smx >= itemX && smx <= itemX + SUB_WIDTH && smy >= itemY && smy <= itemY + SUB_HEIGHT;
                // The SAO settings entry is drawn but never becomes hoveredSub, so clicks on it do
                // nothing here.
                if (hov && !lockedSaoSettings) hoveredSub = i;
                boolean logoutOption = "logout".equals(item.action);
                // Alpha grows with the slide; e.g. sl 0.5 while hovered gives 115 in the top byte
                // of the ARGB fill.
                int bgAlpha = (int)(sl * (hov ? 230 : 205));
                if (lockedSaoSettings) {
                    int alpha = (int)(sl * 165);
                    g.m_280509_(itemX, itemY, itemX + SUB_WIDTH, itemY + SUB_HEIGHT, (alpha << 24) | 0x00A8A8A8);
                    g.m_280509_(itemX, itemY, itemX + SUB_WIDTH, itemY + 1, ((int)(sl * 55) << 24) | 0x00D8D8D8);
                } else if (logoutOption) {
                    int grayBg = hov ? 0xFFCFCFCF : 0xFFB8B8B8;
                    int alpha = (int)(sl * (hov ? 215 : 175));
                    g.m_280509_(itemX, itemY, itemX + SUB_WIDTH, itemY + SUB_HEIGHT, (alpha << 24) | (grayBg & 0x00FFFFFF));
                    g.m_280509_(itemX, itemY, itemX + SUB_WIDTH, itemY + 1, ((int)(sl * 70) << 24) | 0x00DADADA);
                } else {
                    g.m_280509_(itemX, itemY, itemX + SUB_WIDTH, itemY + SUB_HEIGHT, hov ? (bgAlpha << 24) | 0x00EBA601 : (bgAlpha << 24) | (panelColor & 0x00FFFFFF));
                    g.m_280509_(itemX, itemY, itemX + SUB_WIDTH, itemY + 1, ((int)(sl * 50) << 24) | 0x00FFFFFF);
                }
                if (lockedSaoSettings) {
                    RenderSystem.setShaderColor(0.46f, 0.46f, 0.46f, sl * 0.78f);
                    g.m_280411_(item.ico, itemX + 6, itemY + 7, SUB_ICON_SIZE, SUB_ICON_SIZE, 0, 0, 2000, 2000, 2000, 2000);
                } else if (logoutOption) {
                    float tint = hov ? 0.72f : 0.50f;
                    RenderSystem.setShaderColor(tint, tint, tint, sl);
                    g.m_280411_(item.ico, itemX + 6, itemY + 7, SUB_ICON_SIZE, SUB_ICON_SIZE, 0, 0, 2000, 2000, 2000, 2000);
                } else {
                    RenderSystem.setShaderColor(1, 1, 1, sl);
                    g.m_280411_(hov ? item.icoOn : item.ico, itemX + 6, itemY + 7, SUB_ICON_SIZE, SUB_ICON_SIZE, 0, 0, 2000, 2000, 2000, 2000);
                }
                // The shader colour is global render state; restoring opaque white keeps the tint
                // and fade of this icon from carrying into the text and later drawing.
                RenderSystem.setShaderColor(1, 1, 1, 1);
                int labelColor = lockedSaoSettings
                    ? (((int)(sl * 210)) << 24) | 0x00666666
                    : logoutOption
                    ? ((int)(sl * 255) << 24) | (hov ? 0x005F5F5F : 0x00777777)
                    : (hov ? ((int)(sl * 255) << 24) | 0x00222222 : ((int)(sl * 255) << 24) | (textColor & 0x00FFFFFF));
                // Labels start 36 units into a 220-wide box, so 170 leaves a small margin on the
                // right before text is cut.
                String shownLabel = fitText(item.label, 170);
                g.m_280056_(this.f_96547_, shownLabel, itemX + 24 + 12, itemY + 15, labelColor, false);
            }
            // Short gold connector between the selected icon's arrow and the entry list, fading in
            // with subAnim.
            if (subAnim > 0.1f) {
                int lineAlpha = (int)(Mth.m_14036_(subAnim, 0f, 1f) * 160);
                g.m_280509_(cx + ICON_SIZE / 2 + 2, sy + selectedCategory * (ICON_SIZE + ICON_GAP) + ICON_SIZE / 2 - 1, cx + ICON_SIZE / 2 + 9, sy + selectedCategory * (ICON_SIZE + ICON_GAP) + ICON_SIZE / 2 + 1, (lineAlpha << 24) | 0x00EBA601);
            }
        }
        // Pops the pose pushed at the start so the 0.62 scale does not leak into anything drawn
        // after this screen.
        g.m_280168_().m_85849_();
    }

    private void renderProfile(GuiGraphics g, int px, int py, int mx, int my) {
        // The panel slides in from 24 units to the left as profileAnim grows; the shifted position
        // is the one recorded for hit tests.
        float alpha = profileAnim; px -= (int)((1 - alpha) * 24); profileHitX = px; profileHitY = py;
        int bgAlpha = (int)(alpha * 200);
        g.m_280509_(px, py, px + PROFILE_WIDTH, py + PROFILE_HEIGHT, (bgAlpha << 24) | (panelColor & 0x00FFFFFF));
        g.m_280509_(px, py, px + PROFILE_WIDTH, py + 2, ((int)(alpha * 255) << 24) | 0x00EBA601);
        // The background and gold top bar are already drawn, so without a player the panel stays
        // empty rather than blank.
        Minecraft mc = Minecraft.m_91087_(); if (mc.f_91074_ == null) return;
        int textAlpha = (int)(alpha * 255);
        String name = fitText(mc.f_91074_.m_7755_().getString(), PROFILE_WIDTH - 20);
        g.m_280056_(this.f_96547_, name, px + (PROFILE_WIDTH - this.f_96547_.m_92895_(name)) / 2, py + 8,
            (textAlpha << 24) | (textColor & 0x00FFFFFF), false);
        // Draws the player model near the panel centre; the two float arguments are the offsets
        // from the model's head to the mouse, so the model looks toward the cursor.
        InventoryScreen.m_274545_(g, px + 84, py + 138, 42, (float)(px + 84) - mx, (float)(py + 62) - my, mc.f_91074_);
        int y = py + 152; int lx = px + 10;
        g.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.menu.profile"), lx, y, (textAlpha << 24) | 0x00EBA601, false);
        y += 14; g.m_280056_(this.f_96547_, I18n.m_118938_("gui.sao.menu.level") + " " + ClientSaoData.level, lx, y, (textAlpha << 24) | (textColor & 0x00FFFFFF), false);
        y += 11; g.m_280056_(this.f_96547_, "XP: " + ClientSaoData.xp + "/" + ClientSaoData.xpToNextLevel, lx, y, (textAlpha << 24) | 0x00888888, false);
        y += 11;
        String[] lbl = {"STR","AGI","VIT","INT","WIS"};
        int[] val = {ClientSaoData.strength, ClientSaoData.agility, ClientSaoData.vitality, ClientSaoData.intelligence, ClientSaoData.wisdom};
        // Two columns 76 apart and rows 14 apart: STR and AGI on the first row, VIT and INT on the
        // second, WIS alone on the third; the click handler uses the same grid.
        for (int i = 0; i < 5; i++) { int col = i % 2; int row = i / 2; int cx2 = lx + col * 76; int cy = py + 188 + row * 14; g.m_280056_(this.f_96547_, lbl[i] + ": " + val[i] + " +", cx2, cy, (textAlpha << 24) | (textColor & 0x00FFFFFF), false); }
        y = py + 231; String title = fitText(I18n.m_118938_("gui.sao.menu.title_label") + " " + ClientSaoData.title, PROFILE_WIDTH - 20); g.m_280056_(this.f_96547_, title, lx, y, (textAlpha << 24) | 0x00888888, false);
    }

    /**
     * Returns null as "", keeps text that fits, and otherwise drops characters from the end until
     * the rest fits in maxWidth minus the width of "...", then appends "..."; a very narrow
     * maxWidth can leave only the ellipsis.
     */
    private String fitText(String text, int maxWidth) {
        if (text == null) return "";
        if (this.f_96547_.m_92895_(text) <= maxWidth) return text;
        String ellipsis = "...";
        int targetWidth = Math.max(0, maxWidth - this.f_96547_.m_92895_(ellipsis));
        String trimmed = text;
        // Removes one character per pass and measures again, so the cost grows with how much text
        // must be cut.
        while (!trimmed.isEmpty() && this.f_96547_.m_92895_(trimmed) > targetWidth) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed + ellipsis;
    }

    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        if (btn == 0) {
            // Stat cells can only be clicked once the panel has fully slid in, since profileHitX/Y
            // move while it animates; each 74×13 cell matches a text position from renderProfile.
            if (selectedCategory == 0 && "skills".equals(subView) && profileAnim >= 0.99f) {
                // Stat cells in the profile panel, in scaled coordinates.
                String[] actions = {"spend_strength", "spend_agility", "spend_vitality", "spend_intelligence", "spend_wisdom"};
                for (int i = 0; i < 5; i++) {
                    if (SaoUi.hit(mx/SCALE, my/SCALE, profileHitX + 10 + (i%2)*76, profileHitY + 188 + (i/2)*14, 74, 13)) { doAction(actions[i]); return true; }
                }
            }
            // Switching category resets the list to "main" and replays the entry slide; clicking
            // the already selected icon does nothing here.
            if (hoveredCategory >= 0 && hoveredCategory != selectedCategory) { selectedCategory = hoveredCategory; subView = "main"; subAnim = 0; ClientSaoSounds.playMove(); return true; }
            // The list is rebuilt and the index checked again, since the party or guild data can
            // change between the frame that set hoveredSub and this click.
            if (hoveredSub >= 0) { List<Sub> subs = getSubs(); if (hoveredSub < subs.size()) { doAction(subs.get(hoveredSub).action); return true; } }
        }
        return super.m_6375_(mx, my, btn);
    }

    private void requestGuildSync(boolean force) {
        Minecraft mc = Minecraft.m_91087_();
        long now = System.currentTimeMillis();
        // Requests closer than 1500 ms apart are dropped unless force is set; the timestamp is
        // updated even when no player is present.
        if (!force && now - lastGuildSyncRequestMs < 1500L) return;
        lastGuildSyncRequestMs = now;
        if (mc.f_91074_ != null && mc.f_91074_.f_108617_ != null) {
            mc.f_91074_.f_108617_.m_246623_("sao guild sync");
        }
    }

    private void doAction(String action) {
        Minecraft mc = Minecraft.m_91087_();
        // "cmd:/sao party leave" becomes "sao party leave": the prefix and one leading slash are
        // removed before the text is sent.
        if (action.startsWith("cmd:")) {
            ClientSaoSounds.playClick();
            String cmd = action.substring(4);
            if (cmd.startsWith("/")) cmd = cmd.substring(1);
            if (mc.f_91074_ != null) mc.f_91074_.f_108617_.m_246623_(cmd);
            return;
        }
        // Closes this screen first (playing the close sound), then opens chat pre-filled with the
        // text after "chat:".
        if (action.startsWith("chat:")) { ClientSaoSounds.playClick(); this.m_7379_(); mc.m_91152_(new ChatScreen(action.substring(5))); return; }
        if (action.startsWith("guild_member:")) {
            selectedGuildMember = action.substring("guild_member:".length());
            subView = "guild_member";
            subAnim = 0;
            ClientSaoSounds.playClick();
            return;
        }
        // Prefix forms are handled above because this switch only matches whole strings; "none"
        // and any unknown code fall through without effect.
        switch (action) {
            case "guild":   subView = action; subAnim = 0; requestGuildSync(false); ClientSaoSounds.playClick(); break;
            // Resetting profileAnim here makes the profile panel slide in again on each entry into
            // the stats view.
            case "skills":  profileAnim = 0; subView = action; subAnim = 0; ClientSaoSounds.playClick(); break;
            case "party", "friends": subView = action; subAnim = 0; ClientSaoSounds.playClick(); break;
            case "back":    subView = "main"; subAnim = 0; ClientSaoSounds.playBack(); break;
            case "toggle_theme": SaoUi.toggle(); ClientSaoSounds.playClick(); break;
            // This screen is passed along to these sub-screens, while the chat, map and logout
            // branches close it first.
            case "open_equipment": ClientSaoSounds.playClick(); mc.m_91152_(new SaoEquipmentScreen(this)); break;
            case "open_inventory": ClientSaoSounds.playClick(); mc.m_91152_(new SaoObjectsScreen(this)); break;
            case "open_chat": ClientSaoSounds.playClick(); this.m_7379_(); mc.m_91152_(new SaoChatScreen()); break;
            case "open_map": ClientSaoSounds.playClick(); this.m_7379_(); mc.m_91152_(new SaoMapScreen()); break;
            case "open_journal": ClientSaoSounds.playClick(); mc.m_91152_(new SaoJournalScreen(this)); break;
            case "open_codex": ClientSaoSounds.playClick(); mc.m_91152_(new SaoCodexScreen(this)); break;
            case "open_skill_tree": ClientSaoSounds.playClick(); mc.m_91152_(new SaoSkillTreeScreen(this)); break;
            // Flips the config value and saves it straight away, then shows a status message
            // matching the new mode.
            case "toggle_inventory_mode": {
                boolean useSaoInventory = !SaoConfig.ENABLE_SAO_INVENTORY.get();
                SaoConfig.ENABLE_SAO_INVENTORY.set(useSaoInventory);
                SaoConfig.ENABLE_SAO_INVENTORY.save();
                ClientSaoSounds.playClick();
                if (mc.f_91074_ != null) mc.f_91074_.m_5661_(Component.m_237115_(useSaoInventory ? "message.daswordartonmine.inventory_mode_sao" : "message.daswordartonmine.inventory_mode_vanilla"), true);
                break;
            }
            case "open_options": ClientSaoSounds.playClick(); mc.m_91152_(new OptionsScreen(this, mc.f_91066_)); break;
            case "open_sao_settings": ClientSaoSounds.playBack(); if (mc.f_91074_ != null) mc.f_91074_.m_5661_(Component.m_237115_("gui.sao.options.command_required"), true); break;
            // When a world is present, calls m_7462_ on it and shows the "menu.savingLevel"
            // message screen before the title screen is set; the title music is stopped before
            // that screen is created.
            case "logout": ClientSaoSounds.playClick(); this.m_7379_(); if (mc.f_91073_ != null) { mc.f_91073_.m_7462_(); mc.m_91320_(new GenericDirtMessageScreen(Component.m_237115_("menu.savingLevel"))); } SaoTitleScreen.stopTitleMusic(); mc.m_91152_(new SaoTitleScreen()); break;
            // Only the stat name is sent; the client shows the value from ClientSaoData, so the
            // menu changes once the server's update comes back.
            case "spend_strength": ClientSaoSounds.playClick(); NetworkHandler.sendToServer(new PacketSpendSkillPoint("strength")); break;
            case "spend_agility": ClientSaoSounds.playClick(); NetworkHandler.sendToServer(new PacketSpendSkillPoint("agility")); break;
            case "spend_vitality": ClientSaoSounds.playClick(); NetworkHandler.sendToServer(new PacketSpendSkillPoint("vitality")); break;
            case "spend_intelligence": ClientSaoSounds.playClick(); NetworkHandler.sendToServer(new PacketSpendSkillPoint("intelligence")); break;
            case "spend_wisdom": ClientSaoSounds.playClick(); NetworkHandler.sendToServer(new PacketSpendSkillPoint("wisdom")); break;
        }
    }

    /**
     * Compares squared distances so no square root is needed; with r = 23 a point 16 across and 16
     * down (512) is inside, 17 and 17 (578) is not, as 23² = 529.
     */
    private boolean isCircle(int mx, int my, int cx, int cy, int r) { return (mx-cx)*(mx-cx)+(my-cy)*(my-cy) <= r*r; }

    /**
     * Plays the close sound before the parent close runs, so every close route through this method
     * makes the sound.
     */
    @Override public void m_7379_() { ClientSaoSounds.playClose(); super.m_7379_(); }
    @Override public boolean m_7043_() { return false; }
    /**
     * Escape is routed through the overriding close so the close sound plays.
     */
    @Override public boolean m_7933_(int kc, int sc, int m) { if (kc == GLFW.GLFW_KEY_ESCAPE) { m_7379_(); return true; } return super.m_7933_(kc, sc, m); }
}
