/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public class Resource {
    private final Callable<InputStream> opener;

    public Resource(Callable<InputStream> opener) {
        this.opener = opener;
    }

    public BufferedReader m_215508_() throws IOException {
        try {
            return new BufferedReader(new InputStreamReader(opener.call(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
