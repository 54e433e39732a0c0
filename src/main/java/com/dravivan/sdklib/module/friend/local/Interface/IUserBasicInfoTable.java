/*
 * Declares the table of basic user profile data keyed by IID, ten columns covering nick, phone
 * number, head image fields, pinyin and remark. Its methods insert, upsert, batch update, delete
 * and read whole UserBasicBean rows, and read or change single fields such as the nick, the phone
 * number and the head flags.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IUserBasicInfoTable extends IBaseTable
{


    String TABLE_NAME = "UserBasicInfoTable";
    /**
     * COLUMN_COUNT 10 equals the number of names declared below, whose positions run 0 to 9 in
     * declaration order; adding a column means updating the count, the name and the index
     * together.
     */
    int COLUMN_COUNT = 10;
    String IID = "IID";
    String USER_NICK = "USER_NICK";
    String PHONE_NUMBER = "PHONE_NUMBER";
    String HAS_HEAD = "HAS_HEAD";
    String PINYIN = "PINYIN";
    String HEAD_FILE_ID = "HEAD_FILE_ID";
    String LOCAL_HEAD_CHANGE_TIME = "LOCAL_HEAD_CHANGE_TIME";
    String SERVER_HEAD_CHANGE_TIME = "SERVER_HEAD_CHANGE_TIME";
    String HEAD_ID = "HEAD_ID";
    String USER_REMARK = "USER_REMARK";
    int IID_INDEX = 0;
    int USER_NICK_INDEX = 1;
    int PHONE_NUMBER_INDEX = 2;
    int HAS_HEAD_INDEX = 3;
    int PINYIN_INDEX = 4;
    int HEAD_FILE_ID_INDEX = 5;
    int LOCAL_HEAD_CHANGE_TIME_INDEX = 6;
    int SERVER_HEAD_CHANGE_TIME_INDEX = 7;
    int HEAD_ID_INDEX = 8;
    int USER_REMARK_INDEX = 9;

    boolean isUserExist(String iid);

    void insertOne2(UserBasicBean userBasicBean);

    void insertOrUpdateOne2(UserBasicBean userBasicBean);

    void updateUserBasicInfos2(List<UserBasicBean> userBasicBeans);

    void deleteOne(String iid);

    UserBasicBean queryOne2(String iid);

    void updateHeadFlag(String uid, int sex);

    void updateUserNick(String iid, String newNick);

    String queryUserNick(String uid);

    String queryPhoneNumber(String uid);

    void setAvatarUpdated(String iid);

}
