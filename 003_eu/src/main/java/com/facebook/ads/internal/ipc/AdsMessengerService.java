/*
 * Runs a bound Android service that hands clients a Messenger, whose MessageHandler routes each
 * incoming message by its what code. Codes 1 and 2 go to a shared singleton, and every other code
 * is offered to a per-handler delegate. Each lifecycle callback logs, checks whether the
 * "com.facebook" SDK is enabled through DexBridge, and if so times a matching safedk_ method with
 * StartTimeStats; that method does the real work. onCreate must set up the messenger before onBind
 * can return its binder. onCreate may also bind AdsProcessPriorityService, and isBound lets
 * onDestroy unbind only a live connection.
 */
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.UiThread;
import android.support.annotation.VisibleForTesting;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@UiThread
public class AdsMessengerService extends Service {

    /**
     * Handler of incoming messages.
     */
    @VisibleForTesting
    public static class MessageHandler extends Handler {
        /**
         * One delegate per handler, built from the application context; it is consulted only for
         * codes other than 1 and 2.
         */
        private final com.facebook.ads.internal.ipc.a delegate;

        private MessageHandler(Context applicationContext) {
            this.delegate = new com.facebook.ads.internal.ipc.a(applicationContext);
        }

        @Override
        public void handleMessage(Message msg) {
            String adID = msg.getData().getString("STR_AD_ID_KEY");
            switch (msg.what) {
                case 1:
                    // Code 1 passes the ad ID together with msg.replyTo, the Messenger the sender
                    // attached; replyTo is null if the sender set none.
                    com.facebook.ads.internal.e.a.a().a(adID, msg.replyTo);
                    return;
                case 2:
                    com.facebook.ads.internal.e.a.a().d(adID);
                    return;
                default:
                    // A true result from the delegate means it consumed the message. Otherwise the
                    // base Handler.handleMessage runs, which does nothing by default, so unknown
                    // codes are dropped silently.
                    if (!this.delegate.a(msg)) {
                        super.handleMessage(msg);
                        return;
                    }
                    return;
            }
        }
    }

    /**
     * Assigned only on the enabled path of onCreate; it stays null when the SDK is disabled.
     */
    private Messenger messenger;
    /**
     * True between onServiceConnected and onServiceDisconnected; onDestroy reads it so that only a
     * live connection is unbound.
     */
    private boolean isBound;
    private ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            isBound = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            // Clearing the flag before unbinding here means a later onDestroy skips a second
            // unbindService on the same connection.
            isBound = false;
            unbindService(this);
        }
    };

    public AdsMessengerService() {
        // logConstruction runs first as the argument. The private constructor then logs again and
        // starts the measure, and the measure is stopped only after both have finished.
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ipc/AdsMessengerService;-><init>()V");
    }

    private AdsMessengerService(StartTimeStats startTimeStats) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsMessengerService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook|Lcom/facebook/ads/internal/ipc/AdsMessengerService;-><init>()V");
    }

    // Logs the construction before delegating to the measuring constructor.
    private static StartTimeStats logConstruction() {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsMessengerService;-><init>()V");
        return StartTimeStats.getInstance();
    }

    public static boolean safedk_AdsMessengerService_bindService_8bd4004e28791cd988c33c8204631ae7(AdsMessengerService service,
            Intent intent, ServiceConnection serviceConnection, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/facebook/ads/internal/ipc/AdsMessengerService;->bindService(Landroid/content/Intent;Landroid/content/ServiceConnection;I)Z");
        // A null intent returns false without calling bindService, matching the result of a failed
        // bind.
        if (intent == null) {
            return false;
        }
        return service.bindService(intent, serviceConnection, flags);
    }

    public IBinder onBind(Intent intent) {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        // When disabled, the service stops itself and returns DexBridge's generated empty binder,
        // so the client gets no working messenger.
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            stopSelf();
            return (IBinder) DexBridge.generateEmptyObject("Landroid/os/IBinder;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        IBinder lReturn = safedk_AdsMessengerService_onBind_11cde6ac53ba24bca78717f768aef0d5(intent);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onBind(Landroid/content/Intent;)Landroid/os/IBinder;");
        return lReturn;
    }

    public void onCreate() {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onCreate()V");
        // Only the disabled path calls super.onCreate; the enabled path goes straight to the
        // wrapped method.
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            super.onCreate();
            stopSelf();
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onCreate()V");
        safedk_AdsMessengerService_onCreate_002a93e6e36cb73a2359df8b69764f29();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onCreate()V");
    }

    public void onDestroy() {
        Logger.d("Facebook|SafeDK: Execution> Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onDestroy()V");
        if (!DexBridge.isSDKEnabled("com.facebook")) {
            super.onDestroy();
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onDestroy()V");
        safedk_AdsMessengerService_onDestroy_bb914ecf1b14643c7353e72f29e64d21();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ipc/AdsMessengerService;->onDestroy()V");
    }

    public IBinder safedk_AdsMessengerService_onBind_11cde6ac53ba24bca78717f768aef0d5(Intent intent) {
        // Depends on onCreate having taken its enabled path; otherwise messenger is still null.
        return this.messenger.getBinder();
    }

    public void safedk_AdsMessengerService_onCreate_002a93e6e36cb73a2359df8b69764f29() {
        AdInternalSettings.d = true;
        com.facebook.ads.internal.n.a.a(this);
        com.facebook.ads.internal.n.a.b(this);
        // Handler's no-argument constructor attaches to the current thread's Looper, which for
        // Service.onCreate is the main thread, so messages are handled there.
        MessageHandler handler = new MessageHandler(getApplicationContext());
        this.messenger = new Messenger(handler);
        // The priority service is bound only when this check on the application context is true;
        // BIND_AUTO_CREATE starts that service if it is not running.
        if (com.facebook.ads.internal.r.a.Y(getApplicationContext())) {
            safedk_AdsMessengerService_bindService_8bd4004e28791cd988c33c8204631ae7(this,
                    new Intent(getApplicationContext(), AdsProcessPriorityService.class), this.connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void safedk_AdsMessengerService_onDestroy_bb914ecf1b14643c7353e72f29e64d21() {
        // Runs before the unbind, and runs even when no binding was ever made.
        com.facebook.ads.internal.e.a.a().b();
        if (this.isBound) {
            unbindService(this.connection);
        }
    }
}
