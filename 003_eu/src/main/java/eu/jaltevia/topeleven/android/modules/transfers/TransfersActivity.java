/*
 * Runs the transfers screen: two tabs, one listing players on the transfer market and one listing
 * scouted players, both filled from AuctionManager's maps. onCreate binds the views, restores the
 * sort orders and tab, builds the lists and menus, then registers three listeners with
 * AuctionManager so shortlist, bid, scout and page answers refill the matching list. onDestroy
 * removes them and stops the timer, menus and binders. One sort button serves both tabs:
 * TabChangeListener attaches the menu of the tab shown, and each list keeps its own SortOrder,
 * saved across recreation by ordinal. Rows open AuctionPlayerActivity or ScoutPlayerActivity with
 * the clicked row's id.
 */
package eu.jaltevia.topeleven.android.modules.transfers;

import app.proto.Request;
import app.proto.Snapshot8;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarMenu;
import eu.jaltevia.topeleven.android.gui.ActionBarMenuItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.MenuItem;
import eu.jaltevia.topeleven.android.gui.SlideListener;
import eu.jaltevia.topeleven.android.gui.SlideView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.transfers.list.ListHeaderView;
import eu.jaltevia.topeleven.android.modules.transfers.list.ScoutListAdapter;
import eu.jaltevia.topeleven.android.modules.transfers.list.TransferListAdapter;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.utils.AdapterBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Transfers screen with transfer list and scout list.
 */
public class TransfersActivity extends BaseActivity {
    // ----------------------------------------------------------------
    // CONST
    // ----------------------------------------------------------------
    static final String logTag = TransfersActivity.class.getSimpleName();
    /**
     * ShortlistListener is registered for all three types, so adding or removing a shortlisted
     * player or bidding each refills the transfer list.
     */
    private final static RequestType[] shortlistEvents = new RequestType[]{
      RequestType.ADD_TO_SHORTLIST,
      RequestType.REMOVE_FROM_SHORTLIST,
      RequestType.AUCTION_BID
    };

    // ----------------------------------------------------------------
    // ACTIVITY
    // ----------------------------------------------------------------
    ActionBarView actionBar;
    private TabbedSlideView tabs;
    View transferListContainer;
    View scoutListContainer;
    private ListView scoutList;
    private eu.jaltevia.topeleven.android.modules.transfers.list.ScoutListAdapter scoutAdapter;
    private ListView transferList;
    private eu.jaltevia.topeleven.android.modules.transfers.list.TransferListAdapter transferAdapter;
    private Button sortButton;
    /**
     * Created with the field so it exists before onCreate adds it to the tabs and before
     * finishSetup calls it directly.
     */
    private SlideListener tabListener = new TabChangeListener(this);
    ActionBarMenu transferSortMenu;
    ActionBarMenu scoutSortMenu;
    /**
     * transferSortOrder is set on both paths of onCreate; scoutSortOrder stays null until restored
     * or chosen, and null leaves the scout list in map order.
     */
    SortOrder transferSortOrder;
    SortOrder scoutSortOrder;
    /**
     * Each binder is built around its list's adapter and handed back to that adapter through
     * setBinder.
     */
    AdapterBinder transferBinder;
    AdapterBinder scoutBinder;
    private ModuleListener shortlistListener;
    private ModuleListener scoutAuctionListener;
    private ModuleListener auctionPageListener;
    Timer refreshTimer;
    /**
     * Zero, the transfer tab, unless a saved state gives another index.
     */
    private int activeTab;
    AuctionManager auctionManager = AuctionManager.getInstance();

    // ----------------------------------------------------------------
    // ACTIVITY LIFECYCLE
    // ----------------------------------------------------------------

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Leaving here means no views, listeners, menus or binders are made, which is why
        // onDestroy and onSaveInstanceState test each for null.
        if (!AppSession.isInitialized()) {
            finish();
            return;
        }

        setContentView(R.layout.transfers);
        bindViews();

        if (savedInstanceState == null) { // Set defaults (when new Activity is created)
            transferSortOrder = SortOrder.DEADLINE_ASCENDING;
        } else {
            // Orders are restored by ordinal, so reordering SortOrder constants changes what a
            // saved state means. A missing scout key leaves the scout order null.
            transferSortOrder = SortOrder.values()[savedInstanceState.getInt("transfer_list_sort_by")];
            // If the transfer key is absent, getInt yields 0 and the transfer order falls back to
            // DEADLINE_ASCENDING, ordinal 0.
            scoutSortOrder = savedInstanceState.containsKey("scout_list_sort_by")
                    ? SortOrder.values()[savedInstanceState.getInt("scout_list_sort_by")] : null;
            activeTab = savedInstanceState.getInt("transfers_active_tab", 0);
        }

