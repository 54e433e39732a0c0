/*
 * Holds SDK-wide settings in static fields: version constants, client type codes, server addresses
 * and feature flags. init loads them from the string arrays "function_points" and "server_address"
 * read through YResource, function points first. Errors while reading feature flags are logged and
 * leave defaults in place, while a missing or malformed server_address throws
 * IllegalArgumentException to the caller. Four flags are cached at load time; two more are looked
 * up in the stored function-point array on each call.
 */
package com.dravivan.sdklib.yueyunsdk;

import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

public class YueyunConfigs {

    /**
     * Set by YueyunClient.init from ConfigOptions and by YueyunClient.setDebugMode; false until
     * then.
     */
    public static boolean IS_DEBUG = false; // 是否为测试模式

    public static final String SDK_MAIN_VERSION = "2";
    public static final String SDK_SUB_VERSION = "4";
    public static final String SDK_FIX_VERSION = "15";

    public static final String CLIENT_TYPE = "2";  // 2 表示android 终端
    public static final String CLIENT_TYPE_XIAOMI = "5";
    public static final String CLIENT_TYPE_HUAWEI = "4";
    public static final String CLIENT_TYPE_OPPO = "6";
    public static final String CLIENT_TYPE_VIVO = "7";

    /**
     * Both stay empty until initServerAddress finds a "ca" entry.
     */
    public static String SERVER_IP = "";          // 服务器的IP
    public static String SERVER_PORT = "";        // 服务器的端口

    public static String FILE_SERVER_IP = "";    // 文件服务器IP地址
    public static String FILE_TCP_UP_DOWN_PORT = "";  // 文件上传下载端口

    /**
     * These HTTP ports are not changed by initServerAddress, which writes the http file address
     * into FileHttpUtil instead.
     */
    public static String FILE_SERVER_UP_PORT = "8111"; // 文件服务上传 HTTP 端口
    public static String FILE_SERVER_DOWN_PORT = "8112"; // 文件服务下载 HTTP 端口

    public static String DOWNLOAD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dravivan.kcb_nc";

    public static final String TAG = YueyunConfigs.class.getSimpleName();

    public static String QRCODE_ADD_FRIEND_URL = DOWNLOAD_URL + "&amp;kcb-add="; //添加朋友二维码
    public static String QRCODE_SUB_ORG_URL = DOWNLOAD_URL + "&amp;kcb-subscribe="; //关注单位二维码
    public static String QRCODE_ADD_CLASS_URL = DOWNLOAD_URL + "&amp;kcb-class="; //加入班级二维码

    public static String ACTION_FINISH = "yueyunsdk.action.finish";

    /**
     * Defaults kept when no function_points entry names a flag or when parsing stops on an error.
     */
    private static boolean isMessageReceipt = false;
    private static boolean isChatAutoDelete = true;
    private static boolean isChatAutoNotice = true;
    private static boolean isUserIdTypeInt = false;

    /**
     * Raw entries of the form "Key=value"; stays null when the resource array is absent, which
     * hasFunctionPoint turns into false.
     */
    private static String[] FUNCTION_POINTS;//功能点配置


    public static void init() {
        initFunctionConfigs();
        initServerAddress();
    }

    private static void initFunctionConfigs() {
        try {
            FUNCTION_POINTS = YResource.getStringArray("function_points");
            if (FUNCTION_POINTS != null) {
                StringBuilder builder = new StringBuilder();
                for (String s : FUNCTION_POINTS) {
                    // Keys match by substring, and the text after the first '=' must be exactly
                    // "true" to turn a flag on. An entry without '=' makes split return one
                    // element, so index 1 throws; the catch below logs it, later entries are
                    // skipped and earlier ones keep their values.
                    if (s.contains(CHAT_AUTO_DELETE)) {
                        isChatAutoDelete = "true".equals(s.split("=")[1]);
                    }
                    if (s.contains(CHAT_AUTO_NOTICE)) {
                        isChatAutoNotice = "true".equals(s.split("=")[1]);
                    }
                    if (s.contains(MESSAGE_RECEIPT)) {
                        isMessageReceipt = "true".equals(s.split("=")[1]);
                    }
                    if (s.contains(USER_ID_TYPE_INT)) {
                        isUserIdTypeInt = "true".equals(s.split("=")[1]);
                    }
                    // Every entry is echoed into a single log message, one per row.
                    builder.append(s);
                    builder.append("\n");
                }
                YLog.d("custom function points: " + builder.toString());
            } else {
                YLog.d("default function points");
            }
        } catch (Exception e) {
            YLog.e("default function points exp:" + e.getMessage());
        }
    }

