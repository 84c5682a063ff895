/*
 * Hosts the SDK's offer wall: a sliding pane with a menu fragment on the left and a content
 * fragment on the right, built in code on each create, and closed at once unless SDK
 * initialization has succeeded. Menu clicks swap the right pane among the offer list and the
 * support, terms and privacy fragments, and back returns to the offer list before leaving. A
 * tapped offer plays a VAST video through the shared player, opens OfferActivity directly, or
 * first shows OfferDescriptionActivity, whose OK result then opens the offer. A result from
 * OfferActivity is either launched as an intent or triggers a refresh of the offer list, and
 * stopping on the way back to the host app starts a points fetch.
 */
package com.weltaren;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.weltaren.model.WeltarenAdType;
import com.weltaren.model.WeltarenOffer;
import com.weltaren.sourcekit.vast.VASTPlayer;
import com.weltaren.view.MenuFragment;
import com.weltaren.view.OfferActivity;
import com.weltaren.view.OfferDescriptionActivity;
import com.weltaren.view.OffersFragmentRecyclerView;
import com.weltaren.view.PrivacyFragment;
import com.weltaren.view.SupportFragment;
import com.weltaren.view.TermsFragment;
import com.weltaren.view.animations.WeltarenScaleAnimation;

public class OfferWallActivity extends FragmentActivity implements MenuFragment.MenuListener {

    private final static String TAG = "OfferWallActivity";

    /**
     * Request codes let onActivityResult tell which launch a result belongs to: a description
     * result leads to openOffer, and an offer result leads to a relaunch or a refresh.
     */
    private static final int OFFER_DECRIPTION_REQUEST_CODE = 10,
            OPEN_OFFER_REQUEST_CODE = 20;

    /**
     * Both values are parsed with Color.parseColor, so they must stay in a "#RRGGBB" form it
     * accepts, or pane setup throws.
     */
    private static final String MENU_BACKGROUND_COLOR = "#CCCCCC",
            CONTENT_BACKGROUND_COLOR = "#FFFFFF";

    private SlidingPaneLayout pane;
    private MenuFragment menu;

    /**
     * Created once in populateView and reused by every replace, so the offer list keeps its
     * instance when the user moves between menu items.
     */
    private OffersFragmentRecyclerView offers;
    /**
     * Support, terms and privacy fragments are created lazily on their first menu selection and
     * reused afterwards.
     */
    private SupportFragment support;
    private TermsFragment terms;
    private PrivacyFragment privacy;

    private Fragment mCurrentFragment; // last fragment attached to this activity

    /**
     * Filled only from the start intent's extras and forwarded to the offers and support
     * fragments; a missing extra leaves the field null.
     */
    private String appId,
                    clientId,
                    advertiserId,
                    customParams,
                    level,
                    userGender,
                    usrStat;
    /**
     * Holds -1 when the age extra is absent, because initWithBundle reads it with that default.
     */
    private Integer userAge;

