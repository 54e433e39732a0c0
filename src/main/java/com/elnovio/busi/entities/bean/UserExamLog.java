/*
 * Mutable record holding ids, a check date, a name string, a user name and phone, correct and
 * wrong counts, and a second group of check fields and timestamps. Every field has a fastjson
 * @JSONField key. The accessors only copy values, and toString builds a one-line text dump of most
 * fields.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UserExamLog {
    /**
     * The first field group uses single-letter JSON keys a to h; the second group below uses
     * two-letter keys aa to ag, so the two groups never share a key.
     */
    @JSONField(name = "a")
    private int id;
    @JSONField(name = "b")
    private int companyId;
    /**
     * Stored as a long with no unit fixed here; it stays 0 until set.
     */
    @JSONField(name = "c")
    private long checkDate;
    @JSONField(name = "d")
    private String msdsName;
    @JSONField(name = "e")
    private String userName;
    @JSONField(name = "f")
    private String userPhone;
    /**
     * The counts are ints with no bound enforced, so negative values pass through the setters
     * unchanged.
     */
    @JSONField(name = "g")
    private int correctNum;
    @JSONField(name = "h")
    private int wrongNum;

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public long getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(long checkDate) {
        this.checkDate = checkDate;
    }

    public String getMsdsName() {
        return msdsName;
    }

    public void setMsdsName(String msdsName) {
        this.msdsName = msdsName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public int getCheckNum() {
        return checkNum;
    }

    /**
     * Takes an Integer but the field is an int, so the value is auto-unboxed, and passing null
     * throws NullPointerException.
     */
    public void setCheckNum(Integer checkNum) {
        this.checkNum = checkNum;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public int getCheckNext() {
        return checkNext;
    }

    public void setCheckNext(int checkNext) {
        this.checkNext = checkNext;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * These fields are declared after the accessors that use them; Java allows this because field
     * position inside a class does not limit method access.
     */
    @JSONField(name = "aa")
    private String checkId;
    @JSONField(name = "ab")
    private int checkResult;
    @JSONField(name = "ac")
    private int checkNum;
    @JSONField(name = "ad")
    private int checkNext;
    /**
     * The three long timestamps below default to 0 when not set; nothing orders or validates them
     * against each other.
     */
    @JSONField(name = "ae")
    private long createTime;
    @JSONField(name = "af")
    private long checkTime;
    @JSONField(name = "ag")
    private long updateTime;

    @Override
    public String toString() {
        // Lists every field except correctNum and wrongNum. String fields are wrapped in single
        // quotes, and a null string prints as null.
        return "UserExamLog{" +
                "id=" + id +
                ", companyId=" + companyId +
                ", checkDate=" + checkDate +
                ", msdsName='" + msdsName + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", checkId='" + checkId + '\'' +
                ", checkResult=" + checkResult +
                ", checkNum=" + checkNum +
                ", checkNext=" + checkNext +
                ", createTime=" + createTime +
                ", checkTime=" + checkTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
