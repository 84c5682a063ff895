/*
 * Routes incoming Firebase Cloud Messaging messages. Pushes whose data carries origin "helpshift"
 * go to the Helpshift Unity bridge. All others become a local system notification built from the
 * data payload's "title", "message" and optional "url" keys. The notification is skipped while
 * MainPlayerNativeActivity.isAppVisible is true, so it appears only when the game is out of view.
 * Below Android O it is built with NotificationCompat; on O and later a high-importance
 * "general_id" channel is registered first and the notification is posted to it.
 */
package com.calsavan.features.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.unityproxy.HelpshiftUnity;

import eu.jaltevia.common.MainPlayerNativeActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public MyFirebaseMessagingService(){

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Handle FCM messages here.
        // If the application is in the foreground handle both data and notification messages here.
        // Also if you intend on generating your own notifications as a result of a received FCM
        // message, here is where that should be initiated.
        // See sendNotification method below.

        Map<String,String> data = remoteMessage.getData();

        // The routing key comes from the data payload, not from the notification block; a missing
        // key gives null and falls through to the local notification path.
        String origin = data.get("origin");

        if(origin != null && origin.equals("helpshift")){
          HelpshiftUnity.handlePush(this,data);
        }else {
            // The notification block is passed along, but sendNotification reads its text only
            // from the data map, so a push carrying text only in the notification block shows an
            // empty title and body.
            sendNotification(remoteMessage.getNotification(),data);
        }

        super.onMessageReceived(remoteMessage);
    }


    private void sendNotification(RemoteMessage.Notification fcmNotification, Map<String, String> data) {

        // This static flag is shared with the activity; while it is true, nothing is posted and
        // the push is dropped here.
        if(MainPlayerNativeActivity.isAppVisible){
            return;
        }

        // The small icon is looked up by resource name at run time; getIdentifier returns 0 when
        // no drawable of that name exists.
        int notificationIconId = getApplicationContext().getResources().getIdentifier("ic_stat_notify_msg", "drawable", getApplicationContext().getPackageName());

        // Tapping the notification opens the app's launcher activity, and CLEAR_TOP removes any
        // activities stacked above an existing instance of it.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String mUrl = data.get("url");
       // A non-empty "url" becomes the intent's data URI, which the launched activity can read; an
       // absent or empty value leaves the intent without data.
       if(mUrl != null && !mUrl.isEmpty()) {
            intent.setData(Uri.parse(mUrl));
        }
        // Request code 0 with FLAG_ONE_SHOT means this pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Define Android Notification body
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

            Notification notification = notificationBuilder.setContentTitle(data.containsKey("title")?data.get("title"):"")
                    .setContentText(data.containsKey("message")?data.get("message"):"")
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(data.containsKey("message")?data.get("message"):""))
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setContentInfo(data.containsKey("title")?data.get("title"):"")
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), getApplicationContext().getApplicationInfo().icon))
                    .setShowWhen(true)
                    .setSmallIcon(notificationIconId)
                    .build();

            // Both branches post with the fixed id 0, so each new push replaces the previous
            // notification instead of stacking beside it.
            notificationManager.notify(0, notification );

        } else {

            // This channel id must match the one given to the builder below, or the notification
            // would target a channel that was never created.
            String id = "general_id";
            CharSequence name = "General";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            Notification.Builder notificationBuilder = new Notification.Builder(this,id)
                    .setSmallIcon(notificationIconId)
                    .setContentTitle(data.containsKey("title")?data.get("title"):"")
                    .setStyle(new Notification.BigTextStyle().bigText(data.containsKey("message")?data.get("message"):""))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),this.getApplicationInfo().icon))
                    .setContentText(data.containsKey("message")?data.get("message"):"")
                    .setContentIntent(pendingIntent)
                    .setShowWhen(true)
                    .setAutoCancel(true);

            NotificationChannel notificationChannel = new NotificationChannel(id,name, importance);

            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with off: wait
            // 100, vibrate 200, wait 300, vibrate 400, wait 500.
            notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500});

            // register the channel with the system
            notificationManager.createNotificationChannel(notificationChannel);

            // Build Android notification
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
