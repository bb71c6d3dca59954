/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;

public class Resource {
    public BufferedReader m_215508_() throws IOException {
        throw new UnsupportedOperationException("stand-in");
    }
}
