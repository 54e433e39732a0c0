/*
 * Describes a group: its name, sponsor id, numeric type and description, plus an extra-info bean
 * and an announcement that are both created with the same group id. Identity rests on the group id
 * alone, so equals and hashCode ignore every other field, and changing the name of an entity held
 * in a HashSet does not disturb lookups. In Parcel form the two beans are written as nested
 * Parcelables between the group id and the name.
 */
package com.elnovio.groupsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.groupsdklib.entities.interfaces.GroupExtraBean;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.Objects;

public class GroupEntity implements IGroupEntity {
    private final String groupId;
    private final GroupExtraBean groupExtraBean;

    /**
     * Like groupExtraBean, this is created once in the public constructor and never reassigned.
     * Callers change the announcement in place through the object returned by getGroupAnnouncement
     * and its setters.
     */
    private final GroupAnnouncement groupAnnouncement;

    private String groupName;
    private String sponsorId;
    /**
     * Stays 0 until setType is called. A Parcel-built entity takes whatever value was written
     * instead.
     */
    private int type = 0;
    private String groupDesc;

    public GroupEntity(String groupId) {
        this.groupId = groupId;
        // Both beans get this entity's group id here, so a fresh entity never has null beans.
        groupExtraBean = new GroupExtraBean(groupId);
        groupAnnouncement = new GroupAnnouncement(groupId);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    @Override
    public GroupAnnouncement getGroupAnnouncement() {
        return groupAnnouncement;
    }

    @Override
    public String getGroupDesc() {
        return groupDesc;
    }

    @Override
    public GroupExtraBean getGroupExtraBean() {
        return groupExtraBean;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getSponsorId() {
        return sponsorId;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison, rather than instanceof, means an instance of a subclass
        // never equals a plain GroupEntity.
        if (o == null || GroupEntity.class != o.getClass()) return false;
        GroupEntity that = (GroupEntity) o;
        // Only groupId is compared. Two entities with different names but the same id are equal,
        // and two entities with null ids are also equal, because Objects.equals treats null ==
        // null as true.
        return Objects.equals(groupId, that.groupId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId);
    }

    @Override
    public String toString() {
        return "GroupEntity{" +
                "groupId='" + groupId + '\'' +
                ", groupRemarkBean=" + groupExtraBean +
                ", groupAnnouncement=" + groupAnnouncement +
                ", groupName='" + groupName + '\'' +
                ", sponsorId='" + sponsorId + '\'' +
                ", type=" + type +
                ", groupDesc='" + groupDesc + '\'' +
                '}';
    }

    /**
     * Order must mirror writeToParcel: group id, extra bean, announcement, name, sponsor, type,
     * description. Each bean is read with its own class's loader so its CREATOR can be found. The
     * final fields get whatever was parcelled rather than fresh beans.
     */
    protected GroupEntity(Parcel in) {
        groupId = in.readString();
        groupExtraBean = in.readParcelable(GroupExtraBean.class.getClassLoader());
        groupAnnouncement = in.readParcelable(GroupAnnouncement.class.getClassLoader());
        groupName = in.readString();
        sponsorId = in.readString();
        type = in.readInt();
        groupDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeParcelable(groupExtraBean, flags);
        dest.writeParcelable(groupAnnouncement, flags);
        dest.writeString(groupName);
        dest.writeString(sponsorId);
        dest.writeInt(type);
        dest.writeString(groupDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild a GroupEntity from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<GroupEntity> CREATOR = new Parcelable.Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel in) {
            return new GroupEntity(in);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };
}
