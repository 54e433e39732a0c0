package com.elnovio.groupsdklib.entities.interfaces;

import android.os.Parcelable;

/**
 * Parcelable, read-only view of a group announcement's content, group, publisher and publish time.
 */
public interface IGroupAnnouncement extends Parcelable {

    String getContent();

    String getGroupId();

    long getPubTimestamp();

    String getPubUserId();
}
