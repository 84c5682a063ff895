/*
 * Listens for MATCH_IN_PROGRESS_CHANGE on the given handler and finishes the held activity on each
 * successful answer; an error answer has no callback and leaves it open. A clone keeps the same
 * activity but takes its handler from moduleUser.
 */
package eu.jaltevia.topeleven.android.modules.player;

import android.app.Activity;
import android.os.Handler;

import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.Collections;
import java.util.List;

/**
 * Closes a player dialog when a match starts or ends: the squad may not change meanwhile.
 */
class DialogMatchListener extends ModuleListener {
    private final Activity dialog;

    DialogMatchListener(Activity dialog, Handler handler) {
        super(RequestType.MATCH_IN_PROGRESS_CHANGE, handler);
        this.dialog = dialog;
    }

    @Override
    public ModuleListener clone() {
        return new DialogMatchListener(dialog, moduleUser.getHandler());
    }

    @Override
    public List<ModuleCallback> getModuleCallbacks() {
        return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
            // Runs on the handler given to the constructor, or on the moduleUser's handler for a
            // clone.
            @Override
            public void moduleCallback(SerializableReturnObject answer) {
                dialog.finish();
            }
        }));
    }
}
