/*
 * Describes the exam module to the SDK through IOuterModuleManager. Its registration string joins
 * ExamProcess's class name with the module id 81 in hex, giving the class name plus ":51", and its
 * mid string is that same "51". Its service is the ExamService singleton. It supplies no cache
 * manager and no tables, returning null for both.
 */
package com.elnovio.busi.service;

import com.elnovio.busi.iservice.IExamService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public final class ExamManager implements IOuterModuleManager {
    private static ExamManager instance;

    private ExamManager() {
    }

    /**
     * Returns the same ExamService singleton as getModuleService, typed as IExamService.
     */
    public static IExamService getExamService() {
        return ExamService.getInstance();
    }

    public static ExamManager getInstance() {
        if (instance == null) {
            synchronized (ExamManager.class) {
                if (instance == null) {
                    instance = new ExamManager();
                }
            }
        }
        return instance;
    }


    @Override
    public String getModuleRegisterStr() {
        // 81 is the exam module id
        return ExamProcess.class.getName() + ":" + Integer.toHexString(81);
    }

    @Override
    public String getModuleMidStr() {
        return Integer.toHexString(81);
    }

    @Override
    public IBaseService getModuleService() {
        return ExamService.getInstance();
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
