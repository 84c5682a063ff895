/*
 * Builds a shop item view's image on whatever thread runs it: a jersey bitmap if a jersey was
 * given, else an emblem bitmap, else a category icon from iconOf. The action carries every input
 * it needs, so it can be run later. GiftLoader queues it on its own thread, while
 * PackageItemView's callback runs it at once.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Config3;
import app.proto.Headers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopItemView;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

/**
 * A shop item view's image, made when the action runs: the jersey or the emblem it shows, or
 * else the icon of its category (a health pack by its kind).
 */
public class ShopItemAction implements Runnable {

	final int itemId;
	private final ShopItemView view;
	private final Headers jersey;
	private final Config3 emblem;
	private final int category;
	private final int subCategory;

	public ShopItemAction(int itemId, ShopItemView view, Headers jersey, Config3 emblem, int category, int subCategory) {
		this.itemId = itemId;
		this.view = view;
		this.jersey = jersey;
		this.emblem = emblem;
		this.category = category;
		this.subCategory = subCategory;
	}

	@Override
	public void run() {
		Resources resources = view.getResources();
		// The jersey wins when both a jersey and an emblem are given; a null bitmap from the
		// loader falls back to the icon.
		Bitmap bitmap = jersey != null ? BitmapLoader.loadJersey(jersey) : emblem != null ? BitmapLoader.loadEmblem(emblem) : null;
		Drawable image = bitmap != null ? new BitmapDrawable(resources, bitmap) : resources.getDrawable(iconOf(category, subCategory));
		view.setImage(image);
	}

	public static int iconOf(int category, int subCategory) {
		ItemSubCategory kind = ItemSubCategory.fromId(subCategory);
		ShopCategory shopCategory = ShopCategory.fromId(category);
		// An unknown category id is drawn as a gift. Within health packs, any sub category other
		// than rests or treatments, including an unknown one, gets the morale boosters icon.
		// Example: category 2 with sub category 1 gives the rests icon; category 9, storage,
		// reaches default and gives the gifts icon.
		switch (shopCategory == null ? ShopCategory.GIFT : shopCategory) {
			case MONEY:
				return R.drawable.action_bar_money_icon;
			case HEALTH_PACKS:
				return kind == ItemSubCategory.Rests ? R.drawable.action_bar_rests_icon
						: kind == ItemSubCategory.Treatments ? R.drawable.action_bar_treatments_icon
								: R.drawable.action_bar_morale_boosters_icon;
			case EMBLEMS:
				return R.drawable.club_shop_icon_emblem;
			case JERSEYS:
				return R.drawable.club_shop_icon_jerseys;
			default:
				return R.drawable.club_shop_icon_gifts;
		}
	}
}
