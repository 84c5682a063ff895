package eu.jaltevia.topeleven.android.modules;

/** The outcome a module callback is registered for. */
public enum ModuleCallbackType {
	SUCCESS, ERROR
}
