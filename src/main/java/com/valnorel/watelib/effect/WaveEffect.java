/*
 * Bobs characters vertically on a sine of time*speed plus index*phaseOffset, scaled by amplitude.
 */
package com.valnorel.watelib.effect;

/** Classic wave motion. */
public record WaveEffect(float amplitude, float speed, float phaseOffset) implements PositionEffect {
    @Override public float yOffset(int index, float animationTime) {
        return (float) Math.sin((animationTime * speed) + index * phaseOffset) * amplitude;
    }
}
