/*
 * Unit tests for the maths of the effect classes, with no game loaded. Color effects are called
 * with an index, a count, a time in seconds and a base color; motion effects take an index and a
 * time. The glitch and drop tests count 20 ticks to the second. The glitch test samples 200 ticks
 * to check both per-tick holding and the rough rate of its chance.
 */
package com.valnorel.watelib.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class EffectsTest {
    static final int BLACK = 0xFF000000;
    static final int WHITE = 0xFFFFFFFF;
    static final float QUARTER = (float) (Math.PI / 2.0);

    @Test
    void twoColorGradientsBlendEachChannelBetweenTheirEnds() {
        GradientEffect gradient = new GradientEffect(BLACK, WHITE);
        // Index i of n sits at i / (n − 1): index 1 of 3 is 0.5, and 127.5 comes out as 0x80 per
        // channel. A count of 1 gives the first color rather than dividing by zero.
        assertEquals(List.of(BLACK, 0xFF808080, WHITE, BLACK),
                List.of(gradient.color(0, 3, 0, 0), gradient.color(1, 3, 0, 0), gradient.color(2, 3, 0, 0), gradient.color(0, 1, 0, 0)));
        // Alpha blends like the other channels, so 0 to 0xFF halfway is 0x80. The fraction is
        // clamped to 0..1.
        assertEquals(List.of(0x80000000, BLACK, WHITE), List.of(GradientEffect.interpolate(0, BLACK, 0.5F),
                GradientEffect.interpolate(BLACK, WHITE, -1.0F), GradientEffect.interpolate(BLACK, WHITE, 2.0F)));
    }

    @Test
    void multiPointGradientsPassThroughEachPoint() {
        List<Integer> rgb = List.of(0xFFFF0000, 0xFF00FF00, 0xFF0000FF);
        // 0.5 lands on the middle point; 0.75 is halfway from green to blue, 0x80 in each; −1
        // clamps to red.
        assertEquals(List.of(0xFF00FF00, 0xFF008080, 0xFF0000FF, 0xFFFF0000),
                List.of(MultiGradientEffect.interpolate(rgb, 0.5F), MultiGradientEffect.interpolate(rgb, 0.75F),
                        MultiGradientEffect.interpolate(rgb, 1.0F), MultiGradientEffect.interpolate(rgb, -1.0F)));
        assertEquals(0xFF123456, MultiGradientEffect.interpolate(List.of(0xFF123456), 0.7F));
        // A single color answers every fraction, and an empty list falls back to opaque white.
        assertEquals(WHITE, MultiGradientEffect.interpolate(List.of(), 0.5F));
        // A zero alpha is made opaque, so 0x123456 is stored as 0xFF123456.
        assertEquals(List.of(0xFF123456), new MultiGradientEffect(0x123456).colors());
        assertThrows(IllegalArgumentException.class, () -> new MultiGradientEffect(List.of()));
        // Neither gradient can be built without colors.
        assertThrows(IllegalArgumentException.class, () -> new DynamicMultiGradientEffect(1.0F, 0.0F));
    }

    @Test
    void directionsPlaceTheFirstColor() {
        List<Integer> colors = List.of(BLACK, WHITE);
        // At index 0 of 5, the four directions in values() order give the first, last, last and
        // first color.
        assertEquals(List.of(BLACK, WHITE, WHITE, BLACK), List.of(GradientDirection.values()).stream()
                .map(direction -> new DirectionalGradientEffect(colors, direction).color(0, 5, 0, 0)).toList());
        // At the middle index 2, the first two directions are halfway. The third gives the first
        // color and the fourth the last, so those two run out from, or in toward, the center.
        assertEquals(List.of(0xFF808080, 0xFF808080, BLACK, WHITE), List.of(GradientDirection.values()).stream()
                .map(direction -> new DirectionalGradientEffect(colors, direction).color(2, 5, 0, 0)).toList());
        // A null direction defaults to LEFT_TO_RIGHT.
        assertEquals(GradientDirection.LEFT_TO_RIGHT, new DirectionalGradientEffect(colors, null).direction());
        assertThrows(IllegalArgumentException.class, () -> new DirectionalGradientEffect(List.of(), GradientDirection.CENTER_OUT));
    }

    @Test
    void dynamicGradientsSweepBackAndForthOverTime() {
        DynamicGradientEffect two = new DynamicGradientEffect(BLACK, WHITE, 1.0F, QUARTER);
        // With phase QUARTER, index 0 is halfway at time 0 and reaches the first color a quarter
        // turn earlier; index 1 at time 0 is already at the last color.
        assertEquals(List.of(BLACK, 0xFF808080, WHITE), List.of(two.color(0, 3, -QUARTER, 0), two.color(0, 3, 0, 0), two.color(1, 3, 0, 0)));
        DynamicMultiGradientEffect multi = new DynamicMultiGradientEffect(List.of(0xFF0000, 0x00FF00, 0x0000FF), 1.0F, 0.0F);
        // Colors without alpha come back opaque. At index 0, times −QUARTER, 0 and QUARTER step
        // through red, green and blue.
        assertEquals(List.of(0xFFFF0000, 0xFF00FF00, 0xFF0000FF),
                List.of(multi.color(0, 3, -QUARTER, 0), multi.color(0, 3, 0, 0), multi.color(0, 3, QUARTER, 0)));
    }

    @Test
    void rainbowHueWrapsAndKeepsTheBaseAlpha() {
        // Hue 0 is red, and the base color's alpha 0x80 is kept.
        assertEquals(0x80FF0000, new RainbowCycleEffect(1.0F, 0.0F, 1.0F, 0.5F).color(0, 1, 0, 0x80123456));
        // One third of a turn back from red wraps to blue.
        assertEquals(0xFF0000FF, new RainbowCycleEffect(1.0F, -1.0F / 3.0F, 1.0F, 0.5F).color(1, 2, 0, BLACK));
        // Time 2π/3 is a third of a turn at speed 1, which moves red to green.
        assertEquals(0xFF00FF00, new RainbowCycleEffect(1.0F, 0.0F, 1.0F, 0.5F).color(0, 1, (float) (Math.PI * 2.0 / 3.0), BLACK));
    }

    @Test
    void colorNoiseAndSparkleClampEachChannelAndKeepAlpha() {
        SmoothColorNoiseEffect noise = new SmoothColorNoiseEffect(100.0F, 1.0F, 0.0F);
        // At QUARTER the noise raises each channel by at least 0x0F, so 0xF0 clamps at 0xFF. At
        // −QUARTER, 0x10 clamps at 0. Alpha 0x80 stays in both cases.
        assertEquals(0x80FFFFFF, noise.color(0, 1, QUARTER, 0x80F0F0F0));
        assertEquals(0x80000000, noise.color(0, 1, -QUARTER, 0x80101010));
        SparkleShaderEffect sparkle = new SparkleShaderEffect(1.0F, 0.0F, WHITE);
        // At its peak the sparkle reaches its white and keeps the base alpha; at −QUARTER the base
        // comes back unchanged.
        assertEquals(0x80FFFFFF, sparkle.color(0, 1, QUARTER, 0x80F0F0F0));
        assertEquals(0x80102030, sparkle.color(0, 1, -QUARTER, 0x80102030));
    }

    @Test
    void glitchHoldsForATickAndHonorsItsChance() {
        // The second argument acts as the chance: 2 always glitches to WHITE, and 0 never does.
        assertEquals(WHITE, new GlitchEffect(1.0F, 2.0F, WHITE).color(3, 5, 0.3F, BLACK));
        assertEquals(BLACK, new GlitchEffect(1.0F, 0.0F, WHITE).color(3, 5, 0.3F, BLACK));
        GlitchEffect half = new GlitchEffect(1.0F, 0.5F, WHITE);
        GlitchPositionEffect jolt = new GlitchPositionEffect(1.0F, 1.0F);
        int glitched = 0;
        int apart = 0;
        for (int tick = 0; tick < 200; tick++) {
            float time = tick / 20.0F;
            // Samples 1 ms and 49 ms into the same 1/20 s tick must match, so the glitch and the x
            // jolt change only once per tick.
            assertEquals(half.color(1, 5, time + 0.001F, BLACK), half.color(1, 5, time + 0.049F, BLACK));
            assertEquals(jolt.xOffset(1, time + 0.001F), jolt.xOffset(1, time + 0.049F));
            // The y jolt stays within its magnitude of 1.
            assertTrue(Math.abs(jolt.yOffset(1, time)) <= 1.0F);
            apart += jolt.xOffset(1, time) != jolt.yOffset(1, time) ? 1 : 0;
            glitched += half.color(1, 5, time, BLACK) == WHITE ? 1 : 0;
        }
        // A chance of 0.5 should glitch about 100 of 200 ticks; the range 60 to 140 leaves room
        // for variation.
        assertTrue(glitched > 60 && glitched < 140, "glitched " + glitched + " of 200 ticks");
        // x and y must differ in nearly every tick, so they are not one value used twice.
        assertTrue(apart > 190, "x and y jolts apart in " + apart + " of 200 ticks");
    }

    @Test
    void dropInEasesOutAndStaggersByIndex() {
        DropInEffect drop = new DropInEffect(12.0F, 8.0F, 2.0F);
        // The arguments act as a height of 12, a duration of 8 ticks and 2 ticks of stagger per
        // index. At 0.2 s, or 4 ticks, half the duration has gone, and −12 × (1 − 0.5)² = −3.
        // Index 1 starts 2 ticks later, so 2 of 8 ticks gives −12 × 0.75² = −6.75.
        assertEquals(List.of(-12.0F, -3.0F, -6.75F), List.of(drop.yOffset(0, 0.0F), drop.yOffset(0, 0.2F), drop.yOffset(1, 0.2F)));
        // Long after the duration has passed, the glyph rests at 0.
        assertEquals(0.0F, drop.yOffset(0, 5.0F), 0.0F);
        // A duration under one tick lasts one tick.
        assertEquals(-3.0F, new DropInEffect(12.0F, 0.0F, 0.0F).yOffset(0, 0.025F));
    }

    @Test
    void eachWaveformHasItsShape() {
        double[] cycles = {0.0, 0.25, 0.5, 0.75};
        assertEquals(List.of(0.0F, 1.0F, 0.0F, -1.0F), shape(Waveform.SINE, cycles));
        assertEquals(List.of(1.0F, 0.0F, -1.0F, 0.0F), shape(Waveform.TRIANGLE, cycles));
        assertEquals(List.of(1.0F, 1.0F, -1.0F, -1.0F), shape(Waveform.SQUARE, cycles));
        assertEquals(List.of(-1.0F, -0.5F, 0.0F, 0.5F), shape(Waveform.SAW, cycles));
        assertEquals(List.of(-1.0F, -0.6875F, 0.0F, 0.6875F), shape(Waveform.SMOOTHSTEP, cycles));
        // A null waveform behaves as SINE.
        assertEquals(shape(Waveform.SINE, cycles), shape(null, cycles));
    }

    /**
     * With ShapeWaveEffect(1, 1, 0, waveform), a time of cycle × 2π covers one period. Rounding to
     * four places absorbs float error. SMOOTHSTEP at a quarter is 3(0.25)² − 2(0.25)³ = 0.15625,
     * which maps to −0.6875 on −1..1.
     */
    static List<Float> shape(Waveform waveform, double[] cycles) {
        ShapeWaveEffect effect = new ShapeWaveEffect(1.0F, 1.0F, 0.0F, waveform);
        return java.util.Arrays.stream(cycles)
                .mapToObj(cycle -> Math.round(effect.yOffset(0, (float) (cycle * Math.PI * 2.0)) * 1.0E4F) / 1.0E4F).toList();
    }
}
