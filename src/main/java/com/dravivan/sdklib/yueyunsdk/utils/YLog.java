/*
 * Debug logging for the SDK: each message goes to logcat behind a header with the SDK version,
 * thread id and calling source line. It is also appended to a daily text file under the logs
 * folder of the app's external files directory. All output depends on YueyunConfigs.IS_DEBUG, and
 * init must supply a Context before files are written. File appends run on one background thread,
 * while headers are built on the logging thread.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YLog {
    private static final String TAG = YLog.class.getSimpleName();

    private static Context mContext = null;
    private static final String LOGS_DIR = "logs";

    private static String mVersion = YueyunConfigs.getVersion();

    /**
     * Longest logcat entry in characters; longer messages are cut into pieces of this size.
     */
    private static final int ONE_LOG_CAT_BUFFLENGTH = 2 * 1024;

    /**
     * A single worker, so appends run in submission order and lines from different threads never
     * interleave in a file.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(1);

    public static final String FMT_YMD = "yyyy-MM-dd";
    public static final String FMT_YMD_HMSS = "yyyy-MM-dd HH:mm:ss:SSS";
    private static final String FILTER_PROTOCOL = "Protocol.";
    private static final String FILTER_EXCEPTION = "Exception.";
    private static final String FILTER_DEBUG = "Debug.";

    public static void init(Context cx) {
        mContext = cx;
        // Creates the logs directory here, since getLogFile only creates files inside it.
        createLogsDir();
    }

    public static void d(String msg, boolean bRecord) {
        d(TAG, msg);
    }

    public static void dAsync(final String msg) {
        d(TAG, msg);
    }

    public static void dCaller(final String msg) {
        dCaller(TAG, msg);
    }

    private static boolean isShowLog() {
        return YueyunConfigs.IS_DEBUG;
    }

    public static void protocolLog(String texts) {
        if (isShowLog()) {
            Log.d("protocolLog", addLogHead(false) + texts);
            recordProtocolLog(TAG, texts);
        }
    }

    public static void d(String tag, String msg) {
        d(tag, msg, true);
    }

    public static void d(String tag, String msg, boolean bRecord) {
        if (isShowLog()) {
            // Messages over 2048 characters are split, and each piece re-enters d(tag, piece),
            // which records to file whatever bRecord says. For example, 5000 characters gives
            // count 2 + 1 = 3 and pieces [0, 2048), [2048, 4096) and [4096, 5000).
            if (msg != null && msg.length() > ONE_LOG_CAT_BUFFLENGTH) {
                int length = msg.length();
                int count = length / ONE_LOG_CAT_BUFFLENGTH
                        + (length % ONE_LOG_CAT_BUFFLENGTH > 0 ? 1 : 0);
                for (int i = 0; i < count - 1; i++) {
                    d(tag, msg.substring(i * ONE_LOG_CAT_BUFFLENGTH,
                            (i + 1) * ONE_LOG_CAT_BUFFLENGTH));
                }
                d(tag, msg.substring((count - 1) * ONE_LOG_CAT_BUFFLENGTH, length));
                return;
            }
            Log.d(tag, addLogHead(false) + msg);
            if (bRecord) {
                recordDebugLog(tag, msg);
            }
        }
    }

    /**
     * 获取 caller 打印
     */
    public static void dCaller(String tag, String msg) {
        // The header names one frame further out, the caller of whoever called dCaller. Pieces of
        // a long message go through plain d and get the normal header.
        if (isShowLog()) {
            if (msg != null && msg.length() > ONE_LOG_CAT_BUFFLENGTH) {
                int length = msg.length();
                int count = length / ONE_LOG_CAT_BUFFLENGTH
                        + (length % ONE_LOG_CAT_BUFFLENGTH > 0 ? 1 : 0);
                for (int i = 0; i < count - 1; i++) {
                    d(tag, msg.substring(i * ONE_LOG_CAT_BUFFLENGTH,
                            (i + 1) * ONE_LOG_CAT_BUFFLENGTH));
                }
                d(tag, msg.substring((count - 1) * ONE_LOG_CAT_BUFFLENGTH, length));
                return;
            }
            Log.d(tag, addLogHead(true) + "<-- caller | " + msg);
            recordDebugLog(tag, msg);
        }
    }

    public static void d(boolean bLog, String log) {
        if (bLog) {
            d(TAG, log);
        }
    }

    public static void d(String log) {
        d(TAG, log);
    }

    public static void d() {
        d(TAG, "");
    }

    /**
     * Joins the strings with '-' after a space and logs tag plus that under TAG, so d("X", "a",
     * "b") logs "X a-b". One or two String arguments resolve to d(String) or d(String, String), so
     * this form is reached with three or more, or with an array.
     */
    public static void d(String tag, String... strings) {
        StringBuilder builder = new StringBuilder();
        builder.append(" ");
        for (int i = 0; i < strings.length; i++) {
            builder.append(strings[i]);
            if (i < (strings.length - 1)) {

                builder.append("-");
            }
        }
        d(TAG, tag + "" + builder.toString());
    }

    /**
     * Logs through e(TAG, e), then prints the full trace to standard error even when IS_DEBUG is
     * off.
     */
    public static void e(Throwable e) {
        e(TAG, e);
        e.printStackTrace();
    }

    public static void e(String tag, Throwable e) {
        if (e == null) {
            return;
        }
        // Only getMessage is logged, never the stack, and a null message shows as "null". Each
        // piece of a long message is a String, so it goes to e(String, String).
        String msg = e.getMessage();
        if (isShowLog()) {
            if (msg != null && msg.length() > ONE_LOG_CAT_BUFFLENGTH) {
                int length = msg.length();
                int count = length / ONE_LOG_CAT_BUFFLENGTH
                        + (length % ONE_LOG_CAT_BUFFLENGTH > 0 ? 1 : 0);
                for (int i = 0; i < count - 1; i++) {
                    e(tag, msg.substring(i * ONE_LOG_CAT_BUFFLENGTH,
                            (i + 1) * ONE_LOG_CAT_BUFFLENGTH));
                }
                e(tag, msg.substring((count - 1) * ONE_LOG_CAT_BUFFLENGTH, length));
                return;
            }
            Log.e(tag, addLogHead(false) + msg);
            recordExceptionLog(tag, msg);
        }
    }

    public static void e(String tag, String log) {
        if (isShowLog()) {
            if (log != null && log.length() > ONE_LOG_CAT_BUFFLENGTH) {
                int length = log.length();
                int count = length / ONE_LOG_CAT_BUFFLENGTH
                        + (length % ONE_LOG_CAT_BUFFLENGTH > 0 ? 1 : 0);
                for (int i = 0; i < count - 1; i++) {
                    e(tag, log.substring(i * ONE_LOG_CAT_BUFFLENGTH,
                            (i + 1) * ONE_LOG_CAT_BUFFLENGTH));
                }
                e(tag, log.substring((count - 1) * ONE_LOG_CAT_BUFFLENGTH, length));
                return;
            }
            Log.e(tag, addLogHead(false) + log);
            recordExceptionLog(tag, log);
        }
    }

    public static void e(String log) {
        e(TAG, log);
    }

    public static void deleteLog() {
        if (null == mContext) {
            return;
        }
        String logPath = getLogsDir();
        if (TextUtils.isEmpty(logPath)) {
            return;
        }
        File dir = new File(logPath);
        File[] files = dir.listFiles();
        if (null == files) {
            return;
        }
        // Keeps today's files only. A .log must be named exactly today's yyyy-MM-dd plus ".log",
        // while a .txt merely has to contain today's date, as the daily names from the record
        // methods do. Other .log and .txt files are deleted, and other extensions are left alone.
        for (File file : files) {
            String sName = file.getName();
            if (sName.endsWith(".log")) {
                //最近创建的日志
                if (!sName.equals(new SimpleDateFormat(FMT_YMD, Locale.getDefault())
                        .format(new Date(YDateUtils.currentTime())) + ".log")) {
                    file.delete();
                }
            } else if (sName.endsWith(".txt")) {
                //最近创建的日志
                if (!sName.contains(new SimpleDateFormat(FMT_YMD, Locale.getDefault())
                        .format(new Date(YDateUtils.currentTime())))) {
                    file.delete();
                }
            }
        }
    }

    private static String addLogHead(boolean bCaller) {
        // Finds this method's own frame, then the first later frame not in YLog, which is the
        // outside caller; bCaller moves one frame further. The second getStackTrace is taken at
        // the same depth, so that index lines up; if no such frame exists the index stays 0.
        int temp = 0;
        boolean found = false;
        StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stacktrace.length; i++) {
            StackTraceElement element = stacktrace[i];
            if (found && !YLog.class.getName().equals(element.getClassName())) {
                temp = bCaller ? (i + 1) : i;
                break;
            }
            if ("addLogHead".equals(element.getMethodName())) {
                found = true;
            }
        }
        StackTraceElement caller = Thread.currentThread().getStackTrace()[temp];

        return "[YueyunSdk-" + mVersion + "|th:"
                + Thread.currentThread().getId()
                + "|" + caller.getFileName() + ":" + caller.getLineNumber() + " "
                + caller.getMethodName() + "] ";
    }

    public static String getLogPath(String fileName) {
        String path = null;
        String logsDir = getLogsDir();
        if (!TextUtils.isEmpty(logsDir)) {
            path = logsDir + fileName;
        }
        return path;
    }

    private static String getLogsDir() {
        String dir = null;
        // getExternalFilesDir(null) can be null when shared storage is unavailable, giving null
        // here. The trailing separator lets getLogPath append a bare file name.
        File root = mContext.getExternalFilesDir(null);
        if (null != root) {
            dir = root.getAbsolutePath() + File.separator + LOGS_DIR + File.separator;
        }
        return dir;
    }

    private static File getLogFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        if (null == mContext) {
            // This runs inside the executor task, so the exception lands in a Future nobody keeps
            // and the entry is dropped without reaching the logging caller.
            throw new IllegalStateException("YLog is not init");
        }

        if (!YFileUtils.isStorageAvailable()) {
            Log.e("Log", "storage is not available!");
            return null;
        }

        String routePath = getLogPath(fileName);
        if (null == routePath) {
            Log.e("Log", "getLogPath failed!");
            return null;
        }

        File file = new File(routePath);
        try {
            // A createNewFile failure is only logged and the File is still returned, so the later
            // open in writeLogToSDCard fails and is caught there.
            file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "logFileName= " + fileName, e);
        }
        return file;
    }

    public static void recordProtocolLog(String tag, String protocolParams) {
        // One file per kind, day and device model: "<yyyy-MM-dd>-protocol-<model>.txt".
        String fileName = format(FMT_YMD) + "-protocol-" + DeviceUtils.getModel() + ".txt";
        writeLogToSDCard(fileName, tag, protocolParams, FILTER_PROTOCOL);
    }

    public static void recordExceptionLog(String tag, String protocolParams) {
        String fileName = format(FMT_YMD) + "-exception-" + DeviceUtils.getModel() + ".txt";
        writeLogToSDCard(fileName, tag, protocolParams, FILTER_EXCEPTION);
    }

    public static void recordDebugLog(String tag, String debugMsg) {
        String fileName = format(FMT_YMD) + "-debug-" + DeviceUtils.getModel() + ".txt";
        writeLogToSDCard(fileName, tag, debugMsg, FILTER_DEBUG);
    }

    public static void writeLogToSDCard(final String logFileName, final String tag, final String logText, final String logFilter) {
        // Built before submitting because on the worker thread the stack and thread id would be
        // the worker's, naming no caller.
        final String addLogHead = addLogHead(false);
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                File outputFile = getLogFile(logFileName);
                if (null == outputFile) {
                    return;
                }
                FileOutputStream out = null;
                try {
                    // Append mode lets the day's file grow. Each entry reads "[<filter><tag>
                    // <time>] <header><text>", and exception entries get an extra blank line.
                    out = new FileOutputStream(outputFile, true);
                    out.write(String.format(Locale.getDefault(), "[%s%s %s] %s \n",
                            logFilter, tag, format(FMT_YMD_HMSS), addLogHead + logText)
                            .getBytes());
                    if (logFilter.equals(FILTER_EXCEPTION))
                        out.write("\n".getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (null != out) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public static String format(String format) {
        // SimpleDateFormat keeps mutable state, so a new instance per call avoids sharing one
        // between logging threads and the worker.
        return new SimpleDateFormat(format, Locale.getDefault())
                .format(new Date(YDateUtils.currentTime()));
    }

    private static void createLogsDir() {
        String dirs = getLogsDir();
        if (TextUtils.isEmpty(dirs)) {
            YLog.e("logsDir is invalid!");
            return;
        }
        File file = new File(dirs);
        if (!file.exists()) {
            file.mkdirs();
            Log.d("LOG", "logs dir is created");
        }
    }

    public static String exceptionDetail(Throwable ex) {
        StringBuilder ret = new StringBuilder();
        ret.append(ex.toString() + "\n");
        ret.append(ex.getLocalizedMessage() + "\n");

        StackTraceElement[] trace = ex.getStackTrace();
        for (StackTraceElement element : trace) {
            ret.append(element.toString() + "\n");
        }

        // Causes add only their frames, with no line naming their type or message.
        Throwable ex2 = ex.getCause();
        while (ex2 != null) {
            trace = ex2.getStackTrace();
            for (StackTraceElement element : trace) {
                ret.append(element.toString() + "\n");
            }
            ex2 = ex2.getCause();
        }

        return ret.toString();
    }
}
