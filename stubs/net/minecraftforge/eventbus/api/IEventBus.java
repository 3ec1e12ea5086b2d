// Stand-in of Forge: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds the class's static @SubscribeEvent methods, each for the event type it takes. */
    void register(Class<?> type);

    /** Returns whether the event was cancelled. */
    boolean post(Event event);
}
