/*
 * Declares the per-friend settings table, four columns keyed by friend iid: a top flag, a
 * no-bother flag and a remark. Each flag and the remark has its own update method, and
 * queryFriendSettings returns nothing, taking the friend bean as its only argument.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

public interface IFriendSettingsTable extends IBaseTable
{
    String TABLE_NAME = "FriendSettingsTable";
    /**
     * COLUMN_COUNT of 4 matches the positions 0 to 3 below; the three must change together.
     */
    int COLUMN_COUNT = 4;
    String FRIEND_IID = "FRIEND_IID";
    String IS_TOP_TAG = "IS_TOP_TAG";
    String IS_NOBOTHER_TAG = "IS_NOBOTHER_TAG";
    String USER_REMARK = "USER_REMARK";
    int FRIEND_IID_INDEX = 0;
    int IS_TOP_TAG_INDEX = 1;
    int IS_NOBOTHER_TAG_INDEX = 2;
    int USER_REMARK_INDEX = 3;

    void queryFriendSettings(UserBasicBean friend);

    void updateFriendTopTag(String iid, boolean top);

    void updateFriendNobotherTag(String iid, boolean nobother);

    public void updateUserRemark(String uid, String remark);
}
