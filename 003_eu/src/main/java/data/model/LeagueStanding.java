package data.model;

import app.proto.Event;

import java.util.List;

/**
 * A club's line in a league table, from its table entry as the champions league table reads it:
 * club id (timestamp), name (label), played (revision), won (priority), drawn (width), lost
 * (height), goals for and against (depth, quality), points (scale), place (slot) and form
 * (codes).
 */
public class LeagueStanding {

	private final Event entry;

	public LeagueStanding(Event entry) {
		this.entry = entry;
	}

	public long getClubId() {
		return entry.getTimestamp();
	}

	public String getClubName() {
		return entry.getLabel();
	}

	public int getPosition() {
		return entry.getSlot();
	}

	public int getPlayed() {
		return entry.getRevision();
	}

	public int getWon() {
		return entry.getPriority();
	}

	public int getDrawn() {
		return entry.getWidth();
	}

	public int getLost() {
		return entry.getHeight();
	}

	public int getGoalsFor() {
		return entry.getDepth();
	}

	public int getGoalsAgainst() {
		return entry.getQuality();
	}

	public int getPoints() {
		return entry.getScale();
	}

	public List<Integer> getForm() {
		return entry.getCodesList();
	}
}
