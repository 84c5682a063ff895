package eu.jaltevia.topeleven.android.modules.competitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import app.proto.Event;
import app.proto.Metrics;
import app.proto.SettingsMessage;

import data.model.LeagueStanding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import eu.jaltevia.topeleven.android.FrameworkViewAnimator;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.ContextMenu;
import eu.jaltevia.topeleven.android.gui.FlingViewSwitcher;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.competitions.cup.CupActivity;
import eu.jaltevia.topeleven.android.modules.competitions.league.LeagueStandingView;
import eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.match.report.MatchDataSource;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameworkViewAnimator.class)
public class CompetitionsScreensTest {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theChampionsLeagueShowsTheClubsGroupAndAFlingTheNext() throws Exception {
		Screens screens = new Screens(false);
		Activity menu = screens.openSection(screens.toMainScreen(), MainScreenTab.COMPETITIONS);
		menu.findViewById(R.id.competitions_menu_cl).performClick();
		Activity cl = screens.follow();
		Screens.waitFor(() -> cl.findViewById(R.id.ch_league_group_table) != null && cl.findViewById(R.id.ch_league_group_table).isShown());
		final View table = cl.findViewById(R.id.ch_league_group_table);
		String group = ((TextView) table.findViewById(R.id.ch_league_group_name)).getText().toString();
		assertEquals("Group A", group);
		assertTrue(group, tableTexts(table).contains("[" + ClubManager.getInstance().getClubName() + "]"));
		// it reads: each club's name stands out of its row (the header's group name and captions of theirs), (once faded in) the captions lie
		// over their columns, the numbers apart, the emblems small
		Screens.idleFor(1000);
		Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		table.getRootView().draw(new Canvas(screen));
		int[] at = new int[2];
		for (int i = 0; i < 5; i++) {
			ViewGroup line = (ViewGroup) ((ViewGroup) table).getChildAt(i);
			TextView name = (TextView) line.findViewById(i == 0 ? R.id.ch_league_group_name : R.id.ch_league_group_row_clubname);
			name.getLocationInWindow(at);
			int row = screen.getPixel(at[0] + name.getWidth() - 2, at[1] + 1);
			TextView points = (TextView) line.getChildAt(line.getChildCount() - 1);
			assertTrue(Screens.contrast(row, name.getCurrentTextColor()) >= 4.5 && Screens.contrast(row, points.getCurrentTextColor()) >= 4.5);
		}
		TableRow header = (TableRow) ((ViewGroup) table).getChildAt(0), last = (TableRow) ((ViewGroup) table).getChildAt(4);
		assertEquals(header.getChildAt(1).getLeft(), last.findViewById(R.id.ch_league_group_row_matchesplayed).getLeft());
		TextView goals = (TextView) last.findViewById(R.id.ch_league_group_row_goalsfor), against = (TextView) last.findViewById(R.id.ch_league_group_row_goalsagainst);
		assertTrue(goals.getRight() - goals.getTotalPaddingRight() + 4 <= against.getLeft() + against.getTotalPaddingLeft());
		assertTrue(last.getHeight() < 2 * goals.getHeight());
		// the current round's button reads whole (real text widths)
		assertFalse(Screens.cut(cl, ActionBarButton.TODAY));

		// a finger's fling back from the own group A stays on it, flings go on to H and back to A: each letter over the four clubs the
		// server numbers its group (A 1 ... H 8)
		String letters = "AABCDEFGHGFEDCBA";
		for (int fling = 0; fling < letters.length(); fling++) {
			if (fling > 0) {
				fling((View) table.getParent().getParent(), fling < 2 || fling > 8);
			}
			Screens.waitFor(table::isShown);
			assertEquals("Group " + letters.charAt(fling), ((TextView) table.findViewById(R.id.ch_league_group_name)).getText().toString());
			List<String> clubs = new ArrayList<String>(), shown = new ArrayList<String>();
			for (Event club : ((SettingsMessage) NetworkService.getInstance().getResponse(RequestType.GET_CHAMPIONS_LEAGUE_TABLES)).getItemsList()) {
				if (club.getGroup() == letters.charAt(fling) - 'A' + 1) {
					clubs.add(club.getLabel());
				}
			}
			for (TextView name : Screens.find(table, TextView.class)) {
				if (name.getId() == R.id.ch_league_group_row_clubname) {
					shown.add(name.getText().toString());
				}
			}
			assertEquals(4, clubs.size());
			assertEquals(clubs, shown);
		}

