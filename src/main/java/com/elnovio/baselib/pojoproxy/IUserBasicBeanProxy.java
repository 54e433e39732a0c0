/*
 * Wraps a user's basic data with selectable and selected flags for user pickers. The public
 * constructor refuses null, and the factories wrap one bean or a list. Each IUserBasicBean getter
 * forwards to the wrapped bean. Equality and hashing come from the wrapped bean alone, and the
 * Parcelable members carry the bean and both flags across Android components.
 */
package com.elnovio.baselib.pojoproxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.FriendSettings;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

public class IUserBasicBeanProxy implements IUserBasicBean {
    /**
     * Set once by a constructor and never replaced; equals, hashCode and all getters read it.
     */
    private IUserBasicBean userBasicBean;
    private boolean selectable = true;
    private boolean selected = false;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Exposes the wrapped bean, which equals reads from the other proxy.
     */
    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Reads the bean, then selectable, then selected, in the order writeToParcel writes them, with
     * any non-zero byte meaning true. This path skips the null check of the public constructor.
     */
    protected IUserBasicBeanProxy(Parcel in) {
        userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        selectable = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public IUserBasicBeanProxy(IUserBasicBean userBasicBean) {
        if (userBasicBean == null) {
            throw new IllegalArgumentException("userBasicBean can not be null!");
        }
        this.userBasicBean = userBasicBean;
    }

    /**
     * A null list gives null and an empty list gives an empty one. A null element throws
     * IllegalArgumentException from the constructor, so [a, null] fails at the second item.
     */
    public static List<IUserBasicBeanProxy> createProxyList(List<? extends IUserBasicBean> originList) {
        if (originList == null) {
            return null;
        }
        List<IUserBasicBeanProxy> proxyList = new ArrayList<>();
        for (IUserBasicBean entity : originList) {
            proxyList.add(new IUserBasicBeanProxy(entity));
        }
        return proxyList;
    }

    /**
     * Null in gives null out, where the constructor would throw.
     */
    public static IUserBasicBeanProxy createProxy(IUserBasicBean entity) {
        if (entity == null) {
            return null;
        }
        return new IUserBasicBeanProxy(entity);
    }

    public static final Parcelable.Creator<IUserBasicBeanProxy> CREATOR = new Parcelable.Creator<IUserBasicBeanProxy>() {
        @Override
        public IUserBasicBeanProxy createFromParcel(Parcel in) {
            return new IUserBasicBeanProxy(in);
        }

        @Override
        public IUserBasicBeanProxy[] newArray(int size) {
            return new IUserBasicBeanProxy[size];
        }
    };

    @Override
    public String toString() {
        // Delegates the bean part to the bean's own toString.
        return "IUserBasicBeanProxy{" +
                "userBasicBean=" + userBasicBean +
                ", selectable=" + selectable +
                ", selected=" + selected +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means only exact IUserBasicBeanProxy objects can be equal. Two
        // proxies around equal beans are equal even when their flags differ, for example one
        // selected and one not.
        if (o == null || getClass() != o.getClass()) return false;
        IUserBasicBeanProxy that = (IUserBasicBeanProxy) o;
        return userBasicBean.equals(that.getUserBasicBean());
    }

    @Override
    public int hashCode() {
        // Uses the bean's hash so it agrees with equals; the flags play no part.
        return userBasicBean.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UserExtraBean getUserExtraBean() {
        return userBasicBean.getUserExtraBean();
    }

    @Override
    public FriendSettings getFriendSettings() {
        return userBasicBean.getFriendSettings();
    }

    @Override
    public String getHeadId() {
        return userBasicBean.getHeadId();
    }

    @Override
    public boolean isAvatarNeedUpdate() {
        return userBasicBean.isAvatarNeedUpdate();
    }

    @Override
    public long getLocalHeadChangeTime() {
        return userBasicBean.getLocalHeadChangeTime();
    }

    @Override
    public long getServerHeadChangeTime() {
        return userBasicBean.getServerHeadChangeTime();
    }

    @Override
    public String getPinyin() {
        return userBasicBean.getPinyin();
    }

    @Override
    public String getShowUserName() {
        return userBasicBean.getShowUserName();
    }

    @Override
    public String getUserId() {
        return userBasicBean.getUserId();
    }

    @Override
    public String getUserName() {
        return userBasicBean.getUserName();
    }

    @Override
    public int getHeadFlag() {
        return userBasicBean.getHeadFlag();
    }

    @Override
    public String getHeadFileId() {
        return userBasicBean.getHeadFileId();
    }

    @Override
    public String getCellPhone() {
        return userBasicBean.getCellPhone();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bean first, then the two flag bytes; the Parcel constructor relies on this
        // exact order.
        dest.writeParcelable(userBasicBean, flags);
        dest.writeByte((byte) (selectable ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
