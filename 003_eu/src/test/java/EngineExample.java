/*
 * Drives MainPlayerNativeActivity the way the engine would and prints each bridge's answer instead
 * of asserting it. The activity starts from a deep-link intent that carries UTM and push extras,
 * then device, deep-link, UTM, icon, billing, verification, ads, offers and push calls run in
 * turn. Calls that answer by message rather than by return value are followed by engineReceives,
 * which idles the main looper and then prints and empties the static UnityPlayer.messages list.
 * The lifecycle is paused before the push and stopped and destroyed at the end.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.calsavan.features.notifications.NFirebaseMessagingService;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;
import com.weltaren.unity.WeltarenUnityBridge;

import eu.jaltevia.common.AnrInfo;
import eu.jaltevia.common.AppIconHealer;
import eu.jaltevia.common.DeviceInfo;
import eu.jaltevia.common.EngineBridgesTest;
import eu.jaltevia.common.MainPlayerNativeActivity;
import eu.jaltevia.common.android.GoogleBillingController;
import eu.jaltevia.common.android.Security;
import eu.jaltevia.common.android.utils.DeepLinkController;
import eu.jaltevia.topeleven.AlternateIconManagerAndroid;
import eu.jaltevia.topeleven.android.controllers.PlatformVersionController;
import eu.jaltevia.topeleven.android.utils.ConfigurationUtils;
import eu.jaltevia.topeleven.android.utils.UtmController;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Does the engine's part: starts MainPlayerNativeActivity, calls each bridge with input it makes and
 * prints what comes back. Run: mvn -q test -Dtest=EngineExample (from 003_eu).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineExample {

    /**
     * Each output line reads "call -> result", so an empty result marks a call whose answer shows
     * up later as engine messages.
     */
    private static void print(String call, Object result) {
        System.out.println(call + " -> " + result);
    }

    /** Runs the main looper for a while and prints every message the engine got meanwhile. */
    private static void engineReceives(long millis) throws InterruptedException {
        // The sleep sits in the update clause, so the looper is idled once before the first pause,
        // and the wait is measured by wall clock rather than by a count of rounds.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list is static and shared, so it is read and emptied under its own lock, the same
        // one awaitMessage takes; each entry holds object, method and argument in that order.
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                System.out.println("  engine <- " + m[0] + "." + m[1] + "(" + m[2] + ")");
            }
            UnityPlayer.messages.clear();
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a binder from InAppBillingService for the store's bind intent, so the billing
        // controller's bindService reaches it in-process during startSetup.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), new InAppBillingService().onBind(bind));

        // The URI supplies the deep-link path and the tab parameter read later, and utm_params_key
        // is the extra UtmController's info is built from.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("topeleven://club/emblem?tab=shop"))
                .putExtra("utm_params_key", "utm_source=newsletter&utm_campaign=spring&viral_id=7")
                .putExtra("PUSH_NOTIF_EXTRA_PARAMETERS", "notificationId=3&typeOfClick=direct");
        // setup() runs the activity through create, start and resume; the next line takes the
        // engine's current activity, which every bridge call below is given.
        ActivityController<MainPlayerNativeActivity> controller = Robolectric.buildActivity(MainPlayerNativeActivity.class, launch).setup();
        Activity activity = UnityPlayer.currentActivity;
        print("started", activity.getClass().getName() + ", visible " + MainPlayerNativeActivity.isAppVisible);

        print("DeviceInfo.androidVersionCode()", DeviceInfo.androidVersionCode());
        print("DeviceInfo.manufacturer()", DeviceInfo.manufacturer());
        print("DeviceInfo.hasSimCard()", DeviceInfo.hasSimCard());
        print("DeviceInfo.hasSDCard()", DeviceInfo.hasSDCard());
        print("DeviceInfo.isOnWifi()", DeviceInfo.isOnWifi());
        print("DeviceInfo.eglVersion()", DeviceInfo.eglVersion());

        print("PlatformVersionController.isTablet(600dp)", PlatformVersionController.isTablet(activity, 600, false));
        print("PlatformVersionController.getModel()", PlatformVersionController.getModel(activity));
        print("PlatformVersionController.getOSVersion()", PlatformVersionController.getOSVersion(activity));
        print("PlatformVersionController.getPhoneLocale()", PlatformVersionController.getPhoneLocale(activity));
        // obtainAdvertisingId returns nothing, so whatever it sends the engine appears in the
        // engineReceives printout that follows.
        PlatformVersionController.obtainAdvertisingId(activity);
        print("PlatformVersionController.obtainAdvertisingId()", "");
        engineReceives(300);

        // EngineBridgesTest shows that records at or before the given timestamp are left out, so
        // zero leaves out none that have a positive timestamp.
        AnrInfo.requestAnrRecords(0, true);
        print("AnrInfo.requestAnrRecords(0, true)", "");
        engineReceives(300);

        DeepLinkController links = DeepLinkController.getInstance();
        // EngineBridgesTest expects the second read of the path to be empty, so it is quoted here
        // to make an empty string visible, while the tab parameter keeps its value.
        print("DeepLinkController.getActivationPath()", links.getActivationPath());
        print("DeepLinkController.getActivationPath() again", "'" + links.getActivationPath() + "'");
        print("DeepLinkController.getActivationParam(tab)", links.getActivationParam("tab"));
        print("DeepLinkController.getExtraParameters()", links.getExtraParameters());

        // After cleanUtmParameters, EngineBridgesTest expects utm_source to be empty and viral_id
        // to read "0".
        print("UtmController.getParametersInfo()", UtmController.getInstance().getParametersInfo(activity));
        UtmController.getInstance().cleanUtmParameters(activity);
        print("after cleanUtmParameters()", UtmController.getInstance().getParametersInfo(activity));
        print("ConfigurationUtils.getForceFacebook()", ConfigurationUtils.getForceFacebook(activity));

        // Each step prints the enabled launcher entries, so the change from the alias back to the
        // main activity after resetToDefault is visible.
        AlternateIconManagerAndroid.setIcon("te27_mourinho");
        print("AlternateIconManagerAndroid.setIcon(te27_mourinho); getCurrentIconName()", AlternateIconManagerAndroid.getCurrentIconName());
        print("  launcher entries", EngineBridgesTest.launcherEntries());
        AlternateIconManagerAndroid.resetToDefault();
        print("resetToDefault(); getCurrentIconName()", AlternateIconManagerAndroid.getCurrentIconName());
        print("  launcher entries", EngineBridgesTest.launcherEntries());
        print("AppIconHealer.ensureLauncherEnabled()", AppIconHealer.ensureLauncherEnabled(activity));
        print("  launch intent", app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        // Sets an alias again and then disables every enabled entry, the login activity included,
        // so no launch intent is left; ensureLauncherEnabled is then expected to return true and
        // point the launch intent back at MainPlayerNativeActivity.
        AlternateIconManagerAndroid.setIcon("te27_mourinho");
        for (String entry : EngineBridgesTest.launcherEntries()) {
            app.getPackageManager().setComponentEnabledSetting(new ComponentName(app.getPackageName(), entry),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
        print("setIcon(te27_mourinho), then every launcher entry switched off; launcher entries", EngineBridgesTest.launcherEntries());
        print("AppIconHealer.ensureLauncherEnabled()", AppIconHealer.ensureLauncherEnabled(activity));
        print("  launch intent", app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());

        // Product ids, version and session id are set before startSetup; in EngineBridgesTest a
        // purchase made before setup fails with -1011.
        GoogleBillingController billing = GoogleBillingController.getInstance();
        billing.setProductIds(new String[] {"tokens_50", "tokens_100"});
        billing.setApplicationVersion(9458);
        billing.setTrackingSessionId("session-1");
        billing.startSetup(activity);
        print("GoogleBillingController.startSetup()", "");
        engineReceives(300);
        billing.purchase("tokens_100", "{\"dealId\":1}");
        print("GoogleBillingController.purchase(tokens_100)", "");
        engineReceives(300);

        // Port 0 lets the system pick a free port, read back from getAddress to build the
        // verification address; the handler answers "0" on every path, which EngineBridgesTest
        // expects verifyV3Purchase to report as false.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            System.out.println("  verification server <- " + new String(exchange.getRequestBody().readAllBytes()));
            byte[] answer = "0".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        billing.setVerificationAddress(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/gbv");
        String data = "{\"orderId\":\"o-9\",\"productId\":\"tokens_100\",\"purchaseState\":0,\"developerPayload\":\"p-9\",\"purchaseToken\":\"t-9\"}";
        print("Security.verifyV3Purchase(local server)", Security.verifyV3Purchase(activity, data, "c2ln"));
        server.stop(0);

        // getDeclaredMethod finds initialize whatever its access, setAccessible lets reflection
        // call it, and the null receiver means the method is static.
        Class<?> adsListener = Class.forName("com.unity3d.ads.UnityAdsAndroidListener");
        java.lang.reflect.Method initialize = adsListener.getDeclaredMethod("initialize", String.class);
        initialize.setAccessible(true);
        initialize.invoke(null, "AdsAgent");
        UnityAds.show(activity, "rewardedVideo");
        print("UnityAdsAndroidListener.initialize(AdsAgent); UnityAds.show(rewardedVideo)", "");
        engineReceives(50);

        // The offers bridge is fetched by the same name passed as the last argument to countOffers
        // and getPoints; empty strings fill the arguments this run has no value for.
        WeltarenUnityBridge offers = WeltarenUnityBridge.getInstance("OffersAgent");
        offers.init();
        offers.countOffers("app-1", "client-1", "", "", "3", "OffersAgent");
        offers.getPoints("app-1", "client-1", "", "OffersAgent");
        offers.showOffers("app-1", "client-1", "", "", "3");
        print("WeltarenUnityBridge init, countOffers, getPoints, showOffers", "");
        engineReceives(50);

        controller.get().onActivityResult(7, Activity.RESULT_OK, new Intent());
        print("MainPlayerNativeActivity.onActivityResult(7, OK)", "");
        engineReceives(50);

        // The loop drains every service the new intent started, since getNextStartedService
        // returns null once none are left, and skips intents without an explicit component.
        controller.newIntent(new Intent().putExtra("google.message_id", "m-1").putExtra("screen", "inbox"));
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent() != null) {
                print("MainPlayerNativeActivity.onNewIntent(push) starts", started.getComponent().getShortClassName());
            }
        }

        // Pausing first means the push below arrives while the activity is not resumed; the
        // printed flag shows the visibility at that moment.
        controller.pause();
        print("paused, visible", MainPlayerNativeActivity.isAppVisible);
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Training done").putExtra("message", "Your players are rested").putExtra("crmCampaignId", "12");
        // startCommand hands the RECEIVE intent straight to the messaging service; each posted
        // notification is printed with its title, text and the parameters its content intent
        // carries.
        Robolectric.buildService(NFirebaseMessagingService.class, push).create().startCommand(0, 1);
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            print("push -> notification", n.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getString(Notification.EXTRA_TEXT) + " opening "
                    + shadowOf(n.contentIntent).getSavedIntent().getStringExtra(NFirebaseMessagingService.EXTRA_PARAMETERS));
        }
        controller.stop().destroy();
    }
}
