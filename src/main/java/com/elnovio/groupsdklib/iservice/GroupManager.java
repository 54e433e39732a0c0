/*
 * Registers the group module with the host SDK through a lazily created singleton. That singleton
 * hands the host the module's cache manager, its service, an id string, a process registration
 * string and the three table classes to create. The same hex id appears in both getModuleMidStr
 * and getModuleRegisterStr, so the two must change together.
 */
package com.elnovio.groupsdklib.iservice;

import com.elnovio.groupsdklib.cache.GroupCacheManager;
import com.elnovio.groupsdklib.db.GroupIdTableDao;
import com.elnovio.groupsdklib.db.GroupMemberDao2;
import com.elnovio.groupsdklib.db.GroupTableDao;
import com.elnovio.groupsdklib.group.GroupProcess;
import com.elnovio.groupsdklib.group.GroupService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class GroupManager implements IOuterModuleManager {

    public static final String TAG = GroupManager.class.getSimpleName();

    private static GroupManager instance;

    private GroupManager() {

    }

    public static GroupManager getInstance() {
        // The outer check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (GroupManager.class) {
                if (instance == null) {
                    instance = new GroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static shortcut that returns GroupService.getInstance() typed as IGroupService, so callers
     * reach the full group API without calling getInstance() first.
     */
    public static IGroupService getService() {
        return GroupService.getInstance();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return GroupCacheManager.getInstance();
    }

    @Override
    public String getModuleMidStr() {
        // Integer.toHexString(23) yields the string "17", in lowercase hex with no prefix.
        return Integer.toHexString(23);
    }

    @Override
    public String getModuleRegisterStr() {
        // Process class name, ":", then the same hex id, e.g.
        // "com.elnovio.groupsdklib.group.GroupProcess:17"; keep the id in step with
        // getModuleMidStr.
        return GroupProcess.class.getName() + ":" + Integer.toHexString(23);
    }

    @Override
    public IBaseService getModuleService() {
        return GroupService.getInstance();
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // A new list is built on every call, so a caller may change it freely; the order is group
        // table, group id table, then member table.
        List<Class<? extends IBaseTable>> mTables = new ArrayList<>();
        mTables.add(GroupTableDao.class);
        mTables.add(GroupIdTableDao.class);
        mTables.add(GroupMemberDao2.class);
        return mTables;
    }
}
