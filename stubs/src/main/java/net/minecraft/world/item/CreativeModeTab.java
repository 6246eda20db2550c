// Stand-in for Minecraft 1.20.1's CreativeModeTab, not the game's code: only named by its keys.
package net.minecraft.world.item;

public final class CreativeModeTab {
    private CreativeModeTab() {
    }
}
