package com.dravivan.sdklib.yueyunsdk;

import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * Sdk外部模块MVC的Manager层接口，所有注册到Sdk中的模块都需要实现此接口
 */
public interface IOuterModuleManager {

    /**
     * 获取模块独立数据库中的Table集合
     * @return  Table.class集合
     */
     List<Class<? extends IBaseTable>> getModuleTables();

    /**
     * 获取Sdk外独立模块缓存管理类
     * @return  实现ICacheManager接口的manager
     */
     ICacheManager getModuleCacheManager();

    /**
     * 获取sdk外独立模块的service
     * @return  service
     */
     IBaseService getModuleService();

    /**
     * 获取注册AppKey模块信息的索引码
     * @return  模块索引码
     */
     String getModuleRegisterStr();


    /**
     * 获取ServiceId
     * @return  ServiceId
     */
     String getModuleMidStr();



}
