// Stand-in for Minecraft 1.20.1's Gui, not the game's code: its tick count and tool highlight timer.
package net.minecraft.client.gui;

public class Gui {
    /** toolHighlightTimer, counting down while the held item's name shows */
    public int f_92993_;
    public int tickCount;

    /** getGuiTicks */
    public int m_93079_() {
        return tickCount;
    }
}
