/*
 * Draws an AnimatedText string one code point at a time, so surrogate pairs stay together. For
 * each glyph it may swap in a scrambled character and stops once the reveal limit is reached. It
 * then sums position offsets and folds color effects, global first and then per range. The glyph
 * is placed on a line or around a circle, rotated about its own center, and drawn with glow,
 * outline and fill. Reveal timing and DropInEffect use a separate reveal clock from the other
 * effects.
 */
package com.valnorel.watelib.text;

import com.mojang.math.Axis;
import com.valnorel.watelib.effect.ColorEffect;
import com.valnorel.watelib.effect.DropInEffect;
import com.valnorel.watelib.effect.PositionEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/** Client-side renderer that applies text effects one code point at a time. */
public final class AnimatedTextRenderer {
    private AnimatedTextRenderer() {
    }

    /**
     * Uses the same clock for both the animation and the reveal.
     */
    public static void render(GuiGraphics graphics, AnimatedText text, int x, int y,
            float timeSeconds) {
        render(graphics, text, x, y, timeSeconds, timeSeconds);
    }

    static void render(GuiGraphics graphics, AnimatedText text, int x, int y, float timeSeconds,
            float revealTimeSeconds) {
        Font font = Minecraft.m_91087_().f_91062_;
        float cursorX = x;
        // The code point total is used for color effects, circle spacing and the share of glyphs
        // that scrambling has resolved.
        int count = text.text().codePointCount(0, text.text().length());
        int visible = visibleCodePointCount(count, text.revealDelayTicks(),
                text.revealStartTicks(), revealTimeSeconds);

        for (int offset = 0, i = 0; offset < text.text().length(); i++) {
            int next = text.text().offsetByCodePoints(offset, 1);
            String glyph = text.text().substring(offset, next);
            // A negative scrambleTicks turns scrambling off.
            if (text.scrambleTicks() >= 0)
                glyph = scrambleGlyph(text, glyph, i, count, revealTimeSeconds);

            // Reveal always shows a prefix, so the first hidden glyph ends the loop.
            if (i >= visible)
                break;

            float yOffset = 0;
            float xOffset = 0;
            for (PositionEffect effect : text.positionEffects()) {
                // DropInEffect follows the reveal clock, so each glyph drops in as it appears.
                float effectTime = effect instanceof DropInEffect ? revealTimeSeconds : timeSeconds;
                yOffset += effect.yOffset(i, effectTime);
                xOffset += effect.xOffset(i, effectTime);
            }
            int color = text.baseColor();
            for (ColorEffect effect : text.colorEffects())
                color = effect.color(i, count, timeSeconds, color);
            // Range styles see indices relative to the range. For a range from 3 to 7, glyph 5
            // gets index 2 and length 4.
            for (AnimatedText.RangeStyle style : text.rangeStyles()) {
                if (!style.range().contains(i))
                    continue;
                for (PositionEffect effect : style.positions()) {
                    yOffset += effect.yOffset(i - style.range().start(), timeSeconds);
                    xOffset += effect.xOffset(i - style.range().start(), timeSeconds);
                }
                for (ColorEffect effect : style.colors())
                    color = effect.color(i - style.range().start(),
                            style.range().end() - style.range().start(), timeSeconds, color);
            }

            float drawX = cursorX;
            float drawY = y;
            // Circle mode ignores cursorX and centers each glyph on a point of the circle,
            // treating glyph height as 9. With 4 glyphs the angles are start, start+π/2, start+π
            // and start+3π/2.
            if (text.circleRadius() != 0) {
                double angle = text.circleStartAngle() + Math.PI * 2 * i / Math.max(1, count);
                drawX = x + (float) Math.cos(angle) * text.circleRadius()
                        - font.m_92895_(glyph) * 0.5f;
                drawY = y + (float) Math.sin(angle) * text.circleRadius() - 9.0f * 0.5f;
            }
            float centerX = drawX + font.m_92895_(glyph) * 0.5f;
            float centerY = drawY + 9.0f * 0.5f;
            // Push and pop keep each glyph's transform separate. The offsets are applied
            // outermost, so they are not rotated. The center translations make the rotation pivot
            // on the glyph's middle.
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_252880_(xOffset, yOffset, 0);
            graphics.m_280168_().m_252880_(centerX, centerY, 0);
            if (text.rotationDegrees() != 0)
                graphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(text.rotationDegrees()));
            graphics.m_280168_().m_252880_(-centerX, -centerY, 0);
            drawDecorations(graphics, font, glyph, (int) drawX, (int) drawY, color, text);
            graphics.m_280168_().m_85849_();

            cursorX += font.m_92895_(glyph);
            offset = next;
        }
    }

    /**
     * Uses 20 ticks per second. With delay 2, start 10 and time 1s: ticks=20, floor((20-10)/2)+1=6
     * visible. A non-positive delay shows everything, and a non-finite time shows nothing.
     */
    static int visibleCodePointCount(int count, int delayTicks, int startTicks,
            float revealTimeSeconds) {
        if (count <= 0)
            return 0;
        if (delayTicks <= 0)
            return count;
        double ticks = revealTimeSeconds * 20.0;
        if (!Double.isFinite(ticks) || ticks < startTicks)
            return 0;
        double visible = Math.floor((ticks - startTicks) / delayTicks) + 1;
        return visible >= count ? count : (int) Math.max(0, visible);
    }

    /**
     * Progress runs from 0 to 1 over scrambleTicks, and the leading floor(progress*count) glyphs
     * are shown as written. With scrambleTicks 40, time 1s and count 10: progress 0.5, so the
     * first 5 are resolved.
     */
    static String scrambleGlyph(AnimatedText text, String original, int i, int count,
            float timeSeconds) {
        if (text.scrambleTicks() == 0)
            return original;
        float progress = Math.max(0,
                Math.min(1, timeSeconds * 20.0f / text.scrambleTicks()));
        int resolved = (int) Math.floor(progress * count);
        if (i < resolved)
            return original;
        String chars = text.scrambleCharacters();
        // Pseudo-random pick that changes 12 times per second and differs per index
        long seed = (long) Math.floor(timeSeconds * 12.0f) * 0x9E3779B97F4A7C15L
                + i * 0xBF58476D1CE4E5B9L;
        // The sign bit of the high 32 bits is masked off, so the index is non-negative before the
        // modulo.
        return String.valueOf(chars.charAt((int) ((seed >>> 32) & 0x7fffffff) % chars.length()));
    }

    private static void drawDecorations(GuiGraphics graphics, Font font, String glyph, int x,
            int y, int color, AnimatedText text) {
        // Rings are drawn from the outermost inward, with alpha divided by the radius. A glow
        // alpha of 255 at r=3 gives 85, so inner rings are stronger.
        if (text.glowRadius() > 0) {
            for (int r = text.glowRadius(); r >= 1; r--) {
                int alpha = ((text.glowColor() >>> 24) & 0xff) / Math.max(1, r);
                int glow = (text.glowColor() & 0x00ffffff) | alpha << 24;
                graphics.m_280056_(font, glyph, x - r, y, glow, false);
                graphics.m_280056_(font, glyph, x + r, y, glow, false);
                graphics.m_280056_(font, glyph, x, y - r, glow, false);
                graphics.m_280056_(font, glyph, x, y + r, glow, false);
            }
        }
        // Fills the square of offsets except the center. Radius 1 gives 8 copies and radius 2
        // gives 24.
        if (text.outlineRadius() > 0) {
            for (int dx = -text.outlineRadius(); dx <= text.outlineRadius(); dx++)
                for (int dy = -text.outlineRadius(); dy <= text.outlineRadius(); dy++)
                    if (dx != 0 || dy != 0)
                        graphics.m_280056_(font, glyph, x + dx, y + dy, text.outlineColor(), false);
        }
        // The glyph is drawn last so it sits on top of the glow and outline.
        graphics.m_280056_(font, glyph, x, y, color, false);
    }
}
