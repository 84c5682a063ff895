/*
 * Checks small pieces of match display logic without opening screens: the supporters bar's share
 * and label, the outcome text and which event kinds count as results or goals, and which side the
 * side chooser puts on the left and highlights.
 */
package eu.jaltevia.topeleven.android.modules.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eu.jaltevia.topeleven.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {

	@Test
	public void theSupportersBarShowsEachSidesShare() {
		// With 3 backers against 1 the home share is 3 of 4, so (range + value) / (2 * range) must
		// come to 0.75, shown as 75.
		TickerView.TickerProgress progress = new TickerView.TickerProgress(RuntimeEnvironment.getApplication(), 3, 1);
		assertEquals(75f, (progress.range + progress.value) / (2 * progress.range) * 100, 0.01f);
		assertEquals("75% : 25%", progress.label);
		// With no backers on either side the label still reads an even split.
		assertEquals("50% : 50%", new TickerView.TickerProgress(RuntimeEnvironment.getApplication(), 0, 0).label);
	}

	@Test
	public void theEndOfAMatchIsNamedForTheUser() {
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.MatchReport_won),
				MatchTicker.getOutcomeText(RuntimeEnvironment.getApplication(), 1).toString());
		// A result entry built from a score string reports itself as a result.
		assertTrue(MatchTicker.result("2:1", -1).isResult());
		// Going from HEADER_GOAL to its code and back keeps it a goal, while a shootout goal does
		// not count as one.
		assertTrue(MatchEventType.fromCode(MatchEventType.HEADER_GOAL.getCode()).isGoal());
		assertFalse(MatchEventType.PENALTY_SHOOTOUT_GOAL.isGoal());
	}

	@Test
	public void theChooserShowsHomeLeftInTheKitItPlays() {
		MatchSettings settings = new MatchSettings();
		settings.homeName = "Home";
		settings.awayIsFriend = true;
		// sides() derives the left name and the highlight from homeName and awayIsFriend; with a
		// friend playing away, home stays left and the right side is highlighted.
		settings.sides();
		assertEquals("Home", settings.leftName);
		assertTrue(settings.rightHighlighted);
	}
}
