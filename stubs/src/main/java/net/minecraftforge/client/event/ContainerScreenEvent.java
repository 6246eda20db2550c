// Stand-in for Forge 47's ContainerScreenEvent, not Forge's code: posted while a container screen draws.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ContainerScreenEvent extends Event {
    private final AbstractContainerScreen<?> containerScreen;

    protected ContainerScreenEvent(AbstractContainerScreen<?> containerScreen) {
        this.containerScreen = containerScreen;
    }

    public AbstractContainerScreen<?> getContainerScreen() {
        return containerScreen;
    }

    public abstract static class Render extends ContainerScreenEvent {
        private final GuiGraphics guiGraphics;

        protected Render(AbstractContainerScreen<?> containerScreen, GuiGraphics guiGraphics) {
            super(containerScreen);
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        /** Posted after the slots are drawn, with the pose moved to the container's corner. */
        public static class Foreground extends Render {
            public Foreground(AbstractContainerScreen<?> containerScreen, GuiGraphics guiGraphics) {
                super(containerScreen, guiGraphics);
            }
        }
    }
}
