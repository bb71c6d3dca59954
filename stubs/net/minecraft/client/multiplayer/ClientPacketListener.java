/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.multiplayer;

import java.util.Collection;

public class ClientPacketListener {
    public Collection<PlayerInfo> m_105142_() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void m_246623_(String a0) {
    }
    public void m_246175_(String a0) {
    }
}
