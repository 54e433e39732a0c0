/*
 * Keeps UserBasicBean objects in memory, keyed by user id in a ConcurrentHashMap, behind one
 * lazily created instance. buildCache does nothing, so the map fills only through addCache;
 * clearCache empties it.
 */
package com.dravivan.sdklib.component.cache;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Descrietion: 用户基础信息缓存管理器
 */
class UserBasicCacheManager implements IUserBasicCacheManager {

    public static final String TAG = UserBasicCacheManager.class.getSimpleName();

    private static UserBasicCacheManager instance;

    /**
     * ConcurrentHashMap rejects null keys and values, so a null iid or bean throws
     * NullPointerException in put, get or remove.
     */
    private Map<String, UserBasicBean> userInfoCache2 = new ConcurrentHashMap<>();

    private UserBasicCacheManager(){

    }

    public static UserBasicCacheManager getInstance(){
        if(instance == null){
            synchronized (UserBasicCacheManager.class){
                if(instance == null)
                    instance = new UserBasicCacheManager();
            }
        }
        return instance;
    }

    @Override
    public void clearCache() {
        userInfoCache2.clear();
    }

    @Override
    public void buildCache() {

    }

    @Override
    public void removeCache(String iid) {
        userInfoCache2.remove(iid);
    }

    @Override
    public void addCache(String iid, UserBasicBean userBasicBean) {
        userInfoCache2.put(iid, userBasicBean);
    }

    @Override
    public UserBasicBean getUserInfoCache2(String iid) {
        // Returns null when the id was never added or has been removed.
        return userInfoCache2.get(iid);
    }
}
