package eu.jaltevia.topeleven.android.network;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.a.bg;
import com.google.a.bh;

import eu.jaltevia.gameserver.GameServer;
import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.BuildConfig;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.AlreadyLoggedInDialog;
import eu.jaltevia.topeleven.android.modules.dialog.ConnectionLostDialog;
import eu.jaltevia.topeleven.android.modules.dialog.EnforceNewVersionDialog;
import eu.jaltevia.topeleven.android.modules.dialog.InvalidServerResponseDialog;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The one place where requests leave for the game server. Answers and pushes are parsed into the
 * app.proto message type they name and handed to every listener registered for that type (and
 * to the listener the request was sent with), each on its own screen's handler. Answers to GET
 * requests are kept per type and answer a repeated request until they are dropped or invalidated.
 */
public class NetworkService implements GameServer.PushSink {

	private static NetworkService instance;

	private final Map<RequestType, Set<ModuleListener>> listeners = new EnumMap<RequestType, Set<ModuleListener>>(RequestType.class);
	private final Map<RequestType, Object> responses = new EnumMap<RequestType, Object>(RequestType.class);
	/** The request each held answer answers: a request for something else goes to the server. */
	private final Map<RequestType, byte[]> requests = new EnumMap<RequestType, byte[]>(RequestType.class);
	private final Set<RequestType> invalid = EnumSet.noneOf(RequestType.class);
	private final Set<RequestType> uncached = EnumSet.noneOf(RequestType.class);
	private GameServer server;
	/** The session's end has been told: a refusal or an unreadable answer raised its dialog. */
	private boolean sessionEnded;

	public static synchronized NetworkService getInstance() {
		if (instance == null) {
			instance = new NetworkService();
		}
		return instance;
	}

	/** Connects to a server; until one is set the in-process stand-in is used. */
	public synchronized void setServer(GameServer server) {
		if (this.server != null) {
			this.server.setPushSink(null);
		}
		this.server = server;
		server.setPushSink(this);
		responses.clear();
	}

	synchronized GameServer getServer() {
		if (server == null) {
			setServer(new LocalGameServer());
		}
		return server;
	}

	/** Logs the account's manager in on the server, as this version of the app. */
	public GameServer.Login login(String accountId, String managerName) {
		sessionEnded = false;
		return getServer().login(accountId, managerName, BuildConfig.VERSION_CODE);
	}

	public synchronized void addListener(RequestType type, ModuleListener listener) {
		Set<ModuleListener> set = listeners.get(type);
		if (set == null) {
			set = new LinkedHashSet<ModuleListener>();
			listeners.put(type, set);
		}
		set.add(listener);
	}

	public void addListener(RequestType[] types, ModuleListener listener) {
		for (RequestType type : types) {
			addListener(type, listener);
		}
	}

	public synchronized void removeListener(RequestType type, ModuleListener listener) {
		Set<ModuleListener> set = listeners.get(type);
		if (set != null) {
			set.remove(listener);
		}
	}

	public void removeListener(RequestType[] types, ModuleListener listener) {
		for (RequestType type : types) {
			removeListener(type, listener);
		}
	}

	/** Removes the listener from every type it is registered for. */
	public synchronized void removeListener(ModuleListener listener) {
		for (Set<ModuleListener> set : listeners.values()) {
			set.remove(listener);
		}
	}

	/**
	 * Sends a request. A held answer to a cacheable type is handed out again without asking the
	 * server; a refused request reaches the listeners' ERROR callbacks with the status code, unless
	 * the refusal (or an answer that can't be read) ends the session.
	 */
	public void sendRequest(RequestType type, bg message, ModuleListener listener) {
		byte[] request = message == null ? new byte[0] : message.toByteArray();
		Object cached;
		synchronized (this) {
			cached = hasResponse(type) && Arrays.equals(request, requests.get(type)) ? responses.get(type) : null;
		}
		if (cached != null) {
			deliver(type, ModuleCallbackType.SUCCESS, cached, listener);
			return;
		}
		GameServer.Reply answer;
		try {
			answer = getServer().call(type.name(), request);
		} catch (GameServer.Refused refused) {
			Class<?> dialog = sessionEnd(refused.status);
			if (dialog == null) {
				deliver(type, ModuleCallbackType.ERROR, Integer.valueOf(refused.status), listener);
			} else {
				raise(dialog);
			}
			return;
		}
		Object result;
		try {
			result = parse(answer);
		} catch (Exception unreadable) {
			Log.w("NetworkService", "unreadable answer to " + type, unreadable);
			raise(InvalidServerResponseDialog.class);
			return;
		}
		synchronized (this) {
			if (isCacheable(type)) {
				requests.put(type, request);
				responses.put(type, result);
				invalid.remove(type);
			}
		}
		deliver(type, ModuleCallbackType.SUCCESS, result, listener);
	}

