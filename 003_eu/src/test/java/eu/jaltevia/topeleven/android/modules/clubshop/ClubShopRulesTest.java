/*
 * Robolectric checks of three rules, made without opening screens: which palette cell a tap
 * selects, which friend ids ShopActivity reads from a bundle, and when ColorMatcher calls two
 * jerseys similar.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import app.proto.Headers;

import eu.jaltevia.topeleven.android.modules.clubshop.views.ColorPaletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

/** Rules the shop's views and screens compute. */
@RunWith(RobolectricTestRunner.class)
public class ClubShopRulesTest {

	/**
	 * Sends only an ACTION_UP at x, y, with no down event before it. It returns what onTouchEvent
	 * reports, which the palette test reads as whether the tap selected a colour.
	 */
	private static boolean tap(View view, float x, float y) {
		return view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void aPaletteSelectsTheTappedColourButNeverTheForbiddenOne() {
		ColorPaletteView palette = new ColorPaletteView(RuntimeEnvironment.getApplication());
		palette.setColors(Arrays.asList(10, 11, 12, 13, 14, 15, 16, 17, 20, 21), 10, 11);
		// 800 wide: two rows of eight 100 px cells.
		palette.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
		// Ten colours in rows of eight make two rows, so the height is 2 × 100 px.
		assertEquals(200, palette.getMeasuredHeight());

		// The point x 150, y 50 is row 0, column 1, which holds colour 11. The tap is refused and
		// the selection stays on 10.
		assertFalse(tap(palette, 150, 50));
		assertEquals(10, palette.getSelectedColor());
		// The point x 150, y 150 is row 1, column 1, which is index 9 and colour 21.
		assertTrue(tap(palette, 150, 150));
		assertEquals(21, palette.getSelectedColor());
		// Beyond the last row the nearest cell counts; an empty cell selects nothing.
		assertTrue(tap(palette, 50, 900));
		assertEquals(20, palette.getSelectedColor());
		// Column 7 of row 1 is index 15, past the ten colours.
		assertFalse(tap(palette, 750, 150));
		assertEquals(20, palette.getSelectedColor());
	}

	@Test
	public void friendIdsStopAtTheFirstGapAndSkipWhatIsNoNumber() {
		Bundle values = new Bundle();
		values.putString("to[0]", "5");
		values.putString("to[1]", "x");
		values.putString("to[2]", "5");
		values.putString("to[3]", "7");
		values.putString("to[5]", "9");
		Collection<Long> ids = ShopActivity.parseFriendIds(values);
		// Because to[4] is missing, to[5] is never read. The x is skipped and the repeated 5
		// counts once, which leaves 5 and 7.
		assertEquals(2, ids.size());
		assertTrue(ids.containsAll(Arrays.asList(5L, 7L)));
	}

	@Test
	public void jerseysLookAlikeByTheirPrimaryColour() {
		// In these cases only the second value decides. A differing first and third still match, a
		// differing second does not, and null does not match.
		Headers red = Headers.builder().setFirst(1).setSecond(3).setThird(4).buildChecked();
		assertTrue(ColorMatcher.areSimilar(red, Headers.builder().setFirst(2).setSecond(3).setThird(9).buildChecked()));
		assertFalse(ColorMatcher.areSimilar(red, Headers.builder().setFirst(1).setSecond(4).setThird(4).buildChecked()));
		assertFalse(ColorMatcher.areSimilar(red, null));
	}
}