		// the next group slides in behind the waiting page, which fades out once it is loaded
		((FlingViewSwitcher) table.getParent().getParent()).slideToNext();
		assertFalse(table.isShown());
		Screens.waitFor(table::isShown);
		assertFalse(group.equals(((TextView) table.findViewById(R.id.ch_league_group_name)).getText().toString()));
		assertFalse(tableTexts(table).contains("[" + ClubManager.getInstance().getClubName() + "]"));

		// a finger on the switch and its matches item (the items read on theirs): the first round's matches take the wait page's place
		Screens.tapWhereShown(Screens.find(cl.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.SWITCH));
		for (View shown : ((ShadowWindowManagerImpl) Shadow.extract(cl.getWindowManager())).getViews()) {
			if (shown instanceof ContextMenu) {
				for (TextView item : Screens.find(shown, TextView.class)) {
					assertTrue(item.getText().toString(), readsOnItsBackground(item));
				}
				Screens.tapWhereShown(((ContextMenu) shown).getItemView(1));
			}
		}
		Screens.idleFor(1000);
		FlingViewSwitcher rounds = (FlingViewSwitcher) cl.findViewById(R.id.ch_round_title).getParent().getParent();
		assertFalse(rounds.getCurrentView() == rounds.getWaitingView());
		boolean own = false;
		for (MatchScoreView row : Screens.find(rounds, MatchScoreView.class)) {
			// each club's name reads whole or keeps six letters before its "..." (native graphics measure it); each text reads on what is drawn under it
			for (Map.Entry<String, long[]> text : row.isShown() ? Screens.drawnAsShown(row, Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888)).entrySet() : new LinkedHashMap<String, long[]>().entrySet()) {
				assertTrue(text.getKey(), !text.getKey().endsWith("...") || text.getKey().length() >= 9);
				assertTrue(text.getKey(), Screens.contrast((int) text.getValue()[0], (int) text.getValue()[3]) >= 4.5);
			}
			if (row.isShown() && Screens.drawn(row).contains(ClubManager.getInstance().getClubName())) {
				own = true;
				// its yellow name reads on either club's area of the row (native graphics)
				Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
				row.draw(new Canvas(drawn));
				assertTrue(Screens.contrast(drawn.getPixel(row.getWidth() / 4, 2), Color.YELLOW) >= 4.5 && Screens.contrast(drawn.getPixel(row.getWidth() * 3 / 4, 2), Color.YELLOW) >= 4.5);
			}
		}
		assertTrue(own);
		// from the Info page (its switch as wide as its word) the menu's items read whole
		for (int item : new int[] { 2, -1 }) {
			Screens.tapWhereShown(Screens.find(cl.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.SWITCH));
			assertTrue(((ShadowWindowManagerImpl) Shadow.extract(cl.getWindowManager())).getViews().stream().anyMatch(shown -> shown instanceof ContextMenu && !Screens.find(shown, TextView.class).isEmpty()));
			for (View shown : ((ShadowWindowManagerImpl) Shadow.extract(cl.getWindowManager())).getViews()) {
				for (TextView text : shown instanceof ContextMenu ? Screens.find(shown, TextView.class) : new ArrayList<TextView>()) {
					assertEquals(text.getText().toString(), 0, text.getLayout().getEllipsisCount(0));
				}
				if (shown instanceof ContextMenu && item >= 0) {
					Screens.tapWhereShown(((ContextMenu) shown).getItemView(item));
				}
			}
			Screens.idleFor(1000);
		}
		screens.closeAll();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theChampionsLeagueRoundsFlingUpToTheLastDrawnKnockoutRound() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity main = screens.toMainScreen();
		// the last sixteen are played: the quarter finals are drawn, the semi finals are not
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 8 * 24 * 3600 * 1000L + 3 * 3600 * 1000L;
		server.tick();
		Screens.idleFor(1000);
		Activity menu = screens.openSection(main, MainScreenTab.COMPETITIONS);
		menu.findViewById(R.id.competitions_menu_cl).performClick();
		Activity cl = screens.follow();
		Screens.waitFor(() -> cl.findViewById(R.id.ch_league_group_table) != null && cl.findViewById(R.id.ch_league_group_table).isShown());
		final View table = cl.findViewById(R.id.ch_league_group_table);
		toMatches(cl);
		TextView title = (TextView) cl.findViewById(R.id.ch_round_title);
		String[] names = cl.getResources().getStringArray(R.array.champions_league_round);
		String last16 = names[7], quarters = names[8], round6 = cl.getString(R.string.FrmCompetitions_matches_round) + " 6";
		assertTrue(title.getText().toString(), title.getText().toString().endsWith(", " + quarters));

