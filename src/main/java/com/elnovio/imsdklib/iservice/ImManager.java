/*
 * Plugs the chat module into the SDK through IOuterModuleManager. It supplies the task-process
 * class with its module id, the service singleton, the cache manager and the table DAO classes.
 * The static getService returns the same ImServiceImpl.getInstance() result as getModuleService,
 * but typed as IImService for direct callers.
 */
package com.elnovio.imsdklib.iservice;

import com.elnovio.imsdklib.cache.ImCacheManager;
import com.elnovio.imsdklib.chat.ImServiceImpl;
import com.elnovio.imsdklib.chat.ImTaskProcess;
import com.elnovio.imsdklib.chatstore.ChatBoxTableDao;
import com.elnovio.imsdklib.chatstore.ChatBufferTableDao;
import com.elnovio.imsdklib.chatstore.MessageGroupMemberDao;
import com.elnovio.imsdklib.chatstore.MessageTableDao;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class ImManager implements IOuterModuleManager {

    public final static String TAG = ImManager.class.getSimpleName();

    private static ImManager instance;

    private ImManager() {

    }

    /**
     * Creates the singleton lazily; the null check is repeated inside the class lock so that two
     * threads racing on the first call do not both construct an instance.
     */
    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    public static IImService getService() {
        return ImServiceImpl.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // Registers ImTaskProcess under module id 21 in hex, giving
        // "com.elnovio.imsdklib.chat.ImTaskProcess:15". This id must match getModuleMidStr.
        return ImTaskProcess.class.getName() + ":" + Integer.toHexString(21);
    }

    @Override
    public String getModuleMidStr() {
        return Integer.toHexString(21);
    }

    @Override
    public IBaseService getModuleService() {
        return ImServiceImpl.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return ImCacheManager.getInstance();
    }

    /**
     * Builds a fresh list on each call, holding the four DAO classes in the order shown.
     */
    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        List<Class<? extends IBaseTable>> tables = new ArrayList<>();
        tables.add(ChatBoxTableDao.class);
        tables.add(ChatBufferTableDao.class);
        tables.add(MessageTableDao.class);
        tables.add(MessageGroupMemberDao.class);
        return tables;
    }
}
