/*
 * Parcelable row for friend search or selection lists. It holds a user ID, that user's basic
 * profile, their contact labels, and two UI flags for whether the row may be picked and whether it
 * is picked. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * and CREATOR lets Android rebuild the bean from a Parcel.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

/**
 * 查找好友的bean
 */

public class FriendSearchBean implements Parcelable {
    // 是否可以选择
    private boolean selectable = true;
    // 是否已选中
    private boolean selected;
    private String userId;
    private IUserBasicBean userBasicBean;
    // 多个标签
    private List<ContactLabel> contactLabels;

    /**
     * The public constructor leaves selectable at true and selected at false.
     */
    public FriendSearchBean(String userId, IUserBasicBean userBasicBean, List<ContactLabel> contactLabels) {
        this.userId = userId;
        this.userBasicBean = userBasicBean;
        this.contactLabels = contactLabels;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    public void setUserBasicBean(IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
    }

    public List<ContactLabel> getContactLabels() {
        return contactLabels;
    }

    public void setContactLabels(List<ContactLabel> contactLabels) {
        this.contactLabels = contactLabels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean travels as one byte, 1 or 0, and is read back with != 0. This write order
        // must match the reads exactly, or every later field is read from the wrong position.
        parcel.writeByte(this.selectable ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeString(this.userId);
        // The concrete profile object must itself be Parcelable; the read side rebuilds it with
        // IUserBasicBean's class loader.
        parcel.writeParcelable(this.userBasicBean, i);
        // A null label list is written as a count of -1, which createTypedArrayList turns back
        // into null, not an empty list.
        parcel.writeTypedList(this.contactLabels);
    }

    protected FriendSearchBean(Parcel in) {
        this.selectable = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.userId = in.readString();
        this.userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        this.contactLabels = in.createTypedArrayList(ContactLabel.CREATOR);
    }

    public static final Parcelable.Creator<FriendSearchBean> CREATOR = new Parcelable.Creator<FriendSearchBean>() {
        @Override
        public FriendSearchBean createFromParcel(Parcel source) {
            return new FriendSearchBean(source);
        }

        @Override
        public FriendSearchBean[] newArray(int size) {
            return new FriendSearchBean[size];
        }
    };
}