    /**
     * Ids generated on each create; fragment transactions address the two pane containers by these
     * ids.
     */
    private int mRightPaneId;
    private int mLeftPaneId;
    private FrameLayout rightPane;
    private FrameLayout leftPane;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle _savedInstanceState) {

        // Passing null means the fragment manager restores no saved fragments, so the ones
        // populateView adds below are the only fragments after a recreate.
        super.onCreate(null);

        /**
         * If the SDK has yet to verify initialization then stop
         * this activity immediately.
         */
        if (GlobalState.sInitState != GlobalState.InitState.SUCCESSFUL) {
            // finish() only schedules the close, so the return is what stops the layout from being
            // built.
            finish();
            GlobalState.sUIState = GlobalState.UIState.NOT_SHOWING_AD;
            return;
        }

        WeltarenUtils.initScaleFactor(this);
        WeltarenUtils.initActionBarHeight(this);
        WeltarenUtils.initMaxScreenPixelsForText(this);

        Intent startIntent = getIntent();
        // Extras are read on every create, including a recreate. This is the only place the id and
        // user fields are set.
        if (startIntent != null &&
                startIntent.getExtras() != null) {
            initWithBundle(startIntent.getExtras());
        }

        // no title bar, fullscreen
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        pane = new SlidingPaneLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pane.setLayoutParams(params);
        // Refreshes offer impressions once per slide gesture rather than on every slide frame.
        pane.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // offers is assigned in populateView at the end of onCreate, before the user can
                // slide the pane.
                Fragment offersFragment  = getSupportFragmentManager().findFragmentByTag(offers.getFragmentTag());
                // Example: dragging the pane open fires onPanelSlide many times; only the first
                // call checks which grid items are visible and clears the flag, and opening or
                // closing the pane re-arms it.
                if(mPaneSlidingGetImpressionsOnce) {
                    if(offersFragment != null && offersFragment.isVisible()) {
                        offers.whichViewsAreInVisibilePartOfGridView();
                    }
                    mPaneSlidingGetImpressionsOnce = false;
                }

            }
            @Override
            public void onPanelClosed(View panel) {
                mPaneSlidingGetImpressionsOnce = true;
            }
            @Override
            public void onPanelOpened(View panel) {
                mPaneSlidingGetImpressionsOnce = true;
            }
        });
        setContentView(pane);

        // The containers get ids only so that add and replace transactions can target them.
        mRightPaneId = WeltarenUtils.generateViewId();
        mLeftPaneId = WeltarenUtils.generateViewId();

        //set up left and right pane
        leftPane = new FrameLayout(this);

        // The menu pane takes half the display width, for example 540 px on a 1080 px wide
        // display.
        SlidingPaneLayout.LayoutParams layoutParams1 =    new SlidingPaneLayout.LayoutParams(WeltarenUtils.getDisplayWidth()/2,
                                                                                             LayoutParams.MATCH_PARENT);
        leftPane.setBackgroundColor(Color.parseColor(MENU_BACKGROUND_COLOR));
        leftPane.setLayoutParams(layoutParams1);
        leftPane.setId(mLeftPaneId);

        rightPane = new FrameLayout(this);

        SlidingPaneLayout.LayoutParams layoutParams =    new SlidingPaneLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                                            LayoutParams.MATCH_PARENT);
        rightPane.setBackgroundColor(Color.parseColor(CONTENT_BACKGROUND_COLOR));
        rightPane.setLayoutParams(layoutParams);
        rightPane.setId(mRightPaneId);

        // SlidingPaneLayout treats its first child as the side pane and its second as the sliding
        // content, so the menu must be added first.
        pane.addView(leftPane);
        pane.addView(rightPane);

        // Runs only after both containers are attached to the pane, since the transactions look
        // them up by id.
        populateView();
    }

    @Override
    public void onResume(){

        super.onResume();
    }

    /**
     * Recomputes the menu pane at half of WeltarenUtils.getDisplayWidth() after a configuration
     * change, because the width set in onCreate does not follow a rotation.
     */
    private void updateLayoutOnOrientation() {
        SlidingPaneLayout.LayoutParams layoutParams1 =    new SlidingPaneLayout.LayoutParams(WeltarenUtils.getDisplayWidth()/2,
                                                                                             LayoutParams.MATCH_PARENT);

        findViewById(mLeftPaneId).setLayoutParams(layoutParams1);
    }

    /**
     * Missing string extras come back null from Bundle.getString, and a missing age becomes -1.
     */
    private void initWithBundle(Bundle bundle){

        appId = bundle.getString("APP_ID_EXTRA");
        clientId = bundle.getString("CLIENT_ID_EXTRA");
        advertiserId = bundle.getString("ADVERTISER_ID_EXTRA");
        customParams = bundle.getString("CUSTOM_PARAMS_EXTRA");
        usrStat = bundle.getString("USR_STAT_EXTRA");
        level = bundle.getString("LEVEL_EXTRA");
        userAge = bundle.getInt("USER_AGE_EXTRA", -1);
        userGender = bundle.getString("USER_GENDER_EXTRA");

    }

    /**
     * Adds the menu to the left container and the offer list to the right one, the offer list
     * under its own tag so that findFragmentByTag in the slide listener can find it. Both commits
     * are asynchronous.
     */
    private void populateView() {

        if (menu == null) {

            menu = new MenuFragment();
        }

        if (offers == null) {
            offers = OffersFragmentRecyclerView.newInstance(appId, clientId, advertiserId,customParams, usrStat, level, userAge, userGender);
        }

        getSupportFragmentManager().beginTransaction().add(leftPane.getId(), menu).commit();
        getSupportFragmentManager().beginTransaction().add(rightPane.getId(), offers, offers.getFragmentTag()).commit();
    }

    @Override
    public void onClickedMenuItem(String _itemName) {

        replaceRightPane(_itemName);
    }

    @Override
    public void onAttachFragment (Fragment _fragment) {

        // Every attached fragment is recorded, including the menu, and onBackPressed decides what
        // to do from the last one recorded.
        mCurrentFragment = _fragment;
        super.onAttachFragment(_fragment);
    }

    @Override
    public void onBackPressed() {

        // Back from support, terms or privacy returns to the offer list instead of leaving; only
        // back from the offer list closes the wall.
        if (!(mCurrentFragment instanceof OffersFragmentRecyclerView)) {

            replaceRightPane("OW_MENU_OFFERS");

        } else {

            // The host's listener hears of the close before super.onBackPressed finishes the
            // activity.
            if(Weltaren.getEventListener() != null) {
                Weltaren.getEventListener().onCloseOffers();
            }

            super.onBackPressed();
        }
    }

    @Override
    public void onClickedMenuIcon() {
        // The menu icon toggles the pane between open and closed.
        if (pane.isOpen()) {
            pane.closePane();
        }else{
            pane.openPane();
        }
    }

    @SuppressWarnings("unused")
    private void closeRightPane() {
        getSupportFragmentManager().beginTransaction().setTransition(
                FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    }

    /**
     * Matches item names case-insensitively. An unknown name replaces nothing, but the pane is
     * still closed, so any menu click ends with the content shown.
     */
    private void replaceRightPane(String _itemName){
        if (Weltaren.verbose) Log.i(TAG, "itemName: " + _itemName);

        if (_itemName.equalsIgnoreCase("OW_MENU_OFFERS")) {
            // The offer list is put back under its tag so the tag lookup keeps working after
            // switching away and back.
            getSupportFragmentManager().beginTransaction().setTransition(
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(rightPane.getId(), offers, offers.getFragmentTag()).commit();
        }else if (_itemName.equalsIgnoreCase("OW_MENU_SUPPORT")) {
            if (support == null) {
                support = SupportFragment.newInstance(appId, clientId);

            }
            getSupportFragmentManager().beginTransaction().setTransition(
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(rightPane.getId(), support).commit();
        } else if (_itemName.equalsIgnoreCase("OW_MENU_TERMS")) {
            if (terms == null) {

                terms = TermsFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction().setTransition(
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(rightPane.getId(), terms).commit();
        } else if (_itemName.equalsIgnoreCase("OW_MENU_PRIVACY")) {
            if (privacy == null) {

                privacy = PrivacyFragment.newInstance();
            }

            getSupportFragmentManager().beginTransaction().setTransition(
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(rightPane.getId(), privacy).commit();
        }
        pane.closePane();
    }

    /**
     * Video offers set SHOWING_AD and show a progress dialog before playing or opening; every
     * other type goes to the description screen, which uses the touch location for its animation.
     */
    public void offerWallItemClicked(WeltarenOffer offer, int[] location) {
        if (offer.getType() == WeltarenAdType.VIDEO) {
            GlobalState.sUIState = GlobalState.UIState.SHOWING_AD;
            WeltarenUtils.showProgressDialog(this);
            if (offer.getIsVast()) {
                // The player is a shared instance, so its context and listener are reset here on
                // each click and point at this activity.
                mVastPlayer = VASTPlayer.getInstance();
                mVastPlayer.setContext(OfferWallActivity.this);
                // Every callback resets the UI state and hides the dialog, but only
                // vastReadyAndCached starts playback.
                mVastPlayer.setVASTPlayerListener(new VASTPlayer.VASTPlayerListener() {

                    @Override
                    public void vastReadyAndCached() {
                        mVastPlayer.playCachedVideo();
                        GlobalState.sUIState = GlobalState.UIState.NOT_SHOWING_AD;
                        WeltarenUtils.hideProgressDialog();
                    }

                    @Override
                    public void vastReady() {
                        GlobalState.sUIState = GlobalState.UIState.NOT_SHOWING_AD;
                        WeltarenUtils.hideProgressDialog();
                    }

                    @Override
                    public void vastError(int error) {
                        GlobalState.sUIState = GlobalState.UIState.NOT_SHOWING_AD;
                        WeltarenUtils.hideProgressDialog();
                    }

                    @Override
                    public void vastDismiss() {
                        GlobalState.sUIState = GlobalState.UIState.NOT_SHOWING_AD;
                        WeltarenUtils.hideProgressDialog();
                    }

                    @Override
                    public void vastComplete() {
                        GlobalState.sUIState = GlobalState.UIState.NOT_SHOWING_AD;
                        WeltarenUtils.hideProgressDialog();
                    }

                    @Override
                    public void vastClick() {
                        GlobalState.sUIState = GlobalState.UIState.NOT_SHOWING_AD;
                        WeltarenUtils.hideProgressDialog();
                    }
                });

                // Starts loading the VAST feed from the offer URL; the outcome arrives through the
                // listener above.
                mVastPlayer.getVideoFeedFromUrl(offer.getUrl(), null);
            } else {
                // A non-VAST video skips the description step; sUIState returns to NOT_SHOWING_AD
                // in onPause once OfferActivity covers this screen.
                openOffer(offer);
            }
        } else {
            showOfferDescription(offer, location);
        }
    }

    /**
     * location needs at least an x and a y entry, which the verbose log reads and
     * WeltarenScaleAnimation receives.
     */
    private void showOfferDescription(WeltarenOffer _offer, int[] location) {
        if (Weltaren.verbose) Log.i(TAG, " touch point: ("  + location[0] + "," + location[1] + ")");
        Intent i = new Intent(this, OfferDescriptionActivity.class);

        i.putExtra("OFFER_EXTRA", _offer);
        i.putExtra("ANIMATION_EXTRA", new WeltarenScaleAnimation(location));
        // The request code goes out both as an extra and as the startActivityForResult code.
        i.putExtra("REQUEST_CODE_EXTRA", OFFER_DECRIPTION_REQUEST_CODE);
        startActivityForResult(i, OFFER_DECRIPTION_REQUEST_CODE);
    }

    private void openOffer(WeltarenOffer _offer) {
        Intent intent = new Intent(this, OfferActivity.class);

        if (Weltaren.verbose) Log.i(TAG, " openOffer");

        // The extra keys are the contract that OfferActivity reads; renaming one here breaks the
        // hand-off.
        intent.putExtra("clickURL", _offer.getUrl());
        // The type travels as its enum ordinal, so reordering WeltarenAdType changes what the
        // receiver reads.
        intent.putExtra("conversionType", _offer.getType().ordinal());
        intent.putExtra("adId", _offer.getAdId());
        intent.putExtra("appId", _offer.getPackageName());
        intent.putExtra("isWebApk", _offer.isWebApkOffer());

        startActivityForResult(intent, OPEN_OFFER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);

        if (_requestCode == OFFER_DECRIPTION_REQUEST_CODE && _resultCode == RESULT_OK) {
            if (Weltaren.verbose) Log.i(TAG, " OFFER_DECRIPTION_REQUEST_CODE");
            // This branch needs result data carrying the offer; the description screen hands the
            // offer back, and it is then opened as if tapped directly.
            WeltarenOffer offer = (WeltarenOffer) _data.getExtras().getParcelable("OFFER_EXTRA");

            openOffer(offer);
        } else if (_requestCode == OPEN_OFFER_REQUEST_CODE && _resultCode == RESULT_OK) {
            if (Weltaren.verbose) Log.i(TAG, " OPEN_OFFER_REQUEST_CODE");
            if(_data != null) {
                // An intent returned by OfferActivity is launched as given.
                startActivity(_data);
            } else {
                // With no returned intent, the offer list is refreshed, but only if it is the
                // visible fragment.
                if(offers != null && offers.isVisible()) {
                    if (Weltaren.verbose) Log.i(TAG, " refreshing offers");
                    offers.refresh();
                }
            }
        }
    }

    @Override
    public void onPause() {

        if (Weltaren.verbose) Log.i(TAG, " super.onPause();");

        // Any pause clears SHOWING_AD, including the one set when a video offer was tapped.
        GlobalState.sUIState = GlobalState.UIState.NOT_SHOWING_AD;

        super.onPause();

    }

    @Override
    protected void onStop( ) {

        // Points are fetched only when WeltarenUtils reports that the user is heading back to the
        // host app, not when another SDK screen covers this one.
        boolean isGoingBackToHostApp = WeltarenUtils.isGoingBackToHostApp(this);
        if (Weltaren.verbose)  Log.d(TAG, "AbstractOfferAppDescriptionPopupActivity | " +
                                             "isGoingBackToHostApp() = " + isGoingBackToHostApp);
        if (isGoingBackToHostApp) {
            WeltarenGetPointsManager.getInstance().runGetPointsThroughManager(this);
        }
        super.onStop();
    }

    private boolean isOfferDescriptionActivityInForeground() {
        // Reads the static foreground flag that OfferDescriptionActivity keeps.
        return OfferDescriptionActivity.isDescriptionActivityInForeground;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutOnOrientation();

    }

    /**
     * Set on the first VAST offer click and reused by later clicks.
     */
    private VASTPlayer  mVastPlayer;
    /**
     * True while the next onPanelSlide may report impressions; see the slide listener in onCreate.
     */
    private boolean     mPaneSlidingGetImpressionsOnce = true;
}
