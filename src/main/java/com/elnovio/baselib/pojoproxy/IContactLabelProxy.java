/*
 * Wraps a contact label for editing screens, adding a selected flag, a delete-tag flag, a
 * temporary name and an int selection alongside the label's own data. Label getters forward to the
 * wrapped label, and identity comes only from that label. The Parcelable members save and restore
 * the extra state together with the label.
 */
package com.elnovio.baselib.pojoproxy;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IContactLabelProxy extends IContactLabel {

    public static final String TAG = "IContactLabelProxy";
    /**
     * The only field that equals and hashCode look at.
     */
    private IContactLabel contactLabel;
    private boolean selected;
    private boolean isDelTag;//是否是删除标签名称
    private String tmpName;
    private int selection;

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public String getTmpName() {
        // Each read and each write of tmpName is logged under TAG at debug level.
        Log.d(TAG, "getTmpName: " + tmpName);
        return tmpName;
    }

    public void setTmpName(String tmpName) {
        Log.d(TAG, "setTmpName: " + tmpName);
        this.tmpName = tmpName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof keeps subclasses from ever equalling this
        // class. Two proxies of the same label are equal even if their selected, isDelTag, tmpName
        // or selection differ.
        if (o == null || getClass() != o.getClass()) return false;
        IContactLabelProxy that = (IContactLabelProxy) o;
        return Objects.equals(contactLabel, that.contactLabel);
    }

    @Override
    public int hashCode() {
        // Hashes only the label, matching equals, so proxies behave consistently as set or map
        // keys.
        return Objects.hash(contactLabel);
    }

    public boolean isDelTag() {
        return isDelTag;
    }

    public void setDelTag(boolean delTag) {
        isDelTag = delTag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public IContactLabelProxy(IContactLabel contactLabel) {
        this.contactLabel = contactLabel;
    }

    /**
     * Null in gives null out, although the constructor itself accepts null.
     */
    public static IContactLabelProxy createProxy(IContactLabel contactLabel) {
        if (contactLabel != null) {
            return new IContactLabelProxy(contactLabel);
        }
        return null;
    }

    /**
     * Returns null for a null list. Each element, null included, gets its own proxy, so two labels
     * give two proxies in the same order.
     */
    public static List<IContactLabelProxy> createProxyList(List<IContactLabel> contactLabels) {
        List<IContactLabelProxy> contactLabelProxies = null;
        if (contactLabels != null) {
            contactLabelProxies = new ArrayList<>();
            for (IContactLabel contactLabel : contactLabels) {
                contactLabelProxies.add(new IContactLabelProxy(contactLabel));
            }
        }
        return contactLabelProxies;
    }

    @Override
    public long getCreateTime() {
        return contactLabel.getCreateTime();
    }

    @Override
    public boolean isSync() {
        return contactLabel.isSync();
    }

    @Override
    public String getTagId() {
        return contactLabel.getTagId();
    }

    @Override
    public String getTagName() {
        return contactLabel.getTagName();
    }

    @Override
    public int getUserCount() {
        return contactLabel.getUserCount();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is selected, isDelTag, tmpName, selection, then the label. The Parcel
        // constructor reads in exactly this order, so both sides must change together.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isDelTag ? 1 : 0));
        dest.writeString(tmpName);
        dest.writeInt(selection);
        dest.writeParcelable(contactLabel, flags);
    }

    protected IContactLabelProxy(Parcel in) {
        selected = in.readByte() != 0;
        isDelTag = in.readByte() != 0;
        tmpName = in.readString();
        selection = in.readInt();
        // The label is read with its class's loader so the concrete stored class can be found.
        contactLabel = in.readParcelable(IContactLabel.class.getClassLoader());
    }

    public static final Parcelable.Creator<IContactLabelProxy> CREATOR = new Parcelable.Creator<IContactLabelProxy>() {
        @Override
        public IContactLabelProxy createFromParcel(Parcel in) {
            return new IContactLabelProxy(in);
        }

        @Override
        public IContactLabelProxy[] newArray(int size) {
            return new IContactLabelProxy[size];
        }
    };
}
