/*
 * Declares the friend list table, a single FRIEND_IID column, with existence checks, id and bean
 * queries, bulk and single inserts, deletes and partSync, which takes both a local and a remote id
 * list. Several methods come in a plain and a "2" form with the same signature.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;
import java.util.Set;

public interface IFriendTable extends IBaseTable
{

    String TABLE_NAME = "FriendTable";
    /**
     * With one column, IID_INDEX 0 is the only valid position.
     */
    int COLUMN_COUNT = 1;
    String FRIEND_IID = "FRIEND_IID";
    int IID_INDEX = 0;

    Set<String> queryAllIds();

    boolean isExist(String iid);

    boolean isExist2(String iid);

    void insertAll(List<String> iids);

    void insertAll2(List<String> iids);

    void deleteAll();

    void partSync(List<String> localIids, List<String> remoteIids);

    List<UserBasicBean> queryAll2();

    void insertOne(String iid);

    void insertOne2(String iid);

    void deleteOne(String iid);
}
