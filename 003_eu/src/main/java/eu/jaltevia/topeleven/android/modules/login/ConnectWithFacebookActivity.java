/*
 * A login popup that offers to connect with Facebook or, when guest login is enabled, to play as a
 * guest. Each button logs an analytics event through an overridable hook, closes the popup and
 * then asks ServiceLocator to start the chosen login. Back quits the whole app instead of closing
 * the popup. LinkToFacebookActivity extends this class and reuses the views set up in onCreate.
 */
package eu.jaltevia.topeleven.android.modules.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.analytics.AnalyticsEvent;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ClickGuard;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialogActivity;

public class ConnectWithFacebookActivity extends BaseDialogActivity {
    private static final String TAG = ConnectWithFacebookActivity.class
            .getSimpleName();
    /**
     * The view fields are protected so LinkToFacebookActivity can retext and rewire them after
     * this onCreate runs. They stay null if the session was not ready.
     */
    protected Button connectButton;
    protected Button letMePlayButton;
    protected TextView linkText;

    @Override
    public void onBackPressed() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            // Quits the app rather than finishing, so there is no way back past this popup without
            // choosing a login.
            AppSession.quit();
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /**
     * Hook for the connect button's analytics event. LinkToFacebookActivity overrides it to log
     * its own event.
     */
    protected void onFacebookLoginPressed() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            AnalyticsTracker.getInstance()
                    .trackEvent(AnalyticsEvent.FACEBOOK_LOGIN_BUTTON_PRESSED);
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            super.onCreate(savedInstanceState);
            if (!AppSession.isReady()) {
                finish();
            } else {
                setContentLayout(R.layout.link_to_fb);
                linkText = (TextView) findViewById(R.id.link_to_fb_text);
                linkText.setText(getResources().getString(
                        R.string.Mobile_login_popup_text));
                connectButton = (Button) findViewById(R.id.link_to_fb_connect_button);
                letMePlayButton = (Button) findViewById(R.id.link_to_fb_let_me_play);

                connectButton
                        .setOnClickListener(new ClickGuard(
                                new FacebookConnectClickListener(this)));
                letMePlayButton
                        .setOnClickListener(new ClickGuard(
                                new GhostLoginClickListener(this)));

                // When guest login is off, GONE hides the guest button and also removes the space
                // it would take in the layout.
                if (!AppSession.isGuestLoginEnabled()) {
                    letMePlayButton.setVisibility(android.view.View.GONE);
                }

            }
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /**
     * Hook for the guest button's event. LinkToFacebookActivity overrides it, and there it also
     * serves back and close.
     */
    protected void onGhostLoginSelected() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            AnalyticsTracker.getInstance()
                    .trackEvent(AnalyticsEvent.GHOST_LOGIN_SELECTED);
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /** Logs in with the social network; the login screen behind hears how it went. */
    static final class FacebookConnectClickListener implements android.view.View.OnClickListener {
        private final ConnectWithFacebookActivity activity;

        FacebookConnectClickListener(ConnectWithFacebookActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            activity.onFacebookLoginPressed();
            // The popup finishes first, and the login is then started through ServiceLocator
            // rather than by this activity.
            activity.finish();
            eu.jaltevia.topeleven.android.framework.services.ServiceLocator.getInstance().loginWithSocialNetwork();
        }
    }

    /** Plays as a guest. */
    static final class GhostLoginClickListener implements android.view.View.OnClickListener {
        private final ConnectWithFacebookActivity activity;

        GhostLoginClickListener(ConnectWithFacebookActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            activity.onGhostLoginSelected();
            // Same order as the connect path: event, finish, then the guest login through
            // ServiceLocator.
            activity.finish();
            eu.jaltevia.topeleven.android.framework.services.ServiceLocator.getInstance().loginAsGuest();
        }
    }

    /** The name offered for the account when a guest links it to Facebook. */
    static String nickname;

    /**
     * The field is static, so the value outlives any one popup and is shared by every instance.
     */
    public static void setNickname(String nickname) {
        ConnectWithFacebookActivity.nickname = nickname;
    }
}
