/*
 * A plain bean for one group entry, matched by property name.
 */
package com.elnovio.busi.entities;

/**
 * A safety-training group and the number of its subjects not done.
 */
public class SafeGroupBean {
    private int groupId;
    private String groupName;
    /**
     * groupNoneNum starts at 0 in a new object, and nothing here stops it from being set negative.
     */
    private int groupNoneNum;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupNoneNum() {
        return groupNoneNum;
    }

    public void setGroupNoneNum(int groupNoneNum) {
        this.groupNoneNum = groupNoneNum;
    }
}
