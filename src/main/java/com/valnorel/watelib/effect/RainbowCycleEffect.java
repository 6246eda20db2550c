/*
 * Cycles hue with time and character index, and converts it to RGB with fixed saturation and
 * lightness. Alpha comes from the base color.
 */
package com.valnorel.watelib.effect;

/** HSL-based rainbow cycle. */
public record RainbowCycleEffect(float speed, float phaseOffset, float saturation, float lightness) implements ColorEffect {
    @Override public int color(int index, int length, float animationTime, int baseColor) {
        // One full hue turn takes 2π of time*speed, the same period as the sine-based effects.
        // phaseOffset is a fraction of a hue turn per character.
        float hue = ((animationTime * speed / (float)(Math.PI * 2.0)) + index * phaseOffset) % 1f;
        // Java's % keeps the sign of a negative operand, so negative hues are moved back into
        // 0..1.
        if (hue < 0f) hue += 1f;
        return hsl(hue, saturation, lightness, (baseColor >>> 24) & 0xFF);
    }

    private static int hsl(float h, float s, float l, int alpha) {
        float q = l < 0.5f ? l * (1f + s) : l + s - l * s;
        float p = 2f * l - q;
        float[] t = {h + 1f/3f, h, h - 1f/3f};
        return (alpha << 24) | (channel(p, q, t[0]) << 16) | (channel(p, q, t[1]) << 8) | channel(p, q, t[2]);
    }
    private static int channel(float p, float q, float t) {
        // Each channel's hue offset is wrapped into 0..1 before the piecewise HSL ramp picks p, q
        // or a linear blend between them.
        if (t < 0f) t += 1f; if (t > 1f) t -= 1f;
        float c = t < 1f/6f ? p + (q - p) * 6f * t : t < 0.5f ? q : t < 2f/3f ? p + (q - p) * (2f/3f - t) * 6f : p;
        return Math.round(c * 255f);
    }
}
