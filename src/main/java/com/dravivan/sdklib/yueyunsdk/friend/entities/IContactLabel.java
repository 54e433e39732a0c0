/*
 * Abstract contact-label type whose static factories build ContactLabel instances, setting either
 * just the tag ID or the ID and name.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import android.os.Parcelable;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;

public abstract class IContactLabel implements Parcelable {
    public abstract String getTagId();

    public abstract String getTagName();

    public abstract long getCreateTime();

    public abstract int getUserCount();

    public abstract boolean isSync();


    /**
     * Only the tag ID is set; every other field keeps whatever a new ContactLabel starts with.
     */
    public static IContactLabel create(String tagId) {
        ContactLabel impl = new ContactLabel();
        impl.setTagId(tagId);
        return impl;
    }


    public static IContactLabel create(String tagId, String tagName) {
        ContactLabel impl = new ContactLabel();
        impl.setTagId(tagId);
        impl.setTagName(tagName);
        return impl;
    }
}
