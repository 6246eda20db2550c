// Stand-in for Minecraft 1.20.1's CreativeModeTabs, not the game's code: the keys the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    /** TOOLS_AND_UTILITIES */
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.create("minecraft:tools_and_utilities");
    /** INGREDIENTS */
    public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.create("minecraft:ingredients");

    private CreativeModeTabs() {
    }
}
