package com.valnorel.watelib.example;

import com.valnorel.watelib.text.AnimatedText;

import net.minecraft.client.gui.GuiGraphics;

/**
 * How to animate your own text with Wate-Lib. No registration needed — just build an
 * {@link AnimatedText} and call {@code .render(...)} any time you want it drawn. Reach for
 * the text API (rather than the gradient-name items) when the text isn't an item name — HUD
 * bars, buttons, boss names, dialogue, etc.
 *
 * <p>Add <b>position</b> effects and <b>color</b> effects to the chain and mix them as you
 * like — here's the baseline "wave" look:
 */
public final class WaveTextExample {

    private WaveTextExample() {}

    /** A wavy "MYTHIC" label with a scrolling cyan -> magenta gradient. */
    public static final AnimatedText MYTHIC = AnimatedText.of("MYTHIC")
            .wave(3.0F, 0.1F, 0.5F)                  // up/down wave
            .gradient(0x00FFFF, 0xFF00FF)            // cyan -> magenta
            .gradientSpeed(0.05F)
            .gradientPhase(0.5F);

    /** Call this every render frame with the current animation time. */
    public static void render(GuiGraphics guiGraphics, int x, int y, float time) {
        // MYTHIC is one shared instance that the builder mutates in place, so further chain calls
        // on it anywhere change it for every caller. The explicit time also bypasses the
        // per-object start time.
        MYTHIC.render(guiGraphics, x, y, time);
    }
}
