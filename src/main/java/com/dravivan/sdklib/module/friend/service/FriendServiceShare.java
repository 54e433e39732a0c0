/*
 * Holds in-memory state shared by the friend service, reached through a lazily created,
 * package-private singleton. It keeps lists of deleted friends, of user ids reported as not
 * existing and of online users. It also keeps two sets that filter out duplicate pending requests.
 * A per-account flag, persisted through JSPUtil, records whether the full friend sync has
 * finished. Only userNotExistList is wrapped for synchronized access; the other collections are
 * plain.
 */
package com.dravivan.sdklib.module.friend.service;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class FriendServiceShare extends BaseServiceShare {

    private static FriendServiceShare instance;

    private List<String> delFriendList = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so callers add to and remove from it directly.
     */
    List<String> getDelFriendList() {
        return delFriendList;
    }

    @Override
    protected BaseService getService() {
        return FriendService.getFriendService();
    }

    private FriendServiceShare() {
    }

    public static FriendServiceShare getInstance() {
        if (instance == null) {
            synchronized (FriendServiceShare.class) {
                if (instance == null) {
                    instance = new FriendServiceShare();
                }
            }
        }
        return instance;
    }

    private List<String> userNotExistList = Collections.synchronizedList(new ArrayList<String>());

    /**
     * 不存在的用户id
     */
    public List<String> getUserNotExistList() {
        return userNotExistList;
    }

    private List<String> onlines = new ArrayList<>();

    public List<String> getOnlines() {
        return onlines;
    }

    /**
     * Replaces the reference. A list fetched earlier from getOnlines keeps its old contents.
     */
    public void setOnlines(List<String> onlines) {
        this.onlines = onlines;
    }

    private Set<String> reqUserBasicInfoSet = new HashSet<>();

    /**
     * Returns false when the id is already pending, so the caller can skip a duplicate request
     * until removeUserBasicReq clears it.
     */
    public boolean addUserBasicReq(String userId) {
        return reqUserBasicInfoSet.add(userId);
    }

    public void removeUserBasicReq(String userId) {
        reqUserBasicInfoSet.remove(userId);
    }

    private Set<String> myFriendSet = new HashSet<>();

    /**
     * No method here removes ids from this set. Once added, an id makes every later call return
     * false for the life of the singleton.
     */
    public boolean addMyFriendSetReq(String userId) {
        return myFriendSet.add(userId);
    }

    /**
     * 好友全量同步
     */
    public boolean isFriendSynced() {
        // The key is the current self id followed by "friend_synced", so each logged-in account
        // has its own flag. The default is false when nothing is stored.
        return (Boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),
                YueyunClient.getInstance().getSelfId() + "friend_synced", false);
    }

    /**
     * Only ever stores true. Nothing in this class resets the flag.
     */
    public void setFriendSynced() {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(),
                YueyunClient.getInstance().getSelfId() + "friend_synced", true);
    }
}
