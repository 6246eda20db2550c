/*
 * Checks AnimatedItemRenderer's helpers without loading the game: when a Visual counts as
 * outlined, how renderSlotOutline lays rings around a 16-pixel slot, and how applyHandTransform
 * changes a PoseStack. Each Visual here changes one constructor argument from a base of zeros.
 */
package com.valnorel.watelib.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class AnimatedItemRendererTest {
    static final float QUARTER = (float) (Math.PI / 2.0);

    @Test
    void anOutlineNeedsARadiusAndAlphaAndGrowsARingPerStep() {
        // Zero alpha in the color, or a zero radius, means no outline.
        assertFalse(new AnimatedItemRenderer.Visual(0, 0, 0, 0x00FF0000, 1, 1).hasOutline());
        assertFalse(new AnimatedItemRenderer.Visual(0, 0, 0, 0xFFFF0000, 0, 1).hasOutline());
        GuiGraphics graphics = new GuiGraphics(100, 100);
        AnimatedItemRenderer.renderSlotOutline(graphics, null, 10, 20);
        AnimatedItemRenderer.renderSlotOutline(graphics, new AnimatedItemRenderer.Visual(0, 0, 0, 0x00FF0000, 2, 1), 10, 20);
        assertTrue(graphics.fills().isEmpty());
        AnimatedItemRenderer.renderSlotOutline(graphics, new AnimatedItemRenderer.Visual(0, 0, 0, 0xFFFF0000, 2, 1), 10, 20);
        // Radius 2 gives two rings of four bars each.
        assertEquals(8, graphics.fills().size());
        // Fill 4 opens the second ring, one pixel outside the slot at 10,20, so its top bar runs
        // from 9 to 27 on row 19.
        assertEquals(new GuiGraphics.Fill(9, 19, 27, 20, 0xFFFF0000), graphics.fills().get(4));
        // Its right bar sits in column 26, one past 10 + 16, and runs from row 19 to 37.
        assertEquals(new GuiGraphics.Fill(26, 19, 27, 37, 0xFFFF0000), graphics.fills().get(7));
    }

    @Test
    void noneLeavesThePoseAloneAndMotionMovesIt() {
        PoseStack pose = new PoseStack();
        AnimatedItemRenderer.applyHandTransform(pose, AnimatedItemRenderer.Visual.NONE, QUARTER);
        AnimatedItemRenderer.applyHandTransform(pose, null, QUARTER);
        // Neither NONE nor null may touch the pose.
        assertEquals(new Matrix4f(), pose.m_85850_().m_252922_());

        AnimatedItemRenderer.applyHandTransform(pose, new AnimatedItemRenderer.Visual(0, 0, 2, 0, 0, 1), QUARTER);
        // m31 is JOML's y translation: at time QUARTER the third argument, 2, is applied in full.
        assertEquals(2.0F, pose.m_85850_().m_252922_().m31(), 1.0E-5F);
        AnimatedItemRenderer.applyHandTransform(pose, new AnimatedItemRenderer.Visual(90, 0, 0, 0, 0, 1), QUARTER);
        // The pose still holds the translation. m01 = sin 90° = 1 shows that the first argument
        // turns the pose a full 90 degrees about Z, and the translation does not change that
        // entry.
        assertEquals(1.0F, pose.m_85850_().m_252922_().m01(), 1.0E-5F);
    }
}
