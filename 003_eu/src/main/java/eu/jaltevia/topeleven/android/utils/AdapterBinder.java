package eu.jaltevia.topeleven.android.utils;

import android.app.Activity;
import android.view.Choreographer;
import android.widget.BaseAdapter;

/**
 * Keeps a list's rows current while started: once a second the adapter is told its data changed
 * (on the screen's UI thread), so times such as transfer deadlines count down. The tick runs in a
 * frame, before that frame lays the list out again, so a tap on a row never meets a list whose
 * data is marked changed (a list drops such a click).
 */
public class AdapterBinder implements Choreographer.FrameCallback {
	static final long INTERVAL = 1000;

	private final BaseAdapter adapter;
	private boolean started;

	/** Started and stopped on the activity's main thread. */
	public AdapterBinder(BaseAdapter adapter, Activity activity) {
		this.adapter = adapter;
	}

	public synchronized void start() {
		if (!started) {
			started = true;
			Choreographer.getInstance().postFrameCallbackDelayed(this, INTERVAL);
		}
	}

	public synchronized void stop() {
		started = false;
		Choreographer.getInstance().removeFrameCallback(this);
	}

	@Override
	public void doFrame(long frameTimeNanos) {
		adapter.notifyDataSetChanged();
		Choreographer.getInstance().postFrameCallbackDelayed(this, INTERVAL);
	}
}
