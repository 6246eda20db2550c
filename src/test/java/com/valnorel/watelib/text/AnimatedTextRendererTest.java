/*
 * Tests how AnimatedTextRenderer reveals, scrambles, indexes ranges, lays out a circle and adds
 * extra copies for glow and outline, reading the draws back from a GuiGraphics. Start.load runs
 * once, in a static block, so the client and its font exist before any draw.
 */
package com.valnorel.watelib.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

import standin.Start;

class AnimatedTextRendererTest {
    static {
        Start.load();
    }

    /**
     * Draws at 100,50 with the clock at 0, so only the elapsed seconds move the animation.
     */
    static GuiGraphics draw(AnimatedText text, float elapsed) {
        GuiGraphics graphics = new GuiGraphics(Start.SCREEN_WIDTH, Start.SCREEN_HEIGHT);
        text.render(graphics, 100, 50, 0.0F, elapsed);
        return graphics;
    }

    @Test
    void theTypewriterRevealsOneCodePointPerDelayAfterItsStart() {
        // The arguments act as count, delay ticks, start ticks and elapsed seconds; a delay of −1
        // or 0 shows everything.
        assertEquals(10, AnimatedTextRenderer.visibleCodePointCount(10, -1, 0, 0.0F));
        assertEquals(10, AnimatedTextRenderer.visibleCodePointCount(10, 0, 5, 0.0F));
        // 0.45 s is 9 ticks, still before the start at 10, so nothing shows.
        assertEquals(0, AnimatedTextRenderer.visibleCodePointCount(10, 2, 10, 0.45F));
        // 1 s is 20 ticks, which is 10 past the start; 10 / 2 gives 5, and adding the first code
        // point gives 6.
        assertEquals(6, AnimatedTextRenderer.visibleCodePointCount(10, 2, 10, 1.0F));
        assertEquals(10, AnimatedTextRenderer.visibleCodePointCount(10, 2, 10, 100.0F));
        // NaN time reveals nothing, and the line above shows the count is never exceeded.
        assertEquals(0, AnimatedTextRenderer.visibleCodePointCount(10, 2, 0, Float.NaN));
        // Drawing stops at the last revealed code point, by the elapsed time and not the clock.
        assertEquals(2, draw(AnimatedText.of("ab😀d").typewriter(2), 0.1F).texts().size());
    }

    @Test
    void scrambleResolvesFromTheLeft() {
        // At 1 s, 20 of 40 ticks have passed, so half of the four glyphs have resolved from the
        // left and the rest show #.
        AnimatedText text = AnimatedText.of("ABCD").scrambleResolve(40, "#");
        List<String> glyphs = List.of(0, 1, 2, 3).stream()
                .map(i -> AnimatedTextRenderer.scrambleGlyph(text, "ABCD".substring(i, i + 1), i, 4, 1.0F)).toList();
        assertEquals(List.of("A", "B", "#", "#"), glyphs);
        // With 0 scramble ticks each glyph is its own.
        assertEquals("C", AnimatedTextRenderer.scrambleGlyph(AnimatedText.of("ABCD").scrambleResolve(0), "C", 2, 4, 0.0F));
    }

    @Test
    void rangeStylesSeeIndicesRelativeToTheirRange() {
        // The gradient sees index 2 as 0 of 2 and index 3 as 1 of 2, so they take its two ends;
        // indices 0 and 1 keep the default white.
        GuiGraphics graphics = draw(AnimatedText.of("abcd").range(2, 4).gradient(0xFF000000, 0xFF0000FF), 0.0F);
        assertEquals(List.of(0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF0000FF),
                graphics.texts().stream().map(GuiGraphics.Text::color).toList());
    }

    @Test
    void circlePlacesCodePointsEvenlyAroundTheCenter() {
        List<GuiGraphics.Text> drawn = draw(AnimatedText.of("abcd").circle(10.0F, 0.0F), 0.0F).texts();
        // Each glyph is centered on its point; the 6-wide, 9-high glyph is drawn at whole pixels.
        assertEquals(List.of(107.0F, 45.0F), List.of(drawn.get(0).x(), drawn.get(0).y()));
        // The next point is 10 lower on screen, at 100,60.
        assertEquals(List.of(97.0F, 55.0F), List.of(drawn.get(1).x(), drawn.get(1).y()));
        assertEquals(List.of(87.0F, 45.0F), List.of(drawn.get(2).x(), drawn.get(2).y()));
    }

    @Test
    void glowDrawsFourCopiesPerRingFadingOutwardAndOutlineFillsTheSquare() {
        List<GuiGraphics.Text> glow = draw(AnimatedText.of("a").glow(0xC8FFFFFF, 3), 0.0F).texts();
        // Radius 3 draws four copies per ring plus the glyph, 3 × 4 + 1 = 13, with the outermost
        // ring first.
        assertEquals(13, glow.size());
        // Each ring's alpha is 0xC8 (200) divided by its ring number: 200, then 100 = 0x64, then
        // 66 = 0x42. The glyph stays white.
        assertEquals(List.of(0x42FFFFFF, 0x64FFFFFF, 0xC8FFFFFF, 0xFFFFFFFF),
                List.of(glow.get(0).color(), glow.get(4).color(), glow.get(8).color(), glow.get(12).color()));
        // An outline of radius 2 fills the 5 × 5 square around the glyph: 24 copies plus the
        // glyph.
        assertEquals(25, draw(AnimatedText.of("a").outline(0xFF000000, 2), 0.0F).texts().size());
        // The radius 1 outline's 8 copies, the radius 2 glow's 8 and the glyph make 17.
        assertEquals(17, draw(AnimatedText.of("a").outline(0xFF000000, 1).glow(0xFF000000, 2), 0.0F).texts().size());
    }
}
