/*
 * Mutable holder pairing a group member entity with a long timestamp. Both are set by the
 * constructor and can be replaced one at a time; toString prints them for logging.
 */
package com.elnovio.groupsdklib.entities.interfaces;

public class MngAddNotifyData {
    private IGroupUserEntity mng;
    private long timestamp;

    /**
     * Keeps the member reference and time as passed, with no null or range check.
     */
    public MngAddNotifyData(IGroupUserEntity mng, long timestamp) {
        this.mng = mng;
        this.timestamp = timestamp;
    }

    public IGroupUserEntity getMng() {
        return mng;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMng(IGroupUserEntity mng) {
        this.mng = mng;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "MngAddNotifyData{" +
                "mng=" + mng +
                ", timestamp=" + timestamp +
                '}';
    }
}
