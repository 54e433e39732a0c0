/*
 * Row model for one work message in the LitePal database. Extending LitePalSupport lets an
 * instance be saved and queried by its fields, and userId scopes rows to the logged-in user.
 * createTime is the message's own time, while saveTime is when it was stored on the device.
 * isReaded is changed when the message is read.
 */
package com.dravivan.thirdpartylib.entities.local;

import org.litepal.crud.LitePalSupport;

/**
 * 工作消息（0x40/32 推送），按用户存于 LitePal；字段名即列名（userId、bigType、rId、saveTime、isReaded）
 */
public class MessageBeanNew extends LitePalSupport {

    private String userId;          //所属登录用户
    /**
     * Stored as a plain int column, so nothing here restricts it to the three documented values.
     */
    private int bigType;            //消息大类：1 通知 2 待办 3 已处理（删除对应的待办）
    private int pushType;           //消息类型，如 205 循环运单待确认
    private int entId;              //企业id
    private String entName;         //企业名称
    private String title;           //标题
    private String msg;             //内容
    private long createTime;        //消息生成时间
    private int msgUserId;          //消息相关用户
    private int rId;                //关联业务id（运单、磅单、事故等）
    private int extendId;           //扩展id
    private long saveTime;          //本地保存时间
    /**
     * An int, not a boolean. A new instance holds 0, which counts as unread since only 1 is
     * documented as read. LitePal's update skips fields at their default, so setting it back to 0
     * needs setToDefault.
     */
    private int isReaded;           //1 已读

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getEntId() {
        return entId;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMsgUserId() {
        return msgUserId;
    }

    public void setMsgUserId(int msgUserId) {
        this.msgUserId = msgUserId;
    }

    /**
     * The accessors keep the field name rId as it is (get + rId). Renaming the field also renames
     * its LitePal column, so rows stored under the old name would no longer map.
     */
    public int getrId() {
        return rId;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }

    public int getExtendId() {
        return extendId;
    }

    public void setExtendId(int extendId) {
        this.extendId = extendId;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(int isReaded) {
        this.isReaded = isReaded;
    }
}
