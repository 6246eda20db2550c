package com.valnorel.watelib.item;

import com.valnorel.watelib.client.AnimatedItemRenderer;

import net.minecraft.world.item.ItemStack;

/**
 * Optional hook for items that want a continuous looped visual.
 *
 * <p>Return {@link AnimatedItemRenderer.Visual#NONE} (the default) to disable it.
 */
public interface IAnimatedItemVisual {

    /**
     * Items that don't override this get NONE, so implementing the interface alone adds no visual.
     */
    default AnimatedItemRenderer.Visual createVisual(ItemStack itemStack) {
        return AnimatedItemRenderer.Visual.NONE;
    }
}
