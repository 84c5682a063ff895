package eu.jaltevia.topeleven.android.modules.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.fixtures.FixturesActivity;
import eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView;
import eu.jaltevia.topeleven.android.modules.match.report.MatchDataSource;
import eu.jaltevia.topeleven.android.modules.match.report.MatchReportActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import app.proto.Config4;
import app.proto.Metrics;
import app.proto.ProfileSettings;
import app.proto.Request;
import app.proto.Session;
import app.proto.Header3;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import android.widget.ListView;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.NetworkService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theJoinedMatchShowsItsTeamsRunsOnPushesAndClosesOrdersAtItsEnd() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity main = screens.toMainScreen();
		long kickOff = EventBus.getInstance().getHeader().getBorder().getTimestampValue();
		long matchId = EventBus.getInstance().getHeader().getBorder().getDurationValue();
		// as at a fresh start no match is held (a test before may have joined this one), then the side chooser put away,
		// the backers the join brings are named at once (the other club's manager by his club)
		final MatchActivity waiting = joinNext(screens, server, main);
		Screens.waitFor(() -> backers(waiting).equals("[" + MatchController.getInstance().getAwayTeamName() + "]"));
		waiting.supportButton.performClick();
		// the support button brings the side chooser back, which offers each side before the kick-off, both buttons whole in the
		// window: a finger on Support home backs the home side
		Activity chooser = screens.follow();
		assertTrue(Screens.texts(chooser), Screens.texts(chooser).contains("[Support home]"));
		Button backHome = null;
		for (Button side : Screens.find(chooser.getWindow().getDecorView(), Button.class)) {
			Rect shown = new Rect();
			assertTrue(side.getGlobalVisibleRect(shown) && shown.width() == side.getWidth() && shown.height() == side.getHeight());
			backHome = side.getText().toString().trim().equals(chooser.getString(R.string.Support_home_button_mobile)) ? side : backHome;
		}
		Screens.tapWhereShown(backHome);
		final MatchActivity match = (MatchActivity) screens.follow();
		Screens.waitFor(match::isMatchLoaded);
		Screens.waitFor(() -> match.leftSupportersContainer.getChildCount() == 1 && match.rightSupportersContainer.getChildCount() == 1);
		Screens.waitFor(() -> backers(match).matches("\\[\\S.*\\] \\[\\S.*\\]"));
		final String backers = backers(match);
		MatchController controller = MatchController.getInstance();
		TextView home = (TextView) match.findViewById(R.id.match_header_team_home);
		TextView away = (TextView) match.findViewById(R.id.match_header_team_away);
		assertEquals(matchId, controller.getMatchId());
		assertEquals(controller.getHomeTeamName(), home.getText().toString());
		assertEquals(controller.getAwayTeamName(), away.getText().toString());
		assertTrue(home.length() + away.length() > 0);

		// the phases the match screen reads: 0 before the kick-off, 3 and 4 the halves, 2 over
		assertEquals(0, controller.getPeriod());
		server.now = kickOff + 44 * 10 * 1000;
		server.tick();
		Screens.idleFor(1000);
		// at the kick-off the screen opens the match being played
		final MatchActivity playing = (MatchActivity) screens.follow();
		Screens.waitFor(playing::isMatchLoaded);
		assertEquals(3, controller.getPeriod());
		// the supporters picked before the kick-off still count, named
		Screens.waitFor(() -> backers.equals(backers(playing)));
		server.now += 10 * 1000;
		server.tick();
		Screens.idleFor(1000);
		assertEquals(4, controller.getPeriod());
		assertFalse(controller.isMatchOver());

		server.now += 3600 * 1000;
		server.tick();
		Screens.idleFor(5000);
		assertEquals(2, controller.getPeriod());
		assertTrue(controller.isMatchOver());
		assertFalse(playing.giveOrdersButton.isEnabled());
		ListView commentary = (ListView) playing.findViewById(R.id.match_commentaries_list);
		assertTrue(commentary.getAdapter().getCount() > 0);
		// a finger on Commentary: a comment's minute, jersey and words lie side by side; on Stats: the numbers show on the page
		Screens.tapWhereShown(Screens.tabs(playing).get(0));
		View said = commentary.getChildAt(0);
		assertTrue(said.findViewById(R.id.match_commentary_item_minute).getRight() <= said.findViewById(R.id.match_commentary_item_jersey).getLeft()
				&& said.findViewById(R.id.match_commentary_item_jersey).getRight() <= said.findViewById(R.id.match_commentary_item_comment).getLeft());
		Screens.tapWhereShown(Screens.tabs(playing).get(1));
		assertTrue(numbersShow((ViewGroup) playing.findViewById(R.id.match_stats)));
		// The score the screen ended on is the match report's.
		MatchDataSource.get(matchId);
		NetworkService.getInstance().sendRequest(RequestType.GET_MATCH_REPORT, Request.newBuilder().setId(matchId).build(), null);
		Metrics result = MatchDataSource.get(matchId).getReport().getExtent();
		assertEquals(matchId, result.getSeed());
		assertEquals(result.getRetryCount() + ":" + result.getMaxRetries(), playing.getResultView().getText().toString());
		// the ratings and the ground's possession bonus (the stand-in's 5 %) are the report's
		ProfileSettings report = MatchDataSource.get(matchId).getReport();
		assertEquals(report.getLevel() + ":" + report.getRank(), controller.getHomeRating() + ":" + controller.getAwayRating());
		assertEquals(playing.getString(R.string.Bonus_possession, "+5%"), ((TextView) playing.findViewById(R.id.match_supporters_stadium_possession_left)).getText().toString());
		// The club's own match over, its winnings show how it went, and close.
		Activity dialog = screens.follow();
		assertTrue(dialog instanceof WinningsDialogRegular);
		// each of its texts reads, the result's green (or red) too (native graphics)
		View winnings = dialog.getWindow().getDecorView();
		Bitmap shown = Bitmap.createBitmap(winnings.getWidth(), winnings.getHeight(), Bitmap.Config.ARGB_8888);
		winnings.draw(new Canvas(shown));
		int[] at = new int[2];
		for (TextView text : Screens.find((View) dialog.findViewById(R.id.outcome).getParent(), TextView.class)) {
			text.getLocationInWindow(at);
			assertTrue(text.getText().toString(), !text.isShown() || text.length() == 0 || Screens.contrast(shown.getPixel(at[0], at[1]), text.getCurrentTextColor()) >= 4.5);
		}
		assertEquals(MatchTicker.getOutcomeText(dialog, dialog.getIntent().getIntExtra("outcome", 2)).toString(),
				((TextView) dialog.findViewById(R.id.outcome)).getText().toString());
		dialog.onBackPressed();
		assertEquals(playing, screens.follow());

		// the report from the fixtures row shows who was there and who backed each side as the live match did
		String present = managers(playing);
		String ticker = Screens.drawn(playing.findViewById(R.id.match_supporters_ticker)).toString();
		String name = ServiceLocator.getInstance().getAccountSession().getLoggedManager().getName();
		assertTrue(present, present.startsWith("[" + (controller.getHomeLevel() + 1) + "][" + name + "][" + playing.getString(R.string.Bonus_possession, "+2%") + "]"));
		// each side's manager is named there as his supporter row names him
		assertEquals(backers, "[" + ((TextView) playing.findViewById(R.id.match_supporters_name_left)).getText() + "] ["
				+ ((TextView) playing.findViewById(R.id.match_supporters_name_right)).getText() + "]");
		assertTrue(lastTabOpens(playing, R.id.match_slider));
		assertTrue(supportersShow(playing));
		Screens.tap(playing, ActionBarButton.HOME);
		Activity fixtures = screens.openSection(screens.follow(), MainScreenTab.FIXTURES);
		Screens.tapRow((ListView) fixtures.findViewById(R.id.fixtures_my_fixtures), 1);
		final Activity reported = screens.follow();
		Screens.waitFor(() -> backers.equals(backers(reported)));
		assertEquals(present, managers(reported));
		// and its supporters' ticker reads as the live match's at its end
		assertEquals(ticker, Screens.drawn(reported.findViewById(R.id.match_supporters_ticker)).toString());
		assertTrue(lastTabOpens(reported, R.id.match_report_slider) && supportersShow(reported));

		// the manager changes his name: the next match's backers' push, which names the other club's manager alone, leaves it
		Screens.tap(reported, ActionBarButton.BACK);
		Screens.tap(screens.follow(), ActionBarButton.HOME);
		Activity details = screens.openSection(screens.follow(), MainScreenTab.MANAGER);
		details.findViewById(R.id.manager_details_layout).performClick();
		Activity rename = screens.follow();
		((EditText) rename.findViewById(R.id.change_name)).setText("Zed Ray");
		Screens.tap(rename, ActionBarButton.SAVE);
		screens.follow();
		Screens.waitFor(() -> "Zed Ray".equals(ServiceLocator.getInstance().getAccountSession().getLoggedManager().getName()));
		Screens.tap(details, ActionBarButton.HOME);
		main = screens.follow();
		// the match held put away, as the next one's join (no side chosen) loads it
		joinNext(screens, server, main);
		Screens.tap(screens.top(), ActionBarButton.HOME);
		details = screens.openSection(screens.follow(), MainScreenTab.MANAGER);
		assertEquals("Zed Ray ", ((TextView) details.findViewById(R.id.manager_details_name)).getText().toString());
		screens.closeAll();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theReportOfAPlayedHomeMatchShowsItsStatisticsAndItsGround() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		FixturesActivity fixtures = (FixturesActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.FIXTURES);
		// the club's first match, at its own ground, is over
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 3600 * 1000;
		server.tick();
		Screens.idleFor(1000);
		Screens.tapRow((ListView) fixtures.findViewById(R.id.fixtures_my_fixtures), 1);
		final MatchReportActivity report = (MatchReportActivity) screens.follow();
		final ViewGroup stats = (ViewGroup) report.findViewById(R.id.match_stats);
		Screens.waitFor(() -> stats.getChildCount() > 0);
		// its first statistics show below the tabs
		assertTrue(Screens.belowTabs(stats.getChildAt(0)));
		assertTrue(numbersShow(stats));
		assertTrue(lastTabOpens(report, R.id.match_report_slider));
		// the header shows the match's result
		long matchId = report.getIntent().getLongExtra("matchId", 0);
		Metrics result = MatchDataSource.get(matchId).getReport().getExtent();
		assertEquals(result.getRetryCount() + ":" + result.getMaxRetries(), ((TextView) report.findViewById(R.id.match_report_header_result)).getText().toString());
		// its line-up's first row shows each side's player's role (the goalkeeper's) and stars (his quality's star level), not his nationality
		ListView lineUps = (ListView) report.findViewById(R.id.match_report_squad_list);
		LineUpListItem first = (LineUpListItem) lineUps.getAdapter().getView(0, null, lineUps);
		SquadManager squad = SquadManager.getInstance();
		String stars = squad.getStarLevel(first.getHomePlayer().getDetails()) + ", " + squad.getStarLevel(first.getAwayPlayer().getDetails()) + "]";
		String drawn = Screens.drawn(first).toString();
		assertTrue(drawn, drawn.startsWith("[GK, GK, ") && drawn.endsWith(stars));
		// its Home tab shows the home side's eleven on the pitch, each whole within it (native graphics)
		Screens.tapWhereShown(Screens.tabs(report).get(1));
		FormationsView pitch = (FormationsView) report.findViewById(R.id.live_match_line_up_left);
		List<Rect> placed = new ArrayList<Rect>();
		pitch.draw(new Canvas(Bitmap.createBitmap(pitch.getWidth(), pitch.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap picture, Rect from, Rect to, Paint paint) {
				if (to.width() < pitch.getWidth()) {
					placed.add(new Rect(to));
				}
			}
		});
		assertTrue(placed + " on " + pitch.getHeight(), placed.size() == 11 && placed.stream().allMatch(on -> on.top >= 0 && on.bottom <= pitch.getHeight()));
		// its Highlights tab names each event's player in a colour that reads on the page beside the name (native graphics)
		Screens.tapWhereShown(Screens.tabs(report).get(4));
		View highlights = report.findViewById(R.id.match_report_highlights), window = report.getWindow().getDecorView();
		Bitmap page = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(page));
		int[] at = new int[2];
		highlights.getLocationInWindow(at);
		List<Double> names = new ArrayList<Double>();
		highlights.draw(new Canvas(Bitmap.createBitmap(highlights.getWidth(), highlights.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				if (!text.endsWith("'")) {
					names.add(Screens.contrast(page.getPixel(at[0] + (int) x + (paint.getTextAlign() == Paint.Align.RIGHT ? 2 : -2), at[1] + (int) y - 2), paint.getColor()));
				}
			}
		});
		assertTrue(names.toString(), !names.isEmpty() && Collections.min(names) >= 4.5);

		// each side's yellow cards are those the match's events show
		int[] yellow = new int[2];
		for (Session minute : MatchDataSource.get(matchId).getReport().getNotes()) {
			for (Header3 event : minute.getItems()) {
				yellow[event.isVerbose() ? 0 : 1] += MatchEventType.fromId(event.getCount()) == MatchEventType.YELLOW_CARD ? 1 : 0;
			}
		}
		String shown = null;
		for (int i = 0; i < stats.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) stats.getChildAt(i);
			if (((TextView) row.getChildAt(1)).getText().toString().equals(report.getString(R.string.FrmPlayer_YellowCards))) {
				shown = ((TextView) row.getChildAt(0)).getText() + ":" + ((TextView) row.getChildAt(2)).getText();
			}
		}
		assertEquals(yellow[0] + ":" + yellow[1], shown);

		// the ground is the home club's: its name and crowd, not a neutral one
		assertFalse(report.findViewById(R.id.match_supporters_stadium_neutral).isShown());
		assertTrue(((TextView) report.findViewById(R.id.match_supporters_stadium_name_left)).getText().length() > 0);
		// its possession bonus, the stand-in's 5 %, as the live match shows it
		assertEquals(report.getString(R.string.Bonus_possession, "+5%"), ((TextView) report.findViewById(R.id.match_supporters_stadium_possession_left)).getText().toString());
		// its supporters' ticker shares the backers as the live match's does: the other club's manager alone backed his side
		View ticker = report.findViewById(R.id.match_supporters_ticker);
		Screens.waitFor(() -> Screens.drawn(ticker).toString().equals("[0% : 100%]"));
		// this login's session knows him by no name: the managers' panel and the header name him as his supporter row does
		Screens.waitFor(() -> backers(report).matches("\\[\\S.*\\]"));
		assertEquals(backers(report), "[" + ((TextView) report.findViewById(R.id.match_supporters_name_right)).getText() + "]");
		assertEquals(backers(report), "[" + ((TextView) report.findViewById(R.id.match_report_header_away_manager_name)).getText() + "]");

		// the league's fifth evening (four days on) brings the rival in red; its report's Stats page, from the fixtures' last played
		// row, shows its numbers readable
		Screens.tap(report, ActionBarButton.BACK);
		MatchReportActivity red = lastPlayed(screens, server, fixtures, 4 * 24 * 3600 * 1000L + 2 * 3600 * 1000L);
		assertTrue(numbersShow((ViewGroup) red.findViewById(R.id.match_stats)));
		// two clubs of one colour: the seventh evening brings the rival in the club's navy; its report's Stats page shows both sides'
		// numbers readable
		Screens.tap(red, ActionBarButton.BACK);
		MatchReportActivity navy = lastPlayed(screens, server, fixtures, 2 * 24 * 3600 * 1000L);
		ViewGroup navyStats = (ViewGroup) navy.findViewById(R.id.match_stats);
		ProfileSettings played = MatchDataSource.get(navy.getIntent().getLongExtra("matchId", 0)).getReport();
		assertEquals(played.getPrimaryMode().getPrimaryRange().getSecond(), played.getSecondaryMode().getPrimaryRange().getSecond());
		assertTrue(numbersShow(navyStats));
		screens.closeAll();
	}

	@Test
	public void anAwayPlayerTappedInTheLiveLineUpsOpensHisCard() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity fixtures = screens.openSection(screens.toMainScreen(), MainScreenTab.FIXTURES);
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 60 * 1000;
		server.tick();
		Screens.idleFor(1000);
		MatchScoreView live = (MatchScoreView) Screens.tapRow((ListView) fixtures.findViewById(R.id.fixtures_now_playing), 1);
		final MatchActivity match = (MatchActivity) screens.follow();
		// the tap joins the tapped fixture's match
		assertEquals(live.getFixture().getTotal(), match.getIntent().getLongExtra("matchId", 0));
		Screens.waitFor(match::isMatchLoaded);

		// The row is laid out as the list would lay it out, then its away half is tapped.
		ListView lineUps = (ListView) match.findViewById(R.id.match_squad_list);
		LineUpListItem row = (LineUpListItem) lineUps.getAdapter().getView(0, null, lineUps);
		row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		row.layout(0, 0, 480, row.getMeasuredHeight());
		Screens.tap(row, 470, row.getMeasuredHeight() / 2f);
		Activity card = screens.follow();
		assertTrue(card instanceof MatchPlayerActivity);
		String name = MatchController.getInstance().getPlayer(card.getIntent().getLongExtra("liveOpponentPlayer", 0)).getHeader().getName();
		assertTrue(Screens.texts(card), Screens.texts(card).contains(name));
		assertEquals(PlayerOnPitchGetter.match().getExtras().get(0).getCreatedAt(), card.getIntent().getLongExtra("liveOpponentPlayer", 0));

		Screens.tap(card, ActionBarButton.BACK);
		assertTrue(screens.follow() == match);
		screens.closeAll();
	}

	/** Lets time pass, then opens the report of the fixtures' last played row once its Stats page shows. */
	private static MatchReportActivity lastPlayed(Screens screens, Screens.Clock server, Activity fixtures, long passing) throws ClassNotFoundException {
		server.now += passing;
		server.tick();
		Screens.idleFor(1000);
		ListView rows = (ListView) fixtures.findViewById(R.id.fixtures_my_fixtures);
		int last = 0;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			Object row = rows.getAdapter().getItem(i);
			last = row instanceof Config4 && ((Config4) row).getLocation().getTimestampValue() < server.now ? i : last;
		}
		rows.setSelection(last);
		Screens.idleFor(100);
		Screens.tapRow(rows, last);
		MatchReportActivity report = (MatchReportActivity) screens.follow();
		ViewGroup stats = (ViewGroup) report.findViewById(R.id.match_stats);
		Screens.waitFor(() -> stats.getChildCount() > 0);
		return report;
	}

	/** Whether each statistic's numbers read: their colour, laid over the page where they stand by its alpha, at 4.5 : 1 or more on the page's (native graphics). */
	private static boolean numbersShow(ViewGroup stats) {
		View root = stats.getRootView();
		Bitmap page = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(page));
		int[] at = new int[2];
		for (int i = 0; i < stats.getChildCount(); i++) {
			for (int cell = 0; cell < 3; cell += 2) {
				TextView number = (TextView) ((ViewGroup) stats.getChildAt(i)).getChildAt(cell);
				number.getLocationInWindow(at);
				int shown = number.getCurrentTextColor(), under = page.getPixel(at[0], at[1]), alpha = Color.alpha(shown);
				int drawn = 0xff000000;
				for (int shift = 0; shift < 24; shift += 8) {
					drawn |= ((shown >> shift & 0xff) * alpha + (under >> shift & 0xff) * (255 - alpha)) / 255 << shift;
				}
				if (Screens.contrast(drawn, under) < 4.5) {
					return false;
				}
			}
		}
		return true;
	}

	/** Ten minutes before the next match, no match held: LIVE, the side chooser put away, and the match loaded. */
	private static MatchActivity joinNext(Screens screens, Screens.Clock server, Activity main) throws ClassNotFoundException {
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() - 10 * 60 * 1000;
		server.tick();
		Screens.idleFor(1000);
		MatchController.getInstance().clear();
		Screens.tap(main, ActionBarButton.LIVE);
		screens.follow().findViewById(R.id.choose_side_dismiss).performClick();
		MatchActivity match = (MatchActivity) screens.follow();
		Screens.waitFor(match::isMatchLoaded);
		return match;
	}

	/** Whether a finger where the screen's last tab shows opens its page, the last. */
	private static boolean lastTabOpens(Activity screen, int slider) {
		List<View> tabs = Screens.tabs(screen);
		Screens.tapWhereShown(tabs.get(tabs.size() - 1));
		TabbedSlideView pages = (TabbedSlideView) screen.findViewById(slider);
		return pages.getCurrentViewIndex() == pages.getChildCount() - 1;
	}

	/** Whether each supporter's row and the crowd's text show whole on the Supporters page, each brought into view by scrolling the page. */
	private static boolean supportersShow(Activity match) {
		ViewGroup home = (ViewGroup) match.findViewById(R.id.match_supporters_left), away = (ViewGroup) match.findViewById(R.id.match_supporters_right);
		View[] rows = { home.getChildAt(0), away.getChildAt(0), match.findViewById(R.id.match_supporters_stadium_crowd_left) };
		// the slide scrolls to the page as it draws
		View window = match.getWindow().getDecorView();
		window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
		for (View row : rows) {
			Rect shown = new Rect();
			row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
			if (row.getHeight() == 0 || !row.getGlobalVisibleRect(shown) || shown.height() != row.getHeight()) {
				return false;
			}
		}
		return true;
	}

	/** The names on the supporters' rows, home then away. */
	private static String backers(Activity match) {
		StringBuilder names = new StringBuilder();
		for (View side : new View[] { match.findViewById(R.id.match_supporters_left), match.findViewById(R.id.match_supporters_right) }) {
			for (TextView name : Screens.find(side, TextView.class)) {
				names.append(names.length() > 0 ? " [" : "[").append(name.getText()).append(']');
			}
		}
		return names.toString();
	}

	/** The managers who were there as the supporters' tab shows them (level, name, bonus; home then away), or that no one was. */
	private static String managers(Activity match) {
		StringBuilder shown = new StringBuilder();
		for (int id : new int[] { R.id.match_supporters_picture_left, R.id.match_supporters_name_left, R.id.match_supporters_possession_left,
				R.id.match_supporters_picture_right, R.id.match_supporters_name_right, R.id.match_supporters_possession_right,
				R.id.match_supporters_managers_noone }) {
			View view = match.findViewById(id);
			shown.append(!view.isShown() ? "" : view instanceof TextView ? "[" + ((TextView) view).getText() + "]" : Screens.drawn(view));
		}
		return shown.toString();
	}
}
