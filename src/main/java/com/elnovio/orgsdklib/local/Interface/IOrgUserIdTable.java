/*
 * Declares the contract for a two-column table linking organization ids to user ids, with the
 * column names, their cursor positions and operations to insert, delete and query those links. One
 * delete overload takes a SQLiteDatabase, so the caller supplies the connection for that call.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrgUserIdTable extends IBaseTable {
    String TABLE_NAME = "OrgUserIdTable";
    String ORGAINZE_ID = "ORGAINZE_ID";
    String USER_ID = "USER_ID";
    int COLUMN_COUNT = 2;
    int ORGAINZE_ID_INDEX = 0;
    int USER_ID_INDEX = 1;

    void insertOrgainzeUserIds(String orgId, List<String> list) ;

    void insertOrgainzeUserId(String orgId, String userId) ;

    void deleteOrgainzeUsers(SQLiteDatabase db, String orgId) ;

    void deleteOrgainzeUsers(String orgId) ;

    void deleteOrgainzeMember(String orgId, String userId);

    void queryOrgainzeMembers(String orgId, int index, List<OrgMemberEntry> list) ;

    List<String> queryOrgainzeUserIds(String  orgId);

    boolean isUserInOrgainze(String orgId, String userId);
}
