/*
 * Covers details of the client event handlers through standin.Start: where the held name sits
 * under another game mode, a registered tooltip line replacing an item's own line, and when each
 * animation's count starts. Registrations use fresh items so they reach no other test's items.
 */
package com.valnorel.watelib.client;

import static com.valnorel.watelib.JobTest.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valnorel.watelib.WaveTextRegistry;
import com.valnorel.watelib.item.PrototypeStickItem;
import com.valnorel.watelib.text.AnimatedText;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Start;

class WaveTextClientEventsTest {
    final Start start = Start.load();

    @Test
    void inCreativeTheHeldNameSitsFourteenPixelsLower() {
        Item plain = new Item(new Item.Properties());
        WaveTextRegistry.registerItemName(plain, stack -> AnimatedText.of("Hi"));
        // Swapped in before drawing and restored in finally, so a failed assertion cannot leave
        // this game mode set for later code.
        start.client.f_91072_ = new MultiPlayerGameMode(false);
        try {
            GuiGraphics.Text first = start.holdItemName(new ItemStack(plain), 40).getGuiGraphics().texts().get(0);
            // The two 6-wide glyphs start at 154, 3 right of JobTest's three-glyph 151, and y 195
            // is 14 below its 181. Hi has no wave, so no lift is added.
            assertEquals(new GuiGraphics.Text("H", 154, 195, 0xFFFFFFFF), first);
        } finally {
            start.client.f_91072_ = new MultiPlayerGameMode(true);
        }
    }

    @Test
    void aRegisteredTooltipLineIsAnimatedInPlaceOfItsComponent() {
        Item stick = new PrototypeStickItem(new Item.Properties());
        WaveTextRegistry.registerItemTooltip(stick, (stack, line) -> line == 1 ? AnimatedText.of("Line") : null);
        GuiGraphics graphics = start.hover(new ItemStack(stick)).getGraphics();
        assertEquals(List.of("試", "作", "棒", "L", "i", "n", "e"), texts(graphics));
        // The animated line takes row 100, where JobTest found the item's own line.
        assertEquals(100.0F, graphics.texts().get(3).y());
    }

    @Test
    void eachAnimationRunsFromItsStacksFirstDraw() {
        Item typer = new Item(new Item.Properties());
        // Four code points, with one more revealed every 4 ticks from the first draw.
        WaveTextRegistry.registerItemName(typer, stack -> AnimatedText.of("abcd").typewriter(4));
        ItemStack stack = new ItemStack(typer);
        start.tick(80);
        assertEquals(1, start.hover(stack).getGraphics().texts().size());
        start.tick(90);
        // 10 ticks after the first draw: 10 / 4 rounds down to 2, and adding the first code point
        // gives 3.
        assertEquals(3, start.hover(stack).getGraphics().texts().size());
        // A new stack starts its own count at 1. So does the same stack in the held-name overlay,
        // which does not reuse the tooltip's start.
        assertEquals(1, start.hover(new ItemStack(typer)).getGraphics().texts().size());
        assertEquals(1, start.holdItemName(stack, 40).getGuiGraphics().texts().size());
        // A clock that runs back restarts the animation.
        start.tick(50);
        assertEquals(1, start.hover(stack).getGraphics().texts().size());
    }
}
