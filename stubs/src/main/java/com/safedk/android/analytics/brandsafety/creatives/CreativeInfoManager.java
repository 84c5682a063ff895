// Stand-in for the SDK monitor's creative tracker (com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager):
// it notes which SDK opened which file or address and hands the stream back (network streams wrapped in f).
package com.safedk.android.analytics.brandsafety.creatives;

import android.util.Log;

import com.safedk.android.internal.f;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {
    public static FileOutputStream a(String sdk, String path, FileOutputStream stream) {
        Log.d("SafeDK", sdk + " writes " + path);
        return stream;
    }

    public static FileInputStream a(String sdk, FileInputStream stream, String path) {
        Log.d("SafeDK", sdk + " reads " + path);
        return stream;
    }

    public static InputStream a(String sdk, String url, InputStream stream, Map<String, List<String>> headers) {
        Log.d("SafeDK", sdk + " loads " + url);
        return new f(stream);
    }
}
