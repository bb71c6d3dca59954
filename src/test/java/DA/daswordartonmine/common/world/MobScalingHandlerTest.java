/*
 * Checks that mod mobs grow stronger with the level's day count: mobs spawned later get more max
 * health and hit harder, and mobs already present are rescaled as time passes. boar spawns a
 * WILD_BOAR at a fixed spot, and hit measures the health a single attack takes from the player.
 */
package DA.daswordartonmine.common.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class MobScalingHandlerTest {

    private static SaoMobEntity boar(ServerLevel level) {
        SaoMobEntity boar = ModEntities.WILD_BOAR.get().m_20615_(level);
        boar.setPos(2, 64, 0);
        level.m_7967_(boar);
        return boar;
    }

    private static float hit(SaoMobEntity mob, ServerPlayer target) {
        // The target is reset to its m_21233_ and f_19802_ is set to 0 before each hit, so every
        // hit is measured from the same starting state.
        target.m_21153_(target.m_21233_());
        target.f_19802_ = 0;
        float before = target.m_21223_();
        mob.doHurtTarget(target);
        return before - target.m_21223_();
    }

    @Test
    void mobsJoiningAfterDaysGetTheirTiersHealthAndHitHarder() {
        TestGame game = new TestGame("Tamer");
        ServerPlayer tamer = game.player("Tamer");
        ServerLevel level = game.server.overworld();
        SaoMobEntity first = boar(level);
        // On day 0 the boar has its base max of 16.
        assertEquals(16f, first.m_21233_());
        float dayOneHit = hit(first, tamer);
        assertTrue(dayOneHit > 0);

        // Day 3 (3 × 24000 ticks) gives health × 1.6, so 25.6, starting full, and damage × 1.3.
        level.setDayTime(3 * 24000L);
        SaoMobEntity third = boar(level);
        assertEquals(16f * 1.6f, third.m_21233_(), 0.001f);
        assertEquals(third.m_21233_(), third.m_21223_());
        assertEquals(dayOneHit * 1.3f, hit(third, tamer), 0.001f);

        // Day 1000 gives × 8 health (128) and × 4 damage, and the hit from the day-0 boar shows
        // that older mobs are scaled too.
        level.setDayTime(1000 * 24000L);
        assertEquals(16f * 8f, boar(level).m_21233_(), 0.001f);
        assertEquals(dayOneHit * 4f, hit(first, tamer), 0.001f);
    }

    @Test
    void mobsAlreadyInTheLevelAreRescaledAsTheDaysPass() {
        TestGame game = new TestGame("Warden");
        ServerLevel level = game.server.overworld();
        SaoMobEntity boar = boar(level);
        level.setDayTime(3 * 24000L);
        // 200 ticks give the level time to rescale the day-0 boar, so 16 becomes 25.6.
        game.tick(200);
        assertEquals(16f * 1.6f, boar.m_21233_(), 0.001f);
    }
}
