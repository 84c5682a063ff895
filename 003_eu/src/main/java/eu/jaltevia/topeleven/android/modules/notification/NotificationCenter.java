package eu.jaltevia.topeleven.android.modules.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.proto.Preferences;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.transfers.AuctionManager;

/**
 * Sets the alarms that bring local notifications: each one is a broadcast to
 * NotificationBroadcastReceiver with the type, title and message of its notification. One alarm
 * a type: a new one replaces the one still pending.
 */
public class NotificationCenter {
    private static final NotificationCenter instance = new NotificationCenter();

    private Context context;

    public static NotificationCenter getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void schedule(ScheduledNotification notification) {
        NotificationType type = notification.getType();
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.putExtra("TYPE_ID_KEY", type.getTypeId());
        intent.putExtra("TITLE_KEY", context.getString(R.string.app_name));
        intent.putExtra("MESSAGE_KEY", context.getString(type.getMessageRes()));
        alarmManager().set(AlarmManager.RTC_WAKEUP, notification.getTime(), pendingIntent(type, intent));
    }

    /**
     * Leaving the app: the receiver is sent its exit intent, naming each type the game calls for
     * (a match still to come, an auction the club bids in), so their alarms are set.
     */
    public void onExit(Context context) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.putExtra("ON_EXIT_KEY", true);
        Preferences header = EventBus.getInstance().getHeader();
        if (header.hasBorder() && !header.isEnabled() && header.getBorder().getTimestampValue() > System.currentTimeMillis()) {
            intent.putExtra(NotificationType.MATCH_SHORT_NOTIFICATION.getExtraKey(), true);
        }
        if (!AuctionManager.getInstance().getPendingTransfers().isEmpty()) {
            intent.putExtra(NotificationType.TRANSFER_NOTIFICATION.getExtraKey(), true);
        }
        context.sendBroadcast(intent);
    }

    /** A shown notification is done with: an alarm of its type still pending is dropped. */
    public synchronized void onNotificationShown(NotificationType type, Context context) {
        init(context);
        alarmManager().cancel(pendingIntent(type, new Intent(this.context, NotificationBroadcastReceiver.class)));
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent pendingIntent(NotificationType type, Intent intent) {
        return PendingIntent.getBroadcast(context, type.ordinal(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
