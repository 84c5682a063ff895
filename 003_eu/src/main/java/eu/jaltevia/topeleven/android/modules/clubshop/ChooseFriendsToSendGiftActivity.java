/*
 * Lets the player pick which friends receive a club-shop gift and hands the chosen friend ids back
 * to the calling screen as an activity result. Callers go through start, which puts the gift,
 * preselected ids and gift limit in static fields, because the launch intent carries no extras.
 * onCreate reads those fields, builds the action bar, search field and title, and loads the gift
 * picture in the background. It then builds the friend list at once or after a loading step.
 * Search text, the filter menu and the send button all act on the one FriendListAdapter. The
 * static fields are reset when the screen finishes.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Document;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarMenu;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.MenuItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.FriendFilterMode;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.FriendListAdapter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;
import eu.jaltevia.topeleven.android.gui.ContextMenu;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

public class ChooseFriendsToSendGiftActivity extends BaseActivity {
    /**
     * Must be the only way this screen is opened: the static fields are set before the launch, and
     * onCreate finishes straight away if pendingGift is still null.
     */
    public static void start(BaseActivity fromActivity, int requestCode, Document shopItem, long[] checkedFriendIds, int maxGifts) {
        ChooseFriendsToSendGiftActivity.pendingGift = shopItem;
        ChooseFriendsToSendGiftActivity.checkedFriendIds = checkedFriendIds;
        ChooseFriendsToSendGiftActivity.maxGifts = maxGifts;

        Intent intent = new Intent(fromActivity, ChooseFriendsToSendGiftActivity.class);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    private static final String TAG = ChooseFriendsToSendGiftActivity.class.getSimpleName();
    private static Document pendingGift;
    private static long[] checkedFriendIds;
    /**
     * Gift limit handed to the adapter; 50 is the value used when start has not set one, and
     * onPause puts it back to 50.
     */
    private static int maxGifts = 50;

    FriendListAdapter adapter;

    ActionBarView actionBar;
    ImageView giftImage;
    private TextView selectedFriendsText;
    private TextView giftText;
    private ListView friendList;
    private EditText searchField;
    private Button sendButton;
    private boolean switchEnabled = true;
    /**
     * Both tasks are built with the activity; an AsyncTask can be executed only once, so each is
     * started a single time, from onCreate.
     */
    private AsyncTask<Bundle, Void, Bundle> friendsLoadTask = new FriendsLoadTask(this);
    private AsyncTask<Document, Void, Bitmap> giftImageTask = new GiftImageTask(this);


    private void bindViews() {
        Object[] args = {this};
        CallTracer.alter(args);
        try {
            friendList = (ListView) findViewById(R.id.send_gift_list);
            searchField = (EditText) findViewById(R.id.send_gift_search);
            actionBar = (ActionBarView) findViewById(R.id.send_gift_action_bar);
            selectedFriendsText = (TextView) findViewById(R.id.send_gift_selected_friends);
            giftImage = (ImageView) findViewById(R.id.send_gift_image);
            giftText = (TextView) findViewById(R.id.send_gift_text);

        } finally {
            CallTracer.save();
        }
    }



    /**
     * Counts checked friends from the adapter, or 0 before the adapter exists. It writes the count
     * into the label and enables sending only for a count above 0. For example, with no adapter
     * yet the label shows 0 and the send button is disabled.
     */
    public void updateSendButton() {
        Object[] args = {this};
        CallTracer.alter(args);
        try {
            int selectedCount = 0;
            if (adapter != null) {
                selectedCount = adapter.getCheckedCount();
            }

            // The null checks let this run before the views or the send button exist.
            if (selectedFriendsText != null) {
                selectedFriendsText.setText(getResources().getString(R.string.SendGiftFriendsSelected, selectedCount));
            }

            if (sendButton != null) {
                if (selectedCount > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }

        } finally {
            CallTracer.save();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every method here calls alter first and save in a finally block, so save also runs on
        // the early returns below.
        Object[] args = {this};
        CallTracer.alter(args);
        try {
            super.onCreate(savedInstanceState);

            // Without a ready session or a gift, the screen closes before any layout is set.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            if (ChooseFriendsToSendGiftActivity.pendingGift == null) {
                Log.e(TAG, "NULL shop item");
                finish();
                return;
            }

            // The calls are ordered. The layout must exist before bindViews looks up views.
            // setupActionBar creates sendButton, which updateSendButton in setupSearchAndTitle
            // uses. setupSearchAndTitle may clear switchEnabled, which setupFriendList reads.
            setContentView(R.layout.send_gift);
            bindViews();

            setupActionBar(savedInstanceState);
            setupSearchAndTitle(savedInstanceState);

            // load the gift image in the background
            giftImageTask.execute(ChooseFriendsToSendGiftActivity.pendingGift);

            // With friends already at hand the list is built now. Otherwise the loading view
            // shows, and FriendsLoadTask builds the list later on the UI thread with the same
            // saved state.
            if (ServiceLocator.getInstance().getFriendService().hasFriends()) {
                setupFriendList(savedInstanceState);
            } else {
                loadFriendData();
                friendsLoadTask.execute(savedInstanceState);
            }
        } finally {
            CallTracer.save();
        }
    }

    @Override
    protected void onPause() {
        Object[] args = {this};
        CallTracer.alter(args);
        try {
            super.onPause();
            // The static inputs are cleared only when the screen is really closing, not on a
            // rotation or other pause, so a recreated instance can still read them.
            if (isFinishing()) {
                ChooseFriendsToSendGiftActivity.pendingGift = null;
                ChooseFriendsToSendGiftActivity.checkedFriendIds = null;
                ChooseFriendsToSendGiftActivity.maxGifts = 50;
            }
        } finally {
            try {
                // Unregistering sits in its own finally so it runs even if the code above throws;
                // save runs after it.
                ActivityRegistry.getInstance().unregister(this);
            } finally {
                CallTracer.save();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Object[] args = {this};
        CallTracer.alter(args);
        try {
            // Saves the keys that setupFriendList, setupActionBar and setupSearchAndTitle read
            // back: the "mode" and "checkedFriendIds" entries are written only once the adapter
            // exists, and "filter" whenever the search field is bound.
            super.onSaveInstanceState(outState);
            if (adapter != null) {
                outState.putInt("mode", adapter.getFilterMode().getValue());
                long[] fids = adapter.getCheckedFriendIds();
                if (fids != null) {
                    outState.putLongArray("checkedFriendIds", fids);
                }
            }

            if (searchField != null) {
                outState.putString("filter", searchField.getText().toString());
            }

        } finally {
            CallTracer.save();
        }
    }

    private void setupFriendList(Bundle savedInstanceState) {
        Object[] args = {this};
        CallTracer.alter(args);
        try {
            // This local hides the static field of the same name; the scroll step at the end reads
            // the static one.
            long[] checkedFriendIds = null;
            // Builds the adapter the first time; later calls, such as a second result from
            // FriendsLoadTask, only refresh the existing one.
            if (adapter == null) {
                FriendFilterMode mode = FriendFilterMode.AllFriends;
                String filter = null;
                // Saved state wins over the ids given to start, so a recreated screen keeps the
                // player's own choices.
                if (savedInstanceState != null) {
                    mode = FriendFilterMode.fromValue(savedInstanceState.getInt("mode"));
                    filter = savedInstanceState.getString("filter");
                    checkedFriendIds = savedInstanceState.getLongArray("checkedFriendIds");
                } else {
                    checkedFriendIds = ChooseFriendsToSendGiftActivity.checkedFriendIds;    // use external
                }

                // When the SWITCH menu is not offered, the mode is forced to friends that play,
                // whatever was saved.
                if (ServiceLocator.getInstance().isTeEnabled() || !switchEnabled) {
                    actionBar.getButton(ActionBarButton.SWITCH).setVisibility(View.GONE);
                    mode = FriendFilterMode.FriendsThatPlayTE;      // switch hidden, so only friends that play TE
                } else {
                    actionBar.getButton(ActionBarButton.SWITCH).setVisibility(View.VISIBLE);
                }

                adapter = new FriendListAdapter(mode, filter, ChooseFriendsToSendGiftActivity.maxGifts, switchEnabled);
                if (checkedFriendIds != null) {
                    // A false result makes the code warn that the gift was already sent. More than
                    // one id gives the plural message, exactly one gives a message naming that
                    // friend, and an empty array shows nothing.
                    if (adapter.restoreCheckedFriends(checkedFriendIds, this) == false) {

                        if (checkedFriendIds.length > 1) {
                            String alreadySentTitle = getResources().getString(R.string.Gift_already_sent_multiple_mobile);
                            showMessage(alreadySentTitle, Toast.LENGTH_LONG);
                        } else if (checkedFriendIds.length == 1) {
                            String alreadySentTitle = getResources().getString(R.string.Gift_already_sent_mobile);
                            String friendName = ServiceLocator.getInstance().getFriendService().getFriendName(checkedFriendIds[0]);
                            // A missing name is replaced by an empty string so the message can
                            // still be formatted.
                            if (friendName == null) {
                                friendName = "";
                                Log.e(TAG, "Name was null!");
                            }
                            showMessage(StringFormatter.format(alreadySentTitle, new Object[]{friendName}), Toast.LENGTH_LONG);
                        }
                    }
                }

                friendList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Only on a fresh start does the list scroll to the first id passed to start; after
            // recreation the ListView keeps its own position.
            if (savedInstanceState == null && ChooseFriendsToSendGiftActivity.checkedFriendIds != null
                    && ChooseFriendsToSendGiftActivity.checkedFriendIds.length > 0)
            {
                int pos = adapter.getPositionForFriend(ChooseFriendsToSendGiftActivity.checkedFriendIds[0]);
                friendList.setSelection(pos);
            }
        } finally {
            CallTracer.save();
        }
    }

    private void setupActionBar(Bundle savedInstanceState) {
        Object[] args = {this};
        CallTracer.alter(args);
        try {
            // The BACK and HELP buttons get their listeners; HELP opens the help page on gifts.
            actionBar.addButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener(this));
            actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener2(this));
            Resources res = getResources();
            actionBar.addButton(ActionBarButton.SWITCH)
                    .setWidth(res.getDimensionPixelSize(R.dimen.training_context_menu_width));
            int friends = R.string.AllFriends;
            // The SWITCH label follows the saved mode: TEFriends only when the saved mode is
            // friends that play, AllFriends otherwise, including on a fresh start.
            if (savedInstanceState != null)
            {
                if (FriendFilterMode.fromValue(savedInstanceState.getInt("mode")) == FriendFilterMode.FriendsThatPlayTE)
                {
                    friends = R.string.TEFriends;
                }
            }
            actionBar.getButton(ActionBarButton.SWITCH).setText(res.getString(friends));
            // Both menu items report to FilterSwitchListener, which tells them apart by title
            // resource id.
            ActionBarMenu filterSwitchMenu = new ActionBarMenu(this, new MenuItem[] {
                        new MenuItem(R.string.AllFriends, 0),
                        new MenuItem(R.string.TEFriends, 0)},
                        new FilterSwitchListener(this, res));
            filterSwitchMenu.show(actionBar, ActionBarButton.SWITCH);
            // The switch starts hidden; setupFriendList decides whether it becomes visible.
            actionBar.getButton(ActionBarButton.SWITCH).setVisibility(View.GONE);
            sendButton = actionBar.addButton(ActionBarButton.GREEN_BUTTON_RIGHT);
            sendButton.setText(res.getString(R.string.SendGift) + " ");
            sendButton.setOnClickListener(new SendGiftClickListener(this));
        } finally {
            CallTracer.save();
        }
    }

    private void setupSearchAndTitle(Bundle savedInstanceState) {
        Object[] args = {this};
        CallTracer.alter(args);
        try {
            Resources resources = getResources();
            // The local resources is used only for the title below; the hint looks its resources
            // up again.
            searchField.setHint(getResources().getString(R.string.TypeHereToSearch) + "...");
            searchField.addTextChangedListener(new SearchTextWatcher(this));
            // Putting back the saved text fires SearchTextWatcher, but the adapter is still null
            // here, so nothing is filtered; setupFriendList passes the same saved filter to the
            // adapter instead.
            if (savedInstanceState != null) {
                searchField.setText(savedInstanceState.getString("filter"));
            }

            int title = 0;

            // Picks the title from the gift kind. The four listed kinds keep the filter switch.
            // Any other known kind gets the generic title and turns the switch off. An unknown
            // kind gives null, leaving the title text untouched and the switch on.
            GiftType type = GiftType.fromValue(ChooseFriendsToSendGiftActivity.pendingGift.getKind());
            if (type != null) {
                switch (type) {
                    default:
                        title = R.string.SendAsGift;
                        switchEnabled = false;
                        break;
                    case Rests:
                        title = R.string.Send_rest;
                        break;
                    case SkillpointGift:
                        title = R.string.Send_skill_point;
                        break;
                    case MoraleBoosters:
                        title = R.string.Send_morale_booster;
                        break;
                    case Treatments:
                        title = R.string.Send_treatment;
                        break;
                }
            }

            // A zero title means no type was matched, so the layout's own text stays.
            if (title != 0) {
                giftText.setText(resources.getString(title));
            }

            // Sets the count label and the send button's state before any friend is checked.
            updateSendButton();
        } finally {
            CallTracer.save();
        }
    }

    /** Friends are not at hand yet: loading shows until the friend list is set up. */
    final void loadFriendData() {
        showLoading();
    }

    static final class FriendsLoadTask extends AsyncTask<Bundle, Void, Bundle> {
        private final ChooseFriendsToSendGiftActivity activity;

        FriendsLoadTask(ChooseFriendsToSendGiftActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Bundle doInBackground(Bundle... savedState) {
            // The saved state is only passed through, so onPostExecute can build the list on the
            // UI thread with it; with no argument it passes null.
            return savedState.length > 0 ? savedState[0] : null;
        }

        @Override
        protected void onPostExecute(Bundle savedState) {
            // Drops the loading view shown by loadFriendData, then builds the list.
            activity.hideLoading();
            activity.setupFriendList(savedState);
        }
    }

    /** The gift's picture: its jersey, its emblem, or the icon of its kind. */
    static final class GiftImageTask extends AsyncTask<Document, Void, Bitmap> {
        private final ChooseFriendsToSendGiftActivity activity;

        GiftImageTask(ChooseFriendsToSendGiftActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Bitmap doInBackground(Document... gift) {
            // The sources are tried in order: a jersey when the item has options, else an emblem
            // when it has extras, else a bundled icon chosen by the item's mode and depth.
            Document item = gift[0];
            if (item.hasOptions()) {
                return BitmapLoader.loadJersey(item.getOptions());
            }
            if (item.hasExtras()) {
                return BitmapLoader.loadEmblem(item.getExtras());
            }
            return BitmapFactory.decodeResource(activity.getResources(), ShopItemAction.iconOf(item.getMode(), item.getDepth()));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread, so the ImageView can be updated here.
            activity.giftImage.setImageBitmap(bitmap);
        }
    }

    static final class SearchTextWatcher implements TextWatcher {
        private final ChooseFriendsToSendGiftActivity activity;

        SearchTextWatcher(ChooseFriendsToSendGiftActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Only the finished text matters; each edit re-filters the adapter with the whole field,
         * and edits made before the list exists are ignored.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (activity.adapter != null) {
                activity.adapter.setFilter(s.toString());
            }
        }
    }

    /** All friends or only those that play: picked in the SWITCH menu. */
    static final class FilterSwitchListener implements View.OnClickListener {
        private final ChooseFriendsToSendGiftActivity activity;
        private final Resources resources;

        FilterSwitchListener(ChooseFriendsToSendGiftActivity activity, Resources resources) {
            this.activity = activity;
            this.resources = resources;
        }

        @Override
        public void onClick(View v) {
            // The tapped view's tag holds the chosen MenuItem.
            MenuItem item = (MenuItem) v.getTag();
            ((ContextMenu) v.getParent().getParent()).hide();
            activity.actionBar.getButton(ActionBarButton.SWITCH).setText(resources.getString(item.titleResId));
            if (activity.adapter != null) {
                // The TEFriends item selects friends that play; any other item selects all
                // friends.
                activity.adapter.setFilterMode(item.titleResId == R.string.TEFriends ? FriendFilterMode.FriendsThatPlayTE
                        : FriendFilterMode.AllFriends);
            }
        }
    }

    /** Returns the checked friends to the screen that sends the gift. */
    static final class SendGiftClickListener implements View.OnClickListener {
        private final ChooseFriendsToSendGiftActivity activity;

        SendGiftClickListener(ChooseFriendsToSendGiftActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The checked ids go back under "friendSnIds", the extra the caller reads from the
            // result.
            activity.setResult(RESULT_OK, new Intent().putExtra("friendSnIds", activity.adapter.getCheckedFriendIds()));
            activity.finish();
        }
    }

    static final class HelpClickListener2 implements View.OnClickListener {
        private final ChooseFriendsToSendGiftActivity activity;

        HelpClickListener2(ChooseFriendsToSendGiftActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("url", "/gifts.htm"));
        }
    }
}
