package eu.jaltevia.topeleven.android.modules.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.proto.Options2;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroundManagerTest {

	@Test
	public void aBoughtUnitIsTheUpgradeUnderWayAndTheStadiumTakesItsNewName() {
		NetworkService.getInstance().clear();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		GroundManager ground = GroundManager.getInstance();
		ground.sendRequest(RequestType.GET_GROUND_UNITS, null, null);
		assertNull(ground.getCurrentUpgrade());

		Options2 next = null;
		for (Options2 unit : ground.getUnits(BuildingType.PARKING)) {
			if (unit.getSeventh() == 0 && next == null) {
				next = unit;
			}
		}
		ground.notifyUnit(next, null);

		assertEquals(BuildingType.PARKING.getId(), ground.getCurrentUpgrade().getFirst());
		assertEquals(next.getSecond(), ground.getCurrentUpgrade().getSecond());

		ground.renameStadium("Arena", null);
		assertEquals("Arena", ground.getStadiumName());
	}
}
