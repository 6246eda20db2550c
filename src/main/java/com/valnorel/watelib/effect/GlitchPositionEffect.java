/*
 * Jolts characters by a pseudo-random amount that changes once per quantized time step. x and y
 * use different salts, so they move independently.
 */
package com.valnorel.watelib.effect;

/** Small one-tick jolt applied per character. */
public record GlitchPositionEffect(float speed, float amplitude) implements PositionEffect {
    @Override public float yOffset(int index, float animationTime) { return offset(index, animationTime, 17L); }
    @Override public float xOffset(int index, float animationTime) { return offset(index, animationTime, 31L); }
    private float offset(int index, float animationTime, long salt) {
        // Time is cut into steps of 1/(20*speed), with speed floored at 0.01.
        long tick = (long) Math.floor(animationTime * Math.max(0.01f, speed) * 20f);
        long h = (tick * 0x9E3779B97F4A7C15L + index * 0xBF58476D1CE4E5B9L) * salt;
        // Eight hash bits in 0..255 map to -amplitude..+amplitude: 0 gives -amplitude, 255 gives
        // +amplitude.
        return (((h >>> 40) & 0xFF) / 127.5f - 1f) * amplitude;
    }
}
