/*
 * Mutable per-contact settings: a no-bother flag, a top flag and a remark, tied to a user id fixed
 * at construction. The class is Parcelable so it can cross Android component or process
 * boundaries. writeToParcel and the Parcel constructor must keep the same field order, or the
 * values read back shift into the wrong fields.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendSettings implements IFriendSettings {
    private boolean nobother;
    private boolean top;
    private final String userId;
    private String userRemark;

    @Override
    public String toString() {
        return "FriendSettings{" +
                "nobother=" + nobother +
                ", top=" + top +
                ", userId='" + userId + '\'' +
                ", userRemark='" + userRemark + '\'' +
                '}';
    }

    @Override
    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    /**
     * The flags start false and the remark starts null until a setter runs.
     */
    public FriendSettings(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean isNobother() {
        return nobother;
    }

    public void setNobother(boolean nobother) {
        this.nobother = nobother;
    }

    @Override
    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes, 1 or 0. Fields are written in the order nobother,
        // top, userId, userRemark.
        dest.writeByte(this.nobother ? (byte) 1 : (byte) 0);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeString(this.userId);
        dest.writeString(this.userRemark);
    }

    protected FriendSettings(Parcel in) {
        // Reads back in exactly the order written. Any nonzero byte counts as true.
        this.nobother = in.readByte() != 0;
        this.top = in.readByte() != 0;
        this.userId = in.readString();
        this.userRemark = in.readString();
    }

    public static final Parcelable.Creator<FriendSettings> CREATOR = new Parcelable.Creator<FriendSettings>() {
        @Override
        public FriendSettings createFromParcel(Parcel source) {
            return new FriendSettings(source);
        }

        @Override
        public FriendSettings[] newArray(int size) {
            return new FriendSettings[size];
        }
    };
}
