// Stand-in for Minecraft 1.20.1's MultiPlayerGameMode, not the game's code.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    private final boolean survival;

    public MultiPlayerGameMode(boolean survival) {
        this.survival = survival;
    }

    /** canHurtPlayer, false in creative */
    public boolean m_105205_() {
        return survival;
    }
}
