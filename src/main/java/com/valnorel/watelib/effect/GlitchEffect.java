package com.valnorel.watelib.effect;

/** Randomly replaces characters with a glitch color on each animation tick. */
public record GlitchEffect(float speed, float chance, int glitchColor) implements ColorEffect {
    @Override public int color(int index, int length, float animationTime, int baseColor) {
        // Speed is floored at 0.01 so the tick still advances. Within one tick each character
        // keeps the same result.
        long tick = (long) Math.floor(animationTime * Math.max(0.01f, speed) * 20f);
        long h = tick * 0x9E3779B97F4A7C15L + index * 0xBF58476D1CE4E5B9L;
        // Sixteen hash bits give a roll in 0..1, compared with chance clamped to 0..1.
        float roll = ((h >>> 40) & 0xFFFF) / 65535f;
        return roll < Math.max(0f, Math.min(1f, chance)) ? glitchColor : baseColor;
    }
}