    private static void initServerAddress() {
        String[] addrArray = YResource.getStringArray("server_address");
        // Unlike function points, the server list is required, so its absence stops initialisation
        // with an exception.
        if (addrArray == null || addrArray.length == 0) {
            throw new IllegalArgumentException("SDK initialization failed, missing server_address configuration item.");
        }
        for (String item : addrArray) {
            // For example "ca:host:9000" splits into prefix "ca", host and port "9000"; a value
            // with any extra colon gives more than three tokens and is rejected.
            String[] addrTokens = item.split(":");
            if (addrTokens.length != 3) {
                throw new IllegalArgumentException("SDK initialization failed,server_address configuration with wrong format.");
            }
            String prefix = addrTokens[0];
            // Prefixes match ignoring case; unknown prefixes are skipped without error, and a
            // repeated prefix overwrites the address set by the earlier entry.
            if (prefix.equalsIgnoreCase("ca")) { // ca服务器地址
                SERVER_IP = addrTokens[1];
                SERVER_PORT = addrTokens[2];
                YLog.d("use custom server address, ip:" + SERVER_IP + " port:" + SERVER_PORT);
            } else if (prefix.equalsIgnoreCase("file")) { // file服务器地址
                FILE_SERVER_IP = addrTokens[1];
                FILE_TCP_UP_DOWN_PORT = addrTokens[2];
                YLog.d("use custom file server address, ip:" + FILE_SERVER_IP + " port:" + FILE_TCP_UP_DOWN_PORT);
            } else if (prefix.equalsIgnoreCase("httpfile")) { // httpfile服务器地址
                FileHttpUtil.ipText = addrTokens[1];
                FileHttpUtil.portText = addrTokens[2];
                YLog.d(TAG, "use custom http file server address, ip:" + FileHttpUtil.ipText + " port:" + FileHttpUtil.portText);
            }
        }
    }


    /**
     * These are compile-time constants, so the methods above can use them although they are
     * declared later.
     */
    private static final String CHAT_AUTO_DELETE = "ChatAutoDelete";
    private static final String CHAT_AUTO_NOTICE = "ChatAutoNotice";
    private static final String MESSAGE_RECEIPT = "MessageReceipt";
    private static final String USER_ID_TYPE_INT = "userIdTypeInt";
    private static final String ONLINE_STATUS = "OnlineStatus";
    private static final String AUTO_SAVE_FILE_IN_CHAT = "AutoSaveFileInChat";
    public static String BUSINESS_TAG = "";

    public static boolean hasMessageReceipt() {
        return isMessageReceipt;
    }

    public static boolean autoDeleteChat() {
        return isChatAutoDelete;
    }

    public static boolean autoNoticeChat() {
        return isChatAutoNotice;
    }

    public static boolean hasOnlineStatus() {
        return hasFunctionPoint(ONLINE_STATUS);
    }

    public static boolean hasAutoSaveFileInChat() {
        return hasFunctionPoint(AUTO_SAVE_FILE_IN_CHAT);
    }

    /**
     * Scans the stored entries on every call and returns the value of the first entry containing
     * tag; a null array or a matching entry without '=' throws inside the try and yields false.
     */
    private static boolean hasFunctionPoint(String tag) {
        try {
            for (String s : FUNCTION_POINTS) {
                if (s.contains(tag)) {
                    return "true".equals(s.split("=")[1]);
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static String getVersion() {
        // With the constants above this yields "2.4.15".
        return SDK_MAIN_VERSION + "." + SDK_SUB_VERSION + "." + SDK_FIX_VERSION;
    }

    /**
     * userId 是否使用整数型表示
     *
     * @return 是否为int型的userId
     */
    public static boolean isUserIdTypeInt() {
        return isUserIdTypeInt;
    }
}
