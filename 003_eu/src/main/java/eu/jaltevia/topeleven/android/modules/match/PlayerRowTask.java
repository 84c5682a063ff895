package eu.jaltevia.topeleven.android.modules.match;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.Record2;
import app.proto.Request;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.match.report.MatchData;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

/**
 * Fills a supporter's row away from the screen's thread: the manager's picture (his club's badge
 * where the manager has none) and name, on the row's side.
 */
public class PlayerRowTask extends AsyncTask<Object, Void, Object[]> {

	/** A supporter of the live match: manager id in id, name in name. */
	public void execute(Request supporter, View row, Boolean home) {
		super.execute(supporter.getId(), supporter.getName(), row, home);
	}

	/** A supporter of a played match, from its report. */
	public void execute(Record2 supporter, View row, Boolean home, MatchData data) {
		super.execute(supporter.getTimestamp(), data.getSupporterName(supporter.getTimestamp()), row, home);
	}

	@Override
	protected Object[] doInBackground(Object... params) {
		long managerId = (Long) params[0];
		ManagerInfo manager = ServiceLocator.getInstance().getAccountSession().getManager(managerId);
		Bitmap picture = manager.getPicture();
		if (picture == null) {
			picture = BitmapLoader.loadBitmap("manager", (int) managerId);
		}
		String name = ((String) params[1]).length() > 0 ? (String) params[1] : manager.getName();
		return new Object[] { picture, name, params[2], params[3] };
	}

	@Override
	protected void onPostExecute(Object[] result) {
		ViewGroup row = (ViewGroup) result[2];
		ViewGroup content = row.getChildCount() > 0 && row.getChildAt(0) instanceof ViewGroup ? (ViewGroup) row.getChildAt(0) : row;
		ImageView picture = new ImageView(row.getContext());
		picture.setImageBitmap((Bitmap) result[0]);
		TextView name = new TextView(row.getContext());
		name.setText((String) result[1]);
		if ((Boolean) result[3]) {
			content.addView(picture);
			content.addView(name);
		} else {
			content.addView(name);
			content.addView(picture);
		}
		content.setVisibility(View.VISIBLE);
	}
}
