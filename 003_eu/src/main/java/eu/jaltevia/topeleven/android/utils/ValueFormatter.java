package eu.jaltevia.topeleven.android.utils;

/** Money values as CashFormatter writes them. */
public final class ValueFormatter {
	private ValueFormatter() {
	}

	public static String formatMoney(long money) {
		return CashFormatter.format(money);
	}
}
