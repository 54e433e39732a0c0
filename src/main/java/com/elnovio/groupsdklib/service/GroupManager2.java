/*
 * Provides group operations that write to database tables obtained from TableFactory and keep
 * GroupCacheManager in step. Reads try the cache first and, on a miss, query a table and usually
 * store the result in the cache. Writes go to the table first and then patch the cached object in
 * place when one is cached. Group and member entities returned by the cache are shared objects, so
 * the setters called here change what later readers see without another put.
 */
package com.elnovio.groupsdklib.service;

import android.util.Log;

import com.elnovio.groupsdklib.db.TableFactory;
import com.elnovio.groupsdklib.cache.GroupCacheManager;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.GroupExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class GroupManager2 {

    public static final String TAG = "a";

    private static GroupManager2 instance = null;

    private GroupManager2() {
    }

    /**
     * Lazily creates the single instance under the class lock.
     */
    public static synchronized GroupManager2 getInstance() {
        if (null == instance) {
            instance = new GroupManager2();
        }
        return instance;
    }

    public int nextCacheVersion() {
        return GroupCacheManager.getInstance().nextVersion();
    }

    public void resetCacheVersion() {
        GroupCacheManager.getInstance().resetVersion();
    }

    public List<GroupUserEntity> queryMembersByIds(List<String> userIds, String groupId) {
        return TableFactory.getGroupMemberTable().queryMemberByIds(userIds, groupId);
    }

    /**
     * Tries the cache, then the group table; when neither has the group, a GroupEntity holding
     * only the id is cached and returned, so the result is never null. A row found in the table is
     * returned without being cached, so later calls query the table again.
     */
    public GroupEntity getGroup(String groupId) {
        GroupEntity groupEntity = GroupCacheManager.getInstance().getGroup(groupId);
        if (null == groupEntity) {
            groupEntity = TableFactory.getGroupTable().queryOne(groupId);
            if (null == groupEntity) {
                groupEntity = new GroupEntity(groupId);
                GroupCacheManager.getInstance().updateGroup(groupId, groupEntity);
            }
        }
        return groupEntity;
    }

    /**
     * Builds one entity per id through getGroup, so unknown ids yield placeholder entities; the
     * result is null only when getGroupIds returns null.
     */
    public List<GroupEntity> getGroups() {
        List<String> groupIds = getGroupIds();
        if (null == groupIds) {
            return null;
        }
        List<GroupEntity> groupEntities = new ArrayList<>();
        for (String groupId : groupIds) {
            groupEntities.add(getGroup(groupId));
        }
        return groupEntities;
    }

    public List<GroupUserEntity> getCachedMembersOfUser(String uid) {
        return GroupCacheManager.getInstance().getCachedMembersOfUser(uid);
    }

    /**
     * A miss is a null from the cache, not an empty list; an empty table result is cached as an
     * empty map, so an empty group is not queried again.
     */
    public List<GroupUserEntity> getGroupMembers(String groupId) {
        List<GroupUserEntity> groupUserEntities = GroupCacheManager.getInstance().getGroupMembers(groupId);
        if (null == groupUserEntities) {
            groupUserEntities = TableFactory.getGroupMemberTable().queryMembers(groupId);
            if (null != groupUserEntities) {
                GroupCacheManager.getInstance().resetGroupMembers(groupId, groupUserEntities);
            }
        }
        return groupUserEntities;
    }

    public void updateUserRole2(String groupId, String userId, int role) {
        TableFactory.getGroupMemberTable().updateUserRole(groupId, userId, role);
        // The cache returns a new list of the same member objects, so setting the role on the
        // element updates the cached member; only the first match changes, and with no cached
        // members only the table changes.
        List<GroupUserEntity> userEntities = GroupCacheManager.getInstance().getGroupMembers(groupId);
        if (userEntities != null) {
            for (GroupUserEntity userEntity : userEntities) {
                if (userEntity.getUserId().equals(userId)) {
                    userEntity.setGroupRole(role);
                    break;
                }
            }
        }

    }


    public void cacheExtraBeans(List<GroupExtraBean> beans) {
        GroupCacheManager.getInstance().addExtraBeans(beans);
    }

    public List<GroupExtraBean> getExtraBeans() {
        return GroupCacheManager.getInstance().getExtraBeans();
    }

    public void updateNoBother(String groupId, boolean nobother) {
        TableFactory.getMyGroupIdTable().updateGroupNobotherTag(groupId, nobother);
        // The cached entity's extra bean is changed in place; an uncached group is not loaded
        // here.
        GroupEntity groupEntity = GroupCacheManager.getInstance().getGroup(groupId);
        if (null != groupEntity) {
            groupEntity.getGroupExtraBean().setChatNobother(nobother);
        }
    }

    public void updateGroupTop(String groupId, boolean top) {
        TableFactory.getMyGroupIdTable().updateGroupTopTag(groupId, top);
        GroupEntity groupEntity = GroupCacheManager.getInstance().getGroup(groupId);
        if (null != groupEntity) {
            groupEntity.getGroupExtraBean().setChatTop(top);
        }
    }

    public void insertGroups(List<GroupEntity> groupEntities) {
        TableFactory.getGroupTable().insertAll(groupEntities);
        // Entities are cached under their own group ids, overwriting any cached entity with the
        // same id.
        GroupCacheManager.getInstance().updateGroups(groupEntities);
    }


    public void insertGroup(GroupEntity groupEntity) {
        TableFactory.getGroupTable().insertOne(groupEntity);
        GroupCacheManager.getInstance().updateGroup(groupEntity.getGroupId(), groupEntity);
    }

    public void insertMembers(List<GroupUserEntity> groupUserEntities) {
        TableFactory.getGroupMemberTable().insertMembersNew(groupUserEntities);
    }

    /**
     * After inserting the ids with the given version, rereads those members from the table so the
     * cache receives full entities, which it adds only when the group's members are already
     * loaded.
     */
    public void addMembers(List<String> userId, String groupId, long version) {
        TableFactory.getGroupMemberTable().insertMemberIds(userId, groupId, version);
        List<GroupUserEntity> groupUserEntities = queryMembersByIds(userId, groupId);
        GroupCacheManager.getInstance().addGroupMembers(groupId, groupUserEntities);
    }

    public void removeMember(String groupId, String userId) {
        TableFactory.getGroupMemberTable().deleteMember(userId, groupId);
        GroupCacheManager.getInstance().removeGroupMember(groupId, userId);
    }

    /**
     * The table gets the whole new entity, while the cached object keeps its identity and receives
     * only type, sponsor, name, description and three announcement fields, so its other fields,
     * such as the extra bean, stay as cached.
     */
    public void updateGroup(GroupEntity info) {
        TableFactory.getGroupTable().insertOne(info);
        String groupId = info.getGroupId();
        GroupEntity groupEntity = GroupCacheManager.getInstance().getGroup(groupId);
        if (groupEntity != null) {
            groupEntity.setType(info.getType());
            groupEntity.setSponsorId(info.getSponsorId());
            groupEntity.setGroupName(info.getGroupName());
            groupEntity.setGroupDesc(info.getGroupDesc());
            groupEntity.getGroupAnnouncement().setPubTimestamp(info.getGroupAnnouncement().getPubTimestamp());
            groupEntity.getGroupAnnouncement().setContent(info.getGroupAnnouncement().getContent());
            groupEntity.getGroupAnnouncement().setPubUserId(info.getGroupAnnouncement().getPubUserId());
        }
    }

    public void addGroupId(String groupId) {
        TableFactory.getMyGroupIdTable().insertOne(groupId);
        GroupCacheManager.getInstance().addGroupId(groupId);
    }

    public List<String> getGroupIds() {
        List<String> groupIds = GroupCacheManager.getInstance().getGroupIds();
        YLog.d(TAG, "reqGetMyGroupIdsData: " + groupIds);
        // An empty cached list counts as a miss, so a user with no groups triggers a table query
        // on every call; the table list is copied into the cache and returned itself.
        if (null == groupIds || groupIds.isEmpty()) {
            groupIds = TableFactory.getMyGroupIdTable().queryAllIds();
            if (groupIds != null) {
                GroupCacheManager.getInstance().resetGroupIds(groupIds);
            }
        }
        return groupIds;
    }

    /**
     * Removes the id from the table and the cached id list only; the cached entity and members
     * stay.
     */
    public void deleteGroup(String groupId) {
        TableFactory.getMyGroupIdTable().deleteOne(groupId);
        GroupCacheManager.getInstance().removeGroupId(groupId);
    }


    /**
     * Clears member rows, marks members as not synced and drops both member cache entries, so the
     * next getGroupMembers reads the table; the id list and group entity stay.
     */
    public void dissolveGroup(String groupId) {
        TableFactory.getGroupMemberTable().clearMember(groupId);
        TableFactory.getGroupTable().setGroupMemberSync(groupId, false);
        GroupCacheManager.getInstance().removeGroupMembers(groupId);
    }

    /**
     * Replaces every id-table row with the given beans, then sets the cached id list to their
     * group ids in the same order; the cache's extra-bean list is not touched.
     */
    public void resetExtraBeans(List<GroupExtraBean> extraBeans) {
        TableFactory.getMyGroupIdTable().deleteAll();
        TableFactory.getMyGroupIdTable().insertAll(extraBeans);
        List<String> groupIds = new ArrayList<>();
        for (GroupExtraBean extraBean : extraBeans) {
            groupIds.add(extraBean.getGroupId());
        }

        GroupCacheManager.getInstance().resetGroupIds(groupIds);
    }

    public void updateGroupOwner2(String groupId, String newOwnerId) {

        Log.d(TAG, "updateGroupOwner: " + groupId + "-" + newOwnerId);
        TableFactory.getGroupTable().updateGroupOwner(groupId, newOwnerId);
        GroupEntity groupEntity = GroupCacheManager.getInstance().getGroup(groupId);
        if (null != groupEntity) {
            groupEntity.setSponsorId(newOwnerId);
        }
        // Sets the new owner's member role to 10 in the table and in any cached member, after the
        // sponsor id was updated above.
        updateUserRole2(groupId, newOwnerId, 10);

    }

    /**
     * Reads the table only; setGroupMemberSync2 sets the flag and dissolveGroup clears it.
     */
    public boolean isGroupMemberSync2(String groupId) {
        return TableFactory.getGroupTable().isGroupMemberSync(groupId);
    }

    public boolean isGroupExist(String groupId) {
        return TableFactory.getMyGroupIdTable().isExist(groupId);
    }

    public void setGroupMemberSync2(String groupId) {
        TableFactory.getGroupTable().setGroupMemberSync(groupId, true);
    }

    public void updateGroupRemark(String groupId, String groupRemark) {
        Log.d(TAG, "updateGroupRemark: " + groupId);
        TableFactory.getMyGroupIdTable().updateRemark(groupId, groupRemark);
        GroupEntity groupEntity = GroupCacheManager.getInstance().getGroup(groupId);
        if (null != groupEntity) {
            groupEntity.getGroupExtraBean().setGroupRemark(groupRemark);
        }
    }

}
