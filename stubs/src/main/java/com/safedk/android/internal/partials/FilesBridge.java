// Stand-in for the SDK monitor's file gate (com.safedk.android.internal.partials.FilesBridge): no SDK is
// kept from files here.
package com.safedk.android.internal.partials;

public class FilesBridge {
    public static boolean isFilesEnabled(String sdk) {
        return true;
    }
}
