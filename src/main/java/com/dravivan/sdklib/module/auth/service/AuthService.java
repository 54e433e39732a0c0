/*
 * Turns SDK account operations into protocol packages and queues them on a worker through the
 * inherited work() and commonSend. The operations are password, code, automatic and guest login,
 * registration, verification codes, password recovery and change, version check, logout, feedback
 * and heartbeats. Most request methods check their arguments on the caller's thread and, if a
 * check throws, log and return without queuing anything. The queued Runnable gathers device data
 * (IPv4, MAC, device id, system info), writes login details to the protocol SharedPreferences,
 * builds the package and sends it. Results come back through the callback given to commonSend or
 * through notifiers keyed by fixed integer ids. Proxy settings are stored separately through
 * JSPUtil, and update info is read from the shared update preferences.
 */
package com.dravivan.sdklib.module.auth.service;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkSpUtils;
import com.dravivan.sdklib.module.auth.local.AuthTableManager;
import com.dravivan.sdklib.module.auth.remote.entities.LoginRecord;
import com.dravivan.sdklib.module.auth.remote.entities.ProxyInfo;
import com.dravivan.sdklib.module.auth.remote.entities.VersionInfo;
import com.dravivan.sdklib.module.auth.remote.pkgs.AuthReportPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.AutoLoginPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.CheckPhonePkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.CheckVersionPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.CodeLoginPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.FeedbackPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.GetCodePkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.GetPwdBackPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.LocationHeartbeatPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.ModifyPwdPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.PwdLoginPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.RegistPkg;
import com.dravivan.sdklib.module.auth.remote.pkgs.TouristLoginPkg;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.utils.MD5Utils;
import com.dravivan.sdklib.utils.PermissionUtils;
import com.dravivan.sdklib.utils.WakeLockUtils;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthService;
import com.dravivan.sdklib.yueyunsdk.auth.constant.AuthDefine;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IProxyInfo;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IVersionInfo;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.utils.DeviceUtils;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.UUID;

/**
 * 注册/登陆/账号相关功能 Service
 *
 */
public final  class AuthService extends BaseService implements AuthDefine,IAuthService ,IAuthServiceInner{

    /**
     * Single instance shared by getInstance and getInstanceInner; both create it lazily under a
     * lock on the class object, so whichever is called first builds it.
     */
    private static AuthService                      instance;
    /**
     * Time of the last heartbeat actually sent, as given by YDateUtils.currentTime. It starts at
     * 0, so the first heartbeat always passes the interval check.
     */
    private long                                    lastHeartBeat = 0;

    /**
     * Private so that instances come only from the two static accessors.
     */
    private AuthService() {

    }

    /**
     * Keys that setProxyMode writes through JSPUtil and getProxyInfo reads back. MODE holds a
     * Boolean, TYPE and PORT hold Integers, and the other three hold Strings; the casts in
     * getProxyInfo depend on these types.
     */
    public static final String DRAVIVAN_PROXY_MODE = "DRAVIVAN_PROXY_MODE";
    public static final String DRAVIVAN_PROXY_IP = "DRAVIVAN_PROXY_IP";
    public static final String DRAVIVAN_PROXY_PORT = "DRAVIVAN_PROXY_PORT";
    public static final String DRAVIVAN_PROXY_USER = "DRAVIVAN_PROXY_USER";
    public static final String DRAVIVAN_PROXY_PWD = "DRAVIVAN_PROXY_PWD";
    public static final String DRAVIVAN_PROXY_TYPE = "DRAVIVAN_PROXY_TYPE";

    /**
     * Returns the singleton as its concrete type. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    static AuthService getInstance() {
        if (instance == null) {
            synchronized (AuthService.class) {
                if (instance == null) {
                    instance = new AuthService();
                }
            }
        }
        return instance;
    }

    /**
     * Same lazy creation as getInstance, but typed as IAuthServiceInner; both accessors return the
     * same object.
     */
    static IAuthServiceInner getInstanceInner() {
        if (instance == null) {
            synchronized (AuthService.class) {
                if (instance == null) {
                    instance = new AuthService();
                }
            }
        }
        return instance;
    }



