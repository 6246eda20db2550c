/*
 * Drives the whole mod through standin.Start, which loads it and offers tick, hover, holdItemName,
 * renderHand and containerForeground. Each of these returns the event it fired, and the tests read
 * back what that event's GuiGraphics recorded (texts and fills) or the top matrix of its
 * PoseStack. Tests that check animated colors or offsets first call tick(40), which the comments
 * count as 2 s. The registry test depends on STICKS matching the mod's registration order exactly,
 * and texts is shared with WaveTextClientEventsTest.
 */
package com.valnorel.watelib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnorel.watelib.client.WaveTooltipRenderer;
import com.valnorel.watelib.example.WaveTextExample;
import com.valnorel.watelib.text.AnimatedText;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import standin.Start;

/** Each job of the mod, through the mod as the stand-in game loads it. */
public class JobTest {
    /**
     * Order matters: the first test builds watelib:<name>_stick ids from this list and compares
     * them, in order, with the registry's keys.
     */
    static final List<String> STICKS = List.of("prototype", "shake", "wobble", "ripple", "outline", "sparkle",
            "drop", "rainbow", "circle", "scramble", "combo");
    /**
     * JUnit creates a new JobTest for each test method by default, so Start.load runs before every
     * test.
     */
    final Start start = Start.load();

