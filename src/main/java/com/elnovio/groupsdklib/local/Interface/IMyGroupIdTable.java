/*
 * Describes MyGroupIdTable, a per-group settings row holding the group id, top flag, no-bother
 * flag and remark. It declares operations to add, update, remove and read those rows.
 */
package com.elnovio.groupsdklib.local.Interface;

import com.elnovio.groupsdklib.entities.interfaces.GroupExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IMyGroupIdTable extends IBaseTable{
    String TABLE_NAME = "MyGroupIdTable";
    // 群IID
    String GROUP_IID = "GROUP_IID";
    // 置顶标记
    String IS_TOP_TAG = "IS_TOP_TAG";
    // 免打扰标记
    String IS_NOBOTHER_TAG = "IS_NOBOTHER_TAG";
    // 群备注
    String GROUP_REMARK = "GROUP_REMARK";

    /**
     * Field id
     */
    int GROUP_IID_INDEX = 0;
    int IS_TOP_TAG_INDEX = 1;
    int IS_NOBOTHER_TAG_INDEX = 2;
    int GROUP_REMARK_INDEX = 3;
    int COLUMN_COUNT = 4;

    void insertOne(GroupExtraBean friendId);
    /**
     * Takes only an id, unlike the overload above that takes a full GroupExtraBean, so the other
     * columns are not supplied here.
     */
    void insertOne(String accountId);
    void insertAll(List<GroupExtraBean> frendIds);
    void updateGroupTopTag(String groupId,boolean topTag);
    void updateGroupNobotherTag(String groupId,boolean nobotherTag);
    void updateRemark(String groupId,String remark);
    void deleteOne(String accountId);
    GroupExtraBean queryOne(String groupId);
    List<String> queryAllIds();
    boolean isExist(String accountId);
    void deleteAll();
}
