/*
 * Keeps friend and user data in step between the in-memory caches of MemoryCacheManager and the
 * database tables reached through FriendTableManager. Reads look in memory first, fall back to the
 * table on a miss, and then fill the cache. Writes go to the table and then patch any cached
 * UserBasicBean in place, so callers already holding that bean see the change. Invite calls go
 * straight to the invite table with no cache. Basic-info updates also log the current time in
 * ReqTimeManager under the per-user key from FriendReqTimeKey.
 */
package com.dravivan.sdklib.module.friend.dao;

import android.util.Log;

import com.dravivan.sdklib.component.cache.MemoryCacheManager;
import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.module.friend.FriendReqTimeKey;
import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.module.friend.remote.entities.FriendInvite;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FriendDataRepository {

    public static final String TAG = FriendDataRepository.class.getSimpleName();

    /**
     * Created lazily on the first getInstance call and shared from then on.
     */
    private static FriendDataRepository instance;

    private FriendDataRepository() {
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two instances.
     */
    public static synchronized FriendDataRepository getInstance() {
        if (instance == null) {
            instance = new FriendDataRepository();
        }
        return instance;
    }

    /**
     * Tries the memory cache, then the user basic table, then builds a bean holding only the id.
     * For this built bean, friend settings are filled from the settings table. Every path ends
     * with a non-null bean, and a miss always ends with that bean cached, so the next call for the
     * same id returns it from memory.
     */
    public UserBasicBean queryUserInfoData(String userId) {
        UserBasicBean userInfoCache = MemoryCacheManager.getInstance().getUserBasicCacheManager()
                .getUserInfoCache2(userId);
        if (userInfoCache == null) {
            userInfoCache = FriendTableManager.getUserBasicInfoTable().queryOne2(userId);
            Log.d(TAG, "queryUserInfoData db: " + userInfoCache);
            if (userInfoCache == null) {
                // Friend settings are loaded only for this freshly built bean; a bean read from
                // the table is cached as queryOne2 returns it.
                userInfoCache = new UserBasicBean(userId);
                queryFriendSettings(userInfoCache);
            }
            // The placeholder is cached as well, and later basic-info updates patch this same
            // object through updateUserBasicData.
            MemoryCacheManager.getInstance().getUserBasicCacheManager().addCache(userId,
                    userInfoCache);
        } else {
            Log.d(TAG, "queryUserInfoData cache: " + userInfoCache);
        }
        return userInfoCache;
    }

    private void queryFriendSettings(UserBasicBean userInfoCache) {
        FriendTableManager.getFriendSettingsTable().queryFriendSettings(userInfoCache);
    }

    /**
     * A null or empty memory set is treated as not loaded and is refilled from the friend table.
     * If the table yields an empty set, that set is stored, so the next call reads the table
     * again. If the table yields null, null is returned and the cache is left as it was.
     */
    public Set<String> reqGetMyFriendIdsData() {
        Set<String> friendsCache = MemoryCacheManager.getInstance().getFriendCacheManager()
                .getFriendsCache();
        YLog.d(TAG, "reqGetMyFriendIdsData: " + friendsCache);
        if (friendsCache == null || friendsCache.isEmpty()) {
            friendsCache = FriendTableManager.getFriendTable().queryAllIds();
            if (friendsCache != null) {
                MemoryCacheManager.getInstance().getFriendCacheManager().resetFriends(friendsCache);
            }
        }
        return friendsCache;
    }

    /**
     * The ids always come from the friend table, not from the memory set. Each id is then resolved
     * through queryUserInfoData, so every id yields a bean (a placeholder when no row exists), and
     * all of them end up cached. The list follows the set's iteration order.
     */
    public List<UserBasicBean> queryAllFriends() {
        Set<String> idSet = FriendTableManager.getFriendTable().queryAllIds();
        List<UserBasicBean> userBasicBeans = new ArrayList<>();
        for (String userId : idSet) {
            UserBasicBean userBasicBean = queryUserInfoData(userId);
            Log.d(TAG, "queryAllFriends: " + userBasicBean);
            userBasicBeans.add(userBasicBean);
        }
        return userBasicBeans;
    }

    public List<FriendInvite> queryInvites() {
        return FriendTableManager.getFriendInviteTable().queryInvites();
    }

    /**
     * The table is written first; the cached bean is patched only if this user is currently in
     * memory.
     */
    public void setFriendNobother(String id, boolean noBother) {
        FriendTableManager.getFriendSettingsTable().updateFriendNobotherTag(id, noBother);
        UserBasicBean cache = MemoryCacheManager.getInstance().getUserBasicCacheManager()
                .getUserInfoCache2(id);
        if (cache != null) {
            cache.getFriendSettings().setNobother(noBother);
        }
    }

    /**
     * Same table-then-cache order as setFriendNobother, but for the top flag.
     */
    public void setFriendTop(String id, boolean topTag) {
        FriendTableManager.getFriendSettingsTable().updateFriendTopTag(id, topTag);
        UserBasicBean cache = MemoryCacheManager.getInstance().getUserBasicCacheManager()
                .getUserInfoCache2(id);
        if (cache != null) {
            cache.getFriendSettings().setTop(topTag);
        }
    }

    public FriendInvite queryInvite(String userId) {
        return FriendTableManager.getFriendInviteTable().queryInvite(userId);
    }

    public void deleteInvite(String userId) {
        FriendTableManager.getFriendInviteTable().delInviteByUserId(userId);
    }

    public boolean existNotProcRecord(String userId) {
        return FriendTableManager.getFriendInviteTable().existNotProcRecord(userId);
    }

    public int queryUnreadInviteCount() {
        return FriendTableManager.getFriendInviteTable().queryUnreadInviteCount();
    }

    /**
     * In memory, the local head change time is set to the server value, so a cached bean stops
     * showing the two times as different.
     */
    public void setAvatarUpdated(String userId) {
        FriendTableManager.getUserBasicInfoTable().setAvatarUpdated(userId);
        UserBasicBean userInfo = MemoryCacheManager.getInstance().getUserBasicCacheManager()
                .getUserInfoCache2(userId);
        if (userInfo != null) {
            userInfo.setLocalHeadChangeTime(userInfo.getServerHeadChangeTime());
        }
    }

    /**
     * A hit in the memory set answers at once; a miss still checks the friend table, so a friend
     * missing from the cache but stored in the table returns true.
     */
    public boolean isFriendExist(String userId) {
        Set<String> cacheIds = MemoryCacheManager.getInstance().getFriendCacheManager()
                .getFriendsCache();
        if (cacheIds.contains(userId)) {
            Log.d(TAG, "cache isFriendExist: " + userId);
            return true;
        }
        boolean exist = FriendTableManager.getFriendTable().isExist(userId);
        Log.d(TAG, "table isFriendExist: " + exist);
        return exist;
    }

    public boolean inviteExist(String userId) {
        return FriendTableManager.getFriendInviteTable().exist(userId);
    }

    /**
     * Both the cached bean and the table row go, so a later queryUserInfoData rebuilds a
     * placeholder.
     */
    public void removeUserData(String id) {
        MemoryCacheManager.getInstance().getUserBasicCacheManager().removeCache(id);
        FriendTableManager.getUserBasicInfoTable().deleteOne(id);
    }

    /**
     * The table and the memory set are cleared together, so reqGetMyFriendIdsData will find both
     * empty.
     */
    public void deleteFriendIds() {
        FriendTableManager.getFriendTable().deleteAll();
        MemoryCacheManager.getInstance().getFriendCacheManager().clearFriends();
    }

    /**
     * Writes each friend's remark to the settings table (and to any cached bean) one by one. All
     * ids are then added to the memory set and inserted into the friend table in one batch. An
     * empty list writes no remarks and passes empty id lists to both.
     */
    public void addFriendIds(List<UserBasicBean> friendList) {
        List<String> friendIds = new ArrayList<>();
        for (UserBasicBean userBasic : friendList) {
            friendIds.add(userBasic.getUserId());
            updateUserRemark(userBasic.getUserId(), userBasic.getFriendSettings().getUserRemark());
        }
        MemoryCacheManager.getInstance().getFriendCacheManager().addFriends(friendIds);
        FriendTableManager.getFriendTable().insertAll2(friendIds);
    }

    /**
     * Memory first, then table, the reverse of the table-first order used for settings.
     */
    public void deleteFriend(String userId) {
        MemoryCacheManager.getInstance().getFriendCacheManager().removeFriend(userId);
        FriendTableManager.getFriendTable().deleteOne(userId);
    }

    /**
     * Memory then table, mirroring deleteFriend.
     */
    public void addFriend(String userId) {
        MemoryCacheManager.getInstance().getFriendCacheManager().addFriend(userId);
        FriendTableManager.getFriendTable().insertOne(userId);
    }

    public void updateInviteStatus(String userId, int status) {
        FriendTableManager.getFriendInviteTable().updateInviteStatus(userId, status);
    }

    /**
     * The nick is written to the table, and to the cached bean's user name if that bean is in
     * memory.
     */
    public void updateUserNick(String userId, String nick) {
        FriendTableManager.getUserBasicInfoTable().updateUserNick(userId, nick);
        UserBasicBean userInfo = MemoryCacheManager.getInstance().getUserBasicCacheManager()
                .getUserInfoCache2(userId);
        if (userInfo != null) {
            userInfo.setUserName(nick);
        }
    }

    /**
     * Re-reads the row after the update, so the caller gets the new read status, or null when no
     * invite exists for this user.
     */
    public FriendInvite setFriendInviteReaded(String userId) {
        FriendTableManager.getFriendInviteTable().setFriendInviteReaded(userId);
        return FriendTableManager.getFriendInviteTable().queryInvite(userId);
    }

    /**
     * Updates all rows in one table call, then patches each cached bean's name, head flag, phone,
     * server head change time and head id. Finally it logs one shared timestamp for every user,
     * e.g. ids "a" and "b" log getFriendBasicKey("a") and getFriendBasicKey("b") at the same
     * current time.
     */
    public void updateUserBasicInfos2(List<UserBasicBean> userList) {
        FriendTableManager.getUserBasicInfoTable().updateUserBasicInfos2(userList);
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            UserBasicBean bean = userList.get(i);
            UserBasicBean userInfo = MemoryCacheManager.getInstance().getUserBasicCacheManager()
                    .getUserInfoCache2(bean.getUserId());
            if (userInfo != null) {
                userInfo.setUserName(bean.getUserName());
                userInfo.setHeadFlag(bean.getHeadFlag());
                userInfo.setCellPhone(bean.getCellPhone());
                userInfo.setServerHeadChangeTime(bean.getServerHeadChangeTime());
                userInfo.setHeadId(bean.getHeadId());
            }
            // The list holds request-time keys, not raw ids, despite its name.
            userIds.add(FriendReqTimeKey.getFriendBasicKey(bean.getUserId()));
        }

        ReqTimeManager.getInstance()
                .addOrUpdateLogs(userIds, YDateUtils.currentTime());
    }

    /**
     * Single-user form of updateUserBasicInfos2: the row is inserted or updated, the cache is
     * patched, and the time is logged under getFriendBasicKey(userId).
     */
    public void updateUserBasicInfo(UserBasicBean bean){
        String userId = bean.getUserId();
        updateUserBasicData(bean, userId);
        ReqTimeManager.getInstance().addOrUpdateLog(FriendReqTimeKey.getFriendBasicKey(userId),YDateUtils.currentTime());
    }

    /**
     * Copies five fields only; friend settings, extra info and the local head change time of the
     * cached bean are left alone. A new server head time therefore differs from the local one
     * until setAvatarUpdated copies it over.
     */
    private void updateUserBasicData(UserBasicBean bean, String userId) {

        FriendTableManager.getUserBasicInfoTable().insertOrUpdateOne2(bean);
        UserBasicBean userBasicBean = MemoryCacheManager.getInstance()
                .getUserBasicCacheManager().getUserInfoCache2(userId);
        if (userBasicBean != null) {
            userBasicBean.setCellPhone(bean.getCellPhone());
            userBasicBean.setHeadId(bean.getHeadId());
            userBasicBean.setHeadFlag(bean.getHeadFlag());
            userBasicBean.setServerHeadChangeTime(bean.getServerHeadChangeTime());
            userBasicBean.setUserName(bean.getUserName());
        }
    }

    public void insertInvite(FriendInvite bean) {
        FriendTableManager.getFriendInviteTable().insertInvite(bean);
    }

    /**
     * The extra-info table is written even when this user has no cached bean.
     */
    public void insertOrUpdateExtraInfo(UserExtraBean bean){
        String userId = bean.getUserId();
        updateUserExtraData(bean, userId);
    }

    /**
     * Patches the nested extra bean of a cached user with the six extra fields just stored.
     */
    private void updateUserExtraData(UserExtraBean bean, String userId) {
        FriendTableManager.getUserExtraInfoTable().insertOrUpdateOne(bean);
        UserBasicBean userBasicBean = MemoryCacheManager.getInstance()
                .getUserBasicCacheManager().getUserInfoCache2(userId);
        if(userBasicBean != null){
            userBasicBean.getUserExtraBean().setAddress(bean.getAddress());
            userBasicBean.getUserExtraBean().setWxId(bean.getWxId());
            userBasicBean.getUserExtraBean().setBirthday(bean.getBirthday());
            userBasicBean.getUserExtraBean().setGender(bean.getGender());
            userBasicBean.getUserExtraBean().setSignature(bean.getSignature());
            userBasicBean.getUserExtraBean().setLocalExtraInfoFlag(bean.getLocalExtraInfoFlag());
        }
    }

    /**
     * Also called for each friend from addFriendIds, with the remark carried in that bean's friend
     * settings.
     */
    public void updateUserRemark(String userId, String remarkName) {
        Log.d(TAG, "updateUserRemark: " + userId);
        FriendTableManager.getFriendSettingsTable().updateUserRemark(userId, remarkName);
        UserBasicBean userInfoCache = MemoryCacheManager.getInstance().getUserBasicCacheManager()
                .getUserInfoCache2(userId);
        if (userInfoCache != null) {
            Log.d(TAG, "updateUserRemark userInfoCache: " + userInfoCache);
            userInfoCache.getFriendSettings().setUserRemark(remarkName);
        }
    }

}