    @Override
    protected String getWorkThreadName() {
        // Thread name handed to the base service for the worker that work() tasks run on.
        return "AUTH_THREAD";
    }

    @Override
    public AuthServiceShare getServiceShare() {
        // Holder of the state shared across requests: current account, login type and update
        // preferences.
        return AuthServiceShare.getInstance();
    }



    @Override
    public void reqSendHeartbeat() {
        YLog.d("reqSendHeartbeat :" + YDateUtils.format(YDateUtils.currentTime(), "HH:mm:ss"));
        // Heartbeats go out only while SdkManager reports status 1028. Any other status drops the
        // request without notifying anyone.
        if (SdkManager.getInstance().getCurrentStatus()!=1028) {
            YLog.d(TAG, "reqSendHeartbeat status not completed return");
            return;
        }
        // Throttle check. For example, with the last heartbeat at 1000000 and now 1050000, the
        // difference is 50000, which is below 100000, so the call returns and nothing is sent.
        if ((YDateUtils.currentTime() - lastHeartBeat) < 100000L) {
            YLog.d("reqSendHeartbeat Time interval is too short return :");
            return;
        }
        // Heartbeat notifiers (id 301990400) are told before the send is queued. The timestamp is
        // updated on the calling thread, so a second call right after this one is throttled even
        // before the worker has run.
        notifyUI(301990400);
        lastHeartBeat = YDateUtils.currentTime();

        /*唤醒设备，立即执行心跳业务，释放时间设置较短*/
        WakeLockUtils.acquireWakeLockTimeout(500);

        /*执行心跳操作*/
        work(new Runnable() {
            @Override
            public void run() {
                // A plain heartbeat carries no package body and no callback.
                commonSend(18, 3, null, null);
            }

        });
    }

    @Override
    public void reqSendHeartbeatLoc(final double latitude, final double longtitude) {
        // Unlike reqSendHeartbeat, this variant has no status check and no throttle, and it leaves
        // lastHeartBeat alone. The coordinates travel as sub-command 8 of group 18.
        YLog.dAsync("reqSendHeartbeatLoc");
        work(new Runnable() {

            @Override
            public void run() {
                String pkg = LocationHeartbeatPkg.createLocationHeartbeat(latitude, longtitude);
                commonSend(18, 8, pkg, null);
            }
        });
    }

    @Override
    public void reqLogin(String userAccount, String password, INotifyCallBack.CommonCallback callback) {
        // Convenience overload that passes true for both keep flags.
        reqLogin(userAccount, password, true , true, callback);
    }

    @Override
    public synchronized void reqAutoLogin() {
        // Being synchronized only covers queuing the task; the login itself runs later on the
        // worker.
        YLog.dCaller("reqAutoLogin");
        work(new Runnable() {

            @Override
            public void run() {
                // Automatic login replays the most recent row of the local login record table.
                // canAutoLogin decides whether that row is usable.
                LoginRecord record = AuthTableManager.getLoginRecordTable().queryLastLoginUser();
                YLog.d(TAG, "reqAutoLogin record: " + record);
                if(canAutoLogin(record)) {
                    YLog.d(TAG, "can auto login:");

                    // The account is published to the shared state before the package is built and
                    // sent.
                    AuthServiceShare.getInstance().setAccount(record.getAccount());

                    Context context = YueyunClient.getInstance().getAppContext();
                    // Uses the password saved by the last password login. A code login removes
                    // this key, so after one the default value is sent instead.
                    String password = SdkSpUtils.getProtocolSP(context).getString("SHARE_KEY_PASSWORD","");
                    // Login type 2 is set only here; the password, code and guest paths set 1.
                    AuthServiceShare.getInstance().setLoginType(2);

                    String ipv4 = DeviceUtils.getLocalIPv4Address(context);
                    String mac = DeviceUtils.getLocalMacAddressFromIp(ipv4);

                    // Device id and mobile info are not recomputed here. They are read back from
                    // the values a previous manual or guest login stored under the same keys.
                    SharedPreferences loginPrefs = SdkSpUtils.getProtocolSP(context);
                    String deviceId = loginPrefs.getString("SHARE_KEY_DEVICE_ID","");
                    String mobileInfo = loginPrefs.getString("SHARE_KEY_MOBILE_INFO","");

                    String pkg = AutoLoginPkg.createAutoLogin(ipv4,mac,deviceId,mobileInfo,password);
                    // Group 18, sub-command 1 is the same pair used by password, code and guest
                    // login; only the package body differs.
                    commonSend(18, 1, pkg, null);

                } else {
                    //通知UI自动登录失败
                    YLog.d("can not aotologin");
                    // Failure path: SdkManager's status becomes 256, the login flag is cleared,
                    // and login-error notifiers (id 301990144) receive 8 as the extra argument.
                    SdkManager.getInstance().onStatusChanged(256);
                    SdkManager.getInstance().setLoginStatus(false);
                    notifyUI(301990144, 8);
                }
            }

        });
    }

