package eu.jaltevia.topeleven.android.modules.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MessagesScreensTest {

	@Test
	public void theNewsListShowsTheWelcomeAndOpensIt() throws Exception {
		ShadowChoreographer.setPaused(true);
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainScreenTab.NEWS.getActivityClass());
		ActivityController<MessageListActivity> screen = Robolectric.buildActivity(MessageListActivity.class, open).setup();
		MessageListActivity list = screen.get();
		ListView messages = (ListView) list.findViewById(R.id.messages_list_view);
		for (int i = 0; i < 300 && messages.getAdapter().getCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		}
		assertEquals(MessageStore.getInstance().getMessages().size(), messages.getAdapter().getCount());
		TextView row = (TextView) messages.getAdapter().getView(0, null, messages);
		assertTrue(row.getText().length() > 0);

		row.performClick();
		Intent shown = shadowOf(list).getNextStartedActivity();
		assertEquals(MessageDisplayActivity.class.getName(), shown.getComponent().getClassName());
		Robolectric.buildActivity(MessageDisplayActivity.class, shown).setup().destroy();
		assertTrue(MessageStore.getInstance().isRead(shown.getIntExtra("messageId", 0)));
		screen.destroy();
	}
}
