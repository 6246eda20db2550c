// Stand-in for Forge 47's NamedGuiOverlay, not Forge's code.
package net.minecraftforge.client.gui.overlay;

public record NamedGuiOverlay(String id) {
}
