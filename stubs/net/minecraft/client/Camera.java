/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

/** The eye of the viewing entity. */
public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    public void setup(Entity entity) {
        position = entity.m_146892_();
        rotation.rotationYXZ((float) Math.toRadians(-entity.m_146908_()), (float) Math.toRadians(entity.m_146909_()), 0);
    }

    public Vec3 m_90583_() {
        return position;
    }

    public Quaternionf rotation() {
        return rotation;
    }
}
