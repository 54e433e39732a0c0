/*
 * Turns auth-module responses into stored state, notifications and module-wide login transitions.
 * Most handlers build an RspHandle whose onSuccess (and, for login, onFailure) does the work, then
 * pass it with the response to the base class's commonHandle. The version push, heartbeat,
 * reauthentication and kick-push handlers act directly. A successful login stores update info and,
 * for login type 1, switches the database to the returned iid. It then runs onLoginComplete, which
 * marks the session online and steps every registered module through status 1025, then 1030, then
 * 1027 or 1029, and finally 1028 once BusinessMgmt signals the end. Logout and the kick push undo
 * that state through clearLastCache.
 */
package com.dravivan.sdklib.module.auth.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.component.cache.MemoryCacheManager;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.component.filetcp.FTransManager;
import com.dravivan.sdklib.component.filetrans.ZFileTransManager;
import com.dravivan.sdklib.component.sdk.ForegroundHeartBeat;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkSpUtils;
import com.dravivan.sdklib.component.sdk.connect.ConnectContext;
import com.dravivan.sdklib.module.auth.local.AuthTableManager;
import com.dravivan.sdklib.module.auth.remote.entities.AuthEntity;
import com.dravivan.sdklib.module.auth.remote.entities.VersionInfo;
import com.dravivan.sdklib.module.auth.remote.parsers.GetCodeParser;
import com.dravivan.sdklib.module.auth.remote.parsers.LoginParser;
import com.dravivan.sdklib.module.auth.remote.parsers.NewVersionParser;
import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.module.friend.service.FriendManager;
import com.dravivan.sdklib.modulebus.business.NotifyFinishCallBack;
import com.dravivan.sdklib.modulebus.net.BusinessMgmt;
import com.dravivan.sdklib.utils.WakeLockUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.auth.constant.AuthDefine;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