        // The listeners must exist before the lines below register them, and setupActionBar must
        // build the sort menus before any tab change can attach one.
        createListeners();
        setupLists();
        setupActionBar();

        // Each registration here is undone in onDestroy with the same type or type array and the
        // same listener object.
        auctionManager.addListeners(shortlistEvents, shortlistListener);
        auctionManager.addListener(RequestType.AUCTION_SCOUT, scoutAuctionListener);

        tabs.addListener(tabListener);
        // Only a non-default tab is set here; finishSetup covers the scout tab being shown at
        // start.
        if (activeTab != 0) { // Restore last active tab if not default
            tabs.setActiveTab(activeTab);
        }

        auctionManager.addListener(RequestType.AUCTION_GET_PAGE, auctionPageListener);

        // Runs once the listeners and tab are in place, so the lists show the data already held
        // and an active scout tab gets its menu and request.
        finishSetup();

        // Called last, once every listener above is registered and both lists are filled.
        auctionManager.refresh(getApplicationContext(), this.getRequestHandler());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shortlistListener != null) {
            auctionManager.removeListeners(shortlistEvents, shortlistListener);
        }
        if (scoutAuctionListener != null) {
            auctionManager.removeListener(RequestType.AUCTION_SCOUT, scoutAuctionListener);
        }
        if (auctionPageListener != null) {
            auctionManager.removeListener(RequestType.AUCTION_GET_PAGE, auctionPageListener);
        }

        // cancel stops the timer's scheduled tasks and purge drops cancelled ones from its queue.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }

        if (transferSortMenu != null) {
            transferSortMenu.release();
        }
        if (scoutSortMenu != null) {
            scoutSortMenu.release();
        }

        // scoutBinder was started in setupLists and transferBinder in finishSetup; both are
        // stopped here.
        if (transferBinder != null) {
            transferBinder.stop();
        }
        if (scoutBinder != null) {
            scoutBinder.stop();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each value is written only when its part was built, matching the early exit in onCreate.
        if (tabs != null) { // Save active tab
            outState.putInt("transfers_active_tab", tabs.getCurrentViewIndex());
        }
        if (transferAdapter != null) { // Remember sort order of transfer list
            // Stored by ordinal; onCreate maps it back through SortOrder.values().
            outState.putInt("transfer_list_sort_by", transferSortOrder.ordinal());
        }
        if (scoutAdapter != null) { // Same with scout list
            // A null scout order writes no key, which onCreate reads back as null.
            if (scoutSortOrder != null) {
                outState.putInt("scout_list_sort_by", scoutSortOrder.ordinal());
            }
        }
    }

    // ----------------------------------------------------------------
    // INITIALIZATION
    // ----------------------------------------------------------------

    /**
     * Find all views in the screen.
     */
    private void bindViews() {
        // Cache views from layout
        tabs = (TabbedSlideView) findViewById(R.id.transfers_tabs);
        transferList = (ListView) findViewById(R.id.transfer_list);
        scoutList = (ListView) findViewById(R.id.scout_list);
        actionBar = (ActionBarView) findViewById(R.id.action_bar);
        transferListContainer = findViewById(R.id.transfer_list_container);
        scoutListContainer = findViewById(R.id.scout_list_container);
    }

    /**
     * Create event listeners.
     */
    private void createListeners() {
        shortlistListener = new ShortlistListener(this, getRequestHandler());
        scoutAuctionListener = new ScoutAuctionListener(this, getRequestHandler());
        auctionPageListener = new AuctionPageListener(this, getRequestHandler());
    }

    /**
     * Each list gets a header row, an adapter and an AdapterBinder on that adapter; the header
     * names the column that differs, Deadline for transfers and Wage for scouts.
     */
    private void setupLists() {
        ListHeaderView header = new ListHeaderView(this);
        header.setTypeSpecificFieldText(getResources().getString(R.string.Deadline));
        // The header takes position 0, so both click listeners test for it and ignore clicks on
        // it.
        transferList.addHeaderView(header);
        transferAdapter = new eu.jaltevia.topeleven.android.modules.transfers.list.TransferListAdapter();
        transferList.setAdapter(transferAdapter);
        transferBinder = new AdapterBinder(transferAdapter, this);
        transferAdapter.setBinder(transferBinder);
        AdapterView.OnItemClickListener onClickListener = new TransferItemClickListener(this);
        transferList.setOnItemClickListener(onClickListener);

        // Header for listView
        header = new ListHeaderView(this);
        header.setTypeSpecificFieldText(getResources().getString(R.string.FrmLineUp_grdPlayers_Wage));
        scoutList.addHeaderView(header);
        scoutAdapter = new ScoutListAdapter();
        scoutList.setAdapter(scoutAdapter);
        scoutBinder = new AdapterBinder(scoutAdapter, this);
        // The scout binder starts before its adapter has items; the transfer binder waits until
        // finishSetup has filled the transfer list.
        scoutBinder.start();
        scoutAdapter.setBinder(scoutBinder);
        onClickListener = new ScoutItemClickListener(this);
        scoutList.setOnItemClickListener(onClickListener);
    }

    private void setupActionBar() {
        // Home button
        actionBar.getButton(ActionBarButton.HOME).setOnClickListener(new TransfersHomeClickListener(this));
        // Help button
        actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new TransfersHelpClickListener(this));
        // Order by button
        sortButton = actionBar.addButton(ActionBarButton.SWITCH);
        // The SWITCH button is shared by both sort menus; whichever menu was attached last opens
        // from it.
        sortButton.setText(getResources().getString(R.string.Sort_by));

        setupSortMenus();
    }

    /**
     * Both menus are built from SortOrder.getLabels, so each item's title resource is also the
     * label forLabel maps back to an order.
     */
    private void setupSortMenus() {
        // Sorting menu
        transferSortMenu = new ActionBarMenu(this);
        // Only the transfer menu is attached here, the transfer tab being the default;
        // TabChangeListener attaches the scout menu when that tab is shown.
        transferSortMenu.attach(actionBar, ActionBarButton.SWITCH);
        // Yields Deadline, Price, Quality and Age, in enum order.
        ArrayList<Integer> options = SortOrder.getLabels(true); // It's transfer list

        ActionBarMenuItem[] items = new ActionBarMenuItem[options.size()];

        for (int i = 0; i < options.size(); i++) {
            items[i] = new ActionBarMenuItem(options.get(i), 0);
        }

        transferSortMenu.setItems(items, new TransferSortListener(this));

        scoutSortMenu = new ActionBarMenu(this);

        // Yields Wage, Quality and Age.
        options = SortOrder.getLabels(false); // It's scout list

        items = new ActionBarMenuItem[options.size()];

        for (int i = 0; i < options.size(); i++) {
            items[i] = new ActionBarMenuItem(options.get(i), 0);
        }

        scoutSortMenu.setItems(items, new ScoutSortListener(this));
    }

    // ----------------------------------------------------------------
    // OTHER
    // ----------------------------------------------------------------

    /**
     * Refills the scout list, sorted by the selected order if there is one.
     */
    final void refreshScoutList() {
        // A null map leaves the adapter's items untouched; an empty map clears the list.
        HashMap players = auctionManager.getScoutedPlayers();
        if (players != null) {
            // Map order is kept as is when no scout order has been chosen.
            ArrayList playerList = new ArrayList(players.values());
            if (scoutSortOrder != null) {
                Collections.sort(playerList, scoutSortOrder);
            }
            scoutAdapter.setItems(playerList);
        }
    }

    /**
     * Refills the transfer list: pending transfers between two marker items, then the other transfers.
     */
    final void refreshTransferList() {
        // Example: with two pending and three other transfers the adapter gets seven items:
        // marker, two sorted pending, marker, three sorted others.
        ArrayList<Snapshot8> itemsToSort = new ArrayList<Snapshot8>();

        // Marker items with sentinel ids enclose the pending transfers
        final HashMap<Long, Snapshot8> pending = auctionManager.getPendingTransfers();
        // With no pending transfers neither marker is added, so the list holds only the other
        // transfers.
        if (!pending.isEmpty()) {
            itemsToSort.add(Snapshot8.newBuilder()
              .setTimestamp(Long.MIN_VALUE)
              .buildChecked());

            ArrayList<Snapshot8> pendingTransfers = new ArrayList<Snapshot8>(pending.values());
            // Each group is sorted on its own, so the groups stay apart under any order; the
            // markers are added around the sorted group and never sorted themselves.
            Collections.sort(pendingTransfers, transferSortOrder);
            itemsToSort.addAll(pendingTransfers);
            itemsToSort.add(Snapshot8.newBuilder()
              .setTimestamp(Long.MIN_VALUE + 1)
              .buildChecked());
        }
        final HashMap<Long, Snapshot8> transfers = auctionManager.getTransfers();
        if (!transfers.isEmpty()) {
            ArrayList<Snapshot8> otherTransfers = new ArrayList<Snapshot8>(transfers.values());
            Collections.sort(otherTransfers, transferSortOrder);
            itemsToSort.addAll(otherTransfers);
        }

        // A new list is passed on every call, replacing all the adapter's items.
        transferAdapter.setItems(itemsToSort);
    }

    /** The tab of the scout list. */
    static final int SCOUT_TAB = 1;

    /** Fills both lists from what the market holds and starts the transfer list's countdowns. */
    private void finishSetup() {
        refreshTransferList();
        refreshScoutList();
        transferBinder.start();
        // Called directly with a null view, which onSlideSelected does not read, so starting on
        // the scout tab attaches the scout menu and may ask for scouts.
        if (tabs.getCurrentViewIndex() == SCOUT_TAB) {
            tabListener.onSlideSelected(null, SCOUT_TAB);
        }
    }

    /** The orders the lists can be sorted in; the transfer list has the deadline and the price, the scout list the wage. */
    enum SortOrder implements Comparator<Snapshot8> {
        /**
         * Each constant gives one long key per item and compare orders by it ascending; the two
         * booleans say whether the order is offered for the transfer list, the scout list or both.
         */
        DEADLINE_ASCENDING(R.string.Deadline, true, false) {
            @Override
            long key(Snapshot8 player) {
                return player.getWindow().getOffset();
            }
        },
        PRICE_ASCENDING(R.string.Price, true, false) {
            @Override
            long key(Snapshot8 player) {
                return player.getWindow().getCode();
            }
        },
        WAGE_ASCENDING(R.string.FrmLineUp_grdPlayers_Wage, false, true) {
            @Override
            long key(Snapshot8 player) {
                return player.getHeader().getCountO();
            }
        },
        QUALITY_DESCENDING(R.string.FrmLineUp_grdPlayers_Overall, true, true) {
            @Override
            long key(Snapshot8 player) {
                // Negated so the ascending compare puts the highest first: 80 and 70 give keys -80
                // and -70, so 80 sorts first.
                return -player.getHeader().getCountA();
            }
        },
        AGE_ASCENDING(R.string.FrmLineUp_grdPlayers_Age, true, true) {
            @Override
            long key(Snapshot8 player) {
                return player.getHeader().getWidth();
            }
        };

        /**
         * label is a string resource id and must differ between constants, since forLabel returns
         * the first match.
         */
        final int label;
        private final boolean transfers, scouts;

        SortOrder(int label, boolean transfers, boolean scouts) {
            this.label = label;
            this.transfers = transfers;
            this.scouts = scouts;
        }

        abstract long key(Snapshot8 player);

        @Override
        public int compare(Snapshot8 a, Snapshot8 b) {
            // Compared rather than subtracted, so keys far apart, such as a large positive and a
            // large negative, cannot overflow into a wrong sign.
            long ka = key(a), kb = key(b);
            return ka < kb ? -1 : ka == kb ? 0 : 1;
        }

        /** The labels of the transfer list's orders, or of the scout list's. */
        static ArrayList<Integer> getLabels(boolean transferList) {
            ArrayList<Integer> labels = new ArrayList<Integer>();
            for (SortOrder order : values()) {
                // The flag tested depends on which list is asked for; QUALITY_DESCENDING and
                // AGE_ASCENDING pass both tests.
                if (transferList ? order.transfers : order.scouts) {
                    labels.add(order.label);
                }
            }
            return labels;
        }

        static SortOrder forLabel(int label) {
            for (SortOrder order : values()) {
                if (order.label == label) {
                    return order;
                }
            }
            // A label matching no order gives the default transfer order.
            return DEADLINE_ASCENDING;
        }
    }

    /** The sort button sorts the list shown; the scout list is asked for when it is first shown. */
    static final class TabChangeListener implements SlideListener {
        private final TransfersActivity activity;

        TabChangeListener(TransfersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSlideSelected(SlideView view, int index) {
            // Only index 1 counts as scouts; every other index takes the transfer branch.
            if (index == SCOUT_TAB) {
                activity.scoutSortMenu.attach(activity.actionBar, ActionBarButton.SWITCH);
                // The request goes only while no scouted players are held, so later switches to
                // the tab reuse what is held.
                if (activity.auctionManager.getScoutedPlayers() == null
                        || activity.auctionManager.getScoutedPlayers().isEmpty()) {
                    // No listener is passed here; scoutAuctionListener is registered in onCreate
                    // for this request type.
                    activity.auctionManager.sendRequest(RequestType.AUCTION_SCOUT, Request.newBuilder().build(), null);
                }
            } else {
                activity.transferSortMenu.attach(activity.actionBar, ActionBarButton.SWITCH);
            }
        }
    }

    /** An answer that changes the lists: they are filled again. */
    abstract static class ListListener extends ModuleListener {
        /**
         * Kept so onAnswer can reach the activity's refresh methods.
         */
        final TransfersActivity activity;

        ListListener(RequestType type, TransfersActivity activity, Handler handler) {
            super(type, handler);
            this.activity = activity;
        }

        abstract void onAnswer();

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            // Only SUCCESS is handled; other outcomes leave the lists as they are.
            return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    onAnswer();
                }
            }));
        }
    }

    static final class ShortlistListener extends ListListener {
        ShortlistListener(TransfersActivity activity, Handler handler) {
            // Built with ADD_TO_SHORTLIST as its type, though onCreate registers it for all of
            // shortlistEvents.
            super(RequestType.ADD_TO_SHORTLIST, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            // A copy keeps the activity and takes its handler from moduleUser.
            return new ShortlistListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer() {
            activity.refreshTransferList();
        }
    }

    static final class ScoutAuctionListener extends ListListener {
        ScoutAuctionListener(TransfersActivity activity, Handler handler) {
            super(RequestType.AUCTION_SCOUT, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new ScoutAuctionListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer() {
            activity.refreshScoutList();
        }
    }

    static final class AuctionPageListener extends ListListener {
        AuctionPageListener(TransfersActivity activity, Handler handler) {
            super(RequestType.AUCTION_GET_PAGE, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new AuctionPageListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer() {
            // Same refill as ShortlistListener, for answers to page requests.
            activity.refreshTransferList();
        }
    }

    /** A listed player: his auction. */
    static final class TransferItemClickListener implements AdapterView.OnItemClickListener {
        private final TransfersActivity activity;

        TransferItemClickListener(TransfersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks on the header row are dropped; every other row passes its adapter id as the
            // player id.
            if (view instanceof ListHeaderView) {
                return;
            }
            // The extra key is the one ScoutPlayerActivity reads, used here for
            // AuctionPlayerActivity.
            activity.startActivity(new Intent(activity, AuctionPlayerActivity.class)
                    .putExtra("slast.transfers.auction.player_id", id));
        }
    }

    /** A scouted player: he may be signed. */
    static final class ScoutItemClickListener implements AdapterView.OnItemClickListener {
        private final TransfersActivity activity;

        ScoutItemClickListener(TransfersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // As in the transfer list, the header row opens nothing.
            if (view instanceof ListHeaderView) {
                return;
            }
            activity.startActivity(new Intent(activity, ScoutPlayerActivity.class)
                    .putExtra("slast.transfers.auction.player_id", id));
        }
    }

    static final class TransfersHomeClickListener implements View.OnClickListener {
        private final TransfersActivity activity;

        TransfersHomeClickListener(TransfersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static final class TransfersHelpClickListener implements View.OnClickListener {
        private final TransfersActivity activity;

        TransfersHelpClickListener(TransfersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Both this screen and ScoutPlayerActivity open help on the same "transfers" topic.
            HelpActivity.show(activity, "transfers");
        }
    }

    static final class TransferSortListener implements View.OnClickListener {
        private final TransfersActivity activity;

        TransferSortListener(TransfersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The clicked item's tag is read as a MenuItem; its titleResId is a SortOrder label,
            // mapped back by forLabel.
            activity.transferSortOrder = SortOrder.forLabel(((MenuItem) v.getTag()).titleResId);
            activity.transferSortMenu.hide();
            // The menu hides before the list is rebuilt with the new order.
            activity.refreshTransferList();
        }
    }

    static final class ScoutSortListener implements View.OnClickListener {
        private final TransfersActivity activity;

        ScoutSortListener(TransfersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.scoutSortOrder = SortOrder.forLabel(((MenuItem) v.getTag()).titleResId);
            activity.scoutSortMenu.hide();
            // From here on the scout order is set, so onSaveInstanceState writes its key.
            activity.refreshScoutList();
        }
    }
}
