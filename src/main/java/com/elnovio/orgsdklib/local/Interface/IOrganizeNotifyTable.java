/*
 * Declares the contract for a table of organization notifications and join applications: eleven
 * column names, their cursor positions, and operations to check for a notification, insert an
 * application and update acknowledgement, status and invite-agreement values. Query methods that
 * take a List<NotifyEntry> hand back their results through that list rather than a return value.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.elnovio.orgsdklib.entities.NotifyEntry;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrganizeNotifyTable extends IBaseTable {
    String TABLE_NAME = "OrganizeNotifyTable";
    String _ID = "_ID";
    String ORGAINZE_ID = "ORGAINZE_ID";
    String USER_ID = "USER_ID";
    String USER_NICK = "USER_NICK";
    String TYPE = "TYPE";
    String TIMESTAMP = "TIMESTAMP";
    String ISACK = "ISACK";
    String STATUS = "STATUS";
    String ORGAINZE_NAME = "ORGAINZE_NAME";
    String JOIN_TYPE = "JOIN_TYPE";
    String LOGO_ID = "LOGO_ID";

    /**
     * Positions run 0 to 10 in the same order as the column names above, so both lists must change
     * together when a column is added or moved.
     */
    int _ID_INDEX = 0;
    int ORGAINZE_ID_INDEX = 1;
    int USER_ID_INDEX = 2;
    int USER_NICK_INDEX = 3;
    int TYPE_INDEX = 4;
    int TIMESTAMP_INDEX = 5;
    int ISACK_INDEX = 6;
    int STATUS_INDEX = 7;
    int ORGAINZE_NAME_INDEX = 8;
    int JOIN_TYPE_INDEX = 9;
    int LOGO_ID_INDEX = 10;

    void queryNotifysAll(List<NotifyEntry> list);

    void queryNotifys(List<NotifyEntry> list) ;

    void queryNotifyTimestampMAX(NotifyEntry entry) ;

    void insertApply(ApplyEntry entry);

    boolean existNofify(int type,String orgId,String userId);

    NotifyEntry queryApplyNotify(String userId);

    void updateAck(int ack, int type);

    void updateApplyAck(String orgId, String userId, int ack);

    void updateStatus(int status);

    int queryUnReadNotifys(int ack) ;

    void queryNotAckNotify(int ack,String orgId,String userId,List<NotifyEntry> list) ;

    void updateOrgInviteAgree(String orgId,int agree);

    void updateOrgInviteAgree(SQLiteDatabase db,String orgId,int agree) ;
}
