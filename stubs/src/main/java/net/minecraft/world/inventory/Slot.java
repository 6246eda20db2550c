// Stand-in for Minecraft 1.20.1's Slot, not the game's code: a stack at a position on its screen.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private final ItemStack stack;
    /** x */
    public final int f_40220_;
    /** y */
    public final int f_40221_;

    public Slot(ItemStack stack, int x, int y) {
        this.stack = stack;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return stack;
    }
}
