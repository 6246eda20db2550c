/*
 * Gives each stick its own animated name and looped item visual, both chosen by the Demo value
 * fixed at construction. ModItems builds one instance per Demo value. The name comes from the
 * AnimatedText chain and the visual from an AnimatedItemRenderer.Visual.
 */
package com.valnorel.watelib.item;

import com.valnorel.watelib.client.AnimatedItemRenderer;
import com.valnorel.watelib.effect.Waveform;
import com.valnorel.watelib.text.AnimatedText;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Multi-effect demo: one stick per effect (animated name + item visual). Mix effects
 * yourself on any item via the {@link com.valnorel.watelib.text.AnimatedText} chain.
 */
public final class FeatureStickItem extends Item implements IAnimatedTextItem, IAnimatedItemVisual {

    /**
     * Each constant selects one name effect chain in createAnimatedName and, for some of them, a
     * visual in createVisual.
     */
    public enum Demo {
        SHAKE, WOBBLE, RIPPLE, OUTLINE, SPARKLE, DROP, RAINBOW, CIRCLE, SCRAMBLE, COMBO
    }

    /**
     * Fixed per instance, so every stack of this item shares the same demo.
     */
    private final Demo demo;

    public FeatureStickItem(Properties properties, Demo demo) {
        super(properties);
        this.demo = demo;
    }

    /**
     * Builds a new AnimatedText on every call, so no animation state such as the implicit start
     * time carries over between calls.
     */
    @Override
    public AnimatedText createAnimatedName(ItemStack itemStack) {
        // The label is "Wave " plus the constant name, e.g. "Wave SHAKE".
        var text = AnimatedText.of("Wave " + demo.name());
        return switch (demo) {
            case SHAKE -> text.wave(Waveform.SQUARE, 1.5F, 3.0F, 1.2F);
            case WOBBLE -> text.waveXY(1.5F, 2.0F, 0.8F, 0.5F);
            case RIPPLE -> text.wave(Waveform.SAW, 2.0F, 1.3F, 0.6F);
            // Outline and glow overwrite single fields rather than adding effects. The glow color
            // 0x8000FFFF keeps its 0x80 alpha because only a zero alpha byte gets forced opaque.
            case OUTLINE -> text.outline(0xFF00FFFF, 1).glow(0x8000FFFF, 2);
            case SPARKLE -> text.withColor(0xFF88AAFF).sparkle(0xFFFFFFFF, 4.0F, 0.8F);
            case DROP -> text.dropIn(12.0F, 8.0F, 2.0F);
            case RAINBOW -> text.rainbowCycle(2.2F, 0.35F);
            case CIRCLE -> text.circle(12.0F, -1.57F).rainbowCycle(1.4F, 0.25F);
            case SCRAMBLE -> text.scrambleResolve(28).colorNoise(18.0F, 2.0F, 0.7F);
            // Position and color effects go to separate lists, so the wave and the two color
            // effects stack, while outline sets fields.
            case COMBO -> text.wave(Waveform.SMOOTHSTEP, 2.0F, 0.8F, 0.5F)
                    .rainbowCycle(1.3F, 0.3F)
                    .outline(0xFFFFAA00, 1)
                    .sparkle(0xFFFFFFFF, 3.0F, 0.5F);
        };
    }

    /**
     * Only SHAKE, WOBBLE, RIPPLE, OUTLINE and COMBO get a visual. All other demos fall through to
     * Visual.NONE, the same as the interface default.
     */
    @Override
    public AnimatedItemRenderer.Visual createVisual(ItemStack itemStack) {
        return switch (demo) {
            case SHAKE -> new AnimatedItemRenderer.Visual(0.0F, 0.012F, 0.0F, 0, 0, 15.0F);
            case WOBBLE -> new AnimatedItemRenderer.Visual(8.0F, 0.0F, 0.0F, 0, 0, 2.0F);
            case RIPPLE -> new AnimatedItemRenderer.Visual(0.0F, 0.0F, 0.012F, 0, 0, 4.0F);
            case OUTLINE -> new AnimatedItemRenderer.Visual(0.0F, 0.0F, 0.0F, 0xFF00FFFF, 1, 1.0F);
            case COMBO -> new AnimatedItemRenderer.Visual(5.0F, 0.006F, 0.008F, 0xFFFFAA00, 1, 3.0F);
            default -> AnimatedItemRenderer.Visual.NONE;
        };
    }
}
