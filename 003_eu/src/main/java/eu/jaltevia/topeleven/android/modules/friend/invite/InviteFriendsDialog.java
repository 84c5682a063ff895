/*
 * Offers four invite channels as buttons in a dialog-style activity. The Facebook choice opens
 * InviteFacebookFriendsActivity and closes the dialog. Twitter, SMS and e-mail each launch an
 * external app with the shared invite text followed by that channel's link, and leave the dialog
 * open. For Twitter, createInviteIntent prefers an installed client from a fixed package list and
 * falls back to the system chooser. onCreate closes the dialog at once when no one is logged in.
 */
package eu.jaltevia.topeleven.android.modules.friend.invite;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialogActivity;

import java.util.List;

/**
 * <p>
 * Presents full set of invite options.
 * </p>
 * 
 */
public class InviteFriendsDialog extends BaseDialogActivity {

	/**
	 * Each channel's link is appended to the invite text, by inviteText or by createInviteIntent.
	 */
	static String SMS_INVITE_URL = "http://invite.example/andsmsinvite";
	static String EMAIL_INVITE_URL = "http://invite.example/andemailinvite";
	private static String TWITTER_INVITE_URL = "http://invite.example/andtwinvite";
	/**
	 * Creates the share intent for the Twitter invite.
	 * 
	 * @return Intent aimed at the first installed Twitter client, or a chooser if none is found.
	 */
	protected Intent createInviteIntent() {
		CallTracer.enter(new Object[]{this});
		try
		{
			// A plain-text ACTION_SEND carrying the same text that inviteText would build for the
			// Twitter link.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			String intentText = new StringBuilder(getString(R.string.twitter_invite_text))
					.append(" ").append(TWITTER_INVITE_URL)
					.toString();
			intent.putExtra(android.content.Intent.EXTRA_TEXT, intentText);
			intent.setType("text/plain");
			
			final PackageManager packageManager = getPackageManager();
			// Lists every activity able to handle this send, so the loop below picks only from
			// apps that are actually installed.
			final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			
			Intent twitter = null;
			// The outer loop walks TWITTER_PACKAGES in order, so that order is the preference:
			// when clients for both the first and second entries are installed, the first wins
			// whatever order the resolver returned. Matching is by prefix, so a package whose name
			// begins with an entry also counts, and the labelled break leaves both loops at the
			// first match.
			twitterLoop: for (String packageName : TWITTER_PACKAGES) {
				for (ResolveInfo resolveInfo : list) {
					String p = resolveInfo.activityInfo.packageName;
					if (p == null || !p.startsWith(packageName)) {
						continue;
					}
					
					// Aiming the intent at the matched package skips the chooser.
					intent.setPackage(p);
					twitter = intent;
					break twitterLoop;
				}
			}
			
			// With no listed client installed, the chooser lets the user pick any app that accepts
			// plain text.
			intent = (twitter != null) ? twitter : Intent.createChooser(intent, "");
			return intent;
		}
		finally
		{
			CallTracer.exit();
		}
	}

	/** Twitter packages for InviteFriends functionality */
	private static final String[] TWITTER_PACKAGES = {
		"com.twitter.android",
		"com.twidroid",
		"com.handmark.tweetcaster",
		"com.thedeck.android"
	};
	/**
	 * Sets on click listeners to all invite buttons.
	 * 
	 */
	private void setUpInviteButtons() {
		CallTracer.enter(new Object[]{this});
		try
		{
			// Facebook
			Button facebookInviteButton = (Button) findViewById(R.id.invite_friends_facebook_button);
			facebookInviteButton.setOnClickListener(new FacebookInviteListener(this));
			// Twitter
			Button twitterInviteButton = (Button) findViewById(R.id.invite_friends_twitter_button);
			twitterInviteButton.setOnClickListener(new TwitterInviteListener(this));
			// SMS
			Button smsInviteButton = (Button) findViewById(R.id.invite_friends_sms_button);
			smsInviteButton.setOnClickListener(new SmsInviteListener(this));
			// Mail
			Button mailInviteButton = (Button) findViewById(R.id.invite_friends_mail_button);
			mailInviteButton.setOnClickListener(new EmailInviteListener(this));
		}
		finally
		{
			CallTracer.exit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onCreate(savedInstanceState);

    		// Without a logged-in session the dialog closes before its layout is set.
    		if (!AppSession.isLoggedIn()) {
    			finish();
    			return;
    		}

    		setContentLayout(R.layout.invite_friends_buttons);
    		setLayoutStyle(0);
    		// The dialog's close control only finishes the activity.
    		setOnCloseListener(new DialogCloseListener(this));
    		setDialogTitle(getResources().getString(R.string.FrmFriends_inviteFriends));
    		setUpInviteButtons();
    	}
    	finally
    	{
    		CallTracer.exit();
    	}		
	}

	/** The invitation's text with the link of its channel. */
	final String inviteText(String url) {
		// The invite message, one space, then the link.
		return getString(R.string.twitter_invite_text) + " " + url;
	}

	static final class FacebookInviteListener implements android.view.View.OnClickListener {
		private final InviteFriendsDialog dialog;

		FacebookInviteListener(InviteFriendsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Finishing here removes the dialog from the back stack, so backing out of the friend
			// list does not return to it.
			dialog.startActivity(new Intent(dialog, InviteFacebookFriendsActivity.class));
			dialog.finish();
		}
	}

	static final class TwitterInviteListener implements android.view.View.OnClickListener {
		private final InviteFriendsDialog dialog;

		TwitterInviteListener(InviteFriendsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			dialog.startActivity(dialog.createInviteIntent());
		}
	}

	static final class SmsInviteListener implements android.view.View.OnClickListener {
		private final InviteFriendsDialog dialog;

		SmsInviteListener(InviteFriendsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// An sms: URI with no number leaves the recipient empty; the invite text with the SMS
			// link goes in the sms_body extra.
			Intent sms = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("sms:"));
			sms.putExtra("sms_body", dialog.inviteText(SMS_INVITE_URL));
			dialog.startActivity(sms);
		}
	}

	static final class EmailInviteListener implements android.view.View.OnClickListener {
		private final InviteFriendsDialog dialog;

		EmailInviteListener(InviteFriendsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Passes an empty first argument, the dialog's title string and the invite text
			// carrying the e-mail link.
			eu.jaltevia.topeleven.android.utils.StringFormatter.sendEmail(dialog, "", dialog.getString(R.string.FrmFriends_inviteFriends),
					dialog.inviteText(EMAIL_INVITE_URL));
		}
	}

	static final class DialogCloseListener implements android.view.View.OnClickListener {
		private final InviteFriendsDialog dialog;

		DialogCloseListener(InviteFriendsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			dialog.finish();
		}
	}
}
