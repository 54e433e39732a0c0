/*
 * Carries one friend-list change: the added friend, the deleted friend and the change's timestamp,
 * all set once through the constructor.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

/**
 * 好友信息变更bean
 */
public class FriendChangedBean {

    /**
     * Not final, yet nothing here reassigns it after construction.
     */
    private long changedTimestamp;
    private final IUserBasicBean addFriend;
    private final IUserBasicBean deletedFriend;
    public long getChangedTimestamp() {
        return changedTimestamp;
    }

    public FriendChangedBean(IUserBasicBean addFriend, IUserBasicBean deletedFriend,long changedTimestamp) {
        this.addFriend = addFriend;
        this.changedTimestamp= changedTimestamp;
        this.deletedFriend = deletedFriend;
    }

    /**
     * The timestamp is left out of this text.
     */
    @Override
    public String toString() {
        return "FriendChangedBean{" +
                "addFriend=" + addFriend +
                ", deletedFriend=" + deletedFriend +
                '}';
    }

    public IUserBasicBean getAddFriend() {
        return addFriend;
    }

    public IUserBasicBean getDeletedFriend() {
        return deletedFriend;
    }
}
