package com.valnorel.watelib.effect;

/** Coordinate system used by {@link DirectionalGradientEffect}. */
public enum GradientDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT,
    /**
     * First color at the center, last color at both ends.
     */
    CENTER_OUT,
    OUTSIDE_IN
}
