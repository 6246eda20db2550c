/*
 * Pins down WaveTextRegistry's lookup order. An item that implements IAnimatedTextItem answers for
 * its own name even when it returns null, while a null tooltip line from the item falls through to
 * a registered provider. SilentItem is the fixture for both cases, and null, ItemStack.f_41583_
 * and plain stacks must give null or false from every lookup.
 */
package com.valnorel.watelib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnorel.watelib.item.FeatureStickItem;
import com.valnorel.watelib.item.IAnimatedTextItem;
import com.valnorel.watelib.text.AnimatedText;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class WaveTextRegistryTest {
    /**
     * Overrides only createAnimatedName, returning null; the first assertion of the tooltip test
     * shows that its tooltip line is null too.
     */
    static final class SilentItem extends Item implements IAnimatedTextItem {
        SilentItem() {
            super(new Item.Properties());
        }

        @Override
        public AnimatedText createAnimatedName(ItemStack itemStack) {
            return null;
        }
    }

    @Test
    void anItemsOwnAnimatedNameBeatsARegisteredOneEvenWhenNull() {
        Item stick = new FeatureStickItem(new Item.Properties(), FeatureStickItem.Demo.DROP);
        Item silent = new SilentItem();
        WaveTextRegistry.registerItemName(stick, stack -> AnimatedText.of("Registered"));
        WaveTextRegistry.registerItemName(silent, stack -> AnimatedText.of("Registered"));
        // FeatureStickItem with DROP supplies Wave DROP itself, so the name registered as
        // Registered is never used.
        assertEquals("Wave DROP", WaveTextRegistry.getAnimatedName(new ItemStack(stick)).text());
        assertNull(WaveTextRegistry.getAnimatedName(new ItemStack(silent)));
        // hasAnimatedName is true for SilentItem although its name is null, so it reports that the
        // item has a source, not that the source gives text.
        assertTrue(WaveTextRegistry.hasAnimatedName(new ItemStack(silent)));
    }

    @Test
    void aNullTooltipLineFromTheItemFallsThroughToTheRegisteredProvider() {
        Item silent = new SilentItem();
        assertNull(WaveTextRegistry.getAnimatedTooltip(new ItemStack(silent), 1));
        WaveTextRegistry.registerItemTooltip(silent, (stack, line) -> AnimatedText.of("line " + line));
        // Line index 1 reaches the provider unchanged.
        assertEquals("line 1", WaveTextRegistry.getAnimatedTooltip(new ItemStack(silent), 1).text());
    }

    @Test
    void anEmptyStackOrAPlainItemHasNothing() {
        for (ItemStack stack : new ItemStack[] {null, ItemStack.f_41583_, new ItemStack(new Item(new Item.Properties()))}) {
            assertNull(WaveTextRegistry.getAnimatedName(stack));
            assertFalse(WaveTextRegistry.hasAnimatedName(stack));
            assertNull(WaveTextRegistry.getAnimatedTooltip(stack, 0));
        }
    }
}
