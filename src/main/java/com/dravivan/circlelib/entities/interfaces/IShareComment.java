/*
 * Read-only view of one comment on a shared post: its author and target user, the post id, the
 * content and a timestamp.
 */
package com.dravivan.circlelib.entities.interfaces;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface IShareComment {

    String getCommentId();


    IUserBasicBean getPubUser();

    IUserBasicBean getToUser();

    String getShareId();

    String getContent();

    boolean isHasDetail();

    String getAddtion();

    long getTimestamp();
}
