/*
 * Sends PacketUseSkill and checks what skills do: damage to a mob in front, chat lines, the client
 * cooldown, dust particles placed around the facing direction, and a dash that stops at a wall.
 * The dust helper reads the particles the player's level has sent, as offsets from the player.
 * Reuse and cooldown checks depend on game.tick between sends.
 */
package DA.daswordartonmine.common.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketUseSkill;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SwordSkillManagerTest {

    @Test
    void aSkillKeyHitsTheTargetInFrontStartsTheCooldownAndIsRefusedDuringItOrBelowItsLevel() {
        TestGame game = new TestGame("Kirito", "Novice");
        ServerPlayer kirito = game.player("Kirito");
        SaoMobEntity ogre = ModEntities.SNOW_OGRE.get().m_20615_(kirito.m_9236_());
        // The ogre is placed 2 blocks along +z, in front of the player, so it is the skill's
        // target.
        ogre.setPos(kirito.m_20185_(), kirito.m_20186_(), kirito.m_20189_() + 2);
        kirito.m_9236_().m_7967_(ogre);

        NetworkHandler.sendToServer(new PacketUseSkill("horizontal"));
        // horizontal takes 7 from the ogre's 60.
        assertEquals(60 - 7, ogre.m_21223_());
        assertTrue(game.lastChat("Kirito").contains("Horizontal!"));
        // Right after use, the client's slot shows more than 90 remaining.
        assertTrue(ClientSkillSlots.remaining("horizontal") > 90);

        // 20 ticks later the cooldown is still running (the message says 4s), so a second
        // horizontal does no damage, while sharp_nail still hits for 16: 60 − 7 − 16 = 37.
        game.tick(20);
        NetworkHandler.sendToServer(new PacketUseSkill("horizontal"));
        assertEquals(60 - 7, ogre.m_21223_());
        assertTrue(game.lastChat("Kirito").contains("Horizontal cooldown (4s)"));
        NetworkHandler.sendToServer(new PacketUseSkill("sharp_nail"));
        assertEquals(60 - 7 - 16, ogre.m_21223_(), 0.01);

        // Novice is still at the start level, so sonic_leap is refused by its level 5 requirement,
        // here through the command path.
        game.run("Novice", "/sao skill sonic_leap");
        assertTrue(game.lastChat("Novice").contains("Requires SAO level 5 for Sonic Leap"));
    }

    /** The horizontal offsets from the player of the dust particles sent in its level. */
    private static List<Vec3> dust(ServerPlayer player) {
        // Keeps only DustParticleOptions and sets y to 0, so offsets are compared in the
        // horizontal plane.
        return player.m_284548_().particlesSent.stream().filter(p -> p.type() instanceof DustParticleOptions)
                .map(p -> new Vec3(p.x() - player.m_20185_(), 0, p.z() - player.m_20189_())).toList();
    }

    @Test
    void slashArcsAreDrawnAroundTheWayThePlayerFaces() {
        ServerPlayer kirito = new TestGame("Kirito").player("Kirito");
        // The sent list is cleared first, so only this skill's particles are counted.
        kirito.m_284548_().particlesSent.clear();
        NetworkHandler.sendToServer(new PacketUseSkill("horizontal"));
        Vec3 south = kirito.m_20154_();
        // An average dot product with the look vector above 0.5 means the arc lies mostly in front
        // of the player.
        assertTrue(dust(kirito).stream().mapToDouble(v -> v.m_82526_(south)).average().orElse(0) > 0.5);

        kirito.m_284548_().particlesSent.clear();
        // After turning to -45, at least one particle of the vertical slash must lie more than 1
        // away from the look line, measured by the 2D cross product of offset and look.
        kirito.m_146922_(-45);
        NetworkHandler.sendToServer(new PacketUseSkill("vertical"));
        Vec3 look = kirito.m_20154_();
        assertTrue(dust(kirito).stream().anyMatch(v -> Math.abs(v.f_82479_ * look.f_82481_ - v.f_82481_ * look.f_82479_) > 1));
    }

    @Test
    void aDashStopsBeforeAWall() {
        ServerPlayer kirito = new TestGame("Kirito").player("Kirito");
        kirito.setPos(0.5, 64, 0.5);
        // Stone at (0, 64, 3) and (0, 65, 3) makes a two-high wall across the dash path from z
        // 0.5.
        kirito.m_9236_().m_46597_(new BlockPos(0, 64, 3), BlockState.STONE);
        kirito.m_9236_().m_46597_(new BlockPos(0, 65, 3), BlockState.STONE);
        NetworkHandler.sendToServer(new PacketUseSkill("sonic_leap"));
        // The leap must pass z 2 but end no further than 2.7, short of the wall's face at z 3.
        assertTrue(kirito.m_20189_() > 2 && kirito.m_20189_() <= 2.7);
    }
}
