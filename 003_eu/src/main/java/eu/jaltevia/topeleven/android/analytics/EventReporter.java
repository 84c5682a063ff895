package eu.jaltevia.topeleven.android.analytics;

/** Hands the events of the screens to the {@link AnalyticsTracker}. */
public class EventReporter {

    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(Object activity, ReportedEvent event) {
        AnalyticsTracker.getInstance().record(event);
    }
}
