package protocol.messages;

import app.proto.SettingsMessage2;

/**
 * What the user's club won in a finished match, from the match's end push: tokens (version),
 * ticket, competition and shop money (mode, limit, retry count), new fans (priority), and the
 * achievements: green substitutions (batch size), blue result (offset), blue watched (width),
 * red (height) and domination (quality).
 */
public class MatchEnded {

	private final SettingsMessage2 end;

	public MatchEnded(SettingsMessage2 end) {
		this.end = end;
	}

	public int getTokens() {
		return end.getVersion();
	}

	public int getCashTickets() {
		return end.getMode();
	}

	public int getCashCompetition() {
		return end.getLimit();
	}

	public int getCashShops() {
		return end.getRetryCount();
	}

	public int getFansNew() {
		return end.getPriority();
	}

	public int getGreenSubst() {
		return end.getBatchSize();
	}

	public int getBlueResult() {
		return end.getOffset();
	}

	public int getBlueWatched() {
		return end.getWidth();
	}

	public int getRed() {
		return end.getHeight();
	}

	public int getDomination() {
		return end.getQuality();
	}
}
