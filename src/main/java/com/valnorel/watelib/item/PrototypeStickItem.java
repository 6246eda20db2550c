/*
 * A plain item with an animated name and one added tooltip line. The name waves and runs a
 * three-color gradient that scrolls.
 */
package com.valnorel.watelib.item;

import com.valnorel.watelib.text.AnimatedText;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class PrototypeStickItem extends Item implements IAnimatedTextItem {

    public PrototypeStickItem(Properties properties) {
        super(properties);
    }

    /**
     * Three colors give a MultiGradientEffect. gradientSpeed then swaps it for a
     * DynamicMultiGradientEffect with speed 0.08 and phase 0, and gradientPhase rewrites that
     * phase to 0.5.
     */
    @Override
    public AnimatedText createAnimatedName(ItemStack itemStack) {
        // 全体をうねらせつつ、赤→黒→青 のグラデーションを流す
        return AnimatedText.of("試作棒")
                .wave(2.5F, 0.15F, 0.5F)
                .gradient(0xFFFF0000, 0xFF000000, 0xFF0000FF)
                .gradientSpeed(0.08F)
                .gradientPhase(0.5F);
    }

    /**
     * The super call runs first, so any lines it adds come before the extra Component built from
     * the string.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        tooltipComponents.add(Component.m_237115_("item.watelib.prototype_stick.tooltip"));
    }
}
