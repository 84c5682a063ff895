package eu.jaltevia.topeleven.android.utils;

import android.app.Activity;
import android.os.Handler;
import android.widget.BaseAdapter;

/**
 * Keeps a list's rows current while started: once a second the adapter is told its data changed
 * (on the screen's UI thread), so times such as transfer deadlines count down.
 */
public class AdapterBinder implements Runnable {
	static final long INTERVAL = 1000;

	private final BaseAdapter adapter;
	private final Handler handler;
	private boolean started;

	public AdapterBinder(BaseAdapter adapter, Activity activity) {
		this.adapter = adapter;
		this.handler = new Handler(activity.getMainLooper());
	}

	public synchronized void start() {
		if (!started) {
			started = true;
			handler.postDelayed(this, INTERVAL);
		}
	}

	public synchronized void stop() {
		started = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
		handler.postDelayed(this, INTERVAL);
	}
}
