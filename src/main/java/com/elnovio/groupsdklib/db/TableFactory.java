/*
 * Hands out the shared DAO singletons typed as their table interfaces, so callers depend on those
 * interfaces rather than on the concrete classes.
 */
package com.elnovio.groupsdklib.db;

import com.elnovio.groupsdklib.local.Interface.IGroupMemberTable2;
import com.elnovio.groupsdklib.local.Interface.IGroupTable2;
import com.elnovio.groupsdklib.local.Interface.IMyGroupIdTable;

public class TableFactory {

    public static IGroupMemberTable2 getGroupMemberTable() {
        return GroupMemberDao2.getInstance();
    }

    public static IGroupTable2 getGroupTable() {
        return GroupTableDao.getInstance();
    }

    public static IMyGroupIdTable getMyGroupIdTable() {
        return GroupIdTableDao.getInstance();
    }
}
