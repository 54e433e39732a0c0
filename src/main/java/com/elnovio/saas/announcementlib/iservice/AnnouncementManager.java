/*
 * Lazily created singleton that plugs the announcement module into the SDK's outer-module
 * mechanism. It reports the process class name together with the module id in hex, and hands out
 * the AnnouncementService singleton as the module service. It supplies no cache manager and no
 * tables, returning null for both.
 */
package com.elnovio.saas.announcementlib.iservice;

import static com.elnovio.saas.announcementlib.constant.AnnouncementDefine.MID_ANNOUNCEMENT;

import com.elnovio.saas.announcementlib.service.AnnouncementProcess;
import com.elnovio.saas.announcementlib.service.AnnouncementService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public class AnnouncementManager implements IOuterModuleManager {

    public static final String TAG = AnnouncementManager.class.getSimpleName();

    private static AnnouncementManager instance;

    private  AnnouncementManager(){
    }


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AnnouncementManager getInstance() {
        if(instance==null){
            synchronized (AnnouncementManager.class){
                if(instance==null){
                    instance = new AnnouncementManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getModuleRegisterStr() {
        // For example, MID_ANNOUNCEMENT 0x3e becomes "3e", giving the fully qualified
        // AnnouncementProcess class name followed by ":3e".
        return AnnouncementProcess.class.getName()
                + ":" + Integer.toHexString(MID_ANNOUNCEMENT);
    }

    @Override
    public String getModuleMidStr() {
        // The same hex id that getModuleRegisterStr appends after the colon.
        return Integer.toHexString(MID_ANNOUNCEMENT);
    }

    /**
     * Static so callers can reach the service without going through getInstance.
     */
    public static IAnnouncementService getService(){
        return AnnouncementService.getInstance();
    }



    @Override
    public IBaseService getModuleService() {
        return getService();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }

}
