// Stand-in for Forge 47's RegisterEvent, not Forge's code: posted on the mod bus for each registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ForgeRegistry<?> getForgeRegistry() {
        return registry;
    }
}
