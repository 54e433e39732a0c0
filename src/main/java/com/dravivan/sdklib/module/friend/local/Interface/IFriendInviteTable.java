/*
 * Declares the local invite table: its name, seven column names with their zero-based positions,
 * and the reads and writes used for invites. Existence checks, read marking, single lookup and
 * deletion are keyed by a user id, status updates by an iid, and whole FriendInvite objects are
 * inserted and read back.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.module.friend.remote.entities.FriendInvite;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IFriendInviteTable extends IBaseTable
{
    String TABLE_NAME = "FriendInviteTable";

    String UID_2 = "UID";
    String UNAME_2 = "UNAME";
    String TIMESTAMP_2 = "TIMESTAMP";
    String STATUS = "status";
    String READ_STATUS = "READ_STATUS";
    String SOURCE_OF_FRIEND = "SOURCE_OF_FRIEND";
    String APPLICATION_INFO = "APPLICATION_INFO";

    /**
     * Positions 0 to 6 follow the declaration order of the column names above, so each index must
     * stay paired with its name when a column is added or moved.
     */
    int UID_INDEX_2 = 0;
    int UNAME_INDEX_2 = 1;
    int TIMESTAMP_INDEX_2 = 2;
    int STATUS_INDEX = 3;
    int READ_STATUS_INDEX = 4;
    int SOURCE_OF_FRIEND_INDEX = 5;
    int APPLICATION_INFO_INDEX = 6;

    boolean exist(String uid);

    int queryUnreadInviteCount();

    void setFriendInviteReaded(String uid);

    boolean existNotProcRecord(String uid);

    void insertInvite(FriendInvite invite);

    void updateInviteStatus(String iid, int status);

    List<FriendInvite> queryInvites();

    FriendInvite queryInvite(String uid);

    void delInviteByUserId(String uid);

}
