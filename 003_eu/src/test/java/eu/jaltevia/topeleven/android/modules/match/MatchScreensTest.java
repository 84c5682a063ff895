package eu.jaltevia.topeleven.android.modules.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.fixtures.FixturesActivity;
import eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView;
import eu.jaltevia.topeleven.android.modules.match.report.MatchDataSource;
import eu.jaltevia.topeleven.android.modules.match.report.MatchReportActivity;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import app.proto.Metrics;
import android.widget.ListView;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {

	@Test
	public void theJoinedMatchShowsItsTeamsAndClosesOrdersAtItsEnd() throws Exception {
		ShadowChoreographer.setPaused(true);
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		LiveMatchTest.Clock server = new LiveMatchTest.Clock();
		NetworkService.getInstance().setServer(server);
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() - 60 * 1000;

		ActivityController<FixturesActivity> fixtures = Robolectric.buildActivity(FixturesActivity.class).setup();
		FixturesActivity opener = fixtures.get();
		MatchActivity.startMatch(opener, EventBus.getInstance().getHeader().getBorder().getDurationValue(), 0);
		Intent open = shadowOf(opener).getNextStartedActivity();
		ActivityController<MatchActivity> screen = Robolectric.buildActivity(MatchActivity.class, open).setup();
		MatchActivity match = screen.get();
		for (int i = 0; i < 300 && !match.isMatchLoaded(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		TextView home = (TextView) match.findViewById(R.id.match_header_team_home);
		TextView away = (TextView) match.findViewById(R.id.match_header_team_away);
		assertTrue(match.isMatchLoaded());
		assertEquals(MatchController.getInstance().getHomeTeamName(), home.getText().toString());
		assertEquals(MatchController.getInstance().getAwayTeamName(), away.getText().toString());
		assertTrue(home.length() + away.length() > 0);

		server.now += 3700 * 1000;
		server.tick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(MatchController.getInstance().isMatchOver());
		assertFalse(match.giveOrdersButton.isEnabled());
		android.widget.ListView commentary = (android.widget.ListView) match.findViewById(R.id.match_commentaries_list);
		assertTrue(commentary.getAdapter().getCount() > 0);
		screen.destroy();
		fixtures.destroy();
	}

	@Test
	public void aPlayedMatchTappedInTheFixturesOpensItsReportWithItsResult() throws Exception {
		ShadowChoreographer.setPaused(true);
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		LiveMatchTest.Clock server = new LiveMatchTest.Clock();
		NetworkService.getInstance().setServer(server);
		ServiceLocator.getInstance().loginAsGuest();
		ClubManager.getInstance().sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, null, null);
		ActivityController<FixturesActivity> fixtures = Robolectric.buildActivity(FixturesActivity.class).setup();
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 3 * 3600 * 1000;
		server.tick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ListView mine = (ListView) fixtures.get().findViewById(R.id.fixtures_my_fixtures);
		MatchScoreView played = (MatchScoreView) mine.getAdapter().getView(1, null, mine);
		fixtures.get().getPrimaryClickListener().onClick(played);
		Intent open = shadowOf(fixtures.get()).getNextStartedActivity();
		fixtures.destroy();

		ActivityController<MatchReportActivity> screen = Robolectric.buildActivity(MatchReportActivity.class, open).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Metrics result = MatchDataSource.get(open.getLongExtra("matchId", 0)).getReport().getExtent();
		TextView shown = (TextView) screen.get().findViewById(R.id.match_report_header_result);
		assertEquals(result.getRetryCount() + ":" + result.getMaxRetries(), shown.getText().toString());
		screen.destroy();
	}
}
