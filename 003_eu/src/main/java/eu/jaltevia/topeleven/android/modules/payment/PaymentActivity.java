/*
 * Builds the payment screen as a set of swipeable tabs: a providers tab filled by a subclass, a
 * free-token offers tab and a redeem tab, each removed when it is not wanted. Static launch
 * helpers pick the activity class and pass two extras, one allowing the non-payment tabs and one
 * choosing HOME or BACK in the action bar, which onCreate and setupActionBar read. onCreate strips
 * tabs and wires the action bar. A shared list of views then keeps the currency balances and the
 * OK button visible only while the redeem tab is current, and is toggled on each slide change.
 * PaymentManager registration follows onResume and onPause, and the payment wall's answer comes
 * back through onActivityResult.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppConfig;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.StoreType;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CurrencyView;
import eu.jaltevia.topeleven.android.gui.SlideListener;
import eu.jaltevia.topeleven.android.gui.SlideView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply the provider layout, the views placed in it and the help URL; a layout id of 0
 * drops the providers tab.
 */
public abstract class PaymentActivity
        extends BaseActivity
        implements SlideListener, PaymentCallbacks {
    private static final String TAG = PaymentActivity.class.getSimpleName();
    /**
     * Class started by launchDefault. It begins as the store configuration's class and is replaced
     * process-wide by setActivityClass or setActivityClassAndLaunch.
     */
    private static Class<? extends PaymentActivity> activityClass = AppConfig.store.paymentActivityClass;
    /**
     * Second gate for the free tokens tab: onCreate adds it only when this flag and the intent's
     * showNonPaymentTabs extra are both true.
     */
    private static boolean freeTokensEnabled = AppConfig.store.freeTokensEnabled;
    /** Preference key of the last payment screen visit time. **/
    private static final String LAST_PAYMENT_ACCESS = "lastPaymentAccess";
    private ActionBarView actionBar;
    /**
     * Views that setupActionBar hides and that updateTabVisibility shows only while the redeem
     * slide is current; filled once per activity.
     */
    private List<View> hiddenViews = new LinkedList<View>();
    /**
     * Pixel margins read from dimension resources in onCreate, applied above, below and beside
     * each offer and provider button.
     */
    protected int marginTop;
    protected int marginSide;
    /**
     * Read by the OK listener for the code to redeem; looked up right after the tabs layout is
     * set.
     */
    protected TextView editText;


    public static boolean isFreeTokensEnabled() {
        return freeTokensEnabled;
    }

    /**
     * Reads the same preferences file and key that saveLastPaymentAccess writes; 0 when no visit
     * time has been stored.
     */
    public static long getLastPaymentAccess(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .getLong(LAST_PAYMENT_ACCESS, 0);
    }

    /**
     * Affects only later launchDefault calls; a screen already running keeps its class.
     */
    public static void setActivityClass(Class<? extends PaymentActivity> activityClass) {
        PaymentActivity.activityClass = activityClass;
    }

    /**
     * Stores the class for later launchDefault calls, then starts it with the non-payment tabs
     * allowed.
     */
    public static void setActivityClassAndLaunch(Context context,
                                                 Class<? extends PaymentActivity> activityClass,
                                                 boolean payment) {
        PaymentActivity.setActivityClass(activityClass);
        PaymentActivity.startPaymentActivity(context, activityClass, true, payment);
    }

    public static void setFreeTokensEnabled(boolean freeTokensEnabled) {
        PaymentActivity.freeTokensEnabled = freeTokensEnabled;
    }

    public static void launchDefault(Context context, boolean payment) {
        PaymentActivity.startPaymentActivity(context, PaymentActivity.activityClass, true, payment);
    }

    /**
     * Sends showNonPaymentTabs as false, so onCreate removes both the free tokens tab and the
     * redeem tab whatever the static flag says.
     */
    public static void launchWithoutFreeTokens(Context context,
                                               Class<? extends PaymentActivity> activityClass,
                                               boolean payment) {
        PaymentActivity.startPaymentActivity(context, activityClass, false, payment);
    }

    public static void startWithFreeTokens(Context context,
                                           Class<? extends PaymentActivity> activityClass,
                                           boolean payment) {
        PaymentActivity.startPaymentActivity(context, activityClass, true, payment);
    }

    /**
     * Every launch helper ends here. addFreeTokens goes out as the showNonPaymentTabs extra, and
     * payment as the payment extra, which picks HOME over BACK in setupActionBar.
     */
    private static void startPaymentActivity(Context context,
                                             Class<? extends PaymentActivity> activityClass,
                                             boolean addFreeTokens,
                                             boolean payment) {
        Log.i(TAG, "Starting activity: " + activityClass.getSimpleName() + " and free tokens enabled:" + addFreeTokens);
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("showNonPaymentTabs", addFreeTokens);
        intent.putExtra("payment", payment);
        context.startActivity(intent);
    }

    /**
     * Looks the bar up once and caches it. Before setContentView the lookup returns null, and the
     * next call looks again.
     */
    protected ActionBarView obtainActionBar() {
        CallTracer.enter(new Object[]{this});
        try {
            if (actionBar == null) {
                actionBar = (ActionBarView) findViewById(R.id.payment_action_bar);
            }
            return actionBar;
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallTracer.enter(new Object[]{this});
        try {
            // Request code 1 is the one ThirdPartyProvider.open uses to start the payment wall;
            // every other code goes to the base class.
            switch (requestCode) {
                case 1:
                    ThirdPartyPaymentsActivity.ThirdPartyProvider.getInstance().cancelPendingPayment(); // any result lets the payment wall open again
                    // Only a successful result closes the screen; a cancel leaves it open for
                    // another try.
                    if (resultCode == RESULT_OK) {
                        PaymentResultHandler.handleSuccess(this);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Called from setupProviders with the inflated providers layout; subclasses add their payment
     * buttons to it.
     */
    protected abstract void addProviderViews(View view);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CallTracer.enter(new Object[]{this});
        try {
            super.onCreate(savedInstanceState);
            // Without a ready session the screen closes before any layout or manager is touched.
            if (!AppSession.isReady()) {
                finish();
                return;
            }
            marginTop = getResources().getDimensionPixelSize(R.dimen.payment_view_margin_top);
            marginSide = getResources().getDimensionPixelSize(R.dimen.payment_view_margin_side);
            final Intent startIntent = getIntent();
            // Defaults to false, so an intent not built by these launch helpers shows neither the
            // free tokens tab nor the redeem tab.
            final boolean addNonPaymentTabs = startIntent.getBooleanExtra("showNonPaymentTabs", false);
            // Example: launchWithoutFreeTokens sends the extra as false, so this and addRedeem are
            // both false and only the providers tab can remain.
            final boolean addFreeTokens = addNonPaymentTabs && freeTokensEnabled;
            // Redeem also needs PaymentManager to report the tokens currency as available.
            final boolean addRedeem = addNonPaymentTabs && PaymentManager.getInstance().isCurrencyAvailable(ActionBarItem.TOKENS);
            // A subclass returning layout id 0 opts out of the providers tab.
            final boolean addProviders = getContentLayoutId() != 0;

            setContentView(R.layout.payment_tabs);
            editText = (TextView) findViewById(R.id.edit_text);

            TabbedSlideView tabs = (TabbedSlideView) findViewById(R.id.payment_tabs);
            tabs.addListener(this);
            View freeTokensView = tabs.findViewById(R.id.payment_free_tokens_content_container);
            if (addFreeTokens) {
                setupFreeTokens(freeTokensView);
            } else {
                tabs.removeView(freeTokensView);
            }
            ViewGroup providersView = (ViewGroup) tabs.findViewById(R.id.payment_providers_stub);
            if (addProviders) {
                setupProviders(providersView);
                // Providers are the default tab; selectInitialTab below may move the screen to tab
                // 1 when free tokens are also shown.
                tabs.setActiveTab(0);
            } else {
                tabs.removeView(providersView);
            }
            if(!addRedeem) {
                tabs.removeView(tabs.findViewById(R.id.redeem_tab));
            }
                    
            // selectInitialTab's indexes assume both the providers tab and the free tokens tab are
            // present, so it runs only then.
            if (addFreeTokens && addProviders) {
                selectInitialTab(tabs);
            }

            // With every tab removed there is nothing to show: a store-specific popup explains why
            // and the screen closes.
            if (tabs.getChildCount() == 0) {
                showPaymentUnavailable();
                finish();
            } else {
                // setupActionBar must run before updateTabVisibility, because it fills
                // hiddenViews; the first call then hides or shows them for the starting tab.
                setupActionBar();
                FreeTokenManager.getInstance().refresh();
                // Timestamp read later through getLastPaymentAccess.
                saveLastPaymentAccess();
                updateTabVisibility(tabs.getCurrentView().getTag());
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onPause() {
        CallTracer.enter(new Object[]{this});
        try {
            super.onPause();
            // Pairs with the register call in onResume, so payment callbacks reach this screen
            // only while it is in the foreground.
            PaymentManager.getInstance().unregister(this);
        } finally {
            // In finally, so the registry hears of the pause even if the calls above throw;
            // onResume does the same.
            ActivityRegistry.getInstance().onActivityPaused(this);
            CallTracer.exit();
        }
    }

    @Override
    public void setScreenTitle(int id) {
        CallTracer.enter(new Object[]{this});
        try {
            resetHeader();
            setHeaderText(getResources().getString(id));
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onResume() {
        CallTracer.enter(new Object[]{this});
        try {
            super.onResume();
            PaymentManager.getInstance().register(this);
        } finally {
            ActivityRegistry.getInstance().onActivityResumed(this);
            CallTracer.exit();
        }
    }

    /**
     * Only the String tag "redeem" counts; a null or any other tag hides the views. Entering the
     * redeem slide also shows loading while PaymentManager still has a redeem pending.
     */
    private void updateTabVisibility(Object tag) {
        CallTracer.enter(new Object[]{this});
        try {
            boolean redeem = false;
            if (tag instanceof String) {
                if ("redeem".equals(tag)) {
                    redeem = true;
                }
            }
            if (redeem) {
                for (View view : hiddenViews) {
                    view.setVisibility(View.VISIBLE);
                }
                if(PaymentManager.getInstance().hasPendingRedeem()) {
                    handlePendingRedeem();
                }
            } else {
                for (View view : hiddenViews) {
                    view.setVisibility(View.GONE);
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Only slide selection matters to this screen; the other slide events just trace.
     */
    @Override
    public void onSlideStarted(SlideView slider, int index) {
        CallTracer.enter(new Object[]{this});
        CallTracer.exit();
    }

    @Override
    public void onSlideSelected(SlideView slider, int index) {
        CallTracer.enter(new Object[]{this});
        try {
            // Tags come from the tabs layout, and the redeem slide's tag decides what
            // updateTabVisibility shows.
            final Object tag = slider.getCurrentView().getTag();
            updateTabVisibility(tag);
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    public void onSlideEnded(SlideView slider, int index) {
        CallTracer.enter(new Object[]{this});
        CallTracer.exit();
    }

    @Override
    public void onSlideScrolled(SlideView slider, int offset, int delta) {
        CallTracer.enter(new Object[]{this});
        CallTracer.exit();
    }

    protected void selectInitialTab(TabbedSlideView tabs) {
        CallTracer.enter(new Object[]{this});
        try {
            // Tab 1 is selected only when free token offers are available and more days than the limit have passed.
            int initialTabIndex = 1;
            final FreeTokenManager freeTokens = FreeTokenManager.getInstance();
            final int bonusTimespanLimit = freeTokens.getBonusDaysLimit();

            // Example with a limit of 3 days, which is 259,200,000 ms: a last club visit 2 days
            // ago (172,800,000 ms) gives tab 0, while one 4 days ago stays on tab 1. No offers, a
            // collected bonus or a negative limit also give tab 0.
            if (freeTokens.getOfferCount() > 0 && !freeTokens.isBonusCollected() && bonusTimespanLimit >= 0) {
                long lastVisitDate = ClubManager.getInstance().getLastVisitTime();
                // The long constant makes the product a long, so large day limits do not overflow
                // int.
                if (System.currentTimeMillis() - lastVisitDate <= bonusTimespanLimit * 86400000L) {
                    initialTabIndex = 0;
                }
            } else {
                initialTabIndex = 0;
            }
            tabs.setActiveTab(initialTabIndex);
        } finally {
            CallTracer.exit();
        }
    }

    private void setupActionBar() {
        CallTracer.enter(new Object[]{this});
        try {
            final ActionBarView actionBar = obtainActionBar();
            final Intent startIntent = getIntent();
            // HOME / BACK button
            final boolean fromPaymentScreen = startIntent.getBooleanExtra("payment", false);
            // The payment extra picks HOME, otherwise BACK; both just finish this activity.
            final Button okButton = fromPaymentScreen ? actionBar.getButton(ActionBarButton.HOME)
                    : actionBar.getButton(ActionBarButton.BACK);
            okButton.setOnClickListener(new BackClickListener(this));
            // The layout gives the bar both; the one not wired doesn't show.
            actionBar.hideButton(fromPaymentScreen ? ActionBarButton.BACK : ActionBarButton.HOME);

            // HELP button
            String helpUrl = getHelpUrl();
            // A null help URL leaves no HELP or OK button and keeps the currency views out of
            // hiddenViews, so tab changes toggle nothing.
            if (helpUrl != null) {
                actionBar.getButton(ActionBarButton.HELP).setOnClickListener(
                        new HelpClickListener(this, helpUrl));

                // TOKEN BUTTON
                actionBar.getCurrency(ActionBarItem.TOKENS);

                // Hide the currency balances
                for (ActionBarItem currency : PaymentManager.CURRENCIES) {
                    // Each balance starts hidden and joins hiddenViews, so updateTabVisibility
                    // shows it on the redeem slide only.
                    final CurrencyView currencyView = actionBar.getCurrency(currency);
                    currencyView.setOnClickListener(null); // clear off excess listeners
                    currencyView.setVisibility(View.GONE);
                    hiddenViews.add(currencyView);
                }
                // OK sends the typed code for redemption and follows the same show-on-redeem rule.
                final Button confirm = actionBar.getButton(ActionBarButton.OK);
                confirm.setOnClickListener(new OkClickListener(this));
                confirm.setVisibility(View.GONE);
                hiddenViews.add(confirm);
            } else {
                // The layout gives the bar both; unwired, they don't show.
                actionBar.hideButton(ActionBarButton.HELP);
                actionBar.hideButton(ActionBarButton.OK);
            }
        } finally {
            CallTracer.exit();
        }
    }

    private void setupFreeTokens(View freeTokensContainer) {
        CallTracer.enter(new Object[]{this});
        try {
            LinearLayout container = (LinearLayout) freeTokensContainer.findViewById(R.id.payment_free_tokens_list);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(marginSide, marginTop, marginSide, marginTop);

            // One image button per offer known to FreeTokenManager, each with its own click
            // listener and a loader that sets its visibility.
            for (FreeTokenOffer freeToken : FreeTokenManager.getInstance().getOffers()) {
                final ImageView buyButton = new ImageView(this);
                buyButton.setBackgroundResource(freeToken.getBackgroundResId());
                buyButton.setPadding(0, 0, 0, 0);
                buyButton.setImageResource(R.drawable.free_token_btn);
                buyButton.setScaleType(ImageView.ScaleType.FIT_XY);
                buyButton.setOnClickListener(new FreeTokenClickListener(this, freeToken));
                container.addView(buyButton, params);
                // onCreate runs on the UI thread, where runOnUiThread runs the loader at once, so
                // each button's visibility is already set before the check below.
                new FreeTokenLoader(this, freeToken.getOfferId(), buyButton).start(this);
            }

            int childCount = container.getChildCount();
            boolean atLeastOneVisible = false;
            // Stops at the first visible child; with no offers, or all of them hidden, the empty
            // view is shown instead.
            for (int i = 0; i < childCount && !atLeastOneVisible; i++) {
                final View child = container.getChildAt(i);
                atLeastOneVisible = child != null && child.getVisibility() == View.VISIBLE;
            }
            if (!atLeastOneVisible) {
                final View emptyContent = container.findViewById(android.R.id.empty);
                emptyContent.setVisibility(View.VISIBLE);
            }
            final String userId = ServiceLocator.getInstance().getSession().getUser().getUserId();

            try {
                com.sponsorpay.sdk.android.c_2.b("YOUR_SPONSORPAY_APP_ID", userId, null, getApplicationContext());
            } catch (Throwable t) {
                // SponsorPay initialization failures are logged and reported instead of being rethrown.
                Log.e(TAG, "SponsorPay initialization failed: " + t.getMessage());
                AnalyticsTracker.getInstance().reportException(t);
            }
        } finally {
            CallTracer.exit();
        }
    }

    private void setupProviders(ViewGroup providersStub) {
        CallTracer.enter(new Object[]{this});
        try {
            // With a root given, inflate attaches the subclass layout to the stub and returns the
            // stub, which the subclass then fills.
            final View providersSlide = getLayoutInflater().inflate(getContentLayoutId(), providersStub);
            addProviderViews(providersSlide);
        } finally {
            CallTracer.exit();
        }
    }

    protected void showPaymentUnavailable() {
        CallTracer.enter(new Object[]{this});
        try {
            final Resources resources = getResources();
            // The GOOGLE_PLAY store type gets a support popup whose button mails the help text;
            // other stores get a shorter notice.
            if (AppConfig.store.equals(StoreType.GOOGLE_PLAY)) {
                SupportPopupDialog.startPopup(this, resources.getString(R.string.payment_unavailable_title),
                        resources.getString(R.string.payment_unavailable_body),
                        resources.getString(R.string.help_message_no_payment));
            } else {
                NoPaymentsPopupDialog.startPopup(this, resources.getString(R.string.payment_unavailable_title_generic),
                        resources.getString(R.string.payment_unavailable_body_short));
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * A null URL removes HELP and OK and keeps the balances out of the redeem-slide toggling.
     */
    protected abstract String getHelpUrl();

    protected abstract int getContentLayoutId();

    private void saveLastPaymentAccess() {
        CallTracer.enter(new Object[]{this});
        try {
            // Uses the same file name that getLastPaymentAccess reads; commit writes
            // synchronously.
            final SharedPreferences preferences = getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor state = preferences.edit();
            final long time = System.currentTimeMillis();
            state.putLong(LAST_PAYMENT_ACCESS, time);
            state.commit();
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    public void onPaymentError(int resourceId) {
        // Ends any loading started by OK or by a pending redeem before the error text is shown.
        hideLoading();
        showMessage(getResources().getString(resourceId));
    }

    /** A new title ends any wait that the screen shows. */
    private void resetHeader() {
        hideLoading();
    }

    /** A redeem is still on its way: the redeem slide waits for its answer. */
    private void handlePendingRedeem() {
        showLoading();
    }

    /** Shows or hides the redeem views for the slide now current. */
    protected void refreshTabs() {
        // Does nothing when the tabs view or its current slide is missing.
        final TabbedSlideView tabs = (TabbedSlideView) findViewById(R.id.payment_tabs);
        final View current = tabs == null ? null : tabs.getCurrentView();
        if (current != null) {
            updateTabVisibility(current.getTag());
        }
    }

    /** HOME and BACK both leave the payment screen. */
    static final class BackClickListener implements View.OnClickListener {
        private final PaymentActivity activity;

        BackClickListener(PaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /** Opens the screen's help page from the payment web pages. */
    static final class HelpClickListener implements View.OnClickListener {
        private final PaymentActivity activity;
        private final String url;

        HelpClickListener(PaymentActivity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // The url extra is the subclass's help path from getHelpUrl.
            activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("url", url));
        }
    }

    /** Redeems the code typed on the redeem slide for tokens. */
    static final class OkClickListener implements View.OnClickListener {
        private final PaymentActivity activity;

        OkClickListener(PaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Loading shows first, and onPaymentError hides it on failure. The typed code is
            // trimmed of surrounding spaces.
            activity.showLoading();
            PaymentManager.getInstance().redeem(activity, ActionBarItem.TOKENS, activity.editText.getText().toString().trim());
        }
    }

    /** Shows a free token offer, or says that its limit is reached. */
    static final class FreeTokenClickListener implements View.OnClickListener {
        private final PaymentActivity activity;
        private final FreeTokenOffer offer;

        FreeTokenClickListener(PaymentActivity activity, FreeTokenOffer offer) {
            this.activity = activity;
            this.offer = offer;
        }

        @Override
        public void onClick(View v) {
            if (offer.isAvailable()) {
                // The tapped view is handed on, so the answer listener can hide this very button.
                offer.show(activity, ActionBarItem.TOKENS, new FreeTokenAnswerListener(activity, offer, (ImageView) v));
            } else {
                activity.showMessage(activity.getResources().getString(R.string.Free_tokens_limit_reached));
            }
        }
    }

    /** The ad network's answer to a video: a refusal is shown, and the button of the offer it withdrew goes. */
    static final class FreeTokenAnswerListener extends ModuleListener {
        private final PaymentActivity activity;
        private final FreeTokenOffer offer;
        private final ImageView button;

        FreeTokenAnswerListener(PaymentActivity activity, FreeTokenOffer offer, ImageView button) {
            super(null, activity.getHandler());
            this.activity = activity;
            this.offer = offer;
            this.button = button;
        }

        @Override
        public ModuleListener clone() {
            // The copy shares the same activity, offer and button.
            return new FreeTokenAnswerListener(activity, offer, button);
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            // Only the ERROR answer is handled; success and other types get no callback here.
            return Collections.singletonList(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    // Calls run directly, not through runOnUiThread, hiding the button at once if
                    // the offer has left FreeTokenManager's list.
                    new FreeTokenLoader(activity, offer.getOfferId(), button).run();
                    activity.startActivity(new Intent(activity, ActionNotPossibleDialog.class));
                }
            }));
        }
    }

    /** Shows an offer's button only while the ad network can still play its video. */
    static final class FreeTokenLoader implements Runnable {
        private final PaymentActivity activity;
        private final String offerId;
        private final ImageView button;

        FreeTokenLoader(PaymentActivity activity, String offerId, ImageView button) {
            this.activity = activity;
            this.offerId = offerId;
            this.button = button;
        }

        void start(PaymentActivity caller) {
            caller.runOnUiThread(this);
        }

        @Override
        public void run() {
            boolean available = false;
            for (FreeTokenOffer offer : FreeTokenManager.getInstance().getOffers()) {
                // Ors over every offer, so the button shows if any current offer has this id.
                available |= offer.getOfferId().equals(offerId);
            }
            // The button is also hidden once the activity is finishing.
            button.setVisibility(available && !activity.isFinishing() ? View.VISIBLE : View.GONE);
        }
    }

    /** A provider's page answered that the payment is done: the payment screen closes. */
    static final class PaymentResultHandler {
        private PaymentResultHandler() {
        }

        static void handleSuccess(PaymentActivity activity) {
            // The result is set before finish, so the caller sees RESULT_OK.
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }
}
