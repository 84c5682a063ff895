/*
 * A daemon thread that, about once a second, posts every registered refresher to the main looper's
 * handler unless paused. The refresher list and both flags are guarded by the thread object's own
 * lock, which every public method takes. pauseRefresh and resumeRefresh only flip a flag. quit
 * sets the stop flag and wakes the waiting loop so it ends without waiting out the second.
 */
package eu.jaltevia.topeleven.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks once a second while not paused and runs the registered refreshers on the main thread,
 * so countdowns and time-dependent values on screen stay current.
 */
public class RefreshThread extends Thread {
	static final long INTERVAL = 1000;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> refreshers = new ArrayList<Runnable>();
	private boolean paused;
	private boolean quit;

	public RefreshThread() {
		super("RefreshThread");
		setDaemon(true);
	}

	public synchronized void addRefresher(Runnable refresher) {
		refreshers.add(refresher);
	}

	@Override
	public void run() {
		while (true) {
			synchronized (this) {
				try {
					// wait releases the lock, so refreshers can be added and the flags changed
					// while the thread sleeps.
					wait(INTERVAL);
				} catch (InterruptedException e) {
					// An interrupt ends the thread just as quit does.
					quit = true;
				}
				if (quit) {
					return;
				}
				if (!paused) {
					for (Runnable refresher : refreshers) {
						mainHandler.post(refresher);
					}
				}
			}
		}
	}

	public synchronized void pauseRefresh() {
		paused = true;
	}

	public void pause() {
		pauseRefresh();
	}

	public synchronized void resumeRefresh() {
		paused = false;
	}

	public synchronized void quit() {
		quit = true;
		notifyAll();
	}

	public void cancel() {
		quit();
	}

	public void stopRefresh() {
		quit();
	}
}
