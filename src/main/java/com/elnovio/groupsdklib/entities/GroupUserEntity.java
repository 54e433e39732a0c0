/*
 * Represents one member of a group. Group-specific data (group id, nickname in the group, join
 * time and role) is held here. Profile data such as phone, avatar ids, names, pinyin and friend
 * settings comes from an IUserBasicBean that the public constructor looks up by user id. Each
 * profile getter falls back to null, 0 or false when no bean exists. Identity is the pair of user
 * id and group id.
 */
package com.elnovio.groupsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.Objects;

public class GroupUserEntity implements IGroupUserEntity {
    /**
     * Assigned only in the two constructors and never reloaded here. It may be null when the
     * lookup finds nothing, which is why each delegating getter checks it first.
     */
    private IUserBasicBean userBasicBean;

    private String userId;
    private String groupId;
    private String groupUserName;
    private long enterTimestamp;

    /**
     * Defaults to 0 until setGroupRole is called.
     */
    private int groupRole;

    public GroupUserEntity(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
        // The profile is fetched through the client singleton's friend service at construction
        // time. The result is stored as returned, including null.
        userBasicBean = YueyunClient.getInstance().getFriendService().queryUserBasic(userId);
    }

    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    @Override
    public String getGroupUserName() {
        return groupUserName;
    }

    public void setGroupRole(int groupRole) {
        this.groupRole = groupRole;
    }

    public void setEnterTimestamp(long enterTimestamp) {
        this.enterTimestamp = enterTimestamp;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    @Override
    public String getCellPhone() {
        return userBasicBean != null ? userBasicBean.getCellPhone() : null;
    }

    @Override
    public long getEnterTimestamp() {
        return enterTimestamp;
    }

    @Override
    public FriendSettings getFriendSettings() {
        return userBasicBean != null ? userBasicBean.getFriendSettings() : null;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public int getGroupRole() {
        return groupRole;
    }

    @Override
    public String getGroupShowName() {
        // Prefers the group nickname and falls back to the profile's show name. For example, with
        // groupUserName "" and a show name of "Ann" the result is "Ann". With a null nickname and
        // no bean, the result is null.
        return TextUtils.isEmpty(groupUserName) ? getShowUserName() : groupUserName;
    }

    @Override
    public String getHeadFileId() {
        return userBasicBean != null ? userBasicBean.getHeadFileId() : null;
    }

    @Override
    public int getHeadFlag() {
        // Returns 0 when there is no bean, which matches the other numeric profile getters.
        return userBasicBean != null ? userBasicBean.getHeadFlag() : 0;
    }

    @Override
    public String getHeadId() {
        return userBasicBean != null ? userBasicBean.getHeadId() : null;
    }

    @Override
    public long getLocalHeadChangeTime() {
        return userBasicBean != null ? userBasicBean.getLocalHeadChangeTime() : 0L;
    }

    @Override
    public String getPinyin() {
        return userBasicBean != null ? userBasicBean.getPinyin() : null;
    }

    @Override
    public long getServerHeadChangeTime() {
        return userBasicBean != null ? userBasicBean.getServerHeadChangeTime() : 0L;
    }

    @Override
    public String getShowUserName() {
        return userBasicBean != null ? userBasicBean.getShowUserName() : null;
    }

    @Override
    public UserExtraBean getUserExtraBean() {
        return userBasicBean != null ? userBasicBean.getUserExtraBean() : null;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserName() {
        return userBasicBean != null ? userBasicBean.getUserName() : null;
    }

    @Override
    public boolean isAvatarNeedUpdate() {
        // Returns false when there is no bean, so a member without a profile never reports that
        // its avatar needs an update.
        return userBasicBean != null && userBasicBean.isAvatarNeedUpdate();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GroupUserEntity.class != o.getClass()) return false;
        GroupUserEntity that = (GroupUserEntity) o;
        // Equal only when both user id and group id match. The same user in two groups gives two
        // distinct entities, and nickname, role and profile are ignored.
        return Objects.equals(userId, that.userId) && Objects.equals(groupId, that.groupId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, groupId);
    }

    @Override
    public String toString() {
        return "GroupUserEntity{" +
                "userBasicBean=" + userBasicBean +
                ", userId='" + userId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupUserName='" + groupUserName + '\'' +
                ", enterTimestamp=" + enterTimestamp +
                ", groupRole=" + groupRole +
                '}';
    }

    /**
     * Reads in the order writeToParcel writes: profile bean, user id, group id, nickname, join
     * time, group role.
     */
    protected GroupUserEntity(Parcel in) {
        // Unlike the public constructor, this does not query the friend service; the bean comes
        // from the parcel. It is loaded with the interface's class loader, which must be able to
        // find the bean's concrete class.
        userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        userId = in.readString();
        groupId = in.readString();
        groupUserName = in.readString();
        enterTimestamp = in.readLong();
        groupRole = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor. A null bean is recorded by writeParcelable and
        // read back as null.
        dest.writeParcelable(userBasicBean, flags);
        dest.writeString(userId);
        dest.writeString(groupId);
        dest.writeString(groupUserName);
        dest.writeLong(enterTimestamp);
        dest.writeInt(groupRole);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild members from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<GroupUserEntity> CREATOR = new Parcelable.Creator<GroupUserEntity>() {
        @Override
        public GroupUserEntity createFromParcel(Parcel in) {
            return new GroupUserEntity(in);
        }

        @Override
        public GroupUserEntity[] newArray(int size) {
            return new GroupUserEntity[size];
        }
    };
}
