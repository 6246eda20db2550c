// Stand-in for Minecraft 1.20.1's AbstractContainerMenu, not the game's code: its slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
}
