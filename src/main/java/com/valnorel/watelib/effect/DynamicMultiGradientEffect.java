/*
 * Samples a color list with an oscillating weight, so each character sweeps back and forth through
 * the whole gradient over time. Construction copies the colors and forces full alpha on any color
 * whose alpha byte is zero. Interpolation is shared with MultiGradientEffect.
 */
package com.valnorel.watelib.effect;

import java.util.ArrayList;
import java.util.List;

/** Time-shifting multi-color gradient. */
public record DynamicMultiGradientEffect(List<Integer> colors, float speed, float phaseOffset) implements ColorEffect {
    public DynamicMultiGradientEffect {
        if (colors == null || colors.isEmpty()) throw new IllegalArgumentException("DynamicMultiGradientEffect requires at least one color.");
        List<Integer> normalized = new ArrayList<>(colors.size());
        // Only a zero alpha byte is changed: 0x00FF0000 becomes 0xFFFF0000, while 0x80FF0000 keeps
        // its partial alpha.
        for (Integer c : colors) normalized.add((c & 0xFF000000) == 0 ? (c | 0xFF000000) : c);
        colors = List.copyOf(normalized);
    }
    /**
     * The varargs form builds a list and passes it through the canonical constructor, so it gets
     * the same check and normalization.
     */
    public DynamicMultiGradientEffect(float speed, float phaseOffset, int... colors) { this(toList(colors), speed, phaseOffset); }
    private static List<Integer> toList(int[] colors) {
        if (colors == null || colors.length == 0) throw new IllegalArgumentException("DynamicMultiGradientEffect requires at least one color.");
        List<Integer> list = new ArrayList<>(colors.length);
        for (int c : colors) list.add(c);
        return list;
    }

    @Override public int color(int index, int length, float animationTime, int baseColor) {
        // Weight 0 selects the first color and weight 1 the last.
        float t = (float)((Math.sin((animationTime * speed) + index * phaseOffset) + 1.0) * 0.5);
        return MultiGradientEffect.interpolate(colors, t);
    }
}
