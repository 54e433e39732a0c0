/*
 * Parcelable search result that bundles a group id with a group entity and a group member entity.
 * The object is rebuilt from a parcel by reading the id and then two nested parcelables, in the
 * same order writeToParcel writes them. The entity fields are typed by interface, so whichever
 * concrete class is written is restored.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupSearchBean implements Parcelable {

    String groupId;
    IGroupEntity groupEntity;
    IGroupUserEntity groupUserEntity;

    public static final Creator<GroupSearchBean> CREATOR = new Creator<GroupSearchBean>() {
        @Override
        public GroupSearchBean createFromParcel(Parcel in) {
            return new GroupSearchBean(in);
        }

        @Override
        public GroupSearchBean[] newArray(int size) {
            return new GroupSearchBean[size];
        }
    };

    protected GroupSearchBean(Parcel in) {
        groupId = in.readString();
        // Loads the concrete class recorded in the parcel through the interface's class loader; a
        // null written on the other side comes back as null.
        groupEntity = in.readParcelable(IGroupEntity.class.getClassLoader());
        groupUserEntity = in.readParcelable(IGroupUserEntity.class.getClassLoader());
    }

    public GroupSearchBean(String groupId, IGroupEntity groupEntity, IGroupUserEntity groupUserEntity) {
        this.groupId = groupId;
        this.groupEntity = groupEntity;
        this.groupUserEntity = groupUserEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public IGroupEntity getGroupEntity() {
        return groupEntity;
    }

    public String getGroupId() {
        return groupId;
    }

    public IGroupUserEntity getGroupUserEntity() {
        return groupUserEntity;
    }

    public void setGroupEntity(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupUserEntity(IGroupUserEntity groupUserEntity) {
        this.groupUserEntity = groupUserEntity;
    }

    @Override
    public String toString() {
        return "GroupSearchBean{" +
                "groupId='" + groupId + '\'' +
                ", groupEntity=" + groupEntity +
                ", groupUserEntity=" + groupUserEntity +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        // A null entity is written as a null marker, so either entity field may be absent. Keep
        // these writes in the same order as the reads above.
        dest.writeParcelable(groupEntity, flags);
        dest.writeParcelable(groupUserEntity, flags);
    }
}
