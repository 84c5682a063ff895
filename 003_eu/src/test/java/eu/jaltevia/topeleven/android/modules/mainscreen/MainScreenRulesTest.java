/*
 * Tests for two values the main screen header derives. One is the text for the time until the next
 * match, which is shown in words when close and as a clock time or date further out. The other is
 * the size of the bitmap composed from both clubs' emblems.
 */
package eu.jaltevia.topeleven.android.modules.mainscreen;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the main screen's header computes from the next match and the clubs' emblems. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRulesTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void theTimeToTheNextMatchIsToldInWordsUpToAnHourThenAsAClockTime() throws Exception {
		MainScreenActivity main = (MainScreenActivity) screens.toMainScreen();
		TextView time = (TextView) main.findViewById(R.id.header_time);
		long now = System.currentTimeMillis();

		// 30 seconds away gives the "soon" text.
		main.updateMatchTime(now + 30000);
		assertEquals(main.getString(R.string.main_header_match_time_soon), time.getText().toString());
		// 90 seconds away gives the one-minute text.
		main.updateMatchTime(now + 90000);
		assertEquals(main.getString(R.string.main_header_match_time_one_minute), time.getText().toString());
		// The extra 5 seconds keeps the gap above 5 minutes while the test runs, so the text is "5
		// minutes".
		main.updateMatchTime(now + 300000 + 5000);
		assertEquals("5 minutes", time.getText().toString());
		// The clock-time case is checked only when two hours on falls on the same day of the
		// month, because the expectation is an HH:mm time.
		long later = now + 2 * 3600000;
		if (new Date(later).getDate() == new Date(now).getDate()) {
			main.updateMatchTime(later);
			assertEquals(new SimpleDateFormat("HH:mm").format(new Date(later)), time.getText().toString());
		}
		// Three days ahead is shown as a day and month, formatted as dd.MM.
		main.updateMatchTime(now + 3 * 86400000L);
		assertEquals(new SimpleDateFormat("dd.MM.").format(new Date(now + 3 * 86400000L)), time.getText().toString());
	}

	@Test
	public void theTwoEmblemsOverlapByAThirdOfTheHomeEmblemsWidth() {
		Bitmap home = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		Bitmap away = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);

		// Two 100×80 emblems give a 130×110 result, so each dimension grows by 30 px beyond a
		// single emblem.
		Bitmap both = MainScreenActivity.composeEmblems(home, away);

		assertEquals(130, both.getWidth());
		assertEquals(110, both.getHeight());
	}
}