		// each fling of a finger shows the next page its way (a stage's two legs on one), back to the last group round, then forward
		// up to the quarter finals and nothing further: the page stays on the eight clubs' ties
		String[] pages = { last16, round6, last16, quarters, quarters };
		FlingViewSwitcher rounds = (FlingViewSwitcher) cl.findViewById(R.id.chltab2).getParent().getParent().getParent();
		for (int fling = 0; fling < pages.length; fling++) {
			fling(rounds, fling < 2);
			assertTrue(fling + ": " + title.getText(), title.getText().toString().endsWith(", " + pages[fling]));
			assertTrue(fling + ": the wait page", endsOnItsPage(rounds, (ViewGroup) cl.findViewById(R.id.chltab2)));
			// a group round's rows show one result each, none the knockout leg its reused row showed before
			for (MatchScoreView row : Screens.find(cl.findViewById(R.id.chltab2), MatchScoreView.class)) {
				assertFalse(fling + ": two results", fling == 1 && row.isShown() && row.isDoubleMatch());
			}
		}
		int rows = 0;
		for (MatchScoreView row : Screens.find(cl.findViewById(R.id.chltab2), MatchScoreView.class)) {
			rows += row.getVisibility() == View.VISIBLE ? 1 : 0;
		}
		assertEquals(4, rows);

