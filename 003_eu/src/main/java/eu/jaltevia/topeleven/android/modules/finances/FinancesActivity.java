/*
 * Shows a club's finances screen: income, expense and total figures in drop-downs, signed sponsors
 * with their offers, and competition tickets and win bonuses on slide 2. All data comes from the
 * FinancesManager singleton. A request is sent only when NetworkService holds no cached answer,
 * and the matching AnswerCallback subclass calls refreshViews or loadTicketsAndBonuses when the
 * answer arrives. Sponsor and competition taps open dialogs with request codes 2 and 3, and
 * onActivityResult turns their results into sign, cancel or settings requests. Sponsor pictures
 * live in static fields so later instances reuse them, and onCreate must bind views and create
 * callbacks before any request goes out.
 */
package eu.jaltevia.topeleven.android.modules.finances;

import app.proto.Counters2;
import app.proto.Profile2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.core.SessionManager.SessionState;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.TraceState;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CurrencyView;
import eu.jaltevia.topeleven.android.gui.CustomImageView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.localization.ExternalResources;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.ImageLoadRequest;
import eu.jaltevia.topeleven.android.utils.ImageLoadTask;
import eu.jaltevia.topeleven.android.utils.ImageLocation;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class FinancesActivity extends BaseActivity {

    private static final String logTag = FinancesActivity.class.getSimpleName();

    /**
     * Shared by every instance of this activity. It turns true once LoadImagesTask has finished,
     * so loadImages can apply the static bitmaps without loading them again; onBackPressed and
     * resetImagesLoaded clear it.
     */
    static boolean imagesLoaded;
    /**
     * The signed sponsors' pictures, written on LoadImagesTask's background thread and read by
     * applyImages; null when there is no sponsor of that kind.
     */
    static Bitmap jerseyBitmap;
    static Bitmap mediaBitmap;
    /**
     * One slot per offer view, in the same order as mediaOffers and jerseyOffers; applyImages
     * leaves a view's picture untouched when its slot is null.
     */
    static Bitmap[] mediaOfferBitmaps = new Bitmap[4];
    static Bitmap[] jerseyOfferBitmaps = new Bitmap[4];
    /**
     * Set while a finances request is outstanding; FinancesCallback clears it when the answer
     * comes and onDestroy cancels it if still set.
     */
    LoadFinancesTask     loadTask;
    ActionBarView        actionBar;
    TabbedSlideView      tabs;
    CurrencyView         moneyCurrencyView;
    CurrencyView         tokensCurrencyView;
    FinancesDropDownHeader incomeHeader;
    FinancesDropDownHeader expensesHeader;
    FinancesDropDownHeader totalHeader;
    FinancesDropDown       incomeDropDown;
    FinancesDropDown       expensesDropDown;
    TranslateAnimation     slideInAnimation;
    TranslateAnimation     slideOutAnimation;
    /**
     * One interpolator serves both slide animations.
     */
    final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private CustomImageView jerseySponsorImage;
    private CustomImageView mediaSponsorImage;
    private TextView        noJerseySponsorText;
    private TextView        noMediaSponsorText;
    ModuleListener financesCallback;
    private ModuleListener signSponsorCallback;
    private ModuleListener cancelSponsorCallback;
    ModuleListener competitionCallback;
    private ModuleListener ticketSettingsCallback;
    /**
     * Mirror whether each drop-down is open, taken from toggle's return value by the header click
     * listeners. They are saved in onSaveInstanceState and replayed in onCreate by toggling the
     * header again.
     */
    boolean incomeOpen;
    boolean expensesOpen;
    FinancesScrollView     overviewScroller;
    LinearLayout           expensesAndTotalContainer;
    /**
     * Vertical offset of overviewScroller to return to. setScrollY_ captures it before a request,
     * the restore path reads it from the saved state, and ResumeRunnable applies it after
     * onResume.
     */
    int scrollY;

    /**
     * Four offer views per kind and four competition views, filled by bindViews; the populate
     * methods, applyImages and loadTicketsAndBonuses index them 0 to 3.
     */
    private FinancesSponsorView[] mediaOffers = new FinancesSponsorView[4];
    private FinancesSponsorView[] jerseyOffers = new FinancesSponsorView[4];
    FinancesCompetitionView[] ticketViews = new FinancesCompetitionView[4];
    /**
     * Kind and deal of the last opened sponsor, where kind 1 means the jersey offers and 2 the
     * media offers as findSponsorView reads it; -1 until openSponsor sets them. They outlive the
     * dialog so onActivityResult, findSponsorView and showSponsorAlert can use them, and they
     * survive recreation through the saved state.
     */
    int        sponsorClickedType = -1;
    int        sponsorClickedDealType = -1;
    /**
     * True between onResume and onPause; ResumeRunnable scrolls only while it holds.
     */
    boolean isResumed;
    /**
     * True once the competition views have been filled, so TabChangeListener stops asking for
     * tickets and bonuses; saved and restored with the instance state.
     */
    boolean competitionSet;

    /**
     * Makes the next loadImages run LoadImagesTask again; the static bitmaps stay in place until
     * that task replaces them.
     */
    public static void resetImagesLoaded() {
        imagesLoaded = false;
    }

    /**
     * Returns null for a null bitmap, so passing the result to setImageDrawable clears the view's
     * image.
     */
    public static Drawable toSponsorDrawable(Bitmap bitmap) {
        Drawable d = null;
        if (bitmap != null) {
            // Crop the sponsor image before wrapping it in a drawable
            bitmap = ExternalResources.createCroppedBitmapSafely(bitmap, 0, 40, 187, 90);
            d = new BitmapDrawable(bitmap);
        }

        return d;
    }

    /**
     * Drops the static cache so the next instance loads every picture again; fresh arrays replace
     * the old ones instead of having their slots nulled.
     */
    private void clearCachedImages() {
        CallTracer.enter(this);
        try {
            // Clear cached images on back
            imagesLoaded = false;
            jerseyBitmap = null;
            mediaBitmap = null;
            mediaOfferBitmaps = new Bitmap[4];
            jerseyOfferBitmaps = new Bitmap[4];
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Home and back differ only in icon: both get the same listener, which calls onBackPressed.
     * Requires bindViews to have set actionBar.
     */
    private void setupActionBar(boolean actionBarActivatesHome) {
        CallTracer.enter(this);
        try {
            // Left action button
            HomeBackClickListener listenerHomeBack = new HomeBackClickListener(this);
            if (actionBarActivatesHome)
                actionBar.addButton(ActionBarButton.HOME).setOnClickListener(listenerHomeBack);
            else
                actionBar.addButton(ActionBarButton.BACK).setOnClickListener(listenerHomeBack);

            // Add help button
            actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));

            // Add money and tokens.
            moneyCurrencyView = actionBar.addCurrency(ActionBarItem.MONEY);
            // The currency views are kept here even though the bar hides them until
            // TabChangeListener selects a slide other than the first.
            tokensCurrencyView = actionBar.addCurrency(ActionBarItem.TOKENS);

            // Money and tokens start hidden
            actionBar.setCurrenciesVisibility(View.GONE);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Does nothing until NetworkService holds a tickets-and-bonuses answer, so competitionSet
     * stays false and TabChangeListener will ask for it. With an answer, each of the four
     * competition views gets its data by index plus one image request, whose TicketLoadCallback
     * puts the trophy back into the view at the same index. All four requests run in one
     * ImageLoadTask.
     */
    final void loadTicketsAndBonuses() {
        CallTracer.enter(this);
        try {
            if (NetworkService.getInstance().hasResponse(RequestType.GET_TICKETS_AND_BONUSES)) {
                List<ImageLoadRequest> imageLoadRequests = new LinkedList<ImageLoadRequest>();
                ImageLocation imageLoadLocation = ImageLocation.FINANCES_TICKETS;
                int clubId = ClubManager.getInstance().getClubId();
                // One value per competition view index, passed along with that view's image
                // request.
                int[] competitionsSize = {3, 5, 7, 11};
                for (int i = 0; i < ticketViews.length; i++) {
                    ticketViews[i].setData(FinancesManager.getInstance().getCompetitionData(i));
                    imageLoadRequests.add(
                            new ImageLoadRequest(imageLoadLocation, competitionsSize[i], 0, clubId, new TicketLoadCallback(this, i)));
                }
                new ImageLoadTask(this, imageLoadRequests).execute();

                // Set only after the views and image requests are in place; while it is false,
                // opening slide 2 sends the request again.
                competitionSet = true;
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Redraws the whole screen from FinancesManager's current data. Offers are set before
     * loadImages so the pictures land on views that already hold their offers, and hideLoading
     * comes last so the loading indicator covers the whole fill. This is the shared path for the
     * finances answer, a signed or cancelled sponsor, and onCreate when the answer is already
     * cached.
     */
    final void refreshViews() {
        CallTracer.enter(this);
        try {
            updateSponsorVisibility();
            populateIncome();
            populateExpenses();
            populateTotal();
            populateMediaOffers();
            populateJerseyOffers();
            loadImages();
            loadTicketsAndBonuses();
            hideLoading();
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Builds four expense rows, each with a label and two values from the report, and hands them
     * to expensesDropDown. It then sums the rows' today and season values into expensesHeader,
     * which becomes visible only here, once there are numbers to show.
     */
    private void populateExpenses() {
        CallTracer.enter(this);
        try {
            FinancesManager financesManager = FinancesManager.getInstance();

            Counters2 expenses = financesManager.getReport();
            ArrayList<DropDownItem> items = new ArrayList<DropDownItem>();
            items.add(
                    new DropDownItem(getResources().getString(R.string.FrmFinances_wages),
                            expenses.getStartTime(), expenses.getByteCount()));
            items.add(
                    new DropDownItem(getResources().getString(R.string.FrmFinances_bought_players),
                            expenses.getOffset(), expenses.getSampleCount()));
            items.add(
                    new DropDownItem(getResources().getString(R.string.FrmFinances_win_bonuses),
                            expenses.getEndTime(), expenses.getRetryCount()));
            items.add(new DropDownItem(getResources().getString(R.string.FrmFinances_ground), expenses.getDuration(), expenses.getErrorCount()));
            expensesDropDown.setItems(items);

            // Worked example: rows with today values 100, 250, 0 and 50 give a header today of
            // 400; the season values are summed the same way.
            long season = 0, today = 0;
            for (DropDownItem item : items) {
                today += item.getToday();
                season += item.getSeason();
            }

            // If long value has been overflown, set it to peak value
            if (today < 0)
                today = Long.MAX_VALUE;
            if (season < 0)
                season = Long.MAX_VALUE;

            // The header label is the localized string in upper case.
            expensesHeader.setLabel(getResources().getString(R.string.FrmFinances_expenses).toUpperCase());
            expensesHeader.setToday(today);
            expensesHeader.setSeason(season);

            expensesHeader.setVisibility(View.VISIBLE);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Chooses between loading and reusing the static pictures. The first visit starts
     * LoadImagesTask, whose onPostExecute applies them; later calls apply the cached bitmaps at
     * once.
     */
    final void loadImages() {
        CallTracer.enter(this);
        try {
            if (!imagesLoaded) {
                new LoadImagesTask(this).execute((Void) null);
            } else {
                applyImages();
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Same scheme as populateExpenses, with six income rows; the order added here is the order
     * shown in incomeDropDown.
     */
    private void populateIncome() {
        CallTracer.enter(this);
        try {
            FinancesManager financesManager = FinancesManager.getInstance();

            Counters2 income = financesManager.getReport();
            ArrayList<DropDownItem> items = new ArrayList<DropDownItem>();
            items.add(new DropDownItem(getResources().getString(R.string.FrmFinances_bank_investment), income.getLatency(), income.getLoads()));
            items.add(new DropDownItem(getResources().getString(R.string.FrmFinances_tickets), income.getQueueDepth(), income.getStores()));
            items.add(new DropDownItem(getResources().getString(R.string.FrmFinances_sponsorship), income.getBytesIn(), income.getReads()));
            items.add(
                    new DropDownItem(getResources().getString(R.string.FrmFinances_competition_prizes), income.getHits(), income.getFlushes()));
            items.add(new DropDownItem(getResources().getString(R.string.FrmFinances_players_sold), income.getMisses(), income.getLookups()));
            items.add(new DropDownItem(getResources().getString(R.string.FrmFinances_shops), income.getEvictions(), income.getResets()));
            incomeDropDown.setItems(items);

            long season = 0, today = 0;
            for (DropDownItem item : items) {
                today += item.getToday();
                season += item.getSeason();
            }

            // If long value has been overflown, set it to peak value
            if (today < 0)
                today = Long.MAX_VALUE;
            if (season < 0)
                season = Long.MAX_VALUE;

            incomeHeader.setLabel(getResources().getString(R.string.FrmFinances_income).toUpperCase());
            incomeHeader.setToday(today);
            incomeHeader.setSeason(season);

            incomeHeader.setVisibility(View.VISIBLE);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Copies the first four jersey offers into the four offer views by index; with a null list the
     * views keep whatever offers they already had.
     */
    private void populateJerseyOffers() {
        CallTracer.enter(this);
        try {
            FinancesManager financesManager = FinancesManager.getInstance();
            List<Profile2> jerseyOffers = financesManager.getJerseyOffers();

            if (jerseyOffers != null) {
                for (int i = 0; i < 4; i++) {
                    this.jerseyOffers[i].setOffer(jerseyOffers.get(i));
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Same as populateJerseyOffers, for the media offers.
     */
    private void populateMediaOffers() {
        CallTracer.enter(this);
        try {
            FinancesManager financesManager = FinancesManager.getInstance();
            List<Profile2> mediaOffers = financesManager.getMediaOffers();

            if (mediaOffers != null) {
                for (int i = 0; i < 4; i++) {
                    this.mediaOffers[i].setOffer(mediaOffers.get(i));
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * For each sponsor kind exactly one of the placeholder text and the sponsor image is visible,
     * chosen by whether FinancesManager has a signed sponsor of that kind. Both carry the same
     * click listener, so a tap on either reaches the sponsor handling.
     */
    private void updateSponsorVisibility() {
        CallTracer.enter(this);
        try {
            FinancesManager financesManager = FinancesManager.getInstance();

            if (financesManager.getJerseySponsor() != null) {
                noJerseySponsorText.setVisibility(View.GONE);
                jerseySponsorImage.setVisibility(View.VISIBLE);
            } else {
                noJerseySponsorText.setVisibility(View.VISIBLE);
                jerseySponsorImage.setVisibility(View.GONE);
            }

            if (financesManager.getMediaSponsor() != null) {
                noMediaSponsorText.setVisibility(View.GONE);
                mediaSponsorImage.setVisibility(View.VISIBLE);
            } else {
                noMediaSponsorText.setVisibility(View.VISIBLE);
                mediaSponsorImage.setVisibility(View.GONE);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * The total row takes its figures straight from FinancesManager's totals rather than from the
     * income and expense sums, and it is the only header drawn in colors.
     */
    private void populateTotal() {
        CallTracer.enter(this);
        try {
            totalHeader.setDrawInColors(true);
            totalHeader.setLabel(getResources().getString(R.string.Finances_total).toUpperCase());
            totalHeader.setToday(FinancesManager.getInstance().getTodayTotal());
            totalHeader.setSeason(FinancesManager.getInstance().getSeasonTotal());

            totalHeader.setVisibility(View.VISIBLE);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Finds the offer view matching the last opened sponsor, so SignSponsorCallback can animate
     * its signature. Kind 1 searches jerseyOffers, kind 2 searches mediaOffers, and any other kind
     * returns null; the first view whose offer's getRetry equals the deal wins. Example: kind 2
     * and deal 3 return the first media offer view whose offer reports 3, or null if none does.
     */
    final FinancesSponsorView findSponsorView() {
        CallTracer.enter(this);
        try {
            FinancesSponsorView[] offers = null;
            if (sponsorClickedType == 1)
                offers = jerseyOffers;
            else if (sponsorClickedType == 2)
                offers = mediaOffers;
            if (offers != null) {
                for (FinancesSponsorView offer : offers) {
                    Profile2 profile = offer.getOffer();
                    if (profile != null && profile.getRetry() == sponsorClickedDealType)
                        return offer;
                }
            }

            return null;
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Must run after setContentView and before anything that touches a view field. The array slots
     * follow the order of the layout ids, such as league, champions league, cup and friendly for
     * ticketViews.
     */
    private void bindViews() {
        CallTracer.enter(this);
        try {
            noJerseySponsorText = (TextView) findViewById(R.id.finances_no_jersey_sponsor);
            noMediaSponsorText = (TextView) findViewById(R.id.finances_no_media_sponsor);

            actionBar = (ActionBarView) findViewById(R.id.finances_action_bar);
            tabs = (TabbedSlideView) findViewById(R.id.finances_tabs);
            expensesDropDown = (FinancesDropDown) findViewById(R.id.finances_expenses);
            incomeDropDown = (FinancesDropDown) findViewById(R.id.finances_income);
            expensesHeader = (FinancesDropDownHeader) findViewById(R.id.finances_expenses_header);
            incomeHeader = (FinancesDropDownHeader) findViewById(R.id.finances_income_header);
            totalHeader = (FinancesDropDownHeader) findViewById(R.id.finances_total_header);
            jerseySponsorImage = (CustomImageView) findViewById(R.id.finances_jersey_sponsor);
            mediaSponsorImage = (CustomImageView) findViewById(R.id.finances_media_sponsor);
            expensesAndTotalContainer = (LinearLayout) findViewById(R.id.finances_expenses_and_total_container);
            overviewScroller = (FinancesScrollView) findViewById(R.id.finances_overview_scroller);
            mediaOffers[0] = (FinancesSponsorView) findViewById(R.id.finances_media_offer1);
            mediaOffers[1] = (FinancesSponsorView) findViewById(R.id.finances_media_offer2);
            mediaOffers[2] = (FinancesSponsorView) findViewById(R.id.finances_media_offer3);
            mediaOffers[3] = (FinancesSponsorView) findViewById(R.id.finances_media_offer4);

            jerseyOffers[0] = (FinancesSponsorView) findViewById(R.id.finances_jersey_offer1);
            jerseyOffers[1] = (FinancesSponsorView) findViewById(R.id.finances_jersey_offer2);
            jerseyOffers[2] = (FinancesSponsorView) findViewById(R.id.finances_jersey_offer3);
            jerseyOffers[3] = (FinancesSponsorView) findViewById(R.id.finances_jersey_offer4);

            ticketViews[0] = (FinancesCompetitionView) findViewById(R.id.finances_tickets_bonuses_league);
            ticketViews[1] = (FinancesCompetitionView) findViewById(R.id.finances_tickets_bonuses_champs_league);
            ticketViews[2] = (FinancesCompetitionView) findViewById(R.id.finances_tickets_bonuses_cup);
            ticketViews[3] = (FinancesCompetitionView) findViewById(R.id.finances_tickets_bonuses_friendly);

            // Hands the scroller a reference to this activity.
            overviewScroller.setFinancesActivity(this);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Each callback is bound to this activity and its handler. They must exist before
     * LoadFinancesTask or the restore path in onCreate registers them with FinancesManager.
     */
    private void createCallbacks() {
        CallTracer.enter(this);
        try {
            financesCallback = new FinancesCallback(this, getHandler());
            signSponsorCallback = new SignSponsorCallback(this, getHandler());
            cancelSponsorCallback = new CancelSponsorCallback(this, getHandler());
            competitionCallback = new CompetitionCallback(this, getHandler());
            ticketSettingsCallback = new TicketSettingsCallback(this, getHandler());
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Turns the dialogs' results into requests. Request 2 is the sponsor dialog opened by
     * openSponsor and request 3 the settings dialog opened by TicketClickListener; any other code
     * goes to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallTracer.enter(this);
        try {
            FinancesManager financesManager = FinancesManager.getInstance();

            switch (requestCode) {
                case 2: // Sign sponsor offer
                    // RESULT_OK is -1, so it never collides with the dialog's own result codes 1
                    // and 2 below; any other result does nothing.
                    switch (resultCode) {
                        case RESULT_OK:
                            setScrollY_();
                            // Drops any registration of the sign callback left from an earlier
                            // request before the new request is sent with it.
                            financesManager.removeListener(RequestType.SIGN_SPONSOR, signSponsorCallback);
                            if (CallTracer.isEnabled()) {
                                TraceRegistry.getInstance().onListenerRemoved(RequestType.SIGN_SPONSOR, signSponsorCallback,
                                        (BaseActivity) CallTracer.getArgument(0), financesManager);
                            }
                            try {
                                // Uses the kind and deal that openSponsor stored before the dialog
                                // opened.
                                financesManager.signSponsor(sponsorClickedType, sponsorClickedDealType, signSponsorCallback);
                            } finally {
                                // The registry hears that the request has finished even if
                                // signSponsor throws.
                                ActivityRegistry.getInstance().onRequestFinished();
                            }
                            break;

                        case 2:
                            setScrollY_();
                            financesManager.removeListener(RequestType.CANCEL_SPONSOR, cancelSponsorCallback);
                            if (CallTracer.isEnabled()) {
                                TraceRegistry.getInstance().onListenerRemoved(RequestType.CANCEL_SPONSOR, cancelSponsorCallback,
                                        (BaseActivity) CallTracer.getArgument(0), financesManager);
                            }
                            financesManager.cancelSponsor(sponsorClickedType, sponsorClickedDealType, cancelSponsorCallback);
                            break;

                        case 1:
                            // Result 1 opens the not-enough-tokens dialog directly, without
                            // sending any request.
                            startActivity(new Intent(this, NotEnoughTokensDialog.class));
                            break;
                    }
                    break;
                case 3: // Competition settings
                    switch (resultCode) {
                        case RESULT_OK:
                            setScrollY_();

                            // Each extra defaults to -1, the value that blocks the request below
                            // when the dialog did not set it.
                            int competitionIndex = data.getIntExtra("competitionIndex", -1);
                            int winBonusIndex = data.getIntExtra("winBonus", -1);
                            int ticketPriceIndex = data.getIntExtra("ticket", -1);

                            // Both listeners are removed even when the request below ends up
                            // skipped.
                            financesManager.removeListener(RequestType.SET_TICKET_PRICES, ticketSettingsCallback);
                            if (CallTracer.isEnabled()) {
                                TraceRegistry.getInstance().onListenerRemoved(RequestType.SET_TICKET_PRICES, ticketSettingsCallback,
                                        (BaseActivity) CallTracer.getArgument(0), financesManager);
                            }
                            financesManager.removeListener(RequestType.SET_WIN_BONUSES, ticketSettingsCallback);
                            if (CallTracer.isEnabled()) {
                                TraceRegistry.getInstance().onListenerRemoved(RequestType.SET_WIN_BONUSES, ticketSettingsCallback,
                                        (BaseActivity) CallTracer.getArgument(0), financesManager);
                            }

                            // Worked example: competition 0, bonus 2 and ticket 1 send one
                            // settings request; if any of the three is missing nothing is sent and
                            // only the listeners are gone.
                            if (competitionIndex > -1 && winBonusIndex > -1 && ticketPriceIndex > -1)
                                financesManager.setCompetitionSettings(
                                        new CompetitionData(Objects.requireNonNull(financesManager), competitionIndex, winBonusIndex, ticketPriceIndex),
                                        ticketSettingsCallback);

                            break;
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    public void onBackPressed() {
        CallTracer.enter(this);
        try {
            // The cache is cleared after the base class handles back, so leaving the screen
            // forgets the pictures, while a recreation, which does not pass through here, keeps
            // them.
            super.onBackPressed();

            clearCachedImages();
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CallTracer.enter(this);
        try {
            // If the app session is not set up, the activity finishes before any layout is set or
            // view bound, so every view and callback field stays null; the null checks in
            // onDestroy cover this path.
            super.onCreate(savedInstanceState);

            if (!AppSession.isInitialized()) {
                finish();
                return;
            }

            setContentView(R.layout.finances);

            // Order matters: views are bound before the tab listener, action bar and click
            // listeners use them, and callbacks exist before a LoadFinancesTask registers
            // financesCallback.
            bindViews();
            tabs.addListener(new TabChangeListener(this));

            // The "finances" extra picks the home icon instead of back, and "goToTab" picks the
            // starting slide, defaulting to 0.
            final boolean activatedFromHome = getIntent().getBooleanExtra("finances", false);
            final int selectedTab = getIntent().getIntExtra("goToTab", 0);

            setupActionBar(activatedFromHome);
            createCallbacks();
            setClickListeners();
            createAnimations();

            // Fresh start: ask for the finances unless NetworkService already holds the answer, in
            // which case the screen is filled at once.
            if (savedInstanceState == null) {
                if (!NetworkService.getInstance().hasResponse(RequestType.GET_FINANCES)) {
                    showLoading(getResources().getString(R.string.FrmFinances_loading));
                    loadTask = new LoadFinancesTask(this);
                    loadTask.execute((Void) null);
                } else
                    refreshViews();

                tabs.setActiveTab(selectedTab);
            } else // Restore state
            {
                // Restore after recreation: the finances are asked for again only when the answer
                // is gone and the first slide is showing. Otherwise the screen is filled from what
                // is there and the saved state is replayed on top.
                competitionSet = savedInstanceState.getBoolean("competitionSet", false);
                tabs.setActiveTab(savedInstanceState.getInt("activeTab"));
                if (!NetworkService.getInstance().hasResponse(RequestType.GET_FINANCES) && tabs.getCurrentViewIndex() == 0) {
                    showLoading(getResources().getString(R.string.FrmFinances_loading));
                    loadTask = new LoadFinancesTask(this);
                    loadTask.execute((Void) null);
                } else {
                    refreshViews();

                    incomeOpen = savedInstanceState.getBoolean("incomeOpen");
                    expensesOpen = savedInstanceState.getBoolean("expensesOpen");
                    // Toggling the header brings it to the open state the saved flag records; the
                    // drop-down is shown without animation.
                    if (incomeOpen) {
                        incomeHeader.toggle();
                        incomeDropDown.setVisibility(View.VISIBLE);
                    }
                    if (expensesOpen) {
                        expensesHeader.toggle();
                        expensesDropDown.setVisibility(View.VISIBLE);
                    }

                    sponsorClickedType = savedInstanceState.getInt("sponsorClickedType");
                    sponsorClickedDealType = savedInstanceState.getInt("sponsorClickedDealType");

                    // Requests sent by the previous instance may still be waiting. Registering
                    // this instance's callback for each pending one lets its answer reach the new
                    // views, and the settings callback serves both ticket prices and win bonuses.
                    FinancesManager financesManager = FinancesManager.getInstance();
                    if (financesManager.isSignSponsorPending()) {
                        financesManager.addListener(RequestType.SIGN_SPONSOR, signSponsorCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerAdded(RequestType.SIGN_SPONSOR, signSponsorCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                        setScrollY_();
                    }

                    if (financesManager.isCancelSponsorPending()) {
                        financesManager.addListener(RequestType.CANCEL_SPONSOR, cancelSponsorCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerAdded(RequestType.CANCEL_SPONSOR, cancelSponsorCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                        setScrollY_();
                    }

                    if (financesManager.isTicketPricesPending()) {
                        financesManager.addListener(RequestType.SET_TICKET_PRICES, ticketSettingsCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerAdded(RequestType.SET_TICKET_PRICES, ticketSettingsCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                        setScrollY_();
                    }

                    if (financesManager.isWinBonusesPending()) {
                        financesManager.addListener(RequestType.SET_WIN_BONUSES, ticketSettingsCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerAdded(RequestType.SET_WIN_BONUSES, ticketSettingsCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                        setScrollY_();
                    }

                    // The saved offset overrides the values captured by setScrollY_ above, and
                    // ResumeRunnable scrolls to it.
                    scrollY = savedInstanceState.getInt("scrollY");
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Unhooks this instance from FinancesManager so late answers no longer reach it. TraceState
     * and SessionState bracket the teardown and are popped and left in finally blocks, so they are
     * restored even if a removal throws.
     */
    @Override
    protected void onDestroy() {
        CallTracer.enter(this);
        try {
            ActivityRegistry.getInstance().onDestroyed(this);
            TraceState.push();
            try {
                SessionState.enter();
                try {
                    super.onDestroy();

                    FinancesManager financesManager = FinancesManager.getInstance();
                    if (loadTask != null) {
                        // Passing true lets the running task be interrupted.
                        loadTask.cancel(true);
                        loadTask = null;
                    }

                    // Each callback is checked for null because onCreate may have finished before
                    // createCallbacks ran.
                    if (financesCallback != null) {
                        financesManager.removeListener(RequestType.GET_FINANCES, financesCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerRemoved(RequestType.GET_FINANCES, financesCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                    }
                    if (signSponsorCallback != null) {
                        financesManager.removeListener(RequestType.SIGN_SPONSOR, signSponsorCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerRemoved(RequestType.SIGN_SPONSOR, signSponsorCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                    }
                    if (cancelSponsorCallback != null) {
                        financesManager.removeListener(RequestType.CANCEL_SPONSOR, cancelSponsorCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerRemoved(RequestType.CANCEL_SPONSOR, cancelSponsorCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                    }
                    // The settings callback listens for both ticket prices and win bonuses, so it
                    // is removed from both.
                    if (ticketSettingsCallback != null) {
                        financesManager.removeListener(RequestType.SET_TICKET_PRICES, ticketSettingsCallback);
                        financesManager.removeListener(RequestType.SET_WIN_BONUSES, ticketSettingsCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerRemoved(RequestType.SET_TICKET_PRICES, ticketSettingsCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                            TraceRegistry.getInstance().onListenerRemoved(RequestType.SET_WIN_BONUSES, ticketSettingsCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                    }
                    if (competitionCallback != null) {
                        financesManager.removeListener(RequestType.GET_TICKETS_AND_BONUSES, competitionCallback);
                        if (CallTracer.isEnabled()) {
                            TraceRegistry.getInstance().onListenerRemoved(RequestType.GET_TICKETS_AND_BONUSES, competitionCallback,
                                    (BaseActivity) CallTracer.getArgument(0), financesManager);
                        }
                    }
                } finally {
                    SessionState.leave();
                }
            } finally {
                TraceState.pop();
            }

            // Once no SessionState level is active, the session manager releases this activity;
            // once no TraceState level is active, the trace registry verifies it.
            if (!SessionState.isActive()) {
                SessionManager.getInstance().release(this);
            }

            if (!TraceState.isActive()) {
                TraceRegistry.getInstance().verify(this);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * ActivityRegistry.onPaused sits in a finally block so it is told even when the base class
     * throws. Clearing isResumed makes a still-queued ResumeRunnable do nothing.
     */
    @Override
    protected void onPause() {
        CallTracer.enter(this);
        try {
            try {
                super.onPause();

                isResumed = false;
            } finally {
                ActivityRegistry.getInstance().onPaused(this);
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onResume() {
        CallTracer.enter(this);
        try {
            try {
                super.onResume();

                // Posted rather than run at once, so the scroll happens after onResume returns,
                // when the handler reaches it.
                getHandler().post(new ResumeRunnable(this));

                if (tabs != null) {
                    tabs.invalidate();
                }

                // Set last, after the post, but before the queued runnable can run on the same
                // thread, so the runnable sees true.
                isResumed = true;
            } finally {
                ActivityRegistry.getInstance().onResumed(this);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Every key written here is read back by the restore path in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        CallTracer.enter(this);
        try {
            super.onSaveInstanceState(outState);

            outState.putInt("activeTab", tabs.getCurrentViewIndex());

            outState.putBoolean("incomeOpen", incomeOpen);
            outState.putBoolean("expensesOpen", expensesOpen);

            outState.putInt("scrollY", scrollY);
            outState.putInt("sponsorClickedType", sponsorClickedType);
            outState.putInt("sponsorClickedDealType", sponsorClickedDealType);

            outState.putBoolean("competitionSet", competitionSet);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * One shared listener per kind. The sponsor listener reads the offer from whichever view was
     * tapped, and both the sponsor image and its placeholder text open the signed deal.
     */
    private void setClickListeners() {
        CallTracer.enter(this);
        try {
            expensesHeader.setOnClickListener(new ExpensesHeaderClickListener(this));
            incomeHeader.setOnClickListener(new IncomeHeaderClickListener(this));
            SponsorClickListener sponsorClickListener = new SponsorClickListener(this);
            for (FinancesSponsorView offer : mediaOffers)
                offer.setOnClickListener(sponsorClickListener);
            for (FinancesSponsorView offer : jerseyOffers)
                offer.setOnClickListener(sponsorClickListener);
            MediaSponsorClickListener mediaSponsorClickListener = new MediaSponsorClickListener(this);
            JerseySponsorClickListener jerseySponsorClickListener = new JerseySponsorClickListener(this);
            mediaSponsorImage.setOnClickListener(mediaSponsorClickListener);
            noMediaSponsorText.setOnClickListener(mediaSponsorClickListener);
            jerseySponsorImage.setOnClickListener(jerseySponsorClickListener);
            noJerseySponsorText.setOnClickListener(jerseySponsorClickListener);
            TicketClickListener ticketClickListener = new TicketClickListener(this);
            for (FinancesCompetitionView view : ticketViews)
                view.setOnClickListener(ticketClickListener);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Slide in moves the drop-down from one own height above down to its place, and slide out does
     * the reverse; both offsets are relative to the view itself.
     */
    private void createAnimations() {
        CallTracer.enter(this);
        try {
            slideInAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            slideInAnimation.setInterpolator(interpolator);

            slideOutAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            slideOutAnimation.setInterpolator(interpolator);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Kind 1 formats the jersey text with the club name and the deal's salary from the offers
     * list, or with an empty salary if the list is null. Any other kind uses the TV rights text
     * with the user's profile name and the club name.
     */
    final void showSponsorAlert() {
        CallTracer.enter(this);
        try {
            String text;
            String clubName = ClubManager.getInstance().getClubName();
            if (sponsorClickedType == 1) {
                FinancesManager financesManager = FinancesManager.getInstance();

                List<Profile2> offers = financesManager.getJerseyOffers();
                String salary = offers != null ? AmountFormatter.formatAmount(offers.get(sponsorClickedDealType).getWeight()) : "";

                text = StringFormatter
                        .format(getResources().getString(R.string.Alert_sign_sponsor_text),
                                new Object[]{clubName, salary});
            } else {
                text = StringFormatter.format(getResources().getString(R.string.Alert_sign_tv_rights_text),
                                         new Object[]{ServiceLocator.getInstance().getUser().getProfile().getName(), clubName});
            }

            showMessage(text, 3500);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Signed sponsors are always set, so a null bitmap clears their image; offer views get a
     * picture only when their slot holds one.
     */
    final void applyImages() {
        CallTracer.enter(this);
        try {
            jerseySponsorImage.setImageDrawable(toSponsorDrawable(jerseyBitmap));
            mediaSponsorImage.setImageDrawable(toSponsorDrawable(mediaBitmap));
            for (int i = 0; i < 4; i++) {
                if (mediaOfferBitmaps[i] != null) {
                    mediaOffers[i].setSponsorDrawable(toSponsorDrawable(mediaOfferBitmaps[i]));
                }
            }

            for (int i = 0; i < 4; i++) {
                if (jerseyOfferBitmaps[i] != null) {
                    jerseyOffers[i].setSponsorDrawable(toSponsorDrawable(jerseyOfferBitmaps[i]));
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Public setter for the offset to return to; setScrollY_ below reads it from the scroller
     * instead.
     */
    public void setScrollY(int scrollY) {
        CallTracer.enter(this);
        try {
            this.scrollY = scrollY;
        } finally {
            CallTracer.exit();
        }
    }

    /** Remembers where the overview was scrolled to, for the answer of a request to come back to. */
    final void setScrollY_() {
        // Requires bindViews to have set overviewScroller.
        scrollY = overviewScroller.getScrollY();
    }

    /** Statuses of the server's refusals that have a dialog of their own. */
    static final int NOT_ENOUGH_TOKENS = 11;

    /** Shows the dialog for a refused request. */
    final void showRefusal(Object status) {
        // Example: status 11 as an Integer opens the not-enough-tokens dialog, while null, another
        // number or 11 boxed as a Long opens the action-not-possible dialog. The loading indicator
        // is hidden first in both cases.
        hideLoading();
        startActivity(new Intent(this, Integer.valueOf(NOT_ENOUGH_TOKENS).equals(status) ? NotEnoughTokensDialog.class
                : eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog.class));
    }

    /** An answer of the finances' requests: what it does on success and on refusal. */
    abstract static class AnswerCallback extends ModuleListener {
        /**
         * The activity the answers act on; each subclass implements onAnswer against it.
         */
        final FinancesActivity activity;

        AnswerCallback(FinancesActivity activity, android.os.Handler handler) {
            super(null, handler);
            this.activity = activity;
        }

        abstract void onAnswer();

        /**
         * Builds two callbacks: success runs onAnswer unless the activity is finishing, and error
         * passes the answer's result to showRefusal.
         */
        @Override
        public List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
            List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
            callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
                    new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
                @Override
                public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
                    if (!activity.isFinishing()) {
                        onAnswer();
                    }
                }
            }));
            callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.ERROR,
                    new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
                @Override
                public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
                    activity.showRefusal(answer.getResult());
                }
            }));
            return callbacks;
        }
    }

    /** The finances came: every section is filled. */
    static final class FinancesCallback extends AnswerCallback {
        FinancesCallback(FinancesActivity activity, android.os.Handler handler) {
            super(activity, handler);
        }

        /**
         * Makes a fresh callback of the same class, bound to the same activity.
         */
        @Override
        public ModuleListener clone() {
            return new FinancesCallback(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer() {
            // Clearing loadTask first means onDestroy will not cancel a task whose work is already
            // done.
            activity.loadTask = null;
            activity.refreshViews();
        }
    }

    /** A sponsor was signed: the offers show it, its signature is drawn and the news told. */
    static final class SignSponsorCallback extends AnswerCallback {
        SignSponsorCallback(FinancesActivity activity, android.os.Handler handler) {
            super(activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new SignSponsorCallback(activity, moduleUser.getHandler());
        }

        /**
         * The views are refreshed first so findSponsorView searches the new offers; then the
         * signature animates and the alert shows.
         */
        @Override
        void onAnswer() {
            activity.refreshViews();
            FinancesSponsorView signed = activity.findSponsorView();
            if (signed != null) {
                signed.animateSignature();
            }
            activity.showSponsorAlert();
        }
    }

    /**
     * A cancelled sponsor only needs the screen redrawn.
     */
    static final class CancelSponsorCallback extends AnswerCallback {
        CancelSponsorCallback(FinancesActivity activity, android.os.Handler handler) {
            super(activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new CancelSponsorCallback(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer() {
            activity.refreshViews();
        }
    }

    /** The tickets and bonuses came: the competitions are shown. */
    static final class CompetitionCallback extends AnswerCallback {
        CompetitionCallback(FinancesActivity activity, android.os.Handler handler) {
            super(activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new CompetitionCallback(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer() {
            // By now loadTicketsAndBonuses finds the cached answer, fills the views and sets
            // competitionSet.
            activity.hideLoading();
            activity.loadTicketsAndBonuses();
        }
    }

    /** A new ticket price or win bonus was set: the competitions are shown again. */
    static final class TicketSettingsCallback extends AnswerCallback {
        TicketSettingsCallback(FinancesActivity activity, android.os.Handler handler) {
            super(activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new TicketSettingsCallback(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer() {
            activity.loadTicketsAndBonuses();
        }
    }

    /** Asks the server for the finances; the answer reaches the finances callback. */
    static final class LoadFinancesTask extends android.os.AsyncTask<Void, Void, Void> {
        private final FinancesActivity activity;

        /**
         * The constructor runs on the calling thread and registers financesCallback before
         * execute, so no answer can arrive before a listener is in place. Requires createCallbacks
         * to have run.
         */
        LoadFinancesTask(FinancesActivity activity) {
            this.activity = activity;
            FinancesManager.getInstance().addListener(RequestType.GET_FINANCES, activity.financesCallback);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The request is sent off the main thread; with no onPostExecute here, the registered
            // callback does the rest.
            FinancesManager.getInstance().sendRequest(RequestType.GET_FINANCES, null, null);
            return null;
        }
    }

    /** The sponsors' pictures: the signed ones and those of the offers, kept for the next visit. */
    static final class LoadImagesTask extends android.os.AsyncTask<Void, Void, Void> {
        private final FinancesActivity activity;

        LoadImagesTask(FinancesActivity activity) {
            this.activity = activity;
        }

        /** A sponsor's picture, in the size toSponsorDrawable crops. */
        static Bitmap picture(Profile2 offer) {
            // The picture key combines kind and deal: kind 1 and deal 3 give 1 * 10 + 3 = 13. A
            // null offer gives a null picture, which toSponsorDrawable turns into no drawable.
            return offer == null ? null : Bitmap.createScaledBitmap(
                    eu.jaltevia.topeleven.android.utils.BitmapLoader.loadBitmap("sponsor", offer.getLimit() * 10 + offer.getRetry()), 187, 130, true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            FinancesManager finances = FinancesManager.getInstance();
            // Writes the static fields from the background thread; the main thread reads them only
            // after onPostExecute.
            jerseyBitmap = picture(finances.getJerseySponsor());
            mediaBitmap = picture(finances.getMediaSponsor());
            List<Profile2> jersey = finances.getJerseyOffers();
            List<Profile2> media = finances.getMediaOffers();
            for (int i = 0; i < 4; i++) {
                // A null list, or one shorter than four, leaves the remaining slots null.
                jerseyOfferBitmaps[i] = jersey != null && i < jersey.size() ? picture(jersey.get(i)) : null;
                mediaOfferBitmaps[i] = media != null && i < media.size() ? picture(media.get(i)) : null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Set only after every picture has been written, so loadImages reuses them only once
            // the set is complete.
            imagesLoaded = true;
            activity.applyImages();
        }
    }

    /** A competition's trophy. */
    static final class TicketLoadCallback implements eu.jaltevia.topeleven.android.utils.ImageLoadRequest.Callback {
        private final FinancesActivity activity;
        private final int index;

        TicketLoadCallback(FinancesActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onImageLoaded(Drawable image) {
            // index is the one given in loadTicketsAndBonuses, 0 to 3.
            activity.ticketViews[index].setTrophyImage(image);
        }
    }

    static final class HomeBackClickListener implements View.OnClickListener {
        private final FinancesActivity activity;

        HomeBackClickListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Both home and back run the activity's back handling, which also clears the picture
            // cache.
            activity.onBackPressed();
        }
    }

    static final class HelpClickListener implements View.OnClickListener {
        private final FinancesActivity activity;

        HelpClickListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Opens help under the "finances" key.
            eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "finances");
        }
    }

    /** Opens or closes a drop-down under its header. */
    static boolean toggle(FinancesActivity activity, FinancesDropDownHeader header, FinancesDropDown dropDown) {
        // header.toggle returns the new state; the drop-down's visibility and animation follow it,
        // and the caller stores it in incomeOpen or expensesOpen for saving.
        boolean open = header.toggle();
        dropDown.setVisibility(open ? View.VISIBLE : View.GONE);
        dropDown.startAnimation(open ? activity.slideInAnimation : activity.slideOutAnimation);
        return open;
    }

    static final class IncomeHeaderClickListener implements View.OnClickListener {
        private final FinancesActivity activity;

        IncomeHeaderClickListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.incomeOpen = toggle(activity, activity.incomeHeader, activity.incomeDropDown);
        }
    }

    static final class ExpensesHeaderClickListener implements View.OnClickListener {
        private final FinancesActivity activity;

        ExpensesHeaderClickListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.expensesOpen = toggle(activity, activity.expensesHeader, activity.expensesDropDown);
        }
    }

    /** Opens a sponsor's deal (request 2): its type and deal are remembered for the answer. */
    static void openSponsor(FinancesActivity activity, Profile2 offer) {
        // Kind and deal come from the offer's getLimit and getRetry. The same two values go to the
        // dialog as extras and stay on the activity for onActivityResult.
        activity.sponsorClickedType = offer.getLimit();
        activity.sponsorClickedDealType = offer.getRetry();
        Intent intent = new Intent(activity, eu.jaltevia.topeleven.android.modules.finances.dialogs.FinancesSponsorDialog.class);
        intent.putExtra("sponsorType", activity.sponsorClickedType);
        intent.putExtra("dealType", activity.sponsorClickedDealType);
        // Request code 2 routes the result to the sponsor branch of onActivityResult.
        activity.startActivityForResult(intent, 2);
    }

    static final class SponsorClickListener implements View.OnClickListener {
        private final FinancesActivity activity;

        SponsorClickListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // setClickListeners sets this listener only on offer views, so v is one of them; a
            // view without an offer does nothing.
            Profile2 offer = ((FinancesSponsorView) v).getOffer();
            if (offer != null) {
                openSponsor(activity, offer);
            }
        }
    }

    /** The signed jersey sponsor's deal. */
    static final class JerseySponsorClickListener implements View.OnClickListener {
        private final FinancesActivity activity;

        JerseySponsorClickListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Reads the signed sponsor at tap time, so a tap on the placeholder text with no
            // sponsor does nothing.
            Profile2 sponsor = FinancesManager.getInstance().getJerseySponsor();
            if (sponsor != null) {
                openSponsor(activity, sponsor);
            }
        }
    }

    /**
     * Same as JerseySponsorClickListener, for the signed media sponsor.
     */
    static final class MediaSponsorClickListener implements View.OnClickListener {
        private final FinancesActivity activity;

        MediaSponsorClickListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Profile2 sponsor = FinancesManager.getInstance().getMediaSponsor();
            if (sponsor != null) {
                openSponsor(activity, sponsor);
            }
        }
    }

    /** Opens a competition's ticket price and win bonus (request 3); a closed one has no bonus. */
    static final class TicketClickListener implements View.OnClickListener {
        private final FinancesActivity activity;

        TicketClickListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            CompetitionData data = ((FinancesCompetitionView) v).getData();
            // A view without data does nothing either.
            if (data != null && data.getWinBonus() >= 0) {
                Intent intent = new Intent(activity, eu.jaltevia.topeleven.android.modules.finances.dialogs.FinancesBonusesAndTicketsDialog.class);
                // The competition's type goes out as "competitionIndex", which the dialog returns
                // in its result for onActivityResult.
                intent.putExtra("competitionIndex", data.getType());
                // Request code 3 routes the result to the settings branch of onActivityResult.
                activity.startActivityForResult(intent, 3);
            }
        }
    }

    /** Back on screen, the overview is where it was left. */
    static final class ResumeRunnable implements Runnable {
        private final FinancesActivity activity;

        ResumeRunnable(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Skips the scroll if the activity was paused before the post ran, or if the scroller
            // was never bound.
            if (activity.isResumed && activity.overviewScroller != null) {
                activity.overviewScroller.scrollTo(0, activity.scrollY);
            }
        }
    }

    /** The balances show beside the sponsors and tickets; the tickets load when first shown. */
    static final class TabChangeListener implements eu.jaltevia.topeleven.android.gui.SlideListener {
        private final FinancesActivity activity;

        TabChangeListener(FinancesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSlideSelected(eu.jaltevia.topeleven.android.gui.SlideView view, int index) {
            // The first slide hides the money and token balances; every other slide shows them.
            activity.actionBar.setCurrenciesVisibility(index == 0 ? View.GONE : View.VISIBLE);
            // Slide 2 asks for tickets and bonuses until competitionSet is true.
            // competitionCallback is registered before the request goes out, and the loading
            // indicator shown here is hidden by that callback.
            if (index == 2 && !activity.competitionSet) {
                FinancesManager finances = FinancesManager.getInstance();
                finances.addListener(RequestType.GET_TICKETS_AND_BONUSES, activity.competitionCallback);
                activity.showLoading(activity.getResources().getString(R.string.FrmFinances_loading));
                finances.sendRequest(RequestType.GET_TICKETS_AND_BONUSES, null, null);
            }
        }
    }
}
