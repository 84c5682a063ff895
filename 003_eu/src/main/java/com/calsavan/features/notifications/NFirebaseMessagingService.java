/*
 * Handles incoming Firebase push messages. Messages carrying either uninstall-tracking key are
 * dropped, messages whose origin is helpshift go to HelpshiftUnity, and all others become a local
 * notification built only from the data payload. A notification is posted only while the shared
 * visibility flag says the app is not on screen, and it always uses ID 0, so a new push replaces
 * the previous one posted here. Tapping the notification, or one of up to two action buttons,
 * opens the app's launch activity with an extras string naming the CRM notification, the campaign
 * and which element was clicked. When image URLs are supplied, an AsyncTask downloads them and
 * posts the notification from onPostExecute; otherwise the notification is posted at once with
 * big-text style.
 */
package com.calsavan.features.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calsavan.features.notifications.images.ImageType;
import com.calsavan.features.notifications.images.ImageTypeWithUrl;
import com.calsavan.features.notifications.images.NotificationImages;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.unityproxy.HelpshiftUnity;

import eu.jaltevia.common.AppIconHealer;
import eu.jaltevia.common.AppVisibilityTracker;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Key of the extra that holds the string built by AddExtraInfoToIntent, for example
     * "notificationId=7&campaignId=3&typeOfClick=direct".
     */
    public final static String EXTRA_PARAMETERS = "PUSH_NOTIF_EXTRA_PARAMETERS";

    private static final String TAG = NFirebaseMessagingService.class.getSimpleName();

    /** The channel every notification of the app is posted on. */
    public static final String GENERAL_CHANNEL_ID = "general_id";

    @Override
    public void onMessageReceived(RemoteMessage message) {

        Map<String, String> data = message.getData();

        String originHeader = data.get("origin");
        // Both spellings of the tracking key are checked, and such pushes return before super is
        // called and post nothing.
        if (message.getData().containsKey("af-uninstall-tracking") || message.getData().containsKey("af-uinstall-tracking")) return;

        // A null origin falls through to the local notification path, because equals runs only
        // after the null check.
        if (originHeader != null && originHeader.equals("helpshift")) {
            HelpshiftUnity.handlePush(this,data);
        } else {
            sendNotification(message.getNotification(), data);
        }

        // Reached for every message except the dropped uninstall-tracking ones, after the
        // Helpshift or notification handling is done.
        super.onMessageReceived(message);
    }

    private void sendNotification(RemoteMessage.Notification notif, Map<String, String> data) {

        // Pushes that arrive while the app is on screen are dropped, not queued for later.
        if (AppVisibilityTracker.isAppVisible) {
            return;
        }

        // Resolves the small icon by name at runtime; getIdentifier returns 0 when no drawable of
        // that name exists in the package.
        int resId = getApplicationContext().getResources().getIdentifier("ic_stat_notify_msg", "drawable", getApplicationContext().getPackageName());

        // With no launch activity, even after the recovery attempt, there is nothing for a tap to
        // open, so no notification is shown.
        Intent intent = getRecoveredLaunchIntent();
        if (intent == null) {
            Log.e(TAG, "No launch intent for package; skipping notification");
            return;
        }
        // If the launch activity is already running in the task, CLEAR_TOP finishes the activities
        // above it instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // An optional url value becomes the intent data, so the opened activity can read it as a
        // deep link; an empty string counts as absent.
        String navUrl = data.get("url");
        if (navUrl != null && !navUrl.isEmpty()) {
            intent.setData(Uri.parse(navUrl));
        }

        // Plain taps are tagged typeOfClick=direct with no descriptiveType, because
        // AddExtraInfoToIntent skips the empty string.
        AddExtraInfoToIntent(intent, data,  "direct", "");

        // Request code 0; the button intents use their numbers, so a button whose link is the
        // content's URI keeps its own extras (the system ignores extras when it matches them).
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // This matches the 0 used in the async task's notify call, so either path replaces the
        // earlier push instead of stacking a new one.
        final int NOTIFICATION_ID = 0;

            // Missing title or message keys leave empty strings, so the notification still posts,
            // with blank text.
            String title = "";
            String body = "";

            if (data.containsKey("title")) {
                title = data.get("title");
            }

            if (data.containsKey("message")) {
                body = data.get("message");
            }

            // The app icon is the first large icon, and a downloaded BASIC_LARGE_ICON replaces it
            // later in onPostExecute. The literal channel id equals GENERAL_CHANNEL_ID.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "general_id")
                    .setSmallIcon(resId)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                            getApplicationInfo().icon))
                    .setContentIntent(pendingIntent)
                    .setShowWhen(true)
                    .setContentInfo(title)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                    // Both helpers only add to the builder, so they must run before build(),
                    // whether that happens below or inside the async task.
                    setTitleColor(data, notificationBuilder);
                    setActionButtons(data, notificationBuilder);
                    
                    // Since android Oreo notification channel is needed.
                    createGeneralChannel(notificationManager);
                    
                        String bigPictureUrl = data.get("bigPictureUrl");
                        String expandedLargeIconUrl = data.get("expandedLargeIconUrl");
                        String basicLargeIconUrl = data.get("basicLargeIconUrl");
                        
                        // A URL counts only when it is non-null and non-empty; for example,
                        // bigPictureUrl "" with basicLargeIconUrl set downloads just the basic
                        // icon.
                        boolean validBigPictureUrl = bigPictureUrl != null && !bigPictureUrl.isEmpty();
                        boolean validExpandedLargeIconUrl = expandedLargeIconUrl != null && !expandedLargeIconUrl.isEmpty();
                        boolean validBasicLargeIconUrl = (basicLargeIconUrl != null && !basicLargeIconUrl.isEmpty());
                        
                        // One valid URL is enough to send the whole post through the async task,
                        // and the notification appears only after the downloads finish.
                        if (validBigPictureUrl || validExpandedLargeIconUrl || validBasicLargeIconUrl) {
                            List<ImageTypeWithUrl> imagesToDownload = new ArrayList<ImageTypeWithUrl>();
                        
                            if (validBigPictureUrl) {
                                    imagesToDownload.add(new ImageTypeWithUrl(ImageType.EXPANDED_BIG_PICTURE, bigPictureUrl));
                            }
                        
                            if (validExpandedLargeIconUrl) {
                                    imagesToDownload.add(new ImageTypeWithUrl(ImageType.EXPANDED_BIG_LARGE_ICON, expandedLargeIconUrl));
                            }
                        
                            if (validBasicLargeIconUrl) {
                                    imagesToDownload.add(new ImageTypeWithUrl(ImageType.BASIC_LARGE_ICON, basicLargeIconUrl));
                            }
                        
                            // These are applied only when a big picture downloads, because they
                            // are set on BigPictureStyle.
                            String expandedTitle = data.get("expandedTitle");
                            String expandedMessage = data.get("expandedMessage");
                        
                            LoadImagesAndShowNotificationTask loadImages = new LoadImagesAndShowNotificationTask(notificationManager, notificationBuilder, expandedTitle, expandedMessage);
                            // The list order fixes the download order: big picture, then expanded
                            // icon, then basic icon.
                            loadImages.execute(imagesToDownload.toArray(new ImageTypeWithUrl[imagesToDownload.size()]));
                        } else {
                            // Without images, the body doubles as the expanded text, so a long
                            // message stays readable when the notification is expanded.
                            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                        }
    }

    /**
     * Creates the channel that the pushes and the local notifications (NotificationBroadcastReceiver)
     * are posted on.
     */
    public static void createGeneralChannel(NotificationManager notificationManager) {
        // Channels exist only from API 26; on older versions nothing is created and the builder's
        // channel id goes unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not reset its importance, lights or
            // vibration, so these settings take hold only when the channel is first created.
            NotificationChannel channel = new NotificationChannel(GENERAL_CHANNEL_ID,
                    "General",
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Durations are in milliseconds and alternate between off and on, starting with a 100
            // ms delay before the first vibration.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Looks up the launch activity; if none is found, asks AppIconHealer to re-enable the launcher
     * entry and looks once more. Returns null when both lookups fail.
     */
    private Intent getRecoveredLaunchIntent() {
        String packageName = getApplicationContext().getPackageName();
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            // Attempt to restore launcher icon before composing notification
            AppIconHealer.ensureLauncherEnabled(getApplicationContext());
            launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        }
        return launchIntent;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
     * 0xFFFF0000. An unparsable value is only logged, and the notification keeps its default
     * color.
     */
    private void setTitleColor(Map<String, String> data,  NotificationCompat.Builder notificationBuilder) {
            // Color
            String color = data.get("titleColor");
            
            if (color != null && !color.isEmpty()) {
                    try {
                            int colorInt = Color.parseColor(color);
                            notificationBuilder.setColor(colorInt);
                    } catch(IllegalArgumentException exception) {
                            Log.e(TAG, "Color " + color + " can't be parsed");
                    }
            }
    }

    /**
     * A button is added only when both its label and its link are non-empty, so the second button
     * can appear without the first. The numbers 1 and 2 become distinct request codes and click
     * labels.
     */
    private void setActionButtons(Map<String, String> data,  NotificationCompat.Builder notificationBuilder) {
            String firstActionText = data.get("firstActionString");
            String secondActionText = data.get("secondActionString");
            
            String firstActionDeepLink = data.get("firstActionDeepLink");
            String secondActionDeepLink = data.get("secondActionDeepLink");
            
            if (firstActionText != null && !firstActionText.isEmpty() && firstActionDeepLink != null && !firstActionDeepLink.isEmpty()) {
                    CreateIntentFromButtonAndAddItToNotification(data, notificationBuilder, firstActionDeepLink, firstActionText, 1);
            }
            
            if (secondActionText != null && !secondActionText.isEmpty() && secondActionDeepLink != null && !secondActionDeepLink.isEmpty()) {
                    CreateIntentFromButtonAndAddItToNotification(data, notificationBuilder, secondActionDeepLink, secondActionText, 2);
            }
    }

    /**
     * A non-static inner class, so it holds the service. doInBackground downloads the images on a
     * worker thread, and onPostExecute then changes the builder and posts the notification on the
     * main thread.
     */
    public class LoadImagesAndShowNotificationTask extends AsyncTask<ImageTypeWithUrl, Void, NotificationImages> {
        
        /**
         * Handed over by sendNotification, and the builder is changed here after the service
         * method has already returned.
         */
        private NotificationManager notificationManager;
        private NotificationCompat.Builder notificationBuilder;
        private String expandedTitle;
        private String expandedMessage;
        
        public LoadImagesAndShowNotificationTask(NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder, String expandedTitle, String expandedMessage) {
                this.notificationManager = notificationManager;
                this.notificationBuilder = notificationBuilder;
                
                this.expandedTitle = expandedTitle;
                this.expandedMessage = expandedMessage;
        }
        
        @Override
        protected NotificationImages doInBackground(ImageTypeWithUrl... params) {
                // A null or empty array yields null, which onPostExecute treats as failure, so
                // nothing is posted.
                if (params != null && params.length != 0) {
                        int count = params.length;
                        NotificationImages imagesDownloaded = new NotificationImages();
                        // Images are fetched one after another. A non-200 response or a stream
                        // that can't be decoded skips only that image.
                        for (int i = 0; i < count; ++i) {
                                HttpURLConnection connection = null;
                                
                                try {
                                        URL url = new URL(params[i].getUrlString());
                                        connection = (HttpURLConnection)url.openConnection();
                                        connection.connect();
                                        
                                        int responseCode = connection.getResponseCode();
                                        if (responseCode == HttpURLConnection.HTTP_OK) {
                                                InputStream inputStream = connection.getInputStream();
                                                Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
                                                if (myBitmap != null) {
                                                        imagesDownloaded.AddImage(params[i].getImageType(), myBitmap);
                                                } else {
                                                        Log.e(TAG, "Couldn't read image from the url");
                                                }
                                        } else {
                                                Log.e(TAG, "Response code for downloading image: " + responseCode);
                                        }
                                        
                                } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                        // A malformed URL or an I/O error on any image abandons
                                        // all of them, even those already fetched, and the null
                                        // result means no notification is posted.
                                        return null;
                                } catch (IOException e) {
                                        e.printStackTrace();
                                        return null;
                                } finally {
                                        // Runs on every path, including the early returns from
                                        // both catch blocks, so no connection is left open.
                                        if (connection != null) {
                                                connection.disconnect();
                                        }
                                }
                        }
                        
                        return imagesDownloaded;
                } else {
                        return null;
                }
        }
        
        @Override
        protected void onPostExecute(NotificationImages imagesDownloaded) {
                super.onPostExecute(imagesDownloaded);
                
                // A null result means a download failed or nothing was requested, and in that case
                // nothing is posted, not even the plain text notification.
                if (imagesDownloaded == null || notificationBuilder == null ||  notificationManager == null) {
                        Log.e(TAG, "Cannot proceed with creating of push notification. No bitmaps after downloading, or notificationBuilder or Manager are null!");
                } else {
                        // The downloaded basic icon replaces the app icon that sendNotification
                        // set as the collapsed large icon.
                        if (imagesDownloaded.bitmapOfTypeExists(ImageType.BASIC_LARGE_ICON)) {
                                notificationBuilder.setLargeIcon(imagesDownloaded.getBitmapOfType(ImageType.BASIC_LARGE_ICON));
                        }
                        
                        if (imagesDownloaded.bitmapOfTypeExists(ImageType.EXPANDED_BIG_PICTURE)) {
                                
                                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(
                                        imagesDownloaded.getBitmapOfType(ImageType.EXPANDED_BIG_PICTURE));
                                
                                // The expanded large icon falls back to the basic icon; with
                                // neither downloaded, no big large icon is set on the style.
                                if (imagesDownloaded.bitmapOfTypeExists(ImageType.EXPANDED_BIG_LARGE_ICON)) {
                                        style.bigLargeIcon(imagesDownloaded.getBitmapOfType(ImageType.EXPANDED_BIG_LARGE_ICON));
                                } else {
                                        if (imagesDownloaded.bitmapOfTypeExists(ImageType.BASIC_LARGE_ICON)) {
                                                style.bigLargeIcon(imagesDownloaded.getBitmapOfType(ImageType.BASIC_LARGE_ICON));
                                        }
                                }
                                
                                // Empty strings are skipped, so they leave the style's defaults as
                                // they are.
                                if (expandedTitle != null && !expandedTitle.isEmpty()) {
                                        style.setBigContentTitle(expandedTitle);
                                }
                                
                                if (expandedMessage != null && !expandedMessage.isEmpty()) {
                                        style.setSummaryText(expandedMessage);
                                }
                                // When no big picture exists, no style is set here, so the
                                // expanded title and message are not shown and the body is not
                                // added as big text.
                                notificationBuilder.setStyle(style);
                        }
                        // Uses the same ID 0 as the direct path, so this replaces any earlier push
                        // notification posted by this class.
                        notificationManager.notify(0, notificationBuilder.build());
                }
        }
    }

    /**
     * number labels the click, e.g. 2 gives typeOfClick "button_2", and is the button's request
     * code. The caller ensures deepLinkUrl is non-empty.
     */
    private void CreateIntentFromButtonAndAddItToNotification(Map<String, String> data,  NotificationCompat.Builder notificationBuilder, String deepLinkUrl, String title, int number) {
            // Each button gets its own launch intent, so its deep link and click label don't leak
            // into the content intent or the other button.
            Intent intent = getRecoveredLaunchIntent();
            if (intent == null) {
                Log.e(TAG, "No launch intent for package; skipping notification action button");
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Unlike the content intent, the data is always set here, to the button's link, which
            // the caller has already checked is non-empty.
            intent.setData(Uri.parse(deepLinkUrl));
            AddExtraInfoToIntent(intent, data,  "button_" + number, title);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, number, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            
            // Icon 0 means the action is given no icon resource, only its label.
            notificationBuilder.addAction(0, title, pendingIntent);
    }

    /**
     * Builds key=value pairs joined by "&", skipping null or empty parts and adding "&" only
     * between pairs. For example, crmNotificationId "12", no campaign, typeOfClick "button_1" and
     * label "Play" give "notificationId=12&typeOfClick=button_1&descriptiveType=Play".
     */
    private void AddExtraInfoToIntent(Intent intent, Map<String, String> data, String typeOfClick, String descriptiveType) {
            String notificationId = data.get("crmNotificationId");
            String campaignId = data.get("crmCampaignId");
            
            StringBuilder stringBuilder = new StringBuilder();
            
            if (notificationId != null && !notificationId.isEmpty()) {
                    stringBuilder.append("notificationId");
                    stringBuilder.append("=");
                    stringBuilder.append(notificationId);
            }
            
            if (campaignId != null && !campaignId.isEmpty()) {
                    if (stringBuilder.length() > 0) {
                            stringBuilder.append("&");
                    }
                    stringBuilder.append("campaignId");
                    stringBuilder.append("=");
                    stringBuilder.append(campaignId);
            }
            
            if (typeOfClick != null && !typeOfClick.isEmpty()) {
                    if (stringBuilder.length() > 0) {
                            stringBuilder.append("&");
                    }
                    stringBuilder.append("typeOfClick");
                    stringBuilder.append("=");
                    stringBuilder.append(typeOfClick);
            }
            
            if (descriptiveType != null && !descriptiveType.isEmpty()) {
                    if (stringBuilder.length() > 0) {
                            stringBuilder.append("&");
                    }
                    stringBuilder.append("descriptiveType");
                    stringBuilder.append("=");
                    stringBuilder.append(descriptiveType);
            }
            
            // The extra is always set, and it is an empty string when every part is missing.
            intent.putExtra(EXTRA_PARAMETERS, stringBuilder.toString());
    }
}
