package eu.jaltevia.topeleven.android.modules.squad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SquadScreensTest {

	private SquadActivity squad;

	@Before
	public void openTheSquadTab() {
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainScreenTab.SQUAD.getActivityClass());
		squad = (SquadActivity) Robolectric.buildActivity(SquadActivity.class, open).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theSquadListShowsEveryPlayerInTheViewPickedFromTheMenu() {
		assertEquals(SquadManager.getInstance().getPlayerCount() + 1, squad.squadAdapter.getCount());
		assertTrue(squad.squadAdapter.getView(1, null, squad.squadList) instanceof GeneralSquadListItemView);

		squad.viewMenu.getItemView(6).performClick();

		assertEquals(SquadTab.CONTRACT, squad.squadViewController.getCurrentTab());
		assertTrue(squad.squadAdapter.getView(1, null, squad.squadList) instanceof ContractSquadListItemView);
	}

	@Test
	public void anOrderSlotTakesThePlayerPickedFromTheSquad() {
		PlayerOrders orders = (PlayerOrders) squad.orderTypeViews.get(SquadActivity.OrderType.GENERAL);
		orders.getChildAt(0).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(squad).getNextStartedActivityForResult();
		assertEquals(SelectPlayerActivity.class.getName(), pick.intent.getComponent().getClassName());

		SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class, pick.intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		select.clickListener.onClick(select.adapter.getView(1, null, select.playerList));
		Intent picked = shadowOf(select).getResultIntent();
		long playerId = SquadManager.getInstance().getPlayers().get(0).getCreatedAt();
		assertEquals(playerId, picked.getLongExtra("playerID", 0));

		shadowOf(squad).receiveResult(pick.intent, Activity.RESULT_OK, picked);
		assertEquals(playerId, orders.getPlayerIds()[0]);
		assertTrue(squad.actionButton.isEnabled());
	}
}
