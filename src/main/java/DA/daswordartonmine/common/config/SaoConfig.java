/*
 * Declares the mod's tunable settings as Forge config values and builds them into one
 * ForgeConfigSpec. The static initializer walks a single builder through named sections. Each push
 * opens a section, the defines inside it create values keyed by section plus key string, and each
 * pop closes it, so statement order decides every value's path. SPEC is built only after every
 * field has been assigned. Callers read the public fields through get(), and getXpForLevel
 * combines two of them into a per-level XP requirement.
 */
package DA.daswordartonmine.common.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds only static members and is never instantiated. The JVM runs the static block once, the
 * first time the class is initialized, so the first access to any field or to getXpForLevel
 * populates every setting at once.
 */
public class SaoConfig {
    /**
     * Mutable builder used only while the static block runs. Each define appends one entry to it,
     * and the comment(...) call placed just before a define attaches to that one entry. Because
     * the builder is private, no other class can add entries to it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Every value field is static final with no initializer. Java's definite-assignment rule
     * therefore forces the static block to assign each one exactly once, so a new field without a
     * matching define fails to compile. Each field is a handle: get() returns what the config
     * holds when called, not a value fixed here.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_SAO_HUD;
    public static final ForgeConfigSpec.BooleanValue SHOW_LEVEL_ON_HUD;
    public static final ForgeConfigSpec.BooleanValue SHOW_PLAYER_NAME_ON_HUD;
    /** Shows the current Aincrad-style floor and floor name at the top center of the screen. */
    public static final ForgeConfigSpec.BooleanValue SHOW_FLOOR_INDICATOR;
    public static final ForgeConfigSpec.BooleanValue ENABLE_DAMAGE_NUMBERS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_BOSS_HP_BAR;
    public static final ForgeConfigSpec.BooleanValue SHOW_HP_TEXT;
    public static final ForgeConfigSpec.BooleanValue SHOW_XP_BAR_ON_HUD;
    public static final ForgeConfigSpec.BooleanValue SHOW_HEALTH_HUD;
    /** Custom right-side armor equipment HUD. Disable if another armor HUD is preferred. */
    public static final ForgeConfigSpec.BooleanValue SHOW_ARMOR_HUD;
    /** Shows the custom hunger bar under the SAO frame. */
    public static final ForgeConfigSpec.BooleanValue SHOW_HUNGER_BAR_ON_HUD;
    /** Shows the custom oxygen/air bar while the player is submerged. */
    public static final ForgeConfigSpec.BooleanValue SHOW_AIR_BAR_ON_HUD;
    /** Shows the custom circular hotbar. Turn off if another hotbar HUD is used. */
    public static final ForgeConfigSpec.BooleanValue SHOW_CIRCULAR_HOTBAR;
    /** Hides the vanilla crosshair. Disabled by default so the crosshair remains visible. */
    public static final ForgeConfigSpec.BooleanValue HIDE_VANILLA_CROSSHAIR;
    /** Shows the SAO curved 3D health bars above nearby living entities. */
    public static final ForgeConfigSpec.BooleanValue ENABLE_ENTITY_HEALTH_BARS;
    /** Shows the opaque SAO cursor/crystal above entities. */
    public static final ForgeConfigSpec.BooleanValue ENABLE_ENTITY_CURSORS;
    /** Entity health-bar blacklist. Supports entity IDs, mod namespaces (modid:*), fragments, and '*' for all. */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ENTITY_HEALTH_BAR_BLACKLIST;
    public static final ForgeConfigSpec.DoubleValue HUD_SCALE;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_X;
    public static final ForgeConfigSpec.IntValue HUD_OFFSET_Y;

    public static final ForgeConfigSpec.BooleanValue ENABLE_SAO_DEATH_SCREEN;
    public static final ForgeConfigSpec.BooleanValue DEATH_SCREEN_SHOW_XP_LOSS;
    public static final ForgeConfigSpec.IntValue DEATH_SCREEN_DELAY_TICKS;

    public static final ForgeConfigSpec.BooleanValue ENABLE_LEVEL_SYSTEM;
    public static final ForgeConfigSpec.IntValue BASE_XP_PER_LEVEL;
    public static final ForgeConfigSpec.DoubleValue XP_SCALING_FACTOR;
    public static final ForgeConfigSpec.DoubleValue DEATH_XP_LOSS_PERCENT;
    public static final ForgeConfigSpec.IntValue MAX_LEVEL;
    public static final ForgeConfigSpec.DoubleValue MOB_XP_MULTIPLIER;
    public static final ForgeConfigSpec.IntValue MIN_XP_PER_KILL;

    public static final ForgeConfigSpec.BooleanValue ENABLE_DUEL_SYSTEM;
    public static final ForgeConfigSpec.BooleanValue DUEL_HALF_HP_MODE;
    public static final ForgeConfigSpec.IntValue DUEL_MAX_DISTANCE;
    public static final ForgeConfigSpec.IntValue DUEL_REQUEST_TIMEOUT;

    public static final ForgeConfigSpec.BooleanValue ENABLE_PARTY_SYSTEM;
    public static final ForgeConfigSpec.IntValue MAX_PARTY_SIZE;
    public static final ForgeConfigSpec.BooleanValue PARTY_SHARED_XP;
    /** If true, nearby XP is divided by the number of eligible party members; if false, each nearby member receives the full amount. */
    public static final ForgeConfigSpec.BooleanValue PARTY_DIVIDE_XP_AMONG_MEMBERS;
    public static final ForgeConfigSpec.DoubleValue PARTY_XP_SHARE_RADIUS;
    public static final ForgeConfigSpec.BooleanValue PARTY_SHOW_ON_HUD;
    /** Party-only display mode: hides the main SAO HUD (HP bar, name, level) and shows only the party window. */
    public static final ForgeConfigSpec.BooleanValue PARTY_ONLY_DISPLAY;

    public static final ForgeConfigSpec.BooleanValue ENABLE_PLAYER_CURSORS;
    public static final ForgeConfigSpec.IntValue CURSOR_PK_THRESHOLD;

