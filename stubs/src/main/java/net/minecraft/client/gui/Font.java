// Stand-in for Minecraft 1.20.1's Font, not the game's code: every code point is WIDTH wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public static final int WIDTH = 6;

    /** lineHeight */
    public final int f_92710_ = 9;

    /** width */
    public int m_92895_(String text) {
        return text.codePointCount(0, text.length()) * WIDTH;
    }

    /** width */
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }
}