final class AuthServiceProcess extends BaseServiceProcess
        implements AuthDefine, IAuthServiceProcess{
    
    public static final String TAG = "AuthServiceProcess";

    private static AuthServiceProcess instance;

    private AuthServiceProcess() {}

    /**
     * Builds the instance on first use under a class lock. It checks again inside the lock so two
     * racing callers do not each create one.
     */
    static AuthServiceProcess getInstance(){
        if(instance == null){
            synchronized (AuthServiceProcess.class){
                if(instance == null){
                    instance = new AuthServiceProcess();
                }
            }
        }

        return instance;
    }

    /**
     * Does nothing; this module has no work to do on status changes.
     */
    @Override
    public void onStatusChanged(){
    }

    @Override
    public void handleGetCodeRsp(RspParam param) {
        // The value returned by onSuccess is the parsed get-code result. The other no-payload
        // handlers below differ only in the number given to RspHandle.
        RspHandle rspHandle = new RspHandle(268435460) {
            //成功调用
            @Override
            public Object onSuccess() {
                return GetCodeParser.parseGetCode(param);
            }
        };

        commonHandle(param, rspHandle);
    }

    @Override
    public void handleRegistRsp(RspParam param) {
        // A registration response has no payload to keep, so onSuccess returns null.
        RspHandle rspHandle = new RspHandle(268435462) {
            @Override
            public Object onSuccess() {
                return null;
            }
        };

        commonHandle(param, rspHandle);
    }

    @Override
    public void handleRegistRsp2(RspParam param) {
        RspHandle rspHandle = new RspHandle(268435467) {
            @Override
            public Object onSuccess() {
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleCheckNumIsRegistRsp(RspParam param) {
        RspHandle rspHandle = new RspHandle(268435461) {
            @Override
            public Object onSuccess() {
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleCheckVersionRsp(RspParam param) {

        // On success the parsed version fields go into the update preferences with apply, which
        // writes in the background. The method then returns the VersionInfo; when parsing yields
        // null, nothing is written and null is returned.
        RspHandle rspHandle = new RspHandle(301989895){
            @Override
            public Object onSuccess() {
                VersionInfo versionInfo = NewVersionParser.parseCheckVersionRsp(param);
                if(versionInfo != null) {
                    getServiceShare().getUpdateEditor()
                            .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE, versionInfo.getUpgradeIndicator())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION, versionInfo.getMainVer())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION, versionInfo.getSubVer())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, versionInfo.getUpgradeUrl())
                            .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, versionInfo.getUpgradeDesc())
                            .apply();
                }
                return versionInfo;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleFindPasswordRsp(RspParam param) {
        // The new password comes from getParam, looked up by this response's message id. If it is
        // null or empty, success stores nothing.
        final String newPassword = (String)getParam(param.getMsgId());
        RspHandle rspHandle = new RspHandle(){
            @Override
            public Object onSuccess() {
                if(!TextUtils.isEmpty(newPassword)){
                    Context context = YueyunClient.getInstance().getAppContext();
                    // Password and loginType share one editor, so both values are saved by a
                    // single apply.
                    SdkSpUtils.getProtocolEditor(context).putString("SHARE_KEY_PASSWORD", newPassword)
                            .putString("loginType", "pwdLogin").apply();
                }
                return null;
            }
        };

        commonHandle(param, rspHandle);
    }

    @Override
    public void handleLoginResponse(final RspParam rspParam) {
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                YLog.d("handleLoginResponse onSuccess");
                AuthEntity authEntity = LoginParser.
                        parseAuthResponse(rspParam);

                // Upgrade indicator 2 counts as a forced upgrade even though the server reports
                // success. Example: indicator 2 stores the upgrade info, clears login status and
                // notifies the UI with 261, the same error code onFailure treats as a forced
                // upgrade.
                boolean forceUpgrade = authEntity != null
                        && authEntity.getVersionInfo().getUpgradeIndicator() == 2;
                if(forceUpgrade){
                    if(authEntity != null) {
                        // commit writes synchronously, so the upgrade info is stored before
                        // notifyUI runs. The main and sub version keys are removed so that values
                        // left from an earlier version check do not sit beside this login's URL
                        // and description.
                        getServiceShare().getUpdateEditor()
                                .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE,
                                        authEntity.getVersionInfo().getUpgradeIndicator())
                                .remove(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION)
                                .remove(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION)
                                .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, authEntity.getVersionInfo().getUpgradeUrl())
                                .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, authEntity.getVersionInfo().getUpgradeDesc())
                                .commit();
                    }
                    SdkManager.getInstance().onStatusChanged(256);
                    SdkManager.getInstance().setLoginStatus(false);
                    notifyUI(301990144, 261);
                }else{
                    // Normal path: when parsing returns null, only the log line runs and
                    // onLoginComplete is never called.
                    YLog.protocolLog(authEntity == null ? "authEntity is null" : authEntity.toString());
                    if(authEntity != null) {
                        getServiceShare().getUpdateEditor()
                                .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE,
                                        authEntity.getVersionInfo().getUpgradeIndicator())
                                .remove(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION)
                                .remove(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION)
                                .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, authEntity.getVersionInfo().getUpgradeUrl())
                                .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, authEntity.getVersionInfo().getUpgradeDesc())
                                .apply();

                        SdkManager.getInstance().syncServerTime(authEntity.getServierTime());
                        
                        // The full account switch runs only for login type 1. The type is set to 2
                        // first, so a later failure goes through onFailure's UI branch.
                        if(AuthServiceShare.getInstance().getLoginType() == 1){//自动登录，重连
                            AuthServiceShare.getInstance().setLoginType(2);

                            DatabaseManager.getInstance().setLastLoginIid(authEntity.getIid());
                            //记录最后一次登录的账号和iid的对应关系
                            AuthTableManager.getLoginRecordTable().insert(AuthServiceShare.getInstance().getAccount(),
                                    authEntity.getIid(), true);

                            // The current database is released before one is opened for the new
                            // iid, so the two never overlap.
                            DatabaseManager.getInstance().releaseDatabase();
                            DatabaseManager.getInstance().initDatabase(authEntity.getIid());

                            // A missing server device id becomes an empty string. Example: no
                            // server id and no stored local id makes both values "", so sameDevice
                            // is true.
                            String lastDeviceId = authEntity.getDeviceId() == null ? "" : authEntity.getDeviceId();

                            Context context = YueyunClient.getInstance().getAppContext();
                            SharedPreferences sp  = SdkSpUtils.getProtocolSP(context);
                            String localDeviceId = sp.getString("SHARE_KEY_DEVICE_ID", "");
                            boolean sameDevice = localDeviceId.equals(lastDeviceId);
                            YLog.protocolLog("isSameDevice:"+sameDevice+" lastDeviceId:"+lastDeviceId+" localDeviceId:"+localDeviceId);
                            //将当前设备ID记录本地
                            SdkSpUtils.getProtocolEditor(context).putString("SHARE_KEY_DEVICE_ID", localDeviceId).commit();
                            //设置最新的数据
                            SdkManager.getInstance().setSelfId(authEntity.getIid());
                            SdkManager.getInstance().setSelfUid(authEntity.getUid());

                            // sameDevice only helps choose the sync type in onLoginComplete; a
                            // different device always forces a full sync.
                            onLoginComplete(sameDevice);
                        }else{
                            // Any other login type skips the database switch and counts as the
                            // same device. A full sync then happens only once the recorded sync
                            // time has aged out.
                            onLoginComplete(true);
                        }
                    }
                }
                return null;
            }

            @Override
            public Object onFailure() {
                // Errors 7 and 259 are only logged. Error 261 parses the response again and stores
                // the upgrade info the same way as the forced-upgrade path in onSuccess.
                switch (rspParam.getErrcode()){
                    case 7:
                        YLog.e("用户名或密码错误");
                        break;
                    case 259:
                        YLog.e("Key 过期");
                        break;
                    case 261:
                        YLog.d("强制升级");
                        AuthEntity authEntity = LoginParser.parseAuthResponse(rspParam);
                        if(authEntity != null) {
                            getServiceShare().getUpdateEditor()
                                    .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE,
                                            authEntity.getVersionInfo().getUpgradeIndicator())
                                    .remove(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION)
                                    .remove(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION)
                                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, authEntity.getVersionInfo().getUpgradeUrl())
                                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, authEntity.getVersionInfo().getUpgradeDesc())
                                    .commit();
                        }
                        break;
                }
                // Only login type 2 clears login status and notifies the UI. A failed type-1
                // attempt leaves both untouched; type 0, the default, does too.
                if(AuthServiceShare.getInstance().getLoginType() == 2) {//正常登录
                    SdkManager.getInstance().onStatusChanged(256);
                    SdkManager.getInstance().setLoginStatus(false);
                    notifyUI(301990144, rspParam.getErrcode());
                }
                // Whatever extra handling the base RspHandle does on failure still runs after the
                // code above.
                return super.onFailure();
            }
        };
        commonHandle(rspParam, rspHandle);
    }
 
    /**
     * Records tourist state, marks the session online, restarts the replenishing heartbeat, and
     * moves every module to 1025 before choosing a light or a full data sync.
     */
    private void onLoginComplete(boolean sameDevice) {
        //记录当前登录状态
       Context context = YueyunClient.getInstance().getAppContext();
       // A null or empty account counts as a tourist login.
       boolean isTourist = TextUtils.isEmpty(AuthServiceShare.getInstance().getAccount());
       if(isTourist){
           SdkSpUtils.getProtocolEditor(context).putBoolean("TOURISTLOGIN", true).commit();
       }else {
           SdkSpUtils.getProtocolEditor(context).putBoolean("TOURISTLOGIN", false).commit();
       }

        SdkManager.getInstance().setLoginStatus(true);
        ConnectContext.getInstance().setConnectStatus(260);

        //重置心跳包
        ForegroundHeartBeat.getInstance().startReplenishHeartbeat();

        // The global status is set to 1025 before any module is told, so modules see a matching
        // current status.
        SdkManager.getInstance().setCurrentStatus(1025);
        
        int [] mids = SdkManager.getInstance().getProcessMids();
        for (int mid : mids ) {
            YLog.protocolLog("onLoginComplete mid:"+mid);
            // Mid arrays are read as zero-terminated: the first 0 ends the loop, and later entries
            // are never notified.
            if(mid == 0)
                break;
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, 1025);
        }

        //判断七天内是否已经进行过同步
        boolean needReq = ReqTimeManager.getInstance()
                .needReq("268435968_loginsync",
                        604800000L);

        // The light sync needs both the same device and a recent recorded sync. Example: a new
        // device forces a full sync even if a sync was logged yesterday. The 604800000 window
        // equals seven days in milliseconds, which matches the comment above.
        if(sameDevice && !needReq){
            YLog.d("not need sync data");
            syncModulesData2();
        }else{
            syncModulesData();
        }
    }

    /**
     * Light sync: every mid gets 1030 in sorted order, then 1029, with the current status set to
     * 1029. The end callback finishes the sequence.
     */
    protected void syncModulesData2() {
        final int [] mids = SdkManager.getInstance().getSortedProcessMids();
        for (int mid : mids ) {
            if(mid == 0)
                break;
            YLog.protocolLog("syncModulesData2 notifyBusinessModule mid:"+mid);
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, 1030);
        }

        for (int mid : mids ) {
            if(mid == 0)
                break;
            YLog.protocolLog("syncModulesData2 notifyBusinessModule mid:"+mid);
            SdkManager.getInstance().setCurrentStatus(1029);
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, 1029);
        }

        // This callback replaces any one set before it; clearLastCache sets it back to null.
        BusinessMgmt.getBusiness().setNotifyEndCallBack(new NotifyFinishCallBack(){
            @Override
            public void notifyEnd() {
                // The sync time is saved under the same key needReq checks, and only when the end
                // is signalled. A sync that never ends leaves the old time in place.
                ReqTimeManager.getInstance().addOrUpdateLog("268435968_loginsync", YDateUtils.currentTime());
                YLog.protocolLog("syncModulesData2 notifyEnd");
                for (int mid : mids) {
                    if(mid == 0)
                        break;
                    YLog.protocolLog("syncModulesData2 notifyBusinessModule mid:"+mid);
                    SdkManager.getInstance().setCurrentStatus(1028);
                    BusinessMgmt.getBusiness().notifyBusinessModule(mid, 1028);
                }
                // Every mid moves to 1028 before the memory caches are rebuilt, so the rebuild
                // starts after the final notifications.
                MemoryCacheManager.getInstance().asyncBuildAllCache();
            }
        });
    }

    /**
     * Full sync: the same sequence as syncModulesData2, except the middle pass uses 1027 in place
     * of 1029.
     */
    protected void syncModulesData() {
        final int [] mids = SdkManager.getInstance().getSortedProcessMids();
        for (int mid : mids ) {
            if(mid == 0)
                break;
            YLog.protocolLog("syncModulesData notifyBusinessModule 1030 mid:"+mid);
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, 1030);
        }

        for (int mid : mids ) {
            if(mid == 0)
                break;
            YLog.protocolLog("syncModulesData notifyBusinessModule 1027 mid:"+mid);
            SdkManager.getInstance().setCurrentStatus(1027);
            BusinessMgmt.getBusiness().notifyBusinessModule(mid, 1027);
        }

        BusinessMgmt.getBusiness().setNotifyEndCallBack(new NotifyFinishCallBack(){
            @Override
            public void notifyEnd() {
                ReqTimeManager.getInstance().addOrUpdateLog("268435968_loginsync", YDateUtils.currentTime());
                YLog.protocolLog("notifyEnd");
                for (int mid : mids) {
                    if(mid == 0)
                        break;
                    YLog.protocolLog("syncModulesData notifyBusinessModule 1028 mid:"+mid);
                    SdkManager.getInstance().setCurrentStatus(1028);
                    BusinessMgmt.getBusiness().notifyBusinessModule(mid, 1028);
                }
                MemoryCacheManager.getInstance().asyncBuildAllCache();
            }
        });
    }

    @Override
    public void beforeSyncModuleData() {
        YLog.d("AuthServiceProcess", "beforeSyncModuleData: ");
    }

    @Override
    protected void syncModuleData() {
        // notify must be called while holding this instance's monitor. It wakes at most one thread
        // waiting on this object.
        synchronized (AuthServiceProcess.this) {
            YLog.d(TAG," syncModuleData notify");
            notify();
        }

        try {
            // An interrupt during the 30 ms pause is printed and ignored; the auth report request
            // is still sent.
            Thread.sleep(30);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        YLog.d(TAG, "AuthServiceProcess syncModuleData()");
        AuthManager.getServiceInner().reqAuthReport(null);
    }

    @Override
    protected void syncModuleData2() {
        // Same wake, pause and auth report as syncModuleData, used on the light-sync path.
        synchronized (AuthServiceProcess.this) {
            YLog.d(TAG,"syncModuleData2 notify");
            notify();
        }

        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        YLog.d(TAG, "AuthServiceProcess syncModuleData2()");
        AuthManager.getServiceInner().reqAuthReport(null);
    }

    @Override
    public AuthServiceShare getServiceShare() {
        return AuthServiceShare.getInstance();
    }

    @Override
    public void handleVersionPush(RspParam param) {
        // Stores the same fields as handleCheckVersionRsp but without commonHandle. The UI is
        // notified even when parsing fails, and then it receives null.
        VersionInfo versionInfo = NewVersionParser.parseCheckVersionRsp(param);
        if(versionInfo != null) {
            getServiceShare().getUpdateEditor()
                    .putInt(AuthServiceShare.SHARE_KEY_UPDATE_TYPE, versionInfo.getUpgradeIndicator())
                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_MAIN_VERSION, versionInfo.getMainVer())
                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_SUB_VERSION, versionInfo.getSubVer())
                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_URL, versionInfo.getUpgradeUrl())
                    .putString(AuthServiceShare.SHARE_KEY_UPDATE_DESC, versionInfo.getUpgradeDesc())
                    .apply();
        }
        notifyUI(301989894, versionInfo);
    }

    @Override
    public void handleHeartbeat(RspParam param) {
        // A heartbeat reply only releases the wake lock; the response content is not read.
        WakeLockUtils.releaseWakeLock();
    }

    @Override
    public void handleHeartbeatLoc(RspParam param) {

    }

    @Override
    public void handleReauthen(RspParam param) {
        // A non-zero error sets login type 1, so the next successful login takes the full
        // account-switch path. A zero error leaves the type unchanged.
        if(param.getErrcode() != 0){
            AuthServiceShare.getInstance().setLoginType(1);
        }
    }

    @Override
    public void handleLogout(RspParam param) {
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                YueyunPush.getYueyunPushInstance().resetToken();
                return null;
            }
        };
        commonHandle(param, rspHandle);

        // Only a logout with error code 0 clears session state. This runs after commonHandle on
        // the calling thread and blocks it for 500 ms.
        if(param.getErrcode() == 0){
            clearLastCache();
        }
    }

    @Override
    public void handleKickedPush(RspParam param) {
        YLog.protocolLog("handleKickedPush");

        // A kick push resets the push token, notifies the UI and tears down the session without
        // checking the error code.
        YueyunPush.getYueyunPushInstance().resetToken();
        notifyUI(301989892);

        clearLastCache();
    }

    /**
     * Blocks the caller for 500 ms, then drops queued login notifications and the sync-end
     * callback. After that it releases callbacks, database, caches, request times and
     * file-transfer caches, and releases the protocol state last.
     */
    private void clearLastCache() {
        //等待500ms
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        BusinessMgmt.getBusiness().clearLoginSuccessNotifyQueue();
        // Setting this to null drops the callback installed by syncModulesData or
        // syncModulesData2, so its sync-time stamp and cache rebuild no longer run from there.
        BusinessMgmt.getBusiness().setNotifyEndCallBack(null);

        clearNetCallbacks();
        DatabaseManager.getInstance().releaseDatabase();
        MemoryCacheManager.getInstance().clearAllCache();
        ReqTimeManager.release();
        FTransManager.getInstance().clearCache();
        ZFileTransManager.getInstance().clearCache();
        //释放登录状态
        SdkManager.getInstance().releaseProtocol();
    }

    private void clearNetCallbacks(){
        // Only the auth and friend services have their callbacks cleared here.
        AuthManager.getService().clearCallbacks();
        FriendManager.getService().clearCallbacks();
    }

    @Override
    public void handleAuthReport(RspParam param) {
        Log.d(TAG, "handleAuthReport: "+param.getParam());
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                // The push token is saved only when the auth report succeeds.
                YueyunPush.getYueyunPushInstance().saveToken();
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleModifyPwd(RspParam param) {

        final String newPassword = (String)getParam(param.getMsgId());
        // An empty new password returns before commonHandle, so the response is not passed through
        // that handling at all.
        if(TextUtils.isEmpty(newPassword)){
            return;
        }
        RspHandle rspHandle = new RspHandle() {
            @Override
            public Object onSuccess() {
                Context context = YueyunClient.getInstance().getAppContext();
                // Unlike the find-password path, the password and loginType are written through
                // two editors with two separate applies.
                SdkSpUtils.getProtocolEditor(context).putString("SHARE_KEY_PASSWORD", newPassword).apply();
                Log.d(TAG, "handleModifyPwd onSuccess");
                SdkSpUtils.getProtocolEditor(context).putString("loginType", "pwdLogin")
                        .apply();
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    public void handleIdeaBack(RspParam param) {
        RspHandle rspHandle = new RspHandle(268435468) {
            @Override
            public Object onSuccess() {
                return null;
            }
        };
        commonHandle(param, rspHandle);
    }

    @Override
    protected String getAckThreadName() {
        return "AUTH_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "AUTH_PROCESS_THREAD";
    }

    @Override
    public int getServiceId() {
        // Returns 16, the same module id AuthProcess checks first.
        return 16;
    }
}