    public static final ForgeConfigSpec.BooleanValue AUTO_PICKUP_DROPPED_ITEMS;
    /** Always allows vanilla pickup for drops caused by player kills, independent from AUTO_PICKUP_DROPPED_ITEMS. */
    public static final ForgeConfigSpec.BooleanValue AUTO_PICKUP_MOB_DROPS;
    /** Shows the SAO confirmation popup when shifting near loot that uses manual pickup mode. */
    public static final ForgeConfigSpec.BooleanValue ENABLE_LOOT_PICKUP_PROMPT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SAO_CRAFTING_ACCESS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SAO_INVENTORY;
    public static final ForgeConfigSpec.BooleanValue ENABLE_TELEPORT_CRYSTAL;
    public static final ForgeConfigSpec.BooleanValue ENABLE_HEALING_CRYSTAL;
    public static final ForgeConfigSpec.DoubleValue HEALING_CRYSTAL_PERCENT;
    public static final ForgeConfigSpec.IntValue TELEPORT_CRYSTAL_COOLDOWN;
    public static final ForgeConfigSpec.IntValue HEALING_CRYSTAL_COOLDOWN;
    public static final ForgeConfigSpec.IntValue FISHING_ROD_MULTIPLIER;

    public static final ForgeConfigSpec.BooleanValue ENABLE_GEMSTONE_UPGRADES;
    public static final ForgeConfigSpec.IntValue MAX_GEMSTONE_UPGRADES_PER_ITEM;
    public static final ForgeConfigSpec.DoubleValue GEM_RED_DAMAGE_BONUS;
    public static final ForgeConfigSpec.IntValue GEM_ORANGE_UNBREAKING_LEVEL;
    public static final ForgeConfigSpec.IntValue GEM_BLUE_EFFICIENCY_LEVEL;
    public static final ForgeConfigSpec.IntValue GEM_YELLOW_FORTUNE_LEVEL;
    public static final ForgeConfigSpec.IntValue GEM_GREEN_PROTECTION_LEVEL;
    public static final ForgeConfigSpec.BooleanValue GEM_PURPLE_MENDING_ENABLED;

    public static final ForgeConfigSpec.BooleanValue ENABLE_SAO_SOUNDS;
    public static final ForgeConfigSpec.IntValue OST_VOLUME;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CRITICAL_HEALTH_SOUND;
    public static final ForgeConfigSpec.DoubleValue CRITICAL_HEALTH_THRESHOLD;
    public static final ForgeConfigSpec.DoubleValue CRITICAL_HEALTH_SOUND_VOLUME;
    public static final ForgeConfigSpec.IntValue CRITICAL_HEALTH_SOUND_REPEAT_TICKS;

    public static final ForgeConfigSpec.BooleanValue ENABLE_DAY_BASED_MOB_SCALING;
    public static final ForgeConfigSpec.IntValue DAYS_PER_MOB_SCALING_TIER;
    public static final ForgeConfigSpec.DoubleValue MOB_HEALTH_INCREASE_PER_TIER;
    public static final ForgeConfigSpec.DoubleValue MOB_DAMAGE_INCREASE_PER_TIER;
    public static final ForgeConfigSpec.DoubleValue MAX_MOB_HEALTH_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue MAX_MOB_DAMAGE_MULTIPLIER;

    public static final ForgeConfigSpec.BooleanValue ENABLE_FLOOR_MOBS;
    public static final ForgeConfigSpec.IntValue FLOOR_MOB_SPAWN_INTERVAL_TICKS;
    public static final ForgeConfigSpec.IntValue MAX_FLOOR_MOBS_NEAR_PLAYER;
    public static final ForgeConfigSpec.DoubleValue FLOOR_BOSS_SPAWN_CHANCE;
    public static final ForgeConfigSpec.IntValue FLOOR_BOSS_COOLDOWN_TICKS;

    public static final ForgeConfigSpec.BooleanValue ENABLE_ORGANIZED_BONUS_LOOT;
    public static final ForgeConfigSpec.DoubleValue BONUS_POTION_DROP_CHANCE;
    public static final ForgeConfigSpec.DoubleValue BONUS_CRYSTAL_DROP_CHANCE;
    public static final ForgeConfigSpec.DoubleValue BONUS_MATERIAL_DROP_CHANCE;
    public static final ForgeConfigSpec.DoubleValue BONUS_DROP_CHANCE_PER_TIER;
    public static final ForgeConfigSpec.DoubleValue BONUS_LOOT_MAX_CHANCE;
    public static final ForgeConfigSpec.BooleanValue REMOVE_HOSTILE_SWORD_DROPS;

    public static final ForgeConfigSpec.IntValue SLANT_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.DoubleValue SLANT_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue SLANT_RANGE;
    public static final ForgeConfigSpec.DoubleValue SLANT_PARTICLE_SCALE;

    public static final ForgeConfigSpec.BooleanValue ENABLE_COL_ECONOMY;
    public static final ForgeConfigSpec.IntValue BASE_COL_PER_MOB_KILL;
    public static final ForgeConfigSpec.IntValue COL_PER_SCALING_TIER;
    public static final ForgeConfigSpec.IntValue COL_RANDOM_BONUS;
    public static final ForgeConfigSpec.BooleanValue SHOW_COL_REWARD_MESSAGE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_VILLAGE_MERCHANT;
    public static final ForgeConfigSpec.BooleanValue ENABLE_VILLAGE_MERCHANT_AUTO_SPAWN;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SAO_MERCHANT_EGG;
    public static final ForgeConfigSpec.IntValue MERCHANT_CHECK_INTERVAL_TICKS;
    public static final ForgeConfigSpec.DoubleValue MERCHANT_SPAWN_CHANCE;
    public static final ForgeConfigSpec.IntValue MERCHANT_SEARCH_RADIUS;
    public static final ForgeConfigSpec.DoubleValue MERCHANT_INTERACTION_DISTANCE;

    public static final ForgeConfigSpec.BooleanValue ENABLE_IMMORTAL_ASSOCIATION;
    public static final ForgeConfigSpec.BooleanValue LIBERATOR_SHIELD_BLOCKS_MOBS;

