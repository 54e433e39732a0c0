/*
 * A mutable record of a change to a group: a group id, a status code, a timestamp, and an ordered
 * list of the affected users. Users accumulate through addUser. getUsers returns the live list, so
 * edits made through it change this object.
 */
package com.elnovio.groupsdklib.entities;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoChange {
    private String groupId;
    private int status;
    private long timestamp;
    private List<GroupUserInfo> users = new ArrayList<>();

    public String getGroupId() {
        return groupId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void addUser(GroupUserInfo user){
        users.add(user);
    }

    public void setGroupId(String groupId){
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Throws IndexOutOfBoundsException when no user has been added, because the list starts empty.
     */
    public GroupUserInfo getFirstUser(){
        return users.get(0);
    }

    public List<GroupUserInfo> getUsers() {
        return users;
    }

    @Override
    public String toString() {
        return "GroupInfoChange{" +
                ", status=" + status +
                ", users=" + users +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
