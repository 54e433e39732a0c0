/*
 * Each message maps keys "a" to "d" onto title, content, type and creation time.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A work message (0x3b/41, list under "d"); type 1 waybill, 2 emergency, 3 notice.
 */
public class MessageListBeanNew {
    @JSONField(name = "a")
    private String title;
    @JSONField(name = "b")
    private String content;
    /**
     * Any type outside 1, 2 and 3, including the 0 of an unset object, matches none of the listed
     * kinds.
     */
    @JSONField(name = "c")
    private int type;
    /**
     * createTime is a long, so millisecond timestamps fit.
     */
    @JSONField(name = "d")
    private long createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