    public static final ForgeConfigSpec.BooleanValue OPTIMIZE_PARTICLES;
    public static final ForgeConfigSpec.BooleanValue OPTIMIZE_HUD_RENDER;
    public static final ForgeConfigSpec.IntValue PARTICLE_DENSITY;

    public static final ForgeConfigSpec.BooleanValue ENABLE_TITLE_SYSTEM;
    /** Replaces the vanilla title menu and pause menu with the SAO custom menus. */
    public static final ForgeConfigSpec.BooleanValue ENABLE_CUSTOM_MENUS;

    public static final ForgeConfigSpec.BooleanValue ENABLE_TOAST_NOTIFICATIONS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_XP_POPUP;
    public static final ForgeConfigSpec.BooleanValue ENABLE_LEVELUP_ANIMATION;

    public static final ForgeConfigSpec.DoubleValue HP_PER_LEVEL;
    public static final ForgeConfigSpec.DoubleValue HP_PER_VITALITY;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_PER_STRENGTH;
    /** When true, SAO Strength damage is applied to the final player-caused damage event instead of only SAO weapons. */
    public static final ForgeConfigSpec.BooleanValue ENABLE_UNIVERSAL_STRENGTH_DAMAGE;
    /** Flat bonus damage per Intelligence above the default 1 for normal player weapon attacks. */
    public static final ForgeConfigSpec.DoubleValue DAMAGE_PER_INTELLIGENCE;
    /** Applies Intelligence to non-magic player weapon attacks, including vanilla and most modded weapons. */
    public static final ForgeConfigSpec.BooleanValue ENABLE_UNIVERSAL_INTELLIGENCE_DAMAGE;
    /** Optional override: whether SAO Strength is also counted for damage sources detected as magic. */
    public static final ForgeConfigSpec.BooleanValue STRENGTH_AFFECTS_MAGIC_DAMAGE;
    public static final ForgeConfigSpec.IntValue AGILITY_PER_SPEED_TIER;
    public static final ForgeConfigSpec.IntValue MAX_SPEED_TIER;
    public static final ForgeConfigSpec.DoubleValue SPEED_BONUS_PER_TIER;
    public static final ForgeConfigSpec.IntValue SKILL_POINTS_PER_LEVEL;

    /** Best-effort bridge for Iron's Spells 'n Spellbooks without making it a hard dependency. */
    public static final ForgeConfigSpec.BooleanValue ENABLE_IRONS_SPELLBOOKS_COMPAT;
    /** Extra spell damage per Intelligence point above 1. Applied only when an Iron's damage/cast event is detected. */
    public static final ForgeConfigSpec.DoubleValue SPELL_DAMAGE_PER_INTELLIGENCE;
    /** Spell speed bonus per Wisdom point above 1. Applied to supported Iron's cast events. */
    public static final ForgeConfigSpec.DoubleValue SPELL_SPEED_PER_WISDOM;

    public static final ForgeConfigSpec.IntValue SAO_OPTIONS_PERMISSION_LEVEL;

    public static final ForgeConfigSpec SPEC;

