/*
 * Parcelable per-group settings: a group id, remark text and two boolean flags. Identity rests on
 * the group id alone, because equals and hashCode both look only at it. writeToParcel and the
 * protected constructor must handle the fields in the same order: id, remark, top flag, then
 * no-bother flag.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class GroupExtraBean implements Parcelable {

    String groupId;
    String groupRemark;
    boolean chatTop;
    boolean chatNobother;

    protected GroupExtraBean(Parcel in) {
        groupId = in.readString();
        groupRemark = in.readString();
        // Any non-zero byte counts as true, so only a byte of 0 gives false.
        chatTop = in.readByte() != 0;
        chatNobother = in.readByte() != 0;
    }

    /**
     * Only the id is set here, so the remark stays null and both flags stay false until their
     * setters are called.
     */
    public GroupExtraBean(String groupId) {
        this.groupId = groupId;
    }

    public static final Creator<GroupExtraBean> CREATOR = new Creator<GroupExtraBean>() {
        @Override
        public GroupExtraBean createFromParcel(Parcel in) {
            return new GroupExtraBean(in);
        }

        @Override
        public GroupExtraBean[] newArray(int size) {
            return new GroupExtraBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null){
            return false;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a plain bean. Two
        // beans with the same id but different remarks or flags are equal, and so collapse into
        // one entry in a set or map.
        if (GroupExtraBean.class == obj.getClass()){
            GroupExtraBean bean = (GroupExtraBean) obj;
            return Objects.equals(groupId, bean.groupId);
        }
        return false;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupRemark() {
        return groupRemark;
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId);
    }

    public boolean isChatNobother() {
        return chatNobother;
    }

    public boolean isChatTop() {
        return chatTop;
    }

    public void setChatNobother(boolean chatNobother) {
        this.chatNobother = chatNobother;
    }

    public void setChatTop(boolean chatTop) {
        this.chatTop = chatTop;
    }

    public void setGroupRemark(String groupRemark) {
        this.groupRemark = groupRemark;
    }

    @Override
    public String toString() {
        return "GroupRemarkBean{" +
                "groupId='" + groupId + '\'' +
                ", groupRemark='" + groupRemark + '\'' +
                ", chatTop=" + chatTop +
                ", chatNobother=" + chatNobother +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor, or the fields
        // shift into the wrong slots.
        dest.writeString(groupId);
        dest.writeString(groupRemark);
        dest.writeByte((byte) (chatTop ? 1 : 0));
        dest.writeByte((byte) (chatNobother ? 1 : 0));
    }
}
