/*
 * Org member that implements IUserBasicBean by forwarding most profile getters to a user record
 * fetched from the client's friend service. setUserId stores the id and loads that record at once,
 * while getUserId and getOrgId read local fields. Equality and hashing use orgId and userId. The
 * Parcelable code writes and reads orgId, userId and the user record in the same order.
 */
package com.elnovio.orgsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public class OrgMemberEntry implements IUserBasicBean {
    private String orgId;//所属圈子
    private String userId;
    private IUserBasicBean userBasicBean;

    /**
     * This getter and the other forwarders read userBasicBean, which is null until setUserId or
     * the Parcel constructor fills it. Called earlier, they throw NullPointerException.
     */
    public UserExtraBean getUserExtraBean() {
        return userBasicBean.getUserExtraBean();
    }

    public FriendSettings getFriendSettings() {
        return userBasicBean.getFriendSettings();
    }

    public String getHeadId() {
        return userBasicBean.getHeadId();
    }

    public boolean isAvatarNeedUpdate() {
        return userBasicBean.isAvatarNeedUpdate();
    }

    public long getLocalHeadChangeTime() {
        return userBasicBean.getLocalHeadChangeTime();
    }

    public long getServerHeadChangeTime() {
        return userBasicBean.getServerHeadChangeTime();
    }

    public String getPinyin() {
        return userBasicBean.getPinyin();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userBasicBean.getUserName();
    }

    public String getShowUserName() {
        return userBasicBean.getShowUserName();
    }

    public int getHeadFlag() {
        return userBasicBean.getHeadFlag();
    }

    public String getHeadFileId() {
        return userBasicBean.getHeadFileId();
    }

    public String getCellPhone() {
        return userBasicBean.getCellPhone();
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // Replaces userBasicBean on every call with whatever queryUserBasic returns for the new
        // id.
        userBasicBean = YueyunClient.getInstance().getFriendService().queryUserBasic(userId);
    }


    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        OrgMemberEntry that = (OrgMemberEntry) o;

        if (orgId != null && that.orgId != null) {

            return (orgId.equals(that.orgId)
                    && (userId == null ? that.userId == null : userId.equals(that.userId)));
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mixes with a multiplier of 31: orgId hash h1 and userId hash h2 give 31*h1 + h2, with a
        // null counting as 0.
        int result = orgId != null ? orgId.hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        return "OrgMemberEntry{" +
                "orgId='" + orgId + '\'' +
                ", userId=" + userId +
                ", userBasicBean=" + userBasicBean +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: orgId, userId, then userBasicBean.
        dest.writeString(this.orgId);
        dest.writeString(this.userId);
        dest.writeParcelable(this.userBasicBean, flags);
    }

    public OrgMemberEntry() {
    }

    /**
     * Reads straight into the fields and does not call setUserId, so no friend-service query runs.
     * The user record comes from the parcel.
     */
    protected OrgMemberEntry(Parcel in) {
        this.orgId = in.readString();

        this.userId = in.readString();
        // Rebuilds the parcelled user record using IUserBasicBean's class loader.
        this.userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrgMemberEntry> CREATOR = new Parcelable.Creator<OrgMemberEntry>() {
        @Override
        public OrgMemberEntry createFromParcel(Parcel source) {
            return new OrgMemberEntry(source);
        }

        @Override
        public OrgMemberEntry[] newArray(int size) {
            return new OrgMemberEntry[size];
        }
    };
}
