/*
 * Holds one callback and the outcome it is for; ModuleListener.run calls that callback only when
 * this outcome matches the delivered one.
 */
package eu.jaltevia.topeleven.android.modules;

/** Pairs a callback with the outcome it handles. */
public class ModuleCallback {

	private final ModuleCallbackType type;
	private final IModuleCallback callback;

	public ModuleCallback(ModuleCallbackType type, IModuleCallback callback) {
		this.type = type;
		this.callback = callback;
	}

	public ModuleCallbackType getType() {
		return type;
	}

	public IModuleCallback getCallback() {
		return callback;
	}
}
