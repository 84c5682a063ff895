package eu.jaltevia.topeleven.android.analytics;

/** Hands the events of the screens to the {@link AnalyticsTracker}. */
public class SessionTracker {

    private static final SessionTracker INSTANCE = new SessionTracker();

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Object activity, SessionEvent event) {
        AnalyticsTracker.getInstance().record(event);
    }
}
