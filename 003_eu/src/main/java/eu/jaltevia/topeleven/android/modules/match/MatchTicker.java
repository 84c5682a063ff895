package eu.jaltevia.topeleven.android.modules.match;

import android.content.Context;

import app.proto.Session;

import eu.jaltevia.topeleven.android.R;

/**
 * What the ticker bar shows: a text in one side's colours (highlighted for a goal), the result of
 * a finished match, or, without a text, a bar filled to a share in percent.
 */
public class MatchTicker {

	private final float progress;
	private final String text;
	private final Session session;
	private final boolean primary;
	private final boolean highlighted;
	private final boolean result;
	private final int outcome;

	/** A bar filled to the share, in percent, of the period given. */
	public MatchTicker(float progress, int period) {
		this(progress, null, null, true, false, false, 0);
	}

	/** A period's text, in the colours of the side it is about (primary: home). */
	public MatchTicker(Session session, String text, boolean primary, boolean highlighted) {
		this(50f, text, session, primary, highlighted, false, 0);
	}

	private MatchTicker(float progress, String text, Session session, boolean primary, boolean highlighted, boolean result, int outcome) {
		this.progress = progress;
		this.text = text;
		this.session = session;
		this.primary = primary;
		this.highlighted = highlighted;
		this.result = result;
		this.outcome = outcome;
	}

	/** The end of a match: its text and how it went for the user (-1 lost, 0 drawn, 1 won). */
	public static MatchTicker result(String text, int outcome) {
		return new MatchTicker(100f, text, null, true, false, true, outcome);
	}

	/** Won, drawn or lost, for an outcome of 1, 0 or -1. */
	public static CharSequence getOutcomeText(Context context, int outcome) {
		int id = outcome > 0 ? R.string.MatchReport_won : outcome < 0 ? R.string.MatchReport_lost : R.string.MatchReport_draw;
		return context.getResources().getString(id);
	}

	public String getText() {
		return text;
	}

	public float getProgress() {
		return progress;
	}

	public Session getSession() {
		return session;
	}

	/** A period brings both sides' statistics. */
	public boolean hasStats() {
		return session != null && session.hasLabel() && session.hasExtra();
	}

	public boolean isPrimary() {
		return primary;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public boolean isResult() {
		return result;
	}

	public int getOutcome() {
		return outcome;
	}

	/** Texts are drawn on their side's colour. */
	public boolean isFilled() {
		return true;
	}
}
