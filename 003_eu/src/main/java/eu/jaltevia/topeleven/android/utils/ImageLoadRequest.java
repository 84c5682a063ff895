package eu.jaltevia.topeleven.android.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import eu.jaltevia.topeleven.android.R;

/**
 * A competition image to load: the trophy of a competition (3 league, 5 champions league,
 * 7 cup, 11 friendly) for a rank reached in it (1 to 3 for the podium, 0 for none), shown in an
 * image view or handed to a callback.
 */
public class ImageLoadRequest {
	/** Receives the image of a request. */
	public interface Callback {
		void onImageLoaded(Drawable image);
	}

	final ImageLocation location;
	final int competition;
	final int rank;
	final int key;
	private final ImageView target;
	private final Callback callback;

	public ImageLoadRequest(ImageLocation location, int competition, int rank, int key, ImageView target) {
		this(location, competition, rank, key, target, null);
	}

	public ImageLoadRequest(ImageLocation location, int competition, int rank, int key, Callback callback) {
		this(location, competition, rank, key, null, callback);
	}

	private ImageLoadRequest(ImageLocation location, int competition, int rank, int key, ImageView target, Callback callback) {
		this.location = location;
		this.competition = competition;
		this.rank = rank;
		this.key = key;
		this.target = target;
		this.callback = callback;
	}

	/** The drawable of the request's image. */
	int getDrawableId() {
		if (!location.large && rank >= 1 && rank <= 3) {
			return rank == 1 ? R.drawable.trophy_small_league_1 : rank == 2 ? R.drawable.trophy_small_league_2
					: R.drawable.trophy_small_league_3;
		}
		return competition == 5 ? R.drawable.trophy_ch_league : R.drawable.trophy_3_v2;
	}

	void deliver(Drawable image) {
		if (target != null) {
			target.setImageDrawable(image);
		}
		if (callback != null) {
			callback.onImageLoaded(image);
		}
	}
}
