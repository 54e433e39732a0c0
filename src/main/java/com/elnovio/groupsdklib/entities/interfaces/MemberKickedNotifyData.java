/*
 * Mutable holder for a member-kicked event, carrying the removed member and the time of removal.
 * Both are supplied at construction and can be read or replaced separately; toString joins them
 * for logging.
 */
package com.elnovio.groupsdklib.entities.interfaces;

/**
 * @Description:    成员被踢成员通知
 */
public class MemberKickedNotifyData {

    /*被踢的人*/
    private IGroupUserEntity kickedUser;

    /*被踢时间*/
    private long kickedTimestamp;

    /**
     * Stores both values as given; no check is made that the member's role or group matches
     * anything.
     */
    public MemberKickedNotifyData(IGroupUserEntity kickedUser, long kickedTimestamp) {
        this.kickedUser = kickedUser;
        this.kickedTimestamp = kickedTimestamp;
    }

    public long getKickedTimestamp() {
        return kickedTimestamp;
    }

    public IGroupUserEntity getKickedUser() {
        return kickedUser;
    }

    public void setKickedTimestamp(long kickedTimestamp) {
        this.kickedTimestamp = kickedTimestamp;
    }

    public void setKickedUser(IGroupUserEntity kickedUser) {
        this.kickedUser = kickedUser;
    }

    @Override
    public String toString() {
        return "MemberKickedNotify{" +
                "kickedUser=" + kickedUser +
                ", kickedTimestamp=" + kickedTimestamp +
                '}';
    }
}
