package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.data.language.Language;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.ActivityTracker;
import eu.jaltevia.topeleven.android.tracing.ReleaseTracker;
import eu.jaltevia.topeleven.android.tracing.Tracer;

/**
 * This dialog shows a list of languages in which the game is available.
 */
public class ChooseLanguageDialog extends BaseDialog2 {
    private static final String TAG = ChooseLanguageDialog.class.getSimpleName();
    /**
     * Index of the last Language constant, e.g. 4 when there are five languages.
     */
    static final int lastLanguageIndex = Language.values().length - 1;
    LanguageLoaderThread loaderThread;
    ShopService languageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            super.onCreate(savedInstanceState);

            if (!AppSession.isLoggedIn()) {
                finish();
                return;
            }

            languageAdapter = new ShopService(this);
            // The loader runs on its own thread; onDestroy cancels it so it does not outlive the
            // dialog.
            loaderThread = new LanguageLoaderThread(this);
            loaderThread.start();
            setTitle(getResources().getString(R.string.WizardLanguage));
            // Zero padding lets the list fill the body edge to edge.
            setPadding(0, 0, 0, 0);

            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ListView languageList = (ListView) li.inflate(R.layout.choose_language, null);
            languageList.setAdapter(languageAdapter);
            // A fully transparent cache color hint keeps the list from painting an opaque
            // background while it scrolls.
            languageList.setCacheColorHint(0x00000000);

            setBodyView(languageList);

            addButton(ActionBarButton.BACK, new LanguageBackListener(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    @Override
    protected void onDestroy() {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            ActivityTracker.getInstance().activityDestroyed(this);
            // These depth counters wrap super.onDestroy, so any onDestroy reached from inside it
            // counts as nested.
            Tracer.depth.enter();
            try {
                ReleaseTracker.depth.enter();
                try {
                    super.onDestroy();
                    // Null when onCreate returned early for a logged-out session.
                    if (loaderThread != null) {
                        loaderThread.cancel();
                    }
                } finally {
                    ReleaseTracker.depth.exit();
                }
            } finally {
                Tracer.depth.exit();
            }
            // only the outermost onDestroy call notifies the trackers
            if (!ReleaseTracker.depth.isNested()) {
                ReleaseTracker.getInstance().release(this);
            }
            if (!Tracer.depth.isNested()) {
                Tracer.getInstance().release(this);
            }
        } finally {
            Tracer.calls.exit();
        }
    }
}
