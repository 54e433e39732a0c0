/*
 * Keeps the current user's friend ids in memory as a thread-safe set. The set is loaded from the
 * friend table and then kept current by add, remove and reset calls. One lazily created instance
 * holds it: buildCache replaces its contents with every id in the table, and getFriendsCache hands
 * out the set itself.
 */
package com.dravivan.sdklib.component.cache;

import android.util.Log;

import com.dravivan.sdklib.module.friend.local.FriendTableManager;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Descrietion: 好友缓存管理类
 */
class FriendCacheManager implements IFriendCacheManager {

    public static final String TAG = FriendCacheManager.class.getSimpleName();

    /**
     * CopyOnWriteArraySet copies on each write, so readers iterate a snapshot without locking, and
     * duplicate ids are ignored.
     */
    private Set<String> friendIIdSet = new CopyOnWriteArraySet<>();

    private static FriendCacheManager instance;

    private FriendCacheManager(){
    }

    public static FriendCacheManager getInstance(){
        if(instance == null){
            synchronized (FriendCacheManager.class){
                if(instance == null)
                    instance = new FriendCacheManager();
            }
        }
        return instance;
    }

    @Override
    public void buildCache() {
        // Cleared first, so a null query result leaves an empty cache rather than stale ids.
        friendIIdSet.clear();
        Set<String> friendIdSet = FriendTableManager.getFriendTable().queryAllIds();
        Log.d(TAG, "buildCache: " + friendIdSet );
        if(friendIdSet != null)
            friendIIdSet.addAll(friendIdSet);
    }

    @Override
    public void clearCache() {
        friendIIdSet.clear();
    }

    @Override
    public synchronized void removeFriend(String friendIid) {
        Log.d(TAG, "removeFriend: "+ friendIid);
        friendIIdSet.remove(friendIid);
    }

    @Override
    public synchronized void addFriend(String friendIid) {
        Log.d(TAG, "addFriend: "+ friendIid);
        friendIIdSet.add(friendIid);
    }

    @Override
    public synchronized void clearFriends() {
        Log.d(TAG, "clearFriends: ");
        friendIIdSet.clear();
    }

    @Override
    public synchronized void addFriends(Collection<String> friendIids) {
        Log.d(TAG, "addFriends: " + friendIids);
        friendIIdSet.addAll(friendIids);
    }

    /**
     * The clear and addAll are separate steps without the lock, so a reader may see an empty set
     * between them. A null collection throws from addAll after the clear has already run.
     */
    @Override
    public void resetFriends(Collection<String> friendIids) {
        Log.d(TAG, "resetFriends: " + friendIids);
        friendIIdSet.clear();
        friendIIdSet.addAll(friendIids);
    }

    /**
     * Returns the live set, not a copy: later changes show through it, and writes to it change the
     * cache.
     */
    @Override
    public synchronized Set<String> getFriendsCache() {
        Log.d(TAG, "getFriendsCache: "+friendIIdSet);
        return friendIIdSet;
    }
}
