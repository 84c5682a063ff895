/*
 * Walks the ground section through the main screen with the shared screen driver. Two tests run
 * against a local game server: one builds a parking unit and is then refused a second build on the
 * pitch, and one renames the stadium. A third taps every shown button on the buildings list's bar.
 * The helpers open and confirm reach screens only in order: the buildings list, then a building's
 * units screen, then the first unit's confirmation dialog. Each follow call expects the screen
 * that step brings up.
 */
package eu.jaltevia.topeleven.android.modules.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.proto.Options2;

import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.gui.HorizontalListView;
import eu.jaltevia.topeleven.android.modules.ground.dialogs.BuildUnitDialog;
import eu.jaltevia.topeleven.android.modules.ground.dialogs.RenameStadiumDialog;
import eu.jaltevia.topeleven.android.modules.ground.specific.BuildingSpecificActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class GroundScreensTest {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aUnitChosenInTheListIsBuiltAfterItsDialogConfirms() throws Exception {
		// The local game server answers the build and refusal requests this test depends on.
		NetworkService.getInstance().setServer(new LocalGameServer());
		Screens screens = new Screens(false);
		final GroundActivity ground = (GroundActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.GROUND);
		// its Loading box shows the word on one line (real text widths)
		assertEquals(1, ((TextView) ground.progressBar.getChildAt(1)).getLineCount());
		// A progress of 100 marks the end of loading. Taps made before that could find no
		// buildings to show.
		Screens.waitFor(() -> ground.progressBar.getProgress() == 100);
		// the ground's Build button, its label whole (real text widths), lists the buildings
		assertFalse(Screens.cut(ground, ActionBarButton.AUTO_ASSIGN_RIGHT));
		Screens.tap(ground, ActionBarButton.AUTO_ASSIGN_RIGHT);
		Activity list = screens.follow();
		final BuildingSpecificActivity units = open(screens, list, BuildingType.PARKING);
		HorizontalListView row = (HorizontalListView) units.findViewById(R.id.ground_building_specific_horizontal_list);
		// One column per unit the manager holds for parking.
		assertEquals(GroundManager.getInstance().getUnits(BuildingType.PARKING).size(), row.getAdapter().getCount());
		Options2 first = (Options2) row.getAdapter().getItem(0);
		Activity dialog = confirm(screens, row);
		assertTrue(dialog instanceof BuildUnitDialog);
		assertTrue(((TextView) dialog.findViewById(R.id.ground_popup_text)).getText().length() > 0);
		Screens.tap(dialog, ActionBarButton.OK);
		// OK closes the dialog and returns to the units screen.
		assertEquals(units, screens.follow());

		// The started upgrade is the chosen unit, matched on its second field.
		assertEquals(first.getSecond(), GroundManager.getInstance().getCurrentUpgrade().getSecond());
		// the unit's column tells the days left
		Screens.waitFor(() -> ((TextView) row.getAdapter().getView(0, null, row)).getText().toString().contains(units.getString(R.string.FrmGround_days_left)));

		// A second building while one is built is not possible: the pitch's first unit, confirmed, is refused.
		units.finish();
		// Finishing the units screen returns to the buildings list, which is then reused to open
		// the pitch.
		screens.follow();
		BuildingSpecificActivity pitch = open(screens, list, BuildingType.PITCH);
		Screens.tap(confirm(screens, (HorizontalListView) pitch.findViewById(R.id.ground_building_specific_horizontal_list)), ActionBarButton.OK);
		// The first follow returns from the dialog to the pitch screen. The refusal comes as a
		// separately started screen, which followStarted picks up.
		screens.follow();
		Activity notice = screens.followStarted();
		assertTrue(notice instanceof ActionNotPossibleDialog);
		assertTrue(Screens.texts(notice), Screens.texts(notice).contains(notice.getString(R.string.Player_Action_Not_Possible)));
		// one dialog: the ground under the unit's screen shows none
		Screens.tap(notice, ActionBarButton.BACK);
		// Only one dialog opened: backing out of the notice lands straight on the pitch screen.
		assertEquals(pitch, screens.follow());
		screens.closeAll();
	}

	@Test
	public void eachButtonOnTheBuildingsListsBarDoesSomething() throws Exception {
		Screens screens = new Screens(false);
		final GroundActivity ground = (GroundActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.GROUND);
		// No server is set here, so the bar is exercised against whatever the network service
		// already holds.
		Screens.waitFor(() -> ground.progressBar.getProgress() == 100);
		Screens.tap(ground, ActionBarButton.AUTO_ASSIGN_RIGHT);
		Activity list = screens.follow();
		ActionBarView bar = (ActionBarView) list.findViewById(R.id.action_bar);
		// Taps each button shown on the list's bar, one after another.
		screens.tapEachShown(list, bar);
		screens.closeAll();
	}

	/** Taps a building on the buildings' list; returns its units' screen. */
	private static BuildingSpecificActivity open(Screens screens, Activity list, BuildingType type) throws Exception {
		ListView buildings = (ListView) list.findViewById(R.id.ground_buildings_list);
		// Rows are taken to follow the enum's order. The child index is relative to the first
		// visible row: with row 2 first shown, ordinal 3 is child 1. The row must be on screen, or
		// there is no child at that index.
		Screens.tapWhereShown(buildings.getChildAt(type.ordinal() - buildings.getFirstVisiblePosition()));
		BuildingSpecificActivity units = (BuildingSpecificActivity) screens.followStarted();
		// The units screen must be opened for the tapped type. A missing extra reads as 0.
		assertEquals(type.getId(), units.getIntent().getIntExtra("unitType", 0));
		return units;
	}

	/** Taps a building's first unit; returns the dialog that asks to confirm. */
	private static Activity confirm(Screens screens, HorizontalListView row) throws Exception {
		// Child 0 is the first unit only while the row is unscrolled.
		Screens.tapWhereShown(row.getChildAt(0));
		return screens.follow();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
		// no name, no OK: it is disabled, and looks it
		Screens.find(rename.getWindow().getDecorView(), EditText.class).get(0).setText("");
		// The OK stays disabled while the name is empty.
		assertTrue(Screens.looksDisabled(rename, ActionBarButton.OK));
		Screens.find(rename.getWindow().getDecorView(), EditText.class).get(0).setText("Arena");
		Screens.tap(rename, ActionBarButton.OK);
		assertEquals(ground, screens.follow());
		// The rename reaches the manager asynchronously, so the test waits for the new name rather
		// than reading it at once.
		Screens.waitFor(() -> "Arena".equals(GroundManager.getInstance().getStadiumName()));
		screens.closeAll();
	}
}
