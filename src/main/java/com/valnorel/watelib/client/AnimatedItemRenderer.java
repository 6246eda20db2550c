/*
 * Client helpers that apply a held item's motion to the hand pose and draw a colored frame around
 * an inventory slot, both driven by the Visual settings record. Time is in seconds and is scaled
 * by speed before each sine.
 */
package com.valnorel.watelib.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.gui.GuiGraphics;

public final class AnimatedItemRenderer {
    private AnimatedItemRenderer() {}

    public static void applyHandTransform(PoseStack pose, Visual visual, float time) {
        if (visual == null || visual == Visual.NONE) {
            return;
        }
        float wave = (float) Math.sin(time * visual.speed()) * visual.wave();
        // Shake runs at 17 and 23 times the base rate on x and y, so the two axes do not move in
        // step; zero shake skips the trigonometry.
        float shakeX = visual.shake() == 0.0F ? 0.0F : (float) Math.sin(time * visual.speed() * 17.0F) * visual.shake();
        float shakeY = visual.shake() == 0.0F ? 0.0F : (float) Math.cos(time * visual.speed() * 23.0F) * visual.shake();
        pose.m_252880_(shakeX, wave + shakeY, 0.0F);
        pose.m_252781_(Axis.f_252403_.m_252977_((float) Math.sin(time * visual.speed()) * visual.sway()));
    }

    public static void renderSlotOutline(GuiGraphics graphics, Visual visual, int x, int y) {
        if (visual == null || !visual.hasOutline()) {
            return;
        }
        int c = visual.outlineColor();
        int r = visual.outlineRadius();
        // Each pass draws a one-pixel ring around the 16×16 slot, grown outward by i, so radius 3
        // gives rings at offsets 0, 1 and 2, a three-pixel frame.
        for (int i = 0; i < r; i++) {
            graphics.m_280509_(x - i, y - i, x + 16 + i, y - i + 1, c);
            graphics.m_280509_(x - i, y + 15 + i, x + 16 + i, y + 16 + i, c);
            graphics.m_280509_(x - i, y - i, x - i + 1, y + 16 + i, c);
            graphics.m_280509_(x + 15 + i, y - i, x + 16 + i, y + 16 + i, c);
        }
    }

    public record Visual(float sway, float shake, float wave, int outlineColor, int outlineRadius, float speed) {
        public static final Visual NONE = new Visual(0.0F, 0.0F, 0.0F, 0, 0, 1.0F);

        public boolean hasMotion() {
            return sway != 0.0F || shake != 0.0F || wave != 0.0F;
        }

        public boolean hasOutline() {
            // The top byte is alpha, so a color such as 0x00FF0000 counts as no outline even with
            // a positive radius.
            return outlineRadius > 0 && (outlineColor >>> 24) != 0;
        }
    }
}
