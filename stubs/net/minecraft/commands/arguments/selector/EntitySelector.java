/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.commands.arguments.selector;

/** Stand-in: a player name, or "@s" for the command's own player. */
public class EntitySelector {
    private final String name;

    public EntitySelector(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
}
