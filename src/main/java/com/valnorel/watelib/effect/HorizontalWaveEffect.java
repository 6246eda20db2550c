/*
 * Sways characters sideways on a sine of time*speed plus index*phaseOffset, scaled by amplitude.
 * The vertical offset stays zero.
 */
package com.valnorel.watelib.effect;

/** Horizontal wave motion. */
public record HorizontalWaveEffect(float amplitude, float speed, float phaseOffset) implements PositionEffect {
    @Override public float yOffset(int index, float animationTime) { return 0f; }
    @Override public float xOffset(int index, float animationTime) { return (float) Math.sin((animationTime * speed) + index * phaseOffset) * amplitude; }
}
