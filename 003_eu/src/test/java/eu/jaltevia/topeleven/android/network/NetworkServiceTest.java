/*
 * Tests the singleton network service against an in-process game server. Each test logs in,
 * registers recording listeners per request type, sends requests, and then idles the main looper
 * so that queued answers are delivered. Recorder sorts each answer into a success or error list
 * through the two callbacks it hands out. listen keeps every recorder so that the @After step can
 * remove it from the shared service. The tests cover delivery on the listener's handler,
 * broadcasts to all listeners of one type, cached answers until the cache is marked invalid, and
 * the error path for a refused request.
 */
package eu.jaltevia.topeleven.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.proto.CacheOptions;
import app.proto.Request;

import eu.jaltevia.gameserver.GameServer;
import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ModuleUser;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkServiceTest {

	/** Records what reaches it, by outcome. */
	static final class Recorder extends ModuleListener {
		/**
		 * Shared by a recorder and every clone of it, so whichever copy the service calls back,
		 * the test reads the same lists.
		 */
		final List<Object> successes;
		final List<Object> errors;

		Recorder(RequestType type, Handler handler) {
			this(type, new ModuleUser(handler), new ArrayList<Object>(), new ArrayList<Object>());
		}

		/**
		 * Takes the lists from outside so that clone can pass the same ones on; the package
		 * constructor starts with empty lists and a ModuleUser around the given handler.
		 */
		private Recorder(RequestType type, ModuleUser user, List<Object> successes, List<Object> errors) {
			super(type, user);
			this.successes = successes;
			this.errors = errors;
		}

		@Override
		public ModuleListener clone() {
			// Passes on the type, the user and both lists, because a clone with fresh lists would
			// record answers the test never reads.
			return new Recorder(requestType, moduleUser, successes, errors);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			// Each outcome has one callback: SUCCESS appends the result object to successes and
			// ERROR appends it to errors; the tests cast success results to CacheOptions.
			return Arrays.asList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject result) {
					successes.add(result.getResult());
				}
			}), new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject result) {
					errors.add(result.getResult());
				}
			}));
		}
	}

	/**
	 * The service is a singleton, so its listeners outlast a single test unless unregister removes
	 * them.
	 */
	private final NetworkService network = NetworkService.getInstance();
	/**
	 * Callbacks are posted to the main looper, so they run only when a test idles that looper.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Recorder> registered = new ArrayList<Recorder>();
	private long clubId;

	@Before
	public void login() {
		// Each test gets a new LocalGameServer and logs in; the returned managerId is the id that
		// the tests then request club info for.
		network.setServer(new LocalGameServer());
		clubId = network.login("test-account", "Test Manager").managerId;
	}

	@After
	public void unregister() {
		for (Recorder recorder : registered) {
			network.removeListener(recorder);
		}
	}

	private Recorder listen(RequestType type) {
		Recorder recorder = new Recorder(type, handler);
		network.addListener(type, recorder);
		registered.add(recorder);
		return recorder;
	}

	private static Request named(String name) {
		return Request.newBuilder().setName(name).build();
	}

	@Test
	public void answerReachesTheRegisteredListenerOnItsHandler() {
		Recorder listener = listen(RequestType.GET_OPPONENT_CLUB_INFO);
		network.sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, Request.newBuilder().setId(clubId).build(), listener);
		// Nothing has arrived yet, because the answer waits in the main looper until idle runs it.
		assertTrue(listener.successes.isEmpty());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, listener.successes.size());
		assertEquals(clubId, ((CacheOptions) listener.successes.get(0)).getId());
	}

	@Test
	public void pushReachesEveryListenerOfItsTypeAndNoOther() {
		Recorder first = listen(RequestType.CLUB_CHANGED_BROADCAST);
		Recorder second = listen(RequestType.CLUB_CHANGED_BROADCAST);
		Recorder other = listen(RequestType.MONEY_CHANGE);

		// The rename has no listener of its own; its effect arrives as a CLUB_CHANGED_BROADCAST
		// push, so both club listeners get the new name and the MONEY_CHANGE listener gets
		// nothing.
		network.sendRequest(RequestType.RENAME_CLUB, named("Rovers"), null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Rovers", ((CacheOptions) first.successes.get(0)).getName());
		assertEquals("Rovers", ((CacheOptions) second.successes.get(0)).getName());
		assertTrue(other.successes.isEmpty());
	}

	@Test
	public void repeatedRequestIsAnsweredFromTheCacheUntilInvalidated() {
		Recorder listener = listen(RequestType.GET_OPPONENT_CLUB_INFO);
		Request own = Request.newBuilder().setId(clubId).build();
		network.sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, own, listener);
		network.sendRequest(RequestType.RENAME_CLUB, named("Wanderers"), null);
		network.sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, own, listener);
		network.setCacheValid(false, RequestType.GET_OPPONENT_CLUB_INFO);
		network.sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, own, listener);
		shadowOf(Looper.getMainLooper()).idle();

		// Answers are indexed in send order: the second request, sent after the rename, still gets
		// the cached empty name, while the third, sent after setCacheValid(false) for this type,
		// is fetched again and shows Wanderers.
		assertEquals("", ((CacheOptions) listener.successes.get(1)).getName());
		assertEquals("Wanderers", ((CacheOptions) listener.successes.get(2)).getName());
	}

	@Test
	public void refusedRequestReachesTheErrorPath() {
		Recorder listener = listen(RequestType.RENAME_CLUB);
		// The server refuses a name made of one space, so the error callback receives
		// GameServer.INVALID_NAME and successes stays empty.
		network.sendRequest(RequestType.RENAME_CLUB, named(" "), listener);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(listener.successes.isEmpty());
		assertEquals(Arrays.<Object>asList(GameServer.INVALID_NAME), listener.errors);
	}
}
