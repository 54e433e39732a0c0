/*
 * Represents one user's membership in one contact tag, carrying the tag id, user id, join time and
 * the resolved tag and user objects. The public constructor fills those two objects by querying
 * the local tag table and the friend service, so creating one performs lookups, while the Parcel
 * constructor restores them from the parcel without querying. Only the ids and the join time have
 * setters.
 */
package com.dravivan.sdklib.module.friend.remote.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.module.friend.service.FriendManager;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

public class ContactLabelUser extends IContactLabelUser{


    public static final Parcelable.Creator<ContactLabelUser> CREATOR = new Parcelable.Creator<ContactLabelUser>() {
        @Override
        public ContactLabelUser createFromParcel(Parcel source) {
            return new ContactLabelUser(source);
        }

        @Override
        public ContactLabelUser[] newArray(int size) {
            return new ContactLabelUser[size];
        }
    };
    private String tagId;
    private String userId;
    private long joinTime;
    /**
     * Held as the interface type; filled either by queryUserBasic in the constructor or from a
     * parcel.
     */
    private IUserBasicBean userBasicBean;
    private ContactLabel contactLabel;



    @Override
    public IUserBasicBean getUserBasicBean() {
        return userBasicBean;
    }

    @Override
    public ContactLabel getContactLabel() {
        return contactLabel;
    }

    @Override
    public String toString() {
        return "ContactLabelUser{" +
                "tagId='" + tagId + '\'' +
                ", userId='" + userId + '\'' +
                ", joinTime=" + joinTime +
                ", userBasicBean=" + userBasicBean +
                ", contactLabel=" + contactLabel +
                '}';
    }

    @Override
    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    @Override
    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * joinTime is not set here and stays 0 until setJoinTime is called. Calling setTagId or
     * setUserId later does not refresh contactLabel or userBasicBean, which keep the values looked
     * up here.
     */
    public ContactLabelUser(String tagId, String userId) {
        this.tagId = tagId;
        this.userId = userId;
        this.contactLabel = FriendTableManager.getUserTagTable().queryTag(tagId);
        this.userBasicBean = FriendManager.getService().queryUserBasic(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagId);
        dest.writeString(this.userId);
        dest.writeLong(this.joinTime);
        // Nested objects go through writeParcelable, which records their class along with their
        // data so the reader can rebuild them; the field order matches the reads in the Parcel
        // constructor.
        dest.writeParcelable(this.userBasicBean, flags);
        dest.writeParcelable(this.contactLabel, flags);
    }

    protected ContactLabelUser(Parcel in) {
        this.tagId = in.readString();
        this.userId = in.readString();
        this.joinTime = in.readLong();
        // The class loaders given here must be able to load the concrete classes that were
        // written, or reading the nested objects fails.
        this.userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        this.contactLabel = in.readParcelable(ContactLabel.class.getClassLoader());
    }

}
