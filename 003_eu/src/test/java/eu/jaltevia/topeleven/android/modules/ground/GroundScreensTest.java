package eu.jaltevia.topeleven.android.modules.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.proto.Options2;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.gui.HorizontalListView;
import eu.jaltevia.topeleven.android.modules.ground.dialogs.BuildUnitDialog;
import eu.jaltevia.topeleven.android.modules.ground.dialogs.RenameStadiumDialog;
import eu.jaltevia.topeleven.android.modules.ground.list.BuildingsListActivity;
import eu.jaltevia.topeleven.android.modules.ground.specific.BuildingSpecificActivity;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GroundScreensTest {

	@Test
	public void aUnitChosenInTheListIsBuiltAfterItsDialogConfirms() {
		NetworkService.getInstance().clear();
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		GroundManager.getInstance().sendRequest(RequestType.GET_GROUND_UNITS, null, null);
		shadowOf(Looper.getMainLooper()).idle();

		Intent open = new Intent(RuntimeEnvironment.getApplication(), BuildingsListActivity.class).putExtra("ground", true);
		BuildingsListActivity list = Robolectric.buildActivity(BuildingsListActivity.class, open).setup().get();
		ListView buildings = (ListView) list.findViewById(R.id.ground_buildings_list);
		int parking = BuildingType.PARKING.ordinal();
		buildings.performItemClick(null, parking, parking);
		Intent building = shadowOf(list).getNextStartedActivity();
		assertEquals(BuildingType.PARKING.getId(), building.getIntExtra("unitType", 0));

		BuildingSpecificActivity units = Robolectric.buildActivity(BuildingSpecificActivity.class, building).setup().get();
		HorizontalListView row = (HorizontalListView) units.findViewById(R.id.ground_building_specific_horizontal_list);
		assertEquals(GroundManager.getInstance().getUnits(BuildingType.PARKING).size(), row.getAdapter().getCount());
		Options2 first = (Options2) row.getAdapter().getItem(0);
		row.performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult confirm = shadowOf(units).getNextStartedActivityForResult();
		assertEquals(BuildUnitDialog.class.getName(), confirm.intent.getComponent().getClassName());

		BuildUnitDialog dialog = Robolectric.buildActivity(BuildUnitDialog.class, confirm.intent).setup().get();
		assertTrue(((TextView) dialog.findViewById(R.id.ground_popup_text)).getText().length() > 0);
		Screens.tap(dialog, ActionBarButton.OK);
		shadowOf(units).receiveResult(confirm.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(first.getSecond(), GroundManager.getInstance().getCurrentUpgrade().getSecond());
		TextView shown = (TextView) row.getAdapter().getView(0, null, row);
		assertTrue(shown.getText().toString().contains(units.getString(R.string.FrmGround_days_left)));

		// A second building while one is built is not possible: the pitch's first unit, confirmed, is refused.
		int pitch = BuildingType.PITCH.ordinal();
		buildings.performItemClick(null, pitch, pitch);
		units = Robolectric.buildActivity(BuildingSpecificActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		((HorizontalListView) units.findViewById(R.id.ground_building_specific_horizontal_list)).performItemClick(null, 0, 0);
		confirm = shadowOf(units).getNextStartedActivityForResult();
		dialog = Robolectric.buildActivity(BuildUnitDialog.class, confirm.intent).setup().get();
		Screens.tap(dialog, ActionBarButton.OK);
		shadowOf(units).receiveResult(confirm.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
		Screens.idle();
		Intent refused = shadowOf(units).getNextStartedActivity();
		assertEquals(ActionNotPossibleDialog.class.getName(), refused.getComponent().getClassName());
		Activity notice = Robolectric.buildActivity(ActionNotPossibleDialog.class, refused).setup().get();
		assertTrue(Screens.texts(notice), Screens.texts(notice).contains(notice.getString(R.string.Player_Action_Not_Possible)));
		Screens.tap(notice, ActionBarButton.BACK);
		assertTrue(notice.isFinishing());
	}

	@Test
	public void aNewClubsStadiumHasANameTheStadiumsControlRenames() throws Exception {
		NetworkService.getInstance().setServer(new LocalGameServer());
		Screens screens = new Screens(false);
		final GroundActivity ground = (GroundActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.GROUND);
		Screens.waitFor(() -> ground.progressBar.getProgress() == 100);
		// a tap on the stadium's plot opens its control, under the stadium's name
		ground.groundView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		ViewGroup control = ground.activeSlideControls.get(BuildingType.STADIUM);
		String name = ground.activeSlideControls.get(BuildingType.STADIUM).getTitle().toString();
		assertTrue(name.trim().length() > 0);

		// its first action renames the stadium
		((ViewGroup) control.getChildAt(2)).getChildAt(0).performClick();
		Activity rename = screens.follow();
		assertTrue(rename instanceof RenameStadiumDialog);
		Screens.find(rename.getWindow().getDecorView(), EditText.class).get(0).setText("Arena");
		Screens.tap(rename, ActionBarButton.OK);
		assertEquals(ground, screens.follow());
		Screens.waitFor(() -> "Arena".equals(GroundManager.getInstance().getStadiumName()));
		screens.closeAll();
	}
}
