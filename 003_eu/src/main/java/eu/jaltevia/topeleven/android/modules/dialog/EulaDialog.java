/*
 * Shows the licence text from the eula.html asset as HTML in a scrolling view. If the intent's
 * "loginScreen" extra is true, it offers Agree (RESULT_OK) and Disagree (RESULT_CANCELED) so the
 * caller learns the answer. Otherwise it shows a single back button. Reading errors are logged,
 * and the dialog still opens with whatever text was read.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.Tracer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * End-user-license-agreement is shown here and the buttons are added if
 * requested.
 */
public class EulaDialog extends BaseDialog2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            super.onCreate(savedInstanceState);

            if (!AppSession.isLoggedIn()) {
                finish();
                return;
            }

            setTitle(getResources().getString(R.string.Licence_agreement));

            String eulaFile = "eula.html";
            // Declared outside the try so the finally block can close it. It stays null if opening
            // the asset fails, and then no close is attempted.
            BufferedReader in = null;
            StringBuilder buf = new StringBuilder();

            try {
                in = new BufferedReader(new InputStreamReader(getAssets().open(eulaFile)));
                String str;
                // readLine drops line terminators, so a line break is appended after each line
                // to keep the end of one line apart from the start of the next.
                while ((str = in.readLine()) != null) {
                    buf.append(str).append('\n');
                }
            } catch (IOException e) {
                // On failure the buffer keeps the lines read so far, possibly none, and the dialog
                // goes on with that text.
                Log.e("EulaDialog", "" + e.getMessage());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.e("EulaDialog", "" + e.getMessage());
                    }
                }
            }

            ScrollView sv = new ScrollView(this);
            TextView tv = new TextView(this);
            // Html.fromHtml turns the markup into styled text and treats the added newlines as
            // plain whitespace, so the layout comes from the tags.
            tv.setText(Html.fromHtml(buf.toString()));
            tv.setTextColor(0xFFFFFFFF); // white text
            sv.addView(tv);
            setPadding(5, 5, 5, 5);
            setBodyView(sv);

            // Without the extra, the default false gives the read-only view with only a back
            // button.
            if (getIntent().getBooleanExtra("loginScreen", false)) {
                addButton(ActionBarButton.GREEN_BUTTON_RIGHT, new SquadBroadcastListener(this));
                // getButton comes after addButton, so the button exists by then. Its label is
                // replaced with the localized Agree text followed by a space.
                getButton(ActionBarButton.GREEN_BUTTON_RIGHT).setText(getResources().getString(R.string.Agree) + " ");
                addButton(ActionBarButton.RED_BUTTON_LEFT, new MatchProgressListener(this));
                getButton(ActionBarButton.RED_BUTTON_LEFT).setText(getResources().getString(R.string.Disagree));
            } else {
                addButton(ActionBarButton.BACK, new ExpressRestListener(this));
            }
        } finally {
            Tracer.calls.exit();
        }
    }

    /** Agrees to the licence. */
    static final class SquadBroadcastListener extends ResultClickListener {
        SquadBroadcastListener(EulaDialog dialog) {
            super(dialog, RESULT_OK);
        }
    }

    /** Disagrees. */
    static final class MatchProgressListener extends ResultClickListener {
        MatchProgressListener(EulaDialog dialog) {
            super(dialog, RESULT_CANCELED);
        }
    }

    static final class ExpressRestListener extends GreatButtonListener {
        ExpressRestListener(EulaDialog dialog) {
            super(dialog);
        }
    }
}
