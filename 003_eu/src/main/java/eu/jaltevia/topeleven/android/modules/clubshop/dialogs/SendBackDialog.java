/*
 * Shows a gift that has been claimed: its picture, a claim message and the friends it came from.
 * Its inputs sit in static fields that launch fills just before starting the activity. onCreate
 * works out the sender ids and chooses the message from whether the item can be claimed, whether
 * it is a skill point or a returned gift, and its shop category. It starts background tasks for
 * the picture and, in one case, for the message. When the item carries ids, a Send Back action
 * returns those ids to the caller.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import app.proto.Document;
import app.proto.Config7;
import app.proto.Snapshot8;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.BitmapFactory;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ColorMatcher;
import eu.jaltevia.topeleven.android.modules.clubshop.FriendsLoader;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopCategory;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.FriendsAdapter;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.tracking.ActivityMonitor;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.utils.StringFormatter;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopItemAction;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.LinkedList;
import java.util.List;

public class SendBackDialog extends BaseDialog {

	private static final String							TAG				= SendBackDialog.class.getSimpleName();

	/**
	 * Set by launch and read in onCreate; cleared in onPause once the dialog is finishing.
	 */
	private static Document								pendingItem;
	private static long									pendingTime;
	private static boolean								pendingCanClaim;

	private FriendsLoader								friendsLoader;
	/**
	 * An AsyncTask can run only once, so each task instance runs at most once per dialog.
	 */
	private AsyncTask<Document, Void, Bitmap>			imageTask	= new ItemImageTask(this);
	private AsyncTask<Object, Void, String>				textTask		= new TextLoadTask(this);

	ImageView											itemImage;
	TextView											messageText;

	/**
	 * Fills the statics before starting the activity, so onCreate can read them; code is the
	 * request code that the result comes back with.
	 */
	public static void launch(BaseActivity activity, Document item, boolean canClaim, long time, int code) {
		pendingItem = item;
		pendingTime = time;
		pendingCanClaim = canClaim;
		Intent intent = new Intent(activity, SendBackDialog.class);
		activity.startActivityForResult(intent, code);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] { this });
		try {
			super.onCreate(savedInstanceState);

			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}

			// Without an item there is nothing to show, so the dialog closes at once.
			if (pendingItem == null) {
				Log.e(TAG, "NULL item");
				finish();
			} else {

				// get the parameters
				String sender = StringFormatter.formatSender(pendingItem, this);
				// An item that carries ids is treated as a returned gift; its ids are the senders.
				boolean isReturn = pendingItem.getIdCount() > 0;

				Resources res = getResources();

				// change modal title
				setModalTitle(res.getString(R.string.Decorative_item_claimed_popup_title));

				// add contents to content view
				LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View contentView = inflater.inflate(R.layout.send_back, null);
				setModalContent(contentView);
				this.itemImage = (ImageView) contentView.findViewById(R.id.send_back_image);
				this.messageText = (TextView) contentView.findViewById(R.id.send_back_text);
				GridView friendGrid = (GridView) contentView.findViewById(R.id.send_back_friends);
				TextView label = (TextView) contentView.findViewById(R.id.send_back_label);
				label.setText(new StringBuilder(String.valueOf(sender)).append(" ").toString());

				// check if user should be shown option to send back
				long[] ids;
				if (isReturn) {
					// Zero ids are dropped; for example ids [5, 0, 7] give [5, 7]. An array of
					// only zeros leaves no sender.
					List<Long> temp = new LinkedList<Long>();
					for (Long id : pendingItem.getIds()) {
						if (id != 0)
							temp.add(id);
					}
					ids = new long[temp.size()];
					int i = 0;
					for (Long id : temp) {
						ids[i++] = id;
					}
				} else {
					// Any other item has at most one sender, taken from start when it is set.
					if (pendingItem.hasStart()) {
						ids = new long[] { pendingItem.getStart() };
					} else
						ids = new long[] {};
				}
				// With no sender ids, the unknown-sender texts are used, and no friends grid or
				// Send Back action is shown.
				boolean unknownSender = ids.length == 0;

				// display claim message depending on item category
				String text = null;
				if (pendingCanClaim) {
					if (ColorMatcher.isSkillPoint(pendingItem)) {
						// pendingTime is the key passed to getPlayer. When no player is found,
						// player stays null and goes into the string as it is.
						Snapshot8 bpc = SquadManager.getInstance().getPlayer(pendingTime);
						String player = null;
						if (bpc != null) {
							Config7 playerHeader = bpc.getHeader();
							player = new StringBuilder(String.valueOf(playerHeader.getName())).append(" ").append(
									playerHeader.getLabel()).toString();
						}
						text = unknownSender ? res.getString(R.string.Player_Received_Skill_Point, player)
								: res.getString(R.string.Free_Gift_Claimed_Skill_Point, player);
					} else if (isReturn)
						text = unknownSender ? res.getString(R.string.Free_Gift_Claimed_UnknownSender, sender) : res
								.getString(R.string.Free_Gift_Claimed, sender);
					else {
						// The category is looked up from the item's mode; when there is no
						// category, text stays null.
						ShopCategory category = ShopCategory.fromId(pendingItem.getMode());
						if (category != null) {
							switch (category) {
								case HEALTH_PACKS:
									text = unknownSender ? res.getString(R.string.Free_Gift_Claimed_UnknownSender, sender) : res
											.getString(R.string.Free_Gift_Claimed, sender);
									break;
								default:
									text = null;
									// With a known sender the message arrives later from textTask;
									// the label stays empty until then.
									if (unknownSender)
										text = res.getString(R.string.Free_Gift_Claimed_UnknownSender, sender);
									else
										textTask.execute(ids[0], category);
							}
						}
					}
				} else
					text = res.getString(R.string.ClubShop_CannotClaim);
				messageText.setText(text);

				// The friends loader and grid only exist when there are sender ids to show.
				if (!unknownSender) {
					friendsLoader = new FriendsLoader();
					friendsLoader.start();
					friendGrid.setAdapter(new FriendsAdapter(this, ids, friendsLoader));

					// Only returned gifts can be sent back; a single sender taken from start gets
					// no action.
					if (isReturn) {
						setActionListener(new SendBackClickListener(this, ids));
						setActionText(new StringBuilder(String.valueOf(res.getString(R.string.SendBack))).append(" ")
								.toString());
					}
				}

				imageTask.execute(pendingItem);
			}
		} finally {
			CallTracer.exit();
		}
	}

	@Override
	protected void onPause() {
		CallTracer.enter(new Object[] { this });
		try{
			try {
				super.onPause();
				if (isFinishing()) {
					pendingItem = null;
					pendingTime = 0;
					pendingCanClaim = false;
	
					// Passing true also interrupts tasks that are still running.
					imageTask.cancel(true);
					textTask.cancel(true);
					if (friendsLoader != null)
						friendsLoader.cancel();

				}
			} finally {
				ActivityMonitor.getInstance().onPaused(this);
			}
		} finally {
			CallTracer.exit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (friendsLoader != null)
			friendsLoader.cancel();
	}

	/** The item's picture: its jersey, its emblem or the icon of its kind. */
	static final class ItemImageTask extends AsyncTask<Document, Void, Bitmap> {
		private final SendBackDialog dialog;

		ItemImageTask(SendBackDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		protected Bitmap doInBackground(Document... items) {
			Document item = items[0];
			// An item with options shows a jersey, then one with extras shows an emblem, and
			// otherwise it shows the icon chosen from its mode and depth.
			if (item.hasOptions()) {
				return BitmapLoader.loadJersey(item.getOptions());
			}
			if (item.hasExtras()) {
				return BitmapLoader.loadEmblem(item.getExtras());
			}
			return BitmapFactory.decodeResource(dialog.getResources(), ShopItemAction.iconOf(item.getMode(), item.getDepth()));
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			dialog.itemImage.setImageBitmap(bitmap);
		}
	}

	/** The claim message naming the friend who sent the item (the first of its ids). */
	static final class TextLoadTask extends AsyncTask<Object, Void, String> {
		private final SendBackDialog dialog;

		TextLoadTask(SendBackDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		protected String doInBackground(Object... params) {
			// params[0] is ids[0], boxed as a Long by execute; the name is looked up off the UI
			// thread.
			String sender = ServiceLocator.getInstance().getAccountSession().getManager((Long) params[0]).getName();
			return dialog.getResources().getString(R.string.Free_Gift_Claimed, sender);
		}

		@Override
		protected void onPostExecute(String text) {
			dialog.messageText.setText(text);
		}
	}

	/** Sends a gift back to the friends who sent this one: they go back to the shop as the result. */
	static final class SendBackClickListener implements View.OnClickListener {
		private final SendBackDialog dialog;
		private final long[] friendIds;

		SendBackClickListener(SendBackDialog dialog, long[] friendIds) {
			this.dialog = dialog;
			this.friendIds = friendIds;
		}

		@Override
		public void onClick(View v) {
			// The sender ids go back under "friendSnIds", so the caller can send gifts to them.
			dialog.setResult(RESULT_OK, new Intent().putExtra("friendSnIds", friendIds));
			dialog.finish();
		}
	}
}
