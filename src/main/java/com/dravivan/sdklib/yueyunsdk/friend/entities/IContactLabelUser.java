/*
 * Abstract pairing of a contact label with one user, exposing both IDs, the label, the user's
 * profile and the join time.
 */
package com.dravivan.sdklib.yueyunsdk.friend.entities;

import android.os.Parcelable;

import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabelUser;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public abstract class IContactLabelUser implements Parcelable {
    public abstract ContactLabel getContactLabel();

    public abstract String getUserId();

    public abstract String getTagId();

    public abstract IUserBasicBean getUserBasicBean();

    public abstract long getJoinTime();

    /**
     * The tag ID comes first and the user ID second, and ContactLabelUser receives them in that
     * same order.
     */
    public static IContactLabelUser create(String tagId, String userId) {
        return new ContactLabelUser(tagId, userId);
    }

}
