/*
 * Nudges the base color's RGB by a shared sine value, leaving alpha unchanged.
 */
package com.valnorel.watelib.effect;

/** Calmer continuous color variation. */
public record SmoothColorNoiseEffect(float amount, float speed, float phaseOffset) implements ColorEffect {
    @Override public int color(int index, int length, float animationTime, int baseColor) {
        float n = (float) Math.sin((animationTime * speed) + index * phaseOffset);
        int r = vary(baseColor >>> 16, n, amount);
        // Green and blue use smaller multipliers, so the channels drift by different amounts and
        // the hue shifts slightly.
        int g = vary(baseColor >>> 8, n * 0.83f, amount);
        int b = vary(baseColor, n * 0.67f, amount);
        return (baseColor & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
    /**
     * Results are clamped to 0..255: 250 plus 1*10 gives 255.
     */
    private static int vary(int c, float n, float amount) { return Math.max(0, Math.min(255, Math.round((c & 0xFF) + n * amount))); }
}
