/*
 * Robolectric tests that drive the training screens against a local game server and check what the
 * announcement dialogs say and charge. Before each test, the server is swapped for one that
 * credits 1000 tokens for any code, the club redeems a code, and the test waits until the header
 * shows the tokens. Each test buys skill points through buy, which prices them as the skill points
 * dialog does. It then taps a row's role or special ability box and follows the dialogs that open
 * through the shared screens stack, which close() empties after every test.
 */
package eu.jaltevia.topeleven.android.modules.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import app.proto.Config7;
import app.proto.Request;
import app.proto.Snapshot8;

import data.model.PlayerAttributes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.payment.PaymentManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.tokens.TokenCostCalculator;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a player learns in training is announced. */
@RunWith(RobolectricTestRunner.class)
public class LearnedScreensTest {

	/**
	 * JUnit builds a new test object for each test method, so setup, test and close() share this
	 * one stack of screens and no other test does.
	 */
	private final Screens screens = new Screens(false);
	private final SquadManager squad = SquadManager.getInstance();

	/** The club's server gives tokens for a code, which the club redeems as the payment screen's redeem tab does. */
	@Before
	public void redeemTokens() throws Exception {
		// The server is replaced before the main screen opens, so the login and every later
		// request in the test reach this override.
		NetworkService.getInstance().setServer(new LocalGameServer() {
			@Override
			protected int codeTokens(String code) {
				// Every code yields 1000 tokens, whatever its text.
				return 1000;
			}
		});
		Activity main = screens.toMainScreen();
		PaymentManager.getInstance().redeem(main, ActionBarItem.TOKENS, "training");
		// The redeem answers asynchronously, so the header is polled until its balance passes 1000
		// before any tokens are spent.
		Screens.waitFor(() -> EventBus.getInstance().getHeader().getTokens().getValue() > 1000);
		// the header's redraw settles before the cover flow is turned
		Screens.idleFor(1000);
	}

	/** The player buys skill points as the skill points dialog does, for the tokens it shows. */
	private void buy(long playerId, int points) {
		// Sums the tokens asked at each star the points fill up; a cost list of [2, 20, 6] gives
		// 28.
		int tokens = 0;
		for (int spent : TokenCostCalculator.getInstance().getTokensSpentByStars(squad.getPlayer(playerId).getHeader(), points)) {
			tokens += spent;
		}
		// The point count and the token total go in one request with no callback, so the next line
		// polls for the outcome.
		squad.sendRequest(RequestType.SKILL_POINTS_ADDED, Request.newBuilder().setId(playerId).setCount(points).setLevel(tokens).build(), null);
		// The answer lands asynchronously; polling the player's skill point count until it reaches
		// points is what makes the purchase finished.
		Screens.waitFor(() -> squad.getPlayer(playerId).getHeader().getCountE() >= points);
	}

	/** Presses a dialog's button and goes on to what follows. */
	private Activity press(Activity dialog, ActionBarButton button) throws Exception {
		Screens.tap(dialog, button);
		// follow returns the activity the tap brought up, which callers cast or assert on.
		return screens.follow();
	}

	@After
	public void close() {
		screens.closeAll();
	}

