/*
 * Shows the privacy policy read from the privacy.html asset as HTML text in a scrolling view. The
 * asset is read line by line into one string, and read and close errors are only logged. A failed
 * read therefore leaves the text partly or wholly empty instead of ending the dialog. The
 * launching intent's loginScreen flag picks the button: on the login screen, OK returns RESULT_OK
 * through LoginContinueListener. Anywhere else, a back button uses PrivacyBackListener, which adds
 * nothing to GreatButtonListener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PrivacyDialog extends BaseDialog2 {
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
				final String PRIVACY_LOG_TAG = "PrivacyDialog";

				setHeaderTitle(getResources().getString(R.string.Privacy_policy));
				StringBuilder stringBuilder = new StringBuilder();
				BufferedReader bufferedReader = null;
				String privacyPolicyLine;
				try {
					bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("privacy.html")));
					// readLine strips line terminators, so a line break is appended after each line
					// to keep the end of one line apart from the start of the next.
					while ((privacyPolicyLine = bufferedReader.readLine()) != null) {
						stringBuilder.append(privacyPolicyLine).append('\n');
					}
				} catch (IOException e) {
					// Concatenation turns a null exception message into the text null, so Log.e
					// always receives a string.
					Log.e(PRIVACY_LOG_TAG, "" + e.getMessage());
				} finally {
					// the reader is still null when the asset could not be opened
					if (bufferedReader != null) {
						try {
							bufferedReader.close();
						} catch (IOException e) {
							Log.e(PRIVACY_LOG_TAG, "" + e.getMessage());
						}
					}
				}

				TextView privacyPolicyText = new TextView(this);
				ScrollView scrollView = new ScrollView(this);
				// fromHtml parses the whole collected text, so the line breaks added while reading
				// count as plain whitespace, not as HTML line breaks.
				privacyPolicyText.setText(Html.fromHtml(stringBuilder.toString()));
				privacyPolicyText.setTextColor(Color.WHITE);
				scrollView.addView(privacyPolicyText);
				setContentPadding(5, 5, 5, 5);
				setBodyView(scrollView);
				Intent i = getIntent();
				// The extra defaults to false, so any launch without it gets the back button.
				if(i.getBooleanExtra("loginScreen", false)){
					setActionButton(ActionBarButton.OK, new LoginContinueListener(this));
				}else{
					setActionButton(ActionBarButton.BACK, new PrivacyBackListener(this));
				}
			}
		}
		finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	static final class LoginContinueListener extends ResultClickListener {
		LoginContinueListener(PrivacyDialog dialog) {
			super(dialog, RESULT_OK);
		}
	}

	static final class PrivacyBackListener extends GreatButtonListener {
		PrivacyBackListener(PrivacyDialog dialog) {
			super(dialog);
		}
	}
}
