/*
 * Reports each thread start for the "com.trialpay" key through ThreadBridge, then always starts
 * the thread, since nothing here blocks it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class TrialPayThreadBridge {

    public static void threadStart(Thread targetInstance) {
        Logger.d("TrialPayThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/TrialPayThreadBridge;->threadStart(Ljava/lang/Thread;)V");
        ThreadBridge.sendThreadReport("com.trialpay");
        targetInstance.start();
    }

}