	@Test
	public void aLearnedRoleAndAStarGainedAreAnnounced() throws Exception {
		TrainingActivity training = (TrainingActivity) screens.openSection(screens.top(), MainScreenTab.TRAINING);
		TrainingListItemView row = null;
		for (TrainingListItemView shown : Screens.find(training.getWindow().getDecorView(), TrainingListItemView.class)) {
			// Keeps the first shown row whose header list lacks 0; the ternary leaves row alone
			// once it is set, so later matches don't replace it. If no row matches, row stays null
			// and the next line throws.
			row = row == null && !shown.getPlayer().getSnapshot().getHeader().getListB().contains(0) ? shown : row;
		}
		// The header is taken before any points are bought; only its name and label are used, in
		// the expected texts.
		Config7 player = row.getPlayer().getSnapshot().getHeader();
		long id = row.getPlayer().getId();
		// Without skill points the server refuses a role, as TrainingScreenTest shows for a new
		// club, so 20 are bought first.
		buy(id, 20);

		// the roles column: the player's roles, tapped
		Screens.tap(training, ActionBarButton.TEAM_INTENSITY);
		// Switching columns lays the list out anew, so the row is looked up again rather than
		// reused.
		row = TrainingScreenTest.shownRow(training, id);
		Screens.tap(row, row.rolesBoxRect.exactCenterX(), row.rolesBoxRect.exactCenterY());
		LearnNewRoleDailog learn = (LearnNewRoleDailog) screens.follow();
		Activity learned = press(TrainingScreenTest.pickRole(screens, learn), ActionBarButton.OK);
		// roleIndex is read after pickRole, so it holds the role the tap chose.
		int role = learn.roleIndex;
		assertEquals("PlayerLearnedNewRoleDialog", learned.getClass().getSimpleName());
		String texts = Screens.texts(learned);
		assertTrue(texts, texts.contains("[" + player.getName() + " " + player.getLabel() + " learned a new role: " + RoleNames.names[role] + "]"));
		assertTrue(texts, texts.contains("[" + RoleNames.names[role] + "]"));
		learned.onBackPressed();
		assertTrue(learned.isFinishing());
		// Back finishes the announcement, and the training screen is again the one on top.
		assertEquals(training, screens.follow());

		// The player whose quality is nearest a new star gets the points it takes.
		Snapshot8 nearest = null;
		// For each player the points missing for the next star are (star level + 1) × 150 minus
		// the attribute sum; at star 2 with a sum of 420 that is 3 × 150 − 420 = 30. Strict
		// less-than keeps the first player on a tie.
		int need = Integer.MAX_VALUE;
		for (Snapshot8 p : squad.getPlayers()) {
			int sum = 0;
			for (int value : PlayerAttributes.values(p.getHeader().getOptions())) {
				sum += value;
			}
			int points = (squad.getStarLevel(p.getHeader()) + 1) * 10 * 15 - sum;
			if (points < need) {
				nearest = p;
				need = points;
			}
		}
		// The star level is read before buying, so it is the old quality the star dialog should
		// report.
		int stars = squad.getStarLevel(nearest.getHeader());
		buy(nearest.getCreatedAt(), need);

		Screens.tap(training, ActionBarButton.AUTO_ASSIGN_RIGHT);
		// The auto training button opens a confirmation; its OK leads to the star announcement.
		Activity star = press(screens.follow(), ActionBarButton.OK);
		assertEquals("PlayerLearnedStarDialog", star.getClass().getSimpleName());
		assertEquals(stars, star.getIntent().getIntExtra("oldQuality", -1));
		// The stars view has one child per star, so after the gain it holds stars + 1.
		assertEquals(stars + 1, ((ViewGroup) star.findViewById(R.id.player_learned_star_stars)).getChildCount());
		texts = Screens.texts(star);
		assertTrue(texts, texts.contains("[" + nearest.getHeader().getName() + " " + nearest.getHeader().getLabel() + " gained a star!]"));
		star.onBackPressed();
		assertTrue(star.isFinishing());
	}

	@Test
	public void theSpecialAbilitysCostShownIsTheCostCharged() throws Exception {
		TrainingActivity training = (TrainingActivity) screens.openSection(screens.top(), MainScreenTab.TRAINING);
		long id = Screens.find(training.getWindow().getDecorView(), TrainingListItemView.class).get(0).getPlayer().getId();
		buy(id, 20);
		int points = squad.getPlayer(id).getHeader().getCountE();

		// the roles column: the player's special ability, tapped
		Screens.tap(training, ActionBarButton.TEAM_INTENSITY);
		TrainingListItemView row = TrainingScreenTest.shownRow(training, id);
		Screens.tap(row, row.specialAbilityBoxRect.exactCenterX(), row.specialAbilityBoxRect.exactCenterY());
		LearnSpecialAbilityDialog learn = (LearnSpecialAbilityDialog) screens.follow();
		Screens.waitFor(() -> learn.container.getChildCount() > 0);
		learn.container.getChildAt(0).performClick();
		Activity confirm = screens.follow();
		String texts = Screens.texts(confirm);
		Matcher cost = Pattern.compile("special ability: (\\d+)").matcher(texts);
		assertTrue(texts, cost.find());
		press(confirm, ActionBarButton.OK);

		Screens.waitFor(() -> squad.getPlayer(id).getHeader().getCountE() < points);
		assertEquals(points - Integer.parseInt(cost.group(1)), squad.getPlayer(id).getHeader().getCountE());
	}
}
