// Stand-in for Minecraft 1.20.1's Level, not the game's code: its game time.
package net.minecraft.world.level;

public abstract class Level {
    private final long gameTime;

    protected Level(long gameTime) {
        this.gameTime = gameTime;
    }

    /** getGameTime, in ticks */
    public long m_46467_() {
        return gameTime;
    }
}
