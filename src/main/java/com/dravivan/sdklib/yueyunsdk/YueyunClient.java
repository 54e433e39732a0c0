/*
 * Gives the app one process-wide entry point to the SDK: it holds the application context and
 * start-up options, and forwards each query to the SdkManager or SdkProtocol singletons. init
 * takes the debug flag and registered outer modules from ConfigOptions and passes the modules to
 * SdkManager.initSdk. Only the first successful init takes effect; later calls log an error and
 * return. Until init succeeds, getAppContext returns null. Debug mode lives in the static
 * YueyunConfigs.IS_DEBUG, which both init and setDebugMode overwrite.
 */
package com.dravivan.sdklib.yueyunsdk;

import android.content.Context;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthService;
import com.dravivan.sdklib.yueyunsdk.component.file.IZFileTransManager;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.IFTransManager;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.HashSet;
import java.util.Set;

public class YueyunClient {

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static YueyunClient instance = null;

    /**
     * Options used by the one-argument init; debugMode starts true and no modules are registered,
     * so init(context) turns debug mode on and passes an empty module set.
     */
    private ConfigOptions defaultOption;
    private Context appContext;

    /**
     * Becomes true only after initSdk returns, so if initSdk throws, a later init call can try
     * again.
     */
    private boolean inited;

    private YueyunClient() {
        defaultOption = new ConfigOptions();
        inited = false;
    }

    public static YueyunClient getInstance() {
        if (instance == null) {
            // The second null check inside the class lock keeps two threads racing on the first
            // call from building two clients.
            synchronized (YueyunClient.class) {
                if (instance == null) {
                    instance = new YueyunClient();
                }
            }
        }
        return instance;
    }

    /**
     * 设置是否为测试模式
     *
     * @param isTestMode
     */
    public void setDebugMode(boolean isTestMode) {
        // Writes the global flag directly, so a call after init overrides the value init copied
        // from ConfigOptions, and init overrides any earlier call.
        YueyunConfigs.IS_DEBUG = isTestMode;
    }

    /**
     * Start-up settings for init; registerOuterModule returns the same object so calls can chain,
     * and the HashSet keeps one entry when the same module is registered twice.
     */
    public static class ConfigOptions {
        private boolean debugMode = true;
        private final Set<IOuterModuleManager> outerModules = new HashSet<>();

        public ConfigOptions registerOuterModule(IOuterModuleManager module) {
            outerModules.add(module);
            return this;
        }

        public boolean isDebugMode() {
            return debugMode;
        }

        public Set<IOuterModuleManager> getOuterModules() {
            return outerModules;
        }

        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }
    }


    /**
     * 是否可以自动登录
     *
     * @return
     */
    public boolean canAutoLogin() {
        return SdkManager.getInstance().canAutoLogin();
    }

    /**
     * 设置自动登录
     *
     * @param autoLogin
     */
    public void setAutoLogin(boolean autoLogin) {
        SdkManager.getInstance().setAutoLogin(autoLogin);
    }


    /**
     * 初始化
     *
     * @param context
     */
    public synchronized void init(Context context, ConfigOptions options) {
        // YLog is set up before the guard, so a repeated call runs it again and the error below
        // can still be logged.
        YLog.init(context);
        if (inited) {
            YLog.e("YueyunClient has been initialized");
            return; // 只能初始化一次
        }
        YueyunConfigs.IS_DEBUG = options.isDebugMode();
        YLog.d("init: sdk version : " + YueyunConfigs.getVersion());
        // Stores the application context, which lives as long as the process, rather than whatever
        // context the caller passed.
        this.appContext = context.getApplicationContext();
        SdkManager.getInstance().initSdk(appContext, options.getOuterModules());
        inited = true;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public synchronized void init(Context context) {
        // Both overloads lock this client, and Java locks are reentrant, so the nested call does
        // not block.
        init(context, defaultOption);
    }


    /**
     * 获取协议状态
     *
     * @return
     */
    public int getProtocolStatus() {
        return SdkManager.getInstance().getProtocolStatus();
    }

    /**
     * 获取应用分配的产品ID
     *
     * @return
     */
    public int getProductId() {
        return SdkManager.getInstance().getProductId();
    }

    /**
     * 获取认证管理服务
     *
     * @return
     */
    public IAuthService getAuthService() {
        return SdkManager.getInstance().getAuthService();
    }

    /**
     * 获取intUserId
     *
     * @param selfUserId
     * @return
     */
    public int getIntUserId(String selfUserId) {
        return SdkManager.getInstance().getIntUserId(selfUserId);
    }

    /**
     * 获取StringUserId
     *
     * @param intUserId
     * @return
     */
    public String getStringUserId(int intUserId) {
        // Unlike the other lookups, the reverse mapping from int to string id goes through
        // SdkProtocol rather than SdkManager.
        return SdkProtocol.getInstance().getStringUserId(intUserId);
    }

    /**
     * 好友管理实现类
     *
     * @return
     */
    public IFriendService getFriendService() {
        return SdkManager.getInstance().getFriendService();
    }

    /**
     * 文件传输处理
     *
     * @return 不使用
     */
    @Deprecated
    public IFTransManager getFTransManager() {
        return SdkManager.getInstance().getFTransManager();
    }

    public IZFileTransManager getZFileTransManager() {
        return SdkManager.getInstance().getZFileTransManager();
    }

    public Context getAppContext() {
        return appContext;
    }


    /**
     * sdk的长连接是否在线
     *
     * @return
     */
    public boolean isLoginStatus() {
        YLog.d("trace", "methodName:isLoginStatus");
        // The trace lines before and after bracket the SdkManager call so its result appears in
        // the log.
        boolean result = SdkManager.getInstance().isLoginStatus();
        YLog.d("trace", "methodName:isLoginStatus,result:" + result + " end");
        return result;
    }


    /**
     * 获取selfId
     */
    public String getSelfId() {
        return SdkManager.getInstance().getSelfId();
    }
}
