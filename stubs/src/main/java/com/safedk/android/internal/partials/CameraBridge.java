// Stand-in for the SDK monitor's camera gate (com.safedk.android.internal.partials.CameraBridge): no SDK is
// kept from the camera here; an intent is a camera one when its action captures an image or video.
package com.safedk.android.internal.partials;

import android.content.Intent;
import android.provider.MediaStore;

public class CameraBridge {
    public static boolean isCameraEnabled(String sdk) {
        return true;
    }

    public static boolean isIntentCameraAction(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || MediaStore.ACTION_VIDEO_CAPTURE.equals(action);
    }
}
