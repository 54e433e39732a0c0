/*
 * Holds one friends-circle post for display: its publisher, publish time, link or article data,
 * counts, attachments and the users who praised it. The setters that take user id strings resolve
 * each id into an IUserBasicBean at call time through the friend service of the YueyunClient
 * singleton. That client must therefore be usable before those setters run, and the stored bean is
 * whatever the lookup returned then. getType derives an int kind code from linkUrl and the
 * attachment list. Equality and hashing depend only on circleId and pubTime.
 */
package com.dravivan.circlelib.entities;

import android.text.TextUtils;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 朋友圈消息
 */

public class CircleEntity implements ICircleEntity {
    private IUserBasicBean pubUser;
    private String circleId;
    private long pubTime;
    private boolean isParisedByMe;
    private String linkUrl;
    private String picLogo;
    private String contentTitle;
    private String contentId;
    private String circleTitle;
    private boolean hasContent;         /*有消息 详情*/
    private String detailContent;
    private String fileContentId;

    /*图片 文件等相关*/
    private String fileContentLocalPath;
    private int commentCount;
    private int pariseCount;
    /**
     * Starts as an empty list, but setAttaths can replace it with any list, including null;
     * getType checks for both null and empty.
     */
    private List<CircleFile> attaths = new ArrayList<>();
    private boolean hasAttachs;
    /**
     * Starts empty and only grows through setParisedByMe(true) and setPraiseUserIds, which append
     * and never clear. setPraiseList swaps in the caller's list, and those later appends then go
     * into that same list object.
     */
    private List<IUserBasicBean> praiseList = new ArrayList<IUserBasicBean>();
    @Override
    public List<IUserBasicBean> getPraiseList() {
        return praiseList;
    }
    /**
     * Replaces the list reference rather than copying its elements, so the caller and this entity
     * share one list afterwards.
     */
    public void setPraiseList(List<IUserBasicBean> praiseList) {
        this.praiseList = praiseList;
    }

    @Override
    public String toString() {
        return "CircleEntity{" +
                "circleId='" + circleId + '\'' +
                ", pubTime=" + pubTime +
                ", isParisedByMe=" + isParisedByMe +
                ", linkUrl='" + linkUrl + '\'' +
                ", picLogo='" + picLogo + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", contentId='" + contentId + '\'' +
                ", pubUser=" + pubUser +
                ", circleTitle='" + circleTitle + '\'' +
                ", hasContent=" + hasContent +
                ", detailContent='" + detailContent + '\'' +
                ", fileContentId='" + fileContentId + '\'' +
                ", fileContentLocalPath='" + fileContentLocalPath + '\'' +
                ", commentCount=" + commentCount +
                ", pariseCount=" + pariseCount +
                ", attaths=" + attaths +
                ", hasAttachs=" + hasAttachs +
                ", praiseList=" + praiseList +
                '}';
    }

    @Override
    public IUserBasicBean getPubUser() {
        return pubUser;
    }

    /**
     * 文件临时路径
     *
     * @return 路径
     */
    @Override
    public String getFileContentLocalPath() {
        return fileContentLocalPath;
    }

    public void setFileContentLocalPath(final String fileContentLocalPath) {
        this.fileContentLocalPath = fileContentLocalPath;
    }

    /**
     * 获取内容id
     *
     * @return 内容id
     */
    @Override
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * 话题/文章 文件内容名称
     *
     * @return 文章/话题标题
     */
    @Override
    public String getContentTitle() {
        return contentTitle;
    }

