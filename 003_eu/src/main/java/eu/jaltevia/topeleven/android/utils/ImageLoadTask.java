/*
 * Loads the drawables of competition image requests on a background thread and hands each one to
 * its request on the UI thread. Each request's getDrawableId picks the resource, and the
 * activity's resources load it. Results sit in an array parallel to the request list.
 */
package eu.jaltevia.topeleven.android.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.util.Collections;
import java.util.List;

import eu.jaltevia.topeleven.android.modules.BaseActivity;

/** Loads the images of competition requests off the UI thread and shows them when loaded. */
public class ImageLoadTask extends AsyncTask<Void, Void, Drawable[]> {
	private final Resources resources;
	private final List<ImageLoadRequest> requests;

	public ImageLoadTask(BaseActivity activity, List<ImageLoadRequest> requests) {
		this.resources = activity.getResources();
		this.requests = requests;
	}

	public ImageLoadTask(BaseActivity activity, ImageLoadRequest request) {
		this(activity, Collections.singletonList(request));
	}

	@Override
	protected Drawable[] doInBackground(Void... params) {
		Drawable[] images = new Drawable[requests.size()];
		for (int i = 0; i < images.length; i++) {
			images[i] = resources.getDrawable(requests.get(i).getDrawableId());
		}
		return images;
	}

	@Override
	protected void onPostExecute(Drawable[] images) {
		// images[i] belongs to requests.get(i), so the list must keep its order and size between
		// the two phases.
		for (int i = 0; i < images.length; i++) {
			requests.get(i).deliver(images[i]);
		}
	}
}
