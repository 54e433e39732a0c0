/*
 * Declares the table of extra user profile data keyed by IID: sex, birthday, signature, display
 * id, a local flag, address and WXID. Only an upsert from a UserExtraBean and a single-user read
 * by iid are exposed.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

public interface IUserExtraInfoTable extends IBaseTable
{
    String TABLE_NAME = "UserExtraInfoTable";
    /**
     * COLUMN_COUNT 8 covers all eight names; ADDRESS and WXID, declared apart, take the last two
     * positions, 6 and 7.
     */
    int COLUMN_COUNT = 8;

    String IID = "IID";
    String SEX = "SEX";
    String BIRTHDAY = "BIRTHDAY";
    String USER_SIGN = "USER_SIGN";
    String DISPLAY_ID = "DISPLAY_ID";
    String LOCAL_EXTRA_INFO_FLAG = "LOCAL_EXTRA_INFO_FLAG";

    String ADDRESS = "ADDRESS";
    String WXID = "WXID";

    int IID_INDEX = 0;
    int SEX_INDEX = 1;
    int BIRTHDAY_INDEX = 2;
    int USER_SIGN_INDEX = 3;
    int DISPLAY_ID_INDEX = 4;
    int LOCAL_EXTRA_INFO_FLAG_INDEX = 5;
    int ADDRESS_INDEX = 6;
    int WXID_INDEX = 7;

    void insertOrUpdateOne(UserExtraBean extra);

    UserExtraBean queryUserExtra(String iid);
}
