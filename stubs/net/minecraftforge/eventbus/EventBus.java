// Stand-in of Forge: an event bus handing each event to the listeners of its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
    }

    @Override
    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Unlike Forge, this ignores priority and still calls later listeners once an event is
            // canceled; Forge skips them unless they ask for canceled events.
            if (listener.type().isInstance(event)) listener.handler().accept(event);
        }
        return event.isCanceled();
    }
}
