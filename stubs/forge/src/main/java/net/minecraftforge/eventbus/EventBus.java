// Stand-in for Forge (no registry serves it): only what part 002 and its host call.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    /** A class listens with its static @SubscribeEvent methods, an object with its instance ones. */
    public void register(Object listener) {
        listeners.add(listener);
    }

    /** Calls each @SubscribeEvent method whose parameter takes the event. */
    public void post(Object event) throws ReflectiveOperationException {
        for (Object listener : listeners) {
            boolean isClass = listener instanceof Class<?>;
            for (Method method : (isClass ? (Class<?>) listener : listener.getClass()).getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    method.invoke(isClass ? null : listener, event);
                }
            }
        }
    }
}
