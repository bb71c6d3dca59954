package DA.daswordartonmine.common.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.entity.SaoMobEntity;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketUseSkill;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class SwordSkillManagerTest {

    @Test
    void aSkillKeyHitsTheTargetInFrontStartsTheCooldownAndIsRefusedDuringItOrBelowItsLevel() {
        TestGame game = new TestGame("Kirito", "Novice");
        ServerPlayer kirito = game.player("Kirito");
        SaoMobEntity ogre = ModEntities.SNOW_OGRE.get().m_20615_(kirito.m_9236_());
        ogre.setPos(kirito.m_20185_(), kirito.m_20186_(), kirito.m_20189_() + 2);
        kirito.m_9236_().m_7967_(ogre);

        NetworkHandler.sendToServer(new PacketUseSkill("horizontal"));
        assertEquals(60 - 7, ogre.m_21223_());
        assertTrue(game.lastChat("Kirito").contains("Horizontal!"));
        assertTrue(ClientSkillSlots.remaining("horizontal") > 90);

        game.tick(20);
        NetworkHandler.sendToServer(new PacketUseSkill("horizontal"));
        assertEquals(60 - 7, ogre.m_21223_());
        assertTrue(game.lastChat("Kirito").contains("Horizontal cooldown (4s)"));

        game.run("Novice", "/sao skill sonic_leap");
        assertTrue(game.lastChat("Novice").contains("Requires SAO level 5 for Sonic Leap"));
    }
}
