package eu.jaltevia.topeleven.android.modules;

/** Receives the answer of a request or a push, on the listener's handler thread. */
public interface IModuleCallback {
	void moduleCallback(SerializableReturnObject serializableReturnObject);
}
