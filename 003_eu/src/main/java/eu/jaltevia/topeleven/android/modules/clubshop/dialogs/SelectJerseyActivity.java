/*
 * Lists the shop items that go with an item handed over through setPendingItem, with pictures
 * fetched by a GiftLoader. Tapping an item passes it to UseShopItemDialog and returns RESULT_OK,
 * while X returns RESULT_CANCELED. The item is kept in a static field, so it must be set before
 * the activity starts, and it is cleared when the activity finishes.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import app.proto.Document;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.view.View;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.clubshop.GiftLoader;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.ShopItemAdapter;
import eu.jaltevia.topeleven.android.tracking.ActivityMonitor;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopItemView;

public class SelectJerseyActivity extends BaseActivity {

	/**
	 * Static so that it survives between the caller setting it and onCreate reading it; it is
	 * cleared in onPause once finishing.
	 */
	private static Document pendingItem;
	
	public static void setPendingItem(Document item) {
		pendingItem = item;
	}
	
	private GiftLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
				CallTracer.enter(new Object[] { this });

				try {

		super.onCreate(savedInstanceState);

		if (!AppSession.isLoggedIn()) {
			finish();
			return;
		}

		setContentView(R.layout.club_shop_select_jersey);

		GridView grid = (GridView) findViewById(R.id.club_shop_select_jersey_grid);
		JerseySelectListener listener = new JerseySelectListener(this);

		ActionBarView actionBar = (ActionBarView) findViewById(R.id.club_shop_select_jersey_action_bar);
		Button button = actionBar.addButton(ActionBarButton.X);
		button.setOnClickListener(new SelectJerseyCloseListener(this));

		// The loader is started before the adapter that uses it and is cancelled in onPause when
		// finishing, and in onDestroy.
		loader = new GiftLoader();
		loader.start();
		ClubShopManager m = ClubShopManager.getInstance();
		// The grid shows the shop's items for pendingItem, and the adapter loads their pictures
		// through the loader started above.
		grid.setAdapter(new ShopItemAdapter(m.getItemsFor(pendingItem), loader, listener));

				} finally {
					CallTracer.exit();
				}
	}
	
	@Override
	protected void onPause() {

				CallTracer.enter(new Object[] { this });

				try {
		try {
			super.onPause();
			// The item is only dropped when the activity is really closing, so a recreated
			// activity can still read it.
			if (isFinishing()) {
				pendingItem = null;

				if (loader != null)
					loader.cancel();

			}
		} finally {
			// The monitor is told about the pause even if the base onPause throws.
			ActivityMonitor.getInstance().onPaused(this);
		}

				} finally {
					CallTracer.exit();
				}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also covers a destroy that was not preceded by a finishing pause.
		if (loader != null)
			loader.cancel();
	}

	/** The picked jersey goes with the one being used. */
	static final class JerseySelectListener implements View.OnClickListener {
		private final SelectJerseyActivity activity;

		JerseySelectListener(SelectJerseyActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The cast holds only because the adapter attaches this listener to ShopItemView
			// views.
			UseShopItemDialog.setShopItem(((ShopItemView) v).getItem());
			activity.setResult(RESULT_OK);
			activity.finish();
		}
	}

	static final class SelectJerseyCloseListener implements View.OnClickListener {
		private final SelectJerseyActivity activity;

		SelectJerseyCloseListener(SelectJerseyActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.setResult(RESULT_CANCELED);
			activity.finish();
		}
	}
}
