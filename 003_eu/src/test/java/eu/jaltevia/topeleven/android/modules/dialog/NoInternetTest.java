/*
 * Checks that the login screen, started with no active network, goes on to the NoInterntetDialog
 * with its title and message. It also checks that no account session exists afterwards. The
 * service locator is closed and the network removed before the login screen opens, so the start
 * sees both.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void withoutANetworkTheLoginScreenShowsTheNoInternetNotice() throws Exception {
		ServiceLocator.getInstance().close();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network info makes ConnectivityManager report no connection to the app.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		Activity notice = screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		// The screen that open returned is dropped; only the one the login moves on to is checked.
		notice = screens.follow();

		assertTrue(notice instanceof NoInterntetDialog);
		String texts = Screens.texts(notice);
		assertTrue(texts, texts.contains(notice.getString(R.string.No_internet_title)));
		assertTrue(texts, texts.contains(notice.getString(R.string.No_internet_message)));
		// Passes only when getAccountSession() returns null.
		assertEquals(false, ServiceLocator.getInstance().getAccountSession() != null);
	}
}
