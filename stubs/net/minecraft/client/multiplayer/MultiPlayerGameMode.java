/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private final LocalPlayer player;

    public MultiPlayerGameMode(LocalPlayer player) {
        this.player = player;
    }

    public GameType m_105295_() {
        return player.gameType();
    }
}
