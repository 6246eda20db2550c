// Stand-in for Minecraft 1.20.1's TooltipRenderUtil, not the game's code: the background is one
// dark fill with a 3-pixel border around the tooltip; the z level is not drawn.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.GuiGraphics;

public class TooltipRenderUtil {
    /** renderTooltipBackground */
    public static void m_280205_(GuiGraphics graphics, int x, int y, int width, int height, int z) {
        graphics.m_280509_(x - 3, y - 3, x + width + 3, y + height + 3, 0xF0100010);
    }
}
