package eu.jaltevia.topeleven.android.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Money in short form: below 10,000 in full (9,500); then in thousands (12.3K) and millions
 * (2.5M) with at most one decimal, cut rather than rounded up.
 */
public final class CashFormatter {
	private CashFormatter() {
	}

	public static String format(long cash) {
		long size = Math.abs(cash);
		if (size < 10000) {
			return AmountFormatter.format(cash);
		}
		DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
		format.setRoundingMode(RoundingMode.DOWN);
		return size < 1000000 ? format.format(cash / 1000.0) + "K" : format.format(cash / 1000000.0) + "M";
	}

	public static String formatCash(long cash) {
		return format(cash);
	}

	/** A time span in milliseconds, as AmountFormatter.formatDuration. */
	public static String formatTime(long millis) {
		return AmountFormatter.formatDuration(millis);
	}
}
