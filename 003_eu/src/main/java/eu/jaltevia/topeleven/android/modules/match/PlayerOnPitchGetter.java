package eu.jaltevia.topeleven.android.modules.match;

import app.proto.ProfileSettings;
import app.proto.Stats9;

import java.util.Collections;
import java.util.List;

/** The home side's players on the pitch of the match being watched, each by its place (count). */
public class PlayerOnPitchGetter {

	public List<Stats9> getPlayersOnPitch() {
		ProfileSettings match = match();
		return match == null ? Collections.<Stats9>emptyList() : match.getRules();
	}

	static ProfileSettings match() {
		Object data = MatchController.getInstance().getMatchData();
		return data instanceof ProfileSettings ? (ProfileSettings) data : null;
	}
}
