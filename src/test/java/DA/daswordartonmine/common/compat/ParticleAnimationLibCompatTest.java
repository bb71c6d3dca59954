/*
 * Checks that the slant sword skill still draws its arcs when the particle animation library is
 * not available. Running the skill through a chat command records the particle bursts sent by the
 * player's level. The test then checks their dust types and shape.
 */
package DA.daswordartonmine.common.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

class ParticleAnimationLibCompatTest {

    @Test
    void withoutTheLibrarySlantDrawsItsArcsWithTheBuiltInEffect() {
        TestGame game = new TestGame("Swordsman");
        ServerLevel level = game.player("Swordsman").m_284548_();
        game.run("Swordsman", "/sao skill slant");
        assertFalse(ParticleAnimationLibCompat.isAvailable());

        List<ServerLevel.ParticleBurst> arcs = level.particlesSent.stream()
                .filter(p -> p.type() instanceof DustParticleOptions).toList();
        // The arcs use exactly three distinct dust options.
        assertEquals(3, arcs.stream().map(ServerLevel.ParticleBurst::type).distinct().count());
        assertTrue(arcs.size() > 6);
        // Each arc point is a single particle with no spread and no speed, so it appears exactly
        // where it is sent.
        assertTrue(arcs.stream().allMatch(p -> p.count() == 1 && p.dx() == 0 && p.dy() == 0 && p.dz() == 0 && p.speed() == 0));
    }
}
