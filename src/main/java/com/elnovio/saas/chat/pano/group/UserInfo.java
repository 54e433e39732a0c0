/*
 * Parcelable user entry carrying the id string, its numeric form from the SDK, and a display name,
 * so lists of users can travel as intent extras.
 */
package com.elnovio.saas.chat.pano.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class UserInfo implements Parcelable {
    long userId;
    String userName;
    String userIdStr;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    public UserInfo(String idStr, String name) {
        this.userIdStr = idStr;
        this.userName = name;
        // The numeric id is derived once here and then carried in the parcel.
        this.userId = YueyunClient.getInstance().getIntUserId(idStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (long, name, id string) must match the read order in the Parcel
        // constructor.
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userIdStr);
    }

    protected UserInfo(Parcel in) {
        this.userId = in.readLong();
        this.userName = in.readString();
        this.userIdStr = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
