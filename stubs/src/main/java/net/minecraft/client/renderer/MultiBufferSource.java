// Stand-in for Minecraft 1.20.1's MultiBufferSource, not the game's code: batched text goes to the
// record of the stand-in screen.
package net.minecraft.client.renderer;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

import org.joml.Matrix4f;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        private final List<GuiGraphics.Text> texts;

        public BufferSource(List<GuiGraphics.Text> texts) {
            this.texts = texts;
        }

        public void add(String text, float x, float y, int color, Matrix4f pose) {
            texts.add(GuiGraphics.Text.at(pose, text, x, y, color));
        }
    }
}
