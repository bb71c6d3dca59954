/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    public UUID getId() {
        throw new UnsupportedOperationException("stand-in");
    }
    public String getName() {
        throw new UnsupportedOperationException("stand-in");
    }
}
