package eu.jaltevia.topeleven.android.modules;

import android.os.Handler;

import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.List;

/**
 * A screen's listener for one or more request types. For each answer or push the network layer
 * takes a clone, gives it the outcome and runs it on the module user's handler, where run() calls
 * the callbacks registered for that outcome.
 */
public abstract class ModuleListener implements Runnable, Cloneable {

	protected final RequestType requestType;
	protected ModuleUser moduleUser;

	private ModuleCallbackType outcome;
	private SerializableReturnObject returnObject;

	public ModuleListener(RequestType requestType, ModuleUser moduleUser) {
		this.requestType = requestType;
		this.moduleUser = moduleUser;
	}

	public ModuleListener(RequestType requestType, Handler handler) {
		this(requestType, new ModuleUser(handler));
	}

	public abstract ModuleListener clone();

	public abstract List<ModuleCallback> getModuleCallbacks();

	public RequestType getRequestType() {
		return requestType;
	}

	public ModuleUser getModuleUser() {
		return moduleUser;
	}

	/** Hands an outcome to a clone of this listener on the module user's thread. */
	public void deliver(ModuleCallbackType type, SerializableReturnObject result) {
		ModuleListener copy = clone();
		copy.outcome = type;
		copy.returnObject = result;
		if (moduleUser == null) {
			copy.run();
		} else {
			moduleUser.post(copy);
		}
	}

	@Override
	public void run() {
		List<ModuleCallback> callbacks = getModuleCallbacks();
		if (callbacks == null) {
			return;
		}
		for (ModuleCallback callback : callbacks) {
			if (callback.getType() == outcome) {
				callback.getCallback().moduleCallback(returnObject);
			}
		}
	}
}
