// Stand-in for Forge 47's ForgeRegistries, not Forge's code.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

    private ForgeRegistries() {
    }
}
