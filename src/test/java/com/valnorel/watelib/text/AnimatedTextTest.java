/*
 * Checks that the AnimatedText builder stores what each call asks for, comparing the recorded
 * effects and styles by value. Each call appends to colorEffects or to a range's style. Colors
 * with zero alpha are made opaque, negative sizes and tick counts clamp to zero, and calls with no
 * usable colors add nothing.
 */
package com.valnorel.watelib.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnorel.watelib.effect.DirectionalGradientEffect;
import com.valnorel.watelib.effect.DynamicGradientEffect;
import com.valnorel.watelib.effect.DynamicMultiGradientEffect;
import com.valnorel.watelib.effect.GradientDirection;
import com.valnorel.watelib.effect.GradientEffect;
import com.valnorel.watelib.effect.MultiGradientEffect;
import com.valnorel.watelib.effect.RainbowCycleEffect;
import com.valnorel.watelib.effect.WaveEffect;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AnimatedTextTest {
    static final int RED = 0xFFFF0000;
    static final int GREEN = 0xFF00FF00;
    static final int BLUE = 0xFF0000FF;

    @Test
    void eachGradientOverloadAddsItsEffect() {
        // Twelve calls give eight effects. Gradient lists drop null entries, then pick the class
        // by how many colors remain: RED, null, GREEN becomes a two-color GradientEffect, and a
        // single color becomes a MultiGradientEffect. An empty or null list, a direction without
        // colors and dynamicGradient without colors add nothing.
        AnimatedText text = AnimatedText.of("abc")
                .gradient(RED, GREEN)
                .gradient(RED, GREEN, BLUE)
                .gradient(Arrays.asList(RED, null, GREEN))
                .gradient(List.of(RED))
                .gradient(List.of())
                .gradient((List<Integer>) null)
                .gradient(GradientDirection.CENTER_OUT)
                .gradient(GradientDirection.CENTER_OUT, RED, GREEN)
                .dynamicGradient(RED, GREEN, 2.0F, 0.5F)
                .dynamicGradient(List.of(RED, GREEN), 2.0F, 0.5F)
                .dynamicGradient(2.0F, 0.5F, RED, GREEN, BLUE)
                .dynamicGradient(2.0F, 0.5F);
        // The two dynamicGradient overloads given two colors build equal DynamicGradientEffects,
        // while three colors build a DynamicMultiGradientEffect.
        assertEquals(List.of(new GradientEffect(RED, GREEN),
                new MultiGradientEffect(List.of(RED, GREEN, BLUE)),
                new GradientEffect(RED, GREEN),
                new MultiGradientEffect(List.of(RED)),
                new DirectionalGradientEffect(List.of(RED, GREEN), GradientDirection.CENTER_OUT),
                new DynamicGradientEffect(RED, GREEN, 2.0F, 0.5F),
                new DynamicGradientEffect(RED, GREEN, 2.0F, 0.5F),
                new DynamicMultiGradientEffect(List.of(RED, GREEN, BLUE), 2.0F, 0.5F)), text.colorEffects());
    }

    @Test
    void gradientSpeedThenPhaseTurnOnlyTheLastStaticGradientDynamic() {
        // gradientSpeed turns only the last effect, the three-color gradient, into a dynamic one
        // with phase 0, and the gradientPhase after it sets that phase to 0.5.
        AnimatedText text = AnimatedText.of("abc").gradient(RED, GREEN).gradient(RED, GREEN, BLUE)
                .gradientSpeed(2.0F).gradientPhase(0.5F);
        assertEquals(List.of(new GradientEffect(RED, GREEN), new DynamicMultiGradientEffect(List.of(RED, GREEN, BLUE), 2.0F, 0.5F)),
                text.colorEffects());
        // The phase before the speed is lost: it has no dynamic gradient to act on.
        assertEquals(List.of(new DynamicGradientEffect(RED, GREEN, 2.0F, 0.0F)),
                AnimatedText.of("abc").gradient(RED, GREEN).gradientPhase(0.5F).gradientSpeed(2.0F).colorEffects());
        // Neither touches an already dynamic gradient's speed, nor any other effect.
        assertEquals(List.of(new DynamicGradientEffect(RED, GREEN, 1.0F, 0.0F), new RainbowCycleEffect(1.0F, 0.0F, 1.0F, 0.5F)),
                AnimatedText.of("abc").dynamicGradient(RED, GREEN, 1.0F, 0.0F).gradientSpeed(2.0F)
                        .rainbowCycle(1.0F, 0.0F).gradientSpeed(3.0F).gradientPhase(0.5F).colorEffects());
    }

    @Test
    void onlyAZeroAlphaIsMadeOpaque() {
        // Only a zero alpha is raised to 0xFF: 0x88AAFF and the outline color 0 become opaque,
        // while alphas of 0x80 and 0x01 are kept.
        AnimatedText text = AnimatedText.of("abc").withColor(0x88AAFF).glow(0x8000FFFF, 1).outline(0, 1).gradient(0x123456, 0x01000000);
        assertEquals(0xFF88AAFF, text.baseColor());
        assertEquals(0x8000FFFF, text.glowColor());
        assertEquals(0xFF000000, text.outlineColor());
        assertEquals(new GradientEffect(0xFF123456, 0x01000000), text.colorEffects().get(0));
    }

    @Test
    void negativeSettingsClampToZeroAndScrambleCharactersPersist() {
        // Each negative radius, delay, start and tick count clamps to 0.
        AnimatedText text = AnimatedText.of("abc").outline(RED, -2).glow(RED, -1).typewriter(-5, -3).scrambleResolve(-4, "xy");
        assertEquals(List.of(0, 0, 0, 0, 0), List.of(text.outlineRadius(), text.glowRadius(), text.revealDelayTicks(),
                text.revealStartTicks(), text.scrambleTicks()));
        // A later scrambleResolve with no characters, or with an empty string, leaves xy in place.
        assertEquals("xy", text.scrambleResolve(5).scrambleResolve(6, "").scrambleCharacters());
        // Without typewriter or scrambleResolve both stay at −1; a delay of −1 is the renderer's
        // show-all case.
        assertEquals(-1, AnimatedText.of("abc").revealDelayTicks());
        assertEquals(-1, AnimatedText.of("abc").scrambleTicks());
    }

    @Test
    void rangesAddStylesAndRefuseBadBounds() {
        // range opens a style that the following call adds to. The empty gradient() adds nothing,
        // and the test expects a single 2..4 style holding only the wave. rangeGradient drops the
        // null, so BLUE alone becomes a MultiGradientEffect, and its empty list adds nothing.
        AnimatedText text = AnimatedText.of("abcdef")
                .range(0, 2).gradient(RED, GREEN)
                .range(2, 4).gradient()
                .range(2, 4).wave(1.0F, 2.0F, 3.0F)
                .rangeGradient(4, 6, Arrays.asList(BLUE, null))
                .rangeGradient(4, 6, List.of());
        assertEquals(List.of(
                new AnimatedText.RangeStyle(new TextRange(0, 2), List.of(), List.of(new GradientEffect(RED, GREEN))),
                new AnimatedText.RangeStyle(new TextRange(2, 4), List.of(new WaveEffect(1.0F, 2.0F, 3.0F)), List.of()),
                new AnimatedText.RangeStyle(new TextRange(4, 6), List.of(), List.of(new MultiGradientEffect(List.of(BLUE))))),
                text.rangeStyles());
        // A negative start, or an end before the start, is refused.
        assertThrows(IllegalArgumentException.class, () -> new TextRange(-1, 2));
        assertThrows(IllegalArgumentException.class, () -> text.range(3, 2));
        // Ranges are half-open, with the end excluded: 2..2 is empty and 2..3 holds only 2.
        assertFalse(new TextRange(2, 2).contains(2));
        assertTrue(new TextRange(2, 3).contains(2));
    }
}
