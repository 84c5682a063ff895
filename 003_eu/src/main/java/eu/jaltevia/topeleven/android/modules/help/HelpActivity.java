/*
 * Shows the help pages that ship with the app in a WebView, under an action bar whose three
 * buttons show the user's id, open the privacy dialog and open the EULA. show builds the intent
 * with the page URL and topic anchor. onCreate reads that URL back, resolves a bare path against
 * the help page's folder, and loads it with JavaScript enabled. A loading note is shown in
 * onCreate and hidden by HelpWebViewClient when a page finishes, and back steps through the
 * WebView history before the screen closes. onDestroy detaches and destroys the WebView inside
 * session and trace scopes, then releases each registry if no scope of its kind is still active.
 */
package eu.jaltevia.topeleven.android.modules.help;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.Button;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.dialog.EulaDialog;
import eu.jaltevia.topeleven.android.modules.dialog.PrivacyDialog;

public class HelpActivity extends BaseActivity {
    /**
     * Set only in onCreate when the session is ready, and stays null if the activity finished
     * early, which is why onDestroy and stopLoading test it.
     */
    private WebView webView;

    @Override
    public void onBackPressed() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            // Back first walks the page history, so after following links inside the help,
            // pressing back returns to earlier pages before the screen closes.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /**
     * Called when the activity is first created.
     */
    @SuppressLint("SetJavaScriptEnabled")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            super.onCreate(savedInstanceState);
            // Without a ready session the screen closes at once and no view is set up, leaving
            // webView null.
            if (!AppSession.isReady()) {
                finish();
            } else {
                setContentView(R.layout.help);
                Resources resources = getResources();

                // The note stays up until HelpWebViewClient.onPageFinished calls hideLoading.
                showLoading(resources.getString(R.string.Loading_Help));

                webView = (WebView) findViewById(R.id.help_web_view);
                // The client is set before loadUrl below, so the first page's finish ends the
                // loading note and its links stay in this view.
                webView.setWebViewClient(new HelpWebViewClient(this));
                webView.getSettings().setJavaScriptEnabled(true);


                ActionBarView actionBar  = (ActionBarView) findViewById(R.id.help_action_bar);

                actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener(this));

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int width = metrics.widthPixels;

                View backButton = actionBar.getButtonView(ActionBarButton.BACK);
                // During onCreate the view has not been laid out yet, so it is measured here
                // to get its width.
                backButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int backBtnWidth = backButton.getMeasuredWidth();

                // The three buttons share the width left beside the back button. On a
                // 720-pixel-wide screen with a 90-pixel back button, each may be at most (720 -
                // 90) / 3 = 210 pixels wide, and the integer division drops any remainder.
                int newWidth = (width - backBtnWidth) / 3;

                Button myId = actionBar.getButton(ActionBarButton.RED_BUTTON_MIDDLE);
                myId.setMaxWidth(newWidth);
                myId.setText(resources.getString(R.string.My_id) + " ");
                // Opens dialog 1, which onCreateDialog builds.
                myId.setOnClickListener(new MyIdClickListener(this));

                Button privacy = actionBar.getButton(ActionBarButton.AUTO_ASSIGN);
                privacy.setMaxWidth(newWidth);
                privacy.setText(resources.getString(R.string.Privacy) + " ");
                privacy.setOnClickListener(new PrivacyClickListener(this));

                Button eula = actionBar.getButton(ActionBarButton.GREEN_BUTTON_RIGHT);
                eula.setMaxWidth(newWidth);
                eula.setText(resources.getString(R.string.EULA) + " ");
                eula.setOnClickListener(new EulaClickListener(this));


