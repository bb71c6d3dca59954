/*
 * Stores each player's progression behind a Forge capability: level, XP, kill and death counts,
 * five allocatable stats, skill points, col, speed tier, title and cursor colour. Level-ups, stat
 * spending and resets change only these fields. applyStatsToPlayer then turns level, vitality and
 * the speed tier into two attribute modifiers with fixed UUIDs, and syncToClient calls it before
 * sending the data packet. Tunable numbers are read from SaoConfig at each call, and the data
 * round-trips through NBT with floors and defaults applied on load.
 */
package DA.daswordartonmine.common.capability;

import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class SaoPlayerCapability {

    public static final Capability<SaoPlayerData> SAO_PLAYER_CAP =
        CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Fixed UUIDs let applyStatsToPlayer find and replace its own modifier on each call instead of
     * stacking a new one.
     */
    private static final UUID HP_UUID    = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    private static final UUID SPEED_UUID = UUID.fromString("c3d4e5f6-a7b8-9012-cdef-123456789012");

    public static class SaoPlayerData {
        private int level        = 1;
        private int xp           = 0;
        private int totalXp      = 0;
        private int mobKills     = 0;
        private int playerKills  = 0;
        private int deaths       = 0;

        /**
         * Stats start at 1 because every bonus is computed from stat minus 1, so a fresh player
         * gets no bonus.
         */
        private int strength         = 1;
        private int agility          = 1;
        private int vitality         = 1;
        private int intelligence     = 1;
        private int wisdom           = 1;
        private int skillPoints      = 0;
        private long col             = 0L;

        private int speedTier        = 0;

        private String title        = "Beginner";
        private String cursorColor  = "green";

        public int getLevel()           { return level; }
        public int getXp()              { return xp; }
        public int getTotalXp()         { return totalXp; }
        public int getMobKills()        { return mobKills; }
        public int getPlayerKills()     { return playerKills; }
        public int getDeaths()          { return deaths; }
        public int getStrength()        { return strength; }
        public int getAgility()         { return agility; }
        public int getVitality()        { return vitality; }
        public int getIntelligence()    { return intelligence; }
        public int getWisdom()          { return wisdom; }
        public int getSkillPoints()     { return skillPoints; }
        public long getCol()            { return col; }
        public int getSpeedTier()       { return speedTier; }
        public String getTitle()        { return title; }
        public String getCursorColor()  { return cursorColor; }

        /**
         * Clamps to the range 1 to MAX_LEVEL; with a MAX_LEVEL of 100, 150 becomes 100 and 0
         * becomes 1. Title and skill points are left as they are.
         */
        public void setLevel(int level) { this.level = Math.max(1, Math.min(level, SaoConfig.MAX_LEVEL.get())); }
        public void setXp(int xp)       { this.xp = Math.max(0, xp); }
        public void setTitle(String t)  { this.title = t; }
        public void setCursorColor(String c) { this.cursorColor = c; }

        public void addMobKill()    { mobKills++;    updateTitle(); }
        public void addPlayerKill() { playerKills++; }
        public void addDeath()          { deaths++; }

        /**
         * Zero and negative amounts are ignored. For example, with col at Long.MAX_VALUE minus 5,
         * adding 10 saturates to Long.MAX_VALUE.
         */
        public void addCol(long amount) {
            if (amount <= 0L) return;
            // Saturate instead of overflowing
            if (Long.MAX_VALUE - col < amount) col = Long.MAX_VALUE;
            else col += amount;
        }

        /**
         * Non-positive amounts succeed without change. A false result leaves col untouched.
         */
        public boolean spendCol(long amount) {
            if (amount <= 0L) return true;
            if (col < amount) return false;
            col -= amount;
            return true;
        }

        /**
         * The loop can grant several levels from one call, subtracting the current level's
         * requirement before each increment. If getXpForLevel gives 100 at level 1 and 150 at
         * level 2, adding 260 from level 1 with 0 XP ends at level 3 with 10 XP and two levels of
         * skill points. At MAX_LEVEL the loop stops and XP keeps growing. Negative amounts lower
         * xp, floored at 0, but never lower totalXp.
         */
        public void addXp(int amount) {
            if (!SaoConfig.ENABLE_LEVEL_SYSTEM.get()) return;
            xp += amount;
            totalXp += Math.max(0, amount);
            while (xp >= getXpToNextLevel() && level < SaoConfig.MAX_LEVEL.get()) {
                xp -= getXpToNextLevel();
                level++;
                skillPoints += SaoConfig.SKILL_POINTS_PER_LEVEL.get();
                updateTitle();
            }
            if (xp < 0) xp = 0;
        }

        public int getXpToNextLevel() {
            return SaoConfig.getXpForLevel(level);
        }

        /**
         * Returns 1.0 when the requirement is not positive. Otherwise the result can go above 1 at
         * MAX_LEVEL, since XP keeps growing there.
         */
        public float getXpProgress() {
            int req = getXpToNextLevel();
            return req <= 0 ? 1.0f : (float) xp / req;
        }

        /**
         * Input is trimmed and lower-cased, and each stat accepts several aliases. A null name, no
         * points or an unknown name returns false and spends nothing.
         */
        public boolean spendSkillPoint(String stat) {
            if (stat == null || skillPoints <= 0) return false;
            switch (stat.trim().toLowerCase()) {
                case "strength":
                case "str":
                case "force":
                    strength++; skillPoints--; return true;
                case "agility":
                case "agi":
                case "speed":
                case "vitesse":
                    agility++; skillPoints--; return true;
                case "vitality":
                case "vit":
                case "hp":
                case "vie":
                    vitality++; skillPoints--; return true;
                case "intelligence":
                case "int":
                case "spell_damage":
                case "magic_damage":
                    intelligence++; skillPoints--; return true;
                case "wisdom":
                case "wis":
                case "spell_speed":
                case "casting_speed":
                case "sagesse":
                    wisdom++; skillPoints--; return true;
                default:
                    return false;
            }
        }

        /**
         * Refunds every point above the base of 1; for example, strength 4 and agility 3 refund 5.
         * speedTier goes back to 0 because agility 1 unlocks no tier. Attribute modifiers change
         * only when applyStatsToPlayer runs afterwards.
         */
        public int resetAllocatedSkillPoints() {
            int refunded = Math.max(0, strength - 1)
                + Math.max(0, agility - 1)
                + Math.max(0, vitality - 1)
                + Math.max(0, intelligence - 1)
                + Math.max(0, wisdom - 1);
            strength = 1;
            agility = 1;
            vitality = 1;
            intelligence = 1;
            wisdom = 1;
            speedTier = 0;
            skillPoints += refunded;
            return refunded;
        }

        public float getBonusDamage() {
            return (strength - 1) * (float) SaoConfig.DAMAGE_PER_STRENGTH.get().doubleValue();
        }

        public float getBonusIntelligenceWeaponDamage() {
            return (intelligence - 1) * (float) SaoConfig.DAMAGE_PER_INTELLIGENCE.get().doubleValue();
        }

        /**
         * For example, level 5 and vitality 3, with 2 HP per level and 1 per vitality, give 4 × 2
         * + 2 × 1 = 10.
         */
        public float getBonusMaxHealth() {
            return (level - 1) * (float) SaoConfig.HP_PER_LEVEL.get().doubleValue()
                + (vitality - 1) * (float) SaoConfig.HP_PER_VITALITY.get().doubleValue();
        }

        public float getBonusSpellDamage() {
            return (intelligence - 1) * (float) SaoConfig.SPELL_DAMAGE_PER_INTELLIGENCE.get().doubleValue();
        }

        public double getSpellSpeedMultiplier() {
            double bonus = (wisdom - 1) * SaoConfig.SPELL_SPEED_PER_WISDOM.get();
            // Clamped to the range 1 to 4. With 0.1 per point, wisdom 11 gives 2.0, and a negative
            // config value still yields 1.
            return Math.max(1.0D, Math.min(4.0D, 1.0D + bonus));
        }

        public int getMaxUnlockedSpeedTier() {
            // The floor of 1 avoids division by zero. Agility 7 with 3 per tier unlocks (7 − 1) /
            // 3 = 2 tiers, capped at MAX_SPEED_TIER.
            int perTier = Math.max(1, SaoConfig.AGILITY_PER_SPEED_TIER.get());
            int unlocked = (agility - 1) / perTier;
            return Math.max(0, Math.min(unlocked, SaoConfig.MAX_SPEED_TIER.get()));
        }

        /**
         * Returns the tier actually stored; requesting 5 when only 2 are unlocked stores and
         * returns 2.
         */
        public int setSpeedTier(int requested) {
            int max = getMaxUnlockedSpeedTier();
            speedTier = Math.max(0, Math.min(requested, max));
            return speedTier;
        }

        public void applyStatsToPlayer(ServerPlayer player) {
            AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
            if (healthAttr != null) {
                double desiredBonus = Math.max(0.0D, getBonusMaxHealth());
                AttributeModifier currentModifier = healthAttr.m_22111_(HP_UUID);
                // The modifier counts as correct only if its m_22217_ is ADDITION and its m_22218_
                // is within 1e-6 of desiredBonus.
                boolean modifierAlreadyCorrect = currentModifier != null
                    && currentModifier.m_22217_() == AttributeModifier.Operation.ADDITION
                    && Math.abs(currentModifier.m_22218_() - desiredBonus) < 1e-6D;

                // The attribute is touched only when the modifier is wrong and either a modifier
                // exists or a positive bonus is wanted.
                if (!modifierAlreadyCorrect && (currentModifier != null || !(desiredBonus <= 0.0D))) {
                    // Keep the same amount of missing health across the max-health change
                    float healthBefore = player.m_21223_();
                    float maxHealthBefore = player.m_21233_();
                    // missingHealth is maxHealthBefore minus healthBefore. For example, 20 and 15
                    // give 5, so if the value read back afterwards is 30, health is set to 25.
                    float missingHealth = Math.max(0.0f, maxHealthBefore - healthBefore);

                    // The old HP_UUID modifier is removed first, so at most one modifier with that
                    // UUID is ever present.
                    if (currentModifier != null) {
                        healthAttr.m_22120_(HP_UUID);
                    }
                    if (desiredBonus > 0.0D) {
                        healthAttr.m_22118_(new AttributeModifier(HP_UUID, "SAO Level+Vitality HP", desiredBonus, AttributeModifier.Operation.ADDITION));
                    }

                    // When healthBefore is not positive nothing is set, so a value of 0 stays 0.
                    // Otherwise the 0.01 floor applies when missing health exceeds the new
                    // maximum, for example 35 missing against a new 20.
                    if (healthBefore > 0.0f) {
                        float newMaxHealth = player.m_21233_();
                        player.m_21153_(Math.max(0.01f, Math.min(newMaxHealth, newMaxHealth - missingHealth)));
                    }
                }
            }

            AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
            if (speedAttr != null) {
                // The stored tier is clamped again, because agility may have dropped since it was
                // chosen, for example after an NBT load.
                speedTier = Math.max(0, Math.min(speedTier, getMaxUnlockedSpeedTier()));
                // For example, tier 2 with 0.05 per tier gives a MULTIPLY_TOTAL amount of 0.10.
                double desiredSpeedBonus = speedTier > 0
                    ? speedTier * SaoConfig.SPEED_BONUS_PER_TIER.get()
                    : 0.0D;
                AttributeModifier currentSpeedModifier = speedAttr.m_22111_(SPEED_UUID);
                boolean speedAlreadyCorrect = currentSpeedModifier != null
                    && currentSpeedModifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL
                    && Math.abs(currentSpeedModifier.m_22218_() - desiredSpeedBonus) < 1e-9D;

                if (!speedAlreadyCorrect && (currentSpeedModifier != null || !(desiredSpeedBonus <= 0.0D))) {
                    if (currentSpeedModifier != null) {
                        speedAttr.m_22120_(SPEED_UUID);
                    }
                    if (desiredSpeedBonus > 0.0D) {
                        speedAttr.m_22118_(new AttributeModifier(SPEED_UUID, "SAO Agility Speed Tier", desiredSpeedBonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
                    }
                }
            }
        }

        /**
         * Level bands are checked first, then the kill thresholds override them in order, so 50
         * player kills beat 1000 mob kills. For example, level 95 with 60 player kills gives Red
         * Player. When the title system is off, the title is left unchanged.
         */
        private void updateTitle() {
            if (!SaoConfig.ENABLE_TITLE_SYSTEM.get()) return;
            if      (level >= 90) title = "Legendary Hero";
            else if (level >= 75) title = "Divine Swordsman";
            else if (level >= 60) title = "Blood Knight";
            else if (level >= 50) title = "Raid Commander";
            else if (level >= 40) title = "Elite Swordsman";
            else if (level >= 30) title = "Veteran";
            else if (level >= 20) title = "Warrior";
            else if (level >= 10) title = "Adventurer";
            else if (level >= 5)  title = "Apprentice";
            else                  title = "Beginner";
            if (mobKills    >= 1000) title = "Beater";
            if (playerKills >= 50)   title = "Red Player";
        }

        /**
         * Attributes are applied before the packet is sent. syncDataToClient only sends the
         * packet.
         */
        public void syncToClient(ServerPlayer player) {
            applyStatsToPlayer(player);
            NetworkHandler.sendSaoDataToClient(player, this);
        }

        public void syncDataToClient(ServerPlayer player) {
            NetworkHandler.sendSaoDataToClient(player, this);
        }

        /**
         * These keys must match the ones read in deserializeNBT.
         */
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("level",       level);
            tag.m_128405_("xp",          xp);
            tag.m_128405_("totalXp",     totalXp);
            tag.m_128405_("mobKills",    mobKills);
            tag.m_128405_("playerKills", playerKills);
            tag.m_128405_("deaths",      deaths);
            tag.m_128405_("strength",    strength);
            tag.m_128405_("agility",     agility);
            tag.m_128405_("vitality",    vitality);
            tag.m_128405_("intelligence", intelligence);
            tag.m_128405_("wisdom", wisdom);
            tag.m_128405_("skillPoints", skillPoints);
            tag.m_128405_("speedTier",   speedTier);
            tag.m_128356_("col", col);
            tag.m_128359_("title",    title);
            tag.m_128359_("cursorColor", cursorColor);
            return tag;
        }

        public void deserializeNBT(CompoundTag tag) {
            level        = tag.m_128451_("level");
            xp           = tag.m_128451_("xp");
            totalXp      = tag.m_128451_("totalXp");
            mobKills     = tag.m_128451_("mobKills");
            playerKills  = tag.m_128451_("playerKills");
            deaths       = tag.m_128451_("deaths");
            strength     = tag.m_128451_("strength");
            agility      = tag.m_128451_("agility");
            vitality     = tag.m_128451_("vitality");
            // intelligence, wisdom, speedTier and col take the defaults 1, 1, 0 and 0 when
            // m_128441_ is false for their key. Negative col is raised to 0.
            intelligence = tag.m_128441_("intelligence") ? tag.m_128451_("intelligence") : 1;
            wisdom = tag.m_128441_("wisdom") ? tag.m_128451_("wisdom") : 1;
            skillPoints  = tag.m_128451_("skillPoints");
            speedTier    = tag.m_128441_("speedTier") ? tag.m_128451_("speedTier") : 0;
            col          = tag.m_128441_("col") ? Math.max(0L, tag.m_128454_("col")) : 0L;
            title        = tag.m_128461_("title");
            cursorColor  = tag.m_128461_("cursorColor");
            // These floors put level, stats and speedTier back at their base values. Level is
            // floored but not capped at MAX_LEVEL here, and empty strings get the default title
            // and colour.
            if (level        < 1)       level        = 1;
            if (strength     < 1)       strength     = 1;
            if (agility      < 1)       agility      = 1;
            if (vitality     < 1)       vitality     = 1;
            if (intelligence < 1)       intelligence = 1;
            if (wisdom < 1)             wisdom = 1;
            if (speedTier    < 0)       speedTier    = 0;
            if (title.isEmpty())        title        = "Beginner";
            if (cursorColor.isEmpty())  cursorColor  = "green";
        }
    }
}
