/*
 * Shows a quick shop for one currency: start passes the currency key and whether to offer Home,
 * and onCreate resolves that key, sets up the tabs, action bar and caption, and requests the shop
 * list, whose answer fills the grid. Tapping an item stores it in the static pendingItem and opens
 * a buy dialog. An OK result sends the purchase, and a successful purchase requests the shop list
 * again. Nested listeners turn server answers into hidden loading, a refreshed grid or a refusal
 * dialog. The redeem tab shows the extra currency counters and OK button only while it is active,
 * and the free tab offers a video for free currency.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Document;
import app.proto.Envelope3;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.os.Handler;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.ClickGuard;
import eu.jaltevia.topeleven.android.gui.SlideListener;
import eu.jaltevia.topeleven.android.gui.SlideView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.GiftList;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenActivity;
import eu.jaltevia.topeleven.android.modules.payment.FreeTokenManager;
import eu.jaltevia.topeleven.android.modules.payment.FreeTokenOffer;
import eu.jaltevia.topeleven.android.modules.payment.PaymentCallbacks;
import eu.jaltevia.topeleven.android.modules.payment.PaymentManager;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.ShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopItemView;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;

import java.util.LinkedList;
import java.util.List;
import java.util.ArrayList;

public class QuickShopActivity extends BaseActivity implements SlideListener, PaymentCallbacks {

    /**
     * showHome is true only when started from the main screen; setupActionBar then adds a Home
     * button instead of Back, and both only finish this screen.
     */
    public static final void start(Context context, String currencyName) {
        Intent intent = new Intent(context, QuickShopActivity.class);
        intent.putExtra("activityType", currencyName);
        intent.putExtra("showHome", MainScreenActivity.class.isInstance(context));
        context.startActivity(intent);
    }

    static final String TAG = QuickShopActivity.class.getSimpleName();
    /**
     * giftType and shopCategory are set together by configureCurrency; for MONEY giftType is All,
     * so showItems applies no depth filter.
     */
    GiftType giftType;
    GiftList giftList;
    GridView gridView;
    ShopCategory shopCategory;
    GiftLoader giftLoader;
    /**
     * Found only when the redeem tab is kept, otherwise it stays null.
     */
    protected TextView editText;
    private ActionBarView actionBar;
    private ActionBarItem currency;
    private TabbedSlideView tabbedSlideView;
    /**
     * Both flags are fixed by configureCurrency before findViews reads them to remove tabs; while
     * freeTabHidden is true, captionView and watchVideoButton stay null, so every use of them
     * checks the flag first.
     */
    private boolean redeemTabHidden;
    private boolean freeTabHidden;
    private String captionText;
    /**
     * Views toggled by updateTabVisibility: the counters of the other supported currencies plus
     * the OK button; the Tokens counter and this screen's own currency are left out, so they show
     * on every tab.
     */
    private List<View> tabViews = new LinkedList<View>();
    private TextView captionView;
    private Button watchVideoButton;
    private ModuleListener squadBroadcastListener;
    private ModuleListener matchProgressListener;

    // Pending item to purchase
    protected static Document pendingItem;

    /**
     * Answers GET_SHOP_ITEMS; it is built in createListeners, which runs before the first shop
     * request in onCreate, so that request gets a listener.
     */
    private ModuleListener skillPointsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an initialized session the screen closes at once with every field still null;
        // onDestroy and onSaveInstanceState check for that.
        if (!AppSession.isInitialized()) {
            finish();
            return;
        }

        // An unknown or missing activityType key makes findCurrency throw, and the screen closes
        // instead of showing a shop with no currency.
        try {
            currency = findCurrency(getIntent().getStringExtra("activityType"));
        } catch (IllegalArgumentException exception) {
            Log.e(TAG, "Error: " + exception.getMessage());
            finish();
            return;
        }
        // The order matters: configureCurrency sets the tab flags findViews reads, findViews finds
        // the caption view and action bar that setCaption and setupActionBar use, and a saved tab
        // is restored only once the tab view exists.
        setContentView(R.layout.quickshop);
        configureCurrency();
        findViews();
        setupActionBar();
        setCaption();
        restoreTabState(savedInstanceState);

        // showItems hands giftLoader to every GiftList it builds, so the loader exists before any
        // shop answer can arrive.
        giftLoader = new GiftLoader();
        giftLoader.start();

        createListeners();

        ShopService shopService = ShopService.getInstance();
        // The first shop list request; its answer fills the grid through SkillPointsListener and
        // AnimationState.showItems.
        shopService.sendRequest(RequestType.GET_SHOP_ITEMS, Envelope3.getDefaultInstance(), skillPointsListener);
        // When ShopService reports a purchase still pending, loading is shown and the buy listener
        // is attached so the purchase's answer still reaches this screen.
        if (shopService.isPurchasePending()) {
            showLoading();
            shopService.addListener(RequestType.BUY_SHOP_ITEM, squadBroadcastListener);
        }

        // Sets the extra views for the tab active at start, including one restored from saved
        // state.
        updateTabVisibility(tabbedSlideView.getCurrentView().getTag());
    }

    private void configureCurrency() {
        // An unmatched currency only logs here, leaving shopCategory null, so showItems then fills
        // the grid with an empty list.
        switch (currency) {
            case TREATMENTS:
                shopCategory = ShopCategory.HEALTH_PACKS;
                giftType = GiftType.Treatments;
                break;
            case RESTS:
                shopCategory = ShopCategory.HEALTH_PACKS;
                giftType = GiftType.Rests;
                break;
            case MORALE_BOOSTERS:
                shopCategory = ShopCategory.HEALTH_PACKS;
                giftType = GiftType.MoraleBoosters;
                break;
            case MONEY:
                shopCategory = ShopCategory.MONEY;
                giftType = GiftType.All;
                break;
            default:
                Log.e(TAG, "Error: Wrong currency for QuickShop!");
        }

        PaymentManager paymentManager = PaymentManager.getInstance();
        // A tab is hidden when the payment managers report no redeem option or no free offer for
        // this currency.
        redeemTabHidden = !paymentManager.isRedeemAvailable(currency);
        FreeTokenManager freeTokenManager = FreeTokenManager.getInstance();
        freeTabHidden = !freeTokenManager.hasFreeOffer(currency);
        if (!freeTabHidden) {
            // resId stays 0 for a currency outside the four cases, giving an empty caption;
            // otherwise the video offer text is filled with the currency's name, so RESTS uses the
            // currency_rest string.
            int resId = 0;
            switch (currency) {
                case TREATMENTS:
                    resId = R.string.currency_treatment;
                    break;
                case RESTS:
                    resId = R.string.currency_rest;
                    break;
                case MORALE_BOOSTERS:
                    resId = R.string.currency_morale;
                    break;
                case MONEY:
                    resId = R.string.Cash;
                    break;
            }
            if (resId != 0) {
                Resources resources   = getResources();
                captionText = resources.getString(R.string.VideoOffer_description, resources.getString(resId));
            } else {
                captionText = "";
            }
        }
    }

    private void findViews() {
        actionBar = (ActionBarView) findViewById(R.id.quickshop_action_bar);
        tabbedSlideView = (TabbedSlideView) findViewById(R.id.quickshop_tabs);
        tabbedSlideView.addListener(this);
        gridView = (GridView) findViewById(R.id.quickshop_content);
        // Hidden tabs are removed from the tab view, so tab indexes count only the tabs that
        // remain.
        if (redeemTabHidden) {
            View redeemTab = tabbedSlideView.findViewById(R.id.redeem_tab);
            tabbedSlideView.removeView(redeemTab);
        } else {
            editText = (TextView)findViewById(R.id.edit_text);
        }
        if (freeTabHidden) {
            View freeTab = tabbedSlideView.findViewById(R.id.quickshop_tab_free);
            tabbedSlideView.removeView(freeTab);
        } else {
            captionView = (TextView)findViewById(R.id.caption);
            watchVideoButton = (Button) findViewById(R.id.watch_video);
        }
    }

    private void createListeners() {
        // One AnimationState serves both as the click handler of the grid's items and as the
        // shop-list listener's way to fill the grid.
        AnimationState layoutSwitcher = new AnimationState(this);
        skillPointsListener = new SkillPointsListener(this, getRequestHandler(), layoutSwitcher);
        squadBroadcastListener = new SquadBroadcastListener(this, getRequestHandler());
        matchProgressListener = new MatchProgressListener(this, getRequestHandler());
    }

    // The last matching currency wins
    private ActionBarItem findCurrency(String currencyString) {
        // A null currencyString matches no key, so it also ends in the exception.
        ActionBarItem currency = null;
        for (ActionBarItem item : PaymentManager.SUPPORTED_CURRENCIES) {
            if (item.getKey().equals(currencyString)) {
                currency = item;
            }
        }
        if (currency == null)
            throw new IllegalArgumentException("Invalid currency for QuickShop!");
        return currency;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 comes from the buy dialog opened by AnimationState, and request 2 from
        // NotEnoughTokensDialog opened by AnswerListener.
        switch (requestCode) {
        case 1:
            if (resultCode == RESULT_OK) {
                showLoading();
                ShopService shopService = ShopService.getInstance();
                // Drops any registration made in onCreate for a pending purchase before the same
                // listener is handed to buyItem.
                shopService.removeListener(RequestType.BUY_SHOP_ITEM, squadBroadcastListener);
                // pendingItem is static and is cleared on a finishing pause or after a successful
                // purchase; when it is null, loading ends and no request is sent.
                if (pendingItem != null) {
                    //purchase an item if you have one
                    shopService.buyItem(pendingItem, squadBroadcastListener);
                } else
                {
                    Log.e(TAG, "tried to buy a NULL item");
                    hideLoading();
                }
            }
            break;
        case 2:
            // reload the shop items
            if (resultCode == RESULT_OK) {
                showLoading();
                // Caching of GET_SHOP_ITEMS is turned off so that the reload after an OK result
                // asks the server again instead of reusing the old list.
                NetworkService.getInstance().setCached(false, RequestType.GET_SHOP_ITEMS);
                ShopService.getInstance().sendRequest(RequestType.GET_SHOP_ITEMS, Envelope3.getDefaultInstance(), skillPointsListener);
            }
            break;
        case 3:
            // reload the shop items
            if (resultCode == RESULT_OK) {
                // Same reload as for request 2.
                showLoading();
                NetworkService.getInstance().setCached(false, RequestType.GET_SHOP_ITEMS);
                ShopService.getInstance().sendRequest(RequestType.GET_SHOP_ITEMS, Envelope3.getDefaultInstance(), skillPointsListener);
            }
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    protected void onDestroy() {
        ActivityRegistry.getInstance().onActivityDestroyed(this);
        super.onDestroy();
        // giftLoader and squadBroadcastListener are still null when onCreate finished early.
        if (giftLoader != null) {
            giftLoader.stopLoading();
        }
        
        if (squadBroadcastListener != null) {
            ShopService.getInstance().removeListener(RequestType.BUY_SHOP_ITEM, squadBroadcastListener);
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();

            // pendingItem is static, so it survives a recreated screen; it is dropped only when
            // this screen is really closing.
            if(isFinishing())
                pendingItem = null;

            PaymentManager.getInstance().removeCallbacks(this);
        } finally {
            // The registry hears of the pause even if super.onPause or the callback removal
            // throws.
            ActivityRegistry.getInstance().onActivityPaused(this);
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Payment callbacks are added here and removed in onPause, so onPaymentError reaches
            // this screen only while it is resumed.
            PaymentManager.getInstance().addCallbacks(this);

            if (!freeTabHidden) {
                // A new ClickGuard wraps the shared video listener on each resume.
                watchVideoButton.setOnClickListener(new ClickGuard(clickListener));
            }
        } finally {
            ActivityRegistry.getInstance().onActivityResumed(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabbedSlideView != null) {
            // Saves the active tab's index for restoreTabState; nothing is saved when onCreate
            // finished before the tab view was found.
            outState.putInt("tabs", tabbedSlideView.getCurrentViewIndex());
        }
    }

    private void updateTabVisibility(Object viewTag) {
        // Only the tab tagged redeem shows the other currency counters and OK; if a payment is
        // still processing when it comes into view, loading is shown again.
        if (viewTag instanceof String && "redeem".equals(viewTag)) {
            for (View view : tabViews) {
                view.setVisibility(View.VISIBLE);
            }
            if (PaymentManager.getInstance().isProcessing()) {
                showLoading();
            }
        } else {
            for (View view : tabViews) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override public void onSlideStarted(SlideView view, int tabIndex) {}

    @Override
    public void onSlideFinished(SlideView view, int tabIndex) {
        updateTabVisibility(view.getCurrentView().getTag());
    }

    @Override public void onSlideScrolled(SlideView view, int position) {}

    @Override
    public void onSlideStateChanged(SlideView view, int fromOldState, int toNewState) {}

    private void restoreTabState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt gives 0, the first remaining tab, when no index was saved.
            int resumeTab = savedInstanceState.getInt("tabs");
            tabbedSlideView.setActiveTab(resumeTab);
        }
    }

    private void setupActionBar() {
        ExpressRestListener homeListener = new ExpressRestListener(this);
        // Home and Back share one listener, which only finishes the screen.
        if (getIntent().getBooleanExtra("showHome", false)) {
            Button home = actionBar.addButton(ActionBarButton.HOME);
            home.setOnClickListener(homeListener);
        } else {
            Button back = actionBar.addButton(ActionBarButton.BACK);
            back.setOnClickListener(homeListener);
        }
        Button help = actionBar.addButton(ActionBarButton.HELP);
        help.setOnClickListener(new HelpClickListener(this));
        // Tokens are not added to tabViews, so their counter shows on every tab.
        actionBar.addCurrency(ActionBarItem.TOKENS);
        for (ActionBarItem item : PaymentManager.SUPPORTED_CURRENCIES) {
            View currencyView = actionBar.addCurrency(item);
            tabViews.add(currencyView);
        }
        // Taking this screen's own counter back out keeps it visible on every tab; for RESTS, only
        // the other supported currencies are hidden off the redeem tab.
        tabViews.remove(actionBar.getCurrency(currency));

        Button ok = actionBar.addButton(ActionBarButton.OK);
        ok.setOnClickListener(new OKButtonClickListener(this));
        // OK joins tabViews, so it appears only on the redeem tab.
        tabViews.add(ok);
    }

    private void setCaption() {
        if (!freeTabHidden) {
            captionView.setText(captionText);
        }
    }

    /**
     * Reached from the watch video button; an offer that is not available shows the limit message
     * instead, and an offer that is shown answers to matchProgressListener.
     */
    final void requestFreeTokens() {
        FreeTokenManager freeTokenManager = FreeTokenManager.getInstance();
        FreeTokenOffer freeTokensHandler = freeTokenManager.getOffer(currency);
        if (freeTokensHandler.isAvailable()) {
            freeTokensHandler.show(this, currency, matchProgressListener);
        } else {
            showMessage(getResources().getString(R.string.Free_tokens_limit_reached));
        }
    }

    @Override
    public void onPaymentError(int resourceId) {
        // Ends any loading started for the payment before showing the message for resourceId.
        hideLoading();
        String errorString = getResources().getString(resourceId);
        showMessage(errorString);
    }

    /**
     * A field initializer runs before onCreate, so this listener exists when onResume wraps it.
     */
    private View.OnClickListener clickListener = new RestAllClickListener(this);

    /** The server's refusal status for a purchase the manager can't pay for. */
    static final int NOT_ENOUGH_TOKENS = 11;

    /**
     * Puts the shop's items of this screen's currency into the grid; a tap on one asks to buy it,
     * answered with request 1.
     */
    static final class AnimationState implements View.OnClickListener {
        private final QuickShopActivity activity;

        AnimationState(QuickShopActivity activity) {
            this.activity = activity;
        }

        /**
         * With giftType All every item of the category is kept, otherwise only items whose depth
         * equals giftType.value; a null category yields an empty list. Each call replaces the
         * grid's adapter with a new GiftList.
         */
        void showItems() {
            List<Document> items = new ArrayList<Document>();
            if (activity.shopCategory != null) {
                for (Document item : ClubShopManager.getInstance().getItems(activity.shopCategory)) {
                    if (activity.giftType == GiftType.All || item.getDepth() == activity.giftType.value) {
                        items.add(item);
                    }
                }
            }
            activity.giftList = new GiftList(items, activity.giftLoader, this);
            activity.gridView.setAdapter(activity.giftList);
        }

        @Override
        public void onClick(View v) {
            // The item is kept in the static pendingItem and given to the dialog; request code 1
            // makes onActivityResult buy it when the dialog returns OK.
            pendingItem = ((ShopItemView) v).getItem();
            ShopItemDialog.setShopItem(pendingItem);
            activity.startActivityForResult(new Intent(activity, BuyShopItemDialog.class), 1);
        }
    }

    /** The answer to a request of this screen: loading ends, and a refusal shows why. */
    abstract static class AnswerListener extends ModuleListener {
        final QuickShopActivity activity;

        AnswerListener(RequestType type, QuickShopActivity activity, Handler handler) {
            super(type, handler);
            this.activity = activity;
        }

        /**
         * Runs after loading is hidden, on a successful answer only.
         */
        abstract void onAnswer();

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
            callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    activity.hideLoading();
                    onAnswer();
                }
            }));
            callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    activity.hideLoading();
                    // Status 11 opens NotEnoughTokensDialog with request 2, whose OK result
                    // reloads the shop list; any other result, including null, opens
                    // ActionNotPossibleDialog, which returns no result.
                    if (Integer.valueOf(NOT_ENOUGH_TOKENS).equals(answer.getResult())) {
                        activity.startActivityForResult(new Intent(activity, NotEnoughTokensDialog.class), 2);
                    } else {
                        activity.startActivity(new Intent(activity, ActionNotPossibleDialog.class));
                    }
                }
            }));
            return callbacks;
        }
    }

    /** The shop list. */
    static final class SkillPointsListener extends AnswerListener {
        private final AnimationState layoutSwitcher;

        SkillPointsListener(QuickShopActivity activity, Handler handler, AnimationState layoutSwitcher) {
            super(RequestType.GET_SHOP_ITEMS, activity, handler);
            this.layoutSwitcher = layoutSwitcher;
        }

        @Override
        void onAnswer() {
            layoutSwitcher.showItems();
        }

        @Override
        public ModuleListener clone() {
            // The copy keeps the same activity and layoutSwitcher and takes its handler from
            // moduleUser.
            return new SkillPointsListener(activity, moduleUser.getHandler(), layoutSwitcher);
        }
    }

    /** A bought item: the shop list it brought is shown. */
    static final class SquadBroadcastListener extends AnswerListener {
        SquadBroadcastListener(QuickShopActivity activity, Handler handler) {
            super(RequestType.BUY_SHOP_ITEM, activity, handler);
        }

        @Override
        void onAnswer() {
            // The bought item is dropped before the shop list is requested again, and that answer
            // refreshes the grid through skillPointsListener.
            pendingItem = null;
            ShopService.getInstance().sendRequest(RequestType.GET_SHOP_ITEMS, Envelope3.getDefaultInstance(), activity.skillPointsListener);
        }

        @Override
        public ModuleListener clone() {
            return new SquadBroadcastListener(activity, moduleUser.getHandler());
        }
    }

    /** The free tokens of a watched video. */
    static final class MatchProgressListener extends AnswerListener {
        MatchProgressListener(QuickShopActivity activity, Handler handler) {
            // Built with no request type and handed only to the free-token offer; on success it
            // adds nothing to the loading and error handling it inherits.
            super(null, activity, handler);
        }

        @Override
        void onAnswer() {
        }

        @Override
        public ModuleListener clone() {
            return new MatchProgressListener(activity, moduleUser.getHandler());
        }
    }

    /** Home or back. */
    static final class ExpressRestListener implements View.OnClickListener {
        private final QuickShopActivity activity;

        ExpressRestListener(QuickShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Closing the screen is the whole action for both Home and Back.
            activity.finish();
        }
    }

    /** Watching a video for free currency. */
    static final class RestAllClickListener implements View.OnClickListener {
        private final QuickShopActivity activity;

        RestAllClickListener(QuickShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Delegates to requestFreeTokens, which checks whether the offer is available.
            activity.requestFreeTokens();
        }
    }

    /** OK on the redeem tab: the currencies are shown, and the shop closes. */
    static final class OKButtonClickListener implements View.OnClickListener {
        private final QuickShopActivity activity;

        OKButtonClickListener(QuickShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Only finishes the screen; onPause then clears pendingItem because the screen is
            // finishing.
            activity.finish();
        }
    }
}
