// Stand-in for Minecraft 1.20.1's ClientTextTooltip, not the game's code: a text line of a tooltip,
// drawn in white, 10 pixels high.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class ClientTextTooltip implements ClientTooltipComponent {
    private final Component text;

    public ClientTextTooltip(Component text) {
        this.text = text;
    }

    @Override
    public int m_142103_() {
        return 10;
    }

    @Override
    public int m_142069_(Font font) {
        return font.m_92852_(text);
    }

    @Override
    public void m_142440_(Font font, int x, int y, Matrix4f pose, MultiBufferSource.BufferSource bufferSource) {
        bufferSource.add(text.getString(), x, y, 0xFFFFFFFF, pose);
    }
}
