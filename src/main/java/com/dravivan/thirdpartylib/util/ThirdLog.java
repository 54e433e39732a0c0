/*
 * Debug logger that writes each message to logcat and, by default, appends it to one log file
 * under the app's external files directory. All output depends on YueyunConfigs.IS_DEBUG. Messages
 * longer than 2048 characters are split and logged chunk by chunk. File appends run on a
 * single-thread executor, so writes keep their submission order and do not block the caller. Each
 * line starts with a header built from the stack, naming the version, thread id, and the file,
 * line and method outside ThirdLog that made the call.
 */
package com.dravivan.thirdpartylib.util;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.DeviceUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 模块集成SDK时，日志统一输出到一个文件，便于一个文件并查找问题
 */

public class ThirdLog {
    private final static String TAG = "ThirdLog";

    public static final String FMT_YMD = "yyyy-MM-dd";
    public static final String FMT_YMD_HMSS = "yyyy-MM-dd HH:mm:ss:SSS";

    private static final String LOGS_DIR = "logs";
    /**
     * Maximum characters per logcat call; longer messages are split into chunks of this size.
     */
    private static final int ONE_LOG_CAT_BUFFLENGTH = 2048;
    /**
     * Evaluated once when the class loads, so every entry goes to the same file for the life of
     * the process.
     */
    public static final String fileName = "ThirdLog-" + DeviceUtils.getModel() + ".txt";
    private static final String FILTER_DEBUG = "Debug.";
    private static final String FILTER_EXCEPTION = "Exception.";
    private static String mVersion = YueyunConfigs.getVersion();
    /**
     * A single thread serializes the appends, so entries never interleave within the file.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(1);

    private static boolean isShowLog() {
        return YueyunConfigs.IS_DEBUG;
    }

    /**
     * 打印日志
     * @param msg
     */
    public static void dt(String tag,String msg) {
        // The two-argument form always also writes to the file.
        dt(tag,msg, true);
    }

    /**
     *
     * @param msg
     * @param sdCard true:输出到logcat，并输出到文件  false:只输出到logcat
     */
    public static void dt(String tag,String msg, boolean sdCard) {

        if (isShowLog()) {
            // Example: a length of 5000 gives number 2 with remainder 904, so number becomes 3 and
            // the chunks are [0,2048), [2048,4096) and [4096,5000). Each chunk goes through
            // dt(tag,msg), which means it is written to the file even when sdCard was false.
            if (msg != null && msg.length() > ONE_LOG_CAT_BUFFLENGTH) {

                int length = msg.length();

                int number = length / ONE_LOG_CAT_BUFFLENGTH;
                int leftStartIndex = length % ONE_LOG_CAT_BUFFLENGTH;
                if (leftStartIndex > 0) {
                    number += 1;
                }

                for (int i = 0; i < number - 1; i++) {
                    dt(tag, msg.substring(ONE_LOG_CAT_BUFFLENGTH * i, ONE_LOG_CAT_BUFFLENGTH * (i + 1)));
                }

                // The last chunk runs to the end, so it holds either the remainder or a full 2048
                // characters when the length divides evenly.
                dt(tag, msg.substring(ONE_LOG_CAT_BUFFLENGTH * (number - 1), length));
            } else {
                // A null msg reaches this branch and is logged as the text "null" after the
                // header.
                Log.d(tag, addLogHead(false) + msg);
                if (sdCard) {
                    recordDebugTmpLog(tag,msg);
                }
            }
        }
    }

