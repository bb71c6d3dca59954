/*
 * Builds a scrollable column of buttons and sliders that read and write SaoConfig values, and
 * draws a title and scroll hint around them. m_232761_ lays every widget out top to bottom from
 * the current scrollOffset, using the helpers that each return the y just below the widget they
 * added, and ends by recomputing maxScroll from where the column ends. Every toggle click or
 * slider write calls set and then save on its config value at once, so nothing is left to store
 * when the screen closes. Scrolling changes scrollOffset and reruns m_232761_, so widgets are
 * recreated at new positions rather than moved. The parent screen is kept so that Done and m_7379_
 * can switch back to it.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoSounds;
import DA.daswordartonmine.common.config.SaoConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * SAO Options Screen — a single scrollable GUI with the mod's configurable options.
 */
public class SaoOptionsScreen extends Screen {

    /**
     * The screen to switch back to from the Done button and from m_7379_; ArmorHudEditorScreen
     * also receives this screen so it can return here.
     */
    private final Screen parent;
    /**
     * Pixels the content is shifted up, subtracted from the starting y of both the widget column
     * and the label rows; m_6050_ keeps it within 0..maxScroll.
     */
    private int scrollOffset = 0;
    /**
     * Largest allowed scrollOffset, recomputed at the end of every m_232761_ pass; 0 means the
     * whole column fits and the scroll hint is hidden.
     */
    private int maxScroll = 0;

    // Label-only entries drawn in m_88315_(); filled by addHeader
    private final List<OptionEntry> entries = new ArrayList<>();

    /**
     * A label line drawn in m_88315_ at a 16-pixel stride, paired with a Runnable.
     */
    private record OptionEntry(String label, Runnable render) {}

    /**
     * The title Component comes from a translation key; parent is stored for the return path.
     */
    public SaoOptionsScreen(Screen parent) {
        super(Component.m_237115_("gui.sao.options.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Runs the superclass step first, then builds the widget column through m_232761_.
        super.m_7856_();
        m_232761_();
    }

    @Override
    protected void m_232761_() {
        // m_232761_ runs again on every scroll change, so each pass starts with m_169413_ before
        // any widget is added.
        m_169413_();
        // Cleared on each rebuild so label entries do not pile up across repeated passes.
        entries.clear();

        // bw and bh are the width and height shared by every widget; gap is the full row pitch, so
        // each row takes 20 px for the widget plus 4 px of spacing.
        int bw = 220, bh = 20;
        // Centres the 220-pixel column, for example a screen width of 400 gives left = 90.
        int left = (this.f_96543_ - bw) / 2;
        // Rows start at 32, below the title drawn at y 12, and move up by scrollOffset.
        int startY = 32 - scrollOffset;
        int y = startY;
        int gap = 24;

        // ── Sound Settings ────────────────────────────────────────────────
        y = addSlider(left, y, bw, bh, "gui.sao.options.ost_volume", SaoConfig.OST_VOLUME, 0, 100, "%");
        // Each helper returns y + bh, so adding gap - bh moves y to the next 24-pixel row; the
        // same pair of steps repeats for every option below.
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.sound_effects", SaoConfig.ENABLE_SAO_SOUNDS);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.critical_health_sound", SaoConfig.ENABLE_CRITICAL_HEALTH_SOUND);
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.critical_health_threshold", SaoConfig.CRITICAL_HEALTH_THRESHOLD, 0.05, 0.75, 0.05, "x");
        y += gap - bh;

        // ── HUD Settings ──────────────────────────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.enable_hud", SaoConfig.ENABLE_SAO_HUD);
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.hud_scale", SaoConfig.HUD_SCALE, 0.3, 2.0, 0.05, "x");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.hud_offset_x", SaoConfig.HUD_OFFSET_X, -500, 500, "px");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.hud_offset_y", SaoConfig.HUD_OFFSET_Y, -500, 500, "px");
        y += gap - bh;

        y = addToggle(left, y, bw, bh, "gui.sao.options.show_health_hud", SaoConfig.SHOW_HEALTH_HUD);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.show_armor_hud", SaoConfig.SHOW_ARMOR_HUD);
        y += gap - bh;
        // Opens ArmorHudEditorScreen with this screen as its parent, after the click sound.
        m_142416_(Button.m_253074_(Component.m_237115_("gui.sao.options.armor_hud_editor"), b -> {
            ClientSaoSounds.playClick();
            f_96541_.m_91152_(new ArmorHudEditorScreen(this));
        }).m_252987_(left, y, bw, bh).m_253136_());
        // This button is added directly instead of through a helper, so its height must be added
        // here by hand to keep the 24-pixel rhythm.
        y += bh;

        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.show_player_name", SaoConfig.SHOW_PLAYER_NAME_ON_HUD);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.show_level", SaoConfig.SHOW_LEVEL_ON_HUD);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.show_floor", SaoConfig.SHOW_FLOOR_INDICATOR);
        y += gap - bh;

