/*
 * Describes the local GroupMemberTable of members per group: its column names, their positions,
 * and the insert, update, delete and query operations an implementation provides, keyed by group
 * id plus user id.
 */
package com.elnovio.groupsdklib.local.Interface;

import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IGroupMemberTable2 extends IBaseTable{
    String TABLE_NAME = "GroupMemberTable";
    String GROUP_ID = "GROUP_ID";
    String USER_ID = "USER_ID";
    String ENTER_TIMESTAMP = "ENTER_TIMESTAMP";
    String USER_NICK= "USER_NICK";
    String USER_ROLE = "USER_ROLE";

    /**
     * Field id
     */
    int GROUP_ID_INDEX = 0;
    int USER_ID_INDEX = 1;
    int ENTER_TIMESTAMP_INDEX = 2;
    int USER_NICK_INDEX = 3;
    int USER_ROLE_INDEX = 4;

    /**
     * Must match the number of index constants, 0 through 4; a new column needs a new name, the
     * next index, and this count raised.
     */
    int COLUMN_COUNT = 5;

    void insertOne(GroupUserEntity user);
    void insertOne(String groupIid, String userIid, String userNick, long enterTimestamp, int userRole);
    void insertMembersNew(List<GroupUserEntity> users);
    /**
     * Every id in the list gets the same enterTimestamp, and no nick or role is passed.
     */
    void insertMemberIds(List<String> userIds, String groupId, long enterTimestamp);
    void deleteMember(String groupId, String userId);
    void updateUserRole(String groupId, String userId, int role);
    void updateUserNick(String groupId, String userId, String userNick);
    void clearMember(String groupIid);
    boolean exist(GroupUserEntity user);
    boolean exist(String groupIid, String userIid);
    GroupUserEntity queryMember(String groupId, String userId);
    GroupUserEntity searchGroupMember(String groupId, String userId);
    List<GroupUserEntity> queryMembers(String groupId);
    List<GroupUserEntity> queryMemberByIds(List<String> userIds, String groupId);
    int queryMemberCount(String groupId);
}
