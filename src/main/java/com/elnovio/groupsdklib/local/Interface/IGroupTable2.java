/*
 * Describes the local GroupTable, whose nine columns hold a group's id, name, sponsor, type,
 * member-sync flag, deletion tag and current announcement. It also declares operations to store,
 * update, query and delete groups by id.
 */
package com.elnovio.groupsdklib.local.Interface;

import com.elnovio.groupsdklib.entities.GroupAnnouncement;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IGroupTable2 extends IBaseTable {
    String TABLE_NAME = "GroupTable";
    String GROUP_ID = "GROUP_ID";
    String GROUP_NAME = "GROUP_NAME";
    String SPONSOR_ID = "SPONSOR_ID";
    String GROUP_TYPE = "GROUP_TYPE";
    /**
     * Read and written through setGroupMemberSync and isGroupMemberSync as a boolean per group.
     */
    String GROUP_MEMBER_SYNC = "GROUP_MEMBER_SYNC";
    String GROUP_DEL_TAG = "GROUP_DEL_TAG";
    //公告属性
    String ANNOUNCEMENT_USER_ID = "ANNOUNCEMENT_USER_ID";
    String ANNOUNCEMENT_PUB_TIMESTAMP = "ANNOUNCEMENT_PUB_TIMESTAMP";
    String ANNOUNCEMENT_CONTENT = "ANNOUNCEMENT_CONTENT";

    /**
     * Field id
     */
    int GROUP_ID_INDEX = 0;
    int GROUP_NAME_INDEX = 1;
    int SPONSOR_ID_INDEX = 2;
    int GROUP_TYPE_INDEX = 3;
    int GROUP_MEMBER_SYNC_INDEX = 4;
    int GROUP_DEL_TAG_INDEX = 5;
    int ANNOUNCEMENT_USER_ID_INDEX = 6;
    int ANNOUNCEMENT_PUB_TIMESTAMP_INDEX = 7;
    int ANNOUNCEMENT_CONTENT_INDEX = 8;

    /**
     * Named FIELD_COUNT here but COLUMN_COUNT in the other table interfaces; it equals the nine
     * indexes 0 through 8 and must grow with them.
     */
    int FIELD_COUNT = 9;

    void insertOne(GroupEntity group);
    void insertAll(List<GroupEntity> groups);
    void updateGroupName(String groupIid, String newName);
    void updateGroupOwner(String groupIid, String userIid);
    void updateGroupAnnouncement(String groupIid, GroupAnnouncement groupAnnb);
    void clearGroupAnnouncement(String groupId);
    boolean isExist(String groupIid);
    GroupEntity queryOne(String groupIid);
    List<GroupEntity> queryAll();
    void setGroupMemberSync(String groupIid, boolean sync);
    boolean isGroupMemberSync(String groupIid);
    void deleteOne(String groupIid);
}
