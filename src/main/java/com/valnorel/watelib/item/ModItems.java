/*
 * Declares the mod's items in a DeferredRegister: one prototype stick and one FeatureStickItem for
 * each of the ten Demo constants. register must be given an event bus for the entries to be
 * created. The item constructors live in suppliers, so no item is built while this class loads.
 * addCreativeTabContents adds the same eleven entries to either of two creative tabs.
 */
package com.valnorel.watelib.item;

import com.valnorel.watelib.WaveTextLib;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    // One stick per effect mode.
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, WaveTextLib.MOD_ID);

    /**
     * The supplier runs later, when the registry requests it, so the item exists only after
     * registration has fired.
     */
    public static final RegistryObject<Item> PROTOTYPE_STICK = ITEMS.register("prototype_stick",
            () -> new PrototypeStickItem(new Item.Properties()));

    /**
     * Each demo stick differs only by its registry name and its Demo constant; the helper captures
     * both for the supplier.
     */
    public static final RegistryObject<Item> SHAKE_STICK = demo("shake_stick", FeatureStickItem.Demo.SHAKE);
    public static final RegistryObject<Item> WOBBLE_STICK = demo("wobble_stick", FeatureStickItem.Demo.WOBBLE);
    public static final RegistryObject<Item> RIPPLE_STICK = demo("ripple_stick", FeatureStickItem.Demo.RIPPLE);
    public static final RegistryObject<Item> OUTLINE_STICK = demo("outline_stick", FeatureStickItem.Demo.OUTLINE); // cyan outline + glow
    public static final RegistryObject<Item> SPARKLE_STICK = demo("sparkle_stick", FeatureStickItem.Demo.SPARKLE);
    public static final RegistryObject<Item> DROP_STICK = demo("drop_stick", FeatureStickItem.Demo.DROP);    // characters drop in staggered
    public static final RegistryObject<Item> RAINBOW_STICK = demo("rainbow_stick", FeatureStickItem.Demo.RAINBOW);
    public static final RegistryObject<Item> CIRCLE_STICK = demo("circle_stick", FeatureStickItem.Demo.CIRCLE);  // text follows a circle
    public static final RegistryObject<Item> SCRAMBLE_STICK = demo("scramble_stick", FeatureStickItem.Demo.SCRAMBLE);
    public static final RegistryObject<Item> COMBO_STICK = demo("combo_stick", FeatureStickItem.Demo.COMBO);

    /**
     * Registers a supplier that builds a FeatureStickItem with default properties for the given
     * demo. Calling it twice with the same name would try to register a duplicate id.
     */
    private static RegistryObject<Item> demo(String name, FeatureStickItem.Demo demo) {
        return ITEMS.register(name, () -> new FeatureStickItem(new Item.Properties(), demo));
    }

    private ModItems() {
    }

    /**
     * Attaches the DeferredRegister to the bus; without this call none of the RegistryObjects
     * above ever resolves.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * Runs once for each tab being built. The same items are accepted, in field order, when the
     * tab key equals either of the two CreativeModeTabs constants; every other tab is left
     * unchanged.
     */
    public static void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_ || event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(PROTOTYPE_STICK);
            event.accept(SHAKE_STICK);
            event.accept(WOBBLE_STICK);
            event.accept(RIPPLE_STICK);
            event.accept(OUTLINE_STICK);
            event.accept(SPARKLE_STICK);
            event.accept(DROP_STICK);
            event.accept(RAINBOW_STICK);
            event.accept(CIRCLE_STICK);
            event.accept(SCRAMBLE_STICK);
            event.accept(COMBO_STICK);
        }
    }
}
