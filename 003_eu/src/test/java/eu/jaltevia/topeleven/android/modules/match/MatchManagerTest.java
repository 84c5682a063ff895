/*
 * Checks that match-period pushes dispatched through the network service are held by the match
 * manager until it is told to process them, and that the score then comes from the later period.
 */
package eu.jaltevia.topeleven.android.modules.match;

import static org.junit.Assert.assertEquals;

import app.proto.Session;

import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchManagerTest {

	@Test
	public void periodsWaitUntilTheMatchIsProcessedAndThenGiveTheScore() {
		MatchManager match = MatchManager.getInstance();
		// The manager is a shared instance, so its ticker is cleared first to keep periods left by
		// an earlier test out of the score.
		match.clearTicker();
		NetworkService.getInstance().dispatch(RequestType.MATCH_PERIOD, ModuleCallbackType.SUCCESS,
				Session.newBuilder().setCount(1).setOffset(10).setLimit(0).buildChecked());
		NetworkService.getInstance().dispatch(RequestType.MATCH_PERIOD, ModuleCallbackType.SUCCESS,
				Session.newBuilder().setCount(2).setOffset(20).setLimit(1).buildChecked());
		// Two periods have arrived but none has been processed, so the home score is still zero.
		assertEquals(0, MatchManager.getCurrent().getHomeScore());

		match.startProcessing();
		match.processPending();

		// After processing, the score is the second period's: its count 2 as home and its limit 1
		// as away.
		assertEquals(2, MatchManager.getCurrent().getHomeScore());
		assertEquals(1, MatchManager.getCurrent().getAwayScore());
	}
}
