/*
 * Lets the player pick a game language from a list and returns the choice to the caller as an
 * activity result. onCreate builds the adapter, starts a background thread that fills in each
 * language's name in its own locale, and puts the list in the dialog body. Until the thread
 * finishes, rows show the enum constant names. A tap sets RESULT_OK with the language id in the
 * "locale" extra and finishes, while back gives RESULT_CANCELED. onDestroy cancels the thread and
 * releases the dialog from the tracers.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.protocol.requests.Language;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracking.ActivityTracker;
import eu.jaltevia.topeleven.android.tracing.ReleaseTracker;
import eu.jaltevia.topeleven.android.tracing.Tracer;

/**
 * This dialog shows a list of languages in which the game is available.
 */
public class ChooseLanguageDialog extends BaseDialog2 {
    private static final String TAG = ChooseLanguageDialog.class.getSimpleName();
    /**
     * Highest index into Language.values(): with 5 languages it is 4, giving a names array of
     * length 5 and a loader loop over 0 through 4.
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

            // The adapter is made before the thread starts because the thread writes into the
            // adapter's names array.
            languageAdapter = new ShopService(this);
            loaderThread = new LanguageLoaderThread(this);
            loaderThread.start();
            setTitle(getResources().getString(R.string.WizardLanguage));
            setPadding(0, 0, 0, 0);

            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ListView languageList = (ListView) li.inflate(R.layout.choose_language, null);
            languageList.setAdapter(languageAdapter);
            // 0 is fully transparent, so the list assumes no solid colour behind its rows.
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
            // ActivityTracker is told first, then the two depth counters are entered around
            // super.onDestroy and exited in reverse order. The finally blocks keep both counters
            // balanced even if super.onDestroy throws.
            Tracer.depth.enter();
            try {
                ReleaseTracker.depth.enter();
                try {
                    super.onDestroy();
                    // loaderThread is still null when onCreate returned early for a missing login.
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

    static final class LanguageBackListener extends ResultClickListener {
        LanguageBackListener(ChooseLanguageDialog dialog) {
            super(dialog, RESULT_CANCELED);
        }
    }

    /**
     * One row a language, named in itself; a tap returns its id as the "locale" extra. The names
     * are filled in by the loader thread.
     */
    static final class ShopService extends android.widget.BaseAdapter {
        private final ChooseLanguageDialog dialog;
        /**
         * One slot per Language constant, left null until the loader thread fills it.
         */
        final String[] names = new String[lastLanguageIndex + 1];

        ShopService(ChooseLanguageDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public int getCount() {
            // The row count is the array length, so every language has a row from the start, even
            // before its name is loaded.
            return names.length;
        }

        @Override
        public Language getItem(int position) {
            return Language.values()[position];
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getId();
        }

        @Override
        public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
            // convertView comes from rows this adapter created, so the cast to TextView holds.
            android.widget.TextView row = (android.widget.TextView) convertView;
            if (row == null) {
                row = new android.widget.TextView(dialog);
                row.setTextColor(0xFFFFFFFF);
                int padding = dialog.getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_normal);
                row.setPadding(padding, padding, padding, padding);
            }
            final Language language = getItem(position);
            // Until the loader has written this slot, the enum constant name is shown.
            row.setText(names[position] != null ? names[position] : language.name());
            // A new listener is set on every bind, so a recycled row reports the language it now
            // shows and not the one it was first built for.
            row.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    dialog.setResult(RESULT_OK, new android.content.Intent().putExtra("locale", language.getId()));
                    dialog.finish();
                }
            });
            return row;
        }
    }

    /** Looks up each language's own name off the main thread and shows the names once all are known. */
    static final class LanguageLoaderThread extends Thread {
        private final ChooseLanguageDialog dialog;
        private volatile boolean cancelled;

        LanguageLoaderThread(ChooseLanguageDialog dialog) {
            this.dialog = dialog;
            setDaemon(true);
        }

        void cancel() {
            // The volatile flag stops the loop before its next language and keeps the refresh from
            // being posted.
            cancelled = true;
            interrupt();
        }

        @Override
        public void run() {
            for (int i = 0; i <= lastLanguageIndex && !cancelled; i++) {
                java.util.Locale locale = Language.values()[i].getLocale();
                dialog.languageAdapter.names[i] = locale.getDisplayName(locale);
            }
            if (!cancelled) {
                // The adapter change must be announced on the thread that owns the list, so
                // notifyDataSetChanged is posted through the dialog's handler.
                dialog.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.languageAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
