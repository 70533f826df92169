// Stand-in for Fabric API (no registry serves it): only what part 001 and its host call.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** The host calls each listener when the event happens. */
    public List<T> listeners() {
        return listeners;
    }
}
