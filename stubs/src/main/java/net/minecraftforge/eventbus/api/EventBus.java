// Stand-in for Forge 47's event bus, not Forge's code.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()),
                (Consumer<Event>) listener));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                method.setAccessible(true);
                listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, isClass ? null : target, event)));
            }
        }
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Listeners run in the order they were added and none runs after a cancel, while Forge
            // orders them by priority and still calls those marked to receive canceled events.
            if (!event.isCanceled() && listener.type().isInstance(event)) {
                listener.handler().accept(event);
            }
        }
        return event.isCanceled();
    }
}
