/*
 * Carries one pushed friend change: the friend's iid, a remark, a timestamp and a pushType that
 * tells an add from a delete. It is a plain holder with getters and setters and no checks, so
 * pushType can hold any int, not only the two constants.
 */
package com.dravivan.sdklib.module.friend.remote.entities;

/***
 *
 * 推送新增好友和推送删除好友
 *
 */
public class PushOneFriendEntry {


    //该类型的添加好友的信息
    public static final int PUSH_TYPE_ADD_FRIEND = 1;
    //该类型的删除好友的信息
    public static final int PUSH_TYPE_DEL_FRIEND = 2;

    /***
     * //好友ID
     */
    private String iid;

    /***
     * //好友备注
     */
    private String friendRemarks;

    /***
     * 时间戳
     */
    private long timestamp;

    /***
     * 推送类型
     */
    private int pushType;


    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getFriendRemarks() {
        return friendRemarks;
    }

    public void setFriendRemarks(String friendRemarks) {
        this.friendRemarks = friendRemarks;
    }

    /**
     * A new entry returns 0 here, which matches neither constant until setPushType is called.
     */
    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
