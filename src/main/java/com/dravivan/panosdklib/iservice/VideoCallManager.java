/*
 * Module descriptor that the SDK's outer-module framework queries for video calls. It is a lazily
 * created singleton. It reports the registration string, the hex module id and the service, and
 * supplies no cache manager or tables.
 */
package com.dravivan.panosdklib.iservice;

import com.dravivan.panosdklib.constant.VideoCallDefine;
import com.dravivan.panosdklib.service.VideoCallProcess;
import com.dravivan.panosdklib.service.VideoCallService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public class VideoCallManager implements IOuterModuleManager {
    private static volatile VideoCallManager instance;
    public static final String TAG = "VideoCallManager";

    private VideoCallManager() {
    }

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock mean
     * that threads racing here create only one instance.
     */
    public static VideoCallManager getInstance() {
        if (instance == null) {
            synchronized (VideoCallManager.class) {
                if (instance == null) {
                    instance = new VideoCallManager();
                }
            }
        }
        return instance;
    }

    public IVideoCallService getService() {
        return VideoCallService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // With MID_IM 0x09, toHexString gives "9" with no leading zero, so the result is
        // VideoCallProcess's fully qualified name followed by ":9".
        return VideoCallProcess.class.getName() + ":" + Integer.toHexString(VideoCallDefine.MID_IM);
    }

    @Override
    public String getModuleMidStr() {
        return Integer.toHexString(VideoCallDefine.MID_IM);
    }

    @Override
    public IBaseService getModuleService() {
        return VideoCallService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        // The module supplies no cache manager, and getModuleTables supplies no tables; both
        // return null, which callers must accept.
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }
}
