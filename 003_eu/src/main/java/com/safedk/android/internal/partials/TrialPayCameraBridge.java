/*
 * Forwards activity launches for the "com.trialpay" key, blocking only camera intents while camera
 * access is off.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class TrialPayCameraBridge {

    public static void activityStartActivity(Context targetInstance, Intent intent) {
        Logger.d("TrialPayCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/TrialPayCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // The activity starts if camera access is on or the intent is not a camera action, so a
        // camera intent with access off is dropped without any exception.
        boolean shouldStart = CameraBridge.isCameraEnabled("com.trialpay") || !CameraBridge.isIntentCameraAction(intent);
        if (shouldStart) {
            targetInstance.startActivity(intent);
        }
    }
}
