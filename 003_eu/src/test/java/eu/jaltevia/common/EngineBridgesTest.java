/*
 * Checks each engine bridge job against MainPlayerNativeActivity built under Robolectric,
 * asserting rather than printing. Most tests call start, which empties the static
 * UnityPlayer.messages list and keeps the controller so the @After method can pause, stop and
 * destroy the activity. Bridges that answer by message are read through awaitMessage, which idles
 * the main looper until a message for one method appears. launcherEntries, also used by
 * EngineExample, lists the enabled launcher components, and a local HTTP server receives the
 * purchase verification post.
 */
package eu.jaltevia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.calsavan.features.notifications.NFirebaseMessagingService;
import com.google.firebase.messaging.MessageForwardingService;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import eu.jaltevia.common.android.GoogleBillingController;
import eu.jaltevia.common.android.Security;
import eu.jaltevia.common.android.utils.DeepLinkController;
import eu.jaltevia.topeleven.AlternateIconManagerAndroid;
import eu.jaltevia.topeleven.android.utils.UtmController;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

/** Each bridge job as the engine calls it, with MainPlayerNativeActivity as the engine's activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineBridgesTest {
    /**
     * The login activity stays an enabled launcher entry next to whichever icon entry is active,
     * so it leads both expected lists.
     */
    private static final String LOGIN = "eu.jaltevia.topeleven.android.modules.login.LoginActivity";
    private ActivityController<MainPlayerNativeActivity> controller;

    private MainPlayerNativeActivity start(Intent intent) {
        // The list is static and outlives each test, so an earlier test's messages could otherwise
        // satisfy awaitMessage.
        UnityPlayer.messages.clear();
        controller = Robolectric.buildActivity(MainPlayerNativeActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void stop() {
        // Null when a test never calls start, as the notification test does, so teardown is
        // skipped there.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main looper until the engine got a message for method; returns its argument. */
    static String awaitMessage(String method) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, so about five seconds or more pass before
        // the AssertionError; the first match in list order is returned and nothing is removed, so
        // a second wait for the same method returns the old message unless the list is cleared.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (UnityPlayer.messages) {
                for (String[] m : UnityPlayer.messages) {
                    if (m[1].equals(method)) {
                        return m[2];
                    }
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + method + " sent to the engine");
    }

    @Test
    public void deviceInfoReadsTheCurrentActivitysDevice() {
        start(new Intent());
        assertEquals(Build.VERSION.SDK_INT, DeviceInfo.androidVersionCode());
        assertTrue(DeviceInfo.hasSimCard());
        // The GL ES version is set after the activity started, so eglVersion has to read the
        // device configuration at call time; the value comes back unchanged.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setDeviceConfigurationInfo(glEs(0x30002));
        assertEquals(0x30002, DeviceInfo.eglVersion());
    }

    private static android.content.pm.ConfigurationInfo glEs(int version) {
        android.content.pm.ConfigurationInfo info = new android.content.pm.ConfigurationInfo();
        info.reqGlEsVersion = version;
        return info;
    }

    @Test
    public void anrInfoSendsNewAnrsToTheCallback() throws Exception {
        ShadowActivityManager am = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class));
        // Two ANR exits at timestamps 2000 and 500 exist before the request; with 1000 as the
        // threshold only the one at 2000, the one with a trace stream, is expected back.
        am.addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(2000).setDescription("Input dispatching timed out")
                .setTraceInputStream(new ByteArrayInputStream("main thread stack".getBytes())).build());
        am.addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(500).build());
        start(new Intent());
        AnrInfo.requestAnrRecords(1000, true);
        String message = awaitMessage("OnCallback");
        // The argument is a tag and a JSON object split at the first semicolon, so the JSON starts
        // one character after indexOf(';').
        assertTrue(message.startsWith("AnrInfo:Records;"));
        JSONObject payload = new JSONObject(message.substring(message.indexOf(';') + 1));
        assertEquals(1, payload.getJSONArray("records").length());
        assertEquals("main thread stack", payload.getJSONArray("records").getJSONObject(0).getString("trace"));
    }

    @Test
    public void deepLinkPathIsGivenOnceAndParamsStay() {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("topeleven://shop/items?offer=5")));
        // Host and path come back without the scheme; the second read is empty because the path is
        // given only once, while the query parameter can be read repeatedly.
        assertEquals("shop/items", DeepLinkController.getInstance().getActivationPath());
        assertEquals("", DeepLinkController.getInstance().getActivationPath());
        assertEquals("5", DeepLinkController.getInstance().getActivationParam("offer"));
        assertEquals("5", DeepLinkController.getInstance().getActivationParam("offer"));
    }

    /** The manifest's launcher entries that are enabled now, by class name. */
    public static List<String> launcherEntries() {
        Context app = RuntimeEnvironment.getApplication();
        // Limiting the query to the app's own package keeps other apps out, and disabled
        // components are not returned, so switched-off entries drop from the list.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> names = new ArrayList<String>();
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
            names.add(entry.activityInfo.name);
        }
        return names;
    }

    @Test
    public void iconSwitchEnablesOneAliasAndResetRestoresTheMain() {
        start(new Intent());
        AlternateIconManagerAndroid.setIcon("te27_xabi");
        assertEquals("te27_xabi", AlternateIconManagerAndroid.getCurrentIconName());
        AlternateIconManagerAndroid.setIcon("te27_vidic");
        assertEquals("te27_vidic", AlternateIconManagerAndroid.getCurrentIconName());
        // After two switches only the last alias is enabled beside the login entry, so a switch
        // disables the previous alias rather than adding another.
        assertEquals(Arrays.asList(LOGIN, "eu.jaltevia.topeleven.android.AppIconAlias_te27_vidic"), launcherEntries());
        AlternateIconManagerAndroid.resetToDefault();
        assertNull(AlternateIconManagerAndroid.getCurrentIconName());
        assertEquals(Arrays.asList(LOGIN, MainPlayerNativeActivity.class.getName()), launcherEntries());
    }

    @Test
    public void launcherRepairRestoresTheShellWhenNoEntryLaunches() {
        MainPlayerNativeActivity activity = start(new Intent());
        // While a launcher entry still works, nothing is repaired and the call returns false.
        assertFalse(AppIconHealer.ensureLauncherEnabled(activity));
        AlternateIconManagerAndroid.setIcon("te27_shearer");
        PackageManager pm = activity.getPackageManager();
        // Disabling every enabled entry, the login activity included, leaves no launch intent,
        // which the next line confirms before the repair runs.
        for (String entry : launcherEntries()) {
            pm.setComponentEnabledSetting(new ComponentName(activity.getPackageName(), entry), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }
        assertNull(pm.getLaunchIntentForPackage(activity.getPackageName()));
        // True reports a repair, after which the launch intent resolves to
        // MainPlayerNativeActivity rather than the alias that was set.
        assertTrue(AppIconHealer.ensureLauncherEnabled(activity));
        assertEquals(MainPlayerNativeActivity.class.getName(),
                pm.getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
    }

    @Test
    public void utmParametersFromTheIntentAreKeptThenCleared() throws Exception {
        MainPlayerNativeActivity activity = start(new Intent().putExtra("utm_params_key", "utm_source=mail&utm_medium=&viral_id=42"));
        String info = "";
        // Idles the looper for up to 500 rounds and stops as soon as viral id 42 appears in the
        // stored parameters.
        for (int i = 0; i < 500 && !info.contains("42"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            info = UtmController.getInstance().getParametersInfo(activity);
            Thread.sleep(10);
        }
        JSONObject kept = new JSONObject(info);
        // An empty utm_medium comes back as unknown, while the absent utm_campaign comes back
        // empty.
        assertEquals("mail", kept.getString("utm_source"));
        assertEquals("unknown", kept.getString("utm_medium"));
        assertEquals("", kept.getString("utm_campaign"));
        UtmController.getInstance().cleanUtmParameters(activity);
        JSONObject cleared = new JSONObject(UtmController.getInstance().getParametersInfo(activity));
        assertEquals("", cleared.getString("utm_source"));
        assertEquals("0", cleared.getString("viral_id"));
    }

    @Test
    public void billingBridgeGetsThePricesAndAnUnpaidPurchase() throws Exception {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), new InAppBillingService().onBind(bind));
        MainPlayerNativeActivity activity = start(new Intent());
        GoogleBillingController billing = GoogleBillingController.getInstance();
        // Buying before startSetup fails with -1011, and the message ends with that code and its
        // text.
        billing.purchase("tokens_100", "payload-0");
        JSONObject notStarted = new JSONObject(awaitMessage("PurchaseFailed"));
        assertEquals(-1011, notStarted.getInt("errorCode"));
        assertTrue(notStarted.getString("errorMessage").endsWith("(response: -1011:Purchase flow could not be started)"));
        // Cleared so the later PurchaseFailed wait cannot return this first failure, since
        // awaitMessage removes nothing.
        UnityPlayer.messages.clear();
        billing.setProductIds(new String[] {"tokens_100", "club_badge"});
        billing.startSetup(activity);
        // The prices name each product asked about that the store lists (a pack, priced by its count), none other.
        JSONObject prices = new JSONObject(awaitMessage("PricesFound"));
        assertEquals(1, prices.length());
        assertTrue(prices.has("tokens_100"));
        // With setup done the purchase still fails, now with code 4, and the payload given to
        // purchase comes back as developerPayload.
        billing.purchase("tokens_100", "payload-1");
        JSONObject failed = new JSONObject(awaitMessage("PurchaseFailed"));
        assertEquals("payload-1", failed.getString("developerPayload"));
        assertEquals(4, failed.getInt("errorCode"));
        billing.signalShutDown();
    }

    @Test
    public void purchaseIsVerifiedAtTheAddressTheEngineSet() throws Exception {
        // The handler runs on the server's thread, so the posted body is handed back through an
        // AtomicReference.
        AtomicReference<String> posted = new AtomicReference<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/verify", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                posted.set(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A body of "0" and a newline, even with status 200, is expected to make
            // verifyV3Purchase return false.
            byte[] refused = "0\n".getBytes();
            exchange.sendResponseHeaders(200, refused.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(refused);
            }
        });
        server.start();
        try {
            MainPlayerNativeActivity activity = start(new Intent());
            GoogleBillingController.getInstance().setVerificationAddress(activity,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/verify");
            GoogleBillingController.getInstance().setLocationCode(activity, "RS");
            String data = "{\"orderId\":\"o-1\",\"productId\":\"tokens_100\",\"purchaseState\":0,\"developerPayload\":\"p-1\"}";
            assertFalse(Security.verifyV3Purchase(activity, data, "c2ln"));
            // The form body starts with data as the URL-encoded purchase JSON, then sig as given,
            // then custom_country from setLocationCode; startsWith lets more fields follow.
            assertTrue(posted.get().startsWith("data=" + java.net.URLEncoder.encode(data, "UTF-8") + "&sig=c2ln&custom_country=RS"));
        } finally {
            // Runs even when an assertion fails, so the server's port and thread are released.
            server.stop(0);
        }
    }

    @Test
    public void aPushOpeningTheGameWithTheServersMessageIdIsHandedToTheEngine() {
        start(new Intent());
        // Clears services started during setup, so the next started service is the one the new
        // intent causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // With a message_id extra, the new intent is expected to start MessageForwardingService
        // and keep its extras such as screen.
        controller.newIntent(new Intent().putExtra("message_id", "m-2").putExtra("screen", "inbox"));
        Intent forwarded = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessageForwardingService.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("inbox", forwarded.getStringExtra("screen"));
    }

    @Test
    public void pushBecomesANotificationOpeningTheGame() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Match day").putExtra("message", "Your match starts soon")
                .putExtra("crmNotificationId", "42").putExtra("url", "topeleven://match");
        // The RECEIVE intent goes straight to the service's start command, and the notification is
        // read back with id 0.
        Robolectric.buildService(NFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("Match day", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your match starts soon", n.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        // The push's url becomes the content intent's data, and crmNotificationId 42 becomes
        // notificationId=42 followed by typeOfClick=direct in the parameters extra.
        assertEquals("topeleven://match", opens.getDataString());
        assertEquals("notificationId=42&typeOfClick=direct", opens.getStringExtra(NFirebaseMessagingService.EXTRA_PARAMETERS));
    }
}
