// Stand-in for Minecraft 1.20.1's ItemStack, not the game's code: one item; empty without one.
package net.minecraft.world.item;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null;
    }

    /** getItem */
    public Item m_41720_() {
        return item;
    }
}
