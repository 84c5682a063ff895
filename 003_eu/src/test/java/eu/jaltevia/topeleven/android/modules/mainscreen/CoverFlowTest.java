/*
 * Places a CoverFlow with ten plain item views in a bare activity at 480×160 px. The setup records
 * each position reported through onItemSelected in opened. The tests then check how items are
 * spaced and centred, and that a tap on the centre item reports it while a tap beside it only
 * changes the selection.
 */
package eu.jaltevia.topeleven.android.modules.mainscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import eu.jaltevia.topeleven.android.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How the cover flow places its items, what it selects and what a tap does. */
@RunWith(RobolectricTestRunner.class)
public class CoverFlowTest {

	private CoverFlow flow;
	/**
	 * The positions the flow reported as opened, in the order they came.
	 */
	private final List<Integer> opened = new ArrayList<Integer>();

	@Before
	public void showTenItems() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		flow = new CoverFlow(host);
		flow.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// The number of items in the flow.
				return 10;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A plain view takes all the room the cover flow offers it.
				View item = new View(parent.getContext());
				item.setContentDescription("item " + position);
				item.setBackground(new ColorDrawable(0xff336699));
				return item;
			}
		});
		flow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				opened.add(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The flow is 480 px wide, so the centre lies at x=240. It is 160 px high, which gives the
		// 160 px item width and the y=80 used by tap.
		host.setContentView(flow, new ViewGroup.LayoutParams(480, 160));
		// Idling lets the layout pass run so that children have positions before any test reads
		// them.
		Screens.idle();
	}

	/**
	 * A tap is a DOWN and an UP at the same point 50 ms apart, on the vertical middle. It is
	 * followed by a simulated second for any scroll to settle.
	 */
	private void tap(float x) {
		long now = SystemClock.uptimeMillis();
		flow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 80, 0));
		flow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 80, 0));
		Screens.idleFor(1000);
	}

	@Test
	public void itemsOverlapByAThirdAndTheSelectionComesToTheCenter() {
		// 160 px items overlap by 50 px, so one step is 110 px.
		assertEquals(160, flow.getChildAt(0).getWidth());
		// A step of 110 px is the item width minus the overlap: 160 - 50.
		assertEquals(110, flow.getChildAt(1).getLeft() - flow.getChildAt(0).getLeft());

		flow.setSelection(6);
		Screens.idleFor(1000);

		assertEquals(6, flow.getSelectedItemPosition());
		View center = flow.getSelectedView();
		// Centred means the midpoint lies at half of 480, so for 160 px items left=160 and
		// right=320.
		assertEquals(240, (center.getLeft() + center.getRight()) / 2);
		assertEquals("item 6", center.getContentDescription().toString());
	}

	@Test
	public void aTapOnTheCenterOpensItAndATapBesideItTurnsToIt() {
		flow.setSelection(4);
		Screens.idleFor(1000);

		// The selected item sits in the centre, so this tap reports position 4, the first entry in
		// opened.
		tap(240);
		assertEquals(4, (int) opened.get(0));

		// At x=130, one 110 px step left of centre, the tap lands on item 3. It becomes selected
		// without being reported, so opened still holds one entry.
		tap(240 - 110);
		assertEquals(3, flow.getSelectedItemPosition());
		assertEquals(1, opened.size());
	}
}
