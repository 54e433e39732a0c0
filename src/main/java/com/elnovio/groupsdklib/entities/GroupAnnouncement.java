/*
 * Holds one group announcement, which is its text, publisher id and publish time tied to a group
 * id, and carries it across Android processes as a Parcelable. The public constructor sets only
 * the group id, so the other fields stay null or 0 until their setters run. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.elnovio.groupsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.groupsdklib.entities.interfaces.IGroupAnnouncement;

public class GroupAnnouncement implements IGroupAnnouncement {
    private String groupId;
    private String pubUserId;
    private String content;
    private long pubTimestamp;

    public GroupAnnouncement(String groupId) {
        this.groupId = groupId;
    }

    public void setPubTimestamp(long pubTimestamp) {
        this.pubTimestamp = pubTimestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPubUserId(String pubUserId) {
        this.pubUserId = pubUserId;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public long getPubTimestamp() {
        return pubTimestamp;
    }

    @Override
    public String getPubUserId() {
        return pubUserId;
    }

    @Override
    public String toString() {
        return "GroupAnnounment{" +
                "groupId='" + groupId + '\'' +
                ", pubUserId='" + pubUserId + '\'' +
                ", content='" + content + '\'' +
                ", pubTimestamp=" + pubTimestamp +
                '}';
    }

    /**
     * Reads the fields in the order writeToParcel writes them: group id, publisher id, content,
     * then timestamp. Reordering one side without the other shifts every later value into the
     * wrong field.
     */
    protected GroupAnnouncement(Parcel in) {
        groupId = in.readString();
        pubUserId = in.readString();
        content = in.readString();
        pubTimestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(pubUserId);
        dest.writeString(content);
        dest.writeLong(pubTimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. It delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<GroupAnnouncement> CREATOR = new Parcelable.Creator<GroupAnnouncement>() {
        @Override
        public GroupAnnouncement createFromParcel(Parcel in) {
            return new GroupAnnouncement(in);
        }

        @Override
        public GroupAnnouncement[] newArray(int size) {
            return new GroupAnnouncement[size];
        }
    };
}
