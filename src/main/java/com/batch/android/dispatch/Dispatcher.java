package com.batch.android.dispatch;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes each dispatched event to every registered listener, in registration order.
 */
public class Dispatcher {

    public interface Listener {
        void onEvent(@NonNull Object event);
    }

    /**
     * Copy-on-write: listeners may register or unregister during a dispatch, which keeps iterating
     * the list it started with.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void unregister(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(@NonNull Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
