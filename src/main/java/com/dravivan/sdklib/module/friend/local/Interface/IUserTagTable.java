/*
 * Declares the contact tag table, one row per tag with its id, name, creation time and a
 * TAG_USER_SYNC column. Tags are added, renamed, removed and read back as ContactLabel objects,
 * singly by id, all at once or by a condition string, and updateUserTagSync takes only a tag id.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IUserTagTable extends IBaseTable
{
    String TABLE_NAME = "UserTagTable";
    /**
     * Four columns, numbered 0 to 3 below in declaration order.
     */
    int COLUMN_COUNT = 4;

    String TAG_ID = "TAG_ID";
    String TAG_NAME = "TAG_NAME";
    String TAG_CREATE_TIME = "TAG_CREATE_TIME";
    String TAG_USER_SYNC = "TAG_USER_SYNC";

    int TAG_ID_INDEX = 0;
    int TAG_NAME_INDEX = 1;
    int TAG_CREATE_TIME_INDEX = 2;
    int TAG_USER_SYNC_INDEX = 3;


    void addTag(String tagId, String tagName, long createTime);

    void removeTag(String tagId);

    void updateUserTagSync(String tagId);

    void updateUserTag(String tagId, String newTagName);

    List<ContactLabel> queryTagsByCondition(String condition);


    List<ContactLabel> getAllTags();


    ContactLabel queryTag(String tagId);


}
