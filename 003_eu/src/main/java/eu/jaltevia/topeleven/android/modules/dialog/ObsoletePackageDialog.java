/*
 * Tells the player their installed package is out of date. show starts the dialog with a version
 * extra. onCreate uses that version to choose the text and the listeners for the X and OK buttons:
 * version 1 pairs a close with a store update, and version 2 pairs a close with removing the old
 * package. A missing version is logged and the dialog closes.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

public class ObsoletePackageDialog extends BaseDialog2 {

    private static final String logTag = ObsoletePackageDialog.class.getSimpleName();

    /**
     * The version must be non-zero; onCreate closes the dialog on 0.
     */
    public static void show(Context context, int version) {
        Intent i = new Intent(context, ObsoletePackageDialog.class);
        i.putExtra("version", version);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceRegistry.enter(new Object[]{this});
        try {
            super.onCreate(savedInstanceState);
            // Without a ready session the dialog closes before reading the version.
            if (!AppSession.isReady()) {
                finish();
                return;
            }
            //init
            int dialogVersion = getIntent().getIntExtra("version", 0);
            // getIntExtra gives 0 when the extra is absent, which counts as invalid.
            if (dialogVersion == 0) {
                Log.e(logTag, "invalid dialog version");
                finish();
            } else {
                //create
                int textId = 0;
                Resources resources = getResources();
                setDialogTitle(resources.getString(R.string.ObsoletePackageTitle));
                // The version selects both the text shown and which listeners the X and OK buttons
                // get.
                switch (dialogVersion) {
                    // installed apk is obsolete
                    case 1:
                        textId = R.string.ObsoletePackageTextApkObsolete;
                        setButtonListener(ActionBarButton.X, new ObsoleteCloseListener(this));
                        setButtonListener(ActionBarButton.OK, new ObsoleteOkListener(this));
                        break;

                    // installed apk is ok
                    case 2:
                        textId = R.string.ObsoletePackageTextApkOk;
                        setButtonListener(ActionBarButton.X, new ApkCloseListener(this));
                        setButtonListener(ActionBarButton.OK, new ApkOkListener(this));
                        break;
                }
                setDialogText(resources.getString(textId));
            }
        } finally {
            TraceRegistry.exit();
        }
    }
    

    final void uninstallOldPackage() {
        TraceRegistry.enter(new Object[]{this});
        try {
            // ACTION_DELETE on this package URI asks the system to uninstall the package. The
            // dialog closes right after starting that request.
            Uri packageURI = Uri.parse("package:eu.jaltevia.topeleven.android");
            Intent uninstallIntent =
                    new Intent(Intent.ACTION_DELETE, packageURI);
            startActivity(uninstallIntent);
            finish();
        } finally {
            TraceRegistry.exit();
        }
    }

    static final class ObsoleteCloseListener extends ExitAppListener {
        ObsoleteCloseListener(ObsoletePackageDialog dialog) {
        }
    }

    /** Leaves for the store to update. */
    static final class ObsoleteOkListener extends UpdateClickListener {
        ObsoleteOkListener(ObsoletePackageDialog dialog) {
            super(dialog, true);
        }
    }

    static final class ApkCloseListener extends GreatButtonListener {
        ApkCloseListener(ObsoletePackageDialog dialog) {
            super(dialog);
        }
    }

    /** Removes the old package. */
    static final class ApkOkListener implements android.view.View.OnClickListener {
        private final ObsoletePackageDialog dialog;

        ApkOkListener(ObsoletePackageDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // Hands the click to the dialog, which starts the uninstall and closes.
            dialog.uninstallOldPackage();
        }
    }
}
