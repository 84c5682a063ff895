package eu.jaltevia.topeleven.android.modules;

import app.proto.Request;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Common part of the data managers: screens' listeners go to the network service, requests are
 * sent through it, and every answer or push of a type the manager sent or tracks reaches
 * {@link #onAnswer} first, so the manager keeps what it carries before the screens hear of it.
 */
public abstract class BaseManager {

	private final Set<RequestType> pending = EnumSet.noneOf(RequestType.class);
	private final ModuleListener tracker = new Tracker();

	protected BaseManager(RequestType... tracked) {
		if (tracked.length > 0) {
			network().addListener(tracked, tracker);
		}
	}

	protected static NetworkService network() {
		return NetworkService.getInstance();
	}

	public void addListener(RequestType type, ModuleListener listener) {
		network().addListener(type, listener);
	}

	public void addListener(RequestType[] types, ModuleListener listener) {
		network().addListener(types, listener);
	}

	public void removeListener(RequestType type, ModuleListener listener) {
		network().removeListener(type, listener);
	}

	public void removeListener(RequestType[] types, ModuleListener listener) {
		network().removeListener(types, listener);
	}

	public void removeListener(ModuleListener listener) {
		network().removeListener(listener);
	}

	public void sendRequest(RequestType type, bg message, ModuleListener listener) {
		network().addListener(type, tracker);
		synchronized (pending) {
			pending.add(type);
		}
		network().sendRequest(type, message, listener);
	}

	/** The message the typed helpers send: a target id, two numbers and a text. */
	protected static Request request(long id, int count, int level, String name) {
		return Request.newBuilder().setId(id).setCount(count).setLevel(level).setName(name == null ? "" : name).build();
	}

	/** A request of this type was sent and its answer has not come yet. */
	public boolean isPending(RequestType type) {
		synchronized (pending) {
			return pending.contains(type);
		}
	}

	public boolean hasResponse(RequestType type, bg request) {
		return network().hasResponse(type);
	}

	/** Called with each successful answer or push of a sent or tracked type. */
	protected void onAnswer(RequestType type, Object result) {
	}

	/** Called when a request of this manager's is refused. */
	protected void onRefused(RequestType type, int status) {
	}

	private final class Tracker extends ModuleListener {

		Tracker() {
			super(null, (ModuleUser) null);
		}

		@Override
		public ModuleListener clone() {
			return new Tracker();
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					done(answer.getRequestType());
					onAnswer(answer.getRequestType(), answer.getResult());
				}
			}));
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					done(answer.getRequestType());
					Object status = answer.getResult();
					onRefused(answer.getRequestType(), status instanceof Integer ? (Integer) status : 0);
				}
			}));
			return callbacks;
		}
	}

	private void done(RequestType type) {
		synchronized (pending) {
			pending.remove(type);
		}
	}
}
