/*
 * Makes hostile mobs tougher as the world ages by turning elapsed in-game days into a tier. Health
 * is scaled from a base value stored in the mob's persistent data when it joins, finalizes
 * spawning or reaches every 200th tick count, and damage is scaled on each hit where a
 * MONSTER-category mob, directly or through a projectile it owns, is the attacker. The tier last
 * applied is also stored, so health is rewritten only when the tier changes or the attribute
 * drifts. Both effects are capped by config maxima, and both return early when
 * ENABLE_DAY_BASED_MOB_SCALING is off.
 */
package DA.daswordartonmine.common.world;

import DA.daswordartonmine.common.config.SaoConfig;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MobScalingHandler {

    /**
     * Base health recorded the first time scaling runs on a mob; every later multiplier applies to
     * this value, so repeated scaling does not compound.
     */
    private static final String BASE_HEALTH_TAG   = "daswordartonmine_base_health_v2";
    /**
     * Tier last written by applyCurrentScaling; its absence marks a mob that has never been
     * scaled.
     */
    private static final String APPLIED_TIER_TAG  = "daswordartonmine_scaling_tier_v2";

    private MobScalingHandler() {}

   
    /**
     * Applies the current day-based scaling when a mob joins the world.
     *
     * @param event world entry event for the entity
     */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Returns when the level's f_46443_ flag is set; applyCurrentScaling checks the same flag
        // on the mob's level.
        if (event.getLevel().f_46443_) return;
        if (event.getEntity() instanceof Mob mob) applyCurrentScaling(mob);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Events
    // ─────────────────────────────────────────────────────────────────────────

   
    /**
     * Applies day-based scaling during spawn finalization.
     *
     * @param event mob spawn finalization event
     */
    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        applyCurrentScaling(event.getEntity());
    }

    /**
     * Re-applies current scaling to living mobs on a fixed cadence.
     *
     * @param event living entity tick event
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (mob.m_9236_().f_46443_) return;
        // Only every 200th value of f_19797_ triggers a re-check, so tier changes reach mobs that
        // are already alive.
        if (mob.f_19797_ % 200 != 0) return;
        applyCurrentScaling(mob);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Queries
    // ─────────────────────────────────────────────────────────────────────────

    public static boolean isEligibleHostile(Mob mob) {
        return mob != null && mob.m_6095_().m_20674_() == MobCategory.MONSTER;
    }

    public static int getCurrentTier(Level level) {
        if (level == null) return 0;
        // Takes the larger of two level time values, and a negative result is clamped to day 0;
        // for example 50000 gives 2 days.
        long dt = Math.max(level.m_46467_(), level.m_46468_());
        long days = Math.max(0L, dt / 24000L);
        // A configured value below 1 is treated as 1, which avoids dividing by zero; 10 days at 3
        // days per tier gives tier 3.
        int daysPerTier = Math.max(1, SaoConfig.DAYS_PER_MOB_SCALING_TIER.get());
        long tier = days / daysPerTier;
        return (int) Math.min(Integer.MAX_VALUE, tier);
    }

    public static int getAppliedTier(Mob mob) {
        if (mob == null) return 0;
        CompoundTag data = mob.getPersistentData();
        // A stored tier wins, with negative values clamped to 0; an unscaled mob reports the
        // level's current tier instead.
        if (data.m_128441_(APPLIED_TIER_TAG)) return Math.max(0, data.m_128451_(APPLIED_TIER_TAG));
        return getCurrentTier(mob.m_9236_());
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Damage amplification
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Amplifies damage dealt by scaled mobs based on current world tier.
     *
     * @param event post-processed incoming damage event
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!SaoConfig.ENABLE_DAY_BASED_MOB_SCALING.get()) return;
        if (event.isCanceled() || event.getAmount() <= 0.0F) return;

        Mob attacker = resolveAttackingMob(event.getSource().m_7639_(), event.getSource().m_7640_());
        if (!isEligibleHostile(attacker)) return;
        // Skips a mob hurting itself, for example with its own projectile.
        if (event.getEntity() == attacker) return;

        int tier = getCurrentTier(attacker.m_9236_());
        // With tier 3, 0.1 per tier and a cap of 2.0, mult is 1.3 and 10 damage becomes 13; when
        // mult is 1.0 or less the amount is left alone, so damage is never lowered.
        double mult = Math.min(SaoConfig.MAX_MOB_DAMAGE_MULTIPLIER.get(),
                1.0 + tier * SaoConfig.MOB_DAMAGE_INCREASE_PER_TIER.get());
        if (mult > 1.0) event.setAmount((float)(event.getAmount() * mult));
    }

    private static Mob resolveAttackingMob(Entity sourceEntity, Entity directEntity) {
        // The causing entity is checked before the direct one; a projectile counts only when its
        // owner is a Mob.
        if (sourceEntity instanceof Mob mob) return mob;
        if (directEntity instanceof Projectile projectile && projectile.m_19749_() instanceof Mob owner) return owner;
        return null;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Health scaling
    // ─────────────────────────────────────────────────────────────────────────

    public static void applyCurrentScaling(Mob mob) {
        if (!SaoConfig.ENABLE_DAY_BASED_MOB_SCALING.get()) return;
        if (!isEligibleHostile(mob) || !mob.m_6084_() || mob.m_9236_().f_46443_) return;

        int tier = getCurrentTier(mob.m_9236_());
        CompoundTag data = mob.getPersistentData();
        // -1 stands for a mob with no stored tier, which later selects a full heal instead of
        // keeping the health ratio.
        int previousTier = data.m_128441_(APPLIED_TIER_TAG) ? data.m_128451_(APPLIED_TIER_TAG) : -1;

        AttributeInstance health = mob.m_21051_(Attributes.f_22276_);
        if (health != null) {
            // Recorded once from the attribute's m_22115_ value and at least 1.0, so later runs
            // scale from the unscaled figure.
            if (!data.m_128441_(BASE_HEALTH_TAG)) {
                data.m_128347_(BASE_HEALTH_TAG, Math.max(1.0D, health.m_22115_()));
            }

            float oldMax = Math.max(1.0F, mob.m_21233_());
            float oldHealth = Math.max(0.0F, mob.m_21223_());
            // The ratio is clamped to 0..1 and read before the attribute changes, so current
            // health can be rescaled to the new maximum.
            float healthRatio = Math.max(0.0F, Math.min(1.0F, oldHealth / oldMax));

            double mult = Math.min(SaoConfig.MAX_MOB_HEALTH_MULTIPLIER.get(),
                    1.0 + tier * SaoConfig.MOB_HEALTH_INCREASE_PER_TIER.get());
            // With a base of 20, tier 2 and 0.25 per tier, mult is 1.5 and the expected value is
            // 30.
            double expectedBaseHealth = Math.max(1.0D, data.m_128459_(BASE_HEALTH_TAG) * mult);

            // The attribute is rewritten when the tier moved or its value drifted by at least
            // 0.001 from the expected one, for example after being changed elsewhere.
            if (previousTier != tier || Math.abs(health.m_22115_() - expectedBaseHealth) >= 0.001D) {
                health.m_22100_(expectedBaseHealth);
                if (previousTier < 0) {
                    mob.m_21153_(mob.m_21233_());
                } else {
                    // Keeps the health ratio: 10 of 20 becomes 15 of 30. The floor of 1.0 keeps a
                    // rescale from setting health to zero.
                    mob.m_21153_(Math.max(1.0F, Math.min(mob.m_21233_(), mob.m_21233_() * healthRatio)));
                }
            }
        }

        // Written even when the mob has no health attribute, so getAppliedTier reports the tier
        // that was checked.
        data.m_128405_(APPLIED_TIER_TAG, tier);
    }
}
