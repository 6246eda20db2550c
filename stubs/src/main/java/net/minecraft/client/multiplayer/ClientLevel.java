// Stand-in for Minecraft 1.20.1's ClientLevel, not the game's code: a world at one game tick.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(long gameTime) {
        super(gameTime);
    }
}
