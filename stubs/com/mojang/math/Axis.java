/*
 * Stand-in for a Mojang library: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252436_ = null;
    Axis f_252529_ = null;
    Quaternionf m_252977_(float a0);
}
