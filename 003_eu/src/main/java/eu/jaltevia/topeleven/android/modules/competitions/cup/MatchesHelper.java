package eu.jaltevia.topeleven.android.modules.competitions.cup;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The thread of a screen of match rows: it draws the emblems of the rows' clubs (by club id) away
 * from the screen's thread and hands them to the rows. A refresh gives the queued rows theirs.
 */
public class MatchesHelper extends Thread {

	private final Handler main = new Handler(Looper.getMainLooper());
	private final Map<MatchScoreView, long[]> queue = new LinkedHashMap<MatchScoreView, long[]>();
	private boolean quit;

	public MatchesHelper() {
		super("MatchesHelper");
		setDaemon(true);
	}

	/** Queues a row for the emblems of its home and away club. */
	public synchronized void load(MatchScoreView view, long homeClubId, long awayClubId) {
		queue.put(view, new long[] { homeClubId, awayClubId });
	}

	/** Wakes the thread to serve the queued rows. */
	public synchronized void refresh() {
		notifyAll();
	}

	public synchronized void quit() {
		quit = true;
		notifyAll();
	}

	public void shutdown() {
		quit();
	}

	@Override
	public void run() {
		while (true) {
			Map.Entry<MatchScoreView, long[]> next;
			synchronized (this) {
				while (!quit && queue.isEmpty()) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (quit) {
					return;
				}
				next = queue.entrySet().iterator().next();
				queue.remove(next.getKey());
			}
			final MatchScoreView view = next.getKey();
			final Bitmap home = BitmapLoader.loadBitmap("club", (int) next.getValue()[0]);
			final Bitmap away = BitmapLoader.loadBitmap("club", (int) next.getValue()[1]);
			main.post(new Runnable() {
				@Override
				public void run() {
					view.setHomeTeamEmblem(home);
					view.setAwayTeamEmblem(away);
				}
			});
		}
	}
}
