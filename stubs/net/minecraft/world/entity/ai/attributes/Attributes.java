/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = null;
    public static final Attribute f_22277_ = null;
    public static final Attribute f_22279_ = null;
    public static final Attribute f_22281_ = null;
    public static final Attribute f_22284_ = null;
}
