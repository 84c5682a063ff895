package eu.jaltevia.topeleven.android.modules;

import android.os.Handler;

import eu.jaltevia.topeleven.android.gui.CurrencyIcon;

/**
 * Shows a currency and its amount on a view. setCurrency may be called from any thread; the
 * view is updated on the handler's thread.
 */
public abstract class CurrencyPresenter {
	private final Handler handler;

	protected CurrencyPresenter(Handler handler) {
		this.handler = handler;
	}

	public final void setCurrency(final CurrencyIcon icon, final String text) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				show(icon, text);
			}
		});
	}

	protected abstract void show(CurrencyIcon icon, String text);
}
