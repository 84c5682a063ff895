package eu.jaltevia.topeleven.android.modules.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughBoostersDialog;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.training.dialogs.ExpressRestPopup;
import eu.jaltevia.topeleven.android.modules.training.dialogs.TrainingConfirmDialog;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class TrainingScreenTest {

	@Test
	public void aConfirmedTrainingTiresTheSquadAndItsCardCountsDown() {
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		SquadManager squad = SquadManager.getInstance();
		squad.sendRequest(RequestType.GET_SQUAD_BROADCAST, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainScreenTab.TRAINING.getActivityClass());
		TrainingActivity training = (TrainingActivity) Robolectric.buildActivity(TrainingActivity.class, open).setup().get();
		// The squad list: a caption row, then every player.
		assertEquals(squad.getPlayerCount() + 1, ((ListView) training.findViewById(R.id.training_squad_list)).getAdapter().getCount());
		int condition = squad.getPlayers().get(0).getHeader().getCountB();

		TrainingView stretching = (TrainingView) training.findViewById(R.id.training_exercises_stretching);
		stretching.performClick();
		ShadowActivity.IntentForResult confirm = shadowOf(training).getNextStartedActivityForResult();
		assertEquals(TrainingConfirmDialog.class.getName(), confirm.intent.getComponent().getClassName());
		shadowOf(training).receiveResult(confirm.intent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(squad.getPlayers().get(0).getHeader().getCountB() < condition);
		assertTrue(squad.getTrainingEndTime(1) > System.currentTimeMillis());
		assertFalse(stretching.isClickable());
	}

	@Test
	public void theGreenButtonsExpressRestAsksARestForEachTiredPlayer() {
		ShadowChoreographer.setPaused(true);
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		SquadManager.getInstance().scheduleTraining(1, null);
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainScreenTab.TRAINING.getActivityClass());
		TrainingActivity training = (TrainingActivity) Robolectric.buildActivity(TrainingActivity.class, open).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		int tired = SquadManager.getInstance().getRestCount();

		// The resting card's rest-all row (a guarded button would hold back the next test's first tap).
		new TrainingActivity.RestAllClickListener(training).onClick(null);
		ShadowActivity.IntentForResult rest = shadowOf(training).getNextStartedActivityForResult();
		assertEquals(ExpressRestPopup.class.getName(), rest.intent.getComponent().getClassName());
		ExpressRestPopup popup = Robolectric.buildActivity(ExpressRestPopup.class, rest.intent).setup().get();
		ActionBarView bar = (ActionBarView) popup.findViewById(R.id.dialog_action_bar);
		assertEquals(AmountFormatter.format(tired), bar.showCurrency(ActionBarItem.RESTS).getText().toString());
		popup.onClick(bar.getButton(ActionBarButton.OK));
		// The guest's five rests don't reach the squad the training tired.
		assertTrue(tired > EventBus.getInstance().getHeader().getFormat().getLimit());
		assertEquals(NotEnoughBoostersDialog.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRoleToLearnIsConfirmedAndRefusedWithoutTheSkillPoints() throws Exception {
		Screens screens = new Screens(false);
		TrainingActivity training = (TrainingActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.TRAINING);
		Screens.find(training.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.TEAM_INTENSITY).performClick();
		// The roles column of the second player, a defender (the first keeps goal and learns none).
		ListView list = (ListView) training.findViewById(R.id.training_squad_list);
		TrainingListItemView row = (TrainingListItemView) list.getAdapter().getView(2, null, list);
		new TrainingActivity.TrainingCardioClickListener(training).onClick(row);
		Activity dialog = screens.follow();
		assertTrue(dialog instanceof LearnNewRoleDailog);

		// A tap along the middle row of the pitch finds the first role he may learn, to confirm.
		LearnRoleSelectView roles = Screens.find(dialog.getWindow().getDecorView(), LearnRoleSelectView.class).get(0);
		for (int x = 0; x < roles.getWidth() && shadowOf(dialog).peekNextStartedActivityForResult() == null; x += 4) {
			long now = SystemClock.uptimeMillis();
			roles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, roles.getHeight() / 2, 0));
			roles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, roles.getHeight() / 2, 0));
		}
		Activity confirm = screens.follow();
		assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains(RoleNames.names[((LearnNewRoleDailog) dialog).roleIndex]));
		Screens.find(confirm.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.OK).performClick();

		// The guest's players have no skill points yet: the server refuses, and the dialog says so.
		assertTrue(screens.follow() instanceof ActionNotPossibleDialog);
		assertEquals(1, SquadManager.getInstance().getSquad().get(1).getHeader().getListB().size());
		screens.closeAll();
	}
}
