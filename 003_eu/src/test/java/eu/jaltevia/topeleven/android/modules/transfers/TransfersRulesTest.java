/*
 * Plain JUnit checks of the transfer lists' sort orders and of the sort labels each list offers,
 * on players built as protobuf messages with WireMessages.message.
 */
package eu.jaltevia.topeleven.android.modules.transfers;

import static eu.jaltevia.topeleven.android.modules.WireMessages.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.proto.Snapshot8;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.transfers.TransfersActivity.SortOrder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TransfersRulesTest {

	/** A listed player: his quality and age, and his auction's price and deadline. */
	private static Snapshot8 listed(long id, int quality, int age, int price, long deadline) {
		// The id is used both as the player's and as his auction's first field.
		return Snapshot8.parseFrom(message(13, id, 14, message(5, age, 10, quality), 20, message(1, id, 2, price, 8, deadline)));
	}

	@Test
	public void theListsSortByDeadlinePriceQualityOrAge() {
		// Each key orders the four differently, and no order is another's reversed.
		Snapshot8 a = listed(1, 60, 24, 700, 1000), b = listed(2, 50, 28, 500, 2000), c = listed(3, 70, 20, 900, 3000),
				d = listed(4, 80, 32, 600, 4000);
		// The starting order d, b, c, a matches none of the expected orders, so each sort has to
		// move players.
		List<Snapshot8> players = new ArrayList<Snapshot8>(Arrays.asList(d, b, c, a));

		Collections.sort(players, SortOrder.DEADLINE_ASCENDING);
		assertEquals(Arrays.asList(a, b, c, d), players);
		Collections.sort(players, SortOrder.QUALITY_DESCENDING);
		assertEquals(Arrays.asList(d, c, a, b), players);
		Collections.sort(players, SortOrder.PRICE_ASCENDING);
		assertEquals(Arrays.asList(b, d, a, c), players);
		Collections.sort(players, SortOrder.AGE_ASCENDING);
		assertEquals(Arrays.asList(c, a, b, d), players);
	}

	@Test
	public void theTransferListSortsByDeadlineAndTheScoutListByWage() {
		// The transfer list (true) offers a deadline sort but no wage sort; the scout list (false)
		// offers the reverse.
		assertTrue(SortOrder.getLabels(true).contains(R.string.Deadline));
		assertFalse(SortOrder.getLabels(true).contains(R.string.FrmLineUp_grdPlayers_Wage));
		assertTrue(SortOrder.getLabels(false).contains(R.string.FrmLineUp_grdPlayers_Wage));
		assertFalse(SortOrder.getLabels(false).contains(R.string.Deadline));
		// forLabel maps a label back to its order.
		assertEquals(SortOrder.PRICE_ASCENDING, SortOrder.forLabel(R.string.Price));
	}
}
