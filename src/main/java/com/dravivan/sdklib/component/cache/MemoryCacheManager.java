/*
 * Front door for the in-memory caches. It builds or clears the friend cache, the user-basic cache
 * and any extra caches registered through initOuterCache, and hands out the two built-in managers
 * by their interfaces. Building runs as a thread-pool task; clearing runs on the caller's thread.
 */
package com.dravivan.sdklib.component.cache;

import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Descrietion: 内存缓存管理器
 */
public class MemoryCacheManager {

    public static final String TAG = MemoryCacheManager.class.getSimpleName();

    private static  MemoryCacheManager instance;

    /**
     * Extra caches, built and cleared after the two built-in ones in list order.
     */
    private List<ICacheManager> outerCaches = new ArrayList<>();

    private MemoryCacheManager(){

    }

    public static MemoryCacheManager getInstance(){
        if(instance == null){
            synchronized (MemoryCacheManager.class){
                if(instance == null)
                    instance = new MemoryCacheManager();
            }
        }
        return instance;
    }

    /**
     * 初始化外部缓存管理管理器列表
     * @param caches
     */
    public void initOuterCache(List<ICacheManager> caches){
        outerCaches.clear();
        if(caches != null)
        outerCaches.addAll(caches);
    }

     /**
     * 异步构建所有内存缓存
     */
    public void asyncBuildAllCache(){
        YLog.d("asyncBuildAllCache()");
        // Returns at once, and the three steps run in order on a fixed-pool thread, so nothing
        // here tells the caller when the caches are ready.
        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                FriendCacheManager.getInstance().buildCache();
                UserBasicCacheManager.getInstance().buildCache();
                for (ICacheManager cacheManager: outerCaches) {
                    cacheManager.buildCache();
                }
            }
        });
    }

    /**
     * 清除所有内存缓存
     */
    public void clearAllCache(){
        FriendCacheManager.getInstance().clearCache();
        UserBasicCacheManager.getInstance().clearCache();
        for (ICacheManager cacheManager: outerCaches) {
            cacheManager.clearCache();
        }
    }

    public IFriendCacheManager getFriendCacheManager(){
        return FriendCacheManager.getInstance();
    }

    public IUserBasicCacheManager getUserBasicCacheManager(){

        return UserBasicCacheManager.getInstance();
    }

}
