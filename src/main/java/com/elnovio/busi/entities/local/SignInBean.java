/*
 * Holds a sign-in point (coordinates, address, a LOAD or UNLOAD type, and separate load and unload
 * timestamps) and parcels it. writeToParcel and the Parcel constructor handle these six fields in
 * one shared order.
 */
package com.elnovio.busi.entities.local;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInBean implements Parcelable {
    private double longitude;
    private double latitude;
    private String address;
    /**
     * type has no default, so a new bean's type is null until set; the parcel keeps that null as
     * -1.
     */
    private SignInType type;
    private long signLoadTime;
    private long signUnloadTime;

    /**
     * Both timestamps are left out of this text.
     */
    @Override
    public String toString() {
        return "SignInBean{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", address='" + address + '\'' +
                ", type=" + type +
                '}';
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public SignInType getType() {
        return type;
    }

    public void setType(SignInType type) {
        this.type = type;
    }

    public void setSignLoadTime(long sTime){
        this.signLoadTime = sTime;
    }

    public long getSignLoadTime(){
        return this.signLoadTime;
    }
    /**
     * The accessor names spell UnLoad while the field is signUnloadTime; the setter and getter
     * pair below work on that field.
     */
    public void setSignUnLoadTime(long sTime){
        this.signUnloadTime = sTime;
    }

    public long getSignUnLoadTime(){
        return this.signUnloadTime;
    }
    /**
     * Unlike PoundType, this enum has no lookup from a numeric code; getValue gives 1 or 2, which
     * is not what the parcel stores.
     */
    public enum SignInType{
        LOAD(1), UNLOAD(2);
        int value;

        public int getValue() {
            return value;
        }
        SignInType(int value) {
            this.value = value;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.address);
        // Writes the ordinal (LOAD 0, UNLOAD 1) with -1 standing for null, so the constant order
        // is part of the parcel layout.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeLong(this.signLoadTime);
        dest.writeLong(this.signUnloadTime);
    }

    public SignInBean() {
    }

    protected SignInBean(Parcel in) {
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.address = in.readString();
        int tmpType = in.readInt();
        // -1 restores null; any other value indexes values() directly, so 0 gives LOAD.
        this.type = tmpType == -1 ? null : SignInType.values()[tmpType];
        this.signLoadTime = in.readLong();
        this.signUnloadTime = in.readLong();
    }

    public static final Parcelable.Creator<SignInBean> CREATOR = new Parcelable.Creator<SignInBean>() {
        @Override
        public SignInBean createFromParcel(Parcel source) {
            return new SignInBean(source);
        }

        @Override
        public SignInBean[] newArray(int size) {
            return new SignInBean[size];
        }
    };
}
