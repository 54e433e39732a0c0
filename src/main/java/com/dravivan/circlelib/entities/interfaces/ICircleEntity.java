/*
 * Read-only view of a circle post that is shared by the service and UI code: ids, titles and text,
 * attachments, link and logo, publisher, publish time, and praise and comment data. The post type
 * is coded twice with the same numbers 1 to 6, once as an enum and once as plain int constants.
 */
package com.dravivan.circlelib.entities.interfaces;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface ICircleEntity {
    enum CircleType {

        TYPE_IMG(1),
        TYPE_AUDIO(2),
        TYPE_VIDEO(3),
        TYPE_URL(4),
        TYPE_WORD(5),
        TYPE_MULTI_IMG(6);

        /**
         * Numeric code returned by getVal, equal to the ShareType constant of the same name.
         */
        int val;

        public int getVal() {
            return val;
        }

        CircleType(int val) {
            this.val = val;
        }
    }

    interface ShareType {
        int TYPE_IMG = 1;
        int TYPE_AUDIO = 2;
        int TYPE_VIDEO = 3;
        int TYPE_URL = 4;
        int TYPE_WORD = 5;
        int TYPE_MULTI_IMG = 6;
    }

    List<CircleFile> getAttaths();

    /**
     * 帖子标题
     *
     * @return
     */
    String getCircleTitle();

    /**
     * 圈子帖子id
     *
     * @return
     */
    String getCircleId();

    boolean isHasContent();

    /**
     * Returns an int, so compare it with ShareType constants or CircleType.getVal rather than with
     * the enum.
     */
    int getType();

    String getContentTitle();

    String getContentId();

    String getFileContentId();

    String getFileContentLocalPath();

    boolean isHasAttachs();

    String getPicLogo();

    String getLinkUrl();

    String getDetailContent();

    long getPubTime();

    IUserBasicBean getPubUser();

    int getPariseCount();

    boolean isParisedByMe();

    int getCommentCount();

    List<IUserBasicBean> getPraiseList();
}
