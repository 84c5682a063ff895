package eu.jaltevia.topeleven.android.modules.match;

import android.graphics.Bitmap;

/**
 * What the side chooser shows of a match: the match screen fills the home and away values, and
 * the chooser reads them as its left and right side once sides() has run.
 */
public class MatchSettings {

	public String homeName;
	public String awayName;
	public Bitmap homePicture;
	public Bitmap awayPicture;
	public int homeLevel;
	public int awayLevel;
	public String homeTeamName;
	public String awayTeamName;
	public Bitmap homeShirt;
	public Bitmap awayShirt;
	public Bitmap homeEmblem;
	public Bitmap awayEmblem;
	public int homeRating;
	public int awayRating;
	public String homeFormation;
	public String awayFormation;
	public boolean homeIsFriend;
	public boolean awayIsFriend;
	public Bitmap homeKit;
	public Bitmap awayKit;
	public int competitionType;

	public String leftName;
	public String rightName;
	public String leftTeam;
	public String rightTeam;
	public Bitmap leftPicture;
	public Bitmap rightPicture;
	public int leftLevel;
	public int rightLevel;
	public Bitmap leftFlag;
	public Bitmap rightFlag;
	public Bitmap leftEmblem;
	public Bitmap rightEmblem;
	public Bitmap leftJersey;
	public Bitmap rightJersey;
	public boolean leftHighlighted;
	public boolean rightHighlighted;
	public int leftPosition;
	public int rightPosition;
	public float leftQuality;
	public float rightQuality;
	public int competition;

	/** Home is shown on the left, away on the right: in the kit it plays in when there is one. */
	public MatchSettings sides() {
		leftName = homeName;
		rightName = awayName;
		leftTeam = homeTeamName;
		rightTeam = awayTeamName;
		leftPicture = homePicture;
		rightPicture = awayPicture;
		leftLevel = homeLevel;
		rightLevel = awayLevel;
		leftEmblem = homeEmblem;
		rightEmblem = awayEmblem;
		leftJersey = homeKit != null ? homeKit : homeShirt;
		rightJersey = awayKit != null ? awayKit : awayShirt;
		leftHighlighted = homeIsFriend;
		rightHighlighted = awayIsFriend;
		leftPosition = homeRating;
		rightPosition = awayRating;
		leftQuality = homeRating;
		rightQuality = awayRating;
		competition = competitionType;
		return this;
	}
}
