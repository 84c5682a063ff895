/*
 * Keeps a process-wide record of what the app reports. Each enum event passed to track, trackEvent
 * or trackOnboardingEvent, and each Throwable passed to reportException, is written to the Android
 * log and appended to one list that getRecorded copies out. getInstance and get return the same
 * instance, while initialize and startSession only write a log line.
 */
package eu.jaltevia.topeleven.android.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the events and errors that the app reports: each one is logged and kept. */
public class AnalyticsTracker {

    private static final String TAG = AnalyticsTracker.class.getSimpleName();
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * Synchronized because events can be appended from several threads while getRecorded copies
     * the list.
     */
    private final List<Object> recorded = Collections.synchronizedList(new ArrayList<Object>());

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public static AnalyticsTracker get() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Log.d(TAG, "initialized for " + context.getPackageName());
    }

    public void startSession(Object activity) {
        Log.d(TAG, "session started by " + activity);
    }

    public void track(AnalyticsEvent event) {
        record(event);
    }

    public void trackEvent(AnalyticsEvent event) {
        record(event);
    }

    public void trackOnboardingEvent(OnboardingEvent event) {
        record(event);
    }

    public void reportException(Throwable t) {
        Log.e(TAG, "exception reported", t);
        recorded.add(t);
    }

    /** The events and errors recorded so far, oldest first. */
    public List<Object> getRecorded() {
        // Holding the list's own lock keeps other threads from adding during the copy, and the
        // caller gets a snapshot that later events leave unchanged.
        synchronized (recorded) {
            return new ArrayList<Object>(recorded);
        }
    }

    /**
     * Package-private so that EventLogger, EventRecorder, EventReporter and SessionTracker in this
     * package can call it directly.
     */
    void record(Enum<?> event) {
        Log.d(TAG, "event " + event);
        recorded.add(event);
    }
}
