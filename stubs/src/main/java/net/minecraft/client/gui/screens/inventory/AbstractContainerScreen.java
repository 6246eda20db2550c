// Stand-in for Minecraft 1.20.1's AbstractContainerScreen, not the game's code: the screen of a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    private final T menu;

    protected AbstractContainerScreen(T menu) {
        this.menu = menu;
    }

    /** getMenu */
    public T m_6262_() {
        return menu;
    }
}
