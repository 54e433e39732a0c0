/*
 * Describes adding a user to a tag or removing one, as a tag id, a user id and an isAdd flag where
 * true means add. It is Parcelable, writing the two strings and then the flag as a byte, and
 * reading them back in the same order.
 */
package com.dravivan.sdklib.module.friend.remote.entities;

import android.os.Parcel;
import android.os.Parcelable;

/***
 *     用户标签的添加或移除操作
 *
 */
public class TagUserOperate implements Parcelable {

    /**
     * These fields are public, so callers may read or set them directly; the getters and setters
     * do nothing beyond plain access.
     */
    public String tagId;
    public String userId;
    public boolean isAdd;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }


    public static final Creator<TagUserOperate> CREATOR = new Creator<TagUserOperate>() {
        @Override
        public TagUserOperate createFromParcel(Parcel source) {
            return new TagUserOperate(source);
        }

        @Override
        public TagUserOperate[] newArray(int size) {
            return new TagUserOperate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagId);
        dest.writeString(this.userId);
        // isAdd goes out as 1 or 0, and on reading any non-zero byte counts as true; the order
        // here must match the Parcel constructor below.
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
    }



    public TagUserOperate() {
    }

    protected TagUserOperate(Parcel in) {
        this.tagId = in.readString();
        this.userId = in.readString();
        this.isAdd = in.readByte() != 0;
    }
}
