/*
 * Mod entry point: on construction it takes the mod event bus from the loading context, registers
 * the item registry on it and adds the creative-tab hook, while the no-argument constructor uses
 * the current context.
 */
package com.valnorel.watelib;

import com.valnorel.watelib.item.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(WaveTextLib.MOD_ID)
public final class WaveTextLib {
    public static final String MOD_ID = "watelib";

    public WaveTextLib() {
        this(FMLJavaModLoadingContext.get());
    }

    public WaveTextLib(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModItems.register(modEventBus);
        modEventBus.addListener(ModItems::addCreativeTabContents);
    }
}
