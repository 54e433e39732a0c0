package com.elnovio.groupsdklib.entities.interfaces;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

/**
 * Group-member view of a user: basic user data plus group id, join time, role code and in-group
 * names.
 */
public interface IGroupUserEntity extends IUserBasicBean, IGroupUserRole {
    long getEnterTimestamp();
    String getGroupId();
    int getGroupRole();

    String getGroupShowName();

    String getGroupUserName();
}
