package eu.jaltevia.topeleven.android;

/**
 * Fixed texts of the game. conditionLabels are the steps of a physio's treatment: the first is
 * the full treatment, step n restores 15 points of condition n times.
 */
public final class GameTexts {
	public static final String[] conditionLabels = {"100%", "+15%", "+30%", "+45%", "+60%", "+75%", "+90%"};

	private GameTexts() {
	}
}
