/*
 * Declares a content provider whose overridden callbacks each log, check whether the
 * "com.google.firebase.analytics" SDK is enabled through DexBridge, and, if it is, time a matching
 * safedk_ method with StartTimeStats. The wrapped methods serve no data: query, getType and insert
 * return null, delete and update return 0, and onCreate passes the context to zzbt.zza and reports
 * false. The wrapped attachInfo first calls super.attachInfo, which in the Android framework calls
 * onCreate, and only then checks the authority. So the zzbt call runs before a bad authority
 * throws. When the SDK is disabled, attachInfo skips super, and the other callbacks return fixed
 * empty results.
 */
package com.google.android.gms.measurement;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.measurement.internal.zzbt;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@Deprecated
public class AppMeasurementContentProvider extends ContentProvider {
    /**
     * Reached only through the public constructor. It starts the constructor measure only if the
     * SDK is enabled, and the public constructor stops it afterwards.
     */
    private AppMeasurementContentProvider(StartTimeStats startTimeStats) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.google.firebase.analytics|Lcom/google/android/gms/measurement/AppMeasurementContentProvider;-><init>()V");
    }

    public AppMeasurementContentProvider() {
        // The system needs this public no-argument constructor to create the provider.
        // logConstruction logs and fetches the stats instance before the private constructor runs.
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;-><init>()V");
    }

    // Logs the construction before delegating to the measuring constructor.
    private static StartTimeStats logConstruction() {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;-><init>()V");
        return StartTimeStats.getInstance();
    }

    public boolean safedk_AppMeasurementContentProvider_onCreate_6d08202c99ae0a11b3ef4e3ed8fa6f8e() {
        // getContext() is set only after super.attachInfo has run, which is also what triggers
        // this onCreate on the enabled path.
        zzbt.zza(this.getContext(), null);
        // Reports false however the zzbt call went.
        return false;
    }

    public void safedk_AppMeasurementContentProvider_attachInfo_3f3730834e26e19461fa43440afdc24f(Context context,
            ProviderInfo info) {
        super.attachInfo(context, info);
        // The check comes after super.attachInfo, so onCreate has already run when an exact match
        // with this literal authority throws. An authority such as "<app
        // id>.google_measurement_service" passes, and only the unprefixed string fails.
        if ("com.google.android.gms.measurement.google_measurement_service".equals(info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application\'s build.gradle.");
        }
    }

    public Cursor safedk_AppMeasurementContentProvider_query_5373fe8a10048d4c1ba68cc146209bba(Uri uri, String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {
        // Returns no cursor for any arguments, so callers of query must handle null.
        return null;
    }

    public String safedk_AppMeasurementContentProvider_getType_bbafde85d578c82f0da2a9bac9fd0c9a(Uri uri) {
        return null;
    }

    public Uri safedk_AppMeasurementContentProvider_insert_df1df9c69c9da1cd8ffbb12e871a7cf5(Uri uri, ContentValues values) {
        return null;
    }

    public int safedk_AppMeasurementContentProvider_delete_62dd207a2cf48199dc1e1e513c8e2646(Uri uri, String selection,
            String[] selectionArgs) {
        // Reports zero rows affected whatever the selection, and nothing is deleted.
        return 0;
    }

    public int safedk_AppMeasurementContentProvider_update_b0cd234a8115fd3da32961c0c02090fb(Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        return 0;
    }

    public void attachInfo(Context context, ProviderInfo info) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->attachInfo(Landroid/content/Context;Landroid/content/pm/ProviderInfo;)V");
        // Returning here skips super.attachInfo entirely. The provider never receives its context
        // or ProviderInfo, and the framework's call to onCreate from attachInfo never happens.
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->attachInfo(Landroid/content/Context;Landroid/content/pm/ProviderInfo;)V");
        safedk_AppMeasurementContentProvider_attachInfo_3f3730834e26e19461fa43440afdc24f(context, info);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->attachInfo(Landroid/content/Context;Landroid/content/pm/ProviderInfo;)V");
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            // The disabled result equals the enabled result, so a caller cannot tell the two
            // states apart from delete.
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        int deleted = safedk_AppMeasurementContentProvider_delete_62dd207a2cf48199dc1e1e513c8e2646(uri, selection, selectionArgs);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        return deleted;
    }

    public String getType(Uri uri) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            // Unlike the enabled path, which returns null, the disabled path returns whatever
            // DexBridge generates for a String.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        String type = safedk_AppMeasurementContentProvider_getType_bbafde85d578c82f0da2a9bac9fd0c9a(uri);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        return type;
    }

    public Uri insert(Uri uri, ContentValues values) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            // As with getType, the disabled path returns DexBridge's generated Uri instead of
            // null.
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        Uri inserted = safedk_AppMeasurementContentProvider_insert_df1df9c69c9da1cd8ffbb12e871a7cf5(uri, values);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        return inserted;
    }

    public boolean onCreate() {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->onCreate()Z");
        // Runs before the enabled check, so it runs on every onCreate call whether or not the SDK
        // is enabled.
        DexBridge.providerOnCreateBefore(this);
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            // Disabled yields the same false that the enabled path returns.
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->onCreate()Z");
        boolean created = safedk_AppMeasurementContentProvider_onCreate_6d08202c99ae0a11b3ef4e3ed8fa6f8e();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->onCreate()Z");
        return created;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            // Disabled returns DexBridge's generated Cursor, whereas the enabled path returns
            // null.
            return (Cursor) DexBridge.generateEmptyObject("Landroid/database/Cursor;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        Cursor cursor = safedk_AppMeasurementContentProvider_query_5373fe8a10048d4c1ba68cc146209bba(uri, projection, selection, selectionArgs, sortOrder);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        return cursor;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        if (!DexBridge.isSDKEnabled("com.google.firebase.analytics")) {
            // Disabled returns 0, the same count the enabled update reports.
            return 0;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.analytics", "Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        int updated = safedk_AppMeasurementContentProvider_update_b0cd234a8115fd3da32961c0c02090fb(uri, values, selection, selectionArgs);
        StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/measurement/AppMeasurementContentProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        return updated;
    }
}
