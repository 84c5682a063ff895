/*
 * Checks that the message store keeps read state when the same news is loaded again, so a message
 * read before the reload stays read and only the other one counts as unread.
 */
package eu.jaltevia.topeleven.android.modules.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {

	@Test
	public void readMessagesStayReadWhenTheNewsComeAgain() {
		MessageStore store = MessageStore.getInstance();
		Message first = new Message(101, "a", "b", 0), second = new Message(102, "c", "d", 0);
		store.setMessages(Arrays.asList(first, second));
		assertEquals(2, store.getUnreadCount());
		// Messages keep the given order, so 102 follows 101 and nothing comes before 101.
		assertEquals(second, store.getNext(101));
		assertNull(store.getPrevious(101));

		store.markRead(101);
		store.removeUnread(101);
		store.setMessages(Arrays.asList(first, second));

		assertTrue(store.isRead(101));
		assertEquals(1, store.getUnreadCount());
		assertTrue(store.isNewsLoaded());
	}
}
