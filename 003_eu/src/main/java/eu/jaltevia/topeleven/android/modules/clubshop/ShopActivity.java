/*
 * Runs the club shop screen: nine category views, each with one or more item grids, are built once
 * and swapped into a single container by the SWITCH menu in the action bar. The shop list is
 * fetched through the club shop manager, and every answer refills all fourteen grids with fresh
 * adapters. A tap on an item stores it in the static selectedItem and opens a dialog under a
 * request code. onActivityResult turns the dialog's result into a buy, use, sell, customize or
 * send request, each with its own listener. onCreate re-attaches listeners for operations still
 * pending from an earlier instance, and onDestroy detaches all of them.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Config3;
import app.proto.Document;
import app.proto.Envelope3;
import app.proto.Headers;
import app.proto.Snapshot2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.os.Handler;
import android.widget.AbsListView;

import com.facebook.widget.WebDialog;
import com.facebook.FacebookException;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarMenu;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.MenuItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.GiftList;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.introduction.IntroductionManager;
import eu.jaltevia.topeleven.android.modules.introduction.IntroductionStep;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyPackageDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.CustomizeEmblemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.CustomizeJerseyDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.SendBackDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.ShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.UseShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopItemView;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;

import java.util.Collection;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity {
	final static String TAG = ShopActivity.class.getSimpleName();

	/**
	 * The first six adapters back, in order, the all and premium jersey grids, the all and premium
	 * emblem grids, and the all-health and treatments grids; fill replaces each of them whenever
	 * the shop list is shown.
	 */
	GiftList firstShopAdapter;
	GiftList secondShopAdapter;
	GiftList thirdShopAdapter;
	GiftList fourthShopAdapter;
	GiftList fifthShopAdapter;
	GiftList sixthShopAdapter;
	/**
	 * Holds exactly one category view at a time; refreshContent empties it before adding the
	 * chosen one.
	 */
	FrameLayout contentContainer;

	/**
	 * The nine category views are inflated once in initViews with no parent and are only attached
	 * while their category is current.
	 */
	private View jerseysContent;
	private View emblemsContent;
	private View newItemsContent;
	private View onSaleContent;
	private View officialContent;
	private View healthContent;
	private View moneyContent;
	private View storageContent;
	private View giftsContent;

	private LayoutInflater inflater;

	private ModuleListener shopItemsListener;
	/**
	 * Started in onCreate, cancelled in onDestroy and handed to every GiftList that fill creates,
	 * so it must exist before the shop list is first shown.
	 */
	GiftLoader refreshTimer;
	private ModuleListener buyItemListener;
	ModuleListener useItemListener;
	private ModuleListener customizeEmblemListener;
	private ModuleListener customizeJerseysListener;
	Animation fadeOutAnimation;
	private Animation fadeInAnimation;
	private ActionBarMenu contextMenu;
	private ModuleListener sendFreeGiftListener;
	private ModuleListener sendStorageItemListener;
	private ModuleListener sellItemListener;
	/**
	 * The recipients of the last send: request 7 stores the filtered ids here, request 8 the raw
	 * ids from the picker.
	 */
	long[] friendSnIds;
	private ActionBarView actionBar;
	GridView jerseysAllGrid;
	GridView jerseysPremiumGrid;
	GridView emblemsAllGrid;
	GridView emblemsPremiumGrid;
	GridView healthAllGrid;
	GridView healthTreatmentsGrid;
	GridView healthMoraleGrid;
	GridView healthRestsGrid;
	GridView moneyGrid;
	GridView storageGrid;
	GridView newItemsGrid;
	GridView onSaleGrid;
	GridView officialGrid;
	GridView giftsGrid;
	/**
	 * The remaining adapters back, in order, the morale, rests, money, storage, new items, on
	 * sale, official and gifts grids.
	 */
	GiftList seventhShopAdapter;
	GiftList eighthShopAdapter;
	GiftList ninthShopAdapter;
	GiftList tenthShopAdapter;
	GiftList eleventhShopAdapter;
	GiftList twelfthShopAdapter;
	GiftList thirteenthShopAdapter;
	GiftList fourteenthShopAdapter;

	/**
	 * Sends the selected item to the friends picked in a WebDialog request dialog; see
	 * SellItemListener.
	 */
	WebDialog.OnCompleteListener dialogCompleteListener = new SellItemListener(
			this);

	/**
	 * One handler is shared by all fourteen grids, so scrolling any of them closes the category
	 * menu.
	 */
	private final ScrollHandler scrollHandler = new ScrollHandler(this);

	/**
	 * Selects the category view in refreshContent and is also the title shown on the SWITCH
	 * button; the default is the new items tab. It is saved with the drawable id in
	 * onSaveInstanceState and restored in onCreate.
	 */
	int currentContentStringId = R.string.FrmFinances_new_board_offers_tab;
	int currentContentDrawableId = R.drawable.club_shop_icon_new;

	/**
	 * Shared by every GiftList, so a tap in any grid goes through ItemClickListener.
	 */
	final View.OnClickListener clickListener = new ItemClickListener(this);
	/**
	 * Static so the nested listeners and a recreated activity see the same choice; set on each
	 * tap, read by onActivityResult and the answer listeners, and cleared in onPause when the
	 * activity finishes.
	 */
	static Document selectedItem;
	/**
	 * Set only through setJerseys; request 2 uses this pair instead of selectedItem when the
	 * selected item is a jersey.
	 */
	private static Document homeJersey;
	private static Document awayJersey;

	/**
	 * Collects the numeric ids stored under "to[0]", "to[1]" and so on, stopping at the first
	 * missing index. For to[0]="12", to[1]="x", to[2]="12" the result is {12}: the bad entry is
	 * logged and skipped, and the HashSet drops the duplicate. An index gap ends the scan, so
	 * entries after it are never read.
	 */
	public static Collection<Long> parseFriendIds(Bundle values) {
		Collection<Long> result = new HashSet<Long>();
		long friendId = 0;
		String idString;
		// No upper bound: the loop ends only when getString returns null for the next index.
		for (int i = 0; ; ++i) {
			idString = values.getString("to[" + i + "]");
			if (idString == null) {
				break;
			}
			try {
				friendId = Long.parseLong(idString);
				result.add(friendId);
			} catch (NumberFormatException ex) {
				Log.e(TAG, "error parsing friend facebook id");
			}
		}
		return result;
	}

	/**
	 * A null home jersey makes request 2's jersey path log an error and hide progress instead of
	 * sending.
	 */
	public static void setJerseys(Document home, Document away) {
		homeJersey = home;
		awayJersey = away;
	}

	/**
	 * Sends the gift down one of two paths, chosen exactly as in willSend. On the storage path
	 * only the first recipient gets the item, after its id is mapped through
	 * FriendBroadcastManager. On the free-gift path the stored item is swapped for its free gift
	 * and every recipient is sent the free gift's code together with fbNotificationId. Null
	 * arguments, an empty recipient list on the storage path, or an item with no free gift end the
	 * call without a request.
	 */
	public static void sendGift(Document selectedGift, long friendSnIds[],
			long fbNotificationId, ModuleListener sendFreeGiftListener,
			ModuleListener sendStorageItemListener) {
		if (selectedGift == null || friendSnIds == null) {
			Log.e(TAG, "tried to send a NULL gift");
			return;
		}
		ClubShopManager clubManager = ClubShopManager.getInstance();
		// A stored item other than the GiftDummy entry takes the storage-item path. Everything
		// else goes through the free-gift path below.
		if (ItemKind.fromValue(selectedGift.getKind()) != ItemKind.GiftDummy
				&& selectedGift.getSize() > 0) {
			// The listener is detached before the send call, which receives it again, so it is not
			// also left registered from an earlier request.
			clubManager.removeListener(RequestType.SEND_STORAGE_ITEM,
					sendStorageItemListener);
			if (TraceRegistry.CallTracer.isEnabled()) {
				TraceRegistry
						.getInstance()
						.listenerRemoved(RequestType.SEND_STORAGE_ITEM,
								sendStorageItemListener,
								(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
								clubManager);
			}
			// This check comes after the listener was detached, so an empty list leaves no
			// storage-item listener registered.
			if (friendSnIds.length == 0) {
				Log.e(TAG, "tried to send a gift to no friend");
				return;
			}
			long snId = FriendBroadcastManager.getInstance().getFriendId(friendSnIds[0]);
			// The finally block commits the activity registry whether or not the send call throws.
			try {
				clubManager.sendStorageItem(selectedGift, snId, sendStorageItemListener);
			} finally {
				ActivityRegistry.getInstance().commit();
			}
		} else {
			// A null result means this item has no free gift; nothing is sent and nothing is
			// logged.
			Document freeGift = clubManager.getFreeGift(selectedGift);
			if (freeGift != null) {
				int id = freeGift.getCode();
				clubManager.removeListener(RequestType.SEND_FREE_GIFT,
						sendFreeGiftListener);
				if (TraceRegistry.CallTracer.isEnabled()) {
					TraceRegistry
							.getInstance()
							.listenerRemoved(RequestType.SEND_FREE_GIFT,
									sendFreeGiftListener,
									(BaseActivity) TraceRegistry.CallTracer
											.getArgument(0),
									clubManager);
				}
				try {
					clubManager.sendFreeGift(id, fbNotificationId, friendSnIds,
							sendFreeGiftListener);
				} finally {
					ActivityRegistry.getInstance().commit();
				}
			}
		}
	}

	/**
	 * Mirrors the conditions of sendGift so a caller can show progress only when a request will go
	 * out. For a stored non-GiftDummy item with an empty friend array it returns false, because
	 * sendGift would return early; for other items it returns whether the manager has a free gift
	 * for it.
	 */
	public static boolean willSend(Document selectedGift, long friendSnIds[]) {
		if (selectedGift == null || friendSnIds == null) {
			return false;
		}
		if (ItemKind.fromValue(selectedGift.getKind()) != ItemKind.GiftDummy
				&& selectedGift.getSize() > 0) {
			return friendSnIds.length > 0;
		}
		return ClubShopManager.getInstance().getFreeGift(selectedGift) != null;
	}

	public static void start(Context context) {
		final Intent intent = new Intent(context, ShopActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The category's value goes under "content", which onCreate reads with -1 as the default
	 * meaning none.
	 */
	public static void startWithCategory(Context context, ShopCategory category) {
		final Intent intent = new Intent(context, ShopActivity.class);
		intent.putExtra("content", category.getValue());
		context.startActivity(intent);

	}

	/**
	 * Swaps the container's child to the view matching currentContentStringId and updates the
	 * SWITCH button title and icon. It does not change the current category, so callers such as
	 * SwitchSelectListener and showCategory's users set the ids first and then call this.
	 */
	final void refreshContent() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			contentContainer.removeAllViews();
			View contentView = null;
			// An id with no case leaves the container empty while the button still shows that id's
			// text.
			switch (currentContentStringId) {
			case R.string.WizardJerseys:
				contentView = jerseysContent;
				break;
			case R.string.Emblems:
				contentView = emblemsContent;
				break;
			case R.string.Health_packs:
				contentView = healthContent;
				break;
			case R.string.Money:
				contentView = moneyContent;
				break;
			case R.string.FrmFinances_new_board_offers_tab:
				contentView = newItemsContent;
				break;
			case R.string.Storage:
				contentView = storageContent;
				break;
			case R.string.On_sale:
				contentView = onSaleContent;
				break;
			case R.string.Official:
				contentView = officialContent;
				break;
			case R.string.Gifts:
				contentView = giftsContent;
				break;
			}
			if (contentView != null) {
				contentContainer.addView(contentView);
				// The fade-in runs only when the activity reports animations as enabled; the view
				// is attached either way.
				if (isAnimationEnabled())
					contentView.startAnimation(fadeInAnimation);
			}
			// The trailing space is kept after every title, and the drawable goes on the left with
			// no other sides.
			actionBar.getButton(ActionBarButton.SWITCH).setText(
					getResources().getString(currentContentStringId) + " ");
			actionBar.getButton(ActionBarButton.SWITCH)
					.setCompoundDrawablesWithIntrinsicBounds(
							currentContentDrawableId, 0, 0, 0);

		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Must run after the inflater is obtained and before initActionBar, which uses the action bar
	 * found here. The jerseys, emblems and health layouts each contain several grids; the other
	 * six categories inflate the simple layout separately, so each gets its own grid instance.
	 */
	private void initViews() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			actionBar = (ActionBarView) findViewById(R.id.club_shop_action_bar);
			contentContainer = (FrameLayout) findViewById(R.id.club_shop_content);

			jerseysContent = inflater.inflate(
					R.layout.club_shop_content_jerseys, null);
			jerseysAllGrid = (GridView) jerseysContent
					.findViewById(R.id.club_shop_content_jerseys_all_grid);
			jerseysPremiumGrid = (GridView) jerseysContent
					.findViewById(R.id.club_shop_content_jerseys_premium_grid);

			emblemsContent = inflater.inflate(
					R.layout.club_shop_content_emblems, null);
			emblemsAllGrid = (GridView) emblemsContent
					.findViewById(R.id.club_shop_content_emblems_all_grid);
			emblemsPremiumGrid = (GridView) emblemsContent
					.findViewById(R.id.club_shop_content_emblems_premium_grid);

			healthContent = inflater.inflate(R.layout.club_shop_content_health,
					null);
			healthAllGrid = (GridView) healthContent
					.findViewById(R.id.club_shop_content_health_all_grid);
			healthTreatmentsGrid = (GridView) healthContent
					.findViewById(R.id.club_shop_content_health_treatments_grid);
			healthMoraleGrid = (GridView) healthContent
					.findViewById(R.id.club_shop_content_health_morale_boosters_grid);
			healthRestsGrid = (GridView) healthContent
					.findViewById(R.id.club_shop_content_health_rests_grid);

			moneyContent = inflater.inflate(R.layout.club_shop_content_simple,
					null);
			// The simple layout's root is itself the grid, so the inflated view is cast directly
			// instead of being searched.
			moneyGrid = (GridView) moneyContent;

			storageContent = inflater.inflate(
					R.layout.club_shop_content_simple, null);
			storageGrid = (GridView) storageContent;

			newItemsContent = inflater.inflate(
					R.layout.club_shop_content_simple, null);
			newItemsGrid = (GridView) newItemsContent;

			onSaleContent = inflater.inflate(R.layout.club_shop_content_simple,
					null);
			onSaleGrid = (GridView) onSaleContent;

			officialContent = inflater.inflate(
					R.layout.club_shop_content_simple, null);
			officialGrid = (GridView) officialContent;

			giftsContent = inflater.inflate(R.layout.club_shop_content_simple,
					null);
			giftsGrid = (GridView) giftsContent;

			// All fourteen grids get the same scroll handler so any scroll hides the category
			// menu.
			jerseysAllGrid.setOnScrollListener(scrollHandler);
			jerseysPremiumGrid.setOnScrollListener(scrollHandler);
			emblemsAllGrid.setOnScrollListener(scrollHandler);
			emblemsPremiumGrid.setOnScrollListener(scrollHandler);
			healthAllGrid.setOnScrollListener(scrollHandler);
			healthTreatmentsGrid.setOnScrollListener(scrollHandler);
			healthMoraleGrid.setOnScrollListener(scrollHandler);
			healthRestsGrid.setOnScrollListener(scrollHandler);
			moneyGrid.setOnScrollListener(scrollHandler);
			storageGrid.setOnScrollListener(scrollHandler);
			onSaleGrid.setOnScrollListener(scrollHandler);
			newItemsGrid.setOnScrollListener(scrollHandler);
			officialGrid.setOnScrollListener(scrollHandler);
			giftsGrid.setOnScrollListener(scrollHandler);

		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Null until initActionBar has run.
	 */
	public ActionBarMenu getContextMenu() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			return contextMenu;

		} finally {
			TraceRegistry.CallTracer.exit();
		}

	}

	/**
	 * Only the jerseys, emblems and storage categories have a first view to return, taken from
	 * their first or only grid; any other category gives null. getChildAt(0) is also null while
	 * that grid has no children.
	 */
	public View getCurrentFirstItemView() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			if (currentContentStringId == R.string.WizardJerseys)
				return jerseysAllGrid.getChildAt(0);
			else if (currentContentStringId == R.string.Emblems)
				return emblemsAllGrid.getChildAt(0);
			else if (currentContentStringId == R.string.Storage)
				return storageGrid.getChildAt(0);
			else
				return null;

		} finally {
			TraceRegistry.CallTracer.exit();
		}

	}

	/**
	 * Every listener gets this activity's module handler. One CustomizeAnchorListener is shared by
	 * the emblem listener and its clones. These must exist before onCreate runs or requests the
	 * shop list, which uses shopItemsListener.
	 */
	private void initListeners() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			buyItemListener = new BuyItemListener(this, getModuleHandler());
			useItemListener = new UseItemListener(this, getModuleHandler());
			shopItemsListener = new ShopItemsListener(this, getModuleHandler());
			CustomizeAnchorListener customizeAnchor = new CustomizeAnchorListener(
					this, getModuleHandler());
			customizeEmblemListener = new CustomizeEmblemListener(this, getModuleHandler(),
					customizeAnchor);
			customizeJerseysListener = new CustomizeJerseysListener(this, getModuleHandler());
			sendFreeGiftListener = new SendFreeGiftListener(this, getModuleHandler());
			sendStorageItemListener = new SendStorageItemListener(this, getModuleHandler());
			sellItemListener = new SendBackGiftListener(this, getModuleHandler());

		} finally {
			TraceRegistry.CallTracer.exit();
		}

	}

	/**
	 * Each request code matches a dialog launched from this screen: 1 buy, 2 use, sell or send a
	 * stored item, 3 emblem editor, 4 jersey editor, 5 and 6 reload the shop, 7 and 8 friend
	 * pickers. A result other than RESULT_OK does nothing, except that request 8 also needs a
	 * selected item.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			ClubShopManager clubManager = ClubShopManager.getInstance();
			switch (requestCode) {
			// A buy from BuyShopItemDialog or BuyPackageDialog: progress is shown first and hidden
			// again if there is no selected item to buy.
			case 1:
				if (resultCode == Activity.RESULT_OK) {
					showProgress();
					clubManager.removeListener(RequestType.BUY_SHOP_ITEM,
							buyItemListener);
					if (TraceRegistry.CallTracer.isEnabled()) {
						TraceRegistry
								.getInstance()
								.listenerRemoved(RequestType.BUY_SHOP_ITEM,
										buyItemListener,
										(BaseActivity) TraceRegistry.CallTracer
												.getArgument(0),
										clubManager);
					}
					if (selectedItem != null) {
						clubManager.buyItem(selectedItem, buyItemListener);
					} else {
						Log.e(TAG, "tried to buy a NULL item");
						hideProgress();
					}
				}
				break;
			// The use dialog reports through "send" and "sell" extras; a null intent means plain
			// use.
			case 2:
				if (resultCode == Activity.RESULT_OK) {
					if (selectedItem != null) {
						boolean sellItem = false;
						boolean sendItem = false;
						if (data != null) {
							sellItem = data.getBooleanExtra("sell", false);
							sendItem = data.getBooleanExtra("send", false);
						}
						// Send wins over sell when both are set, and plain use runs only when
						// neither is. Send opens the friend picker under request 8.
						if (sendItem) {
							ChooseFriendsToSendGiftActivity.start(this, 8,
									selectedItem, null, 1);
						} else if (sellItem) {
							showProgress();
							clubManager.sellItem(selectedItem, sellItemListener);
						} else {
							showProgress();
							clubManager.removeListener(RequestType.USE_STORAGE_ITEM,
									useItemListener);
							if (TraceRegistry.CallTracer.isEnabled()) {
								TraceRegistry
										.getInstance()
										.listenerRemoved(RequestType.USE_STORAGE_ITEM,
												useItemListener,
												(BaseActivity) TraceRegistry.CallTracer
														.getArgument(0),
												clubManager);
							}
							// A jersey item is not used by itself: the stored home and away pair
							// is sent, and a missing home jersey stops the request.
							if (ShopCategory
									.fromValue(selectedItem.getMode()) != ShopCategory.JERSEYS) {
								clubManager.useItem(selectedItem, null,
										useItemListener);
							} else // used jerseys
							{
								if (homeJersey != null) {
									clubManager.useItem(homeJersey,
											awayJersey, useItemListener);
								} else {
									Log.e(TAG, "tried to use NULL as home jersey");
									hideProgress();
								}
							}
						}
					} else {
						Log.e(TAG, "tried to use a NULL item");
						hideProgress();
					}
				}
				break;
			// The emblem editor's choices become a Config3; a missing extra becomes 0, as does the
			// price.
			case 3:
				if (resultCode == Activity.RESULT_OK) {
					showProgress();
					int patternId = data.getIntExtra("patternId", 0);
					int shapeId = data.getIntExtra("shapeId", 0);
					int symbolId = data.getIntExtra("symbolId", 0);
					int symbolColorId = data
							.getIntExtra("symbolColorId", 0);
					int primaryColor = data.getIntExtra("primaryColor", 0);
					int secondaryColor = data.getIntExtra("secondaryColor",
							0);
					int price = data.getIntExtra("price", 0);
					Config3 emblem = Config3.newBuilder().setPatternId(patternId)
							.setPrimaryColor(primaryColor).setSecondaryColor(secondaryColor)
							.setSymbolId(symbolId).setSymbolColorId(symbolColorId)
							.setShapeId(shapeId).build();
					clubManager.removeListener(RequestType.CUSTOMIZE_EMBLEM,
							customizeEmblemListener);
					if (TraceRegistry.CallTracer.isEnabled()) {
						TraceRegistry
								.getInstance()
								.listenerRemoved(RequestType.CUSTOMIZE_EMBLEM,
										customizeEmblemListener,
										(BaseActivity) TraceRegistry.CallTracer
												.getArgument(0),
										clubManager);
					}
					clubManager.customizeEmblem(emblem, price, customizeEmblemListener);
				}
				break;
			// The jersey editor returns only pattern and two colours, built into a Headers object
			// with price defaulting to 0.
			case 4:
				if (resultCode == Activity.RESULT_OK) {
					showProgress();
					int patternId = data.getIntExtra("patternId", 0);
					int primaryColor = data.getIntExtra("primaryColor", 0);
					int secondaryColor = data.getIntExtra("secondaryColor",
							0);
					int price = data.getIntExtra("price", 0);
					Headers heimTrikot = Headers.newBuilder()
							.setPatternId(patternId).setPrimaryColor(primaryColor)
							.setSecondaryColor(secondaryColor).build();
					clubManager.removeListener(RequestType.CUSTOMIZE_JERSEYS,
							customizeJerseysListener);
					if (TraceRegistry.CallTracer.isEnabled()) {
						TraceRegistry
								.getInstance()
								.listenerRemoved(RequestType.CUSTOMIZE_JERSEYS,
										customizeJerseysListener,
										(BaseActivity) TraceRegistry.CallTracer
												.getArgument(0),
										clubManager);
					}
					clubManager.customizeJerseys(heimTrikot, price, customizeJerseysListener);
				}
				break;
			// The cache for the shop list is invalidated first, so the request fetches a fresh
			// list rather than reusing the held one.
			case 5:
				if (resultCode == Activity.RESULT_OK) {
					showProgress();
					NetworkService.getInstance().setCacheValid(false,
							RequestType.GET_SHOP_ITEMS);
					clubManager
							.sendRequest(RequestType.GET_SHOP_ITEMS,
									Envelope3.getDefaultInstance(),
									shopItemsListener);
				}
				break;
			// Handled exactly like request 5.
			case 6:
				if (resultCode == Activity.RESULT_OK) {
					showProgress();
					NetworkService.getInstance().setCacheValid(false,
							RequestType.GET_SHOP_ITEMS);
					clubManager
							.sendRequest(RequestType.GET_SHOP_ITEMS,
									Envelope3.getDefaultInstance(),
									shopItemsListener);
				}
				break;
			// The free-gift picker returns ids that the manager filters. If none remain, the
			// picker opens again under request 8 with the original ids and 50. Otherwise the free
			// gift's code is sent with 0 as feedback object id, and the registry commit runs even
			// if the send throws.
			case 7:
				if (resultCode == Activity.RESULT_OK) {
					if (selectedItem != null) {
						Document selectedGift = clubManager
								.getFreeGift(selectedItem);
						// The break leaves the switch, so no send happens and the picker is not
						// reopened.
						if (selectedGift == null) {
							Log.e(TAG, "tried to send a NULL gift");
							break;
						}
						long friendSnIdsArray[] = data
								.getLongArrayExtra("friendSnIds");
						friendSnIds = clubManager.filterFriendIds(friendSnIdsArray);
						if (friendSnIds.length > 0) {
							showProgress();
							int itemId = selectedGift.getCode();
							long feedbackObjectId = 0;
							long FriendIdsArray[] = friendSnIds;
							ModuleListener listener = sendFreeGiftListener;
							try {
								clubManager.sendFreeGift(itemId, feedbackObjectId,
										FriendIdsArray, listener);
							} finally {
								ActivityRegistry.getInstance().commit();
							}
						} else {
							ChooseFriendsToSendGiftActivity.start(this, 8,
									selectedItem, friendSnIdsArray, 50);
						}
					} else {
						Log.e(TAG, "tried to send back a NULL gift");
					}
				}
				break;
			// Progress is shown only when willSend says sendGift will issue a request, so an early
			// return in sendGift leaves no spinner behind. A missing notification id becomes 0.
			case 8:
				if (resultCode == Activity.RESULT_OK && selectedItem != null) {
					friendSnIds = data.getLongArrayExtra("friendSnIds");
					if (willSend(selectedItem, friendSnIds)) {
						showProgress();
					}
					long fbNotificationId = data.getLongExtra(
							"fbNotificationId", 0);
					sendGift(selectedItem, friendSnIds, fbNotificationId,
							sendFreeGiftListener, sendStorageItemListener);

				}
				break;

			// Any other code goes to the base activity.
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
			}

		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * The introduction tour gets the back press first; the activity only goes back when the tour
	 * does not consume it.
	 */
	@Override
	public void onBackPressed() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			if (!IntroductionManager.handleBackPressed(this))
				super.onBackPressed();

		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Without an initialised session the activity finishes before setting its layout, so all later
	 * fields stay null; onDestroy checks each listener for null for this reason.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			super.onCreate(savedInstanceState);

			if (!AppSession.isInitialized()) {
				finish();
				return;
			}

			setContentView(R.layout.club_shop);

			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			fadeOutAnimation = AnimationUtils.loadAnimation(this,
					R.anim.club_shop_content_fade_out);
			fadeInAnimation = AnimationUtils.loadAnimation(this,
					R.anim.club_shop_content_fade_in);

			// Order matters: views before the action bar, listeners before any request, and the
			// loader before the first fill, since fill hands it to every adapter.
			initViews();
			initActionBar();
			initListeners();
			refreshTimer = new GiftLoader();
			refreshTimer.start();
			ClubShopManager clubManager = ClubShopManager.getInstance();
			// A held shop list fills the grids at once through run() and then keeps the listener
			// for later answers; otherwise progress is shown and the list is requested.
			if (clubManager.hasResponse(RequestType.GET_SHOP_ITEMS,
					(com.google.a.bg) null)) {
				shopItemsListener.run();
				clubManager.addListener(RequestType.GET_SHOP_ITEMS,
						shopItemsListener);
				if (TraceRegistry.CallTracer.isEnabled()) {
					TraceRegistry
							.getInstance()
							.listenerAdded(RequestType.GET_SHOP_ITEMS,
									shopItemsListener,
									(BaseActivity) TraceRegistry.CallTracer
											.getArgument(0),
									clubManager);
				}
			} else {
				showProgress();
				clubManager.sendRequest(RequestType.GET_SHOP_ITEMS,
						Envelope3.getDefaultInstance(), shopItemsListener);
			}

			// A recreated activity keeps its previous category and resumes the tour; a fresh start
			// takes the category from the intent, if any, and starts the welcome step.
			if (savedInstanceState != null) {
				currentContentStringId = savedInstanceState
						.getInt("currentContentStringId");
				currentContentDrawableId = savedInstanceState
						.getInt("currentContentDrawableId");
				IntroductionManager.getInstance().resume(this);
			} else {

				int category = getIntent().getIntExtra("content", -1);
				if (category != -1) {
					showCategory(ShopCategory.fromValue(category));
				}
				IntroductionManager.getInstance().show(this,
						IntroductionStep.CLUB_SHOP_WELCOME);
			}

			// Called after the category is settled, so the first screen already shows the chosen
			// category and its title.
			refreshContent();
			// Each pending operation from an earlier instance gets this instance's listener, with
			// progress shown until its answer arrives.
			if (clubManager.isBuyPending()) {
				showProgress();
				clubManager.addListener(RequestType.BUY_SHOP_ITEM,
						buyItemListener);
				if (TraceRegistry.CallTracer.isEnabled()) {
					TraceRegistry
							.getInstance()
							.listenerAdded(RequestType.BUY_SHOP_ITEM,
									buyItemListener,
									(BaseActivity) TraceRegistry.CallTracer
											.getArgument(0),
									clubManager);
				}
			}
			if (clubManager.isUsePending()) {
				showProgress();
				clubManager.addListener(RequestType.USE_STORAGE_ITEM,
						useItemListener);
				if (TraceRegistry.CallTracer.isEnabled()) {
					TraceRegistry
							.getInstance()
							.listenerAdded(RequestType.USE_STORAGE_ITEM,
									useItemListener,
									(BaseActivity) TraceRegistry.CallTracer
											.getArgument(0),
									clubManager);
				}
			}
			if (clubManager.isCustomizeEmblemPending()) {
				showProgress();
				clubManager.addListener(RequestType.CUSTOMIZE_EMBLEM,
						customizeEmblemListener);
				if (TraceRegistry.CallTracer.isEnabled()) {
					TraceRegistry
							.getInstance()
							.listenerAdded(RequestType.CUSTOMIZE_EMBLEM,
									customizeEmblemListener,
									(BaseActivity) TraceRegistry.CallTracer
											.getArgument(0),
									clubManager);
				}
			}
			if (clubManager.isCustomizeJerseysPending()) {
				showProgress();
				clubManager.addListener(RequestType.CUSTOMIZE_JERSEYS,
						customizeJerseysListener);
				if (TraceRegistry.CallTracer.isEnabled()) {
					TraceRegistry
							.getInstance()
							.listenerAdded(RequestType.CUSTOMIZE_JERSEYS,
									customizeJerseysListener,
									(BaseActivity) TraceRegistry.CallTracer
											.getArgument(0),
									clubManager);
				}
			}
			// The same pending flag guards both send listeners, so a pending send attaches the
			// free-gift and the storage-item listener alike.
			if (clubManager.isSendGiftPending()) {
				showProgress();
				clubManager.addListener(RequestType.SEND_FREE_GIFT,
						sendFreeGiftListener);
				if (TraceRegistry.CallTracer.isEnabled()) {
					TraceRegistry
							.getInstance()
							.listenerAdded(RequestType.SEND_FREE_GIFT,
									sendFreeGiftListener,
									(BaseActivity) TraceRegistry.CallTracer
											.getArgument(0),
									clubManager);
				}
			}
			if (clubManager.isSendGiftPending()) {
				showProgress();
				clubManager.addListener(RequestType.SEND_STORAGE_ITEM,
						sendStorageItemListener);
				if (TraceRegistry.CallTracer.isEnabled()) {
					TraceRegistry
							.getInstance()
							.listenerAdded(RequestType.SEND_STORAGE_ITEM,
									sendStorageItemListener,
									(BaseActivity) TraceRegistry.CallTracer
											.getArgument(0),
									clubManager);
				}
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Detaches every listener this activity may have registered with the shared manager and
	 * cancels the loader. The session and trace scopes wrap this cleanup, and each registry is
	 * told of the destruction only when its scope is not nested.
	 */
	@Override
	protected void onDestroy() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			ActivityRegistry.getInstance().activityDestroyed(this);
			TraceRegistry.Scope.enter();
			try {
				SessionManager.Scope.enter();
				try {
					super.onDestroy();

					// Null when onCreate finished early before creating the loader.
					if (refreshTimer != null) {
						refreshTimer.cancel();
					}

					ClubShopManager clubManager = ClubShopManager.getInstance();
					if (shopItemsListener != null) {
						clubManager.removeListener(RequestType.GET_SHOP_ITEMS,
								shopItemsListener);
						if (TraceRegistry.CallTracer.isEnabled()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.GET_SHOP_ITEMS,
									shopItemsListener,
									(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
									clubManager);
						}
					}
					if (buyItemListener != null) {
						clubManager
								.removeListener(RequestType.BUY_SHOP_ITEM, buyItemListener);
						if (TraceRegistry.CallTracer.isEnabled()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.BUY_SHOP_ITEM,
									buyItemListener,
									(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
									clubManager);
						}
					}
					if (useItemListener != null) {
						clubManager.removeListener(RequestType.USE_STORAGE_ITEM,
								useItemListener);
						if (TraceRegistry.CallTracer.isEnabled()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.USE_STORAGE_ITEM,
									useItemListener,
									(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
									clubManager);
						}
					}
					if (customizeEmblemListener != null) {
						clubManager.removeListener(RequestType.CUSTOMIZE_EMBLEM,
								customizeEmblemListener);
						if (TraceRegistry.CallTracer.isEnabled()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.CUSTOMIZE_EMBLEM,
									customizeEmblemListener,
									(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
									clubManager);
						}
					}
					if (customizeJerseysListener != null) {
						clubManager.removeListener(RequestType.CUSTOMIZE_JERSEYS,
								customizeJerseysListener);
						if (TraceRegistry.CallTracer.isEnabled()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.CUSTOMIZE_JERSEYS,
									customizeJerseysListener,
									(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
									clubManager);
						}
					}
					if (sendFreeGiftListener != null) {
						clubManager.removeListener(RequestType.SEND_FREE_GIFT,
								sendFreeGiftListener);
						if (TraceRegistry.CallTracer.isEnabled()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.SEND_FREE_GIFT,
									sendFreeGiftListener,
									(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
									clubManager);
						}
					}
					if (sendStorageItemListener != null) {
						clubManager.removeListener(RequestType.SEND_STORAGE_ITEM,
								sendStorageItemListener);
						if (TraceRegistry.CallTracer.isEnabled()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.SEND_STORAGE_ITEM,
									sendStorageItemListener,
									(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
									clubManager);
						}
					}
				} finally {
					SessionManager.Scope.exit();
				}
			} finally {
				TraceRegistry.Scope.exit();
			}
			if (!SessionManager.Scope.isNested()) {
				SessionManager.getInstance().activityDestroyed(this);
			}
			if (!TraceRegistry.Scope.isNested()) {
				TraceRegistry.getInstance().activityDestroyed(this);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Static selections are cleared only when the activity is finishing, so a rotation keeps them
	 * while a closed shop does not leave them for the next instance. The registry is told of the
	 * pause even if the base call throws.
	 */
	@Override
	protected void onPause() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			try {
				super.onPause();

				if (isFinishing()) {
					selectedItem = null;
					homeJersey = null;
					awayJersey = null;
				}
			} finally {
				ActivityRegistry.getInstance().activityPaused(this);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * The two ids saved here are exactly what onCreate restores.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			super.onSaveInstanceState(outState);
			outState.putInt("currentContentStringId",
					currentContentStringId);
			outState.putInt("currentContentDrawableId",
					currentContentDrawableId);

		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Static entry point so the nested listener classes can change the category.
	 */
	static void showCategory(ShopActivity base, ShopCategory category) {
		base.showCategory(category);
	}

	/**
	 * Only sets the title and icon ids; it does not redraw, so refreshContent must follow. A null
	 * category, or one with no case, leaves the current ids unchanged.
	 */
	private void showCategory(ShopCategory category) {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			if (category != null) {
				switch (category) {
				case HEALTH_PACKS:
					currentContentStringId = R.string.Health_packs;
					currentContentDrawableId = R.drawable.club_shop_icon_health_packs;
					break;
				case JERSEYS:
					currentContentStringId = R.string.WizardJerseys;
					currentContentDrawableId = R.drawable.club_shop_icon_jerseys;
					break;
				case EMBLEMS:
					currentContentStringId = R.string.Emblems;
					currentContentDrawableId = R.drawable.club_shop_icon_emblem;
					break;
				case MONEY:
					currentContentStringId = R.string.Money;
					currentContentDrawableId = R.drawable.club_shop_icon_money;
					break;
				case ON_SALE:
					currentContentStringId = R.string.On_sale;
					currentContentDrawableId = R.drawable.club_shop_icon_sale;
					break;
				case NEW_ITEMS:
					currentContentStringId = R.string.FrmFinances_new_board_offers_tab;
					currentContentDrawableId = R.drawable.club_shop_icon_new;
					break;
				case STORAGE:
					currentContentStringId = R.string.Storage;
					currentContentDrawableId = R.drawable.club_shop_icon_storage;
					break;
				case OFFICIAL:
					currentContentStringId = R.string.Official;
					currentContentDrawableId = R.drawable.club_shop_icon_official;
					break;
				case GIFT:
					currentContentStringId = R.string.Gifts;
					currentContentDrawableId = R.drawable.club_shop_icon_gifts;
					break;
				default:
					break;
				}
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * The SWITCH button starts with the jerseys title, which refreshContent replaces at the end of
	 * onCreate. Each menu item's title must be one of the ids refreshContent handles, because
	 * SwitchSelectListener copies it into currentContentStringId.
	 */
	private void initActionBar() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			actionBar.addButton(ActionBarButton.HOME).setOnClickListener(
					new HomeClickListener(this));

			actionBar.addButton(ActionBarButton.HELP).setOnClickListener(
					new HelpClickListener(this));

			actionBar.addCurrency(ActionBarItem.TOKENS);

			Resources r = getResources();
			actionBar.addButton(ActionBarButton.SWITCH);
			actionBar
					.getButton(ActionBarButton.SWITCH)
					.setWidth(
							r.getDimensionPixelSize(R.dimen.club_shop_context_menu_width));
			actionBar.getButton(ActionBarButton.SWITCH).setText(
					r.getString(R.string.WizardJerseys) + " ");

			MenuItem menuItems[] = { new MenuItem(
					R.string.FrmFinances_new_board_offers_tab,
					R.drawable.club_shop_icon_new),
					new MenuItem(R.string.On_sale,
							R.drawable.club_shop_icon_sale),
					new MenuItem(R.string.Official,
							R.drawable.club_shop_icon_official),
					new MenuItem(R.string.Health_packs,
							R.drawable.club_shop_icon_health_packs),
					new MenuItem(R.string.WizardJerseys,
							R.drawable.club_shop_icon_jerseys),
					new MenuItem(R.string.Emblems,
							R.drawable.club_shop_icon_emblem),
					new MenuItem(R.string.Money,
							R.drawable.club_shop_icon_money),
					new MenuItem(R.string.Storage,
							R.drawable.club_shop_icon_storage),
					new MenuItem(R.string.Gifts,
							R.drawable.club_shop_icon_gifts) };

			contextMenu = new ActionBarMenu(this, menuItems,
					new SwitchSelectListener(this));

			// Attaching to SWITCH makes that button open the category menu.
			contextMenu.attachTo(actionBar, ActionBarButton.SWITCH);
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Reads the three starter packs from the manager and passes their data on: the first pack's
	 * extras go to both ClubManager and FriendBroadcastManager, the second's options to
	 * updateSecondary, the third's options to update. Each pack is skipped on its own when null or
	 * lacking that part.
	 */
	final void updateFriendIds() {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			ClubShopManager clubManager = ClubShopManager.getInstance();
			ClubManager finManager = ClubManager.getInstance();
			Document starterPackL1 = clubManager.getStarterPackL1();
			Document starterPackL2 = clubManager.getStarterPackL2();
			Document starterPackL3 = clubManager.getStarterPackL3();
			if (starterPackL1 != null && starterPackL1.hasExtras()) {
				finManager.update(starterPackL1.getExtras());
				FriendBroadcastManager.getInstance().update(
						starterPackL1.getExtras());
			}
			if (starterPackL2 != null && starterPackL2.hasOptions()) {
				finManager.updateSecondary(starterPackL2.getOptions());
			}
			if (starterPackL3 != null && starterPackL3.hasOptions()) {
				finManager.update(starterPackL3.getOptions());
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Static entry point for the nested classes.
	 */
	static void showSquadUpdate(ShopActivity base, Document item,
			Snapshot2 snapshot) {
		base.showSquadUpdate(item, snapshot);
	}

	/**
	 * Updates the squad with the snapshot timestamp only when ColorMatcher accepts the item;
	 * otherwise nothing happens.
	 */
	private void showSquadUpdate(Document item, Snapshot2 snapshot) {
		Object[] constructorTrace = { this };
		TraceRegistry.CallTracer.enter(constructorTrace);
		try {
			if (ColorMatcher.matches(item)) {
				SquadManager.getInstance().update(snapshot.getTimestamp(), 1);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/** The server's refusal status for a purchase the manager can't pay for. */
	static final int NOT_ENOUGH_TOKENS = 11;

	/** What a shop item is to the shop: a regular item, or the entry of the free gift to send. */
	enum ItemKind {
		Regular(0), GiftDummy(5);

		private final int value;

		ItemKind(int value) {
			this.value = value;
		}

		/**
		 * Only 5 maps to GiftDummy; every other value, such as 0, 3 or -1, maps to Regular.
		 */
		static ItemKind fromValue(int value) {
			return value == GiftDummy.value ? GiftDummy : Regular;
		}
	}

	/**
	 * The answer to a request of the shop: progress goes, and a refusal shows why; a missing token
	 * comes back from the token dialog as request 5, which loads the shop again.
	 */
	abstract static class AnswerListener extends ModuleListener {
		final ShopActivity activity;

		AnswerListener(RequestType type, ShopActivity activity, Handler handler) {
			super(type, handler);
			this.activity = activity;
		}

		/** The shop list the answer brought is held by the manager. */
		void onAnswer(SerializableReturnObject answer) {
			ShopItemsListener.fill(activity);
		}

		/**
		 * Success hides progress before onAnswer runs. An error also hides progress, then checks
		 * for an Integer equal to NOT_ENOUGH_TOKENS: that opens the token dialog under request 5,
		 * anything else opens a plain dialog with no result.
		 */
		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideProgress();
					onAnswer(answer);
				}
			}));
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideProgress();
					if (Integer.valueOf(NOT_ENOUGH_TOKENS).equals(answer.getResult())) {
						activity.startActivityForResult(new Intent(activity, NotEnoughTokensDialog.class), 5);
					} else {
						activity.startActivity(new Intent(activity, ActionNotPossibleDialog.class));
					}
				}
			}));
			return callbacks;
		}
	}

	/** The shop list: every grid shows its items. Runs at once when the list is already held. */
	static final class ShopItemsListener extends AnswerListener {
		/**
		 * Listens for the shop list request under this activity's handler.
		 */
		ShopItemsListener(ShopActivity activity, Handler handler) {
			super(RequestType.GET_SHOP_ITEMS, activity, handler);
		}

		/**
		 * Each clone gets the same activity and the handler of the current module user.
		 */
		@Override
		public ModuleListener clone() {
			return new ShopItemsListener(activity, moduleUser.getHandler());
		}

		/**
		 * Filling happens here, before the base run, and onCreate calls this directly when the
		 * list is already held.
		 */
		@Override
		public void run() {
			fill(activity);
			super.run();
		}

		/**
		 * Left empty so the success callback only hides progress; the grids are filled in run().
		 */
		@Override
		void onAnswer(SerializableReturnObject answer) {
		}

		/**
		 * Builds a new adapter for every grid from the manager's current lists: the jersey, emblem
		 * and health categories appear whole in their all grids and filtered by subcategory in the
		 * others, and the other six categories fill one grid each.
		 */
		static void fill(ShopActivity activity) {
			ClubShopManager manager = ClubShopManager.getInstance();
			List<Document> jerseys = manager.getItems(ShopCategory.JERSEYS);
			List<Document> emblems = manager.getItems(ShopCategory.EMBLEMS);
			List<Document> health = manager.getItems(ShopCategory.HEALTH_PACKS);
			activity.firstShopAdapter = show(activity, activity.jerseysAllGrid, jerseys);
			activity.secondShopAdapter = show(activity, activity.jerseysPremiumGrid, only(jerseys, ItemSubCategory.JerseyPremium));
			activity.thirdShopAdapter = show(activity, activity.emblemsAllGrid, emblems);
			activity.fourthShopAdapter = show(activity, activity.emblemsPremiumGrid, only(emblems, ItemSubCategory.EmblemPremium));
			activity.fifthShopAdapter = show(activity, activity.healthAllGrid, health);
			activity.sixthShopAdapter = show(activity, activity.healthTreatmentsGrid, only(health, ItemSubCategory.Treatments));
			activity.seventhShopAdapter = show(activity, activity.healthMoraleGrid, only(health, ItemSubCategory.MoraleBoosters));
			activity.eighthShopAdapter = show(activity, activity.healthRestsGrid, only(health, ItemSubCategory.Rests));
			activity.ninthShopAdapter = show(activity, activity.moneyGrid, manager.getItems(ShopCategory.MONEY));
			activity.tenthShopAdapter = show(activity, activity.storageGrid, manager.getItems(ShopCategory.STORAGE));
			activity.eleventhShopAdapter = show(activity, activity.newItemsGrid, manager.getItems(ShopCategory.NEW_ITEMS));
			activity.twelfthShopAdapter = show(activity, activity.onSaleGrid, manager.getItems(ShopCategory.ON_SALE));
			activity.thirteenthShopAdapter = show(activity, activity.officialGrid, manager.getItems(ShopCategory.OFFICIAL));
			activity.fourteenthShopAdapter = show(activity, activity.giftsGrid, manager.getItems(ShopCategory.GIFT));
		}

		/**
		 * Each adapter shares the activity's loader and click listener, and replaces the grid's
		 * previous adapter.
		 */
		private static GiftList show(ShopActivity activity, GridView grid, List<Document> items) {
			GiftList list = new GiftList(items, activity.refreshTimer, activity.clickListener);
			grid.setAdapter(list);
			return list;
		}

		/**
		 * Keeps the items whose depth maps to the given subcategory, in their original order; an
		 * empty input gives an empty list.
		 */
		private static List<Document> only(List<Document> items, ItemSubCategory subCategory) {
			List<Document> result = new ArrayList<Document>();
			for (Document item : items) {
				if (ItemSubCategory.fromId(item.getDepth()) == subCategory) {
					result.add(item);
				}
			}
			return result;
		}
	}

	/** A bought item; a starter pack also brings its emblem and jerseys. */
	static final class BuyItemListener extends AnswerListener {
		BuyItemListener(ShopActivity activity, Handler handler) {
			super(RequestType.BUY_SHOP_ITEM, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new BuyItemListener(activity, moduleUser.getHandler());
		}

		/**
		 * The starter pack data is passed on before the grids are refilled.
		 */
		@Override
		void onAnswer(SerializableReturnObject answer) {
			activity.updateFriendIds();
			super.onAnswer(answer);
		}
	}

	/** A used item; a claimed gift offers to send one back to who sent it. */
	static final class UseItemListener extends AnswerListener {
		UseItemListener(ShopActivity activity, Handler handler) {
			super(RequestType.USE_STORAGE_ITEM, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new UseItemListener(activity, moduleUser.getHandler());
		}

		/**
		 * After refilling, an item with at least one name entry opens SendBackDialog, whose answer
		 * comes back as request 7.
		 */
		@Override
		void onAnswer(SerializableReturnObject answer) {
			super.onAnswer(answer);
			if (selectedItem != null && selectedItem.getNameCount() > 0) {
				SendBackDialog.launch(activity, selectedItem, true, 0, 7);
			}
		}
	}

	/** Shows the storage, where a newly made emblem or jersey waits to be used. */
	static final class CustomizeAnchorListener implements Runnable {
		private final ShopActivity activity;
		private final Handler handler;

		CustomizeAnchorListener(ShopActivity activity, Handler handler) {
			this.activity = activity;
			this.handler = handler;
		}

		@Override
		public void run() {
			showCategory(activity, ShopCategory.STORAGE);
			activity.refreshContent();
		}

		/**
		 * Posting defers the category switch to the handler instead of running it inside the
		 * answer callback.
		 */
		void post() {
			handler.post(this);
		}
	}

	/**
	 * After a new emblem, refills the grids and then switches to storage through the posted
	 * anchor.
	 */
	static final class CustomizeEmblemListener extends AnswerListener {
		private final CustomizeAnchorListener anchor;

		CustomizeEmblemListener(ShopActivity activity, Handler handler, CustomizeAnchorListener anchor) {
			super(RequestType.CUSTOMIZE_EMBLEM, activity, handler);
			this.anchor = anchor;
		}

		@Override
		public ModuleListener clone() {
			return new CustomizeEmblemListener(activity, moduleUser.getHandler(), anchor);
		}

		@Override
		void onAnswer(SerializableReturnObject answer) {
			super.onAnswer(answer);
			anchor.post();
		}
	}

	/**
	 * After new jerseys, refills the grids and switches to storage at once, without posting.
	 */
	static final class CustomizeJerseysListener extends AnswerListener {
		CustomizeJerseysListener(ShopActivity activity, Handler handler) {
			super(RequestType.CUSTOMIZE_JERSEYS, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new CustomizeJerseysListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(SerializableReturnObject answer) {
			super.onAnswer(answer);
			showCategory(activity, ShopCategory.STORAGE);
			activity.refreshContent();
		}
	}

	/**
	 * Uses only the shared answer handling: hide progress and refill the grids, or show why the
	 * send failed.
	 */
	static final class SendFreeGiftListener extends AnswerListener {
		SendFreeGiftListener(ShopActivity activity, Handler handler) {
			super(RequestType.SEND_FREE_GIFT, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new SendFreeGiftListener(activity, moduleUser.getHandler());
		}
	}

	/**
	 * Same handling as the free-gift listener, for the storage-item request type.
	 */
	static final class SendStorageItemListener extends AnswerListener {
		SendStorageItemListener(ShopActivity activity, Handler handler) {
			super(RequestType.SEND_STORAGE_ITEM, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new SendStorageItemListener(activity, moduleUser.getHandler());
		}
	}

	/** A sold or removed item. */
	static final class SendBackGiftListener extends AnswerListener {
		SendBackGiftListener(ShopActivity activity, Handler handler) {
			// Registered under the same request type as UseItemListener, but onActivityResult
			// passes it only to sellItem, so its answer refills the grids without offering a
			// send-back.
			super(RequestType.USE_STORAGE_ITEM, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new SendBackGiftListener(activity, moduleUser.getHandler());
		}
	}

	/**
	 * A tap on an item opens what the item offers: the editor for a "create your own" jersey or
	 * emblem, the use dialog for a stored item, the package or the buy dialog, or the friends to
	 * send a free gift to. The answer comes back under the request code that onActivityResult
	 * handles.
	 */
	static final class ItemClickListener implements View.OnClickListener {
		private final ShopActivity activity;

		ItemClickListener(ShopActivity activity) {
			this.activity = activity;
		}

		/**
		 * The order of checks decides the dialog: an item that is stored and also has children
		 * opens the use dialog, because size is checked before children. The emblem flag is true
		 * only for the emblem category; every other client dummy opens the jersey editor under
		 * request 4.
		 */
		@Override
		public void onClick(View v) {
			Document item = ((ShopItemView) v).getItem();
			if (item == null) {
				return;
			}
			selectedItem = item;
			boolean emblem = ShopCategory.fromId(item.getMode()) == ShopCategory.EMBLEMS;
			if (ItemLifecycle.fromId(item.getWeight()) == ItemLifecycle.ClientDummy) {
				ShopItemDialog.setShopItem(item);
				open(emblem ? CustomizeEmblemDialog.class : CustomizeJerseyDialog.class, emblem ? 3 : 4);
			} else if (item.getSize() > 0) {
				ShopItemDialog.setShopItem(item);
				open(UseShopItemDialog.class, 2);
			} else if (item.getChildCount() > 0) {
				BuyPackageDialog.setShopItem(item);
				open(BuyPackageDialog.class, 1);
			} else if (item.isEnabled()) {
				// An enabled item that is neither stored nor a package opens the friend picker
				// under request 7.
				ChooseFriendsToSendGiftActivity.start(activity, 7, item, null, 50);
			} else {
				ShopItemDialog.setShopItem(item);
				open(BuyShopItemDialog.class, 1);
			}
		}

		/**
		 * The dialog's result returns to onActivityResult under the given request code.
		 */
		private void open(Class<?> dialog, int requestCode) {
			activity.startActivityForResult(new Intent(activity, dialog), requestCode);
		}
	}

	/**
	 * The HOME button closes the shop.
	 */
	static final class HomeClickListener implements View.OnClickListener {
		private final ShopActivity activity;

		HomeClickListener(ShopActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** A category chosen in the SWITCH menu: its title and icon are the menu item's. */
	static final class SwitchSelectListener implements View.OnClickListener {
		private final ShopActivity activity;

		SwitchSelectListener(ShopActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The menu keeps each entry's MenuItem as the view tag; the menu is hidden before the
			// content is redrawn.
			MenuItem item = (MenuItem) v.getTag();
			activity.contextMenu.hide();
			activity.currentContentStringId = item.titleResId;
			activity.currentContentDrawableId = item.iconResId;
			activity.refreshContent();
		}
	}

	/** Scrolling a grid closes the category menu. */
	static final class ScrollHandler implements AbsListView.OnScrollListener {
		private final ShopActivity activity;

		ScrollHandler(ShopActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Any non-idle state, such as a touch scroll or a fling, hides the menu; the null
			// check covers scrolls before initActionBar.
			if (scrollState != SCROLL_STATE_IDLE && activity.contextMenu != null) {
				activity.contextMenu.hide();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	}

	/** The friends picked in the social network's request dialog get the selected gift. */
	static final class SellItemListener implements WebDialog.OnCompleteListener {
		private final ShopActivity activity;

		SellItemListener(ShopActivity activity) {
			this.activity = activity;
		}

		/**
		 * Nothing happens on an error, a missing result bundle or no selected item.
		 */
		@Override
		public void onComplete(Bundle values, FacebookException error) {
			if (error != null || values == null || selectedItem == null) {
				return;
			}
			Collection<Long> ids = parseFriendIds(values);
			// The array takes the set's iteration order, which need not match the order of the
			// to[i] entries.
			long[] friends = new long[ids.size()];
			int i = 0;
			for (long id : ids) {
				friends[i++] = id;
			}
			// A missing request id is sent as 0; otherwise the string is parsed as a long.
			String request = values.getString("request");
			// Progress is shown only when willSend says a request will go out, as in request 8.
			if (willSend(selectedItem, friends)) {
				activity.showProgress();
			}
			sendGift(selectedItem, friends, request == null ? 0 : Long.parseLong(request),
					activity.sendFreeGiftListener, activity.sendStorageItemListener);
		}
	}
}
