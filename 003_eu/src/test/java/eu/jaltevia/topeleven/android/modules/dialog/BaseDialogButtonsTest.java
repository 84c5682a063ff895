/*
 * Builds a BaseDialog2 subclass under Robolectric and checks two things: the title, message and
 * priced OK button set in its onCreate reach the views, and taps on OK and X and the back key
 * reach the listeners it registered. PriceDialog gathers the clicks through Click objects into one
 * list, and the test compares that list as a whole string.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogButtonsTest {

	/** A dialog as the screens build one: a title, a message, OK with a price, and X. */
	public static class PriceDialog extends BaseDialog2 {
		/**
		 * Filled by every Click made in onCreate in the order the callbacks run, so the final
		 * string checks both which listeners ran and in what order.
		 */
		final List<String> clicks = new ArrayList<String>();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setDialogTitle("Buy");
			setDialogText("Buy it?");
			addButton(ActionBarButton.OK, new Click(this, "ok"));
			addButton(ActionBarButton.X, new Click(this, "x"));
			// The price 1500 is expected back as OK text starting with "1,500", with a thousands
			// separator.
			setButtonPrice(ActionBarButton.OK, ActionBarItem.TOKENS, 1500, null, 0);
		}
	}

	static final class Click implements View.OnClickListener {
		private final PriceDialog dialog;
		private final String name;

		Click(PriceDialog dialog, String name) {
			this.dialog = dialog;
			this.name = name;
		}

		@Override
		public void onClick(View v) {
			dialog.clicks.add(name);
		}
	}

	@Test
	public void buttonsCallBackAndBackActsAsTheCloseButton() {
		PriceDialog dialog = Robolectric.buildActivity(PriceDialog.class).setup().get();

		assertEquals("Buy ", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals("Buy it?", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
		assertTrue(dialog.getButton(ActionBarButton.OK).getText().toString().startsWith("1,500"));

		dialog.getButton(ActionBarButton.OK).performClick();
		dialog.getButton(ActionBarButton.X).performClick();
		// Back adds a second "x": the result [ok, x, x] shows it ran the X button's listener.
		dialog.onBackPressed();
		assertEquals("[ok, x, x]", dialog.clicks.toString());
	}
}
