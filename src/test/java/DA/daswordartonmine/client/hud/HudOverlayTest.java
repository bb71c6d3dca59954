/*
 * Renders the HUD for a player after giving it a floor label, XP, a level-up, a party, a used
 * skill and a waypoint. It then checks the HUD text for each part and that the armor line goes
 * away when its config toggle is off. A second test measures world rendering by the vertices one
 * frame adds. A nearby boar adds its health bar, and flagging a player as immortal adds exactly
 * four more vertices.
 */
package DA.daswordartonmine.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DA.daswordartonmine.TestGame;
import DA.daswordartonmine.client.gui.SaoWaypoints;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.entity.ModEntities;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketFloorLabel;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class HudOverlayTest {

    private static String hud(TestGame game) {
        game.tick(1);
        return Minecraft.m_91087_().lastHud.text();
    }

    @Test
    void hudShowsThePlayerItsProgressItsPartyItsSkillsAndItsArmor() {
        TestGame game = new TestGame("Hud", "Mate");
        ServerPlayer player = game.player("Hud");
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketFloorLabel("Floor 1"));
        // 40 XP shows as the "+40 XP" gain, while the level shown stays at 1.
        game.run("Hud", "/sao admin addxp Hud 40");
        NetworkHandler.sendLevelUpToClient(player, 2);
        game.run("Hud", "/sao party create");
        game.run("Hud", "/sao party invite Mate");
        game.run("Mate", "/sao party accept");
        // After key R the HUD must show an "R" line with seconds to one decimal, followed by a
        // "Slant" line, as the regex below requires.
        Minecraft.m_91087_().pressKey(InputConstants.KEY_R);
        // The waypoint at (100, 0) shows as 100 m away.
        SaoWaypoints.add("Camp", 100, 0);
        String hud = hud(game);
        for (String shown : new String[] { "HP 20 / 20", "LV: 1", "Floor 1", "+40 XP", "LEVEL UP!", "Sword Skill", "Party", "Lv.1 Mate", "V Ready", "Camp • 100 m", "P 0%" })
            assertTrue(hud.contains(shown), shown + " in\n" + hud);
        assertTrue(hud.matches("(?s).*\\nR \\d+\\.\\ds\\nSlant\\n.*"), hud);

        SaoConfig.SHOW_ARMOR_HUD.set(false);
        assertFalse(hud(game).contains("P 0%"));
    }

    private static int verticesPerFrame(TestGame game) {
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        game.tick(1);
        // The first tick settles the frame that is already on screen. Only the vertices added by
        // the second tick are counted, since the buffer count keeps growing across frames.
        int before = buffers.vertexCount;
        game.tick(1);
        return buffers.vertexCount - before;
    }

    @Test
    void healthBarsFloatOverNearbyMobsAndTheImmortalBannerOverAProtectedPlayer() {
        TestGame game = new TestGame("Looker", "Guarded");
        int players = verticesPerFrame(game);
        Entity boar = ModEntities.WILD_BOAR.get().m_20615_(game.player("Looker").m_9236_());
        boar.setPos(3, 64, 0);
        boar.m_9236_().m_7967_(boar);
        int withBoar = verticesPerFrame(game);
        assertTrue(withBoar > players);
        NetworkHandler.sendImmortalStatusToTracking(game.player("Guarded"), true);
        // The banner over the protected player adds exactly four vertices on top of the frame with
        // the boar.
        assertEquals(withBoar + 4, verticesPerFrame(game));
    }
}
