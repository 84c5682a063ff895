/*
 * Drives the finances manager against the network service after a guest login and checks two
 * results. Today's total must equal a fixed sum and difference of the finance report's counters. A
 * jersey sponsor is absent until the first jersey offer is signed, and then it is exactly that
 * offer.
 */
package eu.jaltevia.topeleven.android.modules.finances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.proto.Counters2;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinancesManagerTest {

	@Test
	public void theFinancesGiveTotalsAndSponsors() {
		NetworkService.getInstance().clear();
		ServiceLocator.getInstance().loginAsGuest();
		// Runs the work the guest login posted to the main looper, so the finances request goes
		// out from a logged-in session.
		shadowOf(Looper.getMainLooper()).idle();
		FinancesManager finances = FinancesManager.getInstance();
		finances.sendRequest(RequestType.GET_FINANCES, null, null);

		// The report is read straight after the request, with no wait, so the test relies on the
		// reply already being stored.
		Counters2 report = finances.getReport();
		assertEquals(report.getLatency() + report.getQueueDepth() + report.getBytesIn() + report.getHits() + report.getMisses()
				+ report.getEvictions() - report.getStartTime() - report.getOffset() - report.getEndTime() - report.getDuration(),
				finances.getTodayTotal());
		assertNull(finances.getJerseySponsor());

		finances.signSponsor(FinancesManager.JERSEY_SPONSOR, 0, null);
		assertNotNull(finances.getJerseySponsor());
		assertEquals(finances.getJerseyOffers().get(0), finances.getJerseySponsor());
	}
}
