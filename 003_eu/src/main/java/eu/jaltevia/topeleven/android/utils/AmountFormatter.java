package eu.jaltevia.topeleven.android.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amounts as the game shows them: whole numbers with "," between thousands (1,250,000),
 * bonuses as signed percentages (+12.5%), times as hours:minutes:seconds.
 */
public final class AmountFormatter {
	private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

	private AmountFormatter() {
	}

	public static String format(long amount) {
		return new DecimalFormat("#,##0", SYMBOLS).format(amount);
	}

	public static String formatAmount(int amount) {
		return format(amount);
	}

	/** A bonus in percent with its sign and at most one decimal: 5 gives "+5%", -2.25 "-2.2%". */
	public static String format(float percent) {
		return new DecimalFormat("+0.#;-0.#", SYMBOLS).format(percent) + "%";
	}

	/** The format arguments of a bonus text. */
	public static Object[] formatBonus(float percent) {
		return new Object[] {format(percent)};
	}

	public static String format(String template, Object... args) {
		return StringFormatter.format(template, args);
	}

	/** A time span in milliseconds as "H:MM:SS", or "MM:SS" under an hour. */
	public static String formatTime(int millis) {
		return formatDuration(millis);
	}

	public static String formatDuration(long millis) {
		long seconds = Math.max(0, millis / 1000);
		long hours = seconds / 3600;
		String minutesAndSeconds = String.format(Locale.US, "%02d:%02d", seconds / 60 % 60, seconds % 60);
		return hours > 0 ? hours + ":" + minutesAndSeconds : minutesAndSeconds;
	}
}
