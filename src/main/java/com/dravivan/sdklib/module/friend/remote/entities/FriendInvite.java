/*
 * Models one incoming friend invite: the inviter's id and name, a timestamp, the user's source,
 * the apply message, and agree and read status values that start at 0. It implements IFriendInvite
 * and is written to and read from a Parcel field by field in one fixed order. Identity rests on
 * userId, while the id getter lowercases what it returns.
 */
package com.dravivan.sdklib.module.friend.remote.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;

import java.util.Objects;

public class FriendInvite implements IFriendInvite
{


    private String userId;
    private String userName;
    private long timestamp;
    /**
     * Defaults to OTHER, so an invite built with the no-argument constructor has a source; a
     * parcel can still restore null here.
     */
    private UserSource userSource = UserSource.OTHER;
    private String applyInfo;

    /**
     * Both status values start at 0 for a new invite; no other values are defined in this class.
     */
    private int agreeStatus = 0;
    private int readStatus = 0;


    @Override
    public String getUserId() {
        // A non-empty id comes back lowercased, so "AbC1" returns "abc1"; null and "" are returned
        // as they are, and the field itself keeps its original case.
        if (!TextUtils.isEmpty(userId)){
            return userId.toLowerCase();
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public UserSource getUserSource() {
        return userSource;
    }

    public void setUserSource(UserSource userSource) {
        this.userSource = userSource;
    }


    @Override
    public String toString()
    {

        // The text shows the raw, not lowercased, userId, and prints the long timestamp inside
        // quotes.
        final StringBuffer sb = new StringBuffer("FriendInvite{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", userName='").append(userName).append('\'');
        sb.append(", timestamp='").append(timestamp).append('\'');
        sb.append(", userSource=").append(userSource);
        sb.append(", applyInfo='").append(applyInfo).append('\'');
        sb.append(", agreeStatus=").append(agreeStatus);
        sb.append(", readStatus=").append(readStatus);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public String getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(String applyInfo) {
        this.applyInfo = applyInfo;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(int agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    @Override
    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FriendInvite that = (FriendInvite) obj;
        // Compares the stored userId, not the lowercased value from getUserId, so ids "AbC" and
        // "abc" make unequal invites; hashCode hashes the same stored field.
        return Objects.equals(userId, that.userId);
    }


    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }

    public static final Parcelable.Creator<FriendInvite> CREATOR = new Parcelable.Creator<FriendInvite>() {
        @Override
        public FriendInvite createFromParcel(Parcel source) {
            return new FriendInvite(source);
        }

        @Override
        public FriendInvite[] newArray(int size) {
            return new FriendInvite[size];
        }
    };

    public FriendInvite() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeLong(this.timestamp);
        // The enum is written as its ordinal, with -1 standing for null, so the third constant is
        // written as 2; reordering the UserSource constants changes how parcels written before are
        // read.
        dest.writeInt(this.userSource == null ? -1 : this.userSource.ordinal());
        dest.writeString(this.applyInfo);
        dest.writeInt(this.agreeStatus);
        dest.writeInt(this.readStatus);
    }

    protected FriendInvite(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them.
        this.userId = in.readString();
        this.userName = in.readString();
        this.timestamp = in.readLong();
        int tmpUserSource = in.readInt();
        // -1 maps back to null and any other value goes through UserSource.values(); a number
        // outside that array throws ArrayIndexOutOfBoundsException.
        this.userSource = tmpUserSource == -1 ? null : UserSource.values()[tmpUserSource];
        this.applyInfo = in.readString();
        this.agreeStatus = in.readInt();
        this.readStatus = in.readInt();
    }
}
