package com.dravivan.sdklib.component.cache;

/**
 * Descrietion: 内存缓存管理器接口
 */
public interface ICacheManager {

    /**
     * 从数据库构建缓存
     */
    void buildCache();

    /**
     * 清除缓存
     */
    void clearCache();
}
