/*
 * Lets the user pick friends to receive a shop item as a gift and returns their ids to the calling
 * activity. Callers go through start(), which stores the item, pre-checked ids and selection limit
 * in static fields before launching for a result. onCreate finishes at once without them, and
 * onPause clears them only when the screen is really finishing. The friends appear in a ListView
 * backed by a FriendsAdapter that the search field filters and the SWITCH menu narrows, while
 * ShopItemLoader fetches the gift picture off the main thread. Mode, filter and checked ids
 * survive recreation through the saved state, and the send button returns the checked ids with
 * RESULT_OK.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Document;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.ContextMenu;
import eu.jaltevia.topeleven.android.gui.DropdownMenu;
import eu.jaltevia.topeleven.android.gui.DropdownMenuItem;
import eu.jaltevia.topeleven.android.gui.MenuItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.friends.FriendsAdapter;
import eu.jaltevia.topeleven.android.modules.clubshop.friends.FriendsFilter;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class SendGiftActivity extends BaseActivity
{
	/**
	 * The values travel in static fields, not in the Intent, so they must be set before the
	 * activity starts and only one such screen can use them at a time.
	 */
	public static void start(BaseActivity activity, int requestCode, Document shopItem, long[] friendsFacebookIds, int maxFriendsCount)
	{
		SendGiftActivity.shopItem = shopItem;
		checkedFriendIds = friendsFacebookIds;
		maxSelection = maxFriendsCount;
		Intent i = new Intent(activity, SendGiftActivity.class);
		activity.startActivityForResult(i, requestCode);
	}

	/**
	 * Reads ids from keys "to[0]", "to[1]" and so on until the first missing key, skipping any
	 * that do not parse, then appends selectedFriends unchanged. Bundle ids are deduplicated by
	 * the set but not against selectedFriends, and they come out in HashSet order: "5", "5", "x"
	 * with selected friends [7] give [5, 7]. selectedFriends must hold only Long values or the
	 * loop throws ClassCastException.
	 */
	public static long[] parseFriendIds(Bundle data, Collection selectedFriends)
	{
		HashSet<Long> idSet = new HashSet<Long>();
		int friendNr = 0;
		String friendKey;
		while (true)
		{
			friendKey = data.getString("to[" + friendNr + "]");
			if (friendKey == null)
				break;
			try
			{
				idSet.add(Long.parseLong(friendKey));
			}
			catch (NumberFormatException e)
			{
				Log.e(TAG, "error parsing friend facebook id");
			}
			++friendNr;
		}

		// Sized from the set, so duplicates and unparsable keys take no slots.
		long[] results = new long[idSet.size() + (selectedFriends != null ? selectedFriends.size() : 0)];
		int index = 0;
		for (Long id : idSet)
			results[index++] = id;
		if (selectedFriends != null)
			for (Long id : (Collection<Long>)selectedFriends)
				results[index++] = id;
		return results;
	}

	private static final String TAG = SendGiftActivity.class.getSimpleName();
	private static Document shopItem;
	private static long[] checkedFriendIds;
	/**
	 * Restored to 50 when the screen finishes.
	 */
	private static int maxSelection = 50;

	ActionBarView actionBar;
	FriendsAdapter friendsAdapter;
	/**
	 * Turned off in setupSearch for gift kinds other than the four handled there; setupList reads
	 * it, which is why onCreate runs setupSearch before the list is built.
	 */
	private boolean allowNonTE = true;

	private ListView friendsList;
	private EditText searchField;
	/**
	 * An AsyncTask can be executed only once, and onCreate starts each of these at most once.
	 */
	private AsyncTask friendsLoader = new SendGiftLoader(this);
	private AsyncTask shopLoader = new ShopItemLoader(this);

	Collection selectedFriends;
	com.b.a.e facebookListener = new SendGiftListener(this);
	private TextView selectedCountText;
	private Button selectMaxButton;
	private Button clearButton;
	ImageView giftImage;
	private TextView giftText;
	private Button sendButton;

	/**
	 * sendButton is not bound here; setupActionBar takes it from the action bar.
	 */
	private void bindViews()
	{
		friendsList = (ListView)findViewById(R.id.send_gift_list);
		searchField = (EditText)findViewById(R.id.send_gift_search);

		actionBar = (ActionBarView)findViewById(R.id.send_gift_action_bar);

		selectedCountText = (TextView)findViewById(R.id.send_gift_selected_friends);
		selectMaxButton = (Button) findViewById(R.id.send_gift_select_max);
		clearButton = (Button) findViewById(R.id.send_gift_clear_selection);

		giftImage = (ImageView) findViewById(R.id.send_gift_image);
		giftText = (TextView) findViewById(R.id.send_gift_text);
	}

	/**
	 * The adapter and every view may still be null, as setupSearch calls this before the list
	 * exists. In that case it shows 0 selected and the select-max button, and disables the send
	 * button.
	 */
	public void updateSelectionUi()
	{
		boolean allSelected = false;
		int allChecked = 0;
		if (friendsAdapter != null)
		{
			allChecked = friendsAdapter.getCheckedCount();
			allSelected = friendsAdapter.isSelectionFull();
		}
		if (selectedCountText != null)
			selectedCountText.setText(getResources().getString(R.string.SendGiftFriendsSelected, allChecked));
		if (allSelected)
		{
			if (selectMaxButton != null)
				selectMaxButton.setVisibility(View.GONE);
			if (clearButton != null)
				clearButton.setVisibility(View.VISIBLE);
		}
		else
		{
			if (clearButton != null)
				clearButton.setVisibility(View.GONE);
			if (selectMaxButton != null)
				selectMaxButton.setVisibility(View.VISIBLE);
		}
		if (sendButton != null)
		{
			if (allChecked > 0)
				sendButton.setEnabled(true);
			else
				sendButton.setEnabled(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Static fields are empty if start() was not called in this process, so a screen without a
		// shop item closes before inflating its layout.
		if (!AppSession.isInitialized())
		{
			finish();
			return;
		}

		if (shopItem == null)
		{
			Log.e(TAG, "NULL shop item");
			finish();
			return;
		}

		setContentView(R.layout.send_gift);
		bindViews();

		// Order matters: setupActionBar sets sendButton before setupSearch calls
		// updateSelectionUi, and setupSearch sets allowNonTE before setupList reads it.
		setupActionBar(savedInstanceState);
		setupSearch(savedInstanceState);

		shopLoader.execute(new Document[]{shopItem});

		// When friends are not yet loaded, the saved state goes through SendGiftLoader, whose
		// onPostExecute hides the loading view and builds the list on the main thread.
		if (ServiceLocator.getInstance().getSession().areFriendsLoaded())
			setupList(savedInstanceState);
		else
		{
			showLoading();
			friendsLoader.execute(new Bundle[]{savedInstanceState});
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// A configuration change also pauses the activity, so the static values are kept unless it
		// is finishing.
		if (isFinishing())
		{
			shopItem = null;
			checkedFriendIds = null;
			maxSelection = 50;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// The keys written here are the ones setupList, setupActionBar and setupSearch read back.
		super.onSaveInstanceState(outState);
		if (friendsAdapter != null)
		{
			outState.putInt("mode", friendsAdapter.getMode().getValue());
			long[] checkedIds = friendsAdapter.getCheckedIds();
			if (checkedIds != null)
				outState.putLongArray("checkedFriendIds", checkedIds);
		}
		if (searchField != null)
		{
			outState.putString("filter", searchField.getText().toString());
		}
	}

	private void setupList(Bundle savedInstanceState)
	{
		// Only the first call builds the adapter; later calls just refresh it.
		if (friendsAdapter == null)
		{
			FriendsFilter mode = FriendsFilter.AllFriends;
			long[] checkedIds = null;
			String filter = null;
			if (savedInstanceState != null)
			{
				// A restored screen takes its mode from the bundle, and the SWITCH item stays
				// hidden unless isTeEnabled() is false and allowNonTE is true.
				mode = FriendsFilter.fromValue(savedInstanceState.getInt("mode"));
				filter = savedInstanceState.getString("filter");
				checkedIds = savedInstanceState.getLongArray("checkedFriendIds");
				if (!ServiceLocator.getInstance().isTeEnabled() && allowNonTE)
					actionBar.getItemView(ActionBarItem.SWITCH).setVisibility(View.VISIBLE);
			}
			else
			{
				// A fresh screen starts with the ids given to start(). It is forced to
				// FriendsThatPlayTE with the switch hidden whenever isTeEnabled() is true or
				// allowNonTE is false.
				checkedIds = checkedFriendIds;
				if (ServiceLocator.getInstance().isTeEnabled() || !allowNonTE)
				{
					actionBar.getItemView(ActionBarItem.SWITCH).setVisibility(View.GONE);
					mode = FriendsFilter.FriendsThatPlayTE;
				}
				else
					actionBar.getItemView(ActionBarItem.SWITCH).setVisibility(View.VISIBLE);
			}
			friendsAdapter = new FriendsAdapter(mode, filter, maxSelection, allowNonTE);
			if (checkedIds != null)
			{
				// When setCheckedIds returns false the Gift_already_sent_multiple_mobile message
				// is shown; the list is attached either way.
				if (!friendsAdapter.setCheckedIds(checkedIds, this))
				{
					showMessage(getResources().getString(R.string.Gift_already_sent_multiple_mobile), 1);
				}
			}
			friendsList.setAdapter(friendsAdapter);
		}
		else
			friendsAdapter.notifyDataSetChanged();
	}

	private void setupActionBar(Bundle savedInstanceState)
	{
		actionBar.getButton(ActionBarItem.BACK).setOnClickListener(new BackClickListener(this));
		actionBar.getButton(ActionBarItem.HELP).setOnClickListener(new HelpClickListener(this));
		Resources res = getResources();
		actionBar.getButton(ActionBarItem.SWITCH).setWidth(res.getDimensionPixelSize(R.dimen.training_context_menu_width));
		int caption = R.string.AllFriends;
		// The switch caption follows the saved mode, defaulting to AllFriends.
		if (savedInstanceState != null && FriendsFilter.fromValue(savedInstanceState.getInt("mode")) == FriendsFilter.FriendsThatPlayTE)
			caption = R.string.TEFriends;
		actionBar.getItemView(ActionBarItem.SWITCH).setText(res.getString(caption));
		// SwitchMenuListener chooses the mode from the clicked item's title, so the titles here
		// must be AllFriends and TEFriends.
		DropdownMenuItem[] time_items = new DropdownMenuItem[]{new DropdownMenuItem(R.string.AllFriends, 0), new DropdownMenuItem(R.string.TEFriends, 0)};
		DropdownMenu dropdown_menu = new DropdownMenu(this, time_items, new SwitchMenuListener(this, res));
		dropdown_menu.attachTo(actionBar, ActionBarItem.SWITCH);
		// Hidden until setupList decides whether switching is allowed.
		actionBar.getItemView(ActionBarItem.SWITCH).setVisibility(View.GONE);
		sendButton = actionBar.getButton(ActionBarItem.GREEN_BUTTON_RIGHT);
		// updateSelectionUi later enables or disables sendButton from the checked count.
		sendButton.setText(res.getString(R.string.SendGift) + " ");
		sendButton.setOnClickListener(new SendClickListener(this));
	}

	private void setupSearch(Bundle savedInstanceState)
	{
		Resources res = getResources();
		searchField.setHint(getResources().getString(R.string.TypeHereToSearch) + "...");
		searchField.addTextChangedListener(new SearchWatcher(this));
		// Restoring the text fires SearchWatcher while friendsAdapter is still null, so the filter
		// reaches the adapter through setupList instead.
		if (savedInstanceState != null)
			searchField.setText(savedInstanceState.getString("filter"));
		int giftTypeText = 0;
		// An unknown kind leaves the text unset and allowNonTE true; kinds outside the four listed
		// cases get the generic caption, and setupList then forces FriendsThatPlayTE.
		GiftType gt = GiftType.fromValue(shopItem.getKind());
		if (gt != null)
		{
			switch (gt)
			{
				case Rests:
					giftTypeText = R.string.Send_rest;
					break;
				case Treatments:
					giftTypeText = R.string.Send_treatment;
					break;
				case MoraleBoosters:
					giftTypeText = R.string.Send_morale_booster;
					break;
				case SkillpointGift:
					giftTypeText = R.string.Send_skill_point;
					break;
				default:
					giftTypeText = R.string.SendAsGift;
					allowNonTE = false;
					break;
			}
		}
		if (giftTypeText != 0)
			giftText.setText(res.getString(giftTypeText));
		updateSelectionUi();
		selectMaxButton.setOnClickListener(new SelectMaxClickListener(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
	}

	/**
	 * Friends are not at hand yet: the list is built once they are, from the saved state.
	 */
	static final class SendGiftLoader extends AsyncTask<Bundle, Void, Bundle>
	{
		private final SendGiftActivity activity;

		SendGiftLoader(SendGiftActivity activity)
		{
			this.activity = activity;
		}

		@Override
		protected Bundle doInBackground(Bundle... savedState)
		{
			// No work happens in the background; the bundle is handed through to onPostExecute.
			return savedState[0];
		}

		@Override
		protected void onPostExecute(Bundle savedState)
		{
			activity.hideLoading();
			activity.setupList(savedState);
		}
	}

	/**
	 * The gift's picture: its jersey, its emblem, or the icon of its kind.
	 */
	static final class ShopItemLoader extends AsyncTask<Document, Void, Bitmap>
	{
		private final SendGiftActivity activity;

		ShopItemLoader(SendGiftActivity activity)
		{
			this.activity = activity;
		}

		@Override
		protected Bitmap doInBackground(Document... item)
		{
			// Options take precedence over extras, and an item with neither gets the drawable that
			// ShopItemAction.iconOf picks from its mode and depth.
			if (item[0].hasOptions())
				return BitmapLoader.loadJersey(item[0].getOptions());
			if (item[0].hasExtras())
				return BitmapLoader.loadEmblem(item[0].getExtras());
			return BitmapFactory.decodeResource(activity.getResources(), ShopItemAction.iconOf(item[0].getMode(), item[0].getDepth()));
		}

		@Override
		protected void onPostExecute(Bitmap bitmap)
		{
			// Runs on the main thread, so it may set the image view.
			activity.giftImage.setImageBitmap(bitmap);
		}
	}

	/**
	 * Listens to the social network's request dialog, which this screen doesn't open.
	 */
	static final class SendGiftListener implements com.b.a.e
	{
		SendGiftListener(SendGiftActivity activity)
		{
		}
	}

	/**
	 * All friends or only those that play: picked in the SWITCH menu.
	 */
	static final class SwitchMenuListener implements View.OnClickListener
	{
		private final SendGiftActivity activity;
		private final Resources resources;

		SwitchMenuListener(SendGiftActivity activity, Resources resources)
		{
			this.activity = activity;
			this.resources = resources;
		}

		@Override
		public void onClick(View v)
		{
			// Each menu entry's view carries its MenuItem as tag, and the menu is that view's
			// grandparent, hidden before the mode changes.
			MenuItem item = (MenuItem)v.getTag();
			((ContextMenu)v.getParent().getParent()).hide();
			activity.actionBar.getItemView(ActionBarItem.SWITCH).setText(resources.getString(item.titleResId));
			// Any title other than TEFriends selects AllFriends.
			if (activity.friendsAdapter != null)
				activity.friendsAdapter.setMode(item.titleResId == R.string.TEFriends ? FriendsFilter.FriendsThatPlayTE : FriendsFilter.AllFriends);
		}
	}

	/**
	 * Returns the checked friends to the screen that sends the gift.
	 */
	static final class SendClickListener implements View.OnClickListener
	{
		private final SendGiftActivity activity;

		SendClickListener(SendGiftActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			// updateSelectionUi enables this button only when at least one friend is checked; the
			// ids go back under the "friendSnIds" extra.
			activity.setResult(RESULT_OK, new Intent().putExtra("friendSnIds", activity.friendsAdapter.getCheckedIds()));
			activity.finish();
		}
	}

	static final class SearchWatcher implements TextWatcher
	{
		private final SendGiftActivity activity;

		SearchWatcher(SendGiftActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// Text typed before the adapter exists is not applied here.
			if (activity.friendsAdapter != null)
				activity.friendsAdapter.setFilter(s.toString());
		}
	}

	static final class SelectMaxClickListener implements View.OnClickListener
	{
		private final SendGiftActivity activity;

		SelectMaxClickListener(SendGiftActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			if (activity.friendsAdapter != null)
				activity.friendsAdapter.selectMax();
			// The count text and the select-max and clear buttons are refreshed right after the
			// adapter's selection changes.
			activity.updateSelectionUi();
		}
	}

	static final class ClearClickListener implements View.OnClickListener
	{
		private final SendGiftActivity activity;

		ClearClickListener(SendGiftActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View v)
		{
			if (activity.friendsAdapter != null)
				activity.friendsAdapter.clearSelection();
			activity.updateSelectionUi();
		}
	}
}
