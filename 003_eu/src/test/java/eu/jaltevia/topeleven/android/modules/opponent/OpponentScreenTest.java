/*
 * Drives the opponent screen from two directions. One test logs in as a guest, launches
 * OpponentActivity for a computed club id, and checks the comparison card, the per-club answers
 * kept by OpponentManager and the ground tab. The other test walks from the main screen through
 * the competitions menu and a group table to an opponent, then checks his squad and league tabs.
 * Screens supplies taps at a view's on-screen spot, polling waits and the following of started
 * activities. leagueClubs opens the last tab and reads the standings' item ids, so league contents
 * can be compared between launches.
 */
package eu.jaltevia.topeleven.android.modules.opponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import app.proto.Request;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.squad.SquadListItemView;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


@RunWith(RobolectricTestRunner.class)
public class OpponentScreenTest {

	@Test
	public void theOpponentCardComparesTheClubsAndItsGroundTabShowsTheGround() throws Exception {
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		// Runs what the guest login posted to the main looper before any request is sent.
		shadowOf(Looper.getMainLooper()).idle();
		// The user's own club, which the card sets beside the opponent, is known as after the main screen.
		ClubManager club = ClubManager.getInstance();
		// Asks for club info with id 0 and no callback; the wait then polls until the user's club
		// has an emblem.
		OpponentManager.getInstance().sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, Request.newBuilder().setId(0).build(), null);
		Screens.waitFor(() -> club.getEmblem() != null);
		// The opponent id is the manager id times 100 plus 3, so a manager id of 7 gives 703.
		long other = ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId() * 100 + 3;
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		OpponentActivity.launch(from, other);
		// The plain host only records the launch; the recorded intent, with its extras, then
		// builds the real screen.
		Intent open = shadowOf(from).getNextStartedActivity();

		final OpponentActivity opponent = Robolectric.buildActivity(OpponentActivity.class, open).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String name = OpponentManager.getInstance().getOpponent(other).getClubInfo().getName();
		// The card's text ends with a space after the club name.
		assertEquals(name + " ", ((TextView) opponent.findViewById(R.id.opponent_compare_club_name_opponent)).getText().toString());
		// each opponent keeps the answers about its own club
		assertEquals(other, OpponentManager.getInstance().getOpponent(other).getClubInfo().getId());
		// other + 1 was never asked for, so it holds no club info answer even though other does.
		assertFalse(OpponentManager.getInstance().getOpponent(other + 1).hasData(RequestType.GET_OPPONENT_CLUB_INFO, null));

		Screens.tapWhereShown(Screens.tabs(opponent).get(OpponentActivity.GROUND_TAB));
		Screens.waitFor(() -> opponent.groundView != null);
		// the ground shows on the Ground tab's page
		assertEquals(opponent.tabs.getCurrentView(), opponent.groundView.getParent().getParent());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aChampionsLeagueOpponentsLeagueTabShowsHisLeague() throws Exception {
		Screens screens = new Screens(false);
		Activity menu = screens.openSection(screens.toMainScreen(), MainScreenTab.COMPETITIONS);
		menu.findViewById(R.id.competitions_menu_cl).performClick();
		Activity cl = screens.follow();
		Screens.waitFor(() -> cl.findViewById(R.id.ch_league_group_table) != null && cl.findViewById(R.id.ch_league_group_table).isShown());
		final View table = cl.findViewById(R.id.ch_league_group_table);
		// The first other club of the club's group, from outside the club's league.
		TableRow row = null;
		// Keeps the first clickable row; later clickable rows and non-clickable ones leave it
		// unchanged.
		for (TableRow shown : Screens.find(table, TableRow.class)) {
			row = row == null && shown.isClickable() ? shown : row;
		}
		row.performClick();
		final OpponentActivity opponent = (OpponentActivity) screens.follow();

		// his Squad tab's header draws "Name" and its first row a few letters of the player's name, on the window's width
		Screens.tapWhereShown(Screens.tabs(opponent).get(1));
		final ListView squad = (ListView) opponent.findViewById(R.id.opponent_squad_list);
		Screens.waitFor(() -> squad.getChildCount() > 1);
		assertTrue(Screens.drawn(squad.getChildAt(0), squad.getWidth()).contains(opponent.getString(R.string.FrmLineUp_grdPlayers_Name)));
		String name = ((SquadListItemView) squad.getChildAt(1)).getPlayer().getDetails().getFirstName();
		// Only the first three letters are looked for, so the first name needs at least three
		// characters.
		assertTrue(Screens.drawn(squad.getChildAt(1), squad.getWidth()).toString().contains(name.substring(0, 3)));

		// a finger on the last tab, the league's, opens its page
		long id = opponent.getIntent().getLongExtra("OPPONENT_CLUB_ID", 0);
		List<Long> clubs = leagueClubs(opponent);
		// After leagueClubs has tapped the last tab, the page shown is the standings list's
		// parent.
		assertEquals(opponent.tabs.getCurrentView(), opponent.findViewById(R.id.opponent_league_standings).getParent());
		assertTrue(clubs.contains(id));
		// opened again after a club of the club's own league, he still shows his own league
		OpponentActivity.launch(opponent, ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId() * 100 + 3);
		// This launch comes from the opponent screen itself, and screens.follow moves on to the
		// new instance.
		assertFalse(leagueClubs((OpponentActivity) screens.follow()).contains(id));
		OpponentActivity.launch(screens.top(), id);
		// List equality also checks order: the same clubs, in the same standing order, as the
		// first opening.
		assertEquals(clubs, leagueClubs((OpponentActivity) screens.follow()));
		screens.closeAll();
	}

	/** The clubs the opponent's league tab lists, once a finger opened it. */
	private static List<Long> leagueClubs(OpponentActivity opponent) {
		// Taps the last tab and waits until the standings adapter has at least one row. It then
		// collects each row's item id in adapter order.
		List<View> tabs = Screens.tabs(opponent);
		Screens.tapWhereShown(tabs.get(tabs.size() - 1));
		final ListView league = (ListView) opponent.findViewById(R.id.opponent_league_standings);
		Screens.waitFor(() -> league.getAdapter() != null && league.getAdapter().getCount() > 0);
		List<Long> clubs = new ArrayList<Long>();
		for (int i = 0; i < league.getAdapter().getCount(); i++) {
			clubs.add(league.getAdapter().getItemId(i));
		}
		return clubs;
	}
}
