/*
 * Unity player activity that passes Android lifecycle events on to shared state and other
 * handlers. Activity results go both to the Unity object "ActivityEventDispatcher", as a
 * "requestCode:resultCode" string, and to the Java ActivityEventDispatcher singleton. onResume
 * stores UTM parameters from the intent, clears notifications and marks the app visible, both here
 * and in AppVisibilityTracker, while onPause clears that flag. onNewIntent hands intents that
 * carry a message id to Firebase's MessageForwardingService before the base handling runs.
 */
package eu.jaltevia.common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.MessageForwardingService;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import eu.jaltevia.topeleven.android.utils.UtmUtil;

public class MainPlayerNativeActivity extends UnityPlayerActivity {

    private static final String TAG = MainPlayerNativeActivity.class.getSimpleName();
    /**
     * Static flag set true in onResume and false in onPause; AppVisibilityTracker.isAppVisible is
     * assigned the same value so both always agree.
     */
    public static boolean isAppVisible = false;

    private static final String EXTRA_MESSAGE_ID_KEY_SERVER = "message_id";
    private static final String EXTRA_MESSAGE_ID_KEY = "google.message_id";
    private static final String EXTRA_FROM = "google.message_id";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, request 3 with result -1 (RESULT_OK) is sent as the message "3:-1".
        UnityPlayer.UnitySendMessage("ActivityEventDispatcher", "OnActivityResult", "" + requestCode + ":" + resultCode);
        Log.d(TAG, "MainPlayerNativeActivity picked onActivityResult. Request: " + requestCode + ", result: " + resultCode);
        ActivityEventDispatcher.getInstance().dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // UTM values from the activity's current intent are saved into the private "preferences"
        // file before super.onResume runs.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        UtmUtil.saveUtmParameters(preferences, getIntent());
        super.onResume();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted once the user is back in it.
        notificationManager.cancelAll();
        isAppVisible = AppVisibilityTracker.isAppVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isAppVisible = AppVisibilityTracker.isAppVisible = false;
    }

    /*
        Forwards intents carrying a Firebase message id to Firebase's MessageForwardingService,
        so that push notifications received while the app is in the background get handled.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            if (classExists("com.google.firebase.messaging.MessageForwardingService")) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String googleMessageId = extras.getString(EXTRA_MESSAGE_ID_KEY);
                    if (googleMessageId == null) {
                        googleMessageId = extras.getString(EXTRA_MESSAGE_ID_KEY_SERVER);
                    }
                    // Forwarding needs a value under "google.message_id" or, failing that,
                    // under "message_id".
                    if (googleMessageId != null) {
                        Intent forwardIntent = new Intent(this, MessageForwardingService.class);
                        forwardIntent.setAction("com.google.android.c2dm.intent.RECEIVE");
                        forwardIntent.putExtras(intent);
                        forwardIntent.setData(intent.getData());
                        MessageForwardingService.enqueueWork(this, forwardIntent);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed passing intent to firebase MessageForwardingService (https://github.com/firebase/quickstart-unity/issues/543)", e);
        }
        // The base handling runs after forwarding, and also after a failed forwarding attempt,
        // because the catch only logs.
        super.onNewIntent(intent);
    }

    /**
     * Catches Throwable rather than Exception, so class loading errors such as
     * NoClassDefFoundError also yield false; when the class is found, Class.forName also
     * initializes it.
     */
    private static boolean classExists(String fullyQualifiedClassName) {
        try {
            Class.forName(fullyQualifiedClassName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Quits and drops any player still held by this instance before super.onCreate runs.
        if (mUnityPlayer!= null) {
            mUnityPlayer.quit();
            mUnityPlayer = null;
        }
        // loads the android.os.AsyncTask class early
        classExists("android.os.AsyncTask");
        super.onCreate(bundle);
        Log.d(TAG, "MainPlayerNativeActivity created");
    }
}
