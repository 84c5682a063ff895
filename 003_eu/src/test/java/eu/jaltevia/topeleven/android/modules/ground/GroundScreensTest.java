package eu.jaltevia.topeleven.android.modules.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.proto.Options2;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.HorizontalListView;
import eu.jaltevia.topeleven.android.modules.ground.dialogs.BuildUnitDialog;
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

	/** The first action bar in the view tree. */
	static ActionBarView actionBar(android.view.View view) {
		if (view instanceof ActionBarView) {
			return (ActionBarView) view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			ActionBarView found = actionBar(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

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
		actionBar(dialog.getWindow().getDecorView()).getButton(ActionBarButton.OK).performClick();
		shadowOf(units).receiveResult(confirm.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(first.getSecond(), GroundManager.getInstance().getCurrentUpgrade().getSecond());
		TextView shown = (TextView) row.getAdapter().getView(0, null, row);
		assertTrue(shown.getText().toString().contains(units.getString(R.string.FrmGround_days_left)));
	}

	@Test
	public void aNewClubsStadiumHasANameTheStadiumsControlRenames() throws Exception {
		NetworkService.getInstance().setServer(new LocalGameServer());
		Screens screens = new Screens(false);
		final GroundActivity ground = (GroundActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.GROUND);
		Screens.waitFor(() -> ground.progressBar.getProgress() == 100);
		assertEquals(100, ground.progressBar.getProgress());
		// a tap on the stadium's plot opens its control, under the stadium's name
		ground.groundView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
		android.view.ViewGroup control = ground.activeSlideControls.get(BuildingType.STADIUM);
		String name = ground.activeSlideControls.get(BuildingType.STADIUM).getTitle().toString();
		assertTrue(name.trim().length() > 0);

		// its first action renames the stadium
		((android.view.ViewGroup) control.getChildAt(2)).getChildAt(0).performClick();
		Activity rename = screens.follow();
		assertTrue(rename instanceof eu.jaltevia.topeleven.android.modules.ground.dialogs.RenameStadiumDialog);
		Screens.find(rename.getWindow().getDecorView(), android.widget.EditText.class).get(0).setText("Arena");
		actionBar(rename.getWindow().getDecorView()).getButton(ActionBarButton.OK).performClick();
		assertEquals(ground, screens.follow());
		Screens.waitFor(() -> "Arena".equals(GroundManager.getInstance().getStadiumName()));
		assertEquals("Arena", GroundManager.getInstance().getStadiumName());
		screens.closeAll();
	}
}
