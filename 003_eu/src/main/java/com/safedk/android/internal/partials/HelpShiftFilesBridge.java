/*
 * Gated java.io wrappers for the "com.helpshift" key that log each call and check
 * FilesBridge.isFilesEnabled before doing any work. With access off, queries return false, a new
 * empty string, 0 or an empty array, while temp-file creation and stream or RandomAccessFile
 * construction throw IOException or FileNotFoundException. Both fileOutputStreamCtor overloads
 * pass the new stream and its path to CreativeInfoManager.a and return its result. The input
 * stream and RandomAccessFile factories return the raw object. No state is kept, and the flag is
 * read again on every call.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Each method logs first and then checks the flag, so calls are logged even when they are denied.
 */
public class HelpShiftFilesBridge {
    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        if (!FilesBridge.isFilesEnabled("com.helpshift")) {
            throw new IOException();
        }
        // A null directory makes File.createTempFile use the system temp directory, and a prefix
        // shorter than three characters makes it throw IllegalArgumentException.
        return File.createTempFile(prefix, suffix, directory);
    }

    public static boolean fileDelete(File targetInstance) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileDelete(Ljava/io/File;)Z");
        // With access off the file is kept and false is returned, just like a failed delete.
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.delete() : false;
    }

    public static boolean fileExists(File targetInstance) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileExists(Ljava/io/File;)Z");
        // Reports the file as missing when access is off, whatever is on disk.
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.exists() : false;
    }

    public static String fileGetName(File targetInstance) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        // A new empty string rather than null, so callers can use the result without a null check.
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.getName() : new String();
    }

    public static String fileGetPath(File targetInstance) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.getPath() : new String();
    }

    public static long fileLength(File targetInstance) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileLength(Ljava/io/File;)J");
        // 0 when access is off, the same as File.length gives for a missing file.
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.length() : 0;
    }

    public static File[] fileListFiles(File targetInstance) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        // File.listFiles can still return null when access is on and the path is not a directory.
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.listFiles() : new File[0];
    }

    public static File[] fileListFiles(File targetInstance, FileFilter filter) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FileFilter;)[Ljava/io/File;");
        // This overload takes a FileFilter, which receives File objects, and the filter is not
        // called when access is off.
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.listFiles(filter) : new File[0];
    }

    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        // When access is off no directories are made and false is returned.
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.mkdirs() : false;
    }

    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        // When access is off nothing moves and newPath is left as it was.
        return FilesBridge.isFilesEnabled("com.helpshift") ? targetInstance.renameTo(newPath) : false;
    }


    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        // The check comes first because building a FileOutputStream truncates an existing file.
        if (!FilesBridge.isFilesEnabled("com.helpshift")) {
            throw new FileNotFoundException();
        }

        FileOutputStream fos = new FileOutputStream(file);
        // The caller gets the stream returned by CreativeInfoManager.a for this key and path.
        return CreativeInfoManager.a("com.helpshift", file.getPath(), fos);
    }

    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        // Same gate as the File overload: no file is created or truncated when access is off.
        if (!FilesBridge.isFilesEnabled("com.helpshift")) {
            throw new FileNotFoundException();
        }

        FileOutputStream fos = new FileOutputStream(path);
        // The path string is passed as given, since there is no File object to call getPath on.
        return CreativeInfoManager.a("com.helpshift", path, fos);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.helpshift")) {
            throw new FileNotFoundException();
        }

        // Returns the raw stream without calling CreativeInfoManager.a.
        return new FileInputStream(file);
    }
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (!FilesBridge.isFilesEnabled("com.helpshift")) {
            throw new FileNotFoundException();
        }

        // The mode string is passed through unchanged and RandomAccessFile checks it.
        return new RandomAccessFile(file, mode);
    }
}
