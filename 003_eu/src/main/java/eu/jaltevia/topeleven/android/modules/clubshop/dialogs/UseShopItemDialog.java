/*
 * Shows the confirmation panel for using one club shop item, with a layout picked from the item's
 * category: jerseys get home and away buttons, emblems get a use button, and anything else gets a
 * plain claim or use text. Jersey choices go through routeShopItem. It either hands the resulting
 * pair to ShopActivity.setJerseys and closes with RESULT_OK, or asks for confirmation and
 * continues through SelectJerseyActivity via request codes 1 and 2. Items that are not equipped
 * can be sold or sent; a confirmed sale returns the extra "sell" and a send returns the extra
 * "send". The item shown lives in the inherited static ShopItemDialog.shopItem, and the second
 * item of a jersey pairing lives in this class's own static field.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import app.proto.Document;
import app.proto.Headers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.net.Uri;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.MethodTrace;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopCategory;
import eu.jaltevia.topeleven.android.modules.clubshop.ColorMatcher;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.introduction.IntroductionManager;
import eu.jaltevia.topeleven.android.modules.introduction.IntroductionStep;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;

import java.util.ArrayList;

public class UseShopItemDialog extends ShopItemDialog {
	/**
	 * Holds the second item of a jersey pair, filled by setShopItem and combined with
	 * ShopItemDialog.shopItem when request code 2 returns OK. It shadows the inherited field, so
	 * an unqualified shopItem in this class (outside a parameter of that name) means this one, and
	 * onPause clears it when the dialog finishes.
	 */
	private static Document shopItem;
	private static final String TAG = UseShopItemDialog.class.getSimpleName();
	
	/**
	 * True when the home button started the pending jersey choice; it decides which slot the
	 * dialog's item takes once SelectJerseyActivity returns. It is saved in onSaveInstanceState so
	 * it survives recreation between those steps.
	 */
	private boolean sendFirst;
	
	public static void setShopItem(Document shopItem) {
		UseShopItemDialog.shopItem = shopItem;
	}
	
	/**
	 * Nothing is shown for an equipped item. An item with score 0 is offered only for removal; any
	 * other item gets the auction label, the tokens bar item and possibly a send button.
	 */
	private void setupSellButtons(final Document shopItem) {
		// every method reports its entry with the receiver and its exit to the tracer
		MethodTrace.enter(new Object[] {this});
		try {
			if (!ClubShopManager.getInstance().isEquipped(shopItem)) {
				final Resources r = getResources();
				final boolean removingItem = shopItem.getScore() == 0;
				Button sellButton = (Button)findViewById(R.id.club_shop_panel_sell_and_send_sell);
				Button sendButton = (Button)findViewById(R.id.club_shop_panel_sell_and_send_send);

				final int sellLabelResourceId;
				if(removingItem) {
					sellLabelResourceId = R.string.Remove;
				}
				else {
					sellLabelResourceId = R.string.FrmPlayer_auction_button;
					showActionBarItem(ActionBarItem.TOKENS, null);
				}
				
				sellButton.setVisibility(View.VISIBLE);
				sellButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// the answer comes back with request code 3
						ConfirmationDialog.show(UseShopItemDialog.this,
								r.getString(sellLabelResourceId),
								r.getString(sellLabelResourceId), 3);
					}
				});
				sellButton.setText(r.getString(sellLabelResourceId));
				
				// An item counts as sendable when its options' fifth flag or its extras' enabled
				// flag is set. The send button appears for a non-removable item that is either not
				// sendable, or sendable and affordable: with getHash() 50 and 30 points a sendable
				// item gets no send button, and with 60 points it does.
				boolean isItemSendable = (shopItem.hasOptions() && shopItem.getOptions().getFifth()) || (shopItem.hasExtras() && shopItem.getExtras().getEnabled());
				int userSkillPoints = EventBus.getInstance().getHeader().getDelay().getFirst();
				int requiredSkillPoints = shopItem.getHash();
				if (!removingItem && (!isItemSendable || userSkillPoints >= requiredSkillPoints))
				{
					sendButton.setVisibility(View.VISIBLE);
					sendButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SendClubShopItemDialog.show(UseShopItemDialog.this, shopItem);
						}
					});
				}
			}
		}
		finally {
			MethodTrace.exit();
		}
	}
	
	@Override
	public View getWrapperView() {
		MethodTrace.enter(new Object[] {this});
		try {
			return findViewById(R.id.club_shop_panel_use_jersey_home_wrapper);
		}
		finally {
			MethodTrace.exit();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MethodTrace.enter(new Object[] {this});
		try {
			// Request code 3 answers the sell confirmation, 1 answers the primary colours alert
			// from routeShopItem, and 2 answers SelectJerseyActivity; any other code goes to
			// ShopItemDialog.
			switch(requestCode) {
			case 3:
				if(resultCode == RESULT_OK) {
					Intent intent = new Intent();
					intent.putExtra("sell", true);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			case 1:
				if (resultCode == RESULT_OK) {
					// The jersey chosen in SelectJerseyActivity is read back from this class's
					// static field when code 2 arrives.
					SelectJerseyActivity.setPendingItem(ShopItemDialog.shopItem);
					Intent intent = new Intent(this, SelectJerseyActivity.class);
					startActivityForResult(intent, 2);
				}
				break;
			case 2:
				if (resultCode == RESULT_OK) {
					// sendFirst true (home button) puts the dialog's item first and the chosen
					// jersey second; false swaps them, matching the argument order routeShopItem
					// uses.
					if(sendFirst) {
						ShopActivity.setJerseys(ShopItemDialog.shopItem, shopItem);
					}
					else {
						ShopActivity.setJerseys(shopItem, ShopItemDialog.shopItem);
					}
			        setResult(RESULT_OK);
			        finish();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;	
			}
		}
		finally {
			MethodTrace.exit();
		}
	}
	
	@Override
	public void onBackPressed() {
		MethodTrace.enter(new Object[] {this});
		try {
			// A running introduction step may consume the back press; only otherwise does the
			// dialog close.
			if (!IntroductionManager.handleBackPressed(this)) {
				super.onBackPressed();
			}
		}
		finally {
			MethodTrace.exit();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MethodTrace.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);
			
			// Restored before the early exits below, so a recreated dialog still knows which slot
			// a pending jersey choice was for.
			if (savedInstanceState != null) {
				sendFirst = savedInstanceState.getBoolean("sendFirst");
			}
			
			// Without a session or an item there is nothing to show, so the dialog closes before
			// inflating any layout.
			if (!AppSession.isInitialized()) {
				finish();
				return;
			}
			
			if (ShopItemDialog.shopItem == null) {
				Log.e(TAG, "NULL shop item");
				finish();
				return;
			}
			
			LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			ShopCategory category = ShopCategory.fromId(ShopItemDialog.shopItem.getMode());
			if (category == ShopCategory.JERSEYS)
			{
				inflater.inflate(R.layout.club_shop_panel_use_jersey, contentLayout);
				
				Button homeButton = (Button)findViewById(R.id.club_shop_panel_use_jersey_home);
				Button awayButton = (Button)findViewById(R.id.club_shop_panel_use_jersey_away);
				
				// A fresh dialog starts the USE_JERSEY introduction; a recreated one resumes it
				// instead of starting over.
				if(savedInstanceState == null) {
					IntroductionManager.getInstance().start(this, IntroductionStep.USE_JERSEY);
				}
				else {
					IntroductionManager.getInstance().resume(this);
				}
				
				homeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// routeShopItem returns false when it has opened the confirmation instead,
						// which leaves the dialog open for onActivityResult.
						if (routeShopItem(ShopItemDialog.shopItem, true)) {
							setResult(RESULT_OK);
							finish();
						}
					}
				});
				
				awayButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (routeShopItem(ShopItemDialog.shopItem, false)) {
							setResult(RESULT_OK);
							finish();
						}
					}
				});
				
				getActionBarButton(ActionBarButton.OK).setVisibility(View.GONE);
				getActionBarButton(ActionBarButton.HELP).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UseShopItemDialog.this.startActivity(WebViewActivity.intentFor(ShopItemDialog.shopItem.getLabel()));
					}
				});
				
				setupSellButtons(ShopItemDialog.shopItem);
			}
			else {
				Resources r = getResources();
				
				if (category == ShopCategory.EMBLEMS)
				{
					inflater.inflate(R.layout.club_shop_panel_use_emblem, contentLayout);
					
					TextView text = (TextView)findViewById(R.id.club_shop_panel_use_emblem_text);
					text.setText(r.getString(R.string.ClubShop_AreYouSure_Use));
					Button button = (Button)findViewById(R.id.club_shop_panel_use_emblem_button);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// useEmblem sets RESULT_OK only when the code matches the current
							// item, and the dialog finishes either way.
							MyClubEmblemManager.getInstance().useEmblem(ShopItemDialog.shopItem.getCode(), UseShopItemDialog.this);
							finish();
						}
					});
					
					getActionBarButton(ActionBarButton.OK).setVisibility(View.GONE);
					
					setupSellButtons(ShopItemDialog.shopItem);
				}
				else {
				
					// Items of other categories get no sell or send buttons and keep the OK action
					// bar button.
					inflater.inflate(R.layout.club_shop_panel_simple, contentLayout);
					
					TextView text = (TextView)contentLayout.findViewById(R.id.club_shop_panel_simple_text);
					// Items with at least one name are worded as a claim, and others as a use.
					if (ShopItemDialog.shopItem.getNameCount() > 0) {
						text.setText(r.getString(R.string.ClubShop_AreYouSure_Claim));
					}
					else {				
						text.setText(r.getString(R.string.ClubShop_AreYouSure_Use));
					}
				}
				
				getActionBarButton(ActionBarButton.HELP).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String link = ShopItemDialog.shopItem.getLabel();
						Intent intent = WebViewActivity.intentFor(link);
						startActivity(intent);
					}
				});
			}
		}
		finally {
			MethodTrace.exit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		MethodTrace.enter(new Object[] {this});
		try {
			super.onSaveInstanceState(outState);
			outState.putBoolean("sendFirst", sendFirst);
		}
		finally {
			MethodTrace.exit();
		}
	}

	@Override
	protected void onPause() {
		MethodTrace.enter(new Object[] {this});
		try {
			try {
				super.onPause();
				
				// The static item is dropped only when the dialog is really closing, not on a
				// pause it will come back from.
				if (isFinishing()) {
					shopItem = null;
				}
			}
			finally {
				// Sits in a finally block so the registry hears of the pause even if super.onPause
				// throws.
				ActivityRegistry.getInstance().onActivityPaused(this);
			}
		}
		finally {
			MethodTrace.exit();
		}
	}
	
	/**
	 * Decides the new home and away pair for a jersey; foreignColors is true for the home button
	 * and false for away, and the first argument of setJerseys holds the home jersey throughout.
	 * Returns true when the pair is settled, and false when the user must confirm first.
	 */
	private boolean routeShopItem(Document item, boolean foreignColors) {
		MethodTrace.enter(new Object[] {this});
		try {
			Headers itemHeaders = item.getOptions();
			ClubShopManager manager = ClubShopManager.getInstance();
			Document homeJersey = manager.getHomeJersey();
			Document awayJersey = manager.getAwayJersey();
			
			// When the new jersey resembles the one in its own slot, the displaced jersey moves to
			// the other slot: the home button gives (item, old home) and the away button gives
			// (old away, item).
			if ((foreignColors && ColorMatcher.areSimilar(itemHeaders, homeJersey.getOptions()))
			|| (!foreignColors && ColorMatcher.areSimilar(itemHeaders, awayJersey.getOptions()))) {
				if (foreignColors) {
					ShopActivity.setJerseys(item, homeJersey);
				}
				else {
					ShopActivity.setJerseys(awayJersey, item);
				}
				
				return true;
			}
			
			// Picking a jersey already worn in either slot leaves the pair unchanged.
			if (item.getCode() == awayJersey.getCode() || item.getCode() == homeJersey.getCode()) {
				ShopActivity.setJerseys(homeJersey, awayJersey);
				return true;
			}
			else {
				// When the manager allows direct use, the item simply replaces the chosen slot and
				// the other slot is kept.
				if (manager.canUseDirectly()) {
					if (foreignColors) {
						ShopActivity.setJerseys(item, awayJersey);
					}
					else {
						ShopActivity.setJerseys(homeJersey, item);
					}
					
					return true;
				}
				
				ArrayList<Document> items = manager.getMatchingJerseys(item);
				// Exactly one matching jersey pairs automatically. With zero, or with two or more,
				// the user is warned about primary colours, and the confirmation continues through
				// request code 1.
				if (items.size() != 1) {
					this.sendFirst = foreignColors;
					
					Resources r = getResources();
					ConfirmationDialog.show(this,
							r.getString(R.string.Alert_PrimariColors_title),
							r.getString(R.string.Alert_PrimariColors_text), 1);
					
					return false;
				}
				
				if (foreignColors) {
					ShopActivity.setJerseys(item, items.get(0));
				}
				else {
					ShopActivity.setJerseys(items.get(0), item);
				}
				
				return true;
			}
		}
		finally {
			MethodTrace.exit();
		}
    }

	/** A stored emblem is used like any other item: by the shop, once the dialog returns OK. */
	static final class MyClubEmblemManager {
		private static final MyClubEmblemManager instance = new MyClubEmblemManager();

		static MyClubEmblemManager getInstance() {
			return instance;
		}

		void useEmblem(int emblemId, UseShopItemDialog dialog) {
			if (ShopItemDialog.shopItem != null && ShopItemDialog.shopItem.getCode() == emblemId) {
				dialog.setResult(RESULT_OK);
			}
		}
	}

	/** Sending goes through the shop, which asks for the friends to send the item to. */
	static final class SendClubShopItemDialog {
		static void show(UseShopItemDialog dialog, Document item) {
			dialog.setResult(RESULT_OK, new Intent().putExtra("send", true));
			dialog.finish();
		}
	}

	/** The item's help page, in the browser. */
	static final class WebViewActivity {
		static Intent intentFor(String url) {
			// The item's label is used as the URL and opened with ACTION_VIEW.
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