    @Override
    public void reqTouristLogin(INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {

            @Override
            public void run() {
                // Guest login clears the account but still sets login type 1, the same as the
                // password path.
                AuthServiceShare.getInstance().setAccount("");
                AuthServiceShare.getInstance().setLoginType(1);

                /*Ipv4地址*/
                Context context = YueyunClient.getInstance().getAppContext();
                String ipv4 = DeviceUtils.getLocalIPv4Address(context);

                /*提取mac地址*/
                String mac = DeviceUtils.getLocalMacAddressFromIp(ipv4);

                /*提取deviceId*/
                String deviceId = obtainDeviceId(context);
                // Saved with commit(), which writes synchronously. A generated UUID is then found
                // by later obtainDeviceId calls and by automatic login instead of a new one being
                // made.
                SdkSpUtils.getProtocolEditor(context).putString("SHARE_KEY_DEVICE_ID", deviceId).commit();

                /*提取手机系统信息*/
                String mobInfo = DeviceUtils.getMobileInfo();
                // Stored so that automatic login can send the same system info later without
                // recomputing it.
                SdkSpUtils.getProtocolEditor(context).putString("SHARE_KEY_MOBILE_INFO",mobInfo).commit();

                /*协议交互日志*/
                YLog.protocolLog("deviceId:"+deviceId+" "+"mobileInfo:"+mobInfo);

                /*拼接协议数据包*/
                String pkg = TouristLoginPkg.createTouristLogin(ipv4,mac,deviceId,mobInfo);
                commonSend(18, 1, pkg, callback);

            }

        });
    }

    @Override
    public void reqLogin(String userAccount, String password, boolean keepAccount, boolean keepPassword, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqLogin:" + userAccount);
        try {
            // A failing check here returns before anything is queued, so the callback is not
            // invoked for bad input.
            Preconditions.checkString(userAccount, "reqLogin", "userAccount");
            Preconditions.checkString(password, "reqLogin", "password");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqLogin) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {

            @Override
            public void run() {
                // The account is set in shared state before sending, so code reading
                // AuthServiceShare during the send sees the new account.
                AuthServiceShare.getInstance().setAccount(userAccount);
                AuthServiceShare.getInstance().setLoginType(1);

                /*Ipv4地址*/
                Context context = YueyunClient.getInstance().getAppContext();
                String ipv4 = DeviceUtils.getLocalIPv4Address(context);

                /*提取mac地址*/
                String mac = DeviceUtils.getLocalMacAddressFromIp(ipv4);

                /*提取deviceId*/
                String deviceId = obtainDeviceId(context);

                /*提取手机系统信息*/
                String mobInfo = DeviceUtils.getMobileInfo();
                // Stores login id, account, plain password, device id, mobile info and
                // loginType=pwdLogin in one apply(). apply() writes to disk asynchronously, but
                // the in-memory values are visible at once to automatic login and checkCurrentPwd.
                SdkSpUtils.getProtocolEditor(context).
                        putString("SHARE_KEY_LOGIN_ID", userAccount).
                        putString("SHARE_KEY_LOGIN_ACCOUNT", userAccount).
                        putString("SHARE_KEY_PASSWORD", password).
                        putString("loginType", "pwdLogin").
                        putString("SHARE_KEY_DEVICE_ID", deviceId).
                        putString("SHARE_KEY_MOBILE_INFO", mobInfo).
                        putString("loginType", "pwdLogin").apply();
                /*协议交互日志*/
                YLog.protocolLog("deviceId:"+deviceId+" "+"mobileInfo:"+mobInfo);

                /*拼接协议数据包*/
                String pkg = PwdLoginPkg.createPwdLogin(password, ipv4,mac,deviceId,mobInfo);
                // The callback goes to commonSend, which is where the reply is reported.
                commonSend(18, 1, pkg, callback);

            }

        });
    }


    @Override
    public void reqCodeLogin(String userAccount, String code, boolean keepAccount, boolean keepPassword, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqLogin:" + userAccount);
        try {
            // Same early rejection as reqLogin, here applied to the account and the code.
            Preconditions.checkString(userAccount, "reqCodeLogin", "userAccount");
            Preconditions.checkString(code, "reqCodeLogin", "code");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqCodeLogin) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {

            @Override
            public void run() {
                AuthServiceShare.getInstance().setAccount(userAccount);
                AuthServiceShare.getInstance().setLoginType(1);

                /*Ipv4地址*/
                Context context = YueyunClient.getInstance().getAppContext();
                String ipv4 = DeviceUtils.getLocalIPv4Address(context);

                /*提取mac地址*/
                String mac = DeviceUtils.getLocalMacAddressFromIp(ipv4);

                /*提取deviceId*/
                String deviceId = obtainDeviceId(context);

                /*提取手机系统信息*/
                String mobInfo = DeviceUtils.getMobileInfo();
                // Same keys as password login, minus the password, with loginType=codeLogin.
                // checkCurrentPwd reads that loginType to decide whether to hash the stored value.
                SdkSpUtils.getProtocolEditor(context).
                        putString("SHARE_KEY_LOGIN_ID",userAccount).
                        putString("SHARE_KEY_LOGIN_ACCOUNT", userAccount).
                        putString("SHARE_KEY_DEVICE_ID", deviceId).
                        putString("SHARE_KEY_MOBILE_INFO", mobInfo).
                        putString("loginType", "codeLogin").apply();

                /*
                * 验证码登录不保存密码
                * */
                SdkSpUtils.getProtocolEditor(context).remove("SHARE_KEY_PASSWORD").apply();

                /*协议交互日志*/
                YLog.protocolLog("deviceId:"+deviceId+" "+"mobileInfo:"+mobInfo);

                /*拼接协议数据包*/
                String pkg = CodeLoginPkg.createCodeLogin(code, ipv4,mac,deviceId,mobInfo);
                // Same 18/1 command pair as password login; only the package body differs.
                commonSend(18, 1, pkg, callback);

            }

        });
    }

    /**
     * Chooses the device id to send. A stored id is reused unless it looks like a UUID and
     * READ_PHONE_STATE is now granted, in which case the IMEI-based id replaces it. With nothing
     * stored, the IMEI id is used when permitted, otherwise a fresh random UUID. The result is not
     * saved here, so callers that don't store it, such as the two password logins and both
     * registrations, may get a new UUID next time.
     */
    private String obtainDeviceId(Context context) {
        String deviceId = SdkSpUtils.getProtocolSP(context).
                getString("SHARE_KEY_DEVICE_ID", "");
        if(TextUtils.isEmpty(deviceId)) {
            if (PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                deviceId = DeviceUtils.getIMEIDeviceId(YueyunClient.getInstance().getAppContext());
            } else {
                deviceId = UUID.randomUUID().toString();
            }
        } else {
            if(isUUID(deviceId)) {
                if (PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    deviceId = DeviceUtils.getIMEIDeviceId(YueyunClient.getInstance().getAppContext());
                }
            }
        }
        return deviceId;
    }

    /**
     * Treats any string that splits into exactly five parts on '-' as a generated UUID. A
     * randomUUID string has four dashes and gives 5; an id with no dash gives 1 and is kept.
     * Trailing empty parts are dropped by split, so "a-b-c-d-" gives 4.
     */
    private boolean isUUID(String deviceId) {
        String[] uuids = deviceId.split("-");
        if(uuids.length == 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 此方法在自动登陆时执行
     */
    private boolean canAutoLogin(LoginRecord record) {
        // The record is dereferenced directly, so queryLastLoginUser must return a non-null
        // record. An empty account, an empty iid, or an iid different from SdkManager's self id
        // refuses automatic login.
        if(TextUtils.isEmpty(record.getAccount()) || TextUtils.isEmpty(record.getIid())
                || !record.getIid().equals(SdkManager.getInstance().getSelfId())) {
            YLog.e("account or iid has error!");
            return false;
        }
        return true;
    }



    @Override
    public void reqGetCode(final String productId, final String mainVer, final String subVer,final int clientType, final String cellPhone, IAuthCallback.GetCodeCallback callback) {
        YLog.dCaller("reqGetCode :"+cellPhone);
        // This check is not wrapped in try/catch like the others, so a failing Preconditions check
        // propagates to the caller.
        Preconditions.checkString(cellPhone, "reqGetCode", "cellPhone");
        work(new Runnable() {

            @Override
            public void run() {

                String pkg = GetCodePkg.createGetCode(productId, mainVer, subVer, clientType, cellPhone);
                // Verification-code requests use command group 16, while login, logout and
                // heartbeats use 18.
                commonSend(16, 4, pkg, callback);
            }

        });
    }

    @Override
    public void reqGetCode2(final String cellPhone, IAuthCallback.GetCodeCallback callback) {
        YLog.dCaller("reqGetCode2 :"+cellPhone);
        try {
            // If the phone-number check fails, this variant logs and returns instead of throwing.
            Preconditions.checkString(cellPhone, "reqGetCode2", "cellPhone");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqGetCode2) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {

            @Override
            public void run() {

                // Sends only the phone number, with the same 16/4 pair and callback type as
                // reqGetCode.
                String pkg = GetCodePkg.createGetCode2(cellPhone);
                commonSend(16, 4, pkg, callback);
            }

        });

    }

    @Override
    public void reqGetBackPassword(String cellPhone, String validateCode, String password, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqGetBackPassword :"+cellPhone);
        try {
            // All three strings must pass the checks before anything is queued.
            Preconditions.checkString(cellPhone, "reqGetBackPassword", "cellPhone");
            Preconditions.checkString(validateCode, "reqGetBackPassword", "validateCode");
            Preconditions.checkString(password, "reqGetBackPassword", "password");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqGetBackPassword) is wrong:"+e.getMessage());
            return;
        }


        work(new Runnable() {

            @Override
            public void run() {
                String pkg = GetPwdBackPkg.createGetBackPwd(cellPhone, validateCode, password ,0);
                // 改的是保存的登录账号的密码时（修改密码页），成功后保存的密码随之更新、登录方式记为密码登录，见 handleFindPasswordRsp
                String account = SdkSpUtils.getProtocolSP(YueyunClient.getInstance().getAppContext()).getString("SHARE_KEY_LOGIN_ACCOUNT", "");
                // The new password goes to commonSend as an extra argument only when the phone
                // matches the saved login account. For example, if the saved account equals
                // cellPhone, the password is passed; any other number passes null.
                commonSend(16, 7, pkg, cellPhone.equals(account) ? password : null, callback);

            }

        });

    }


    @Override
    public void reqGetBackPassword(int productId, String cellPhone, String validateCode, String password, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqGetBackPassword :"+cellPhone);
        try {
            Preconditions.checkString(cellPhone, "reqGetBackPassword", "cellPhone");
            Preconditions.checkString(validateCode, "reqGetBackPassword", "validateCode");
            Preconditions.checkString(password, "reqGetBackPassword", "password");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqGetBackPassword) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {

            @Override
            public void run() {
                // This overload takes the product id from the caller, where the other passes 0. It
                // also calls the shorter commonSend form, without the extra password argument.
                String pkg = GetPwdBackPkg.createGetBackPwd(cellPhone, validateCode, password ,productId);
                commonSend(16, 7, pkg, callback);

            }

        });

    }
    @Override
    public void reqRegist(final String cellphone, final String password, final String code, final String userNick, final String inviteStr, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqRegist :"+cellphone);
        try {
            // inviteStr is not checked and is passed on as given.
            Preconditions.checkString(cellphone, "reqRegist", "cellphone");
            Preconditions.checkString(password, "reqRegist", "password");
            Preconditions.checkString(code, "reqRegist", "code");
            Preconditions.checkString(userNick, "reqRegist", "userNick");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqRegist) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {

            @Override
            public void run() {
                Context context = YueyunClient.getInstance().getAppContext();
                // The device id is computed but, unlike in guest login, not stored.
                String pkg = RegistPkg.createRegist(cellphone, password, code, userNick, inviteStr, obtainDeviceId(context));
                commonSend(16, 6, pkg, callback);

            }

        });
    }


    @Override
    public void reqRegist2(final String userAccount, final String password, final String code, final String userNick, final String inviteStr, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqRegist2 :"+userAccount);
        try {
            Preconditions.checkString(userAccount, "reqRegist2", "userAccount");
            Preconditions.checkString(password, "reqRegist2", "password");
            Preconditions.checkString(code, "reqRegist2", "code");
            Preconditions.checkString(userNick, "reqRegist2", "userNick");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqRegist2) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {

            @Override
            public void run() {
                Context context = YueyunClient.getInstance().getAppContext();
                String pkg = RegistPkg.createRegist2(userAccount, password, code, userNick, inviteStr, obtainDeviceId(context));
                // Differs from reqRegist only by taking an account rather than a phone number,
                // building the package with createRegist2 and using sub-command 11.
                commonSend(16, 11, pkg, callback);

            }

        });
    }

    @Override
    public void reqCheckVersion(IAuthCallback.CheckVersionCallback callback) {
        YLog.dCaller("reqCheckVersion :");
        work(new Runnable() {

            @Override
            public void run() {
                String pkg = CheckVersionPkg.createCheckVersion();
                // The version check carries no caller input; the package is built entirely by
                // CheckVersionPkg.
                commonSend(18, 7, pkg, callback);

            }

        });
    }

    @Override
    public void reqAuthReport(INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqAuthReport :");
        work(new Runnable() {

            @Override
            public void run() {
                String pkg = AuthReportPkg.createAuthReport();
                // Report sent as 18/11 with a package built without arguments.
                commonSend(18, 11, pkg, callback);

            }

        });
    }


    @Override
    public IVersionInfo getNewVersionInfo() {
        // Rebuilt from the update preferences on every call. When SHARE_KEY_UPDATE_TYPE is absent,
        // its -1 default makes the method return null. Otherwise the URL and description fall back
        // to empty strings if missing.
        int updateType = getServiceShare().getUpdateSP().getInt("SHARE_KEY_UPDATE_TYPE", -1);
        String updateUrl = getServiceShare().getUpdateSP().getString("SHARE_KEY_UPDATE_URL", "");
        String updateDesc = getServiceShare().getUpdateSP().getString("SHARE_KEY_UPDATE_DESC", "");
        VersionInfo versionInfo;
        if(updateType!=-1){
            versionInfo = new VersionInfo();
            versionInfo.setUpgradeIndicator(updateType);
            versionInfo.setUpgradeDesc(updateDesc);
            versionInfo.setUpgradeUrl(updateUrl);
        }else{
            versionInfo = null;
        }
        return versionInfo;
    }

    @Override
    public String getSelfId() {
        return SdkManager.getInstance().getSelfId();
    }

    @Override
    public boolean hasUpdate() {
        // Version strings are compared as strings, character by character. Main "3" is greater
        // than "2", but "10" is not, because '1' sorts before '2'. Update type 1 or 2 also counts
        // as an update.
        String mainVersion = getServiceShare().getUpdateSP().getString("SHARE_KEY_UPDATE_MAIN_VERSION", "");
        String subVersion = getServiceShare().getUpdateSP().getString("SHARE_KEY_UPDATE_SUB_VERSION", "");
        int updateType = getServiceShare().getUpdateSP().getInt("SHARE_KEY_UPDATE_TYPE", -1);
        if(updateType == 2 || updateType == 1 ||mainVersion.compareTo("2") > 0 || subVersion.compareTo("4") > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void reqLogout(INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqLogout :");
        work(new Runnable() {
            @Override
            public void run() {
                // Logout sends no package body; the callback receives the result through
                // commonSend.
                commonSend(18, 2, null, callback);
            }
        });
    }

    @Override
    public void reqCheckPhoneNumRegist(final String cellphone, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqCheckPhoneNumRegist :");
        try {
            // An empty or invalid phone number is logged and dropped before queuing.
            Preconditions.checkString(cellphone,"reqCheckPhoneNumRegist","cellphone");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqCheckPhoneNumRegist) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                String pkg = CheckPhonePkg.createCheckPhoneNum(cellphone);
                // Phone registration check uses group 16, sub-command 5.
                commonSend(16, 5, pkg, callback);
            }
        });
    }

    @Override
    public String queryLastLoginAccount() {
        // Dereferences the last login record directly, with the same non-null requirement as
        // canAutoLogin.
        return AuthTableManager.getLoginRecordTable().queryLastLoginUser().getAccount();
    }

    @Override
    public void reqModifyPassword(final String newPsd, final String oldPsd, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqModifyPassword :");

        try {
            // Both the new and the old password must pass the checks.
            Preconditions.checkString(newPsd,"reqModifyPassword","newPsd");
            Preconditions.checkString(oldPsd,"reqModifyPassword","oldPsd");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqModifyPassword) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                String pkg = ModifyPwdPkg.createModifyPWD(newPsd, oldPsd);
                // The new password is passed as the extra argument, as in the matching-account
                // case of reqGetBackPassword.
                commonSend(18, 10, pkg, newPsd, callback);
            }
        });
    }

    @Override
    public void reqIdeaFeedBck(final String content, INotifyCallBack.CommonCallback callback) {
        YLog.dCaller("reqIdeaFeedBck :");

        try {
            Preconditions.checkString(content,"reqIdeaFeedBck","content");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(reqIdeaFeedBck) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                String pkg = FeedbackPkg.createFeedback(content);
                // Feedback content is checked non-empty above and sent as 18/12.
                commonSend(18, 12, pkg, callback);
            }
        });
    }

    /**
     * Compares a value with the stored password. After a code login the stored value is MD5-hashed
     * first, so the argument must be in that hashed form; after a password login it is compared as
     * stored.
     */
    private boolean checkCurrentPwd(String newPassword) {
        Context context = YueyunClient.getInstance().getAppContext();
        String password = SdkSpUtils.getProtocolSP(context).getString("SHARE_KEY_PASSWORD","");
        String loginType = SdkSpUtils.getProtocolSP(context).getString("loginType","");
        if("codeLogin".equals(loginType)) {
            password = MD5Utils.md5(password);
        }
        if(password.equals(newPassword)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void closeProxyMode() {
        // Clears the mode flag and resets the type to 0. IP, port, user and password stay stored,
        // but getProxyInfo ignores them while the flag is false.
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_MODE, false);
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_TYPE, 0);
    }

    @Override
    public IProxyInfo getProxyInfo() {
        // Returns null unless the mode flag is true. The stored type integer is mapped back
        // through ProxyType.valueOf.
        if ((Boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_MODE, false)) {
            ProxyInfo proxyInfo = new ProxyInfo();
            int val = (Integer) JSPUtil.get(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_TYPE, 0);
            proxyInfo.setProxyType(IProxyInfo.ProxyType.valueOf(val));
            proxyInfo.setIp((String)JSPUtil.get(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_IP, ""));
            proxyInfo.setPort((Integer)JSPUtil.get(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_PORT, 0));
            proxyInfo.setUser((String)JSPUtil.get(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_USER, ""));
            proxyInfo.setPwd((String)JSPUtil.get(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_PWD, ""));
            YLog.d(TAG, "getProxyInfo: " + proxyInfo);
            return proxyInfo;
        }
        return null;
    }

    @Override
    public void setProxyMode(final IProxyInfo.ProxyType proxyType, final String proxyIp, final int proxyPort, final String proxyUser, final String proxyPwd, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG, "setProxyMode: " + proxyType + "--" + proxyIp + "--" + proxyPort + "--" + proxyUser);
        try {
            // Only type, IP and port are checked; user and password are stored as given.
            Preconditions.checkNotNull(proxyType, "setProxyMode", "proxyType");
            Preconditions.checkString(proxyIp, "setProxyMode", "proxyIp");
            Preconditions.checkInt(proxyPort, "setProxyMode", "proxyPort");
        }catch (Exception e){
            YLog.e(TAG ,"The parameter of the calling method(setProxyMode) is wrong:"+e.getMessage());
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                // All six keys are written on the worker before the callback is scheduled, so
                // getProxyInfo sees the new settings by the time callbackSucc runs.
                JSPUtil.put(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_MODE, true);
                JSPUtil.put(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_TYPE, proxyType.getVal());
                JSPUtil.put(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_IP, proxyIp);
                JSPUtil.put(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_PORT, proxyPort);
                JSPUtil.put(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_USER, proxyUser);
                JSPUtil.put(YueyunClient.getInstance().getAppContext(), DRAVIVAN_PROXY_PWD, proxyPwd);

                // The success callback is posted to the main thread. No path here reports failure.
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackSucc();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void registKickedNotify(IAuthCallback.KickedNotify notify) {
        // Each kind of notify is keyed by a fixed integer id, and register and unregister must use
        // the same one. This class itself fires 301990400 from reqSendHeartbeat and 301990144 from
        // reqAutoLogin.
        registNotifier(301989892, notify);
    }

    @Override
    public void unregistKickedNotify(IAuthCallback.KickedNotify notify) {
        // Removes the listener registered under the kicked-notify id.
        unRegistNotifier(301989892, notify);
    }

    @Override
    public void registLogoutNotify(IAuthCallback.LogoutNotify notify) {
        // Logout listeners are keyed by 301989890; this class never notifies that id itself.
        registNotifier(301989890, notify);
    }

    @Override
    public void unregistLogoutNotify(IAuthCallback.LogoutNotify notify) {
        unRegistNotifier(301989890, notify);
    }

    @Override
    public void registHeartbeatNotify(IAuthCallback.HeartbeatNotify notify) {
        // Listeners here are notified by reqSendHeartbeat just before each heartbeat that passes
        // the status and throttle checks.
        registNotifier(301990400, notify);
    }

    @Override
    public void unregistHeartbeatNotify(IAuthCallback.HeartbeatNotify notify) {
        unRegistNotifier(301990400, notify);
    }

    @Override
    public void registLoginErrorNotify(IAuthCallback.LoginErrorNotify notify) {
        // Listeners here receive the automatic-login failure notification, with 8 as its argument.
        registNotifier(301990144, notify);
    }

    @Override
    public void unregistLoginErrorNotify(IAuthCallback.LoginErrorNotify notify) {
        unRegistNotifier(301990144, notify);
    }

    @Override
    public int getServiceId() {
        // Same value as the command group used for code, registration, password-recovery and
        // phone-check requests.
        return 16;
    }
}
