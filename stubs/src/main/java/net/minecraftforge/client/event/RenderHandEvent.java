// Stand-in for Forge 47's RenderHandEvent, not Forge's code: posted before the held item is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
    private final ItemStack itemStack;
    private final PoseStack poseStack;

    public RenderHandEvent(ItemStack itemStack, PoseStack poseStack) {
        this.itemStack = itemStack;
        this.poseStack = poseStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }
}
