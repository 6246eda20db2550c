/*
 * Client event hooks that, for held and slotted items implementing IAnimatedItemVisual, ask the
 * item for a Visual and pass it to AnimatedItemRenderer: a pose transform before the hand is
 * drawn, and outlines over container slots.
 */
package com.valnorel.watelib.client;

import com.valnorel.watelib.WaveTextLib;
import com.valnorel.watelib.item.IAnimatedItemVisual;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = WaveTextLib.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WaveItemClientEvents {
    private WaveItemClientEvents() {}

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        if (!(event.getItemStack().m_41720_() instanceof IAnimatedItemVisual item)) {
            return;
        }
        // Seconds from the world's game time at 20 ticks per second, or from the GUI tick counter
        // when no level is loaded; tick 100 gives 5.0.
        float time = (Minecraft.m_91087_().f_91073_ == null ? Minecraft.m_91087_().f_91065_.m_93079_() : Minecraft.m_91087_().f_91073_.m_46467_()) / 20.0F;
        AnimatedItemRenderer.applyHandTransform(event.getPoseStack(), item.createVisual(event.getItemStack()), time);
    }

    @SubscribeEvent
    public static void onRenderContainerForeground(ContainerScreenEvent.Render.Foreground event) {
        // Slot positions are relative to the container's corner, where the pose already stands.
        for (Slot slot : event.getContainerScreen().m_6262_().f_38839_) {
            // Empty slots are skipped because their item does not implement the interface.
            if (slot.m_7993_().m_41720_() instanceof IAnimatedItemVisual item) {
                AnimatedItemRenderer.renderSlotOutline(event.getGuiGraphics(), item.createVisual(slot.m_7993_()), slot.f_40220_, slot.f_40221_);
            }
        }
    }
}
