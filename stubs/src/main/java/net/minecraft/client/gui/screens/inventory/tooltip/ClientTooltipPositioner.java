// Stand-in for Minecraft 1.20.1's ClientTooltipPositioner, not the game's code.
package net.minecraft.client.gui.screens.inventory.tooltip;

import org.joml.Vector2ic;

public interface ClientTooltipPositioner {
    /** positionTooltip */
    Vector2ic m_262814_(int screenWidth, int screenHeight, int mouseX, int mouseY, int width, int height);
}
