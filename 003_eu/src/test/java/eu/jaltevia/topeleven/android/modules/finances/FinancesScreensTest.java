package eu.jaltevia.topeleven.android.modules.finances;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.finances.dialogs.FinancesBonusesAndTicketsDialog;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


@RunWith(RobolectricTestRunner.class)
public class FinancesScreensTest {

	/** Idles the main thread until the condition holds: background tasks post their results to it. */
	/** The first action bar in the view tree. */
	static ActionBarView actionBar(View view) {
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
	public void theFinancesShowAndANewTicketPriceIsSent() throws Exception {
		NetworkService.getInstance().clear();
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), FinancesActivity.class).putExtra("finances", true);
		final FinancesActivity finances = Robolectric.buildActivity(FinancesActivity.class, open).setup().get();
		Screens.await(() -> finances.incomeHeader.getVisibility() == View.VISIBLE);

		finances.tabs.setActiveTab(2);
		Screens.await(() -> finances.competitionSet);
		final int price = FinancesManager.getInstance().getCompetitionData(0).getTicketPrice();
		finances.ticketViews[0].performClick();
		ShadowActivity.IntentForResult edit = shadowOf(finances).getNextStartedActivityForResult();
		assertEquals(FinancesBonusesAndTicketsDialog.class.getName(), edit.intent.getComponent().getClassName());

		FinancesBonusesAndTicketsDialog dialog = Robolectric.buildActivity(FinancesBonusesAndTicketsDialog.class, edit.intent).setup().get();
		dialog.findViewById(R.id.ticket_price_btn_plus).performClick();
		actionBar(dialog.getWindow().getDecorView()).getButton(ActionBarButton.SAVE).performClick();
		shadowOf(finances).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
		Screens.await(() -> FinancesManager.getInstance().getCompetitionData(0).getTicketPrice() == price + 1);
	}
}
