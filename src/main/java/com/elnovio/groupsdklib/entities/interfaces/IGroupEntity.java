package com.elnovio.groupsdklib.entities.interfaces;

import android.os.Parcelable;

import com.elnovio.groupsdklib.entities.GroupAnnouncement;

/**
 * Parcelable, read-only contract for a group: id, name, description, sponsor id, type code,
 * announcement and extra settings. It also inherits IGroupType.
 */
public interface IGroupEntity extends Parcelable, IGroupType {

    GroupAnnouncement getGroupAnnouncement();
    String getGroupDesc();
    GroupExtraBean getGroupExtraBean();
    String getGroupId();
    String getGroupName();
    String getSponsorId();
    int getType();
}
