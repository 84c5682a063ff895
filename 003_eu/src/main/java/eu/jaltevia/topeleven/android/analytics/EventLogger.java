package eu.jaltevia.topeleven.android.analytics;

/** Hands the events of the screens to the {@link AnalyticsTracker}. */
public class EventLogger {

    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void log(Object activity, LoggedEvent event) {
        AnalyticsTracker.getInstance().record(event);
    }
}
