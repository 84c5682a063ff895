package eu.jaltevia.topeleven.android.modules.finances;

import eu.jaltevia.topeleven.android.utils.AmountFormatter;

/** A row of a finances drop-down: its label and today's and the season's amount, also as text. */
public class DropDownItem {

	final String label;
	final String today;
	final String season;
	private final long todayAmount;
	private final long seasonAmount;

	public DropDownItem(String label, long today, long season) {
		this.label = label;
		this.todayAmount = today;
		this.seasonAmount = season;
		this.today = AmountFormatter.format(today);
		this.season = AmountFormatter.format(season);
	}

	public long getToday() {
		return todayAmount;
	}

	public long getSeason() {
		return seasonAmount;
	}
}