    private static String addLogHead(boolean showThread){
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int targetStackTraceIndex = 0;
        boolean shouldTrace = false;
        // Scans for addLogHead's own frame, then takes the first later frame whose class is not
        // ThirdLog, which is the caller of the logging API. If no such frame is found, the index
        // stays 0.
        for(int i=0;i<stackTrace.length;i++){
            if (shouldTrace && !ThirdLog.class.getName().equals(stackTrace[i].getClassName())){
                targetStackTraceIndex = showThread?i+1:i;
                break;
            }
            if ("addLogHead".equals(stackTrace[i].getMethodName())){
                shouldTrace = true;
            }
        }
        // A second stack trace is taken, still inside addLogHead at the same depth, so the index
        // from the loop points at the same caller frame.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[targetStackTraceIndex];
        StringBuilder buffer = new StringBuilder("[YueyunSdk-").append(mVersion);
        buffer.append("|th:").append(Thread.currentThread().getId());
        buffer.append("|").append(stackTraceElement.getFileName()).append(":").append(stackTraceElement.getLineNumber()).append(" ").append(stackTraceElement.getMethodName()).append("] ");
        return  buffer.toString();
    }

    public static String getLogPath(String subPart) {
        String path = getLogsDir();
        if (!TextUtils.isEmpty(path)) {
            // Returns null when the logs directory is unavailable; otherwise it returns the
            // directory path with subPart appended as the file name.
            path += subPart;
        }
        return path;
    }

    private static String getLogsDir() {
        String logDirPath;
        // getExternalFilesDir(null) can return null, for example when external storage is not
        // mounted; that null then passes up to getLogFile.
        File appLogDir = YueyunClient.getInstance().getAppContext().getExternalFilesDir(null);
        if (null != appLogDir) {
            logDirPath = appLogDir.getAbsolutePath() + File.separator + LOGS_DIR + File.separator;
        } else {
            logDirPath = null;
        }
        return logDirPath;
    }

    /**
     * 获取日志文件（若不存在则创建）
     *
     * @param subPart 在日志路径上拼接子文件目录
     * @return 日志文件
     */
    private static File getLogFile(String subPart) {
        if (TextUtils.isEmpty(subPart)) {
            return null;
        }
        if (!YFileUtils.isStorageAvailable()){
            Log.e("Log", "storage is not available!");
            return null;
        }
        String logPath = getLogPath(subPart);
        if (logPath == null) {
            Log.e("Log", "getLogPath failed!");
            return null;
        }
        File logFile = new File(logPath);
        try {
            File parentDir = logFile.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                // The parent directory is created first, because createNewFile throws IOException
                // if the directory is missing.
                parentDir.mkdirs();
            }
            // If the file already exists, createNewFile leaves it untouched, so earlier entries
            // are kept.
            logFile.createNewFile();
        } catch (IOException e) {
            // The file object is still returned after an IOException, and any failure when opening
            // it is then caught in writeLogToSDCard.
            Log.e(TAG, "logFileName= " + subPart, e);
        }
        return logFile;
    }

    private static void recordDebugTmpLog(String tag,String msg) {
        writeLogToSDCard(fileName,tag ,msg, FILTER_DEBUG);
    }

    private static void writeLogToSDCard(final String logFileName, final String tag,
                                         final String logText, final String logFilter) {
        // The header is built on the calling thread because the executor thread's stack would not
        // contain the caller's frame.
        final String logHead = addLogHead(false);
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                File file = getLogFile(logFileName);
                if (file == null) {
                    return;
                }

                FileOutputStream outputStream = null;
                try {
                    // Opened in append mode and closed after each entry, so each write is a
                    // separate open-write-close cycle.
                    outputStream = new FileOutputStream(file, true);
                    outputStream.write(String.format(Locale.getDefault(), "[%s%s %s] %s \n", logFilter, tag, format(FMT_YMD_HMSS),
                            logHead + logText).getBytes());
                    // Entries with the exception filter are followed by a blank line to separate
                    // them.
                    if (logFilter.equals(FILTER_EXCEPTION)) {
                        outputStream.write("\n".getBytes());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private static String format(String format) {
        // A new formatter is made for each call because SimpleDateFormat is not thread-safe. The
        // time comes from YDateUtils.currentTime(), not the system clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(new Date(YDateUtils.currentTime()));
    }
}
