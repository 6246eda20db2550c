/*
 * Moves characters vertically with a chosen periodic shape, scaled by amplitude.
 */
package com.valnorel.watelib.effect;

/** Vertical waveform modulation. */
public record ShapeWaveEffect(float amplitude, float speed, float phaseOffset, Waveform waveform) implements PositionEffect {
    @Override public float yOffset(int index, float animationTime) {
        // phase counts cycles, and cycle is its fractional part in 0..1.
        double phase = ((animationTime * speed) + index * phaseOffset) / (Math.PI * 2.0);
        double cycle = phase - Math.floor(phase);
        // A null waveform is treated as SINE.
        double value = switch (waveform == null ? Waveform.SINE : waveform) {
            case SINE -> Math.sin(phase * Math.PI * 2.0);
            // At cycle 0 the value is 1, at 0.25 it is 0, and at 0.5 it is -1, since
            // Math.round(0.5) is 1.
            case TRIANGLE -> 1.0 - 4.0 * Math.abs(Math.round(cycle) - cycle);
            case SQUARE -> cycle < 0.5 ? 1.0 : -1.0;
            case SAW -> (cycle * 2.0) - 1.0;
            case SMOOTHSTEP -> {
                // Eases from -1 up to 1 across each cycle, then jumps back to -1 like SAW.
                double s = cycle * cycle * (3.0 - 2.0 * cycle);
                yield (s * 2.0) - 1.0;
            }
        };
        return (float) value * amplitude;
    }
}