	/** The dialog of a refusal that ends the session (the request's listeners don't hear it), or null. */
	private static Class<?> sessionEnd(int status) {
		switch (status) {
			case GameServer.NOT_LOGGED_IN:
				return ConnectionLostDialog.class;
			case GameServer.LOGGED_IN_ELSEWHERE:
				return AlreadyLoggedInDialog.class;
			case GameServer.VERSION_REQUIRED:
				return EnforceNewVersionDialog.class;
			default:
				return null;
		}
	}

	/** Opens the dialog, once a session, over the screen that is on top when the running step is done. */
	private void raise(final Class<?> dialog) {
		synchronized (this) {
			if (sessionEnded) {
				return;
			}
			sessionEnded = true;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				BaseActivity top = AppSession.getCurrentActivity();
				if (top != null) {
					top.startActivity(new Intent(top, dialog));
				}
			}
		});
	}

	/** A server push: parsed and handed to the listeners of its type. */
	@Override
	public void push(String type, GameServer.Reply message) {
		dispatch(RequestType.valueOf(type), ModuleCallbackType.SUCCESS, parse(message));
	}

	/** Hands a result (a push or a local event) to every listener of the type. */
	public void dispatch(RequestType type, ModuleCallbackType outcome, Object result) {
		deliver(type, outcome, result, null);
	}

	public synchronized boolean hasResponse(RequestType type) {
		return responses.containsKey(type) && !invalid.contains(type);
	}

	/** The held answer of a type, or null. */
	public synchronized Object getResponse(RequestType type) {
		return responses.get(type);
	}

	/** false drops the held answer and keeps the type's answers out of the cache; true lets them in. */
	public synchronized void setCached(boolean cached, RequestType type) {
		if (cached) {
			uncached.remove(type);
		} else {
			responses.remove(type);
			uncached.add(type);
		}
	}

	/** false makes the next request of the type go to the server even though an answer is held. */
	public synchronized void setCacheValid(boolean valid, RequestType type) {
		if (valid) {
			invalid.remove(type);
		} else {
			invalid.add(type);
		}
	}

	/** Drops every held answer (logout). */
	public synchronized void clear() {
		responses.clear();
		invalid.clear();
		uncached.clear();
	}

	private boolean isCacheable(RequestType type) {
		String name = type.name();
		return name.startsWith("GET") && !name.endsWith("_BROADCAST") && !uncached.contains(type);
	}

	/** The answer as the app.proto message it names; null for an answer without a message. */
	private static Object parse(GameServer.Reply reply) {
		if (reply == null || reply.message == null) {
			return null;
		}
		bh builder = null;
		try {
			// the message's default instance, whatever its static getter is called
			Class<?> type = Class.forName("app.proto." + reply.message);
			for (Method getter : type.getMethods()) {
				if (builder == null && Modifier.isStatic(getter.getModifiers()) && getter.getParameterCount() == 0 && getter.getReturnType() == type) {
					builder = (bh) ((bg) getter.invoke(null)).t();
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no message type " + reply.message, e);
		}
		if (builder == null) {
			throw new IllegalStateException("no default instance of " + reply.message);
		}
		builder.a(reply.body);
		return builder.i();
	}

	private void deliver(RequestType type, ModuleCallbackType outcome, Object result, ModuleListener sender) {
		List<ModuleListener> targets;
		synchronized (this) {
			Set<ModuleListener> set = listeners.get(type);
			targets = set == null ? new ArrayList<ModuleListener>() : new ArrayList<ModuleListener>(set);
		}
		if (sender != null && !targets.contains(sender)) {
			targets.add(sender);
		}
		SerializableReturnObject returnObject = new SerializableReturnObject(type, result);
		for (ModuleListener listener : targets) {
			listener.deliver(outcome, returnObject);
		}
	}
}
