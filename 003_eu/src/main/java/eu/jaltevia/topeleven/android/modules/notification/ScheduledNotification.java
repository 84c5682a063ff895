package eu.jaltevia.topeleven.android.modules.notification;

/** A notification of one type that is due at a time (milliseconds since the epoch). */
public class ScheduledNotification {
    private final NotificationType type;
    private final long time;

    public ScheduledNotification(NotificationType type, long time) {
        this.type = type;
        this.time = time;
    }

    public NotificationType getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
