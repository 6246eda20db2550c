/*
 * Spreads an ordered list of colors evenly across the string, splitting it into colors.size()-1
 * segments and blending two neighbours in each segment. The static interpolate does the segment
 * lookup and is reused by the directional and dynamic gradients. Construction rejects an empty
 * list and gives full alpha to zero-alpha colors.
 */
package com.valnorel.watelib.effect;

import java.util.ArrayList;
import java.util.List;

/** Interpolates through several colors across the string. */
public record MultiGradientEffect(List<Integer> colors) implements ColorEffect {
    public MultiGradientEffect {
        if (colors == null || colors.isEmpty()) throw new IllegalArgumentException("MultiGradientEffect requires at least one color.");
        List<Integer> normalized = new ArrayList<>(colors.size());
        // Zero-alpha colors become opaque: 0x0000FF00 becomes 0xFF00FF00.
        for (Integer c : colors) normalized.add((c & 0xFF000000) == 0 ? (c | 0xFF000000) : c);
        colors = List.copyOf(normalized);
    }
    /**
     * Varargs input is converted to a list, then checked and normalized by the canonical
     * constructor.
     */
    public MultiGradientEffect(int... colors) { this(toList(colors)); }
    private static List<Integer> toList(int[] colors) {
        if (colors == null || colors.length == 0) throw new IllegalArgumentException("MultiGradientEffect requires at least one color.");
        List<Integer> list = new ArrayList<>(colors.length);
        for (int c : colors) list.add(c);
        return list;
    }

    @Override public int color(int index, int length, float animationTime, int baseColor) {
        float t = length <= 1 ? 0f : index / (float)(length - 1);
        return interpolate(colors, t);
    }

    public static int interpolate(List<Integer> colors, float t) {
        // Callers that bypass the constructor get opaque white for an empty or null list.
        if (colors == null || colors.isEmpty()) return 0xFFFFFFFF;
        if (colors.size() == 1) return colors.get(0);
        t = Math.max(0f, Math.min(1f, t));
        int segments = colors.size() - 1;
        // With 3 colors and t=0.75: segments=2, scaledT=1.5, index=1, localT=0.5, which is halfway
        // between colors 1 and 2.
        float scaledT = t * segments;
        int index = (int) scaledT;
        // At t=1, index equals segments, so the last color is returned directly instead of reading
        // index+1 past the end.
        if (index >= segments) return colors.get(segments);
        float localT = scaledT - index;
        return GradientEffect.interpolate(colors.get(index), colors.get(index + 1), localT);
    }
}
