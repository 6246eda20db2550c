// Stand-in for Forge 47's RenderTooltipEvent, not Forge's code: posted before an item's tooltip is drawn.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final GuiGraphics graphics;
    /**
     * The position is final here, while Forge's Pre lets a listener move the tooltip with setX and
     * setY.
     */
    private final int x;
    private final int y;
    private final Font font;
    private final List<ClientTooltipComponent> components;

    protected RenderTooltipEvent(ItemStack itemStack, GuiGraphics graphics, int x, int y, Font font,
                                 List<ClientTooltipComponent> components) {
        this.itemStack = itemStack;
        this.graphics = graphics;
        this.x = x;
        this.y = y;
        this.font = font;
        this.components = components;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public GuiGraphics getGraphics() {
        return graphics;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Font getFont() {
        return font;
    }

    public List<ClientTooltipComponent> getComponents() {
        return components;
    }

    public static class Pre extends RenderTooltipEvent {
        private final int screenWidth;
        private final int screenHeight;
        private final ClientTooltipPositioner positioner;

        public Pre(ItemStack itemStack, GuiGraphics graphics, int x, int y, int screenWidth, int screenHeight,
                   Font font, List<ClientTooltipComponent> components, ClientTooltipPositioner positioner) {
            super(itemStack, graphics, x, y, font, components);
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            this.positioner = positioner;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public ClientTooltipPositioner getTooltipPositioner() {
            return positioner;
        }
    }
}
