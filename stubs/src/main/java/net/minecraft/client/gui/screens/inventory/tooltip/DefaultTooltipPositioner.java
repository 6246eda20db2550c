// Stand-in for Minecraft 1.20.1's DefaultTooltipPositioner, not the game's code: the tooltip sits
// 12 pixels right of and above the cursor, left of it where it would pass the right edge, and
// above the bottom edge.
package net.minecraft.client.gui.screens.inventory.tooltip;

import org.joml.Vector2i;
import org.joml.Vector2ic;

public class DefaultTooltipPositioner implements ClientTooltipPositioner {
    /** INSTANCE */
    public static final ClientTooltipPositioner f_262752_ = new DefaultTooltipPositioner();

    @Override
    public Vector2ic m_262814_(int screenWidth, int screenHeight, int mouseX, int mouseY, int width, int height) {
        int x = mouseX + 12;
        if (x + width > screenWidth) {
            x = Math.max(4, mouseX - 12 - width);
        }
        return new Vector2i(x, Math.min(mouseY - 12, screenHeight - height - 4));
    }
}
