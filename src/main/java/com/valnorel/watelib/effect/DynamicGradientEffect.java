/*
 * Blends colorA and colorB with a weight that oscillates over time and shifts by character index.
 */
package com.valnorel.watelib.effect;

/** Time-shifting two-color gradient. */
public record DynamicGradientEffect(int colorA, int colorB, float speed, float phaseOffset) implements ColorEffect {
    @Override public int color(int index, int length, float animationTime, int baseColor) {
        // A sine in -1..1 becomes a weight in 0..1: sine -1 gives pure colorA, sine 1 gives pure
        // colorB.
        float t = (float)((Math.sin((animationTime * speed) + index * phaseOffset) + 1.0) * 0.5);
        return GradientEffect.interpolate(colorA, colorB, t);
    }
}