    /**
     * 连接地址
     *
     * @return url
     */
    @Override
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(final String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * 文章/话题图片
     *
     * @return logo 地址
     */
    @Override
    public String getPicLogo() {
        return picLogo;
    }

    public void setPicLogo(final String picLogo) {
        this.picLogo = picLogo;
    }

    /**
     * 评论数
     *
     * @return int
     */
    @Override
    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * 点赞数量
     *
     * @return int
     */
    @Override
    public int getPariseCount() {
        return pariseCount;
    }

    public void setPariseCount(int pariseCount) {
        this.pariseCount = pariseCount;
    }

    /**
     * A null or empty id returns early and keeps the current pubUser. Any other id replaces
     * pubUser with the friend-service lookup result.
     */
    public void setPubUserId(final String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        this.pubUser = YueyunClient.getInstance().getFriendService().queryUserBasic(userId);
    }

    @Override
    public String getCircleTitle() {
        return circleTitle;
    }

    public void setCircleTitle(String circleTitle) {
        this.circleTitle = circleTitle;
    }

    /**
     * Two posts are equal when both their circleId (null-safe) and pubTime match. For example, the
     * same circleId with pubTimes 1000 and 1001 gives two different entities, while counts,
     * attachments and praise lists are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CircleEntity that = (CircleEntity) o;
        return pubTime == that.pubTime &&
                Objects.equals(circleId, that.circleId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(circleId, pubTime);
    }

    /**
     * A non-empty linkUrl wins first and yields 4 even when attachments exist. Otherwise the first
     * attachment decides the code. For example, with no link, [fileType 1, fileType 1] gives 6, a
     * single fileType-1 file gives 1, and a first file of type 3 gives 3. The hasAttachs flag is
     * not consulted here.
     */
    @Override
    public int getType() {
        if (!TextUtils.isEmpty(this.linkUrl)) {
            return 4;
        }
        // A null or empty attachment list yields 5 before any element is read, so the get(0) below
        // never runs on an empty list.
        if (this.attaths == null || this.attaths.isEmpty()) {
            return 5;
        }

        CircleFile file = attaths.get(0);
        if (file.getFileType() == 1) {
            // The size check is only reached when the first file has type 1. The types of the
            // other files are not examined.
            if (attaths.size() > 1) {
                return 6;
            }

            return 1;
        }

        return file.getFileType();
    }

    @Override
    public List<CircleFile> getAttaths() {
        return attaths;
    }

    public void setAttaths(List<CircleFile> attaths) {
        this.attaths = attaths;
    }

    @Override
    public String getFileContentId() {
        return fileContentId;
    }

    public void setFileContentId(final String fileContentId) {
        this.fileContentId = fileContentId;
    }

    @Override
    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    @Override
    public boolean isHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public void setHasAttachs(boolean hasAttachs) {
        this.hasAttachs = hasAttachs;
    }

    @Override
    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    @Override
    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    @Override
    public boolean isParisedByMe() {
        return isParisedByMe;
    }

    /**
     * Only a true value appends the current user, looked up by YueyunClient's self id, to
     * praiseList. Passing false changes just the flag and leaves praiseList as it is.
     */
    public void setParisedByMe(boolean parisedByMe) {
        isParisedByMe = parisedByMe;

        if (isParisedByMe) {
            this.praiseList.add(YueyunClient.getInstance().getFriendService().queryUserBasic(
                    YueyunClient.getInstance().getSelfId()
            ));
        }
    }

    @Override
    public boolean isHasAttachs() {
        return hasAttachs;
    }

    public void setContentTitle(final String contentTitle) {
        this.contentTitle = contentTitle;
    }

    /**
     * 设置点赞人
     *
     * @param praiseUserIds 点赞人
     */
    public void setPraiseUserIds(final String praiseUserIds) {
        if (TextUtils.isEmpty(praiseUserIds)) {
            return;
        }

        // The ids are split on commas, and each one is looked up and appended in order. For
        // example, "a,b" adds two entries, and "a,b," also adds two, because String.split drops
        // trailing empty strings.
        String[] userIds = praiseUserIds.split(",");
        for (String userId : userIds) {
            this.praiseList.add(YueyunClient.getInstance().getFriendService().queryUserBasic(userId));
        }
    }
}
