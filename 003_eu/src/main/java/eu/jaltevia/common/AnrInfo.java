package eu.jaltevia.common;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import com.unity3d.player.UnityPlayer;

import eu.jaltevia.common.android.CallbackExecutor;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// App-Not-Responding evidence from the OS. Android keeps a record of process
// deaths, including ANRs, optionally with a trace. This bridge reads those records
// and hands them to the C# side as JSON.
//
// Only ANR exits newer than the given wall-clock timestamp are returned, capped at
// MaxRecords. Needs API 30+; older versions report "supported": false.
public class AnrInfo {
    private static final String CallbackId = "AnrInfo:Records";
    private static final int MaxRecords = 32;
    private static final int MaxDescriptionLength = 300;
    // Cap how much of an ANR trace is shipped.
    private static final int MaxTraceLength = 4096;
    private static final String InputDispatchDescription = "Input dispatching timed out";

    // Reads the ANR records on a background thread (trace streams can be slow),
    // then delivers the result back to C# on the main thread.
    public static void requestAnrRecords(long sinceUtcMs, boolean includeTraces) {
        // The application context is taken on the calling thread, so the worker does not hold the
        // Activity.
        final Context context = UnityPlayer.currentActivity.getApplicationContext();
        new Thread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            final String payload = readAnrRecords(context, sinceUtcMs, includeTraces);
            new Handler(context.getMainLooper())
                    .post(() -> CallbackExecutor.CallCSharpCallback(CallbackId, payload));
        }, "AnrInfoReader").start();
    }

    // Blocks the main thread for the given duration by posting a sleeping Runnable
    // to its main Looper.
    public static void freezeUiThread(long durationMs) {
        new Handler(UnityPlayer.currentActivity.getMainLooper())
                .post(() -> SystemClock.sleep(durationMs));
    }

    private static String readAnrRecords(Context context, long sinceUtcMs, boolean includeTraces) {
        // ApplicationExitInfo only exists from API 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return unsupportedPayload(null);
        }
        try {
            ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return unsupportedPayload("no ActivityManager");
            }
            // Results come newest first, so breaking at MaxRecords keeps the most recent ANRs. The
            // null package means this app's own package, and the zero pid and count ask for every
            // process and every record.
            List<ApplicationExitInfo> exits = activityManager.getHistoricalProcessExitReasons(null, 0, 0);
            JSONArray records = new JSONArray();
            boolean traceAttached = false;
            if (exits != null) {
                for (ApplicationExitInfo info : exits) {
                    if (records.length() >= MaxRecords) break;
                    if (info.getReason() != ApplicationExitInfo.REASON_ANR) continue;
                    // The comparison is strict, so an ANR stamped exactly at sinceUtcMs is
                    // skipped. Passing the last delivered "ts" back in therefore avoids
                    // duplicates.
                    if (info.getTimestamp() <= sinceUtcMs) continue;
                    String desc = info.getDescription();
                    JSONObject record = new JSONObject();
                    record.put("ts", info.getTimestamp());           // wall-clock ms
                    record.put("importance", info.getImportance());
                    if (desc != null) record.put("desc", truncate(desc, MaxDescriptionLength));
                    if (info.getProcessName() != null) record.put("process", info.getProcessName());
                    // Only the first input-dispatch ANR gets its trace attached.
                    if (includeTraces && !traceAttached
                            && desc != null && desc.contains(InputDispatchDescription)) {
                        String trace = readTraceHead(info);
                        if (trace != null) {
                            record.put("trace", trace);
                            // The flag is set only once a trace was actually read. If a matching
                            // ANR has no trace, the next matching one is still tried.
                            traceAttached = true;
                        }
                    }
                    records.put(record);
                }
            }
            JSONObject payload = new JSONObject();
            payload.put("supported", true);
            payload.put("records", records);
            return payload.toString();
        } catch (Throwable t) {
            // Any failure, JSON errors included, still produces a payload, so the C# callback
            // always fires.
            return unsupportedPayload(t.toString());
        }
    }

    // Reads up to MaxTraceLength bytes from the ANR trace. The stream is closed after
    // a bounded read. Returns null if unavailable or empty.
    private static String readTraceHead(ApplicationExitInfo info) {
        try (InputStream traceStream = info.getTraceInputStream()) {
            if (traceStream == null) return null;
            byte[] buffer = new byte[MaxTraceLength];
            int total = 0;
            while (total < MaxTraceLength) {
                // A read may return fewer bytes than requested, so the loop keeps going until the
                // buffer holds 4096 bytes or the stream ends. A 10000-byte trace yields its first
                // 4096 bytes.
                int n = traceStream.read(buffer, total, MaxTraceLength - total);
                if (n < 0) break;
                total += n;
            }
            return total > 0 ? new String(buffer, 0, total, StandardCharsets.UTF_8) : null;
        } catch (Throwable t) {
            return null;
        }
    }

    private static String truncate(String value, int max) {
        return value.length() <= max ? value : value.substring(0, max);
    }

    private static String unsupportedPayload(String error) {
        if (error == null) {
            return "{\"supported\":false}";
        }
        // quote() escapes the error text so the hand-built string stays valid JSON.
        return "{\"supported\":false,\"error\":" + JSONObject.quote(error) + "}";
    }
}
