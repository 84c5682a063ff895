/*
 * Turns broadcast intents into status-bar notifications or into rescheduled ones. onReceive first
 * initialises the shared NotificationCenter and then takes one of two paths. An intent without the
 * ON_EXIT_KEY extra is mapped to a NotificationType by getNotificationType, filtered by
 * shouldShowNotification and posted. An intent with that extra reschedules, two minutes ahead,
 * each type that is flagged for rescheduling on exit and whose extra key is present. After a
 * notification is posted, the NotificationCenter is told about it through onNotificationShown.
 */
package eu.jaltevia.topeleven.android.modules.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calsavan.features.notifications.NFirebaseMessagingService;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.utils.ActivityUtils;

/**
 * Broadcast receiver for notification messages
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public static final String logTag = NotificationBroadcastReceiver.class.getSimpleName();

    /**
     * Reads the type id string from the TYPE_ID_KEY extra and maps it with
     * NotificationType.fromTypeId. An intent without that extra yields INVALID_NOTIFICATION, which
     * shouldShowNotification then rejects.
     */
    private NotificationType getNotificationType(Intent intent) {
        NotificationType notificationType = NotificationType.INVALID_NOTIFICATION;
        if (intent.hasExtra("TYPE_ID_KEY")) {
            String notificationTypeString = intent.getStringExtra("TYPE_ID_KEY");
            notificationType = NotificationType.fromTypeId(notificationTypeString);
        }
        return notificationType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationCenter notificationCenter = NotificationCenter.getInstance();
        // init is called on every broadcast, before either branch uses the center.
        notificationCenter.init(context);
        if (!intent.hasExtra("ON_EXIT_KEY")) {
            NotificationType notificationType = getNotificationType(intent);
            Log.d(logTag, "Notification intent received " + notificationType);
            if (shouldShowNotification(context, notificationType)) {
                Log.d(logTag, "Displaying notification");
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                String title = intent.getStringExtra("TITLE_KEY");
                String message = intent.getStringExtra("MESSAGE_KEY");
                // Tapping the notification opens LoginActivity. NEW_TASK is needed to start an
                // activity from a receiver's context, and SINGLE_TOP reuses the activity if it is
                // already on top.
                Intent contentToOpen = new Intent(context, LoginActivity.class);
                contentToOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent activityIdent = PendingIntent.getActivity(context, 0, contentToOpen, PendingIntent.FLAG_IMMUTABLE);
                // From Android 8 on, a notification is shown only on a channel that exists.
                NFirebaseMessagingService.createGeneralChannel(nm);
                Notification notification = new NotificationCompat.Builder(context, NFirebaseMessagingService.GENERAL_CHANNEL_ID).setSmallIcon(R.drawable.icon).setTicker(title)
                        .setContentTitle(title).setContentText(message).setContentIntent(activityIdent).build();
                // Sound is always added to the defaults; vibration is added only when the setting
                // read by ActivityUtils allows it.
                notification.defaults |= Notification.DEFAULT_SOUND;
                if (ActivityUtils.isVibrationEnabled(context)) {
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                }
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // Every notification is posted with the fixed id 1, so a new one replaces the one
                // already shown rather than stacking.
                nm.notify(1, notification);
                notificationCenter.onNotificationShown(notificationType, context);
            }
        } else {
            for(NotificationType notificationType : NotificationType.values()) {
                if(notificationType.isRescheduledOnExit() && intent.hasExtra(notificationType.getExtraKey())) {
                    Log.d(logTag, "Scheduling to be shown in 2 minutes" + notificationType);
                    // 120000 ms = 2 × 60 × 1000, so the notification is due two minutes after this
                    // broadcast.
                    ScheduledNotification scheduledNotification = new ScheduledNotification(notificationType, System.currentTimeMillis() + 120000L);
                    notificationCenter.schedule(scheduledNotification);
                }
            }

        }
    }

    /**
     * Returns true only when all of these hold: no app session is active, the type is valid, and
     * the user has the type enabled. For MATCH_NOTIFICATION and MATCH_SHORT_NOTIFICATION the
     * last-action rule below must also hold. Each later check runs only if the earlier ones
     * passed.
     */
    private boolean shouldShowNotification(Context context, NotificationType notificationType) {
        boolean shouldShow = AppSession.isActive() == false && ! NotificationType.INVALID_NOTIFICATION.equals(notificationType);
        if(shouldShow) {
            shouldShow &= ActivityUtils.getEnabledNotificationTypes(context).contains(notificationType);
            if(shouldShow) {
                long lastActionTime = ActivityUtils.getLastActionTime(context, -1l);
                // match notifications are shown only within three days of the last action, or if none was recorded
                boolean shouldShowMatchNotification = lastActionTime + 259200000L > System.currentTimeMillis() || lastActionTime == -1l;
                boolean isMatchNotification = NotificationType.MATCH_NOTIFICATION.equals(notificationType) || NotificationType.MATCH_SHORT_NOTIFICATION.equals(notificationType);
                // Non-match types pass unchanged, and a match type passes only if
                // shouldShowMatchNotification is true. For example, a match notification four days
                // after the last action is dropped, since 4 days is more than the 3-day window.
                shouldShow &= !isMatchNotification || shouldShowMatchNotification || !isMatchNotification;
            }
        }
        return shouldShow;
    }
}
