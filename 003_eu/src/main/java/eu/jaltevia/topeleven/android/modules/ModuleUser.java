package eu.jaltevia.topeleven.android.modules;

import android.os.Handler;

/** The screen side of a listener: answers for it are run on this handler's thread. */
public class ModuleUser {

	private final Handler handler;

	public ModuleUser(Handler handler) {
		this.handler = handler;
	}

	public Handler getHandler() {
		return handler;
	}

	/** Runs the task on the handler, or at once when there is none. */
	public void post(Runnable task) {
		if (handler == null) {
			task.run();
		} else {
			handler.post(task);
		}
	}
}
