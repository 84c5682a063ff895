package eu.jaltevia.topeleven.android.modules.mainscreen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.messages.MessageStore;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;

import java.util.EnumMap;
import java.util.Map;

/**
 * One cover-flow item per main screen section: its icon above its title. The news title carries
 * the number of unread messages, and squad and training are disabled while a match is being
 * played. The titles are read from the resources on resume, so a language change shows on return.
 */
public class CoverFlowAdapter extends BaseAdapter {

	private static final Map<MainScreenTab, String> titles = new EnumMap<MainScreenTab, String>(MainScreenTab.class);

	private final BaseActivity activity;

	public CoverFlowAdapter(BaseActivity activity) {
		this.activity = activity;
		if (titles.isEmpty()) {
			onResume(activity.getResources());
		}
	}

	public static void onPause() {
		titles.clear();
	}

	public static void onResume(Resources resources) {
		for (MainScreenTab tab : MainScreenTab.values()) {
			titles.put(tab, resources.getString(tab.getTitleRes()));
		}
	}

	/** The section's title as the item shows it. */
	String getTitle(MainScreenTab tab) {
		String title = titles.containsKey(tab) ? titles.get(tab) : activity.getResources().getString(tab.getTitleRes());
		if (tab == MainScreenTab.NEWS) {
			int unread = MessageStore.getInstance().getUnreadCount();
			if (unread > 0) {
				title += " (" + unread + ")";
			}
		}
		return title;
	}

	/** Squad and training can't be opened while a match is in progress. */
	static boolean isEnabled(MainScreenTab tab) {
		boolean matchInProgress = EventBus.getInstance().getHeader().isEnabled();
		return !(matchInProgress && (tab == MainScreenTab.SQUAD || tab == MainScreenTab.TRAINING));
	}

	@Override
	public int getCount() {
		return MainScreenTab.values().length;
	}

	@Override
	public MainScreenTab getItem(int position) {
		return MainScreenTab.fromPosition(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout item = (LinearLayout) convertView;
		if (item == null) {
			item = new SquareItem(activity);
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER);
			StateListDrawable background = new StateListDrawable();
			background.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(0x6033B5E5));
			background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
			item.setBackground(background);
			SquareButton image = new SquareButton(activity);
			image.setId(R.id.main_screen_menu_button_image);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			image.setClickable(false);
			image.setFocusable(false);
			item.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
			TextView title = new TextView(activity);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.WHITE);
			title.setShadowLayer(1, 1, 1, Color.BLACK);
			item.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		MainScreenTab tab = getItem(position);
		((ImageView) item.getChildAt(0)).setImageResource(tab.getIconRes());
		((TextView) item.getChildAt(1)).setText(getTitle(tab));
		item.setEnabled(isEnabled(tab));
		item.setAlpha(item.isEnabled() ? 1f : 0.5f);
		return item;
	}

	/** The cover flow offers each item a square at most; the item takes all of it. */
	static final class SquareItem extends LinearLayout {
		SquareItem(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
			int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
			super.onMeasure(spec, spec);
		}
	}
}