                String url = getIntent().getStringExtra("url");
                // A page named by its path alone ("/payment.htm") lies beside the help page.
                url = url.startsWith("/") ? HELP_PAGE.substring(0, HELP_PAGE.lastIndexOf('/')) + url : url;
                webView.loadUrl(url);
            }
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /**
     * Only id 1 builds a dialog: an alert whose text is the account profile's user id, with an OK
     * button that dismisses it. Any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            Dialog dialog = null;
            switch (id) {
                case 1:
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(Long.toString(ServiceLocator.getInstance().getAccountSession().getProfile().getUserId()));
                    builder.setPositiveButton(getResources().getString(R.string.Button_ok), new OkDialogListener(this));
                    dialog = builder.create();
                    break;

                default:
                    dialog = null;
            }
            return dialog;
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    @Override
    protected void onDestroy() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            ActivityRegistry.getInstance().onActivityDestroyed(this);
            // The trace and session scopes are opened around super.onDestroy and the WebView
            // teardown in nested try/finally blocks, so each end runs even if the teardown throws.
            TraceRegistry.TraceState.begin();
            try {
                SessionManager.SessionState.begin();
                try {
                    super.onDestroy();
                    // The client is cleared and the view removed from its parent before destroy,
                    // so HelpWebViewClient no longer calls hideLoading and the layout no longer
                    // holds the destroyed view.
                    if (webView != null) {
                        webView.setWebViewClient(null);
                        final ViewParent parent = webView.getParent();
                        if (parent instanceof ViewGroup) {
                            final ViewGroup parentGroup = (ViewGroup) parent;
                            parentGroup.removeView(webView);
                        }
                        webView.destroy();
                    }
                } finally {
                    SessionManager.SessionState.end();
                }
            } finally {
                TraceRegistry.TraceState.end();
            }

            // The registries are released for this activity only when, after the scopes above have
            // ended, none of their kind remains open.
            if (!SessionManager.SessionState.isActive()) {
                SessionManager.getInstance().release(this);
            }
            if (!TraceRegistry.TraceState.isActive()) {
                TraceRegistry.getInstance().release(this);
            }
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /**
     * Stops any page load in progress, and does nothing when onCreate ended before the WebView was
     * found.
     */
    protected void stopLoading() {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            if (webView != null) {
                webView.stopLoading();
            }
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /** The help pages that come with the app; a topic is an anchor in them. */
    static final String HELP_PAGE = "file:///android_asset/help.html";

    /** Opens the help at the given topic. */
    public static void show(android.app.Activity activity, String topic) {
        android.content.Intent intent = new android.content.Intent(activity, HelpActivity.class);
        intent.putExtra("url", HELP_PAGE + "#" + topic);
        activity.startActivity(intent);
    }

    /**
     * Routes the action bar's back button through onBackPressed, so it follows the same
     * history-first rule as the device key.
     */
    static final class BackClickListener implements View.OnClickListener {
        private final HelpActivity activity;

        BackClickListener(HelpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }

    /** Shows the user's id in a dialog. */
    static final class MyIdClickListener implements View.OnClickListener {
        private final HelpActivity activity;

        MyIdClickListener(HelpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.showDialog(1);
        }
    }

    static final class PrivacyClickListener implements View.OnClickListener {
        private final HelpActivity activity;

        PrivacyClickListener(HelpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startActivity(new android.content.Intent(activity, PrivacyDialog.class));
        }
    }

    static final class EulaClickListener implements View.OnClickListener {
        private final HelpActivity activity;

        EulaClickListener(HelpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startActivity(new android.content.Intent(activity, EulaDialog.class));
        }
    }

    /**
     * Dismisses dialog 1 by id. The activity keeps the managed dialog for later showDialog(1)
     * calls, so it shows the user id read when it was first created.
     */
    static final class OkDialogListener implements android.content.DialogInterface.OnClickListener {
        private final HelpActivity activity;

        OkDialogListener(HelpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            activity.dismissDialog(1);
        }
    }

    /** Keeps the help's links inside this screen and ends the loading note once a page is shown. */
    static final class HelpWebViewClient extends android.webkit.WebViewClient {
        private final HelpActivity activity;

        HelpWebViewClient(HelpActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView and returns true, so no link hands off to a
            // browser or another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each finished page, not only the first, so hideLoading can be called more
            // than once.
            activity.hideLoading();
        }
    }
}
