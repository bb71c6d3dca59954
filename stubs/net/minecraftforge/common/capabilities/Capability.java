/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.common.capabilities;

/** One instance per capability type (see CapabilityManager.get); compared by identity. */
public class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
