/*
 * Declares the link table between contact tags and users, where each row pairs a TAG_ID with a
 * USER_ID and records when the user joined that tag. Rows are added or removed one pair at a time,
 * a whole tag can be dropped together with its users, and lookups run either way, tag to users or
 * user to tags.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabelUser;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/***
 *
 * 联系人标签和联系人用户对应的信息
 *
 */
public interface IUserTagDetailTable extends IBaseTable
{
    String TABLE_NAME = "UserTagDetailTable";

    /**
     * Three columns, numbered 0 to 2 below in the order they are declared.
     */
    int COLUMN_COUNT = 3;
    String TAG_ID = "TAG_ID"; //标签ID
    String USER_ID = "USER_ID"; //用户ID

    /***
     *  用户添加到该标签的时间
     */
    String USER_JOIN_TIME = "USER_JOIN_TIME";


    int TAG_ID_INDEX = 0;
    int USER_ID_INDEX = 1;
    int USER_JOIN_TIME_INDEX = 2;


    void addOneUserTag(String tagId, String userId, long userJoinTime);

    void removeOneUserTag(String tagId, String userId);

    /***
     * 移除单个标签，会移除对应的标签中的用户
     * @param tagId
     */
    void removeOneTag(String tagId);

    List<ContactLabelUser> queryUsersByTagId(String tagId);

    List<ContactLabel> queryTagsByUserId(String userId);

}
