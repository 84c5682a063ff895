/*
 * Shows a post-registration dialog that lists the player's money and token amounts, each followed
 * by an inline icon, and lets them share a "started playing" post on Facebook. In onCreate, icons
 * are written into the HTML body as drawable ids in img tags, and HeaderImageGetter turns those
 * ids back into drawables. A user who is not logged in sees nothing, because the dialog finishes
 * at once.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import app.proto.Preferences;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.utils.DisplayUtils;
import eu.jaltevia.topeleven.android.utils.ValueFormatter;
import eu.jaltevia.topeleven.android.utils.ShareConstants;

public class FacebookShareRegistrationDialog extends FacebookShareDialog
{
	private Html.ImageGetter imageGetter;

	public FacebookShareRegistrationDialog()
	{
	}

	/**
	 * Opens the dialog as a separate activity started from the given activity.
	 */
	public static void launch(BaseActivity activity)
	{
		Intent i = new Intent(activity, FacebookShareRegistrationDialog.class);
		activity.startActivity(i);
	}
	
	@Override
	public void onClick(View v)
	{		
		AccountSession me = ServiceLocator.getInstance().getSession();
		// The post title is a format string filled with the current team's name.
		String title = DisplayUtils.format(getResources().getString(R.string.Post_started_playing_title), me.getTeam().getName());
		String text = getResources().getString(R.string.Post_started_playing_text);
		
		me.shareOnFacebook(this, ShareConstants.SHARE_CONTEXT, title, text, "", "reg_congratShare_android");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.setUpLayout(savedInstanceState, R.layout.facebook_share_registration_dialog);
		
		// Session and header data are only read when logged in, so finishing here skips all body
		// building.
		if (!AppSession.isLoggedIn())
			finish();
		else
		{			
			imageGetter = new HeaderImageGetter(this);
			Preferences header = EventBus.getInstance().getHeader();
			String moneyAmount = ValueFormatter.formatMoney(header.getRange().getValue());
			// The img src is the drawable id as a decimal string, which getDrawable parses back
			// with Integer.parseInt; the amount sits in the left table cell.
			String moneyText = DisplayUtils.format("<table><tr><td>{0}&nbsp;</td><td><img src=\"{1}\" /></td></tr></table>", moneyAmount, R.drawable.action_bar_money_icon);
			int tokensAmount = header.getTokens().getValue(); 
			String tokensText = DisplayUtils.format("<table><tr><td>{0}&nbsp;</td><td><img src=\"{1}\" /></td></tr></table>", tokensAmount, R.drawable.action_bar_tokens_icon);
			
			setTitle(getResources().getString(R.string.Registration_finished_title));
			TextView textView = (TextView) findViewById(R.id.fb_share_registration_subtitle);
			if(textView != null)
				textView.setText(getResources().getString(R.string.Registration_finished_subtitle));		
			setBody(Html.fromHtml(getResources().getString(R.string.Registration_finished_text_money_and_tokens, moneyText, tokensText),  imageGetter, null));
		
			
			// The header image is also passed as a drawable id in string form.
			String headerImage = Integer.toString(R.drawable.trophy_ch_league);
		
			super.setHeaderImage(headerImage);
		}
	}

	/** The img sources of the text are drawable ids; each is drawn at its own size. */
	static final class HeaderImageGetter implements Html.ImageGetter
	{
		private final FacebookShareRegistrationDialog dialog;

		HeaderImageGetter(FacebookShareRegistrationDialog dialog)
		{
			this.dialog = dialog;
		}

		@Override
		public android.graphics.drawable.Drawable getDrawable(String source)
		{
			android.graphics.drawable.Drawable drawable = dialog.getResources().getDrawable(Integer.parseInt(source));
			// Bounds must be set or the inline image takes no space; the intrinsic size keeps each
			// icon at its native dimensions.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		}
	}
}
