/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.network;

public enum NetworkDirection {
    /**
     * Forge also has LOGIN_TO_SERVER and LOGIN_TO_CLIENT; this stub lacks them.
     */
    PLAY_TO_SERVER, PLAY_TO_CLIENT;
}