    static {
        // Opens the hud section, so every define up to the matching pop gets a dotted path under
        // it, for example hud.enableSaoHud. Pushes and pops must stay balanced: a missing pop
        // would nest every later section inside this one and change all of their paths.
        BUILDER.push("hud");
        // comment(...) applies only to the next define, which gives each entry its own
        // description. A define with a boolean default yields a BooleanValue.
        ENABLE_SAO_HUD = BUILDER.comment("Enable the SAO-style HUD overlay").define("enableSaoHud", true);
        SHOW_LEVEL_ON_HUD = BUILDER.comment("Show player level on the HUD").define("showLevelOnHud", true);
        SHOW_PLAYER_NAME_ON_HUD = BUILDER.comment("Show player name on the HUD").define("showPlayerNameOnHud", true);
        SHOW_FLOOR_INDICATOR = BUILDER.comment("Show the current Aincrad-style floor and floor name at top center")
                .define("showFloorIndicator", true);
        ENABLE_DAMAGE_NUMBERS = BUILDER.comment("Show floating damage numbers").define("enableDamageNumbers", true);
        ENABLE_BOSS_HP_BAR = BUILDER.comment("Show SAO-style boss health bars").define("enableBossHpBar", true);
        SHOW_HP_TEXT = BUILDER.comment("Show numeric HP text on the health bar").define("showHpText", true);
        SHOW_XP_BAR_ON_HUD = BUILDER.comment("Show XP progress bar below the HUD frame").define("showXpBarOnHud", true);
        SHOW_HEALTH_HUD = BUILDER.comment("Show the main SAO player health frame/name/level/HP text").define("showHealthHud", true);
        SHOW_ARMOR_HUD = BUILDER.comment("Show the custom armor equipment HUD on the right side of the screen").define("showArmorHud", true);
        SHOW_HUNGER_BAR_ON_HUD = BUILDER.comment("Show the custom hunger bar under the SAO HUD").define("showHungerBarOnHud", true);
        SHOW_AIR_BAR_ON_HUD = BUILDER.comment("Show the custom air/oxygen bar while underwater").define("showAirBarOnHud", true);
        SHOW_CIRCULAR_HOTBAR = BUILDER.comment("Show the custom circular hotbar. Disable to use another mod/vanilla hotbar.")
                .define("showCircularHotbar", true);
        HIDE_VANILLA_CROSSHAIR = BUILDER.comment("Hide the vanilla crosshair. Default false so the crosshair stays visible.")
                .define("hideVanillaCrosshair", false);
        ENABLE_ENTITY_HEALTH_BARS = BUILDER.comment("Show the SAO curved 3D health bar above nearby living entities.")
                .define("enableEntityHealthBars", true);
        ENABLE_ENTITY_CURSORS = BUILDER.comment("Show the opaque SAO cursor/crystal above entities")
                .define("enableEntityCursors", true);
        // defineList stores a list and runs the lambda on each element, so a non-string element,
        // such as a bare number in the file, fails validation. The default list is built with
        // List.of and holds a single entity ID.
        ENTITY_HEALTH_BAR_BLACKLIST = BUILDER.comment("Entity health bar blacklist. Accepts entity IDs (minecraft:armor_stand), mod namespaces (modid:*), name/class fragments, or '*' to hide all entity health bars.")
                .defineList("entityHealthBarBlacklist", List.of("minecraft:armor_stand"), value -> value instanceof String);
        // The define default is 0.75, which is three quarters of the 1.0 reference size named in
        // the description. Entries outside 0.3 to 2.0 fail the spec's range check.
        HUD_SCALE = BUILDER.comment("Scale of the SAO HUD (0.5 = half, 1.0 = default, 1.5 = bigger)")
                .defineInRange("hudScale", 0.75, 0.3, 2.0);
        // Both offsets are whole pixels with a symmetric range, so negative values pass validation
        // just as positive ones do. Both default to 10.
        HUD_OFFSET_X = BUILDER.comment("Horizontal pixel offset for HUD position").defineInRange("hudOffsetX", 10, -500, 500);
        HUD_OFFSET_Y = BUILDER.comment("Vertical pixel offset for HUD position").defineInRange("hudOffsetY", 10, -500, 500);
        // Closes the hud section, so the next push starts a top-level sibling section rather than
        // a child of hud.
        BUILDER.pop();

        BUILDER.push("death_screen");
        ENABLE_SAO_DEATH_SCREEN = BUILDER.comment("Enable the custom SAO death screen").define("enableSaoDeathScreen", true);
        DEATH_SCREEN_SHOW_XP_LOSS = BUILDER.comment("Show XP loss percentage on the death screen").define("deathScreenShowXpLoss", true);
        // At 20 ticks per second, the default 20 is one second and the maximum 200 is ten seconds.
        DEATH_SCREEN_DELAY_TICKS = BUILDER.comment("Minimum ticks before player can respawn (20 ticks = 1 second)")
                .defineInRange("deathScreenDelayTicks", 20, 0, 200);
        BUILDER.pop();

        BUILDER.push("level_system");
        ENABLE_LEVEL_SYSTEM = BUILDER.comment("Enable the XP/Level system").define("enableLevelSystem", true);
        // getXpForLevel uses this as the requirement at level 1, because its exponent is level
        // minus 1 and any factor to the power 0 is 1.
        BASE_XP_PER_LEVEL = BUILDER.comment("Base XP required for level 1").defineInRange("baseXpPerLevel", 100, 10, 10000);
        // The minimum of 1.0 means, in getXpForLevel, that the requirement never falls as level
        // rises. At exactly 1.0, every level costs the base amount.
        XP_SCALING_FACTOR = BUILDER.comment("XP scaling factor per level (exponential)")
                .defineInRange("xpScalingFactor", 1.15, 1.0, 3.0);
        // Stored as a fraction despite the name: the default 0.30 corresponds to 30 percent, and
        // 1.0 is the whole amount.
        DEATH_XP_LOSS_PERCENT = BUILDER.comment("Percentage of XP lost on death (0.0 - 1.0)")
                .defineInRange("deathXpLossPercent", 0.30, 0.0, 1.0);
        // Levels up to 1000 are accepted. At the default base and factor, getXpForLevel's product
        // passes the int range from about level 122, where the cast there caps the result.
        MAX_LEVEL = BUILDER.comment("Maximum player level").defineInRange("maxLevel", 100, 1, 1000);
        MOB_XP_MULTIPLIER = BUILDER.comment("Multiplier for XP gained from mobs (based on mob max HP)")
                .defineInRange("mobXpMultiplier", 2.5, 0.1, 50.0);
        MIN_XP_PER_KILL = BUILDER.comment("Minimum XP gained per mob kill").defineInRange("minXpPerKill", 5, 1, 1000);
        BUILDER.pop();

        // Only the duel settings live in this combat section. The stat-based damage settings are
        // under stats.
        BUILDER.push("combat");
        ENABLE_DUEL_SYSTEM = BUILDER.comment("Enable the duel system between players").define("enableDuelSystem", true);
        DUEL_HALF_HP_MODE = BUILDER.comment("Duel ends at half HP (true) or on death (false)").define("duelHalfHpMode", true);
        // Distance is in blocks, but the timeout on the next define is in seconds, not ticks. Its
        // 10 to 120 range is 10 seconds to 2 minutes.
        DUEL_MAX_DISTANCE = BUILDER.comment("Max distance in blocks to send a duel request").defineInRange("duelMaxDistance", 10, 3, 50);
        DUEL_REQUEST_TIMEOUT = BUILDER.comment("Duel request timeout in seconds").defineInRange("duelRequestTimeout", 30, 10, 120);
        BUILDER.pop();

        BUILDER.push("party");
        ENABLE_PARTY_SYSTEM = BUILDER.comment("Enable the party system").define("enablePartySystem", true);
        // The lower bound of 2 means the configured party size always allows at least two members.
        MAX_PARTY_SIZE = BUILDER.comment("Maximum party size").defineInRange("maxPartySize", 6, 2, 20);
        PARTY_SHARED_XP = BUILDER.comment("Share XP between nearby party members").define("partySharedXp", true);
        PARTY_DIVIDE_XP_AMONG_MEMBERS = BUILDER.comment("If true, party XP is divided by the number of eligible nearby party members. If false, every eligible member receives the full XP amount.")
                .define("partyDivideXpAmongMembers", true);
        // A double in blocks, so fractional radii such as 12.5 pass the 5 to 500 range.
        PARTY_XP_SHARE_RADIUS = BUILDER.comment("XP sharing radius in blocks")
                .defineInRange("partyXpShareRadius", 50.0, 5.0, 500.0);
        PARTY_SHOW_ON_HUD = BUILDER.comment("Show party member HP bars on the HUD").define("partyShowOnHud", true);
        PARTY_ONLY_DISPLAY = BUILDER.comment("Party-only display mode: hides the main SAO HUD (HP bar, name, level) and shows only the party window")
                .define("partyOnlyDisplay", false);
        BUILDER.pop();

        BUILDER.push("cursors");
        ENABLE_PLAYER_CURSORS = BUILDER.comment("Enable SAO color cursors above players").define("enablePlayerCursors", true);
        // An integer kill count with a floor of 1, so the threshold can never be configured to
        // zero.
        CURSOR_PK_THRESHOLD = BUILDER.comment("Player kills before cursor turns orange")
                .defineInRange("cursorPkThreshold", 3, 1, 100);
        BUILDER.pop();

        BUILDER.push("items");
        // Defaults to true, so the shift-confirm popup and the prompt switch below matter only
        // once a user turns this off, as the descriptions state.
        AUTO_PICKUP_DROPPED_ITEMS = BUILDER.comment("When true, all dropped items use vanilla automatic pickup instead of the SAO shift-confirm pickup popup.")
                .define("autoPickupDroppedItems", true);
        AUTO_PICKUP_MOB_DROPS = BUILDER.comment("Always allow vanilla pickup for loot dropped by enemies killed by a player, even when manual SAO pickup is enabled for other items.")
                .define("autoPickupMobDrops", true);
        ENABLE_LOOT_PICKUP_PROMPT = BUILDER.comment("When auto pickup is disabled, show the SAO loot confirmation popup while sneaking near dropped items.")
                .define("enableLootPickupPrompt", true);
        ENABLE_SAO_CRAFTING_ACCESS = BUILDER.comment("Add a Crafting tab/button to the SAO inventory. It opens a custom SAO-styled crafting screen that keeps vanilla crafting behavior.")
                .define("enableSaoCraftingAccess", true);
        ENABLE_SAO_INVENTORY = BUILDER.comment("Replace the vanilla Survival inventory with the SAO inventory. Can also be toggled from the ESC SAO menu.")
                .define("enableSaoInventory", true);
        ENABLE_TELEPORT_CRYSTAL = BUILDER.comment("Enable Teleport Crystal item").define("enableTeleportCrystal", true);
        ENABLE_HEALING_CRYSTAL = BUILDER.comment("Enable Healing Crystal item").define("enableHealingCrystal", true);
        // A fraction of HP: the default 0.50 is half, and the lower bound of 0.1 keeps it at a
        // tenth or more.
        HEALING_CRYSTAL_PERCENT = BUILDER.comment("HP percentage restored by Healing Crystal (0.0 - 1.0)")
                .defineInRange("healingCrystalPercent", 0.50, 0.1, 1.0);
        // Both crystal cooldowns are in ticks. The teleport default of 100 is 5 seconds, the
        // healing default of 60 is 3 seconds, and the shared cap of 6000 is 5 minutes. Zero is
        // allowed.
        TELEPORT_CRYSTAL_COOLDOWN = BUILDER.comment("Teleport Crystal cooldown in ticks").defineInRange("teleportCrystalCooldown", 100, 0, 6000);
        HEALING_CRYSTAL_COOLDOWN = BUILDER.comment("Healing Crystal cooldown in ticks").defineInRange("healingCrystalCooldown", 60, 0, 6000);
        FISHING_ROD_MULTIPLIER = BUILDER.comment("Loot multiplier for the SAO fishing rod (default: 2 = twice as much fish/loot as vanilla)")
                .defineInRange("fishingRodMultiplier", 2, 1, 10);
        BUILDER.pop();

        // Section names become path segments as written, and several keys here differ from their
        // field names. GEM_RED_DAMAGE_BONUS, for example, lives at
        // gemstone_upgrades.redGemDamageBonus, and it is the key string that appears in the file.
        BUILDER.push("gemstone_upgrades");
        ENABLE_GEMSTONE_UPGRADES = BUILDER.comment("Allow one equipment item plus one gemstone to be combined in a crafting table")
                .define("enableGemstoneUpgrades", true);
        MAX_GEMSTONE_UPGRADES_PER_ITEM = BUILDER.comment("Maximum total gemstone applications stored on one item")
                .defineInRange("maxGemstoneUpgradesPerItem", 6, 1, 32);
        GEM_RED_DAMAGE_BONUS = BUILDER.comment("Flat attack damage added by each Red Gemstone")
                .defineInRange("redGemDamageBonus", 1.0, 0.0, 100.0);
        // Each enchantment gem has a floor of 1, so a gem always adds at least one level. The caps
        // are 3 for Unbreaking and Fortune, 5 for Efficiency and 4 for Protection.
        GEM_ORANGE_UNBREAKING_LEVEL = BUILDER.comment("Unbreaking levels added by each Orange Gemstone")
                .defineInRange("orangeGemUnbreakingLevel", 1, 1, 3);
        GEM_BLUE_EFFICIENCY_LEVEL = BUILDER.comment("Efficiency levels added by each Blue Gemstone")
                .defineInRange("blueGemEfficiencyLevel", 1, 1, 5);
        GEM_YELLOW_FORTUNE_LEVEL = BUILDER.comment("Fortune levels added by each Yellow Gemstone")
                .defineInRange("yellowGemFortuneLevel", 1, 1, 3);
        GEM_GREEN_PROTECTION_LEVEL = BUILDER.comment("Protection levels added by each Green Gemstone")
                .defineInRange("greenGemProtectionLevel", 1, 1, 4);
        GEM_PURPLE_MENDING_ENABLED = BUILDER.comment("Allow the Purple Gemstone to add Mending")
                .define("purpleGemMendingEnabled", true);
        BUILDER.pop();

        BUILDER.push("sounds");
        ENABLE_SAO_SOUNDS = BUILDER.comment("Enable SAO sound effects").define("enableSaoSounds", true);
        // A whole percent stored as an int, unlike the critical-health volume below, which is a
        // 0.0 to 1.0 double.
        OST_VOLUME = BUILDER.comment("SAO OST music volume (0-100%)").defineInRange("ostVolume", 80, 0, 100);
        ENABLE_CRITICAL_HEALTH_SOUND = BUILDER.comment("Continuously play the SAO warning alarm while the player's health is in the red zone")
                .define("enableCriticalHealthSound", true);
        // A fraction of health. With the default 0.25, a player with 20 max HP is in range at 5
        // HP, because the description says at or below.
        CRITICAL_HEALTH_THRESHOLD = BUILDER.comment("Health percentage at or below which the warning alarm plays. 0.25 = 25% HP")
                .defineInRange("criticalHealthThreshold", 0.25, 0.05, 0.75);
        CRITICAL_HEALTH_SOUND_VOLUME = BUILDER.comment("Volume of the critical-health warning sound")
                .defineInRange("criticalHealthSoundVolume", 0.65, 0.0, 1.0);
        // The default 40 ticks is one pulse every 2 seconds. The range allows anything from every
        // half second (10) to every 10 seconds (200).
        CRITICAL_HEALTH_SOUND_REPEAT_TICKS = BUILDER.comment("Delay in ticks between warning alarm pulses while health stays red")
                .defineInRange("criticalHealthSoundRepeatTicks", 40, 10, 200);
        BUILDER.pop();

        BUILDER.push("dynamic_world_difficulty");
        // Every key in this section ends in V2, and those exact strings are what the file is
        // matched against. An entry written without the suffix would not supply these values.
        ENABLE_DAY_BASED_MOB_SCALING = BUILDER.comment("Increase hostile mob maximum health and attack damage as Minecraft days pass")
                .define("enableDayBasedMobScalingV2", true);
        DAYS_PER_MOB_SCALING_TIER = BUILDER.comment("Minecraft days required to gain one enemy scaling tier")
                .defineInRange("daysPerMobScalingTierV2", 1, 1, 1000);
        // The per-tier increases are fractions: the default 0.20 is +20 percent health per tier
        // and 0.10 is +10 percent damage, following the notation of the descriptions.
        MOB_HEALTH_INCREASE_PER_TIER = BUILDER.comment("Additional hostile mob max-health multiplier per tier. 0.15 = +15% per tier")
                .defineInRange("mobHealthIncreasePerTierV2", 0.20, 0.0, 10.0);
        MOB_DAMAGE_INCREASE_PER_TIER = BUILDER.comment("Additional hostile mob attack-damage multiplier per tier. 0.08 = +8% per tier")
                .defineInRange("mobDamageIncreasePerTierV2", 0.10, 0.0, 10.0);
        // Both caps have a lower bound of 1.0, which is a multiplier of one, the unscaled value.
        MAX_MOB_HEALTH_MULTIPLIER = BUILDER.comment("Maximum hostile mob health multiplier from day scaling")
                .defineInRange("maxMobHealthMultiplierV2", 8.0, 1.0, 100.0);
        MAX_MOB_DAMAGE_MULTIPLIER = BUILDER.comment("Maximum hostile mob attack-damage multiplier from day scaling")
                .defineInRange("maxMobDamageMultiplierV2", 4.0, 1.0, 100.0);
        BUILDER.pop();

        BUILDER.push("aincrad_floors");
        ENABLE_FLOOR_MOBS = BUILDER.comment("Spawn SAO-themed beasts and floor bosses around players")
                .define("enableFloorMobs", true);
        // The default of 200 ticks is 10 seconds between checks. The bounds are 40 ticks (2
        // seconds) and 72000 ticks (one hour).
        FLOOR_MOB_SPAWN_INTERVAL_TICKS = BUILDER.comment("How often the floor spawner checks each online player. 20 ticks = 1 second")
                .defineInRange("floorMobSpawnIntervalTicks", 200, 40, 72000);
        MAX_FLOOR_MOBS_NEAR_PLAYER = BUILDER.comment("Maximum non-boss SAO floor mobs within 48 blocks of one player")
                .defineInRange("maxFloorMobsNearPlayer", 6, 0, 64);
        // At the defaults, a 0.005 chance per check averages one success per 200 checks. At one
        // check every 200 ticks, that is about 40,000 ticks, roughly 33 minutes, before the
        // cooldown below is even considered.
        FLOOR_BOSS_SPAWN_CHANCE = BUILDER.comment("Chance per spawn check to create the boss appropriate to the current floor")
                .defineInRange("floorBossSpawnChance", 0.005, 0.0, 1.0);
        // The upper bound of 1,200,000 ticks is 60,000 seconds, about 16.7 hours. The lower bound
        // of 200 ticks is 10 seconds.
        FLOOR_BOSS_COOLDOWN_TICKS = BUILDER.comment("Minimum delay between floor-boss spawns for one player. 24000 ticks is about 20 minutes")
                .defineInRange("floorBossCooldownTicks", 24000, 200, 1200000);
        BUILDER.pop();

        BUILDER.push("organized_bonus_loot");
        ENABLE_ORGANIZED_BONUS_LOOT = BUILDER.comment("Allow player-killed hostile mobs to drop categorized SAO bonus loot")
                .define("enableOrganizedBonusLoot", true);
        // Chances are fractions of 1. The potion default 0.002 averages one drop in 500 kills, the
        // crystal default 0.001 one in 1000, and the material default 0.004 one in 250.
        BONUS_POTION_DROP_CHANCE = BUILDER.comment("Very low base chance for an extra potion drop")
                .defineInRange("bonusPotionDropChanceV2", 0.002, 0.0, 1.0);
        BONUS_CRYSTAL_DROP_CHANCE = BUILDER.comment("Very low base chance for an extra crystal drop")
                .defineInRange("bonusCrystalDropChanceV2", 0.001, 0.0, 1.0);
        BONUS_MATERIAL_DROP_CHANCE = BUILDER.comment("Very low base chance for an extra material or gemstone drop")
                .defineInRange("bonusMaterialDropChanceV2", 0.004, 0.0, 1.0);
        // If each category gains 0.0002 per tier, as described, up to the 0.010 cap below, then
        // materials reach the cap after 30 tiers, potions after 40 and crystals after 45.
        BONUS_DROP_CHANCE_PER_TIER = BUILDER.comment("Small chance added to each bonus-loot category for every enemy scaling tier")
                .defineInRange("bonusDropChancePerTierV2", 0.0002, 0.0, 0.25);
        BONUS_LOOT_MAX_CHANCE = BUILDER.comment("Hard configurable cap applied to each organized bonus-loot category")
                .defineInRange("bonusLootMaxChanceV2", 0.010, 0.0, 1.0);
        REMOVE_HOSTILE_SWORD_DROPS = BUILDER.comment("Remove vanilla, DASWORDARTONMINE and modded sword-like drops from hostile monsters")
                .define("removeHostileSwordDrops", true);
        BUILDER.pop();

        BUILDER.push("sword_skills");
        // Measured in seconds, unlike the tick-based cooldowns elsewhere; the maximum of 600 is
        // ten minutes.
        SLANT_COOLDOWN_SECONDS = BUILDER.comment("Slant cooldown in seconds")
                .defineInRange("slantCooldownSeconds", 30, 1, 600);
        // Damage is a double from 0 to 1000, so zero-damage Slant passes validation. The range on
        // the next define is in blocks, from 1 to 32.
        SLANT_DAMAGE = BUILDER.comment("Base damage dealt by Slant before player stat bonuses")
                .defineInRange("slantDamage", 6.0, 0.0, 1000.0);
        SLANT_RANGE = BUILDER.comment("Maximum Slant target range in blocks")
                .defineInRange("slantRange", 6.0, 1.0, 32.0);
        SLANT_PARTICLE_SCALE = BUILDER.comment("Visual size multiplier for the Slant diagonal particle effect")
                .defineInRange("slantParticleScale", 2.25, 0.5, 6.0);
        BUILDER.pop();

        BUILDER.push("col_economy");
        ENABLE_COL_ECONOMY = BUILDER.comment("Enable persistent COL currency, mob-kill rewards and merchant trading")
                .define("enableColEconomy", true);
        // Reading the three descriptions together, a kill at tier 3 at the defaults yields 2 base
        // plus 2 × 3 per tier plus a random 0 to 3, so 8 to 11 COL.
        BASE_COL_PER_MOB_KILL = BUILDER.comment("Minimum COL awarded for killing a hostile mob")
                .defineInRange("baseColPerMobKill", 2, 0, 100000);
        COL_PER_SCALING_TIER = BUILDER.comment("Extra COL awarded per enemy scaling tier")
                .defineInRange("colPerScalingTier", 2, 0, 100000);
        COL_RANDOM_BONUS = BUILDER.comment("Random additional COL from 0 up to this value per hostile mob kill")
                .defineInRange("colRandomBonus", 3, 0, 100000);
        SHOW_COL_REWARD_MESSAGE = BUILDER.comment("Show COL earned from kills in the action bar")
                .define("showColRewardMessage", true);
        ENABLE_VILLAGE_MERCHANT = BUILDER.comment("Enable SAO Merchant interaction and its Buy/Sell shop")
                .define("enableVillageMerchant", true);
        // The only merchant switch in this section that defaults to false; the interaction and egg
        // switches default to true.
        ENABLE_VILLAGE_MERCHANT_AUTO_SPAWN = BUILDER.comment("Automatically create SAO merchants near villages. Disabled by default; use the spawn egg instead.")
                .define("enableVillageMerchantAutoSpawn", false);
        ENABLE_SAO_MERCHANT_EGG = BUILDER.comment("Allow the SAO Merchant Spawn Egg to create a merchant")
                .define("enableSaoMerchantEgg", true);
        // The default of 400 ticks is 20 seconds. The range spans 100 ticks (5 seconds) to 72000
        // ticks (one hour).
        MERCHANT_CHECK_INTERVAL_TICKS = BUILDER.comment("Ticks between village merchant spawn checks")
                .defineInRange("merchantCheckIntervalTicks", 400, 100, 72000);
        MERCHANT_SPAWN_CHANCE = BUILDER.comment("Chance per check to spawn a merchant when a player is near a village and none exists nearby")
                .defineInRange("merchantSpawnChance", 0.35, 0.0, 1.0);
        // An int radius from 16 to 256 blocks. The interaction distance on the next define is a
        // separate double from 2 to 32 blocks, and this file does not tie the two together.
        MERCHANT_SEARCH_RADIUS = BUILDER.comment("Radius used to find villages and prevent duplicate SAO merchants")
                .defineInRange("merchantSearchRadius", 64, 16, 256);
        MERCHANT_INTERACTION_DISTANCE = BUILDER.comment("Maximum distance from a SAO Merchant allowed for Buy/Sell transactions")
                .defineInRange("merchantInteractionDistance", 8.0, 2.0, 32.0);
        BUILDER.pop();

        BUILDER.push("immortal_liberator");
        ENABLE_IMMORTAL_ASSOCIATION = BUILDER.comment("Allow Immortal Object to be crafted onto Liberator or Liberator Shield for one PvP protection charge")
                .define("enableImmortalAssociation", true);
        LIBERATOR_SHIELD_BLOCKS_MOBS = BUILDER.comment("While actively blocking with Liberator Shield, cancel damage caused by non-player entities")
                .define("liberatorShieldBlocksMobs", true);
        BUILDER.pop();

        BUILDER.push("optimization");
        // Both optimization switches default to false.
        OPTIMIZE_PARTICLES = BUILDER.comment("Reduce particle count for better performance").define("optimizeParticles", false);
        OPTIMIZE_HUD_RENDER = BUILDER.comment("Skip HUD animations for better FPS").define("optimizeHudRender", false);
        // A whole percent with a floor of 10, so density can be lowered to a tenth but never to
        // zero.
        PARTICLE_DENSITY = BUILDER.comment("Particle density for skill effects (10-100%)").defineInRange("particleDensity", 100, 10, 100);
        BUILDER.pop();

        BUILDER.push("titles");
        ENABLE_TITLE_SYSTEM = BUILDER.comment("Enable automatic title progression").define("enableTitleSystem", true);
        ENABLE_CUSTOM_MENUS = BUILDER.comment("Replace the vanilla title and pause menus with the SAO custom menus")
                .define("enableCustomMenus", true);
        BUILDER.pop();

        BUILDER.push("notifications");
        ENABLE_TOAST_NOTIFICATIONS = BUILDER.comment("Enable toast notifications").define("enableToastNotifications", true);
        ENABLE_XP_POPUP = BUILDER.comment("Enable floating +XP popups").define("enableXpPopup", true);
        ENABLE_LEVELUP_ANIMATION = BUILDER.comment("Enable Level Up screen animation").define("enableLevelUpAnimation", true);
        BUILDER.pop();

        BUILDER.push("stats");
        // Following the description, at level 11 there are 10 levels above 1, so the default 5.0
        // gives +50 HP, or 25 hearts.
        HP_PER_LEVEL = BUILDER.comment("Bonus max HP gained per level above 1 (default: 5.0 = +5 HP / +2.5 hearts per level)")
                .defineInRange("hpPerLevel", 5.0, 0.0, 100.0);
        HP_PER_VITALITY = BUILDER.comment("Bonus max HP gained per vitality point above 1 (default: 2.0)")
                .defineInRange("hpPerVitality", 2.0, 0.0, 50.0);
        // At 0.10 per point, Strength 21 is 20 points above 1 and adds 2.0 damage. Intelligence at
        // its default 0.10 works the same way.
        DAMAGE_PER_STRENGTH = BUILDER.comment("Flat bonus damage added to player-caused weapon attacks per strength point above 1 (default: 0.10 = +0.10 damage per STR)")
                .defineInRange("damagePerStrength", 0.10, 0.0, 10.0);
        ENABLE_UNIVERSAL_STRENGTH_DAMAGE = BUILDER.comment("Apply Strength on the final player-caused damage event instead of only SAO weapons. Supports vanilla weapons, most modded melee weapons, bows, crossbows, guns and custom projectiles whose owner can be resolved.")
                .define("enableUniversalStrengthDamage", true);
        DAMAGE_PER_INTELLIGENCE = BUILDER.comment("Flat bonus weapon damage per Intelligence point above 1. Applies to vanilla and modded non-magic weapons when universal Intelligence damage is enabled.")
                .defineInRange("damagePerIntelligence", 0.10, 0.0, 10.0);
        ENABLE_UNIVERSAL_INTELLIGENCE_DAMAGE = BUILDER.comment("Apply Intelligence as extra damage to all player-caused non-magic weapon attacks, including vanilla swords and most modded melee/ranged weapons.")
                .define("enableUniversalIntelligenceDamage", true);
        STRENGTH_AFFECTS_MAGIC_DAMAGE = BUILDER.comment("Also apply Strength to damage sources detected as magic/spells. Disabled by default so Intelligence remains the primary spell-damage stat.")
                .define("strengthAffectsMagicDamage", false);
        // Following the descriptions, reaching the default cap of 5 tiers takes 50 Agility points
        // above 1, which is Agility 51. That gives 5 × 0.20 = +100 percent speed, and further
        // Agility adds nothing past the cap.
        AGILITY_PER_SPEED_TIER = BUILDER.comment("Agility points (above 1) required to unlock one speed tier (default: 10)")
                .defineInRange("agilityPerSpeedTier", 10, 1, 100);
        MAX_SPEED_TIER = BUILDER.comment("Hard cap on speed tiers, regardless of agility (default: 5)")
                .defineInRange("maxSpeedTier", 5, 1, 20);
        SPEED_BONUS_PER_TIER = BUILDER.comment("Movement speed multiplier added per active speed tier (default: 0.20 = +20% per tier, stacked additively)")
                .defineInRange("speedBonusPerTier", 0.20, 0.0, 2.0);
        SKILL_POINTS_PER_LEVEL = BUILDER.comment("Skill points granted per level up (default: 3)")
                .defineInRange("skillPointsPerLevel", 3, 1, 20);
        BUILDER.pop();

        BUILDER.push("compatibility");
        ENABLE_IRONS_SPELLBOOKS_COMPAT = BUILDER.comment("Best-effort compatibility for Iron's Spells 'n Spellbooks. Intelligence boosts detected spell damage; Wisdom boosts detected spell speed/cast speed/cooldown events without requiring Iron's as a dependency.")
                .define("enableIronsSpellbooksCompat", true);
        SPELL_DAMAGE_PER_INTELLIGENCE = BUILDER.comment("Flat extra spell damage per Intelligence point above 1 when an Iron's Spells damage/cast event is detected.")
                .defineInRange("spellDamagePerIntelligence", 0.10, 0.0, 25.0);
        // At the default 0.02, Wisdom 11 is ten points above 1, so +20 percent. At the 0.25
        // maximum, the same Wisdom would give +250 percent.
        SPELL_SPEED_PER_WISDOM = BUILDER.comment("Spell speed bonus per Wisdom point above 1. 0.02 = +2% speed per point / lower cast time when supported by the event.")
                .defineInRange("spellSpeedPerWisdom", 0.02, 0.0, 0.25);
        BUILDER.pop();

        BUILDER.push("permissions");
        // The 0 to 4 range matches Minecraft's operator permission levels.
        SAO_OPTIONS_PERMISSION_LEVEL = BUILDER.comment("Legacy value kept for config compatibility. SAO Settings are now opened only with /DAsettings by an OP (permission level 2+).")
                .defineInRange("saoOptionsPermissionLevel", 2, 0, 4);
        BUILDER.pop();

        // Runs last, after every section has been popped, so SPEC covers every value defined
        // above.
        SPEC = BUILDER.build();
    }

    /**
     * Computes base × factor^(level − 1) as a double, then casts to int, which truncates toward
     * zero. With defaults 100 and 1.15: level 1 gives 100, level 2 gives 115, and level 3 gives
     * 132.25, cast to 132. Level 0 gives about 86.96, cast to 86. No cap is applied, and if the
     * product exceeds int range, Java's narrowing cast yields Integer.MAX_VALUE. Each call reads
     * both config values afresh.
     */
    public static int getXpForLevel(int level) {
        return (int) (BASE_XP_PER_LEVEL.get() * Math.pow(XP_SCALING_FACTOR.get(), level - 1));
    }
}
