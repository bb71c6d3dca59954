/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * Only five of the game's attributes exist here.
     */
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20, 1, 1024);
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32, 0, 2048);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7, 0, 1024);
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2, 0, 2048);
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0, 0, 30);
}
