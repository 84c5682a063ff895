package eu.jaltevia.common;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the activity results of the engine's activity to every subscribed listener, e.g. the billing bridge.
 */
public final class ActivityEventDispatcher {
    private static final ActivityEventDispatcher instance = new ActivityEventDispatcher();

    private final List<ActivityEventsListener> listeners = new CopyOnWriteArrayList<ActivityEventsListener>();

    public static ActivityEventDispatcher getInstance() {
        return instance;
    }

    private ActivityEventDispatcher() {
    }

    /** A listener subscribed twice still gets each result once. */
    public void subscribeForActivityEvents(ActivityEventsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityEventsListener listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
