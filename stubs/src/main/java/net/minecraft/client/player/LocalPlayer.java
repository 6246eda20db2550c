// Stand-in for Minecraft 1.20.1's LocalPlayer, not the game's code: what it holds.
package net.minecraft.client.player;

import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    public ItemStack mainHandItem = ItemStack.f_41583_;

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return mainHandItem;
    }
}
