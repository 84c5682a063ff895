/*
 * Pins two static rules of the ground helper: how far a building upgrade has progressed, and which
 * building types count as parts of the stadium.
 */
package eu.jaltevia.topeleven.android.modules.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.proto.Options2;

import org.junit.Test;

public class GroundRulesTest {

	@Test
	public void anUpgradeIsAsFarAlongAsItsBuildDaysArePast() {
		// The three cases fit progress = (fifth − sixth) × 100 / fifth, for example (4 − 1) × 100
		// / 4 = 75. The default message with nothing set must read as done, at 100.
		assertEquals(0, GroundActivity.GroundHelper.getUpgradeProgress(Options2.newBuilderStatic().setFifth(4).setSixth(4).buildChecked()));
		assertEquals(75, GroundActivity.GroundHelper.getUpgradeProgress(Options2.newBuilderStatic().setFifth(4).setSixth(1).buildChecked()));
		assertEquals(100, GroundActivity.GroundHelper.getUpgradeProgress(Options2.getDefaultInstance()));
	}

	@Test
	public void theStadiumsPartsShareItsControls() {
		// Seats count as a stadium part and parking does not.
		assertTrue(GroundActivity.GroundHelper.isStadiumType(BuildingType.SEATS));
		assertFalse(GroundActivity.GroundHelper.isStadiumType(BuildingType.PARKING));
	}
}
