/*
 * Keeps friend iids in an in-memory set that callers change by single ids or whole collections and
 * read back as a Set.
 */
package com.dravivan.sdklib.component.cache;

import java.util.Collection;
import java.util.Set;

/**
 * Descrietion: 好友缓存管理器
 */
public interface IFriendCacheManager extends ICacheManager {

    void removeFriend(String friendIid);

    void addFriend(String friendIid);

    void clearFriends();

    void addFriends(Collection<String> friendIids);

    void resetFriends(Collection<String> friendIids);

    Set<String> getFriendsCache();
}
