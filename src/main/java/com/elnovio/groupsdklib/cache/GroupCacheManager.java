/*
 * Keeps a process-wide, in-memory cache of group data: the user's group id list, extra beans,
 * group entities by id, and per-group member maps with parallel member-id lists. The service layer
 * reads here first, falls back to database tables, then writes loaded results back through the
 * update and reset methods. memberCache and memberIdCache are kept in step: resetGroupMembers
 * creates both entries for a group, addGroupMembers and removeGroupMember edit both, and
 * removeGroupMembers drops both. buildCache fills the id list from GroupIdTableDao, and clearCache
 * empties every store and sets version back to 1.
 */
package com.elnovio.groupsdklib.cache;

import com.elnovio.groupsdklib.db.GroupIdTableDao;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.GroupExtraBean;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GroupCacheManager implements ICacheManager {

    private static final String TAG = "GroupCacheManager";

    /**
     * Counter handed out by nextVersion; it starts at 1 and returns to 1 on resetVersion or
     * clearCache, so the first nextVersion after a reset returns 2.
     */
    private volatile int version = 1;
    /**
     * Plain ArrayList guarded by this object's lock in the synchronized methods; addGroupId does
     * not check for duplicates.
     */
    private List<String> groupIds;
    private List<GroupExtraBean> extraBeans;
    private Map<String, GroupEntity> groupCache;
    /**
     * Group id to (user id to member) map; a group with no entry here makes getGroupMembers return
     * null, which callers treat as a cache miss.
     */
    private Map<String, Map<String, GroupUserEntity>> memberCache;
    /**
     * Group id to member user ids in insertion order, used to find the groups that contain a user
     * without walking every member map.
     */
    private Map<String, List<String>> memberIdCache;
    private static GroupCacheManager instance = null;

    private GroupCacheManager() {
        groupIds = new ArrayList<>();
        extraBeans = new ArrayList<>();
        groupCache = new ConcurrentHashMap<>();
        memberCache = new ConcurrentHashMap<>();
        memberIdCache = new ConcurrentHashMap<>();
    }

    public synchronized int nextVersion() {
        return ++version;
    }

    public synchronized void addGroupId(String groupId) {
        groupIds.add(groupId);
    }

    /**
     * Resets only the counter and the extra beans; group ids, entities and members stay cached.
     */
    public synchronized void resetVersion() {
        version = 1;
        extraBeans.clear();

    }

    public synchronized void resetGroupIds(List<String> groupIds) {
        this.groupIds.clear();
        if (this.extraBeans != null) {
            this.groupIds.addAll(groupIds);
        }
    }

    /**
     * Lazily creates the single instance, taking the class lock only while instance is still null.
     */
    public static GroupCacheManager getInstance() {
        if (null == instance) {
            synchronized (GroupCacheManager.class) {
                if (null == instance) {
                    instance = new GroupCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list rather than a copy, so callers see later additions, and any change
     * they make alters the cache.
     */
    public synchronized List<GroupExtraBean> getExtraBeans() {
        return extraBeans;
    }

    /**
     * Skips beans already present according to their equals, so passing the same list twice adds
     * nothing the second time.
     */
    public synchronized void addExtraBeans(List<GroupExtraBean> extraBeans) {
        for (GroupExtraBean bean : extraBeans) {
            if (!this.extraBeans.contains(bean)) {
                this.extraBeans.add(bean);
            }
        }
    }

    /**
     * Returns a copy, so callers can iterate without holding the lock.
     */
    public synchronized List<String> getGroupIds() {
        return new ArrayList<>(groupIds);
    }

    public synchronized void removeGroupId(String groupId) {
        groupIds.remove(groupId);
    }

    /**
     * A group with no cached members is left untouched; otherwise the user leaves both the map and
     * the id list.
     */
    public synchronized void removeGroupMember(String groupId, String userId) {
        YLog.d(TAG, "deleteGroupMember: " + groupId + ",userId :" + userId);
        Map<String, GroupUserEntity> map = memberCache.get(groupId);
        if (map != null) {

            map.remove(userId);
        }
        List<String> list = memberIdCache.get(groupId);
        if (list != null) {
            list.remove(userId);
        }
    }

    @Override
    public void buildCache() {
        YLog.d(TAG, "buildCache: ");
        // Replaces the id list with every id from GroupIdTableDao; a null query result leaves the
        // list empty.
        groupIds.clear();
        List<String> myGroupIds = GroupIdTableDao.getInstance().queryAllIds();
        if (myGroupIds != null) {
            groupIds.addAll(myGroupIds);
        }
    }

    @Override
    public void clearCache() {
        YLog.d(TAG, "clearCache: ");
        groupCache.clear();
        groupIds.clear();
        memberCache.clear();
        memberIdCache.clear();
        version = 1;
        extraBeans.clear();
    }

    public synchronized GroupEntity getGroup(String groupId) {
        GroupEntity groupEntity = groupCache.get(groupId);
        YLog.d(TAG, "queryGroupCache: " + groupId + ",cache:" + groupEntity);
        return groupEntity;
    }

    public synchronized void updateGroup(String groupId, GroupEntity groupEntity) {
        YLog.d(TAG, "updateGroupCache: " + groupId + ",groupEntity:" + groupEntity);
        groupCache.put(groupId, groupEntity);
    }

    public synchronized void updateGroups(List<GroupEntity> groupEntities) {
        YLog.d(TAG, "updateGroupCache: " + groupEntities);
        if (null == groupEntities) {
            return;
        }
        for (GroupEntity groupEntity : groupEntities) {
            groupCache.put(groupEntity.getGroupId(), groupEntity);
        }
    }

    public synchronized List<GroupUserEntity> getCachedMembersOfUser(String uid) {
        YLog.d(TAG, "getCacheMembers: " + uid);
        List<GroupUserEntity> rel = null;
        //find all group have the user
        List<String> groupIds = new ArrayList<>();
        // First pass collects every group whose id list contains uid, e.g. {g1:[u1,u2], g2:[u3]}
        // with uid u2 gives [g1].
        for (Map.Entry<String, List<String>> entry : memberIdCache.entrySet()) {
            if (entry.getValue().contains(uid)) {
                groupIds.add(entry.getKey());
            }
        }

        YLog.d(TAG, "getCacheMembers  groupIds: " + groupIds);

        //get cached group members
        rel = new ArrayList<>();
        for (String groupId : groupIds) {
            Map<String, GroupUserEntity> map = memberCache.get(groupId);
            if (map != null) {
                // map.get returns null when uid is absent from this map, and that value is added
                // as is.
                GroupUserEntity temp = map.get(uid);
                rel.add(temp);
            }
        }
        YLog.d(TAG, "getCacheMembers: " + rel);
        return rel;
    }

    public synchronized void addGroupMembers(String groupId, List<GroupUserEntity> groupUserEntities) {
        YLog.d(TAG, "addGroupMemberCache: " + groupId + ",groupUserEntities:" + groupUserEntities);
        if (null == groupUserEntities) {
            return;
        }
        // Only groups whose members were already loaded are extended; if neither entry exists the
        // call changes nothing, and the next read loads from the table.
        Map<String, GroupUserEntity> map = memberCache.get(groupId);
        if (map != null) {
            for (GroupUserEntity entity : groupUserEntities) {
                map.put(entity.getUserId(), entity);
            }
        }
        List<String> list = memberIdCache.get(groupId);
        if (list != null) {
            for (GroupUserEntity entity : groupUserEntities) {
                list.add(entity.getUserId());
            }
        }
    }

    /**
     * Builds a fresh map and list and swaps both in, replacing earlier entries; a duplicate user
     * id keeps the last entity in the map but appears twice in the list.
     */
    public synchronized void resetGroupMembers(String groupId, List<GroupUserEntity> userEntities) {
        YLog.d(TAG, "resetGroupMembersCache: " + groupId + ",userEntities:" + userEntities);
        Map<String, GroupUserEntity> userEntityMap = new ConcurrentHashMap<>();
        List<String> userIds = new ArrayList<>();
        for (GroupUserEntity groupUserEntity : userEntities) {
            String userId = groupUserEntity.getUserId();
            userEntityMap.put(userId, groupUserEntity);
            userIds.add(userId);
        }
        memberCache.put(groupId, userEntityMap);
        memberIdCache.put(groupId, userIds);
    }

    /**
     * Values are copied into a new list in map order, not member-list order, but the entities are
     * shared, so changing one changes the cache.
     */
    public synchronized List<GroupUserEntity> getGroupMembers(String groupId) {
        List<GroupUserEntity> rel = null;
        Map<String, GroupUserEntity> map = memberCache.get(groupId);
        if (map != null) {
            rel = new ArrayList<>(map.values());
        }
        YLog.d(TAG, "getGroupMembersCache: " + groupId + ",cache:" + rel);
        return rel;
    }

    public synchronized void removeGroupMembers(String groupId) {
        YLog.d(TAG, "removeGroupMembersCache: " + groupId);
        memberCache.remove(groupId);
        memberIdCache.remove(groupId);
    }

}
