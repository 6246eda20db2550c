// Stand-in for Minecraft 1.20.1's Axis, not the game's code: the Z axis alone, as the mod uses it.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** ZP */
    Axis f_252403_ = degrees -> new Quaternionf().rotationZ((float) Math.toRadians(degrees));

    /** rotationDegrees */
    Quaternionf m_252977_(float degrees);
}
