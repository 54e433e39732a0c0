/*
 * Contract for a per-user basic-info cache: add, remove and look up a UserBasicBean by user id, on
 * top of ICacheManager.
 */
package com.dravivan.sdklib.component.cache;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;

/**
 * Descrietion: 用户基础信息缓存管理器
 */
public interface IUserBasicCacheManager extends ICacheManager{

    void removeCache(String iid);

    void addCache(String iid, UserBasicBean userBasicBean);

    UserBasicBean getUserInfoCache2(String iid);
}
