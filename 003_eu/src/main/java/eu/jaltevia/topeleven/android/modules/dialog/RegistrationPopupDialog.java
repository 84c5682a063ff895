/*
 * Shows the end-of-registration popup: the player's money and token amounts, each followed by its
 * icon, plus a trophy picture. show only starts the activity. onCreate inflates the layout and
 * reads the amounts from the header that EventBus returns. It renders them inside the localized
 * description as HTML whose img sources are drawable resource ids, and HtmlImageGetter turns those
 * ids back into drawables. The single button is wired to GreatButtonListener, and the dialog is
 * set non-closable.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import app.proto.Preferences;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class RegistrationPopupDialog extends BaseDialog {
	
	/**
	 * Show registration popup dialog
	 */
	public static void show(BaseActivity context) {
		Intent intent = new Intent(context, RegistrationPopupDialog.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Object _components[] = new Object[1];
		_components[0] = this;
		TraceRegistry.CallTracer.enter(_components);
		try {
			super.onCreate(savedInstanceState);
			if (!AppSession.isSessionActive()) {
				finish();
			} else {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.registration_popup_dialog, null);
				setContent(view, 5);

				Resources res = getResources();
				setTitleText(res.getString(R.string.Registration_finished_title));

				
				TextView subtitle = (TextView) findViewById(R.id.registration_popup_subtitle);
				subtitle.setText(res.getString(R.string.Registration_finished_subtitle));
				
				Preferences profile = EventBus.getInstance().getHeader();
				
				// Each amount sits in a one-row table beside an img whose source is a drawable id
				// written as a number: {0} is the amount and {1} the id, here
				// R.drawable.action_bar_money_icon.
				String moneyString = StringFormatter.format("<table><tr><td>{0}&nbsp;</td><td><img src=\"{1}\" /></td></tr></table>", 
						AmountFormatter.format(profile.getRange().getValue()),
						R.drawable.action_bar_money_icon);
				// The token count is passed unformatted, while money goes through AmountFormatter.
				String tokensString = StringFormatter.format("<table><tr><td>{0}&nbsp;</td><td><img src=\"{1}\" /></td></tr></table>", 
						profile.getTokens().getValue(),
						R.drawable.action_bar_tokens_icon);
				
				HtmlImageGetter imageGetter = new HtmlImageGetter(this);
				TextView description = (TextView) findViewById(R.id.registration_popup_description);
				// A scrolling movement method lets the TextView scroll its own text when the
				// description is taller than the view.
				description.setMovementMethod(new ScrollingMovementMethod());
				description.setText(Html.fromHtml(res.getString(R.string.Registration_finished_text_money_and_tokens,
						moneyString, tokensString), imageGetter, null));
				
				ImageView image = (ImageView) findViewById(R.id.registration_popup_image);
				image.setImageResource(R.drawable.trophy_3_v2);
									
				setButtonText(res.getString(R.string.Button_Great_text));
				setButtonListener(new GreatButtonListener(this));
				setClosable(false);
			}
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}
	

	/** The img sources of the text are drawable ids; each is drawn at its own size. */
	static final class HtmlImageGetter implements Html.ImageGetter {
		private final RegistrationPopupDialog dialog;

		HtmlImageGetter(RegistrationPopupDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public android.graphics.drawable.Drawable getDrawable(String source) {
			// source is the img src text that the format strings above fill with a drawable id, so
			// parseInt recovers the id; a non-numeric source would throw NumberFormatException.
			android.graphics.drawable.Drawable drawable = dialog.getResources().getDrawable(Integer.parseInt(source));
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		}
	}
}
