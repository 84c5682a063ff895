package eu.jaltevia.topeleven.android.modules.clubshop.customization;

import android.view.MotionEvent;
import android.view.View;

import eu.jaltevia.topeleven.android.modules.clubshop.views.ColorPaletteView;

/**
 * Ties the primary and secondary colour palettes of an editor: the colour chosen in one can't be
 * chosen in the other, and each choice goes to the listener.
 */
public class CustomizationPresenter {

	public interface Listener {
		void onColorsChanged(int primaryColor, int secondaryColor);
	}

	private final Listener listener;

	public CustomizationPresenter(Listener listener) {
		this.listener = listener;
	}

	public void bindPalettes(final ColorPaletteView primary, final ColorPaletteView secondary) {
		View.OnTouchListener touch = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					v.post(new Runnable() {
						@Override
						public void run() {
							primary.setForbidenColor(secondary.getSelectedColor());
							secondary.setForbidenColor(primary.getSelectedColor());
							listener.onColorsChanged(primary.getSelectedColor(), secondary.getSelectedColor());
						}
					});
				}
				return false;
			}
		};
		primary.setOnTouchListener(touch);
		secondary.setOnTouchListener(touch);
	}
}
