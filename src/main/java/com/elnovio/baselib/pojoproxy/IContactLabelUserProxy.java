/*
 * Wraps a label member record with selectable and selected flags for picking users. The wrapping
 * constructor is private, so instances come from the factories or from a parcel through CREATOR.
 * Every record getter forwards to the wrapped object, and the flags are saved to and restored from
 * a parcel in a fixed order.
 */
package com.elnovio.baselib.pojoproxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.ArrayList;
import java.util.List;

public class IContactLabelUserProxy extends IContactLabelUser {

    /**
     * Package-private wrapped record; the getters below read through it.
     */
    IContactLabelUser contactLabelUser;

    private IContactLabelUserProxy(IContactLabelUser contactLabelUser) {
        this.contactLabelUser = contactLabelUser;
    }

    /**
     * Starts true, while selected starts false by default.
     */
    boolean selectable = true;
    boolean selected;

    @Override
    public String toString() {
        // Includes the wrapped record's own toString and both flags.
        return "IContactLabelUserProxy{" +
                "contactLabelUser=" + contactLabelUser +
                ", selectable=" + selectable +
                ", selected=" + selected +
                '}';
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

    /**
     * Reads the record, then selectable, then selected, matching writeToParcel; a byte of zero
     * means false.
     */
    protected IContactLabelUserProxy(Parcel in) {
        contactLabelUser = in.readParcelable(IContactLabelUser.class.getClassLoader());
        selectable = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    /**
     * Always returns a new proxy; the argument is stored as given, with no null check.
     */
    public static IContactLabelUserProxy createProxy(IContactLabelUser contactLabelUser) {
        return new IContactLabelUserProxy(contactLabelUser);
    }

    /**
     * A null list gives null. Otherwise each element gets one proxy in list order, and an empty
     * list gives an empty result.
     */
    public static List<IContactLabelUserProxy> createProxyList(List<IContactLabelUser> users) {
        List<IContactLabelUserProxy> userProxyList = null;
        if (users != null) {
            userProxyList = new ArrayList<>();
            for (IContactLabelUser contactLabelUser : users) {
                userProxyList.add(new IContactLabelUserProxy(contactLabelUser));
            }
        }
        return userProxyList;
    }

    @Override
    public IUserBasicBean getUserBasicBean() {
        return contactLabelUser.getUserBasicBean();
    }

    @Override
    public ContactLabel getContactLabel() {
        return contactLabelUser.getContactLabel();
    }

    @Override
    public long getJoinTime() {
        return contactLabelUser.getJoinTime();
    }

    @Override
    public String getTagId() {
        return contactLabelUser.getTagId();
    }

    @Override
    public String getUserId() {
        return contactLabelUser.getUserId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same order the Parcel constructor reads; reordering one side breaks restoring.
        dest.writeParcelable(contactLabelUser, flags);
        dest.writeByte((byte) (selectable ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IContactLabelUserProxy> CREATOR = new Parcelable.Creator<IContactLabelUserProxy>() {
        @Override
        public IContactLabelUserProxy createFromParcel(Parcel in) {
            return new IContactLabelUserProxy(in);
        }

        @Override
        public IContactLabelUserProxy[] newArray(int size) {
            return new IContactLabelUserProxy[size];
        }
    };
}
