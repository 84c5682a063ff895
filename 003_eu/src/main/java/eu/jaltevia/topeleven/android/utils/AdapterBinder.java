package eu.jaltevia.topeleven.android.utils;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps a list's rows current while started: once a second the adapter is told its data changed
 * (on the screen's UI thread), so times such as transfer deadlines count down.
 */
public class AdapterBinder {
	static final long INTERVAL = 1000;

	private final BaseAdapter adapter;
	private final Activity activity;
	private Timer timer;

	public AdapterBinder(BaseAdapter adapter, Activity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	public synchronized void start() {
		if (timer == null) {
			timer = new Timer(true);
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							adapter.notifyDataSetChanged();
						}
					});
				}
			}, INTERVAL, INTERVAL);
		}
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
