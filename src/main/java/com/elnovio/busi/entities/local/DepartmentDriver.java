/*
 * Binds keys "c", "d" and "e" to user id, name and phone.
 */
package com.elnovio.busi.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A driver or escort of the enterprise (0x39/108 and 109, list under "d").
 */
public class DepartmentDriver {
    @JSONField(name = "c")
    private int userId;
    @JSONField(name = "d")
    private String name;
    /**
     * A long holds an 11-digit number that would overflow an int, but leading zeros and signs such
     * as '+' cannot be kept.
     */
    @JSONField(name = "e")
    private long phone;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }
}
