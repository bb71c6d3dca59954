/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    protected final String name;

    protected RenderStateShard(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
