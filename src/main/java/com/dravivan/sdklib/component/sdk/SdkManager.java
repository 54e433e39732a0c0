/*
 * Acts as the process-wide hub of the SDK: initSdk wires services, database tables,
 * request-handling modules, memory caches, the protocol, network monitoring and activity tracking,
 * once per process. Afterwards it holds connection and login state, split between flags persisted
 * in the protocol shared preferences (login status, auto-login, user ids) and in-memory flags
 * (isConnected, isLogged, currentStatus). initSdk, a return to the foreground and setNetStatus run
 * the same auto-login check, which fires only when the network is up, the saved login status is
 * true, this process has not logged in yet and auto-login is allowed. Foreground tracking drives
 * ForegroundHeartBeat, and service lookups go through serviceMap keyed by hex strings.
 */
package com.dravivan.sdklib.component.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.component.cache.MemoryCacheManager;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.component.filetcp.FTransManager;
import com.dravivan.sdklib.component.filetrans.ZFileTransManager;
import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.component.sdk.connect.ConnectContext;
import com.dravivan.sdklib.module.auth.remote.entities.VersionInfo;
import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.module.auth.service.AuthProcess;
import com.dravivan.sdklib.module.friend.service.FriendManager;
import com.dravivan.sdklib.module.friend.service.FriendProcess;
import com.dravivan.sdklib.modulebus.conf.ServerManager;
import com.dravivan.sdklib.modulebus.net.NetWorkMgmt;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.IFTransManager;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;
import com.dravivan.sdklib.yueyunsdk.utils.HandlerUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SdkManager {
    private static SdkManager instance;
    private Context appContext;
    private IAuthService authService;
    private IFriendService friendService;
    public static final String TAG = "SdkManager";
    private VersionInfo mCurrentVersionInfo;


    /**
     * Mirrors the last value given to setLoginStatus or setConnected, and is cleared by
     * onStatusChanged when the status becomes 256 or 257.
     */
    private boolean isConnected;
    /**
     * Only setLoginStatus(true) assigns it, and nothing in this class clears it, so the auto-login
     * checks that need it false can only fire before the first login in this process.
     */
    private boolean isLogged;
    /**
     * In-memory copy of the persisted user id; when empty or null, getSelfId reloads it from
     * preferences.
     */
    private String mSelfId;
    /**
     * Set only after every step of initSdk has run, so a call that throws partway leaves it false
     * and a later call starts over from the top.
     */
    private boolean inited;

    private SdkManager() {

    }

    /**
     * Assumed true until the lifecycle callbacks report a transition; startReplenishHeartbeat
     * reads it through isForeground().
     */
    private boolean isForeground = true;

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null)
                    instance = new SdkManager();
            }
        }
        return instance;
    }

    public IAuthService getAuthService() {
        return authService;
    }

    public IFriendService getFriendService() {
        return friendService;
    }

    /**
     * Slot sort - 1 holds the mid placed at that sort position by loadModules; both arrays have 50
     * fixed slots, and the getters return the live arrays.
     */
    private int[] sortedProcessMids = new int[50];
    /**
     * Slot i holds the mid of the i-th entry in loadModules' process list, in registration order.
     */
    private int[] processMids = new int[50];

    public int[] getSortedProcessMids() {
        return sortedProcessMids;
    }

    public int[] getProcessMids() {
        return processMids;
    }

    @Deprecated
    public IFTransManager getFTransManager() {
        return FTransManager.getInstance();
    }

    public ZFileTransManager getZFileTransManager() {
        return ZFileTransManager.getInstance();
    }

    /**
     * 初始化前后台切换获取 acitivity 生命周期
     *
     * @param context
     */
    private void initHeartbeat(Context context) {
        ((Application) context).registerActivityLifecycleCallbacks((new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // activityCounter counts started minus stopped activities across the app; the step
                // from 0 to 1 marks the move to the foreground.
                if (activityCounter == 0) {
                    YLog.d("YueyunClient", "in Foreground");
                    onAppBackgroundChanged(true);
                }
                activityCounter++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Checked before the decrement, so the count of 1 still includes the stopping
                // activity; reaching 0 marks the move to the background.
                if (activityCounter == 1) {
                    YLog.d("YueyunClient", "in Background");
                    onAppBackgroundChanged(false);
                }
                activityCounter--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                YLog.d("YueyunClient", "saveInstance " + activityCounter);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        }));
    }

    public boolean isForeground() {
        return isForeground;
    }

    /**
     * APP 切入后台。停止心跳
     *
     * @param foreground
     */
    private void onAppBackgroundChanged(boolean foreground) {
        // Set before starting the heartbeat because startReplenishHeartbeat refuses to run unless
        // isForeground() already returns true.
        isForeground = foreground;
        if (!foreground) {
            ForegroundHeartBeat.getInstance().stopReplenishHeartbeat();//后台断开心跳
        } else {
            ForegroundHeartBeat.getInstance().startReplenishHeartbeat();//前台启动定时心跳
            if (ZNetWork.getInstance().isNetworkAvailable() && isLoginStatus() && isLogged() == false && canAutoLogin()) {
                AuthManager.getServiceInner().reqAutoLogin();
            }
        }
    }

    public String getHeadFileId(String userId) {
        return SdkProtocol.getInstance().getHeadFileId(userId);
    }

    public int getIntUserId(String id) {
        return SdkProtocol.getInstance().getIntUserId(id);
    }

    public String getStringUserId(int id) {
        return SdkProtocol.getInstance().getStringUserId(id);
    }

    public boolean isProtocolInited() {
        boolean temp = SdkProtocol.getInstance().isProtocolInited();
        YLog.d("SdkManager", "methodName:isProtocolInited ,result:" + temp);
        return temp;
    }

    public int getProtocolStatus() {
        return getCurrentStatus();
    }

    public int getProductId() {
        return SdkProtocol.getInstance().getProductId();
    }

    /**
     * 全部注册为Service
     */
    public synchronized void initSdk(Context context, Set<IOuterModuleManager> ioms) {

        // Repeat calls return at once; the method is synchronized so two concurrent first calls
        // cannot both run the setup.
        if (inited) return;

        appContext = context.getApplicationContext();

        YLog.protocolLog("initSdk");
        YueyunConfigs.init();
        //service 初始化
        authService = AuthManager.getService();
        friendService = FriendManager.getService();
        HandlerUtil.getMainHandler();

        List clsLst = new ArrayList();
        List<String> moduleMidList = new ArrayList<String>();
        List<String> moduleRegisterList = new ArrayList<String>();
        List<ICacheManager> cacheManagers = new ArrayList<ICacheManager>();

        //加载外部数据库领域对象
        if (null != ioms && ioms.size() > 0) {
            // Each outer module may add table classes, a registration string for loadModules, a
            // service and a cache manager; null or empty parts are skipped, except the service,
            // which is stored under its mid string even when null.
            for (IOuterModuleManager om : ioms) {
                List classes = om.getModuleTables();
                if (null != classes) {
                    clsLst.addAll(classes);
                }

                String moduList = om.getModuleRegisterStr();
                if (!TextUtils.isEmpty(moduList)){
                    moduleRegisterList.add(moduList);
                }

                IBaseService bas = om.getModuleService();
                loadService(om.getModuleMidStr(), bas);

                ICacheManager ic = om.getModuleCacheManager();
                if (null != ic) {
                    cacheManagers.add(ic);
                }
            }
        }

        //数据库初始化
        DatabaseManager.getInstance().init(appContext, clsLst);

        //加载外部模块
        loadModules(moduleRegisterList);

        //加入Service
        loadService("12", YueyunClient.getInstance().getAuthService());
        // Keys are hex text matching getService's Integer.toHexString lookup, so mids 0x10 and
        // 0x12 both resolve to the auth service and 0x13 to the friend service; these are put
        // after the outer services, replacing any outer service stored under the same key.
        loadService("10", YueyunClient.getInstance().getAuthService());
        loadService("13", YueyunClient.getInstance().getFriendService());

        //加载内存缓存
        MemoryCacheManager.getInstance().initOuterCache(cacheManagers);

        //内部moudle初始化
        SdkProtocol.getInstance().initProtocol(appContext, YueyunConfigs.IS_DEBUG);

        ForegroundHeartBeat.getInstance().init();//初始化 心跳对象

        //完成对网络状态的监听。
        ZNetWork.getInstance().init(appContext);

        // initHeartbeat casts the context to Application, which relies on appContext being the
        // application context obtained above.
        initHeartbeat(appContext); //添加 activity 状态监听

        //服务开启
        startService();
        inited = true;
        YLog.protocolLog("initSdk complete");
    }

    private void stopService() {

    }

    private void startService() {
        // Same auto-login condition used on returning to the foreground and in setNetStatus.
        if (ZNetWork.getInstance().isNetworkAvailable() && isLoginStatus() && !isLogged() && canAutoLogin()) {
            AuthManager.getServiceInner().reqAutoLogin();
        }
    }

    /**
     * 加载功能模块
     */
    private void loadModules(List<String> modules) {
        // Each entry reads "className:hexMid:sort"; the friend module is fixed at sort 1.
        List<String> processList = new ArrayList<String>();
        processList.add(FriendProcess.class.getName() + ":13:1");// 注册好友模块
        boolean thirdPartyAppModuleExist = false;
        int sort = 1;
        String thirdPartyAppModule = "";
        if (null != modules && modules.size() > 0) { // 如果有第三方业务模块进行注册,获取第三方APP模块
            for (int i = 0; i < modules.size(); i++) {

                String module = modules.get(i);
                // The mid field is parsed as hex, so this matches a mid written "15" (0x15 = 21);
                // that module is held back and placed after auth, and if several match only the
                // last is kept.
                if (Integer.parseInt(module.split(":")[1], 16) == 21) {// 如果有第三方应用模块
                    thirdPartyAppModuleExist = true;
                    thirdPartyAppModule = module;
                    continue;
                }

                // Example with two other outer modules: they get sorts 2 and 3, auth gets 4 and a
                // held-back app module 5; with no outer modules auth gets 2. A module string
                // without a colon throws here, outside the try, and initSdk stops.
                sort = sort + 1;
                processList.add(module + ":" + sort);
                YLog.protocolLog("outer module " + i + ":" + module + "-sort:" + sort);

            }
        } else YLog.protocolLog("no outer module");
        processList.add(AuthProcess.class.getName() + ":12:" + (sort + 1));
        if (thirdPartyAppModuleExist) {
            processList.add(thirdPartyAppModule + ":" + (sort + 2));
        }
        Log.d(TAG, "loadModules: " + processList);
        try {
            for (int i = 0; i < processList.size(); i++) {
                String ps = processList.get(i);
                String[] splits = ps.split(":");
                YLog.protocolLog("class:" + splits[0]);
                Class<?> proc = null;
                try {
                    // A missing class skips only that entry; its processMids slot is left
                    // unchanged.
                    proc = Class.forName(splits[0]);
                } catch (ClassNotFoundException e) {
                    YLog.protocolLog("service class is null:" + splits[0]);
                    YLog.e(e);
                    continue;
                }
                // The class needs a no-argument constructor of any visibility and must implement
                // TaskProcess; any other failure reaches the outer catch, which ends the loop and
                // leaves later entries unregistered.
                Constructor<?> ctor = proc.getDeclaredConstructor();
                ctor.setAccessible(true);
                TaskProcess tp = (TaskProcess) ctor.newInstance();
                int mid = Integer.parseInt(splits[1], 16);
                processMids[i] = mid;
                ServerManager.business.regiest(mid, tp);//注册到业务层
                int sortd = Integer.parseInt(splits[2]);
                YLog.protocolLog("read process:" + splits[0] + " mid:"
                        + Integer.toHexString(mid) + " sortd:" + sortd);
                // sortd must lie between 1 and 50 to fit the array.
                sortedProcessMids[sortd - 1] = mid;

            }
        } catch (Exception e) {
            YLog.e(e);
        }
    }

    /**
     * 加载服务
     */
    private void loadService(String moduleMid, IBaseService bas) {
        Log.d(TAG, "loadServices: " + moduleMid + "--" + bas);
        // A later call with the same key replaces the earlier service; null values are stored as
        // they are.
        serviceMap.put(moduleMid, bas);
    }

    public boolean getTouristLogin() {
        return SdkSpUtils.getProtocolSP(appContext).getBoolean("TOURISTLOGIN", false);
    }

    public int getSelfUid() {
        // Returns 0 when no uid has been saved.
        return SdkSpUtils.getProtocolSP(appContext).getInt("SHARE_KEY_USER_UID", 0);
    }

    public void setTmpSelfId(String tmpSelfId) {
        SdkSpUtils.getProtocolEditor(appContext).putString("SHARE_KEY_TMP_USER_ID", tmpSelfId).commit();
    }

    public String getTmpSelfId() {
        return SdkSpUtils.getProtocolSP(appContext).getString("SHARE_KEY_TMP_USER_ID", "");
    }

    public void setSelfUid(int selfId) {
        SdkSpUtils.getProtocolEditor(appContext).putInt("SHARE_KEY_USER_UID", selfId).commit();
    }

    public void setSelfId(String id) {
        // Skips the write when id equals the cached value; id must not be null because equals is
        // called on it.
        if (id.equals(mSelfId))
            return;
        mSelfId = id;
        SdkSpUtils.getProtocolEditor(appContext).putString("SHARE_KEY_USER_ID", id).commit();
    }

    public String getSelfId() {
        // Falls back from the cached field to the persisted user id, then to the temporary id; an
        // empty result means neither is stored.
        if (TextUtils.isEmpty(mSelfId))
            mSelfId = SdkSpUtils.getProtocolSP(appContext).getString("SHARE_KEY_USER_ID", "");
        if (TextUtils.isEmpty(mSelfId)) {
            return getTmpSelfId();
        } else {
            return mSelfId;
        }
    }

    public void releaseProtocol() {
        YLog.protocolLog("releaseProtocol");
        // releaseProtocol and switchAccount both clear the id, reset the status to 256 (the
        // initial offline value) and persist logged-out; isLogged is not touched.
        setSelfId("");
        getInstance().setCurrentStatus(256);
        setLoginStatus(false);
    }

    public void switchAccount() {
        YLog.d(TAG, "switchAccount: ");
        setSelfId("");
        setCurrentStatus(256);
        setLoginStatus(false);
    }

    public synchronized void onStatusChanged(int status) {
        YLog.protocolLog("connectStatus:" + status);
        setCurrentStatus(status);
        // 256 and 257 both count as not connected; the heartbeat is stopped here only when the
        // network is gone, otherwise it keeps running.
        if (256 == status || 257 == status) {
            isConnected = false;
            if (ZNetWork.getInstance().isNetworkAvailable() == false) { //无网络 需要停止 定时心跳发送
                ForegroundHeartBeat.getInstance().stopReplenishHeartbeat();
            }
        }
        // Local state is updated first, then the new status is passed on to the connection context
        // and network management.
        ConnectContext.getInstance().setConnectStatus(status);
        NetWorkMgmt.getNetWork().netStatus(status);
    }

    public void setLoginStatus(boolean loginStatus) {
        YLog.d(TAG, "setLoginStatus: " + loginStatus);
        isConnected = loginStatus;
        // Only ever turns isLogged on; a false argument clears isConnected alone.
        if (loginStatus && isLogged == false) {
            isLogged = true;
        }
        // apply() writes to disk asynchronously, but SharedPreferences updates its in-memory
        // values at once, so isLoginStatus sees the change immediately.
        SdkSpUtils.getProtocolEditor(appContext).putBoolean("SHARE_KEY_IS_LOGIN_STAUS", loginStatus).apply();
    }

    public boolean isLoginStatus() {
        return SdkSpUtils.getProtocolSP(appContext).getBoolean("SHARE_KEY_IS_LOGIN_STAUS", false);
    }

    /**
     * 判断是否已登陆成功
     *
     * @return
     */
    public boolean isLogged() {
        YLog.d(TAG, "isLogged: " + isLogged);
        return isLogged;
    }

    public void setNetStatus() {

        int newNetType = ZNetWork.getInstance().getProtocolStatus();

        //设置网络变化
        SdkProtocol.getInstance().setNetStatus(newNetType);
        //网络重发检测
        if (ZNetWork.getInstance().isNetworkAvailable() && isLoginStatus() && isLogged() == false && canAutoLogin()) {
            AuthManager.getServiceInner().reqAutoLogin();
        }
    }

    public void syncServerTime(long serverTimeInS) {
        if (serverTimeInS != 0) {
            // elapsedRealtime counts from boot, so the offset turns it into server time: a server
            // time of 1000 s with an uptime of 200000 ms gives 1000000 - 200000 = 800000 ms. A
            // server time of 0 leaves the existing offset unchanged.
            long uptime = SystemClock.elapsedRealtime();
            long serverMs = serverTimeInS * 1000;
            YLog.protocolLog("server date:" + YDateUtils.format(serverMs, "yyyy-MM-dd  HH:mm"));
            YDateUtils.timeOffset = serverMs - uptime;
        }
    }

    public void setAutoLogin(boolean autoLogin) {
        YLog.d(TAG, "setAutoLogin: " + autoLogin);
        SdkSpUtils.getProtocolSP(appContext).edit().putBoolean("SHARE_KEY_AUTO_LOGIN", autoLogin).apply();
    }

    public boolean canAutoLogin() {
        // Defaults to true when setAutoLogin has never been called.
        boolean willAuto = SdkSpUtils.getProtocolSP(appContext).getBoolean("SHARE_KEY_AUTO_LOGIN", true);
        YLog.d(TAG, "canAutoLogin: " + willAuto);
        return willAuto;
    }

    /**
     * 心跳包自维护变量
     */
    private int currentStatus = 256;//下线
    private int activityCounter = 0;

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    private Map<String, IBaseService> serviceMap = new HashMap<String, IBaseService>();

    public long asyncRequest(ReqParam param) {
        return SdkProtocol.getInstance().asyncRequest(param);
    }

    public long asyncRevokeRequest(ReqParam param) {
        return SdkProtocol.getInstance().asyncRevokeRequest(param);
    }

    public synchronized boolean isConnected() {
        // Returns false before protocol init, whatever the flag holds.
        if (!isProtocolInited()) return false;
        YLog.d("SdkDebug", "mid=0x isConnected:" + isConnected);
        return isConnected;
    }


    public synchronized boolean isConnecting() {
        if (!isProtocolInited()) return false;
        YLog.d("SdkDebug", "mid=0x isConnectioning:" + (currentStatus == 257));
        // 257 is the only status treated as connecting.
        return currentStatus == 257;
    }

    public void setConnected(boolean connected) {
        YLog.protocolLog("setConnected():" + connected);
        isConnected = connected;
    }

    public IBaseService getService(int moduleMid) {
        // Keys are lowercase hex without a prefix, so mid 18 looks up "12"; unknown mids return
        // null.
        IBaseService services = serviceMap.get(Integer.toHexString(moduleMid));
        Log.d(TAG, "getService: " + moduleMid + "--" + services);
        return services;
    }

    public Collection<IBaseService> getServices() {
        // values() is a live view, so later loadService calls show up in a collection already
        // returned.
        Collection<IBaseService> values = serviceMap.values();
        Log.d(TAG, "getServices: " + values);
        return values;
    }


}
