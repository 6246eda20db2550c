// Stand-in for Forge 47's IEventBus, not Forge's code.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds a listener for the event type that the listener takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Registers the static @SubscribeEvent methods of a class, or the instance ones of an object. */
    void register(Object target);

    /** Hands the event to each listener of its type until one cancels it; true when canceled. */
    boolean post(Event event);
}
