package com.valnorel.watelib.effect;

/** Changes character color at draw time. */
@FunctionalInterface
public interface ColorEffect {
    /**
     * index is the character's position in a string of length characters; baseColor is the color
     * before this effect.
     */
    int color(int index, int length, float animationTime, int baseColor);
}
