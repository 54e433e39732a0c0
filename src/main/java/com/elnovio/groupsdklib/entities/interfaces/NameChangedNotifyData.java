/*
 * Mutable holder for a name-change event, carrying the group entity and a long timestamp. The
 * group entity holds the current name. Both fields are package-private, so code in this package
 * can change them directly as well as through the setters.
 */
package com.elnovio.groupsdklib.entities.interfaces;

public class NameChangedNotifyData {

    IGroupEntity groupEntity;
    long timestamp;

    /**
     * Stores the entity reference, not a copy, so later changes to that entity show up here.
     */
    public NameChangedNotifyData(IGroupEntity groupEntity, long timestamp) {
        this.groupEntity = groupEntity;
        this.timestamp = timestamp;
    }

    public IGroupEntity getGroupEntity() {
        return groupEntity;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setGroupEntity(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "NameChangedNotifyData{" +
                "groupEntity=" + groupEntity +
                ", timestamp=" + timestamp +
                '}';
    }
}
