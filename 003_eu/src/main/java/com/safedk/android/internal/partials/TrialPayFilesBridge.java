/*
 * Returns a File's path for the "com.trialpay" key, or a new empty string when FilesBridge reports
 * file access off.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;

public class TrialPayFilesBridge {
    public static String fileGetPath(File targetInstance) {
        Logger.d("TrialPayFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/TrialPayFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.trialpay") ? targetInstance.getPath() : new String();
    }
}
