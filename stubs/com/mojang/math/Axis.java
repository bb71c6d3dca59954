/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252436_ = degrees -> new Quaternionf().rotationY((float) Math.toRadians(degrees));
    Axis f_252529_ = degrees -> new Quaternionf().rotationX((float) Math.toRadians(degrees));

    Quaternionf m_252977_(float degrees);
}
