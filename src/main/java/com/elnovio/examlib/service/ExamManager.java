/*
 * Registers the exam module with the SDK as an IOuterModuleManager. It is a lazily created
 * singleton that points the host at ExamProcess for registration and at ExamService for the module
 * service. It returns null for both the cache manager and the table list.
 */
package com.elnovio.examlib.service;

import com.elnovio.examlib.iservice.IExamService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public final class ExamManager implements IOuterModuleManager {

    private static ExamManager instance;

    private ExamManager() {

    }

    public static IExamService getExamService() {
        return ExamService.getInstance();
    }

    public static ExamManager getInstance() {
        if (null == instance) {
            synchronized (ExamManager.class) {
                if (null == instance) {
                    instance = new ExamManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getModuleRegisterStr() {
        // The registration string is the ExamProcess class name, a colon, then 81 in hex ("51").
        // getModuleMidStr returns that same "51" on its own.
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
