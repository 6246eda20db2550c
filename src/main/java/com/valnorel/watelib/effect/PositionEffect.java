package com.valnorel.watelib.effect;

/** Offsets a character before drawing. */
@FunctionalInterface
public interface PositionEffect {
    /**
     * Offsets are added to the draw position.
     */
    float yOffset(int index, float animationTime);
    /**
     * Defaults to no sideways movement, so vertical-only effects implement one method.
     */
    default float xOffset(int index, float animationTime) { return 0f; }
}
