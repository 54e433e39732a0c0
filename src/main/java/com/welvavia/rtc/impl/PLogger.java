/*
 * Routes tagged log messages at debug, info, warn and error levels to a native logger whose output
 * directory is chosen by initLogger(Context). The chosen path is remembered, so calling initLogger
 * again with the same directory does not restart the native logger. flush asks the native side to
 * write out pending output.
 */
package com.welvavia.rtc.impl;

import android.Manifest;
import android.content.Context;

import java.io.File;

public class PLogger {
    private static String mLogPath;
    private static final int kLogLevelDebug = 0;
    private static final int kLogLevelInfo = 1;
    private static final int kLogLevelWarn = 2;
    private static final int kLogLevelError = 3;
    private static final int kLogLevelFatal = 4;

    private static native void printLog(int level, String tag, String message);
    private static native void initLogger(String rootPath);
    private static native void flushLog();

    public static void i(String tag, String message) {
        printLog(kLogLevelInfo, tag, message);
    }

    public static void w(String tag, String message) {
        printLog(kLogLevelWarn, tag, message);
    }

    public static void e(String tag, String message) {
        printLog(kLogLevelError, tag, message);
    }

    public static void d(String tag, String message) {
        printLog(kLogLevelDebug, tag, message);
    }

    /**
     * Chooses the log directory: the app-specific external "log" folder when available and
     * writable, otherwise an app-private internal one.
     */
    static void initLogger(Context context) {
        File file = context.getExternalFilesDir("log");
        String path;
        // -1 is PackageManager.PERMISSION_DENIED, so the external directory is used only when it
        // exists and the write permission is not denied.
        if (file != null && -1 != context.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName())) {
            path = file.getAbsolutePath();
        } else {
            // Fallback directory created in app-private internal storage, readable only by this
            // app.
            path = context.getDir("log", Context.MODE_PRIVATE).getAbsolutePath();
        }
        // Only re-initialise the native logger when the log directory changes
        if (mLogPath == null || !mLogPath.equals(path)) {
            mLogPath = path;
            initLogger(path);
        }
    }

    /**
     * Returns null until initLogger(Context) has run.
     */
    static String getLogPath() {
        return mLogPath;
    }

    static void flush() {
        flushLog();
    }
}
