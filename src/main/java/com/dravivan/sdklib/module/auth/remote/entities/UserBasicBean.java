/*
 * Models a user's basic profile: id, name, phone, avatar data and pinyin, plus a FriendSettings
 * and a UserExtraBean built for the same id. Several getters derive values instead of returning
 * the raw field. The id is lowercased, the pinyin and display name fall back to the user name or
 * the id, and the head file id falls back to a lookup through SdkManager. Identity rests on userId
 * alone. Instances are Parcelable, and eleven fields are written and read in one fixed order.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.Objects;

/**
 * 用户基本信息
 */
public class UserBasicBean implements IUserBasicBean {

    /**
     * Both final companions are made in the public constructor from the same userId, or are read
     * from the parcel. setUserId does not rebuild them.
     */
    protected final FriendSettings friendSettings;

    protected final UserExtraBean  userExtraBean;

    /**
     * 用户id
     */
    protected String userId;

    /**
     * 用户名
     */
    protected String userName;

    /**
     * 头像flag
     */
    protected int headFlag;

    /**
     * 头像文件id
     */
    protected String headFileId;

    /**
     * 手机号
     */
    protected String cellPhone;

    /**
     * 名字拼音
     */
    protected String pinyin;

    /**
     * 本地头像改变时间
     */
    protected long localHeadChangeTime;

    /**
     * 服务端头像改变时间
     */
    protected long serverHeadChangeTime;

    /**
     * 头像id
     */
    protected String headId;

    @Override
    public UserExtraBean getUserExtraBean() {
        return userExtraBean;
    }

    /**
     * Looks up the head file id up front through SdkManager. If that result is null or empty,
     * getHeadFileId repeats the lookup on each call.
     */
    public UserBasicBean(String userId){
        friendSettings = new FriendSettings(userId);
        userExtraBean = new UserExtraBean(userId);
        this.userId = userId;
        headFileId = SdkManager.getInstance().getHeadFileId(userId);
    }

    /** 朋友设置*/
    @Override
    public FriendSettings getFriendSettings() {
        return friendSettings;
    }


    /**
     * 头像id
     */
    @Override
    public String getHeadId(){
        return headId;
    }

    public void setHeadId(String headId){
        this.headId = headId;
    }


    @Override
    public String toString() {
        return "UserBasicBean{" +
                ", friendSettings=" + friendSettings +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", headFlag=" + headFlag +
                ", headFileId='" + headFileId + '\'' +
                ", cellPhone='" + cellPhone + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", localHeadChangeTime=" + localHeadChangeTime +
                ", serverHeadChangeTime=" + serverHeadChangeTime +
                ", headId='" + headId + '\'' +
                ", userExtraBean=" + userExtraBean +
                '}';
    }

    /**
     * 头像是否需要更新
     */
    @Override
    public boolean isAvatarNeedUpdate() {
        // A difference in either direction counts. Server 200 with local 100 gives true, and so
        // does local 300; only equal times mean the avatar is current.
        return serverHeadChangeTime != localHeadChangeTime;
    }

    /**
     * 本地头像变更时间
     */
    @Override
    public long getLocalHeadChangeTime() {
        return localHeadChangeTime;
    }

    public void setLocalHeadChangeTime(long localHeadChangeTime) {
        this.localHeadChangeTime = localHeadChangeTime;
    }

    /**
     * 服务器头像变更时间
     */
    @Override
    public long getServerHeadChangeTime() {
        return serverHeadChangeTime;
    }

    public void setServerHeadChangeTime(long serverHeadChangeTime) {
        this.serverHeadChangeTime = serverHeadChangeTime;
    }

    /**
     * 拼音
     */
    @Override
    public String getPinyin() {
        // Converts userName when no pinyin was set. The result is computed on each call and not
        // stored back.
        return TextUtils.isEmpty(pinyin) ? PinyinUtil.cn2py(userName) : pinyin;
    }

    /**
     * 显示名称
     * 如果用户名为空,则显示userId, 否则显示用户名
     */
    @Override
    public String getShowUserName() {
        // Uses the lowercased id from getUserId; for example, an empty name with id "Ab12" shows
        // "ab12".
        return TextUtils.isEmpty(userName) ? getUserId() : userName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getUserId() {
        // Lowercases with the default locale, so "UserA" becomes "usera". Null and empty ids come
        // back unchanged.
        return !TextUtils.isEmpty(userId)? userId.toLowerCase() : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int getHeadFlag() {
        return headFlag;
    }

    public void setHeadFlag(int headFlag) {
        this.headFlag = headFlag;
    }

    @Override
    public String getHeadFileId() {
        // This lookup uses the raw userId field, not the lowercased one.
        return TextUtils.isEmpty(headFileId) ? SdkManager.getInstance().getHeadFileId(userId) : headFileId;
    }

    /**
     * 手机号
     */
    @Override
    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the stored userId field as set, and hashCode hashes the same field, so the two
        // stay consistent. All other fields are ignored.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserBasicBean userBasicBean = (UserBasicBean) o;
        return Objects.equals(userId, userBasicBean.userId);
    }

    /**
     * This overload compares the stored userId with a plain string. It does not override
     * Object.equals, so it is chosen only when the argument's static type is String.
     */
    public boolean equals(String uid) {
        return Objects.equals(userId, uid);
    }


    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }
    /**
     * The write order here must match the Parcel constructor exactly. Both nested beans are
     * written as Parcelables with the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.friendSettings, flags);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.headFlag);
        dest.writeString(this.headFileId);
        dest.writeString(this.cellPhone);
        dest.writeString(this.pinyin);
        dest.writeLong(this.localHeadChangeTime);
        dest.writeLong(this.serverHeadChangeTime);
        dest.writeString(this.headId);
        dest.writeParcelable(this.userExtraBean, flags);
    }

    /**
     * Restores the fields in write order, without the SdkManager lookup done by the public
     * constructor. The nested beans are read with their own class loaders.
     */
    protected UserBasicBean(Parcel in) {
        this.friendSettings = in.readParcelable(FriendSettings.class.getClassLoader());
        this.userId = in.readString();
        this.userName = in.readString();
        this.headFlag = in.readInt();
        this.headFileId = in.readString();
        this.cellPhone = in.readString();
        this.pinyin = in.readString();
        this.localHeadChangeTime = in.readLong();
        this.serverHeadChangeTime = in.readLong();
        this.headId = in.readString();
        this.userExtraBean = in.readParcelable(UserExtraBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserBasicBean> CREATOR = new Parcelable.Creator<UserBasicBean>() {
        @Override
        public UserBasicBean createFromParcel(Parcel source) {
            return new UserBasicBean(source);
        }

        @Override
        public UserBasicBean[] newArray(int size) {
            return new UserBasicBean[size];
        }
    };
}
