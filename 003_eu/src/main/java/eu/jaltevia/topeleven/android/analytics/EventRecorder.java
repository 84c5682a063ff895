package eu.jaltevia.topeleven.android.analytics;

/** Hands the events of the screens to the {@link AnalyticsTracker}. */
public class EventRecorder {

    private static final EventRecorder INSTANCE = new EventRecorder();

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    public void recordEvent(Object activity, EventKind event) {
        AnalyticsTracker.getInstance().record(event);
    }
}
