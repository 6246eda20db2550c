/*
 * Replaces vanilla rendering of item tooltips and of the held-item name popup with AnimatedText
 * whenever WaveTextRegistry supplies one, cancelling the vanilla event and drawing background,
 * title and lines itself. A shared clock in seconds drives the animation, while a weak per-stack
 * map records when each text first appeared so reveal effects start from zero. The popup's fade
 * timer is read from Gui by reflection.
 */
package com.valnorel.watelib.client;

import com.valnorel.watelib.WaveTextLib;
import com.valnorel.watelib.WaveTextRegistry;
import com.valnorel.watelib.text.AnimatedText;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector2ic;

@Mod.EventBusSubscriber(modid = WaveTextLib.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WaveTextClientEvents {
    /**
     * Null when neither field name resolves; getToolHighlightTimer then falls back to a fixed
     * value.
     */
    private static final Field TOOL_HIGHLIGHT_TIMER_FIELD;

    static {
        Field f = null;
        try {
            // The readable name is tried first and the other name second; any failure on the
            // second leaves the field null rather than failing class loading.
            f = Gui.class.getDeclaredField("toolHighlightTimer");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // Fallback for obfuscated environments where mapping didn't pick it up yet
            try {
                f = Gui.class.getDeclaredField("f_92993_");
                f.setAccessible(true);
            } catch (Throwable t) {
                // Ignore
            }
        }
        TOOL_HIGHLIGHT_TIMER_FIELD = f;
    }

    private WaveTextClientEvents() {}

    /**
     * Returns 40 when the field is missing or unreadable, which keeps the popup drawing instead of
     * hiding it.
     */
    private static int getToolHighlightTimer(Gui gui) {
        if (TOOL_HIGHLIGHT_TIMER_FIELD != null) {
            try {
                return TOOL_HIGHLIGHT_TIMER_FIELD.getInt(gui);
            } catch (Throwable ignored) {
                return 40;
            }
        }
        return 40;
    }

    private static float getAnimationTime() {
        Minecraft mc = Minecraft.m_91087_();
        return (mc.f_91073_ == null ? mc.f_91065_.m_93079_() : mc.f_91073_.m_46467_()) / 20.0F;
    }

    /** 按 (物品, 槽位键) 记录动画起始时刻，使动画从首次出现的那一刻开始推进。 */
    private static final Map<ItemStack, Map<String, Float>> ANIMATION_STARTS = new WeakHashMap<>();

    /**
     * The key joins slot and text with a NUL, so new text in the same slot starts over. If the
     * clock moved backwards, say start 50.0 and now 10.0, the start resets to 10.0 and the result
     * is 0. Access is synchronized because WeakHashMap is not thread-safe, and entries go once the
     * stack is no longer reachable.
     */
    private static float elapsedSinceFirstRender(ItemStack stack, String slot, AnimatedText text, float now) {
        String key = slot + "\0" + text.text();
        synchronized (ANIMATION_STARTS) {
            Map<String, Float> starts = ANIMATION_STARTS.computeIfAbsent(stack, ignored -> new HashMap<>());
            float start = starts.computeIfAbsent(key, ignored -> now);
            if (now < start) {
                starts.put(key, now);
                start = now;
            }
            return Math.max(0.0F, now - start);
        }
    }

    @SubscribeEvent
    public static void onRenderTooltipPre(RenderTooltipEvent.Pre event) {
        ItemStack stack = event.getItemStack();
        if (stack == null || stack.m_41619_()) {
            return;
        }
        
        AnimatedText animatedTitle = WaveTextRegistry.getAnimatedTooltip(stack, 0);
        if (animatedTitle == null) {
            animatedTitle = WaveTextRegistry.getAnimatedName(stack);
        }
        if (animatedTitle == null) {
            return;
        }

        // Cancelling stops the vanilla tooltip, so everything below must draw it in full.
        event.setCanceled(true);

        GuiGraphics graphics = event.getGraphics();
        Font font = event.getFont();
        List<ClientTooltipComponent> components = event.getComponents();
        float time = getAnimationTime();

        int maxWidth = animatedTitle.getWidth(font);

        // Title height is handled manually
        int totalHeight = components.isEmpty() ? 9 : (components.size() == 1 ? -2 : 0);

        for (int i = 0; i < components.size(); i++) {
            ClientTooltipComponent comp = components.get(i);
            if (i > 0) {
                int w = comp.m_142069_(font);
                AnimatedText animatedLine = WaveTextRegistry.getAnimatedTooltip(stack, i);
                if (animatedLine != null) {
                    w = animatedLine.getWidth(font);
                }
                if (w > maxWidth) maxWidth = w;
            }
            totalHeight += comp.m_142103_();
        }

        if (components.isEmpty()) totalHeight = 9;

        ClientTooltipPositioner positioner = event.getTooltipPositioner();
        if (positioner == null) {
            positioner = DefaultTooltipPositioner.f_262752_;
        }
        Vector2ic pos = positioner.m_262814_(event.getScreenWidth(), event.getScreenHeight(), event.getX(), event.getY(), maxWidth, totalHeight);

        int fx = pos.x();
        int fy = Math.max(4, pos.y());

        TooltipRenderUtil.m_280205_(graphics, fx, fy, maxWidth, totalHeight, 400);

        graphics.m_280168_().m_85836_();
        // Moves text to the same depth as the background drawn at 400, so it is not hidden behind
        // it.
        graphics.m_280168_().m_252880_(0F, 0F, 400F);

        // Render title manually
        float titleElapsed = elapsedSinceFirstRender(stack, "tooltip-title", animatedTitle, time);
        animatedTitle.render(graphics, fx, fy, time, titleElapsed);

        // The next row starts under component 0's height plus a 2-pixel gap when more lines
        // follow; fy 20 with a 10-high first line and three components gives 32.
        int currentY = fy + (components.isEmpty() ? 9 : components.get(0).m_142103_()) + (components.size() > 1 ? 2 : 0);

        // Render other components, checking for animated overrides
        for (int i = 1; i < components.size(); i++) {
            ClientTooltipComponent comp = components.get(i);
            AnimatedText animatedLine = WaveTextRegistry.getAnimatedTooltip(stack, i);
            if (animatedLine != null) {
                float lineElapsed = elapsedSinceFirstRender(stack, "tooltip-line-" + i, animatedLine, time);
                animatedLine.render(graphics, fx, currentY, time, lineElapsed);
            } else {
                // Plain lines draw through the component's own text pass, with the current pose
                // matrix and buffer source, then its image pass.
                comp.m_142440_(font, fx, currentY, graphics.m_280168_().m_85850_().m_252922_(), graphics.m_280091_());
                graphics.m_280262_();
                comp.m_183452_(font, fx, currentY, graphics);
            }
            currentY += comp.m_142103_();
        }

        graphics.m_280168_().m_85849_();
    }

    @SubscribeEvent
    public static void onRenderGuiOverlayPre(RenderGuiOverlayEvent.Pre event) {
        if (event.getOverlay() != VanillaGuiOverlay.ITEM_NAME.type()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        ItemStack mainHand = mc.f_91074_.m_21205_();
        if (!WaveTextRegistry.hasAnimatedName(mainHand)) {
            return;
        }
        AnimatedText animatedName = WaveTextRegistry.getAnimatedName(mainHand);
        // A provider may still return null after hasAnimatedName, and vanilla then draws the name.
        if (animatedName == null) return;
        int timer = getToolHighlightTimer(mc.f_91065_);
        // A zero timer means the popup has expired; returning before cancelling leaves vanilla's
        // own handling in place.
        if (timer <= 0) return;

        event.setCanceled(true);

        GuiGraphics graphics = event.getGuiGraphics();
        Font font = mc.f_91062_;
        float time = getAnimationTime();
        
        // Centering
        int x = (graphics.m_280182_() - animatedName.getWidth(font)) / 2;
        // Centered horizontally and placed 59 pixels above the bottom, 14 pixels lower when the
        // controller check returns false.
        int y = graphics.m_280206_() - 59;
        if (mc.f_91072_ != null && !mc.f_91072_.m_105205_()) {
            y += 14;
        }

        graphics.m_280168_().m_85836_();
        float nameElapsed = elapsedSinceFirstRender(mainHand, "item-name", animatedName, time);
        animatedName.render(graphics, x, y, time, nameElapsed);
        graphics.m_280168_().m_85849_();
    }
}
