/*
 * Tests the amount, cash, time and template formatters by their exact output strings.
 */
package eu.jaltevia.topeleven.android.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class FormattersTest {

	@Test
	public void amountsAreGroupedBonusesSignedAndTimesCounted() {
		assertEquals("1,250,000", AmountFormatter.format(1250000));
		assertEquals("-1,500", AmountFormatter.format(-1500L));
		assertEquals("+12.5%", AmountFormatter.format(12.5f));
		// 3723000 ms is 1 h 2 min 3 s, shown as 1:02:03; 65000 ms is 1 min 5 s, shown as 01:05.
		assertEquals("1:02:03", AmountFormatter.formatDuration(3723000L));
		assertEquals("01:05", AmountFormatter.formatTime(65000));
	}

	@Test
	public void cashIsShortenedWithoutRoundingUp() {
		assertEquals("9,500", CashFormatter.format(9500));
		// 19999 is 19.999K, and the expected 19.9K shows that the extra digits are cut off rather
		// than rounded to 20.0K.
		assertEquals("19.9K", CashFormatter.format(19999));
		assertEquals("-2.5M", CashFormatter.format(-2500000));
	}

	@Test
	public void matchTimesShowTheDayOnlyWhenItIsNotToday() {
		Calendar day = Calendar.getInstance();
		day.set(2024, Calendar.MARCH, 5, 18, 30, 0);
		long time = day.getTimeInMillis();
		// 5 March 2024 is not the day the test runs, so the date is expected in front of the time.
		assertEquals("05.03. 18:30", StringFormatter.formatMatchTime(time, 3));
		Calendar midnight = (Calendar) day.clone();
		midnight.set(2024, Calendar.MARCH, 5, 0, 0, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		assertEquals(midnight.getTimeInMillis(), StringFormatter.getDayStart(time).longValue());

		// Nine hours after today's start still falls on today, so only HH:mm is expected; the
		// expected text is built with SimpleDateFormat in the default zone.
		long today = StringFormatter.getTodayStart() + 9 * 3600000L;
		assertEquals(new SimpleDateFormat("HH:mm").format(new Date(today)), StringFormatter.formatMatchTime(today, 3));
	}

	@Test
	public void templatesTakeTheirArgumentsByNumber() {
		assertEquals("5 of 3", StringFormatter.format("{1} of {0}", 3, 5));
		// A placeholder with no matching argument stays as written, and a null template gives an
		// empty string.
		assertEquals("a {1}", StringFormatter.format("{0} {1}", "a"));
		assertEquals("", StringFormatter.format(null, "a"));
	}
}
