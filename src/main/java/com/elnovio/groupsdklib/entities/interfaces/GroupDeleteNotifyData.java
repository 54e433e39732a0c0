/*
 * Mutable holder that pairs a long deletion timestamp with the group entity it belongs to. Both
 * values are set by the constructor, and each can later be read or swapped independently.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import com.elnovio.groupsdklib.entities.GroupEntity;

public class GroupDeleteNotifyData {
    private long deleteTimestamp;
    private GroupEntity groupEntity;

    /**
     * Keeps the arguments exactly as passed; a null entity or a zero timestamp is accepted.
     */
    public GroupDeleteNotifyData(long deleteTimestamp, GroupEntity groupEntity) {
        this.deleteTimestamp = deleteTimestamp;
        this.groupEntity = groupEntity;
    }

    public long getDeleteTimestamp() {
        return deleteTimestamp;
    }

    public GroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setDeleteTimestamp(long deleteTimestamp) {
        this.deleteTimestamp = deleteTimestamp;
    }

    public void setGroupEntity(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }
}
