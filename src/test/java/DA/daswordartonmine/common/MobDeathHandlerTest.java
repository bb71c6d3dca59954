/*
 * Checks that a mob killed by a player shatters while one killed otherwise does not. Two snow
 * ogres are spawned in the overworld of a one-player game, and both take 1000 damage. The test
 * then reads the level's recorded particle bursts and each mob's visibility, and ticks the game to
 * see when the shattered ogre is gone.
 */
package DA.daswordartonmine.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class MobDeathHandlerTest {

    @Test
    void aMobKilledByAPlayerShattersAndIsGoneTwoTicksLater() {
        TestGame game = new TestGame("Breaker");
        ServerPlayer breaker = game.player("Breaker");
        ServerLevel level = game.server.overworld();
        SaoMobEntity ogre = ModEntities.SNOW_OGRE.get().m_20615_(level);
        SaoMobEntity other = ModEntities.SNOW_OGRE.get().m_20615_(level);
        level.m_7967_(ogre);
        level.m_7967_(other);

        // A magic source with no player behind it kills without the shatter, so no particles are
        // sent and the mob stays visible.
        other.m_6469_(other.m_269291_().magic(), 1000f);
        assertTrue(level.particlesSent.isEmpty());
        assertFalse(other.isInvisible());

        ogre.m_6469_(breaker.m_269291_().m_269075_(breaker), 1000f);
        // The 40 death particles may be split over several bursts, so their counts are summed
        // rather than the bursts counted.
        assertEquals(40, level.particlesSent.stream().filter(p -> p.type() == SaoParticles.SAO_DEATH.get())
                .mapToInt(ServerLevel.ParticleBurst::count).sum());
        assertTrue(ogre.isInvisible());
        game.tick(1);
        // One tick is not enough for the removal, so a change to the shatter delay shows up
        // between these two checks.
        assertFalse(ogre.m_213877_());
        game.tick(1);
        assertTrue(ogre.m_213877_());
        // The magic kill is not removed on the shattered ogre's schedule.
        assertFalse(other.m_213877_());
    }
}
