/*
 * Plugs the organization module into the host SDK by implementing IOuterModuleManager. A lazily
 * created singleton answers the host's questions about the module: a registration string built
 * from the OrgProcess class name, a hexadecimal module id, the cache manager, the table classes
 * and the service object. The service object is the same OrgService singleton also reachable
 * through the static getService.
 */
package com.elnovio.orgsdklib.iservice;

import com.elnovio.orgsdklib.cache.OrgCacheManager;
import com.elnovio.orgsdklib.local.LeaveMsgAttachTable;
import com.elnovio.orgsdklib.local.LeaveMsgNotifyTable;
import com.elnovio.orgsdklib.local.LeaveMsgTable;
import com.elnovio.orgsdklib.local.MyJoinedOrgTable;
import com.elnovio.orgsdklib.local.MyPubLeaveMsgTable;
import com.elnovio.orgsdklib.local.MyReceivedLeaveMsgTable;
import com.elnovio.orgsdklib.local.MySubedOrgTable;
import com.elnovio.orgsdklib.local.OrgArticalTable;
import com.elnovio.orgsdklib.local.OrgLeaveMsgAttachTable;
import com.elnovio.orgsdklib.local.OrgLeaveMsgIdsTable;
import com.elnovio.orgsdklib.local.OrgLeaveMsgTable;
import com.elnovio.orgsdklib.local.OrgPushArticalTable;
import com.elnovio.orgsdklib.local.OrgTable;
import com.elnovio.orgsdklib.local.OrgUserIdTable;
import com.elnovio.orgsdklib.local.OrganizeNotifyTable;
import com.elnovio.orgsdklib.local.OrganizeUserTable;
import com.elnovio.orgsdklib.service.OrgProcess;
import com.elnovio.orgsdklib.service.OrgService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

public class OrgManager implements IOuterModuleManager {

    public static final String TAG = OrgManager.class.getSimpleName();

    /**
     * volatile makes the instance written inside the synchronized block visible, fully
     * constructed, to threads that read it in the first unlocked null check.
     */
    private static volatile OrgManager instance;

    private OrgManager() {

    }

    public static OrgManager getInstance() {
        // This uses double-checked locking. The outer check skips the lock once the instance
        // exists, and the inner check stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (OrgManager.class) {
                if (instance == null) {
                    instance = new OrgManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the same object as getModuleService, but typed as IOrgService, so module code can
     * call organization methods without a cast.
     */
    public static IOrgService getService() {
        return OrgService.getInstance();
    }

    @Override
    public String getModuleRegisterStr() {
        // Integer.toHexString(22) is "16", so this yields the fully qualified OrgProcess class
        // name followed by ":16". The suffix is built the same way as getModuleMidStr, so the two
        // stay equal.
        return OrgProcess.class.getName() + ":" + Integer.toHexString(22);
    }

    @Override
    public String getModuleMidStr() {
        return Integer.toHexString(22);
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return OrgCacheManager.getInstance();
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        // A new list is built on each call, naming 16 table classes; the caller receives them in
        // the order they are added here.
        List<Class<? extends IBaseTable>> baseTables = new ArrayList<>();
        baseTables.add(LeaveMsgAttachTable.class);
        baseTables.add(LeaveMsgNotifyTable.class);
        baseTables.add(LeaveMsgTable.class);
        baseTables.add(MyJoinedOrgTable.class);
        baseTables.add(MyPubLeaveMsgTable.class);
        baseTables.add(MyReceivedLeaveMsgTable.class);
        baseTables.add(MySubedOrgTable.class);
        baseTables.add(OrganizeNotifyTable.class);
        baseTables.add(OrganizeUserTable.class);
        baseTables.add(OrgArticalTable.class);
        baseTables.add(OrgLeaveMsgAttachTable.class);
        baseTables.add(OrgLeaveMsgIdsTable.class);
        baseTables.add(OrgLeaveMsgTable.class);
        baseTables.add(OrgPushArticalTable.class);
        baseTables.add(OrgTable.class);
        baseTables.add(OrgUserIdTable.class);
        return baseTables;
    }

    @Override
    public IBaseService getModuleService() {
        return OrgService.getInstance();
    }

}
