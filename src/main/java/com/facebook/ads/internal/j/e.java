/*
 * Keeps subscribers in lists keyed by the event class each one names, and delivers an event only
 * to the list for its exact runtime class, so subscribers of a superclass receive nothing. A
 * subscriber added twice gets each event twice, and each b() call removes one occurrence and
 * ignores subscribers it does not know.
 */
package com.facebook.ads.internal.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: a(E) delivers an event to the subscribers of its class, in the order they were added.
 */
public class e<F extends f, E extends d> {
    private final Map<Class<?>, List<F>> subscribers = new HashMap<>();

    @SafeVarargs
    public final void a(F... fs) {
        for (F subscriber : fs) {
            List<F> list = subscribers.get(subscriber.a());
            if (list == null) {
                list = new ArrayList<>();
                subscribers.put(subscriber.a(), list);
            }
            list.add(subscriber);
        }
    }

    @SafeVarargs
    public final void b(F... fs) {
        for (F subscriber : fs) {
            List<F> list = subscribers.get(subscriber.a());
            if (list != null) {
                list.remove(subscriber);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void a(E event) {
        List<F> list = subscribers.get(event.getClass());
        if (list == null) {
            // Events that no one subscribed to are dropped silently.
            return;
        }
        // A copy, so a subscriber may add or remove subscribers while the event is delivered.
        for (F subscriber : new ArrayList<>(list)) {
            subscriber.a(event);
        }
    }
}
