// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    public <T> void addListener(Consumer<T> listener) { listen(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), listener); }

    @SuppressWarnings("unchecked")
    public void listen(Class<?> type, Consumer<?> listener) { listeners.add(Map.entry(type, (Consumer<Object>) listener)); }

    /**
     * Returns nothing here; Forge's post reports whether a cancelable event was cancelled.
     */
    public void post(Object event) {
        for (Map.Entry<Class<?>, Consumer<Object>> listener : List.copyOf(listeners)) if (listener.getKey().isInstance(event)) listener.getValue().accept(event);
    }
}
