package eu.jaltevia.topeleven.android.modules.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.proto.Preferences;
import app.proto.Request;

import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.match.report.MatchDataSource;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveMatchTest {

	@Test
	public void joinedMatchRunsOnPushesToItsEndAndItsReport() {
		Screens.Clock server = new Screens.Clock();
		NetworkService network = NetworkService.getInstance();
		network.setServer(server);
		Preferences header = Preferences.parseFrom(network.login("live-match", "Manager").header);
		long matchId = header.getBorder().getDurationValue();
		MatchController match = MatchController.getInstance();
		match.clear();
		MatchManager.getInstance().clearTicker();

		server.now = header.getBorder().getTimestampValue() - 60 * 1000;
		match.sendRequest(RequestType.JOIN_MATCH, Request.newBuilder().setId(matchId).build(), null);
		assertEquals(matchId, match.getMatchId());
		assertEquals(0, match.getPeriod());

		// the phases the match screen reads: 0 before the kick-off, 3 and 4 the halves, 2 over
		server.now += 60 * 1000 + 44 * 10 * 1000;
		server.tick();
		assertEquals(3, match.getPeriod());
		server.now += 10 * 1000;
		server.tick();
		assertEquals(4, match.getPeriod());
		assertFalse(match.isMatchOver());

		server.now += 3600 * 1000;
		server.tick();
		assertEquals(2, match.getPeriod());
		assertTrue(match.isMatchOver());

		MatchManager.getInstance().processPending();
		MatchDataSource.get(matchId);
		network.sendRequest(RequestType.GET_MATCH_REPORT, Request.newBuilder().setId(matchId).build(), null);
		assertEquals(MatchManager.getCurrent().getHomeScore(), MatchDataSource.get(matchId).getReport().getExtent().getRetryCount());
	}
}
