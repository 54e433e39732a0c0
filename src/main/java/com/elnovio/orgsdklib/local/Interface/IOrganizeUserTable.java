/*
 * Declares the contract for a per-organization member table holding name, title, subject fields
 * and a URL, with eight column names, their cursor positions 0 to 7, and operations to insert,
 * update, delete and look up members and their detail text.
 */
package com.elnovio.orgsdklib.local.Interface;

import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface IOrganizeUserTable extends IBaseTable {
    String TABLE_NAME = "OrganizeUserTable";

    String ORGAINZE_ID = "ORGAINZE_ID";
    String USER_ID = "USER_ID";
    String NAME = "NAME";
    String TITLE = "TITLE";
    String SUBJECT_HEAD="SUBJECT_HEAD";
    String SUBJECT_FLAG="SUBJECT_FLAG";
    String SUBJECT_CONTENT="SUBJECT_CONTENT";
    String URL="URL";

    /**
     * These positions must match the column order used when the table is created, because rows
     * read with select * are indexed by position.
     */
    int ORGAINZE_ID_INDEX = 0;
    int USER_ID_INDEX = 1;
    int NAME_INDEX = 2;
    int TITLE_INDEX = 3;
    int SUBJECT_HEAD_INDEX=4;
    int SUBJECT_FLAG_INDEX=5;
    int SUBJECT_CONTENT_INDEX=6;
    int URL_INDEX=7;

    void insertOrgainzeUsers(String orgId, List<OrgMemberEntry> list) ;

    void updateOrgainzeUserInfos(String orgId, List<OrgMemberEntry> list) ;

    void updateOrgainzeUserDetail(String orgId,String userId, String content);

    void deleteOrgainzeMember(SQLiteDatabase db,String orgId, String userId);

    void queryOrgainzeMembers(String orgId, int index, List<OrgMemberEntry> list);

    OrgMemberEntry queryOrgainzeMember(String orgId, String userId);

    String queryOrgUserDetail(String orgId, String userId);

    String getOrgUserTitle(String orgId,String userId);

    void insertOrgainzeUserId(String orgId, String userId);
}
