/*
 * Reuses the Facebook popup to offer a guest the chance to link the account. onCreate runs the
 * parent's setup, then swaps the text, hides the guest button and rewires the connect and close
 * buttons. The parent's analytics hooks are overridden, so the same paths log link-specific
 * events. Back and close only finish the popup after logging a dismissal, and RESULT_OK is set
 * only when ServiceLocator reports that the link succeeded.
 */
package eu.jaltevia.topeleven.android.modules.login;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.analytics.AnalyticsEvent;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

public class LinkToFacebookActivity extends ConnectWithFacebookActivity {
    private static final String TAG2 = LinkToFacebookActivity.class
            .getSimpleName();

    @Override
    public void onBackPressed() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            // Back counts as a dismissal: the overridden hook logs
            // LINK_TO_FACEBOOK_POPUP_DISMISSED, and the popup closes instead of quitting the app
            // as the parent does.
            onGhostLoginSelected();
            finish();
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    @Override
    protected void onFacebookLoginPressed() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            AnalyticsTracker.getInstance()
                    .trackEvent(
                            AnalyticsEvent.LINK_TO_FACEBOOK_CLICKED_FROM_POPUP);
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            // The parent's onCreate builds the views. If the session is not ready it has already
            // called finish and the fields are null, so this check must come before they are used.
            super.onCreate(savedInstanceState);
            if (!AppSession.isReady()) {
                finish();
            } else {
                linkText.setText(getResources().getString(
                        R.string.Facebook_connect_popup_text));

                letMePlayButton.setVisibility(android.view.View.GONE);

                setDismissListener(new LinkFacebookDismissListener(this));
                // 0 equals View.VISIBLE, so the close button is shown and runs the dismiss
                // listener set above.
                this.setCloseButtonVisibility(0);

                // Replaces the listener the parent set on connectButton, so this path links the
                // account instead of starting a new login.
                connectButton
                        .setOnClickListener(new LinkFacebookClickListener(this));
            }
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    @Override
    protected void onGhostLoginSelected() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            AnalyticsTracker.getInstance()
                    .trackEvent(
                            AnalyticsEvent.LINK_TO_FACEBOOK_POPUP_DISMISSED);
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /** Links the guest account to the social network's account and reports it to the opener. */
    static final class LinkFacebookClickListener implements android.view.View.OnClickListener {
        private final LinkToFacebookActivity activity;

        LinkFacebookClickListener(LinkToFacebookActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            // Logs LINK_TO_FACEBOOK_CLICKED_FROM_POPUP through the overridden hook before linking,
            // so the click is counted whatever the outcome.
            activity.onFacebookLoginPressed();
            // The boolean from linkToSocialNetwork decides the result. On false the default cancel
            // result stays, so the opener can tell a failed link from a successful one.
            if (eu.jaltevia.topeleven.android.framework.services.ServiceLocator.getInstance().linkToSocialNetwork()) {
                activity.setResult(android.app.Activity.RESULT_OK);
            }
            activity.finish();
        }
    }

    /** Closing the popup counts as dismissing it. */
    static final class LinkFacebookDismissListener implements android.view.View.OnClickListener {
        private final LinkToFacebookActivity activity;

        LinkFacebookDismissListener(LinkToFacebookActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            activity.onGhostLoginSelected();
            activity.finish();
        }
    }
}
