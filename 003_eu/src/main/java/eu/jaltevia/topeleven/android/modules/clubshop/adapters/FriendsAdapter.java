/*
 * Lists the friends whose ids it is given, showing each name with the friend's picture above it
 * once loaded. Names are looked up in the account session when a cell is bound. Pictures are
 * fetched on the FriendsLoader's thread and handed back to the view with post. The loader must
 * already be started, otherwise load drops the task and no picture appears.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.clubshop.FriendsLoader;

/** The friends behind a gift: name and picture, the picture loaded by the friends loader. */
public class FriendsAdapter extends BaseAdapter {

	private final Context context;
	private final long[] friendIds;
	private final FriendsLoader loader;

	public FriendsAdapter(Context context, long[] friendIds, FriendsLoader loader) {
		this.context = context;
		this.friendIds = friendIds;
		this.loader = loader;
	}

	@Override
	public int getCount() {
		return friendIds.length;
	}

	@Override
	public ManagerInfo getItem(int position) {
		return ServiceLocator.getInstance().getAccountSession().getManager(friendIds[position]);
	}

	@Override
	public long getItemId(int position) {
		return friendIds[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		final ManagerInfo friend = getItem(position);
		view.setGravity(Gravity.CENTER_HORIZONTAL);
		view.setText(friend.getName());
		// A reused view is cleared first so it does not show the previous friend's picture while
		// the new one loads.
		view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		view.setTag(friend);
		loader.load(new Runnable() {
			@Override
			public void run() {
				final Bitmap picture = friend.getPicture();
				if (picture != null) {
					view.post(new Runnable() {
						@Override
						public void run() {
							// The tag check skips the picture if the view has since been rebound
							// to another friend.
							if (view.getTag() == friend) {
								view.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(context.getResources(), picture), null, null);
							}
						}
					});
				}
			}
		});
		return view;
	}
}
