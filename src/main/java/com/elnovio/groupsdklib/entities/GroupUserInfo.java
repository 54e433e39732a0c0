/*
 * A plain holder for a user id, a group id and that user's nickname in the group, and the element
 * type of GroupInfoChange's user list. The fields are package-private, so code in this package can
 * set them directly. Equality and hash use only the user id and group id, not the nickname.
 */
package com.elnovio.groupsdklib.entities;

import java.util.Objects;

public class GroupUserInfo {
    String userId;
    String groupId;
    String groupUserName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GroupUserInfo.class != o.getClass()) return false;
        GroupUserInfo that = (GroupUserInfo) o;
        return Objects.equals(userId, that.userId) && Objects.equals(groupId, that.groupId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, groupId);
    }
}
