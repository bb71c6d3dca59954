/*
 * Holds client-side player progression, combat stats, party and guild state in public static
 * fields, along with display queues for XP gains, damage numbers and toasts whose entries start
 * with a tick countdown. Other client code reads and assigns these fields directly. The helper
 * methods compute XP bar progress, keep a short recent-loot list with the newest item first, open
 * the loot pickup screen unless one is already showing, and track a per-entity immortal flag in a
 * concurrent set.
 */
package DA.daswordartonmine.client;

import DA.daswordartonmine.client.gui.LootPickupScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class ClientSaoData {

    public static int level = 1;

    /**
     * xp counts toward the current level and is measured against xpToNextLevel in getXpProgress.
     */
    public static int xp = 0;
    public static int totalXp = 0;
    public static int mobKills = 0;
    public static int playerKills = 0;
    public static int deaths = 0;
    public static int strength = 1;
    public static int agility = 1;
    public static int vitality = 1;
    public static int intelligence = 1;
    public static int wisdom = 1;
    public static int skillPoints = 0;
    public static long col = 0;
    public static int speedTier = 0;
    public static int maxUnlockedSpeedTier = 0;
    public static String title = "Beginner";
    public static String cursorColor = "green";
    public static int xpToNextLevel = 100;

    public static final List<XpGainEntry> xpGains = new ArrayList<>();

    /**
     * One floating XP-gain popup, starting with a 60-tick countdown and zero vertical offset.
     */
    public static class XpGainEntry {
        public int amount;
        public int ticksRemaining;
        public float yOffset;

        public XpGainEntry(int amount) {
            this.amount = amount;
            this.ticksRemaining = 60;
            this.yOffset = 0;
        }
    }

    public static int levelUpAnimTimer = 0;
    public static int levelUpNewLevel = 0;

    /**
     * One damage number at a world position, starting with a 40-tick countdown and an upward speed
     * of 0.05 per tick.
     */
    public static class DamageNumberEntry {
        public double x, y, z;
        public float damage;
        public boolean critical;
        public int ticksRemaining;
        public float velocityY;

        public DamageNumberEntry(double x, double y, double z, float damage, boolean critical) {
            this.x = x; this.y = y; this.z = z;
            this.damage = damage;
            this.critical = critical;
            this.ticksRemaining = 40;
            this.velocityY = 0.05f;
        }
    }

    public static final List<DamageNumberEntry> damageNumbers = new ArrayList<>();

    /**
     * One toast message, starting with a 100-tick countdown; type is stored as given.
     */
    public static class ToastEntry {
        public String title;
        public String message;
        public String type;
        public int ticksRemaining;

        public ToastEntry(String title, String message, String type) {
            this.title = title;
            this.message = message;
            this.type = type;
            this.ticksRemaining = 100;
        }
    }

    public static final List<ToastEntry> toasts = new ArrayList<>();

    public static String duelChallengerName = "";
    public static boolean duelRequestPending = false;

    public static class PartyMemberInfo {
        public String name;
        public float healthPercent;
        public float currentHealth;
        public float maxHealth;
        public int level;
        public boolean isDead;

        public PartyMemberInfo(String name, float healthPercent, float currentHealth, float maxHealth, int level, boolean isDead) {
            this.name = name;
            this.healthPercent = healthPercent;
            this.currentHealth = currentHealth;
            this.maxHealth = maxHealth;
            this.level = level;
            this.isDead = isDead;
        }
    }

    public static List<PartyMemberInfo> partyMembers = new ArrayList<>();

    public static String guildName = "";
    public static String guildRank = "";
    public static List<GuildMemberInfo> guildMembers = new ArrayList<>();

    public static class GuildMemberInfo {
        public String name;
        public String rank;
        public boolean online;

        public GuildMemberInfo(String name, String rank, boolean online) {
            this.name = name;
            this.rank = rank;
            this.online = online;
        }
    }

    /**
     * Entity ids whose immortal flag is on; a key set from ConcurrentHashMap, so repeated adds
     * keep a single entry.
     */
    private static final Set<Integer> immortalObjectActiveEntities = ConcurrentHashMap.newKeySet();

    // Loot entity and stack last handed to LootPickupScreen
    public static int pendingLootEntityId = -1;
    /**
     * pendingLootEntityId stays -1 until showLootPickup first runs.
     */
    public static ItemStack pendingLootStack = ItemStack.f_41583_;

    public static void showLootPickup(int entityId, ItemStack stack) {
        Minecraft mc = Minecraft.m_91087_();
        // If mc.f_91080_ already holds a LootPickupScreen, nothing changes, and the pending id and
        // stack keep the values of the screen already shown.
        if (mc.f_91080_ instanceof LootPickupScreen) return;
        pendingLootEntityId = entityId;
        pendingLootStack = stack;
        mc.m_91152_(new LootPickupScreen(entityId, stack));
    }

    public static final List<ItemStack> recentLoots = new ArrayList<>();

    /**
     * Returns xp divided by xpToNextLevel, for example 50 of 100 gives 0.5; the result is not
     * clamped, so 150 of 100 gives 1.5.
     */
    public static float getXpProgress() {
        // A zero or negative requirement would divide by zero or give a negative bar, so it
        // reports a full bar instead.
        if (xpToNextLevel <= 0) return 1.0f;
        return (float) xp / xpToNextLevel;
    }

    /**
     * Keeps at most five entries, newest first; the list holds what m_41777_ returns, not the
     * caller's stack.
     */
    public static void addRecentLoot(ItemStack stack) {
        // Null stacks and stacks for which m_41619_ is true are ignored.
        if (stack == null || stack.m_41619_()) return;
        ItemStack copy = stack.m_41777_();
        recentLoots.add(0, copy);
        // With five entries, adding a sixth inserts it at index 0 and then removes the one pushed
        // to index 5.
        while (recentLoots.size() > 5) {
            recentLoots.remove(recentLoots.size() - 1);
        }
    }

    /**
     * Turning the flag off for an id that is not in the set does nothing.
     */
    public static void setImmortalObjectActive(int entityId, boolean active) {
        if (active) {
            immortalObjectActiveEntities.add(entityId);
        } else {
            immortalObjectActiveEntities.remove(entityId);
        }
    }

    public static boolean isImmortalObjectActive(int entityId) {
        return immortalObjectActiveEntities.contains(entityId);
    }
}
