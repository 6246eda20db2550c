/*
 * Adds sparkleColor onto the base color, weighted by sparkleColor's alpha times a sine pulse over
 * time and index. The base alpha is kept.
 */
package com.valnorel.watelib.effect;

/** Additive sparkle using the effect alpha. */
public record SparkleShaderEffect(float speed, float density, int sparkleColor) implements ColorEffect {
    @Override public int color(int index, int length, float animationTime, int baseColor) {
        float wave = (float)((Math.sin((animationTime * speed) + index * density) + 1.0) * 0.5);
        // The sine pulse rescales sparkle alpha: alpha 255 at wave 0.5 gives a=128.
        int a = Math.round(((sparkleColor >>> 24) & 0xFF) * wave);
        // Integer math with a cap: base red 200 plus 255*128/255 = 128 gives 328, which is clamped
        // to 255.
        int r = Math.min(255, ((baseColor >>> 16) & 0xFF) + ((sparkleColor >>> 16) & 0xFF) * a / 255);
        int g = Math.min(255, ((baseColor >>> 8) & 0xFF) + ((sparkleColor >>> 8) & 0xFF) * a / 255);
        int b = Math.min(255, (baseColor & 0xFF) + (sparkleColor & 0xFF) * a / 255);
        return (baseColor & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
}
