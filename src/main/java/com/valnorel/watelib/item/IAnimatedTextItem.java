package com.valnorel.watelib.item;

import com.valnorel.watelib.text.AnimatedText;

import net.minecraft.world.item.ItemStack;

/**
 * Optional hook for animating item display names.
 */
public interface IAnimatedTextItem {

    AnimatedText createAnimatedName(ItemStack itemStack);

    /**
     * Optional per-tooltip-line animated text. Return null for normal rendering.
     */
    default AnimatedText createAnimatedTooltip(ItemStack itemStack, int lineIndex) {
        // Returns null for every line by default, so only overriding items animate tooltip lines.
        return null;
    }
}
