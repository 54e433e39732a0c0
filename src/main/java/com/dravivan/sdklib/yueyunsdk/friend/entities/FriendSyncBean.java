/*
 * Wraps friends' basic profiles in an ArrayList that the bean owns.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步好友的封装
 */
public class FriendSyncBean {
    private final List<IUserBasicBean> friends = new ArrayList<>();

    @Override
    public String toString() {
        return "FriendSyncBean{" +
                "friends=" + friends +
                '}';
    }

    /**
     * Copies the given entries instead of keeping the caller's list; a null argument leaves the
     * list empty.
     */
    public FriendSyncBean(List<? extends IUserBasicBean> friends) {
        this.friends.clear();
        if(null != friends)
            this.friends.addAll(friends);
    }

    /**
     * Returns the internal list itself, so a caller's edits change this bean.
     */
    public List<IUserBasicBean> getFriends() {
        return friends;
    }
}
