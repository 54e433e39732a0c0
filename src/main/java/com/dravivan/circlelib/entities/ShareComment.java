/*
 * Holds one comment on a circle share: the comment and share ids, the author, the user it replies
 * to, text, extra information, a detail flag and a timestamp. setUserId and setToUser take id
 * strings and store the IUserBasicBean returned at that moment by the friend service of the
 * YueyunClient singleton. That client must be usable before those setters are called. Equality is
 * based only on commentId and shareId.
 */
package com.dravivan.circlelib.entities;

import android.text.TextUtils;

import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

/**
 * 朋友圈评论相关
 */


public class ShareComment implements IShareComment {
    private String commentId;
    private String shareId;
    private IUserBasicBean pubUser;   /*评论人*/
    private IUserBasicBean toUser;    /*评论对象*/
    private String content;
    private String addtion;
    private boolean hasDetail;
    private long timestamp;

    @Override
    public IUserBasicBean getPubUser() {
        return pubUser;
    }

    @Override
    public IUserBasicBean getToUser() {
        return toUser;
    }

    /**
     * 获取评论id
     *
     * @return 评论id
     */
    @Override
    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(final String commentId) {
        this.commentId = commentId;
    }

    /**
     * 获取朋友圈 shareId
     *
     * @return sharId
     */
    @Override
    public String getShareId() {
        return shareId;
    }

    public void setShareId(final String shareId) {
        this.shareId = shareId;
    }

    /**
     * Looks up the given id directly and overwrites pubUser with whatever the friend service
     * returns. Unlike setToUser, it has no empty-string check.
     */
    public void setUserId(final String userId) {

        this.pubUser = YueyunClient.getInstance().getFriendService().queryUserBasic(userId);
    }

    /**
     * 获取评论内容
     *
     * @return 评论内容
     */
    @Override
    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    /**
     * A null or empty id returns early and keeps the previous toUser, which stays null when the
     * comment replies to no one. Any other id replaces toUser with the lookup result.
     */
    public void setToUser(final String toUserId) {
        if (TextUtils.isEmpty(toUserId)) return;

        this.toUser = YueyunClient.getInstance().getFriendService().queryUserBasic(toUserId);
    }

    /**
     * 其它信息
     *
     * @return addtion str info
     */
    @Override
    public String getAddtion() {
        return addtion;
    }

    @Override
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(final boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public void setAddtion(final String addtion) {
        this.addtion = addtion;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Matches on commentId and shareId, each compared null-safely. For example, comments "c1" on
     * share "s1" and "c1" on share "s2" differ, while content, users and timestamp never affect
     * the result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShareComment that = (ShareComment) o;

        if (commentId != null ? !commentId.equals(that.commentId) : that.commentId != null)
            return false;
        return shareId != null ? shareId.equals(that.shareId) : that.shareId == null;
    }

    /**
     * Hashes commentId and then shareId with the 31-multiplier scheme, using 0 for nulls. It uses
     * the same fields as equals, so equal comments share a hash.
     */
    @Override
    public int hashCode() {
        int result = commentId != null ? commentId.hashCode() : 0;
        result = 31 * result + (shareId != null ? shareId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShareComment{" +
                "commentId='" + commentId + '\'' +
                ", shareId='" + shareId + '\'' +
                ", pubUser=" + pubUser +
                ", toUser=" + toUser +
                ", content='" + content + '\'' +
                ", addtion='" + addtion + '\'' +
                ", hasDetail=" + hasDetail +
                ", timestamp=" + timestamp +
                '}';
    }
}
