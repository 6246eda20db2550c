/*
 * Standalone tooltip drawer for an animated title above plain text lines, sized from the widest
 * line and positioned by the default positioner. Unlike the event handler, it computes its own
 * heights and draws the extra lines in a fixed gray.
 */
package com.valnorel.watelib.client;

import com.valnorel.watelib.text.AnimatedText;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;
import net.minecraft.network.chat.Component;

import org.joml.Vector2i;
import org.joml.Vector2ic;

public final class WaveTooltipRenderer {
    private WaveTooltipRenderer() {}

    public static Vector2i calculateTooltipPosition(int screenWidth, int screenHeight, int mouseX, int mouseY,
                                                    int tooltipWidth, int tooltipHeight) {
        Vector2ic pos = DefaultTooltipPositioner.f_262752_.m_262814_(screenWidth, screenHeight, mouseX, mouseY, tooltipWidth, tooltipHeight);
        // The y is clamped to at least 4, matching the event-driven tooltip.
        return new Vector2i(pos.x(), Math.max(4, pos.y()));
    }

    public static void renderTooltip(GuiGraphics graphics, Font font, AnimatedText animatedTitle, List<Component> lines,
                                     int mouseX, int mouseY, float time) {
        if (animatedTitle == null) return;
        List<Component> extraLines = lines == null ? Collections.emptyList() : lines;
        
        int maxTextWidth = animatedTitle.getWidth(font);
        
        for (Component c : extraLines) {
            int w = font.m_92852_(c);
            if (w > maxTextWidth) maxTextWidth = w;
        }
        
        // Height is one line for the title, then a 2-pixel gap and lineHeight + 2 per extra line;
        // lineHeight 9 with two lines gives 9 + 2 + 22 = 33.
        int lineHeight = font.f_92710_;
        int totalHeight = lineHeight; // Title
        if (!extraLines.isEmpty()) {
            totalHeight += 2; // Gap
            totalHeight += extraLines.size() * (lineHeight + 2);
        }
        
        Vector2i pos = calculateTooltipPosition(graphics.m_280182_(), graphics.m_280206_(), mouseX, mouseY, maxTextWidth, totalHeight);
        int x = pos.x;
        int y = pos.y;
        
        // The background goes at depth 400, and the pose is pushed and moved to 400 so text draws
        // at that depth; the pop at the end restores it.
        TooltipRenderUtil.m_280205_(graphics, x, y, maxTextWidth, totalHeight, 400); // Z-level 400

        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(0.0F, 0.0F, 400.0F);
        
        // Render Title
        animatedTitle.render(graphics, x, y, time);
        
        // Render other lines
        int currentY = y + lineHeight + 2;
        // Lines start under the title plus the gap and use opaque gray 0xFFAAAAAA with a shadow.
        for (Component line : extraLines) {
            graphics.m_280614_(font, line, x, currentY, 0xFFAAAAAA, true);
            currentY += lineHeight + 2;
        }
        
        graphics.m_280168_().m_85849_();
    }
}
