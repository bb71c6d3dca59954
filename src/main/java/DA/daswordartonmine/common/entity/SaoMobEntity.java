/*
 * A hostile mob base class that fixes a floor number and a boss flag at construction and uses them
 * in its goal setup, its despawn check and a reward value. Its static builder derives default
 * attribute values from a health figure. The two shorter constructors pass defaults through to the
 * full one. The baseHealth and baseAttack values are only stored and returned by getters; they are
 * not applied to attributes here.
 */
package DA.daswordartonmine.common.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Base entity for SAO-themed mobs. Tracks the floor number and the floor boss flag.
 */
public class SaoMobEntity extends Monster {

    /** Configured base health */
    private final double baseHealth;
    /** Configured base attack damage */
    private final double baseAttack;
    /** Floor this mob belongs to (at least 1) */
    private final int floor;
    /** Whether this mob is a floor boss */
    private final boolean floorBoss;

    public SaoMobEntity(EntityType<? extends SaoMobEntity> entityType, Level level,
                         double baseHealth, double baseAttack, int floor, boolean floorBoss) {
        super(entityType, level);
        this.baseHealth = baseHealth;
        this.baseAttack = baseAttack;
        // Floors below 1, including 0 and negative values, clamp to 1, so the boss formula below
        // always yields at least 55.
        this.floor = Math.max(1, floor);
        this.floorBoss = floorBoss;

        if (floorBoss) {
            this.m_21530_();
            // This can only raise f_21364_, never lower it. Floor 3 gives 40 + 3 * 15 = 85, and a
            // value already above 85 is kept.
            this.f_21364_ = Math.max(this.f_21364_, 40 + this.floor * 15);
        }
    }

    public SaoMobEntity(EntityType<? extends SaoMobEntity> entityType, Level level, double baseHealth, double baseAttack) {
        // Leaves the floor at 1 with no boss flag.
        this(entityType, level, baseHealth, baseAttack, 1, false);
    }

    public SaoMobEntity(EntityType<? extends SaoMobEntity> entityType, Level level) {
        // Falls back to 20 health and 3 attack, which are only returned by getConfiguredBaseHealth
        // and getConfiguredBaseAttack.
        this(entityType, level, 20.0, 3.0, 1, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Bosses get a 1.15 speed modifier on melee pursuit, against 1.0 for ordinary mobs.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, floorBoss ? 1.15D : 1.0D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliating against an attacker is priority 1, ahead of seeking the nearest player at
        // priority 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public int getFloor() {
        return floor;
    }

    public boolean isFloorBoss() {
        return floorBoss;
    }

    /**
     * This is the value given to the constructor, independent of what createSaoMobAttributes was
     * given.
     */
    public double getConfiguredBaseHealth() {
        return baseHealth;
    }

    public double getConfiguredBaseAttack() {
        return baseAttack;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Floor bosses never despawn based on player distance.
        if (floorBoss) {
            return false;
        }
        // Non-bosses keep the inherited distance rule.
        return super.m_6785_(distanceToClosestPlayer);
    }

    public static AttributeSupplier.Builder createSaoMobAttributes(
            double health, double damage, double speed) {
        // The fourth attribute is fixed at 35 for every mob. The last one grows with health above
        // 20: health 90 gives (90 - 20) / 35 = 2.0, and any health of 20 or less clamps to 0.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, health)
                .m_22268_(Attributes.f_22281_, damage)
                .m_22268_(Attributes.f_22279_, speed)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22284_, Math.max(0.0, (health - 20.0) / 35.0));
    }
}
