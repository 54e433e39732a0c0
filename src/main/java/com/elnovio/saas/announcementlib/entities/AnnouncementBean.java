/*
 * Holds one announcement's metadata, read counters, inline content items and attachments, and
 * carries it across Android Parcel boundaries. The parsers fill it through setters and by adding
 * to the lists returned by getAnnouncementContents and getAttachs, which have no setters.
 * writeToParcel and the Parcel constructor must handle the fields in one shared order, with the
 * two typed lists last, and CREATOR rebuilds instances through that constructor.
 */
package com.elnovio.saas.announcementlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementBean implements Parcelable{

    int mAnnouncementId;
    int mAnnouncementType;
    String mTitle;
    String mIntroduction;
    long mPubTimestamp;
    String mPubUserId;
    String mPubUserName;
    int mReadCount;
    int mUnreadCount;
    /**
     * Starts as an empty list so parsers can append to it directly without a setter.
     */
    private List<AnnouncementFile> mAnnouncementContents = new ArrayList<>();
    private List<AnnouncementAttach> mAttachs = new ArrayList<>();
    /**
     * The detail parser sets this only when the response carries a non-empty content file id, and
     * in that case it does not fill mAnnouncementContents.
     */
    String mContentFileId;
    int mReadStatus;

    public int getReadStatus() {
        return mReadStatus;
    }

    public void setReadStatus(int mReadStatus) {
        this.mReadStatus = mReadStatus;
    }

    public AnnouncementBean(){

    }

    @Override
    public String toString() {
        // mContentFileId and mReadStatus are not part of this text.
        return "AnnouncementBean{" +
                "mAnnouncementId='" + mAnnouncementId + '\'' +
                ", mAnnouncementType=" + mAnnouncementType +
                ", mTitle='" + mTitle + '\'' +
                ", mIntroduction='" + mIntroduction + '\'' +
                ", mPubTimestamp=" + mPubTimestamp +
                ", mPubUserId='" + mPubUserId + '\'' +
                ", mPubUserName='" + mPubUserName + '\'' +
                ", mReadCount=" + mReadCount +
                ", mUnreadCount=" + mUnreadCount +
                ", mAnnouncementContents=" + mAnnouncementContents +
                ", mAttachs=" + mAttachs +
                '}';
    }

    public String getPubUserId() {
        return mPubUserId;
    }

    public void setPubUserId(String mPubUserId) {
        this.mPubUserId = mPubUserId;
    }

    public int getAnnouncementId() {
        return mAnnouncementId;
    }

    public void setAnnouncementId(int mAnnouncementId) {
        this.mAnnouncementId = mAnnouncementId;
    }

    /**
     * Checks for null as well as empty, so it answers false in both cases.
     */
    public boolean isHasAttaches(){
        return mAttachs!=null&&!mAttachs.isEmpty();
    }

    public int getAnnouncementType() {
        return mAnnouncementType;
    }

    public void setAnnouncementType(int mAnnouncementType) {
        this.mAnnouncementType = mAnnouncementType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String mIntroduction) {
        this.mIntroduction = mIntroduction;
    }

    public long getPubTimestamp() {
        return mPubTimestamp;
    }

    public void setPubTimestamp(long mPubTimestamp) {
        this.mPubTimestamp = mPubTimestamp;
    }

    public String getPubUserName() {
        return mPubUserName;
    }

    public void setPubUserName(String mPubUserName) {
        this.mPubUserName = mPubUserName;
    }

    public int getReadCount() {
        return mReadCount;
    }

    public void setReadCount(int mReadCount) {
        this.mReadCount = mReadCount;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(int mUnreadCount) {
        this.mUnreadCount = mUnreadCount;
    }

    /**
     * Returns the bean's own list, so items added by the caller become part of the bean and are
     * written out by writeToParcel.
     */
    public List<AnnouncementFile> getAnnouncementContents() {
        return mAnnouncementContents;
    }

    public List<AnnouncementAttach> getAttachs() {
        return mAttachs;
    }

    public void setContentFileId(String mContentFileId) {
        this.mContentFileId = mContentFileId;
    }

    public String getContentFileId() {
        return mContentFileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values without names, so this order must match the Parcel constructor
        // exactly; moving or inserting one field shifts every later read.
        dest.writeInt(this.mAnnouncementId);
        dest.writeInt(this.mAnnouncementType);
        dest.writeString(this.mTitle);
        dest.writeString(this.mIntroduction);
        dest.writeLong(this.mPubTimestamp);
        dest.writeString(this.mPubUserId);
        dest.writeString(this.mPubUserName);
        dest.writeInt(this.mReadCount);
        dest.writeInt(this.mUnreadCount);
        dest.writeString(this.mContentFileId);
        dest.writeInt(this.mReadStatus);
        // Lists go last; each element is written through its own writeToParcel, so
        // AnnouncementFile and AnnouncementAttach must stay Parcelable.
        dest.writeTypedList(this.mAnnouncementContents);
        dest.writeTypedList(this.mAttachs);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; CREATOR calls this to rebuild
     * the bean.
     */
    protected AnnouncementBean(Parcel in) {
        this.mAnnouncementId = in.readInt();
        this.mAnnouncementType = in.readInt();
        this.mTitle = in.readString();
        this.mIntroduction = in.readString();
        this.mPubTimestamp = in.readLong();
        this.mPubUserId = in.readString();
        this.mPubUserName = in.readString();
        this.mReadCount = in.readInt();
        this.mUnreadCount = in.readInt();
        this.mContentFileId = in.readString();
        this.mReadStatus = in.readInt();
        // createTypedArrayList builds a new list that replaces the default empty one; a list
        // written as null comes back as null.
        this.mAnnouncementContents = in.createTypedArrayList(AnnouncementFile.CREATOR);
        this.mAttachs = in.createTypedArrayList(AnnouncementAttach.CREATOR);
    }

    public static final Parcelable.Creator<AnnouncementBean> CREATOR = new Parcelable.Creator<AnnouncementBean>() {
        @Override
        public AnnouncementBean createFromParcel(Parcel source) {
            return new AnnouncementBean(source);
        }

        @Override
        public AnnouncementBean[] newArray(int size) {
            return new AnnouncementBean[size];
        }
    };
}
