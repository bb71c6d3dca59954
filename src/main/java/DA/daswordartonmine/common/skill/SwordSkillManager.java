/*
 * Runs sword skills on the server. executeSkill looks up a SkillDef in the static SKILLS table,
 * checks the player, the level requirement and a per-player cooldown, and records the use. It then
 * sends a PacketSkillCooldown through syncCooldown and dispatches on SkillType to one do* method.
 * That method deals damage, applies effects, spawns SaoParticleEngine particles and plays a sound.
 * Cooldowns live in one static map shared by all players, which getCooldownRemaining and
 * syncCooldown read and clearAllCooldowns empties. Wherever its cooldown or effect is computed,
 * slant takes its damage, range and cooldown from SaoConfig instead of its table row.
 */
package DA.daswordartonmine.common.skill;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketSkillCooldown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class SwordSkillManager {

    /**
     * Player UUID mapped to skill id mapped to the m_46467_ value stored when that skill last ran;
     * the entries are only removed by clearAllCooldowns.
     */
    private static final Map<UUID, Map<String, Long>> cooldowns = new HashMap<>();

    public enum SkillType { SLASH, DASH, MULTI_HIT, AOE, BUFF, CHARGE, RANGED }

    /**
     * dmg is the total damage, which doMultiHit splits across combo hits; cooldownTicks is
     * compared against differences of m_46467_ values and divided by 20 to show seconds;
     * permission is only a key for getRequiredLevel.
     */
    public record SkillDef(
        String id, String name,
        float dmg, float range,
        int cooldownTicks, int combo,
        SkillType type, String permission
    ) {}

    /**
     * A LinkedHashMap, so iterating SKILLS yields the skills in registration order; reg overwrites
     * any earlier entry with the same id.
     */
    public static final Map<String, SkillDef> SKILLS = new LinkedHashMap<>();
    static {
        // The 6, 6 and 600 in this row are replaced by SaoConfig values in executeSkill,
        // getCooldownRemaining and syncCooldown.
        reg("slant",            "Slant",             6f,   6f,  600,  1, SkillType.SLASH, "sao.skill.basic");
        reg("horizontal",       "Horizontal",        7f,   5f,  100,  1, SkillType.SLASH, "sao.skill.basic");
        reg("vertical",         "Vertical",          8f,   5f,  120,  1, SkillType.SLASH, "sao.skill.basic");
        reg("sonic_leap",       "Sonic Leap",        10f,  8f,  160,  1, SkillType.DASH,  "sao.skill.tier1");
        reg("rage_spike",       "Rage Spike",        12f, 10f, 200,  1, SkillType.CHARGE, "sao.skill.tier1");
        reg("sharp_nail",       "Sharp Nail",        16f,  5f,  220,  3, SkillType.MULTI_HIT,  "sao.skill.tier1");   // combo 3 hits
        reg("snake_bite",       "Snake Bite",        24f, 5.5f, 280,  2, SkillType.MULTI_HIT,  "sao.skill.tier2");   // combo 2 hits
        reg("vorpal_strike",    "Vorpal Strike",     20f, 12f, 320,  1, SkillType.CHARGE, "sao.skill.tier2");
        reg("double_circular",  "Double Circular",   28f,  6f,  360,  2, SkillType.MULTI_HIT,  "sao.skill.tier3");   // combo 2 hits
        reg("pulse_wave",       "Onde dor\u00e9e",       8f,   4f,  240,  1, SkillType.AOE,  "sao.skill.basic");
        reg("second_wind",      "Second souffle",    0f,   0f, 600,  0, SkillType.BUFF,    "sao.skill.basic");
        reg("iron_will",        "Volont\u00e9 de fer",       0f,   0f, 800,  0, SkillType.BUFF,    "sao.skill.tier1");
        reg("wind_step",        "Pas du vent",       0f,   0f, 400,  0, SkillType.BUFF,    "sao.skill.basic");
        reg("parrying",         "Parrying",          0f,   0f, 240,  0, SkillType.BUFF,    "sao.skill.tier1");
        reg("battle_healing",   "Battle Healing",    0f,   0f, 600,  0, SkillType.BUFF,    "sao.skill.tier1");
        reg("searching",        "Searching",         0f,  10f, 400,  0, SkillType.BUFF,    "sao.skill.tier1");
        reg("tracking",         "Tracking",          0f,   6f, 300,  0, SkillType.BUFF,    "sao.skill.tier1");
        reg("blade_throwing",   "Blade Throwing",    14f, 14f, 220,  1, SkillType.RANGED,     "sao.skill.tier2");
        reg("spinning_shield",  "Spinning Shield",   0f,   0f, 360,  0, SkillType.BUFF,    "sao.skill.tier2");
        // ── Légendaires ───────────────────────────────────────────────────────
        // Starburst Stream : 16 coups, 64 dégâts au total
        reg("starburst_stream", "Starburst Stream",  64f,  7f, 600,  16, SkillType.MULTI_HIT, "sao.skill.dual");
        // Eclipse : 27 coups, 81 dégâts au total
        reg("the_eclipse",      "The Eclipse",       81f,  8f, 900,  27, SkillType.MULTI_HIT, "sao.skill.legendary");
    }
    private static void reg(String id, String name, float dmg, float range,
                             int cd, int combo, SkillType type, String perm) {
        SKILLS.put(id, new SkillDef(id, name, dmg, range, cd, combo, type, perm));
    }

    /**
     * Returns true only when the skill actually fired; each refusal returns false after messaging
     * the player, except the first check, which returns silently.
     */
    public static boolean executeSkill(ServerPlayer player, String skillId) {
        if (!player.m_6084_() || player.m_5833_()) return false;

        SkillDef skill = SKILLS.get(skillId);
        // The override is built before the null check, so an unknown id still reaches the "Unknown
        // skill" branch below.
        if (skill != null && "slant".equals(skill.id())) {
            skill = new SkillDef(
                skill.id(), skill.name(),
                SaoConfig.SLANT_DAMAGE.get().floatValue(),
                SaoConfig.SLANT_RANGE.get().floatValue(),
                SaoConfig.SLANT_COOLDOWN_SECONDS.get() * 20,
                skill.combo(), skill.type(), skill.permission()
            );
        }
        if (skill == null) {
            player.m_213846_(Component.m_237113_("\u00a7c[SAO] Unknown skill: " + skillId));
            return false;
        }
        if (!hasPermission(player, skill.permission)) {
            player.m_213846_(Component.m_237113_(
                "\u00a7c[SAO] Requires SAO level " + getRequiredLevel(skill.permission) + " for " + skill.name));
            return false;
        }

        // computeIfAbsent creates the player's map even if this attempt is later refused for
        // cooldown.
        Map<String, Long> playerCooldowns = cooldowns.computeIfAbsent(player.m_20148_(), k -> new HashMap<>());
        long now = player.m_9236_().m_46467_();
        Long last = playerCooldowns.get(skillId);
        // A skill never used has no entry and passes. For example, with horizontal (100 ticks),
        // last = 1000 and now = 1040, 40 < 100 refuses the use.
        if (last != null && (now - last) < skill.cooldownTicks) {
            // Resending the cooldown on refusal lets the client correct its display.
            syncCooldown(player, skillId);
            // Integer division truncates: 60 ticks left shows 3s, and 59 ticks left shows 2s.
            int rem = (int)((skill.cooldownTicks - (now - last)) / 20);
            player.m_213846_(Component.m_237113_("\u00a7e[SAO] " + skill.name + " cooldown (" + rem + "s)"));
            return false;
        }
        // The use is recorded before the effect runs, so the cooldown is spent even when the
        // effect hits nothing.
        playerCooldowns.put(skillId, now);
        syncCooldown(player, skillId);

        ServerLevel level = player.m_284548_();
        // Each SkillType has exactly one case, so every registered skill reaches an effect method.
        switch (skill.type) {
            case SLASH -> doSlash(player, level, skill);
            case DASH -> doDash(player, level, skill);
            case MULTI_HIT -> doMultiHit(player, level, skill);
            case AOE -> doAoe(player, level, skill);
            case BUFF -> doBuff(player, level, skill);
            case CHARGE -> doCharge(player, level, skill);
            case RANGED -> doRanged(player, level, skill);
        }

        player.m_213846_(Component.m_237113_("\u00a76[SAO] \u00a7e" + skill.name + "\u00a76!"));
        NetworkHandler.sendToastToClient(player, "Sword Skill", skill.name, "success");
        return true;
    }

    /**
     * Sends the remaining and total ticks for one skill to that player only; an unknown id sends
     * nothing.
     */
    public static void syncCooldown(ServerPlayer player, String id) {
        SkillDef def = SKILLS.get(id);
        if (def == null) return;
        // The total repeats the slant override so it matches the cooldown that executeSkill
        // enforces.
        int total = id.equals("slant")
            ? SaoConfig.SLANT_COOLDOWN_SECONDS.get() * 20
            : def.cooldownTicks;
        NetworkHandler.CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> player),
            new PacketSkillCooldown(id, (int) getCooldownRemaining(player, id), total));
    }

    public static void clearAllCooldowns() { cooldowns.clear(); }

    /**
     * Returns 0 for an unknown skill, a player with no map, or a skill never used; otherwise it
     * returns ticks left, clamped at 0.
     */
    public static long getCooldownRemaining(ServerPlayer player, String skillId) {
        SkillDef skill = SKILLS.get(skillId);
        if (skill != null && "slant".equals(skill.id())) {
            skill = new SkillDef(
                skill.id(), skill.name(),
                SaoConfig.SLANT_DAMAGE.get().floatValue(),
                SaoConfig.SLANT_RANGE.get().floatValue(),
                SaoConfig.SLANT_COOLDOWN_SECONDS.get() * 20,
                skill.combo(), skill.type(), skill.permission()
            );
        }
        if (skill == null) return 0;
        Map<String, Long> playerCooldowns = cooldowns.get(player.m_20148_());
        if (playerCooldowns == null) return 0;
        Long last = playerCooldowns.get(skillId);
        if (last == null) return 0;
        long now = player.m_9236_().m_46467_();
        // For example, with cooldownTicks 100, last 1000 and now 1150, rem is -50 and 0 is
        // returned.
        long rem = skill.cooldownTicks - (now - last);
        return Math.max(0, rem);
    }

    /**
     * Permission check :
     * - ops (cheat) : accès total
     * - sinon : lire directement le niveau SAO du joueur et comparer au
     *   niveau requis pour la permission du skill.
     */
    private static boolean hasPermission(ServerPlayer player, String perm) {
        // An op passes even for permissions that getRequiredLevel maps to Integer.MAX_VALUE.
        if (player.m_20310_(2)) return true;
        // A player without the capability is treated as level 1, which only satisfies
        // sao.skill.basic.
        int level = player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP)
            .map(SaoPlayerCapability.SaoPlayerData::getLevel)
            .orElse(1);
        return level >= getRequiredLevel(perm);
    }

    public static int getRequiredLevel(String permission) {
        return switch (permission) {
            case "sao.skill.basic"          -> 1;
            case "sao.skill.tier1"          -> 5;
            case "sao.skill.tier2"          -> 15;
            case "sao.skill.tier3"          -> 25;
            case "sao.skill.tier4"          -> 35;
            case "sao.skill.dual"           -> 50;
            case "sao.skill.legendary"      -> 70;
            // An unrecognised permission yields Integer.MAX_VALUE, which no level reaches, so only
            // ops can use such a skill.
            default                         -> Integer.MAX_VALUE;
        };
    }

    // ── Effects ──────
    private static void doSlash(ServerPlayer p, ServerLevel l, SkillDef s) {
        p.m_21011_(InteractionHand.MAIN_HAND, true);
        // Slash damages at most one target, the closest that passes the range and facing checks.
        hitNearestInFront(p, l, s);
        // The particle scale is dmg / 10, with a floor of 0.8. For example, horizontal gives 0.7,
        // which is raised to 0.8; a dmg of 12 would give 1.2.
        if ("slant".equals(s.id)) SaoParticleEngine.slantEffect(p, l);
        else if ("horizontal".equals(s.id)) SaoParticleEngine.horizontalEffect(p, l, Math.max(0.8f, s.dmg / 10f));
        else SaoParticleEngine.slashEffect(p, l, Math.max(0.8f, s.dmg / 10f));
        l.m_5594_(null, p.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1f, 1.15f);
    }

    private static void doDash(ServerPlayer p, ServerLevel l, SkillDef s) {
        Vec3 look = p.m_20154_().m_82541_();
        Vec3 start = p.m_20182_();
        // The dash covers 0.6 of the range, cut short at the first blocked step. For example,
        // sonic_leap's 8 gives 4.8.
        double dist = clearDistance(p, l, look, s.range * 0.6);
        // Only the x and z parts of look are scaled, so end keeps the starting height.
        Vec3 end = start.m_82520_(look.f_82479_ * dist, 0, look.f_82481_ * dist);
        p.m_6021_(end.f_82479_, start.f_82480_, end.f_82481_);
        SaoParticleEngine.dashTrail(p, l, start, end, 1f);
        // Hits land after the move, so targets are picked around the new position.
        hitInFront(p, l, s);
        l.m_5594_(null, p.m_20183_(), SoundEvents.f_12313_, SoundSource.PLAYERS, 1.5f, 0.9f);
    }

    /** How far, up to dist, the player can move along the look's horizontal part before it would enter a block. */
    private static double clearDistance(ServerPlayer p, ServerLevel l, Vec3 look, double dist) {
        // Tests in 0.25 steps and returns the last distance whose box was clear. For example, with
        // dist 3.6 and a block at 1.0, the test at next 1.0 fails and 0.75 is returned; the last
        // step is clamped to dist.
        for (double d = 0; d < dist; d += 0.25) {
            double next = Math.min(d + 0.25, dist);
            if (!l.m_45756_(p, p.m_20191_().m_82386_(look.f_82479_ * next, 0, look.f_82481_ * next))) return d;
        }
        return dist;
    }

    private static void doCharge(ServerPlayer p, ServerLevel l, SkillDef s) {
        Vec3 look = p.m_20154_().m_82541_();
        Vec3 start = p.m_20182_();
        // For example, rage_spike covers up to 8 of its 10 range, and vorpal_strike up to 9.6.
        double dist = clearDistance(p, l, look, s.range * 0.8);
        Vec3 end = start.m_82520_(look.f_82479_ * dist, 0, look.f_82481_ * dist);
        p.m_6021_(end.f_82479_, start.f_82480_, end.f_82481_);
        SaoParticleEngine.chargeTrail(p, l, start, end);
        // The box covers the whole path plus 1 on each horizontal side, from 1 below to 3 above
        // the starting height, so entities passed during the charge are hit as well as those at
        // the end.
        AABB path = new AABB(
            Math.min(start.f_82479_, end.f_82479_) - 1, start.f_82480_ - 1, Math.min(start.f_82481_, end.f_82481_) - 1,
            Math.max(start.f_82479_, end.f_82479_) + 1, start.f_82480_ + 3, Math.max(start.f_82481_, end.f_82481_) + 1);
        for (Entity e : l.m_6249_(p, path, ee -> ee instanceof LivingEntity && ee != p))
            e.m_6469_(p.m_269291_().m_269075_(p), s.dmg);
        l.m_5594_(null, p.m_20183_(), SoundEvents.f_12313_, SoundSource.PLAYERS, 1.5f, 1.3f);
    }

    private static void doMultiHit(ServerPlayer p, ServerLevel l, SkillDef s) {
        // Math.max avoids dividing by zero when combo is 0. For example, starburst_stream does 64
        // / 16 = 4 per hit, the_eclipse 81 / 27 = 3, and sharp_nail about 5.33 per hit.
        float perHit = s.dmg / Math.max(1, s.combo);
        List<Entity> targets = getTargetsInFront(p, l, s);
        // Every target in front takes all combo hits, so total damage scales with the number of
        // targets.
        for (Entity e : targets)
            for (int h = 0; h < s.combo; h++) {
                if (h > 0) e.f_19802_ = 0; // the last hit's invulnerability would stop each later hit of the combo
                e.m_6469_(p.m_269291_().m_269075_(p), perHit);
            }
        if (s.id.equals("starburst_stream")) {
            SaoParticleEngine.starburstStream(p, l);
            l.m_5594_(null, p.m_20183_(), SoundEvents.f_11928_, SoundSource.PLAYERS, 1.5f, 1.0f);
        } else if (s.id.equals("the_eclipse")) {
            SaoParticleEngine.eclipseEffect(p, l);
            l.m_5594_(null, p.m_20183_(), SoundEvents.f_11928_, SoundSource.PLAYERS, 2.0f, 0.7f);
        } else {
            SaoParticleEngine.multiHitEffect(p, l, s.combo);
        }
        l.m_5594_(null, p.m_20183_(), SoundEvents.f_12313_, SoundSource.PLAYERS, 1.5f, 1.5f);
    }

    private static void doAoe(ServerPlayer p, ServerLevel l, SkillDef s) {
        // The box is inflated by range, then the distance filter trims its corners. For pulse_wave
        // this hits living entities within 4 that also pass the m_6084_, m_5833_, m_7307_ and
        // m_142582_ checks.
        AABB box = p.m_20191_().m_82400_(s.range);
        for (Entity e : l.m_6249_(p, box, ee -> ee instanceof LivingEntity
                && ee.m_6084_() && !ee.m_5833_()
                && !p.m_7307_(ee)
                && p.m_142582_(ee)
                && p.m_20270_(ee) <= s.range))
            e.m_6469_(p.m_269291_().m_269075_(p), s.dmg);
        SaoParticleEngine.aoeShockwave(p, l, s.range);
        l.m_5594_(null, p.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 2f, 0.7f);
    }

    private static void doBuff(ServerPlayer p, ServerLevel l, SkillDef s) {
        // Only BUFF skills reach this switch, and every registered BUFF id has a case.
        switch (s.id) {
            case "second_wind" -> {
                p.m_5634_(4f);
                p.m_7292_(new MobEffectInstance(
                    MobEffects.f_19605_, 100, 0));
                SaoParticleEngine.healEffect(p, l);
                l.m_5594_(null, p.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1f, 1.2f);
            }
            case "iron_will" -> {
                p.m_7292_(new MobEffectInstance(
                    MobEffects.f_19606_, 200, 0));
                p.m_7292_(new MobEffectInstance(
                    MobEffects.f_19617_, 200, 0));
                SaoParticleEngine.parryShield(p, l);
                l.m_5594_(null, p.m_20183_(), SoundEvents.f_12346_, SoundSource.PLAYERS, 1f, 0.8f);
            }
            case "wind_step" -> {
                p.m_7292_(new MobEffectInstance(
                    MobEffects.f_19596_, 120, 1));
                p.m_7292_(new MobEffectInstance(
                    MobEffects.f_19591_, 120, 0));
                SaoParticleEngine.radarSweep(p, l, 3f);
                l.m_5594_(null, p.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1f, 1.7f);
            }
            case "battle_healing" -> {
                // Heals 0.3 times p.m_21233_(), so the amount scales with that value; second_wind
                // above heals a fixed 4.
                p.m_5634_(p.m_21233_() * 0.3f);
                SaoParticleEngine.healEffect(p, l);
                l.m_5594_(null, p.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8f, 1.5f);
            }
            case "parrying", "spinning_shield" -> {
                // Parrying gives a shorter effect at a higher amplifier (40 ticks, amplifier 4)
                // than spinning_shield (60 ticks, amplifier 3).
                p.m_7292_(new MobEffectInstance(
                    MobEffects.f_19606_,
                    s.id.equals("parrying") ? 40 : 60,
                    s.id.equals("parrying") ? 4 : 3));
                SaoParticleEngine.parryShield(p, l);
                l.m_5594_(null, p.m_20183_(), SoundEvents.f_12346_, SoundSource.PLAYERS, 1.5f, 1.0f);
            }
            case "searching" -> {
                p.m_7292_(new MobEffectInstance(
                    MobEffects.f_19611_, 600, 0));
                SaoParticleEngine.radarSweep(p, l, 10f);
                l.m_5594_(null, p.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1f, 2f);
            }
            case "tracking" -> {
                p.m_7292_(new MobEffectInstance(
                    MobEffects.f_19596_, 200, 1));
                SaoParticleEngine.radarSweep(p, l, 6f);
                l.m_5594_(null, p.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.8f, 1.5f);
            }
        }
    }

    private static void doRanged(ServerPlayer p, ServerLevel l, SkillDef s) {
        Vec3 look = p.m_20154_().m_82541_();
        // The throw starts 0.35 along look from p.m_146892_(), and distances are measured from
        // there.
        Vec3 start = p.m_146892_().m_82549_(look.m_82490_(0.35));
        LivingEntity target = null;
        double best = Double.MAX_VALUE;
        // The candidate box is stretched by look times range and padded by 2; the loop below then
        // applies the exact range and the 0.92 threshold.
        AABB box = p.m_20191_().m_82369_(look.m_82490_(s.range)).m_82400_(2.0);
        for (Entity e : l.m_6249_(p, box, ee -> ee instanceof LivingEntity && ee != p)) {
            Vec3 to = e.m_20191_().m_82399_().m_82546_(start);
            double d = to.m_82553_();
            // Only targets within range and inside a narrow cone in front of the player
            if (d > s.range || d < 0.01 || look.m_82526_(to.m_82541_()) < 0.92) continue;
            // Keeps the closest qualifying candidate; on equal distances the earlier one stays,
            // because of the strict <.
            if (d < best) { best = d; target = (LivingEntity) e; }
        }
        // With no target, the effect is drawn to a point a full range ahead and no damage is
        // dealt.
        Vec3 end = target != null
            ? target.m_20191_().m_82399_()
            : start.m_82549_(look.m_82490_(s.range));
        p.m_21011_(InteractionHand.MAIN_HAND, true);
        SaoParticleEngine.bladeThrowEffect(p, l, start, end);
        if (target != null) target.m_6469_(p.m_269291_().m_269075_(p), s.dmg);
        l.m_5594_(null, p.m_20183_(), SoundEvents.f_12520_, SoundSource.PLAYERS, 1f, 1.35f);
    }

    private static void hitNearestInFront(ServerPlayer p, ServerLevel l, SkillDef s) {
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        Vec3 look = p.m_20154_().m_82541_();
        AABB box = p.m_20191_().m_82400_(s.range);
        for (Entity entity : l.m_6249_(p, box, e -> e instanceof LivingEntity && e != p)) {
            // The range check uses m_20270_, while the choice of closest below uses m_20280_.
            if (p.m_20270_(entity) > s.range) continue;
            Vec3 direction = entity.m_20191_().m_82399_().m_82546_(p.m_146892_()).m_82541_();
            // The threshold of 0.25 is looser than the 0.92 used by doRanged, so slashes accept
            // targets much further off to the side.
            if (look.m_82526_(direction) < 0.25) continue;
            double distance = p.m_20280_(entity);
            // With a strict <, the first entity found wins a tie.
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = entity;
            }
        }
        if (nearest != null) nearest.m_6469_(p.m_269291_().m_269075_(p), s.dmg);
    }

    /**
     * Unlike hitNearestInFront, this damages every target returned by getTargetsInFront.
     */
    private static void hitInFront(ServerPlayer p, ServerLevel l, SkillDef s) {
        for (Entity e : getTargetsInFront(p, l, s))
            e.m_6469_(p.m_269291_().m_269075_(p), s.dmg);
    }

    private static List<Entity> getTargetsInFront(ServerPlayer p, ServerLevel l, SkillDef s) {
        Vec3 look = p.m_20154_();
        AABB box = p.m_20191_().m_82400_(s.range);
        List<Entity> targets = new ArrayList<>();
        for (Entity e : l.m_6249_(p, box, ee -> ee instanceof LivingEntity && ee != p)) {
            if (p.m_20270_(e) > s.range) continue;
            // Direction is measured between the two m_20182_ positions, while hitNearestInFront
            // measures from m_146892_ to the box's m_82399_.
            Vec3 to = e.m_20182_().m_82546_(p.m_20182_()).m_82541_();
            // Uses a threshold of 0.2, and look here is m_20154_ without the m_82541_ step that
            // other methods apply.
            if (look.m_82526_(to) > 0.2) targets.add(e);
        }
        return targets;
    }
}
