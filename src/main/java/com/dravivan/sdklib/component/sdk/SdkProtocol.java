/*
 * Wraps the LXLib native messaging library as a process-wide singleton. initProtocol creates the
 * library, loads an app key, passes it a JSON config and reads back a temporary user id, then
 * saves version, client type and debug flag to preferences. Outgoing requests go through
 * asyncRequest or asyncRevokeRequest, which refuse with -2 until that set-up has finished.
 * doReceive turns incoming id bytes into strings for logging and hands the raw data on to
 * ServerManager.netWorkMgmt. The other public methods forward straight to LXLib.
 */
package com.dravivan.sdklib.component.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dravivan.sdklib.component.rmlib.RMLibHelper;
import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.modulebus.conf.ServerManager;
import com.dravivan.sdklib.utils.ByteUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.AppUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.lx.lxlib.LXLib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkProtocol {

    public static final String TAG = "SdkProtocol";

    /**
     * Created lazily by getInstance with double-checked locking; the single instance also carries
     * the initialized flag that every request checks.
     */
    private static SdkProtocol instance;

    private SdkProtocol() {
    }

    public static SdkProtocol getInstance() {
        if (instance == null) {
            synchronized (SdkProtocol.class) {
                if (instance == null) {
                    instance = new SdkProtocol();
                }
            }
        }

        return instance;
    }

    public void setNetStatus(int state) {
        LXLib.getInstance().setNetState(state);
    }

    /**
     * Maps Build.MANUFACTURER, ignoring case, to a numeric client code: a device reporting
     * "Xiaomi" gets "5", and any maker not listed keeps "2". The string is later parsed into the
     * JSON "client" field and stored in preferences.
     */
    private String getClientType() {
        String clientType = "2";//android
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            clientType = "4";
        } else if ("XIAOMI".equalsIgnoreCase(Build.MANUFACTURER)) {
            clientType = "5";
        } else if ("OPPO".equalsIgnoreCase(Build.MANUFACTURER)) {
            clientType = "6";
        } else if ("VIVO".equalsIgnoreCase(Build.MANUFACTURER)) {
            clientType = "7";
        }
        return clientType;
    }

    /**
     * Public entry point: takes main and sub version from AppUtils, the client code above and the
     * server address from YueyunConfigs, then runs the full set-up below.
     */
    public void initProtocol(Context context, boolean isDebug) {
        String clientType = getClientType();
        initProtocol(context, AppUtils.getMainVersion(context), AppUtils.getSubVersion(context),
                clientType,
                YueyunConfigs.SERVER_IP, YueyunConfigs.SERVER_PORT, isDebug);
    }

    /**
     * Each step must return 0 before the next runs; any failure logs and returns early, leaving
     * isProtocalInited false, so later requests get -2.
     */
    private void initProtocol(Context context, String mainVersion, String subVersion, String clientType, String ip, String port, boolean isDebug) {
        int ret = LXLib.getInstance().create();
        if (ret != 0) {
            YLog.e(TAG, "sdk init failed on create: " + ret);
            return;
        }

        // RMLibHelper is initialized before the key is read. If the cached key is empty it is read
        // again with readYueyunKey, and set-up stops only when both give an empty key.
        RMLibHelper.init(context);
        String appKey = RMLibHelper.getYueyunKey();
        if (TextUtils.isEmpty(appKey)) {
            appKey = RMLibHelper.readYueyunKey();
        }
        if (TextUtils.isEmpty(appKey)) {
            YLog.e(TAG, "sdk init failed on null appKey! ");
            return;
        }
        ret = LXLib.getInstance().initAppKey(appKey);
        if (ret != 0) {
            YLog.e(TAG, "sdk init failed on initAppKey: " + ret);
            return;
        }
        // The log file is named after the current day in yyyy-MM-dd form plus ".log", with the
        // time taken from YDateUtils.currentTime.
        String logFilePath = YLog.getLogPath(new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault()).format(new Date(YDateUtils.currentTime())) + ".log");
        JSONObject jsonObject = new JSONObject();
        try {
            // Log level is 2 when isDebug is true and 0 otherwise; UidType is added only when the
            // user id type is configured as int.
            jsonObject.put("log", isDebug ? 2 : 0);
            jsonObject.put("version", 1);
            jsonObject.put("ip", ip);
            if (YueyunConfigs.isUserIdTypeInt()) {
                jsonObject.put("UidType", 1);
            }

            jsonObject.put("port", Integer.parseInt(port));
            jsonObject.put("filepath", logFilePath);
            jsonObject.put("client", Integer.parseInt(clientType));

        } catch (JSONException e) {
            YLog.e(TAG, "initProtocol: " + e.getMessage());
        }

        // Removes every backslash, including the ones org.json puts in front of each "/" in the
        // file path, so the path reaches the library as written.
        String initJson = jsonObject.toString().replace("\\", "");
        YLog.d("initJson " + initJson);
        // initLib fills this 20-byte buffer with the temporary id; only the first
        // returnActualLength bytes are copied out and turned into a String.
        byte[] tmpUserId = new byte[20];
        ret = LXLib.getInstance().initLib(initJson, tmpUserId);
        if (ret != 0) {
            YLog.e(TAG, "sdk init failed on initLib: " + ret);
            return;
        }

        int len = ByteUtils.returnActualLength(tmpUserId);
        byte[] useful = new byte[len];
        System.arraycopy(tmpUserId, 0, useful, 0, len);
        String tmpId = new String(useful);
        YLog.d(TAG, "initProtocol tmpUserId: " + tmpId);

        // The id reaches SdkManager before preferences are written and before the flag is set.
        SdkManager.getInstance().setTmpSelfId(tmpId);
        YLog.protocolLog("productId:" + getProductId());
        // commit writes synchronously, so these values are saved before isProtocalInited becomes
        // true.
        SdkSpUtils.getProtocolEditor(context).putString(SdkSpUtils.SHARE_KEY_MAINVERSION, mainVersion)
                .putString(SdkSpUtils.SHARE_KEY_SUBVERSION, subVersion).putString(SdkSpUtils.SHARE_KEY_CLIENT_TYPE,
                clientType).putBoolean(SdkSpUtils.SHARE_KEY_DEBUG, isDebug).commit();
        // Set last, so the flag turns true only after every step above has succeeded.
        isProtocalInited = true;
    }

    private boolean isProtocalInited;

    public boolean isProtocolInited() {
        YLog.d(TAG, "methodName:" + "isProtocolInited" + " ,result:" + isProtocalInited);
        return isProtocalInited;
    }

    public String getHeadFileId(String userId) {
        return LXLib.getInstance().getHeadIdByUserId(userId);
    }

    /**
     * Conversions between string and int user ids go straight to LXLib, with nothing cached here.
     */
    public int getIntUserId(String strUserId) {
        return LXLib.getInstance().getIntUserId(strUserId);
    }

    public String getStringUserId(int userId) {
        return LXLib.getInstance().getStrUserId(userId);
    }

    /**
     * Logs the request, hands it to LXLib.asynRequest, and maps any non-zero result to -1,
     * otherwise 0. Requests with ack type 0 get an "ack " prefix in both log lines. Only the low
     * byte of mid is logged, so mid 0x115 would print as 0x15.
     */
    private long doSend(ReqParam param) {
        int status = SdkManager.getInstance().getCurrentStatus();
        String id = SdkManager.getInstance().getSelfId();
        String type = "";
        if (param.getAckType() == 0) {
            type += "ack ";
        }
        YLog.protocolLog(type + "s:" + status + " myId:" + id + " send "
                + String.format(Locale.getDefault(), "mid=0x%s, cid=0x%s, fiid:%s, tiid:%s " +
                                "length:%d, data:%s",
                        Integer.toHexString(param.getMid() & 0xff),
                        Integer.toHexString(param.getCid()),
                        param.getFromIId(), param.getToIId(),
                        param.getData() == null ? 0 : param.getData().length,
                        param.getData() == null ? "null" : new String(param.getData())
                ));

        int ret = LXLib.getInstance().asynRequest(param);
        YLog.protocolLog(type + "=== s:" + status + " myId:" + id + " send " +
                "msgId:" + param.getMsgId() + " "
                + String.format(Locale.getDefault(), "mid=0x%s, cid=0x%s %s %s",
                Integer.toHexString(param.getMid() & 0xff),
                Integer.toHexString(param.getCid()),
                (ret != 0 ? "SEND ERROR" : "SEND SUCCESS"),
                "ret = " + ret
        ));
        if (ret != 0) {
            return -1;
        }
        return 0;
    }

    public int getProductId() {
        return LXLib.getInstance().getProductId();
    }

    /**
     * Same shape as doSend, but it calls asynRevokeRequest and writes a single log line after the
     * call, with the from and to ids appended.
     */
    private long doRevokeSend(ReqParam param) {
        SdkManager.getInstance().getCurrentStatus();
        String id = SdkManager.getInstance().getSelfId();
        int ret = LXLib.getInstance().asynRevokeRequest(param);
        String msgId = param.getMsgId();
        YLog.protocolLog(" myId:" + id + " send "
                + "msgId:" + msgId + " "
                + String.format(Locale.getDefault(), "mid=0x%s, cid=0x%s %s %s",
                Integer.toHexString(param.getMid() & 0xff),
                Integer.toHexString(param.getCid()),
                (ret != 0 ? "SEND ERROR" : "SEND SUCCESS"),
                "ret = " + ret + " fiid" + param.getFromIId() + " tiid" + param.getToIId()
        ));
        if (ret != 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Null or empty id arrays become empty arrays so the copy steps below work. The trimmed
     * strings fiid and tiid are used only for logging; addData receives the byte arrays
     * themselves, with data and len unchanged.
     */
    public void doReceive(byte[] fromIId, byte[] toIId, byte[] msgid, long sendTime, byte[] data,
                          int len, int errorCode,
                          int mid, int cid) {
        int status = SdkManager.getInstance().getCurrentStatus();
        String id = SdkManager.getInstance().getSelfId();

        if (fromIId == null || fromIId.length == 0) {
            fromIId = "".getBytes();
        }
        if (toIId == null || toIId.length == 0) {
            toIId = "".getBytes();
        }

        int len1 = ByteUtils.returnActualLength(fromIId);
        byte[] useful1 = new byte[len1];
        System.arraycopy(fromIId, 0, useful1, 0, len1);
        String fiid = new String(useful1);
        int len2 = ByteUtils.returnActualLength(toIId);
        byte[] useful2 = new byte[len2];
        System.arraycopy(toIId, 0, useful2, 0, len2);
        String tiid = new String(useful2);

        YLog.protocolLog("s:" + status + " myId:" + id + " receive "
                + String.format(Locale.getDefault(), "mid=0x%s, cid=0x%s, msgIdFullBytes=%s, fiid:%s, tiid:%s " +
                                "errorCode:%d, length:%d, data:%s",
                        Integer.toHexString(mid & 0xff),
                        Integer.toHexString(cid),
                        new String(msgid),
                        fiid, tiid,
                        errorCode, len,
                        data != null ? new String(data) : "null"));
        ServerManager.netWorkMgmt.addData(mid, cid, msgid, sendTime, errorCode, fromIId, toIId, data, len);
    }

    /**
     * Returns -2 until initProtocol has fully succeeded, -1 if LXLib rejects the request, and 0
     * once the request has been handed over.
     */
    public long asyncRequest(ReqParam param) {
        if (!isProtocalInited) {
            YLog.protocolLog("protocol not inited!!!!!!!!!");
            return -2;
        }
        return doSend(param);
    }

    /**
     * Same return codes as asyncRequest, for revoke requests.
     */
    public long asyncRevokeRequest(ReqParam param) {
        if (!isProtocalInited) {
            YLog.protocolLog("protocol not inited!!!!!!!!!");
            return -2;
        }
        return doRevokeSend(param);
    }
}
