/*
 * Process-wide holder of the group, circle and IM router services. The lazily created instance
 * asks ARouter to inject implementations into its fields. Each getter returns the injected service
 * or, when injection left that field null, a default built in the constructor whose init does
 * nothing, so callers get a non-null service.
 */
package com.elnovio.baselib.arouter;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseServiceManager {

    public final static String TAG = "BaseServiceManager";

    IGroupRouterService groupRouterService;
    ICircleRouterService circleRouterService;
    IImRouterService imRouterService;

    IGroupRouterService defaultGroupRouterService;
    ICircleRouterService defaultCircleRouterService;
    IImRouterService defaultImRouterService;

    static BaseServiceManager instance;

    BaseServiceManager() {
        // Defaults are built before injection so each getter has a fallback for any service
        // ARouter could not supply.
        defaultGroupRouterService = new DefaultGroupRouterService();
        defaultCircleRouterService = new DefaultCircleRouterService();
        defaultImRouterService = new DefaultImRouterService();

        Log.d(TAG, "BaseServiceManager: inject");
        // Runs this class's ISyringe, which sets the three service fields; ARouter must already be
        // initialised, or getInstance fails here.
        ARouter.getInstance().inject(this);
        Log.d(TAG, "BaseServiceManager groupRouterService: " + groupRouterService);
        Log.d(TAG, "BaseServiceManager circleRouterService: " + circleRouterService);
        Log.d(TAG, "BaseServiceManager imRouterService : " + imRouterService);
    }

    /**
     * The null check happens on every call, so a field set later is picked up instead of the
     * default.
     */
    public IGroupRouterService getGroupRouterService() {
        return groupRouterService == null ? defaultGroupRouterService : groupRouterService;
    }

    public ICircleRouterService getCircleRouterService() {
        return circleRouterService == null?defaultCircleRouterService:circleRouterService;
    }

    public IImRouterService getImRouterService() {
        return imRouterService == null?defaultImRouterService:imRouterService;
    }

    /**
     * Double-checked creation: only a caller that still finds instance null while holding the
     * class lock builds it.
     */
    public static BaseServiceManager getInstance() {
        if(instance == null) {
            synchronized (BaseServiceManager.class) {
                if(instance == null) {
                    instance = new BaseServiceManager();
                }
            }
        }
        return instance;
    }

}
