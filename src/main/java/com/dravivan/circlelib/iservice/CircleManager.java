/*
 * Plugs the circle module into the SDK's outer-module mechanism. A lazily created singleton
 * reports a registration string, a module id, the table classes to create and the service that
 * handles requests. The static getService and getModuleService both return the same CircleService
 * singleton.
 */
package com.dravivan.circlelib.iservice;

import com.dravivan.circlelib.local.CircleAttachTable;
import com.dravivan.circlelib.local.CircleCommentIdTable;
import com.dravivan.circlelib.local.CircleCommentTable;
import com.dravivan.circlelib.local.CircleMineTable;
import com.dravivan.circlelib.local.CircleTable;
import com.dravivan.circlelib.local.CircleUserTable;
import com.dravivan.circlelib.local.CollectionTable;
import com.dravivan.circlelib.service.CircleProcess;
import com.dravivan.circlelib.service.CircleService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class CircleManager implements IOuterModuleManager {

    public static final String TAG = CircleManager.class.getSimpleName();
    private static CircleManager instance;

    private CircleManager() {

    }

    public static CircleManager getInstance() {
        if (null == instance) {
            synchronized (CircleManager.class) {
                if (null == instance) {
                    instance = new CircleManager();
                }
            }
        }
        return instance;
    }

    public static ICircleService getService(){
        return CircleService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // Joins the CircleProcess class name and the module id with a colon;
        // Integer.toHexString(20) is "14", so the result ends in ":14".
        return CircleProcess.class.getName() + ":" + Integer.toHexString(20);
    }

    @Override
    public String getModuleMidStr() {
        // Same hex string as the suffix in getModuleRegisterStr, so the two must change together.
        return Integer.toHexString(20);
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // Builds a new list on every call, holding the module's seven table classes.
        List<Class<? extends IBaseTable>> list = new ArrayList<>();
        list.add(CircleAttachTable.class);
        list.add(CircleCommentIdTable.class);
        list.add(CircleCommentTable.class);
        list.add(CircleMineTable.class);
        list.add(CircleTable.class);
        list.add(CircleUserTable.class);
        list.add(CollectionTable.class);
        return list;
    }

    @Override
    public IBaseService getModuleService() {
        return CircleService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        // Returns null, so the module supplies no cache manager.
        return null;
    }
}
