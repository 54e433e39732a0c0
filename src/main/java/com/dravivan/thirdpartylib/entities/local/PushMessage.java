/*
 * Row model for an older, simpler kind of work message, stored through LitePal and scoped to the
 * logged-in user by userId. It keeps only the ready-to-show text in pushContent, with its type,
 * company name, local save time and read flag.
 */
package com.dravivan.thirdpartylib.entities.local;

import org.litepal.crud.LitePalSupport;

/**
 * 旧版工作消息，按用户存于 LitePal；字段名即列名（userId、isReaded）
 */
public class PushMessage extends LitePalSupport {

    private String userId;          //所属登录用户
    private int pushType;           //消息类型
    private String pushContent;     //显示内容
    private String entName;         //企业名称
    private long saveTime;          //本地保存时间
    /**
     * A new row holds 0, so it counts as unread until set to 1. LitePal's update skips default
     * values, so resetting to 0 needs setToDefault.
     */
    private int isReaded;           //1 已读

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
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
