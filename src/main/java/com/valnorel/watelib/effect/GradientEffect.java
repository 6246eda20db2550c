/*
 * Blends linearly from colorA at the first character to colorB at the last. The static ARGB
 * interpolate is also used by the dynamic and multi-color gradients.
 */
package com.valnorel.watelib.effect;

/** Interpolates between two colors across the string. */
public record GradientEffect(int colorA, int colorB) implements ColorEffect {
    @Override public int color(int index, int length, float animationTime, int baseColor) {
        // A string of length 0 or 1 gets colorA.
        float t = length <= 1 ? 0f : index / (float)(length - 1);
        return interpolate(colorA, colorB, t);
    }

    public static int interpolate(int a, int b, float t) {
        // The weight is clamped, so out-of-range t returns an endpoint color.
        t = Math.max(0f, Math.min(1f, t));
        int aa = (a >>> 24) & 0xFF, ar = (a >>> 16) & 0xFF, ag = (a >>> 8) & 0xFF, ab = a & 0xFF;
        int ba = (b >>> 24) & 0xFF, br = (b >>> 16) & 0xFF, bg = (b >>> 8) & 0xFF, bb = b & 0xFF;
        return ((lerp(aa, ba, t) & 0xFF) << 24) | ((lerp(ar, br, t) & 0xFF) << 16) | ((lerp(ag, bg, t) & 0xFF) << 8) | (lerp(ab, bb, t) & 0xFF);
    }
    /**
     * Rounds to the nearest value: 0 to 255 at t=0.5 gives 127.5, which rounds to 128.
     */
    private static int lerp(int a, int b, float t) { return Math.round(a + (b - a) * t); }
}
