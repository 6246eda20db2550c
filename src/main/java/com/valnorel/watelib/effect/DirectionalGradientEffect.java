/*
 * Computes each character's color from its place in the string alone: the index becomes a 0..1
 * fraction, the chosen direction reshapes that fraction, and MultiGradientEffect.interpolate
 * samples the color list at the result. Animation time and the base color are ignored.
 */
package com.valnorel.watelib.effect;

import java.util.List;

/** Gradient that follows a ready-made direction. */
public record DirectionalGradientEffect(List<Integer> colors, GradientDirection direction) implements ColorEffect {
    public DirectionalGradientEffect {
        if (colors == null || colors.isEmpty()) {
            throw new IllegalArgumentException("At least one color is required.");
        }
        colors = List.copyOf(colors);
        // A null direction falls back to LEFT_TO_RIGHT, so the switch in position never receives
        // null.
        direction = direction == null ? GradientDirection.LEFT_TO_RIGHT : direction;
    }

    @Override public int color(int index, int length, float animationTime, int baseColor) {
        float p = length <= 1 ? 0f : index / (float)(length - 1);
        return MultiGradientEffect.interpolate(colors, position(p));
    }

    private float position(float p) {
        return switch (direction) {
            case LEFT_TO_RIGHT -> p;
            case RIGHT_TO_LEFT -> 1f - p;
            // The middle of the string maps to 0 (first color) and both ends map to 1. For length
            // 5 and index 1, p=0.25 gives |0.5-1|=0.5.
            case CENTER_OUT -> Math.abs((p * 2f) - 1f);
            case OUTSIDE_IN -> 1f - Math.abs((p * 2f) - 1f);
        };
    }
}