		// three days on the semi finals are played and the final is drawn: opened anew the rounds show the final, and after a fling back
		// and on its row shows it as it did, one result not played ("vs"), each text on its ground, not the semi final's row
		cl.onBackPressed();
		screens.follow();
		server.now += 3 * 24 * 3600 * 1000L;
		server.tick();
		Screens.idleFor(1000);
		menu.findViewById(R.id.competitions_menu_cl).performClick();
		Activity again = screens.follow();
		Screens.waitFor(() -> again.findViewById(R.id.ch_league_group_table) != null && again.findViewById(R.id.ch_league_group_table).isShown());
		toMatches(again);
		FlingViewSwitcher finals = (FlingViewSwitcher) again.findViewById(R.id.chltab2).getParent().getParent().getParent();
		fling(finals, true);
		fling(finals, false);
		TextView shownTitle = (TextView) again.findViewById(R.id.ch_round_title);
		assertTrue(shownTitle.getText().toString(), shownTitle.getText().toString().endsWith(", " + names[10]));
		MatchScoreView last = Screens.find(again.findViewById(R.id.chltab2), MatchScoreView.class).get(0);
		Map<String, long[]> drawn = Screens.drawnAsShown(last, Bitmap.createBitmap(last.getWidth(), last.getHeight(), Bitmap.Config.ARGB_8888));
		assertFalse(drawn.keySet().toString(), last.isDoubleMatch());
		for (Map.Entry<String, long[]> text : drawn.entrySet()) {
			assertTrue(text.getKey(), Screens.contrast((int) text.getValue()[0], (int) text.getValue()[3]) >= 4.5);
		}
		assertTrue(drawn.keySet().toString(), drawn.containsKey(again.getString(R.string.Header_vs)));
		screens.closeAll();
	}

	@Test
	public void theChampionsLeagueTurnedAfterAMatchEndedShowsTheGroupAgain() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity menu = screens.openSection(screens.toMainScreen(), MainScreenTab.COMPETITIONS);
		menu.findViewById(R.id.competitions_menu_cl).performClick();
		Activity cl = screens.follow();
		Screens.waitFor(() -> cl.findViewById(R.id.ch_league_group_table) != null && cl.findViewById(R.id.ch_league_group_table).isShown());
		// a day on the group round is played (the tables held are out of date), then the screen is turned: built anew from its state
		server.now += 24 * 3600 * 1000L;
		server.tick();
		Screens.idleFor(1000);
		Bundle state = new Bundle();
		new Instrumentation().callActivityOnSaveInstanceState(cl, state);
		Activity turned = Robolectric.buildActivity(cl.getClass(), cl.getIntent()).setup(state).get();
		Screens.waitFor(() -> turned.findViewById(R.id.ch_league_group_table) != null && turned.findViewById(R.id.ch_league_group_table).isShown());
		assertEquals("Group A", ((TextView) turned.findViewById(R.id.ch_league_group_name)).getText().toString());
		screens.closeAll();
	}

	@Test
	public void theLeaguesSwitchLooksPressedOnlyWhileItsMenuIsOpen() throws Exception {
		Screens screens = new Screens(false);
		Activity menu = screens.openSection(screens.toMainScreen(), MainScreenTab.COMPETITIONS);
		menu.findViewById(R.id.competitions_menu_league).performClick();
		Activity league = screens.follow();
		View pick = Screens.find(league.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.SWITCH);
		Screens.tapWhereShown(pick);
		assertTrue(pick.isPressed());
		for (View shown : ((ShadowWindowManagerImpl) Shadow.extract(league.getWindowManager())).getViews()) {
			if (shown instanceof ContextMenu) {
				Screens.tapWhereShown(((ContextMenu) shown).getItemView(1));
			}
		}
		Screens.idleFor(1000);
		assertFalse(pick.isPressed());
		screens.closeAll();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theCompetitionsShowTheMatchesPlayedSinceTheyWereFirstOpened() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity menu = screens.openSection(screens.toMainScreen(), MainScreenTab.COMPETITIONS);
		assertEquals("[0, 0, 0]", played(screens, menu).toString());

		// eight days on: eight league rounds, the six group rounds and the cup's four first legs are played
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 8 * 24 * 3600 * 1000L;
		server.tick();
		Screens.idleFor(1000);
		assertEquals("[8, 6, 4]", played(screens, menu).toString());

		// the league's matches: a finger flings two rounds back and one forward, to the last round played
		menu.findViewById(R.id.competitions_menu_league).performClick();
		Activity league = screens.follow();
		// its switch reads whole (real text widths)
		assertFalse(Screens.cut(league, ActionBarButton.SWITCH));
		// each standings row names its club (whole, or cut with "...") and its texts read on what lies under them (the boxes' letters
		// on the boxes); the captions over the numbers read on the page
		final ListView table = Screens.find(league.getWindow().getDecorView(), ListView.class).get(0);
		Screens.waitFor(() -> table.getAdapter() != null && table.getAdapter().getCount() > 2);
		Screens.idleFor(1000);
		for (LeagueStandingView row : Screens.find(table, LeagueStandingView.class)) {
			String name = new LeagueStanding((Event) table.getItemAtPosition(table.getPositionForView(row))).getClubName();
			boolean named = false;
			for (Map.Entry<String, long[]> drawn : Screens.drawnAsShown(row, Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888)).entrySet()) {
				String text = drawn.getKey();
				assertTrue(text, Screens.contrast((int) drawn.getValue()[0], (int) drawn.getValue()[3]) >= 4.5);
				named |= text.equals(name) || text.length() > 4 && text.endsWith("...") && name.startsWith(text.substring(0, text.length() - 3));
			}
			assertTrue(name, named);
		}
		Bitmap screen = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		table.getRootView().draw(new Canvas(screen));
		View captions = ((ViewGroup) table.getChildAt(0)).getChildAt(1);
		int[] at = new int[2];
		captions.getLocationInWindow(at);
		long text = Screens.drawnAsShown(captions, Bitmap.createBitmap(captions.getWidth(), captions.getHeight(), Bitmap.Config.ARGB_8888)).get("MP")[0];
		assertTrue(Screens.contrast((int) text, screen.getPixel(at[0] + 1, at[1] + captions.getHeight() / 2)) >= 4.5);
		// the switch's word reads on its gray
		assertTrue(readsOnItsBackground(Screens.find(league.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.SWITCH)));
		toMatches(league);
		FlingViewSwitcher rounds = Screens.find(league.getWindow().getDecorView(), FlingViewSwitcher.class).get(0);
		TextView round = (TextView) league.findViewById(R.id.league_matches_header);
		// each fling ends on its round's matches, the wait page gone
		ViewGroup matches = (ViewGroup) league.findViewById(R.id.league_matches);
		fling(rounds, true);
		assertTrue(round.getText().toString(), endsOnItsPage(rounds, matches));
		fling(rounds, true);
		assertTrue(round.getText().toString(), round.getText().toString().endsWith(" 7") && endsOnItsPage(rounds, matches));
		fling(rounds, false);
		assertTrue(round.getText().toString(), round.getText().toString().endsWith(" 8") && endsOnItsPage(rounds, matches));
		// on to the season's last round (a double round robin of the table's eight clubs: 14) and once more: it stays, with its matches
		// (each round's rows written before the next fling; a late load of a round left is dropped)
		for (int i = 9; i <= 14; i++) {
			List<String> shown = matchTexts(league);
			fling(rounds, false);
			Screens.waitFor(() -> !matchTexts(league).equals(shown));
		}
		List<String> last = matchTexts(league);
		fling(rounds, false);
		assertTrue(round.getText().toString(), round.getText().toString().endsWith(" 14"));
		assertTrue(last.toString(), last.size() > 0 && league.findViewById(R.id.league_matches).isShown() && last.equals(matchTexts(league)));
		for (int i = 13; i >= 8; i--) {
			List<String> shown = matchTexts(league);
			fling(rounds, true);
			Screens.waitFor(() -> !matchTexts(league).equals(shown));
		}
		// the kick-off day and time end left of the home club's area, which is drawn over the end of the
		// time's area, and are drawn at a size that reads; each text of the row reads on what is drawn under it
		MatchScoreView first = Screens.find(league.findViewById(R.id.league_matches), MatchScoreView.class).get(0);
		Bitmap pixels = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
		long end = 0, size = 99;
		for (Map.Entry<String, long[]> drawn : Screens.drawnAsShown(first, pixels).entrySet()) {
			assertTrue(drawn.getKey(), Screens.contrast((int) drawn.getValue()[0], (int) drawn.getValue()[3]) >= 4.5);
			if (drawn.getKey().matches(".*\\d\\d[.:]\\d\\d.*")) {
				end = Math.max(end, drawn.getValue()[1]);
				size = Math.min(size, drawn.getValue()[2]);
			}
		}
		int home = 0;
		while (pixels.getPixel(home + 1, 1) == pixels.getPixel(0, 1)) {
			home++;
		}
		assertTrue(end + " > " + home, end > 0 && end <= home);
		assertTrue("kick-off text size " + size, size >= 9);
		// a tap on a match of two other clubs opens its report with its statistics
		for (MatchScoreView row : Screens.find(league.findViewById(R.id.league_matches), MatchScoreView.class)) {
			if (screens.top() == league && !Screens.drawn(row).contains(ClubManager.getInstance().getClubName())) {
				// the result lies at 50 % to 62 % of the row's width (its left end under the home club's area)
				Screens.tap(row, row.getWidth() * 0.56f, row.getHeight() / 2f);
			}
		}
		Activity report = screens.follow();
		final ViewGroup stats = (ViewGroup) report.findViewById(R.id.match_stats);
		Screens.waitFor(() -> stats.getChildCount() > 0);
		// its first statistics show whole below the tabs
		Rect shown = new Rect();
		assertTrue(Screens.belowTabs(stats.getChildAt(0)) && stats.getChildAt(0).getGlobalVisibleRect(shown) && shown.height() == stats.getChildAt(0).getHeight());
		// its ground shows: the home club's stadium, by its picture and its name
		final ImageView stadium = (ImageView) report.findViewById(R.id.match_stadium_image);
		Screens.waitFor(() -> stadium.getDrawable() != null);
		assertEquals(MatchDataSource.get(report.getIntent().getLongExtra("matchId", 0)).getReport().getTitle(),
				((TextView) report.findViewById(R.id.match_stadium_name)).getText().toString());

		// eleven days on (the app running) the cup's final is drawn: the cup, opened once more, shows it, not the quarter finals of the last visit
		report.onBackPressed();
		screens.follow();
		league.onBackPressed();
		screens.follow();
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 11 * 24 * 3600 * 1000L;
		server.tick();
		Screens.idleFor(1000);
		menu.findViewById(R.id.competitions_menu_cup).performClick();
		final CupActivity cup = (CupActivity) screens.follow();
		Screens.waitFor(() -> cup.getMatchesList() != null && cup.getMatchesList().getCount() > 1);
		assertEquals(menu.getString(R.string.competition_type_7) + ", Final", ((TextView) cup.getMatchesList().getAdapter().getView(0, null, cup.getMatchesList())).getText().toString());
		// a finger flings back to the semi finals and on to the final, rounds the cup holds: each fling ends on its round's matches
		for (String stage : new String[] { "Semi-finals", "Final" }) {
			fling(cup.getMatchesList(), stage.startsWith("Semi"));
			assertTrue(stage, endsOnItsPage((FlingViewSwitcher) cup.getMatchesList().getParent(), cup.getMatchesList()));
			assertEquals(menu.getString(R.string.competition_type_7) + ", " + stage, ((TextView) cup.getMatchesList().getAdapter().getView(0, null, cup.getMatchesList())).getText().toString());
		}
		screens.closeAll();
	}

	/**
	 * The club's played league matches, its played champions league group matches and the played cup matches shown, each screen
	 * opened from the menu and left; the league and the cup open under their names.
	 */
	private static List<Integer> played(Screens screens, Activity menu) throws Exception {
		List<Integer> played = new ArrayList<Integer>();
		long club = ClubManager.getInstance().getClubId();
		String name = ((TextView) menu.findViewById(R.id.competitions_menu_league_text)).getText().toString();
		assertEquals(menu.getString(R.string.competition_type_3), name);
		// each entry's name shows beside its picture, on one line
		for (int id : new int[] {R.id.competitions_menu_league_text, R.id.competitions_menu_cl_text, R.id.competitions_menu_cup_text}) {
			assertEquals(1, ((TextView) menu.findViewById(id)).getLineCount());
		}
		menu.findViewById(R.id.competitions_menu_league).performClick();
		Activity league = screens.follow();
		assertEquals(name, league.getIntent().getStringExtra("competitionName"));
		final ListView table = Screens.find(league.getWindow().getDecorView(), ListView.class).get(0);
		Screens.waitFor(() -> table.getAdapter() != null && table.getAdapter().getCount() > 2);
		for (int i = 0; i < table.getAdapter().getCount(); i++) {
			Object row = table.getAdapter().getItem(i);
			if (row instanceof Event && ((Event) row).getTimestamp() == club) {
				played.add(((Event) row).getRevision());
			}
		}
		// the table's title names the round being played
		assertTrue(Screens.texts(league), Screens.texts(league).contains("[" + name + " Round " + (played.get(0) + 1) + "]"));
		league.onBackPressed();
		screens.follow();

		menu.findViewById(R.id.competitions_menu_cl).performClick();
		Activity cl = screens.follow();
		Screens.waitFor(() -> cl.findViewById(R.id.ch_league_group_table) != null && cl.findViewById(R.id.ch_league_group_table).isShown());
		final ViewGroup group = (ViewGroup) cl.findViewById(R.id.ch_league_group_table);
		for (int i = 1; i < group.getChildCount(); i++) {
			View row = group.getChildAt(i);
			if (((TextView) row.findViewById(R.id.ch_league_group_row_clubname)).getText().toString().equals(ClubManager.getInstance().getClubName())) {
				played.add(Integer.valueOf(((TextView) row.findViewById(R.id.ch_league_group_row_matchesplayed)).getText().toString()));
			}
		}
		// its matches, flung by a finger on (first) or back (later) to the last group round: the own club's row shows "vs" until
		// played, then its result, not the round as first seen
		toMatches(cl);
		TextView round = (TextView) cl.findViewById(R.id.ch_round_title);
		for (int i = 0; i < 6 && !round.getText().toString().endsWith(" 6"); i++) {
			fling((View) cl.findViewById(R.id.chltab2).getParent().getParent().getParent(), !round.getText().toString().matches(".* [1-5]"));
		}
		String own = "";
		for (MatchScoreView row : Screens.find(cl.findViewById(R.id.chltab2), MatchScoreView.class)) {
			own += row.isShown() && Screens.drawn(row).contains(ClubManager.getInstance().getClubName()) ? Screens.drawn(row) : "";
		}
		assertTrue(round.getText() + " " + own, own.length() > 0 && own.contains(menu.getString(R.string.Header_vs)) == (played.get(1) == 0));
		cl.onBackPressed();
		screens.follow();

		menu.findViewById(R.id.competitions_menu_cup).performClick();
		final CupActivity cup = (CupActivity) screens.follow();
		Screens.waitFor(() -> cup.getMatchesList() != null && cup.getMatchesList().getCount() > 1);
		// each text of its match rows reads on what is drawn under it
		for (MatchScoreView row : Screens.find(cup.getMatchesList(), MatchScoreView.class)) {
			for (Map.Entry<String, long[]> drawn : Screens.drawnAsShown(row, Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888)).entrySet()) {
				assertTrue(drawn.getKey(), Screens.contrast((int) drawn.getValue()[0], (int) drawn.getValue()[3]) >= 4.5);
			}
		}
		// its title names the round being played: the stand-in's cup starts at the quarter finals, played at 0 and 8 days
		TextView header = (TextView) cup.getMatchesList().getAdapter().getView(0, null, cup.getMatchesList());
		assertEquals(menu.getString(R.string.competition_type_7) + ", Quarter-finals", header.getText().toString());
		int cupPlayed = 0;
		for (int i = 0; i < cup.getMatchesList().getCount(); i++) {
			Object row = cup.getMatchesList().getAdapter().getItem(i);
			cupPlayed += row instanceof Metrics && ((Metrics) row).getEnabled() ? 1 : 0;
		}
		played.add(cupPlayed);
		// a finger flings its rounds on and back, twice: each fling ends on its round's matches, the wait page gone; the cup holds
		// its quarter finals alone, so the page stays on them
		String title = header.getText().toString();
		for (boolean back : new boolean[] { false, true, false, true }) {
			fling(cup.getMatchesList(), back);
			assertTrue(back + "", endsOnItsPage((FlingViewSwitcher) cup.getMatchesList().getParent(), cup.getMatchesList()));
			assertEquals(title, header.getText().toString());
		}
		cup.onBackPressed();
		screens.follow();
		return played;
	}

	/** A tap on a screen's switch and on its menu's matches item (the second), then a second for the page to come. */
	private static void toMatches(Activity screen) {
		Screens.tap(screen, ActionBarButton.SWITCH);
		for (View shown : ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews()) {
			if (shown instanceof ContextMenu) {
				((ContextMenu) shown).getItemView(1).performClick();
			}
		}
		Screens.idleFor(1000);
	}

	/** A finger's fast move across the middle of a view where it shows, to the right (a round back) or to the left. */
	private static void fling(View view, boolean right) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float y = at[1] + view.getHeight() / 2f, from = at[0] + view.getWidth() * (right ? 0.2f : 0.8f), by = view.getWidth() * (right ? 0.06f : -0.06f);
		long now = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, from + by * i, y, 0));
		}
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, from + by * 10, y, 0));
		Screens.idleFor(1000);
	}

	/** Whether a switcher ends on its page: its wait page hidden and a match row of the page shown. */
	private static boolean endsOnItsPage(FlingViewSwitcher switcher, ViewGroup rows) {
		boolean shown = false;
		for (int i = 0; i < rows.getChildCount(); i++) {
			shown |= rows.getChildAt(i) instanceof MatchScoreView && rows.getChildAt(i).isShown();
		}
		return !switcher.getWaitingView().isShown() && shown;
	}

	/** Whether a view's text colour reads on what its window shows at its corner (native graphics): contrast >= 4.5 : 1. */
	private static boolean readsOnItsBackground(TextView view) {
		Bitmap drawn = Bitmap.createBitmap(view.getRootView().getWidth(), view.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
		view.getRootView().draw(new Canvas(drawn));
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return Screens.contrast(drawn.getPixel(at[0] + 1, at[1] + 1), view.getCurrentTextColor()) >= 4.5;
	}

	/** The texts the league's match rows draw. */
	private static List<String> matchTexts(Activity league) {
		List<String> texts = new ArrayList<String>();
		for (MatchScoreView row : Screens.find(league.findViewById(R.id.league_matches), MatchScoreView.class)) {
			texts.addAll(Screens.drawnAsShown(row, Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888)).keySet());
		}
		return texts;
	}

	/** The group table's texts, each in brackets. */
	private static String tableTexts(View table) {
		StringBuilder texts = new StringBuilder();
		for (TextView text : Screens.find(table, TextView.class)) {
			texts.append('[').append(text.getText()).append(']');
		}
		return texts.toString();
	}
}
