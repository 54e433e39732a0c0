/*
 * Declares read-only accessors for one chat entry, combining Parcelable with IChatType,
 * IChatNoBother and IChatTop; no setters exist here, so every value comes from the implementer.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcelable;

public interface IChatBox extends Parcelable, IChatType, IChatNoBother, IChatTop {
    String getChatId();

    String getChatTitle();

    String getHeadId();

    String getChatContent();

    int getChatType();

    int getEventType();

    IImMessage.Roler getRoler();

    boolean isEventMsg();

    int getMsgType();

    long getTimestamp();

    int getMsgStatus();

    boolean isShowAt();

    int getUnreadCount();

    boolean getNobother();

    boolean getTop();

    long getTopTimestamp();
}
