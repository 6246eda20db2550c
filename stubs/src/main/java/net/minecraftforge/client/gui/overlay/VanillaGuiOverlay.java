// Stand-in for Forge 47's VanillaGuiOverlay, not Forge's code: the overlay the mod replaces.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    ITEM_NAME("minecraft:item_name");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) {
        this.type = new NamedGuiOverlay(id);
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