    /**
     * Reduces the recorded draws to their strings in draw order; animated text shows up as one
     * entry per code point, while plain lines stay whole.
     */
    public static List<String> texts(GuiGraphics graphics) {
        return graphics.texts().stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void loadingRegistersTheSticksAndFillsTheTwoTabs() {
        List<String> ids = STICKS.stream().map(name -> "watelib:" + name + "_stick").toList();
        // Copied into an ArrayList so that List.equals compares both order and contents with ids.
        assertEquals(ids, new ArrayList<>(ForgeRegistries.ITEMS.getKeys()));
        List<List<String>> tabs = start.tabContents.values().stream()
                .map(items -> items.stream().map(ForgeRegistries.ITEMS::getKey).toList()).toList();
        // tabContents yields three tabs in its iteration order: the first two must list every
        // stick in registration order, and the third must be empty.
        assertEquals(List.of(ids, ids, List.of()), tabs);
    }

    @Test
    void hoveringAnAnimatedItemDrawsItsTitleAndLines() {
        // 40 ticks, which the comment below counts as 2 s, or 20 ticks per second.
        start.tick(40);
        RenderTooltipEvent.Pre event = start.hover(start.stack("watelib:prototype_stick"));
        // Cancellation marks that the mod handled the tooltip; the plain item below leaves the
        // event uncanceled.
        assertTrue(event.isCanceled());
        List<GuiGraphics.Text> drawn = event.getGraphics().texts();
        assertEquals(List.of("試", "作", "棒", "Red, black and blue flow through its name"), texts(event.getGraphics()));
        // At 2 s the moving red-black-blue gradient puts the first glyph just past black, and the
        // wave lifts it by sin(0.3) * 2.5.
        assertEquals(new GuiGraphics.Text("試", 4.0F, 88.0F + (float) Math.sin(0.3) * 2.5F, 0xFF000029), drawn.get(0));
        // The glyphs step by the Font's 6 pixels per code point: 4, 10, 16.
        assertEquals(List.of(10.0F, 16.0F), List.of(drawn.get(1).x(), drawn.get(2).x()));
        // The description line is drawn whole, 12 pixels below the title's unlifted 88, in opaque
        // white and with no wave offset.
        assertEquals(new GuiGraphics.Text("Red, black and blue flow through its name", 4.0F, 100.0F, 0xFFFFFFFF), drawn.get(3));

        RenderTooltipEvent.Pre plain = start.hover(new ItemStack(new Item(new Item.Properties())));
        assertFalse(plain.isCanceled());
        // Nothing at all is recorded for a plain item.
        assertEquals("  nothing drawn\n", plain.getGraphics().toString());
    }

    @Test
    void theHeldItemsAnimatedNameIsCenteredAboveTheHotbar() {
        start.tick(40);
        // With 30 the overlay draws; with 0, below, the mod leaves the event uncanceled and draws
        // nothing.
        RenderGuiOverlayEvent.Pre event = start.holdItemName(start.stack("watelib:prototype_stick"), 30);
        assertTrue(event.isCanceled());
        List<GuiGraphics.Text> drawn = event.getGuiGraphics().texts();
        assertEquals(List.of("試", "作", "棒"), texts(event.getGuiGraphics()));
        // Three 6-wide glyphs start at 151 and step by 6. WaveTextClientEventsTest's two-glyph
        // name starts at 154: it is 6 pixels narrower, and centering moves it 3 to the right.
        assertEquals(List.of(151.0F, 157.0F, 163.0F), drawn.stream().map(GuiGraphics.Text::x).toList());
        // This is the same tick as the tooltip test, so the same sin(0.3) × 2.5 lift is added to a
        // baseline of 181.
        assertEquals(181.0F + (float) Math.sin(0.3) * 2.5F, drawn.get(0).y());

        RenderGuiOverlayEvent.Pre faded = start.holdItemName(start.stack("watelib:prototype_stick"), 0);
        assertFalse(faded.isCanceled());
        assertTrue(faded.getGuiGraphics().texts().isEmpty());
    }

    @Test
    void aDemoStickMovesTheHandAndAPlainItemDoesNot() {
        start.tick(40);
        Matrix4f shaken = start.renderHand(start.stack("watelib:shake_stick")).getPoseStack().m_85850_().m_252922_();
        // The shake stick must move the top pose matrix away from identity by more than 1e-4 in at
        // least one entry.
        assertFalse(shaken.equals(new Matrix4f(), 1.0E-4F));
        Matrix4f plain = start.renderHand(new ItemStack(new Item(new Item.Properties()))).getPoseStack().m_85850_().m_252922_();
        // A plain item leaves the hand's pose exactly at identity.
        assertEquals(new Matrix4f(), plain);
    }

    @Test
    void anItemsVisualOutlinesItsSlot() {
        // The ring is four one-pixel cyan bars: top row 55, bottom row 70, left column 80 and
        // right column 95, each spanning the slot's 16 pixels.
        List<GuiGraphics.Fill> ring = start.containerForeground(start.stack("watelib:outline_stick")).getGuiGraphics().fills();
        // The first slot of the container whose corner is at 72,37 covers 80,55 to 96,71.
        assertEquals(List.of(new GuiGraphics.Fill(80, 55, 96, 56, 0xFF00FFFF), new GuiGraphics.Fill(80, 70, 96, 71, 0xFF00FFFF),
                new GuiGraphics.Fill(80, 55, 81, 71, 0xFF00FFFF), new GuiGraphics.Fill(95, 55, 96, 71, 0xFF00FFFF)), ring);
        // The shake stick has no outline, so no fill is recorded.
        assertTrue(start.containerForeground(start.stack("watelib:shake_stick")).getGuiGraphics().fills().isEmpty());
    }

    @Test
    void otherModsDrawAnimatedTextTooltipsAndRegisteredNames() {
        GuiGraphics hud = new GuiGraphics(Start.SCREEN_WIDTH, Start.SCREEN_HEIGHT);
        // Drawn at 10,20 at time 0.0; MYTHIC comes out as one entry per glyph.
        WaveTextExample.render(hud, 10, 20, 0.0F);
        assertEquals(List.of("M", "Y", "T", "H", "I", "C"), texts(hud));
        // At time 0 the moving cyan-magenta gradient stands halfway for the first glyph.
        assertEquals(0xFF8080FF, hud.texts().get(0).color());

        GuiGraphics screen = new GuiGraphics(Start.SCREEN_WIDTH, Start.SCREEN_HEIGHT);
        // Title Hi, one component line, mouse at 100,100, time 0.
        WaveTooltipRenderer.renderTooltip(screen, start.client.f_91062_, AnimatedText.of("Hi"),
                List.of(Component.m_237115_("item.watelib.drop_stick")), 100, 100, 0.0F);
        // A single background fill 66 wide: the 60 pixels of the ten-code-point Drop Stick plus 3
        // on each side, since the line starts at 112, 3 inside the left edge at 109.
        assertEquals(List.of(new GuiGraphics.Fill(109, 85, 175, 113, 0xF0100010)), screen.fills());
        assertEquals(List.of("H", "i", "Drop Stick"), texts(screen));
        // The component line keeps its own gray and is not animated.
        assertEquals(new GuiGraphics.Text("Drop Stick", 112, 99, 0xFFAAAAAA), screen.texts().get(2));

        Item plain = new Item(new Item.Properties());
        // A registration on a fresh Item reaches no stick, and by itself is enough for hover to
        // cancel the event and animate the name.
        WaveTextRegistry.registerItemName(plain, stack -> AnimatedText.of("Ok"));
        RenderTooltipEvent.Pre event = start.hover(new ItemStack(plain));
        assertTrue(event.isCanceled());
        assertEquals(List.of("O", "k"), texts(event.getGraphics()));
    }
}
