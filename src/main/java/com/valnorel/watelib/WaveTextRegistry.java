/*
 * Central lookup for animated item names and tooltip lines. Items implementing IAnimatedTextItem
 * answer for themselves, and other items can be given provider functions keyed by Item, held in
 * concurrent maps. Null or empty stacks yield null or false before any lookup.
 */
package com.valnorel.watelib;

import com.valnorel.watelib.item.IAnimatedTextItem;
import com.valnorel.watelib.text.AnimatedText;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class WaveTextRegistry {
    private static final Map<Item, Function<ItemStack, AnimatedText>> ITEM_NAME_PROVIDERS = new ConcurrentHashMap<>();
    private static final Map<Item, BiFunction<ItemStack, Integer, AnimatedText>> ITEM_TOOLTIP_PROVIDERS = new ConcurrentHashMap<>();

    private WaveTextRegistry() {}

    /**
     * Registering the same item again replaces its provider, since put overwrites the earlier
     * entry.
     */
    public static void registerItemName(Item item, Function<ItemStack, AnimatedText> provider) {
        ITEM_NAME_PROVIDERS.put(item, provider);
    }

    public static AnimatedText getAnimatedName(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return null;
        }
        // The item's own interface method wins over a registered provider for names, even when it
        // returns null.
        if (stack.m_41720_() instanceof IAnimatedTextItem animatedItem) {
            return animatedItem.createAnimatedName(stack);
        }
        Function<ItemStack, AnimatedText> provider = ITEM_NAME_PROVIDERS.get(stack.m_41720_());
        return provider == null ? null : provider.apply(stack);
    }

    public static boolean hasAnimatedName(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return false;
        }
        if (stack.m_41720_() instanceof IAnimatedTextItem) {
            return true;
        }
        return ITEM_NAME_PROVIDERS.containsKey(stack.m_41720_());
    }

    public static void registerItemTooltip(Item item, BiFunction<ItemStack, Integer, AnimatedText> provider) {
        ITEM_TOOLTIP_PROVIDERS.put(item, provider);
    }

    public static AnimatedText getAnimatedTooltip(ItemStack stack, int lineIndex) {
        if (stack == null || stack.m_41619_()) {
            return null;
        }
        // For tooltips the interface result is used only when non-null; a null falls through to
        // the registered provider, so the two can cover different lines of one item.
        if (stack.m_41720_() instanceof IAnimatedTextItem animatedItem) {
            AnimatedText result = animatedItem.createAnimatedTooltip(stack, lineIndex);
            if (result != null) {
                return result;
            }
        }
        BiFunction<ItemStack, Integer, AnimatedText> provider = ITEM_TOOLTIP_PROVIDERS.get(stack.m_41720_());
        return provider == null ? null : provider.apply(stack, lineIndex);
    }
}