        y = addToggle(left, y, bw, bh, "gui.sao.options.show_xp_bar", SaoConfig.SHOW_XP_BAR_ON_HUD);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.show_hunger_bar", SaoConfig.SHOW_HUNGER_BAR_ON_HUD);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.show_air_bar", SaoConfig.SHOW_AIR_BAR_ON_HUD);
        y += gap - bh;

        y = addToggle(left, y, bw, bh, "gui.sao.options.show_hotbar", SaoConfig.SHOW_CIRCULAR_HOTBAR);
        y += gap - bh;

        y = addToggle(left, y, bw, bh, "gui.sao.options.hide_crosshair", SaoConfig.HIDE_VANILLA_CROSSHAIR);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.entity_cursors", SaoConfig.ENABLE_ENTITY_CURSORS);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.entity_health_bars", SaoConfig.ENABLE_ENTITY_HEALTH_BARS);
        y += gap - bh;

        // ── Loot Settings ─────────────────────────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.auto_pickup_drops", SaoConfig.AUTO_PICKUP_DROPPED_ITEMS);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.auto_pickup_mob_drops", SaoConfig.AUTO_PICKUP_MOB_DROPS);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.loot_pickup_prompt", SaoConfig.ENABLE_LOOT_PICKUP_PROMPT);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.crafting_access", SaoConfig.ENABLE_SAO_CRAFTING_ACCESS);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.sao_inventory", SaoConfig.ENABLE_SAO_INVENTORY);
        y += gap - bh;

        // ── Leveling & Progression ────────────────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.enable_leveling", SaoConfig.ENABLE_LEVEL_SYSTEM);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.xp_popups", SaoConfig.ENABLE_XP_POPUP);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.levelup_anim", SaoConfig.ENABLE_LEVELUP_ANIMATION);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.title_system", SaoConfig.ENABLE_TITLE_SYSTEM);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.custom_menus", SaoConfig.ENABLE_CUSTOM_MENUS);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.toast", SaoConfig.ENABLE_TOAST_NOTIFICATIONS);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.universal_strength_damage", SaoConfig.ENABLE_UNIVERSAL_STRENGTH_DAMAGE);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.universal_intelligence_damage", SaoConfig.ENABLE_UNIVERSAL_INTELLIGENCE_DAMAGE);
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.damage_per_intelligence", SaoConfig.DAMAGE_PER_INTELLIGENCE, 0.0, 5.0, 0.05, "");
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.strength_magic_damage", SaoConfig.STRENGTH_AFFECTS_MAGIC_DAMAGE);
        y += gap - bh;

        // ── Combat ────────────────────────────────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.duel", SaoConfig.ENABLE_DUEL_SYSTEM);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.party", SaoConfig.ENABLE_PARTY_SYSTEM);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.party_only", SaoConfig.PARTY_ONLY_DISPLAY);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.death_screen", SaoConfig.ENABLE_SAO_DEATH_SCREEN);
        y += gap - bh;

        // ── Skills ────────────────────────────────────────────────────────
        y = addSlider(left, y, bw, bh, "gui.sao.options.slant_cooldown", SaoConfig.SLANT_COOLDOWN_SECONDS, 1, 120, "s");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.slant_damage", SaoConfig.SLANT_DAMAGE, 0.0, 50.0, 0.5, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.slant_range", SaoConfig.SLANT_RANGE, 1.0, 16.0, 0.5, "b");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.slant_particle_scale", SaoConfig.SLANT_PARTICLE_SCALE, 0.5, 6.0, 0.25, "x");
        y += gap - bh;

        // ── Mob Scaling ───────────────────────────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.mob_day_scaling", SaoConfig.ENABLE_DAY_BASED_MOB_SCALING);
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.days_per_mob_tier", SaoConfig.DAYS_PER_MOB_SCALING_TIER, 1, 100, "d");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.mob_health_per_tier", SaoConfig.MOB_HEALTH_INCREASE_PER_TIER, 0.0, 2.0, 0.05, "x");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.mob_damage_per_tier", SaoConfig.MOB_DAMAGE_INCREASE_PER_TIER, 0.0, 2.0, 0.05, "x");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.max_mob_health_multiplier", SaoConfig.MAX_MOB_HEALTH_MULTIPLIER, 1.0, 30.0, 0.5, "x");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.max_mob_damage_multiplier", SaoConfig.MAX_MOB_DAMAGE_MULTIPLIER, 1.0, 20.0, 0.5, "x");
        y += gap - bh;

        // ── Bonus Loot ────────────────────────────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.bonus_loot", SaoConfig.ENABLE_ORGANIZED_BONUS_LOOT);
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.potion_drop_chance", SaoConfig.BONUS_POTION_DROP_CHANCE, 0.0, 0.05, 0.0005, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.crystal_drop_chance", SaoConfig.BONUS_CRYSTAL_DROP_CHANCE, 0.0, 0.05, 0.0005, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.material_drop_chance", SaoConfig.BONUS_MATERIAL_DROP_CHANCE, 0.0, 0.05, 0.0005, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.tier_drop_bonus", SaoConfig.BONUS_DROP_CHANCE_PER_TIER, 0.0, 0.01, 0.0001, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.max_bonus_drop_chance", SaoConfig.BONUS_LOOT_MAX_CHANCE, 0.0, 0.1, 0.001, "");
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.remove_hostile_sword_drops", SaoConfig.REMOVE_HOSTILE_SWORD_DROPS);
        y += gap - bh;

        // ── Economy & Merchants ───────────────────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.col_economy", SaoConfig.ENABLE_COL_ECONOMY);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.village_merchant", SaoConfig.ENABLE_VILLAGE_MERCHANT);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.merchant_auto_spawn", SaoConfig.ENABLE_VILLAGE_MERCHANT_AUTO_SPAWN);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.merchant_spawn_egg", SaoConfig.ENABLE_SAO_MERCHANT_EGG);
        y += gap - bh;

        // ── Gemstones & Immortal Association ──────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.gemstone_upgrades", SaoConfig.ENABLE_GEMSTONE_UPGRADES);
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.max_gemstone_upgrades", SaoConfig.MAX_GEMSTONE_UPGRADES_PER_ITEM, 1, 16, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.red_gem_damage", SaoConfig.GEM_RED_DAMAGE_BONUS, 0.0, 20.0, 0.25, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.orange_gem_unbreaking", SaoConfig.GEM_ORANGE_UNBREAKING_LEVEL, 1, 3, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.blue_gem_efficiency", SaoConfig.GEM_BLUE_EFFICIENCY_LEVEL, 1, 5, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.yellow_gem_fortune", SaoConfig.GEM_YELLOW_FORTUNE_LEVEL, 1, 3, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.green_gem_protection", SaoConfig.GEM_GREEN_PROTECTION_LEVEL, 1, 4, "");
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.purple_gem_mending", SaoConfig.GEM_PURPLE_MENDING_ENABLED);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.immortal_association", SaoConfig.ENABLE_IMMORTAL_ASSOCIATION);
        y += gap - bh;

        // ── Mod Compat ────────────────────────────────────────────────────
        y = addToggle(left, y, bw, bh, "gui.sao.options.liberator_shield_mob_block", SaoConfig.LIBERATOR_SHIELD_BLOCKS_MOBS);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.irons_compat", SaoConfig.ENABLE_IRONS_SPELLBOOKS_COMPAT);
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.spell_damage_per_int", SaoConfig.SPELL_DAMAGE_PER_INTELLIGENCE, 0.0, 5.0, 0.05, "");
        y += gap - bh;
        y = addSlider(left, y, bw, bh, "gui.sao.options.spell_speed_per_wis", SaoConfig.SPELL_SPEED_PER_WISDOM, 0.0, 0.25, 0.01, "x");
        y += gap - bh;

        // ── Performance ───────────────────────────────────────────────────
        y = addSlider(left, y, bw, bh, "gui.sao.options.particle_density", SaoConfig.PARTICLE_DENSITY, 10, 100, "%");
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.optimize_particles", SaoConfig.OPTIMIZE_PARTICLES);
        y += gap - bh;
        y = addToggle(left, y, bw, bh, "gui.sao.options.optimize_hud", SaoConfig.OPTIMIZE_HUD_RENDER);
        y += gap - bh;

        // ── Done Button ───────────────────────────────────────────────────
        y += 8;
        m_142416_(Button.m_253074_(Component.m_237115_("gui.sao.options.done"), b -> {
            ClientSaoSounds.playClick();
            // Returns to the stored parent; config values were already saved as each control
            // changed.
            f_96541_.m_91152_(parent);
        }).m_252987_(left, y, bw, bh).m_253136_());
        y += bh;

        // y is in scrolled coordinates, so adding scrollOffset back gives the unscrolled bottom,
        // and 10 px of margin is kept below it. With every row above, the Done button ends at 1908
        // when scrollOffset is 0, so a screen 240 pixels tall gives maxScroll = 1908 - 240 + 10 =
        // 1678.
        maxScroll = Math.max(0, y + scrollOffset - this.f_96544_ + 10);
    }

    /**
     * Stores a label entry with an empty Runnable and adds no widget; the 16 returned matches the
     * 16-pixel stride the render loop uses for entries.
     */
    private int addHeader(int y, String text) {
        // Non-interactive header stored in entries and drawn as text in m_88315_()
        entries.add(new OptionEntry(text, () -> {}));
        return y + 16; // headers take 16px, no button widget
    }

    /**
     * Adds a button whose text is the translated label plus the translated on or off word, and
     * returns y + h.
     */
    private int addToggle(int x, int y, int w, int h, String langKey, ForgeConfigSpec.BooleanValue config) {
        // The label and the on and off words are resolved once when the button is built, so the
        // click handler reuses these strings.
        String label = I18n.m_118938_(langKey);
        String on = I18n.m_118938_("gui.sao.options.on");
        String off = I18n.m_118938_("gui.sao.options.off");
        m_142416_(Button.m_253074_(
            Component.m_237113_(label + ": " + (config.get() ? on : off)),
            b -> {
                // Flips the value and saves it before relabelling, and the new text reads
                // config.get() again, so the button shows the stored state after the change.
                config.set(!config.get());
                config.save();
                b.m_93666_(Component.m_237113_(label + ": " + (config.get() ? on : off)));
                ClientSaoSounds.playClick();
            }
        ).m_252987_(x, y, w, h).m_253136_());
        return y + h;
    }

    /**
     * Integer slider. The slider fraction maps linearly onto min..max, and the label shows the
     * whole-number value with its suffix.
     */
    private int addSlider(int x, int y, int w, int h, String langKey, ForgeConfigSpec.IntValue config, int min, int max, String suffix) {
        String label = I18n.m_118938_(langKey);
        // Converts the stored value to a 0..1 start position, for example 60 in 0..100 gives 0.6;
        // this overload does not clamp it.
        double initial = (double)(config.get() - min) / (double)(max - min);
        m_142416_(new AbstractSliderButton(x, y, w, h,
            Component.m_237113_(label + ": " + config.get() + suffix), initial) {
            @Override
            protected void m_5695_() {
                // The cast truncates toward zero: at fraction 0.505 on 0..100 the raw value is
                // 50.5 and becomes 50, and on -500..500 a fraction of 0.4995 gives -0.5, which
                // becomes 0.
                int val = (int)(this.f_93577_ * (max - min) + min);
                // m_5695_ only rewrites the message from the current slider position, while
                // m_5697_ below stores the value; both use the same formula, so the text shown and
                // the value stored agree.
                this.m_93666_(Component.m_237113_(label + ": " + val + suffix));
            }
            @Override
            protected void m_5697_() {
                int val = (int)(this.f_93577_ * (max - min) + min);
                // Writes and saves at once, so the new value is stored without waiting for the
                // screen to close.
                config.set(val);
                config.save();
            }
        });
        return y + h;
    }

    /**
     * Decimal slider. Values snap to multiples of step and are formatted with as many decimals as
     * the step needs.
     */
    private int addSlider(int x, int y, int w, int h, String langKey,
                          ForgeConfigSpec.DoubleValue config, double min, double max, double step, String suffix) {
        String label = I18n.m_118938_(langKey);
        double initial = (double)(config.get() - min) / (double)(max - min);
        // Clamps the start fraction to 0..1, so a stored value outside min..max still places the
        // slider at one end of its track.
        initial = Math.max(0.0, Math.min(1.0, initial));
        m_142416_(new AbstractSliderButton(x, y, w, h,
            Component.m_237113_(label + ": " + formatDouble(config.get(), step) + suffix), initial) {
            @Override
            protected void m_5695_() {
                // m_5695_ only relabels, while m_5697_ stores the value; both go through
                // getSteppedValue, so the displayed and the saved numbers agree.
                double val = getSteppedValue();
                this.m_93666_(Component.m_237113_(label + ": " + formatDouble(val, step) + suffix));
            }
            @Override
            protected void m_5697_() {
                // The snapped value, not the raw slider position, is what gets set and saved.
                double val = getSteppedValue();
                config.set(val);
                config.save();
            }
            // Maps f_93577_, which starts at the initial fraction, to min..max, rounds it to the
            // nearest multiple of step and clamps it. For HUD scale (0.3..2.0, step 0.05) a
            // fraction of 0.5 gives raw 1.15, which is 23 steps and stays 1.15.
            private double getSteppedValue() {
                double raw = this.f_93577_ * (max - min) + min;
                // Rounding is to multiples of step counted from zero, not from min, and the
                // product can carry tiny floating-point error, which formatDouble trims for
                // display.
                double stepped = Math.round(raw / step) * step;
                // Snapping can land just outside the range at either end, so the result is clamped
                // back into min..max.
                return Math.max(min, Math.min(max, stepped));
            }
        });
        return y + h;
    }

    /**
     * Chooses decimals from the step size: below 0.001 it uses 4, below 0.01 it uses 3, below 0.1
     * it uses 2, and otherwise 1. Step 0.0005 therefore shows 4 places and step 0.5 shows 1.
     */
    private static String formatDouble(double value, double step) {
        int decimals;
        if (step < 0.001) decimals = 4;
        else if (step < 0.01) decimals = 3;
        else if (step < 0.1) decimals = 2;
        else decimals = 1;
        // Locale.ROOT ensures the decimal separator is '.', which the trimming below looks for; a
        // comma separator would leave the trailing zeros in place.
        String formatted = String.format(Locale.ROOT, "%." + decimals + "f", value);
        // Strip trailing zeros after the decimal point, then a dangling decimal point
        while (formatted.contains(".") && formatted.endsWith("0")) {
            // The loop only runs while a '.' is present, so zeros in the whole-number part are
            // never cut. For example, "0.0100" becomes "0.01" and "2.0" becomes "2.".
            formatted = formatted.substring(0, formatted.length() - 1);
        }
        // Drops a leftover point, so "2." becomes "2".
        if (formatted.endsWith(".")) formatted = formatted.substring(0, formatted.length() - 1);
        return formatted;
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float pt) {
        // Fills the whole screen area with a translucent colour before anything else is drawn.
        gfx.m_280509_(0, 0, f_96543_, f_96544_, 0xCC0A0A1A);
        String title = I18n.m_118938_("gui.sao.options.title");
        // Centres the title horizontally at y 12 by subtracting its text width from the screen
        // width and halving the rest.
        gfx.m_280056_(f_96547_, title, (f_96543_ - f_96547_.m_92895_(title)) / 2, 12, SaoUi.GOLD, true);

        // Render header entries and scroll offset indicator
        int left = (this.f_96543_ - 220) / 2;
        int y = 32 - scrollOffset;
        for (OptionEntry entry : entries) {
            // Labels are drawn only when their row starts inside the screen height; rows above 0
            // or below the bottom are skipped but still advance y.
            if (y >= 0 && y < this.f_96544_) {
                gfx.m_280056_(f_96547_, entry.label, left, y + 4, 0xFFAAAAAA, false);
            }
            y += 16;
        }

        // The labels are drawn before super.m_88315_, so whatever the superclass draws lands on
        // top of them.
        super.m_88315_(gfx, mouseX, mouseY, pt);

        // The hint is shown only when the content is taller than the screen, meaning maxScroll is
        // positive.
        if (maxScroll > 0) {
            gfx.m_280056_(f_96547_, I18n.m_118938_("gui.sao.options.scroll_hint"), f_96543_ - 120, f_96544_ - 12, 0xFF555566, false);
        }
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        int prev = scrollOffset;
        // Each unit of delta moves the content by 12 pixels, and the result is clamped to
        // 0..maxScroll. From offset 0, a delta of -1 gives 12, while a delta of +1 stays at 0.
        scrollOffset = (int) Math.max(0, Math.min(maxScroll, scrollOffset - delta * 12));
        // The full widget rebuild runs only when the offset actually changed, so scrolling against
        // either end rebuilds nothing; the method returns true in every case.
        if (scrollOffset != prev) m_232761_();
        return true;
    }

    @Override
    public void m_7379_() {
        // Plays the close sound and switches to the parent, the same return path as the Done
        // button but with a different sound.
        ClientSaoSounds.playClose();
        f_96541_.m_91152_(parent);
    }

    @Override
    public boolean m_7043_() { return false; }
}
