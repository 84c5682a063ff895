/*
 * Robolectric tests that drive the club card and the manager's details screens as a guest. Each
 * test starts from the login done in logIn, opens a screen, acts on its views and waits for values
 * that are filled in later. The second test goes through the Screens helper, whose follow hands
 * back each activity a tap opens, and it ends with closeAll.
 */
package eu.jaltevia.topeleven.android.modules.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


@RunWith(RobolectricTestRunner.class)
public class ClubScreensTest {

	/**
	 * Runs before every test. It ends any earlier session, creates the login activity and logs in
	 * as guest. It then runs the main looper's queued tasks, so the login's posted work is done
	 * before the test starts.
	 */
	@Before
	public void logIn() {
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theClubCardShowsTheClub() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainScreenTab.CLUB_INFO.getActivityClass());
		// setup takes the activity through create, start and resume, so its rows exist before the
		// wait below.
		final ClubInfoActivity card = Robolectric.buildActivity(ClubInfoActivity.class, open).setup().get();

		// Row 1's content description is set later, so the test polls for it before checking that
		// it begins with the FixLeague string.
		Screens.waitFor(() -> card.rows[1].getContentDescription() != null);
		assertTrue(card.rows[1].getContentDescription().toString().startsWith(card.getString(R.string.FixLeague)));
	}

	/**
	 * Native graphics give real text widths, which the final check on the country text's line
	 * count and position needs.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theChosenNationalityShowsInTheManagersDetailsAndARenameAfterTheFreeOneShowsItsPrice() throws Exception {
		Screens screens = new Screens(false);
		Activity details = screens.openSection(screens.toMainScreen(), MainScreenTab.MANAGER);
		final TextView nationality = (TextView) details.findViewById(R.id.manager_details_nationality_text);
		TextView country = (TextView) details.findViewById(R.id.manager_details_club_nationality_text);
		// The club's country text starts at the country_0 string, and the check after the save
		// shows that a change of the manager's nationality leaves it there.
		assertEquals(details.getString(R.string.country_0), country.getText().toString());

		details.findViewById(R.id.manager_details_layout).performClick();
		Activity manager = screens.follow();
		// the name is free to change: no button offers to buy the change
		assertTrue(manager.findViewById(R.id.change_name).isShown());
		assertFalse(manager.findViewById(R.id.change_name_hint).isShown());
		((Spinner) manager.findViewById(R.id.spinner_dialog_spinner)).setSelection(7);
		// Lets the spinner's selection of position 7 be delivered before SAVE, so the expected
		// nationality is the country_7 string.
		Screens.idle();
		Screens.tap(manager, ActionBarButton.SAVE);
		screens.follow();

		final String chosen = details.getString(R.string.country_7);
		// The new nationality reaches the details text only some time after the save, hence the
		// wait.
		Screens.waitFor(() -> nationality.getText().toString().trim().equals(chosen));
		assertEquals(details.getString(R.string.country_0), country.getText().toString());

		// An empty manager name is refused: the details and the name the next login sends keep it.
		String named = ServiceLocator.getInstance().getAccountSession().getManagerInfo().getName();
		Screens.tapWhereShown(details.findViewById(R.id.manager_details_layout));
		Activity cleared = screens.follow();
		((EditText) cleared.findViewById(R.id.change_name)).setText("");
		Screens.tap(cleared, ActionBarButton.SAVE);
		Activity refused = screens.follow();
		// The dialog's texts are the failure message, so a wrong screen shows what it said.
		assertTrue(Screens.texts(refused), refused instanceof ActionNotPossibleDialog);
		// The details show the name followed by one space. Both this text and the session's
		// manager name keep the value read before the empty save.
		assertEquals(named + " ", ((TextView) details.findViewById(R.id.manager_details_name)).getText().toString());
		assertEquals(named, ServiceLocator.getInstance().getAccountSession().getManagerInfo().getName());
		refused.onBackPressed();
		screens.follow();

		// The free rename done, the next one's save shows its price.
		details.findViewById(R.id.manager_details_club_name).performClick();
		Activity rename = screens.follow();
		// no name, no save: it is disabled, and looks it
		Screens.find(rename.getWindow().getDecorView(), EditText.class).get(0).setText("");
		assertTrue(Screens.looksDisabled(rename, ActionBarButton.SAVE));
		// The first EditText in the rename window takes the new name; with Lions, SAVE uses the
		// free rename.
		Screens.find(rename.getWindow().getDecorView(), EditText.class).get(0).setText("Lions");
		Screens.tap(rename, ActionBarButton.SAVE);
		screens.follow();
		TextView name = (TextView) details.findViewById(R.id.manager_details_club_name_text);
		Screens.waitFor(() -> name.getText().toString().equals("Lions"));
		details.findViewById(R.id.manager_details_club_name).performClick();
		Activity paid = screens.follow();
		String price = Screens.find(paid.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.SAVE).getText().toString();
		// The price text is the failure message, and it must begin with the rename cost written as
		// a plain decimal number.
		assertTrue(price, price.startsWith(String.valueOf(ClubManager.getInstance().getRenameCost())));
		paid.onBackPressed();
		screens.follow();

		// The club's page, by a finger on its tab, shows the country's name on one line right of its flag, within the window (real text widths).
		Screens.tapWhereShown(Screens.tabs(details).get(1));
		View flag = details.findViewById(R.id.manager_details_club_nationality_image);
		// One condition covers four rules: the text is shown, it fits on a single line, its left
		// edge is at or right of the flag's right edge, and its right edge is within the root
		// view's width.
		assertTrue(country.isShown() && country.getLineCount() == 1 && country.getLeft() >= flag.getRight() && country.getRight() <= flag.getRootView().getWidth());
		screens.closeAll();
	}
}
