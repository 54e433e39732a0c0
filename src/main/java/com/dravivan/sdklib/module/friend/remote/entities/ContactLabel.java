/*
 * Holds one contact tag in memory: its id, name, user count, sync flag and creation time, readable
 * through the IContactLabel getters. Two labels are equal when their tag ids match, so sets and
 * maps treat a renamed copy as the same tag. It is Parcelable, writing and reading its fields in
 * one fixed order through CREATOR and the protected Parcel constructor.
 */
package com.dravivan.sdklib.module.friend.remote.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;

import java.util.Objects;

public class ContactLabel extends IContactLabel{


    public static final Parcelable.Creator<ContactLabel> CREATOR = new Parcelable.Creator<ContactLabel>() {
        @Override
        public ContactLabel createFromParcel(Parcel source) {
            return new ContactLabel(source);
        }

        @Override
        public ContactLabel[] newArray(int size) {
            return new ContactLabel[size];
        }
    };
    /**
     * These fields are package-private, so classes in this package can set them directly as well
     * as through the setters.
     */
    String tagId;
    String tagName;
    int userCount;
    boolean isSync;
    long createTime;

    @Override
    public String toString() {
        return "ContactLabel{" +
                "tagId='" + tagId + '\'' +
                ", tagName='" + tagName + '\'' +
                ", userCount=" + userCount +
                ", isSync=" + isSync +
                ", createTime=" + createTime +
                '}';
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Only tagId takes part in equality; name, count, sync flag and time are ignored, and two
     * labels that both have a null tagId compare equal because Objects.equals accepts nulls.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ContactLabel that = (ContactLabel) obj;
        return Objects.equals(tagId, that.tagId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tagId);
    }

    @Override
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    @Override
    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }


    public ContactLabel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order tagId, tagName, userCount, isSync, createTime must match the read order
        // in the Parcel constructor; swapping two lines would misread every field after them.
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeInt(this.userCount);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.isSync ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTime);
    }

    protected ContactLabel(Parcel in) {
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.userCount = in.readInt();
        this.isSync = in.readByte() != 0;
        this.createTime = in.readLong();
    }

}
