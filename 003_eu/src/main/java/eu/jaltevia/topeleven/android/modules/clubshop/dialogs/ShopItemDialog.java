/*
 * Shows one shop item, handed over beforehand through the static setShopItem, as a panel whose
 * close and OK buttons finish with a cancelled or OK result. Its picture is loaded by an AsyncTask
 * that is made along with the screen and captures the item at that moment, so setShopItem must be
 * called before the screen is constructed. onCreate exits at once when there is no session or no
 * item; otherwise it builds the panel and starts the task. Finishing clears the static item and
 * cancels the task.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import app.proto.Document;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.graphics.BitmapFactory;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.utils.ViewUtils;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopItemAction;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

public class ShopItemDialog extends BaseDialog2 {

	private final static String TAG2 = ShopItemDialog.class.getSimpleName();
	
	protected LinearLayout contentLayout;
	
	/**
	 * Built during construction, before onCreate, so the task holds whatever shopItem was at that
	 * moment.
	 */
	private AsyncTask loadTask = new ShopItemLoadTask(this);
	
	/**
	 * Static, so one item is shared by every instance until a finishing pause clears it.
	 */
	protected static Document shopItem;
	
	int imagePadding;
	
	public static void setShopItem(Document shopItem) {
		ShopItemDialog.shopItem = shopItem;
	}
	
	Bitmap itemBitmap;
	Drawable itemDrawable;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (!AppSession.isSessionActive()) {
			this.finish();
			return;
		}
		
		if(shopItem == null) {
			Log.e(TAG2,"NULL shop item");
			this.finish();
			return;
		}
		
		setContentLayout(R.layout.club_shop_item_dialog);
		contentLayout = (LinearLayout)findViewById(R.id.shop_item_dialog_content);
		setFullContentView(ViewUtils.createItemView(shopItem, this));
		
		setButtonListener(ActionBarItem.X, new ShopItemCloseListener(this));
		setButtonListener(ActionBarItem.HELP, null);
		setButtonListener(ActionBarItem.OK, new ShopItemOkListener(this));
		
		imagePadding = getResources().getDimensionPixelSize(R.dimen.club_shop_item_dialog_image_padding);
		
		// Runs only after both checks pass, so the task never starts with a null item.
		loadTask.execute(new Void[0]);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		if(isFinishing()) {
			shopItem = null;
			// Cancelling keeps onPostExecute from adding a picture to a screen that is finishing.
			loadTask.cancel(true);
		}
	
	}

	/** The view that holds the item's panel; an introduction step points at it. */
	public View getWrapperView() {
		return contentLayout;
	}

	static final class ShopItemCloseListener implements View.OnClickListener {
		private final ShopItemDialog dialog;

		ShopItemCloseListener(ShopItemDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.setResult(RESULT_CANCELED);
			dialog.finish();
		}
	}

	static final class ShopItemOkListener implements View.OnClickListener {
		private final ShopItemDialog dialog;

		ShopItemOkListener(ShopItemDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.setResult(RESULT_OK);
			dialog.finish();
		}
	}

	/** The item's picture (its jersey, its emblem or the icon of its kind), shown on top of the panel. */
	static final class ShopItemLoadTask extends AsyncTask<Void, Void, Bitmap> {
		private final ShopItemDialog dialog;
		private final Document item = shopItem;

		ShopItemLoadTask(ShopItemDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// Options take precedence over extras; an item with neither gets the icon chosen by
			// its mode and depth.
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
			dialog.itemBitmap = bitmap;
			dialog.itemDrawable = new BitmapDrawable(dialog.getResources(), bitmap);
			ImageView image = new ImageView(dialog);
			image.setPadding(dialog.imagePadding, dialog.imagePadding, dialog.imagePadding, dialog.imagePadding);
			image.setImageDrawable(dialog.itemDrawable);
			// Index 0 places the picture above everything already in the content layout.
			dialog.contentLayout.addView(image, 0);
		}
	}
}
