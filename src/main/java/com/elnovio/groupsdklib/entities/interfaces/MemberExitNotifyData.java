/*
 * Mutable holder for a member-exit event, carrying the member who left and the exit time. Both are
 * set by the constructor, and each can be read or replaced on its own; toString prints them for
 * logging.
 */
package com.elnovio.groupsdklib.entities.interfaces;

/**
 * @Description:    成员退群通知
 */
public class MemberExitNotifyData {

    /*退的人*/
    private IGroupUserEntity exitUser;

    /*退群时间*/
    private long exitTimestamp;

    /**
     * Stores the member reference and timestamp without checks, so a null member or a zero time
     * passes through.
     */
    public MemberExitNotifyData(IGroupUserEntity exitUser, long exitTimestamp) {
        this.exitUser = exitUser;
        this.exitTimestamp = exitTimestamp;
    }

    public long getExitTimestamp() {
        return exitTimestamp;
    }

    public IGroupUserEntity getExitUser() {
        return exitUser;
    }

    public void setExitTimestamp(long exitTimestamp) {
        this.exitTimestamp = exitTimestamp;
    }

    public void setExitUser(IGroupUserEntity exitUser) {
        this.exitUser = exitUser;
    }

    @Override
    public String toString() {
        return "MemberExitNotify{" +
                "exitUser=" + exitUser +
                ", exitTimestamp=" + exitTimestamp +
                '}';
    }
}
