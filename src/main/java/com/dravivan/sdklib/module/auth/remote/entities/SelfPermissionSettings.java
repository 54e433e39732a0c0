/*
 * Holds a user's own privacy settings: the circle visible time, whether strangers' messages are
 * visible, and whether a check is needed. Besides getters and setters, the class is Parcelable. It
 * writes the three fields in a fixed order that the Parcel constructor reads back in the same
 * order.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.yueyunsdk.auth.entities.ISelfPermissionSettings;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;

public class SelfPermissionSettings implements ISelfPermissionSettings {

    /**
     * 朋友圈可见时间
     */
    IFriendConfig.CircleVisibleTime circleVisibleTime = IFriendConfig.CircleVisibleTime.ALL;

    /**
     * 陌生人消息可见性
     */
    boolean strangersVisible = false;

    /**
     * 是否需要验证
     */
    boolean needCheck = true;

    /**
     * Leaves the field defaults in place: circle time ALL, strangers not visible, check needed.
     */
    public SelfPermissionSettings(){

    }

    @Override
    public String toString() {
        return "SelfPermissionSettings{" +
                "circleVisibleTime=" + circleVisibleTime +
                ", strangersVisible=" + strangersVisible +
                ", needCheck=" + needCheck +
                '}';
    }

    @Override
    public IFriendConfig.CircleVisibleTime getCircleVisibleTime() {
        return circleVisibleTime;
    }

    public void setCircleVisibleTime(IFriendConfig.CircleVisibleTime circleVisibleTime) {
        this.circleVisibleTime = circleVisibleTime;
    }

    @Override
    public boolean isStrangersVisible() {
        return strangersVisible;
    }

    public void setStrangersVisible(boolean strangersVisible) {
        this.strangersVisible = strangersVisible;
    }

    @Override
    public boolean isNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }


    /**
     * The enum is written as its ordinal, or -1 when null, and each boolean as one byte. For
     * example, a null time with strangersVisible true and needCheck false writes -1, 1, 0. Any
     * field added, removed or reordered here needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.circleVisibleTime == null ? -1 : this.circleVisibleTime.ordinal());
        dest.writeByte(this.strangersVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needCheck ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in write order. -1 becomes null, and any other int indexes
     * CircleVisibleTime.values(), so the enum's declaration order must be the same on both sides.
     * Any nonzero byte reads as true.
     */
    protected SelfPermissionSettings(Parcel in) {
        int tmp = in.readInt();
        this.circleVisibleTime = tmp == -1 ? null : IFriendConfig.CircleVisibleTime.values()[tmp];
        this.strangersVisible = in.readByte() != 0;
        this.needCheck = in.readByte() != 0;
    }

    /**
     * Lets Parcel reading create instances through the protected constructor.
     */
    public static final Parcelable.Creator<SelfPermissionSettings> CREATOR = new Parcelable.Creator<SelfPermissionSettings>() {
        @Override
        public SelfPermissionSettings createFromParcel(Parcel source) {
            return new SelfPermissionSettings(source);
        }

        @Override
        public SelfPermissionSettings[] newArray(int size) {
            return new SelfPermissionSettings[size];
        }
    };
}
