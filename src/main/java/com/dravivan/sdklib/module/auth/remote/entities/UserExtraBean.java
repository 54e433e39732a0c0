/*
 * Holds a user's optional profile details: gender, birthday, signature, wxId, address, and a local
 * flag telling whether these details were filled in. It is created for one user id and filled
 * through setters. It is Parcelable, writing seven fields in an order that the Parcel constructor
 * reads back.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;

public class UserExtraBean implements IUserExtraBean {

    /**
     * Starts as NONE, but a parcel can bring back null, so getGender may return null.
     */
    private GenderEnum gender = GenderEnum.NONE;

    private String userId;

    /**
     * 生日20180101
     */
    private String birthday;

    private String signature;

    /**
     * 微信ID
     */
    private String wxId;

    /**
     * 地址
     */
    private String address;

    /**
     * 本地标识用户是否被完善信息
     */
    private int localExtraInfoFlag;

    public UserExtraBean(String userId){
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserExtraBean{" +
                "gender=" + gender +
                ", userId='" + userId + '\'' +
                ", birthday='" + birthday + '\'' +
                ", signature='" + signature + '\'' +
                ", wxId='" + wxId + '\'' +
                ", address='" + address + '\'' +
                ", localExtraInfoFlag=" + localExtraInfoFlag +
                '}';
    }

    /**
     * 微信 ID
     */
    @Override
    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    /**
     * 地址
     */
    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public void setLocalExtraInfoFlag(int localExtraInfoFlag) {
        this.localExtraInfoFlag = localExtraInfoFlag;
    }

    @Override
    public int getLocalExtraInfoFlag() {
        return localExtraInfoFlag;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 用户ID
     */
    @Override
    public String getUserId() {
        // Lowercases with the default locale; null or empty ids are returned as they are.
        return !TextUtils.isEmpty(userId) ? userId.toLowerCase() : userId;
    }

    /**
     * 用户性别
     */
    @Override
    public GenderEnum getGender() {
        return gender;
    }

    /**
     * 本地用户额外信息标识
     */
    @Override
    public boolean hasLocalInfo() {
        // Only the value 1 counts. 0, or any other number such as 2, reads as false.
        return localExtraInfoFlag == 1;
    }

    /**
     * 生日 格式 {@link java.text.SimpleDateFormat#SimpleDateFormat(String)}  pattern = "YYYYMMDD"
     */
    @Override
    public String getBirthday() {
        return birthday;
    }

    /**
     * 签名
     */
    @Override
    public String getSignature() {
        return signature;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gender is written as its ordinal, or -1 when null. The field order must match the Parcel
        // constructor.
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeString(this.userId);
        dest.writeString(this.birthday);
        dest.writeString(this.signature);
        dest.writeString(this.wxId);
        dest.writeString(this.address);
        dest.writeInt(this.localExtraInfoFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UserExtraBean(Parcel in) {
        int tmp = in.readInt();
        // -1 maps back to null, and any other int indexes GenderEnum.values(), so the enum's
        // declaration order must be the same when writing and when reading.
        this.gender = tmp == -1 ? null : GenderEnum.values()[tmp];
        this.userId = in.readString();
        this.birthday = in.readString();
        this.signature = in.readString();
        this.wxId = in.readString();
        this.address = in.readString();
        this.localExtraInfoFlag = in.readInt();
    }

    /**
     * Creates instances from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<UserExtraBean> CREATOR = new Parcelable.Creator<UserExtraBean>() {
        @Override
        public UserExtraBean createFromParcel(Parcel source) {
            return new UserExtraBean(source);
        }

        @Override
        public UserExtraBean[] newArray(int size) {
            return new UserExtraBean[size];
        }
    };
}
