// Stand-in for Minecraft 1.20.1's client, not the game's code: the one client, whose fields the start sets.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;

    /** font */
    public final Font f_91062_ = new Font();
    /** gui */
    public final Gui f_91065_ = new Gui();
    /** level, null outside a world */
    @Nullable
    public ClientLevel f_91073_;
    /** player */
    @Nullable
    public LocalPlayer f_91074_;
    /** gameMode */
    @Nullable
    public MultiPlayerGameMode f_91072_;

    public Minecraft() {
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }
}
