// Stand-in for Minecraft 1.20.1's GuiGraphics, not the game's code: a screen that records each string
// and fill drawn on it, at its position after the current pose, with its ARGB color.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class GuiGraphics {
    public record Text(String text, float x, float y, int color) {
        public static Text at(Matrix4f pose, String text, float x, float y, int color) {
            Vector3f p = pose.transformPosition(x, y, 0.0F, new Vector3f());
            return new Text(text, p.x, p.y, color);
        }

        @Override
        public String toString() {
            return String.format("text \"%s\" at (%.2f, %.2f) color %08X", text, x, y, color);
        }
    }

    public record Fill(float x1, float y1, float x2, float y2, int color) {
        @Override
        public String toString() {
            return String.format("fill (%.2f, %.2f)-(%.2f, %.2f) color %08X", x1, y1, x2, y2, color);
        }
    }

    private final int width;
    private final int height;
    private final PoseStack pose = new PoseStack();
    private final List<Text> texts = new ArrayList<>();
    private final List<Fill> fills = new ArrayList<>();
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource(texts);

    /**
     * The game's GuiGraphics takes the client and a buffer source and reads its size from the
     * window each call; here the width and height are fixed when the screen is made.
     */
    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored here and only the string is recorded, while the game's
        // drawString also draws a darker drop shadow when it is true.
        texts.add(Text.at(pose.m_85850_().m_252922_(), text, x, y, color));
        return x + font.m_92895_(text);
    }

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        Matrix4f m = pose.m_85850_().m_252922_();
        Vector3f a = m.transformPosition(x1, y1, 0.0F, new Vector3f());
        Vector3f b = m.transformPosition(x2, y2, 0.0F, new Vector3f());
        fills.add(new Fill(a.x, a.y, b.x, b.y, color));
    }

    /** guiWidth */
    public int m_280182_() {
        return width;
    }

    /** guiHeight */
    public int m_280206_() {
        return height;
    }

    /** bufferSource */
    public MultiBufferSource.BufferSource m_280091_() {
        return bufferSource;
    }

    /** flush: each string is recorded when drawn, so nothing waits here. */
    public void m_280262_() {
    }

    public List<Text> texts() {
        return texts;
    }

    public List<Fill> fills() {
        return fills;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        fills.forEach(fill -> out.append("  ").append(fill).append('\n'));
        texts.forEach(text -> out.append("  ").append(text).append('\n'));
        return out.length() == 0 ? "  nothing drawn\n" : out.toString();
    }
}
