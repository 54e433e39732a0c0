/*
 * Mutable holder for a member-added event, carrying the list of joined members and the join time.
 * Both are set together by the constructor and can be replaced separately; toString prints both
 * for logging.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import java.util.List;

/**
 * @Description:    成员加入通知
 */
public class MemberAddedNotifyData {

    /*被加入的群成员*/
    private List<IGroupUserEntity> addedMembers;

    /*加入群组时间*/
    private long addTimestamp;

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up
     * here; an empty or null list is stored as is.
     */
    public MemberAddedNotifyData(List<IGroupUserEntity> addedMembers, long addTimestamp) {
        this.addedMembers = addedMembers;
        this.addTimestamp = addTimestamp;
    }

    public long getAddTimestamp() {
        return addTimestamp;
    }

    public List<IGroupUserEntity> getAddedMembers() {
        return addedMembers;
    }

    public void setAddTimestamp(long addTimestamp) {
        this.addTimestamp = addTimestamp;
    }

    public void setAddedMembers(List<IGroupUserEntity> addedMembers) {
        this.addedMembers = addedMembers;
    }

    @Override
    public String toString() {
        return "MemberAddedNotify{" +
                "addedMembers=" + addedMembers +
                ", addTimestamp=" + addTimestamp +
                '}';
    }
}
