/*
 * Mutable holder that pairs a group entity with a long timestamp. It is filled by one constructor
 * call, and each field can then be read or replaced on its own through its getter and setter.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import com.elnovio.groupsdklib.entities.GroupEntity;

public class GroupCreateNotifyData {

    private long addTimestamp;
    private GroupEntity groupEntity;

    /**
     * Stores both arguments as given, with no null or range check.
     */
    public GroupCreateNotifyData(long addTimestamp, GroupEntity groupEntity) {
        this.addTimestamp = addTimestamp;
        this.groupEntity = groupEntity;
    }

    public long getAddTimestamp() {
        return addTimestamp;
    }

    public GroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setAddTimestamp(long addTimestamp) {
        this.addTimestamp = addTimestamp;
    }

    public void setGroupEntity(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }
}
