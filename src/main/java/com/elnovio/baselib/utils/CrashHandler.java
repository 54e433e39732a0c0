/*
 * A singleton installed by init as the default uncaught-exception handler. On a crash, it appends
 * a line with the time and thread name, then the stack trace, to crash.log, and then passes the
 * exception to the handler that was installed before it.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes the stack trace of an uncaught exception to crash.log in the app's files folder, then
 * hands the exception to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        // The check keeps a second init from saving this handler as its own predecessor, which
        // would make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // FileWriter opens the file in append mode, so each crash adds to the log instead of
        // replacing it.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true))) {
            writer.println(DateUtils.formatYMDHMA(DateUtils.currentTime()) + " " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e(TAG, "uncaughtException: ", e);
        }
        // Passing the exception on lets the previous handler carry out its normal crash handling
        // after the log is written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
