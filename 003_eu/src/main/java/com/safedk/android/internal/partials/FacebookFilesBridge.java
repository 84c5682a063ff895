/*
 * Static wrappers around java.io and Context file calls, each logging its call through Logger.d
 * and, in all but printWriterCtor, first asking FilesBridge.isFilesEnabled whether file access is
 * on for the "com.facebook" key. When access is off, queries fall back to values meaning "nothing
 * there": false, a new empty string, 0 or an empty array. Calls that open or create a file throw
 * IOException or FileNotFoundException instead. The class keeps no state, and the flag is read
 * again on every call, so a change to it applies to the next call. New output streams, and input
 * streams opened by file name, are also passed to CreativeInfoManager.a.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

/**
 * Every gated method follows the same order: log, check the flag, then either make the real call
 * or return or throw the fallback, so the underlying file is never touched while access is off.
 */
public class FacebookFilesBridge {
    public static boolean fileCreateNewFile(File targetInstance) throws IOException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        // Throwing here, rather than returning false, keeps denial apart from createNewFile's own
        // false, which means the file already exists.
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new IOException();
        }
        return targetInstance.createNewFile();
    }

    public static boolean fileDelete(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileDelete(Ljava/io/File;)Z");
        // With access off the file stays on disk and the caller sees an ordinary failed delete.
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.delete() : false;
    }

    public static boolean fileExists(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileExists(Ljava/io/File;)Z");
        // Disabled access reports the file as missing even if it exists, so callers that check
        // first will skip it.
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.exists() : false;
    }

    public static String fileGetName(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        // A new empty string rather than null, so callers that call methods on the result do not
        // get a NullPointerException when access is off.
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.getName() : new String();
    }

    public static String fileGetPath(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.getPath() : new String();
    }

    public static long fileLength(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileLength(Ljava/io/File;)J");
        // 0 matches what File.length reports for a missing file, which agrees with fileExists
        // returning false when access is off.
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.length() : 0;
    }

    public static File[] fileListFiles(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        // The fallback is an empty array, but File.listFiles itself returns null when the path is
        // not a directory, so callers must still handle null when access is on.
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.listFiles() : new File[0];
    }

    public static File[] fileListFiles(File targetInstance, FilenameFilter filter) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");
        // The filter is never called when access is off.
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.listFiles(filter) : new File[0];
    }

    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.mkdirs() : false;
    }

    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        // When access is off nothing is renamed and newPath is left as it was.
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.renameTo(newPath) : false;
    }

    public static boolean fileSetLastModified(File targetInstance, long time) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");
        // The time is passed on unchanged and is in milliseconds since the epoch, as
        // File.setLastModified expects.
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.setLastModified(time) : false;
    }

    public static PrintWriter printWriterCtor(Writer w) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        // No flag check: wrapping an existing Writer opens no file, so the call is only logged.
        return new PrintWriter(w);
    }

    public static FileInputStream contextOpenFileInput(Context targetInstance, String name) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");
        // Throwing FileNotFoundException matches what Context.openFileInput declares, so the
        // caller's existing catch blocks handle the denial.
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }

        return targetInstance.openFileInput(name);
    }
    public static FileOutputStream contextOpenFileOutput(Context targetInstance, String name, int mode) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }

        // The mode flags go to Context.openFileOutput unchanged.
        return targetInstance.openFileOutput(name, mode);
    }
    public static boolean contextDeleteFile(Context targetInstance, String name) {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");
        return FilesBridge.isFilesEnabled("com.facebook") ? targetInstance.deleteFile(name) : false;
    }


    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        // The check comes before the stream is built because new FileOutputStream(file) truncates
        // an existing file, and a denied call must leave it untouched.
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }

        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // The caller gets whatever CreativeInfoManager.a returns for this key and path, not
        // necessarily the stream opened on the line above.
        return CreativeInfoManager.a("com.facebook", file.getPath(), fileOutputStream);
    }

    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        // Because the flag is checked on every write, a stream opened while access was on starts
        // failing here once access is turned off.
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new IOException();
        }

        targetInstance.write(buffer);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }

        // Unlike the String overload, this overload returns the raw stream without calling
        // CreativeInfoManager.a.
        return new FileInputStream(file);
    }

    public static FileInputStream fileInputStreamCtor(String filename) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }

        FileInputStream fileInputStream = new FileInputStream(filename);
        // The return value of CreativeInfoManager.a is not used; the caller gets the stream opened
        // above.
        CreativeInfoManager.a("com.facebook", fileInputStream, filename);
        return fileInputStream;
    }

    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("FacebookFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (!FilesBridge.isFilesEnabled("com.facebook")) {
            throw new FileNotFoundException();
        }

        // The mode string is passed through, and RandomAccessFile throws IllegalArgumentException
        // for anything other than "r", "rw", "rws" or "rwd".
        return new RandomAccessFile(file, mode);
    }
}
