package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.HorizontalListView;
import eu.jaltevia.topeleven.android.modules.ground.BuildingType;
import eu.jaltevia.topeleven.android.modules.ground.GroundManager;
import eu.jaltevia.topeleven.android.modules.ground.dialogs.BuildUnitDialog;
import eu.jaltevia.topeleven.android.modules.ground.list.BuildingsListActivity;
import eu.jaltevia.topeleven.android.modules.ground.specific.BuildingSpecificActivity;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The notices a screen raises when the game server refuses what it asked for. */
@RunWith(RobolectricTestRunner.class)
public class RefusalDialogsTest {

	private static void tap(Activity screen, ActionBarButton button) {
		Screens.find(screen.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(button).performClick();
	}

	/** Chooses a building in the ground's list and confirms its first unit; returns the building's screen. */
	private static Activity build(Activity list, BuildingType type) {
		((ListView) list.findViewById(R.id.ground_buildings_list)).performItemClick(null, type.ordinal(), type.ordinal());
		Activity units = Robolectric.buildActivity(BuildingSpecificActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		((HorizontalListView) units.findViewById(R.id.ground_building_specific_horizontal_list)).performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult confirm = shadowOf(units).getNextStartedActivityForResult();
		BuildUnitDialog dialog = Robolectric.buildActivity(BuildUnitDialog.class, confirm.intent).setup().get();
		tap(dialog, ActionBarButton.OK);
		shadowOf(units).receiveResult(confirm.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
		Screens.idle();
		return units;
	}

	@Test
	public void aSecondBuildingWhileOneIsBuiltIsNotPossible() {
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		GroundManager.getInstance().sendRequest(RequestType.GET_GROUND_UNITS, null, null);
		Screens.idle();
		Intent ground = new Intent(RuntimeEnvironment.getApplication(), BuildingsListActivity.class).putExtra("ground", true);
		Activity list = Robolectric.buildActivity(BuildingsListActivity.class, ground).setup().get();

		build(list, BuildingType.PARKING);
		Activity pitch = build(list, BuildingType.PITCH);

		Intent shown = shadowOf(pitch).getNextStartedActivity();
		assertEquals(ActionNotPossibleDialog.class.getName(), shown.getComponent().getClassName());
		Activity notice = Robolectric.buildActivity(ActionNotPossibleDialog.class, shown).setup().get();
		assertTrue(Screens.texts(notice), Screens.texts(notice).contains(notice.getString(R.string.Player_Action_Not_Possible)));
		tap(notice, ActionBarButton.BACK);
		assertTrue(notice.isFinishing());
	}
}
