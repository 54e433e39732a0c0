/*
 * Wraps a group member entity so list screens can track selectable and selected flags without
 * touching the wrapped object. Every IGroupUserEntity getter forwards to the wrapped entity, while
 * the two flags live only here. The factories wrap single entities or whole lists. The Parcelable
 * members write and read the entity and both flags in the same order, so the proxy survives being
 * passed between Android components.
 */
package com.elnovio.baselib.pojoproxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;

import java.util.ArrayList;
import java.util.List;

public class GroupUserEntityProxy implements IGroupUserEntity {

    /**
     * Wrapped entity; it is package-private, and every interface getter reads through it.
     */
    IGroupUserEntity groupUserEntity;
    /**
     * Starts true, so a new proxy can be chosen until a caller says otherwise.
     */
    private boolean selectable = true;
    private boolean selected = false;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Reads in the order writeToParcel writes: the entity, then selectable, then selected, as
     * bytes where any non-zero value means true. The interface's class loader is used to resolve
     * the concrete class stored in the parcel. This path does not run the null check of the public
     * constructor.
     */
    protected GroupUserEntityProxy(Parcel in) {
        groupUserEntity = in.readParcelable(IGroupUserEntity.class.getClassLoader());
        selectable = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public GroupUserEntityProxy(IGroupUserEntity groupUserEntity) {
        // Rejects null, so the forwarding getters can rely on a wrapped entity.
        if (groupUserEntity == null) {
            throw new IllegalArgumentException("groupUserEntity can not be null!");
        }
        this.groupUserEntity = groupUserEntity;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. A null element reaches the
     * constructor and throws, so [a, null] fails on its second item.
     */
    public static List<GroupUserEntityProxy> createProxyList(List<? extends IGroupUserEntity> originList) {
        if (originList == null) {
            return null;
        }
        List<GroupUserEntityProxy> proxyList = new ArrayList<>();
        for (IGroupUserEntity entity : originList) {
            proxyList.add(new GroupUserEntityProxy(entity));
        }
        return proxyList;
    }

    /**
     * Null in gives null out, instead of the exception the constructor throws.
     */
    public static GroupUserEntityProxy createProxy(IGroupUserEntity entity) {
        if (entity == null) {
            return null;
        }
        return new GroupUserEntityProxy(entity);
    }

    public static final Parcelable.Creator<GroupUserEntityProxy> CREATOR = new Parcelable.Creator<GroupUserEntityProxy>() {
        @Override
        public GroupUserEntityProxy createFromParcel(Parcel in) {
            return new GroupUserEntityProxy(in);
        }

        @Override
        public GroupUserEntityProxy[] newArray(int size) {
            return new GroupUserEntityProxy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getGroupRole() {
        return groupUserEntity.getGroupRole();
    }

    @Override
    public String getGroupUserName() {
        return groupUserEntity.getGroupUserName();
    }

    @Override
    public String getGroupId() {
        return groupUserEntity.getGroupId();
    }

    @Override
    public long getEnterTimestamp() {
        return groupUserEntity.getEnterTimestamp();
    }

    @Override
    public String getGroupShowName() {
        return groupUserEntity.getGroupShowName();
    }

    @Override
    public UserExtraBean getUserExtraBean() {
        return groupUserEntity.getUserExtraBean();
    }

    @Override
    public FriendSettings getFriendSettings() {
        return groupUserEntity.getFriendSettings();
    }

    @Override
    public String getHeadId() {
        return groupUserEntity.getHeadId();
    }

    @Override
    public boolean isAvatarNeedUpdate() {
        return groupUserEntity.isAvatarNeedUpdate();
    }

    @Override
    public long getLocalHeadChangeTime() {
        return groupUserEntity.getLocalHeadChangeTime();
    }

    @Override
    public long getServerHeadChangeTime() {
        return groupUserEntity.getServerHeadChangeTime();
    }

    @Override
    public String getPinyin() {
        return groupUserEntity.getPinyin();
    }

    @Override
    public String getUserId() {
        return groupUserEntity.getUserId();
    }

    @Override
    public String getShowUserName() {
        return groupUserEntity.getShowUserName();
    }

    @Override
    public String getUserName() {
        return groupUserEntity.getUserName();
    }

    @Override
    public int getHeadFlag() {
        return groupUserEntity.getHeadFlag();
    }

    @Override
    public String getHeadFileId() {
        return groupUserEntity.getHeadFileId();
    }

    @Override
    public String getCellPhone() {
        return groupUserEntity.getCellPhone();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; changing one side alone shifts every later
        // value.
        dest.writeParcelable(groupUserEntity, flags);
        dest.writeByte((byte) (selectable ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
