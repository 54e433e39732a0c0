/*
 * Parcelable comment record that adds seven fields to ArticleCommentBase: comment text, reply
 * target id and text, publisher id and nick, article id, and reply user name. writeToParcel writes
 * the base fields through super first, then the seven strings in a fixed order. The Parcel
 * constructor reads them back in that same order after super(in), and CREATOR builds instances
 * through that constructor. Both orders must match field by field. A new field must be written and
 * read at the same position in both methods, or every later value shifts into the wrong field.
 */
package com.elnovio.contentsdklib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticalComment extends ArticleCommentBase {

    /**
     * Fields have package access, so other classes in this package can read them without the
     * getters.
     */
    String commentData;
    String targetCommentId;
    String targetCommentData;
    String pubUserId;
    String pubUserNick;
    String articalId;
    String replyUserName;


    @Override
    public String toString() {
        // timestamp and commentId are inherited; pubUserId is printed without quotes, unlike the
        // other strings.
        return "ArticalComment{" +
                "commentData='" + commentData + '\'' +
                ", targetCommentId='" + targetCommentId + '\'' +
                ", targetCommentData='" + targetCommentData + '\'' +
                ", pubUserId=" + pubUserId +
                ", pubUserNick='" + pubUserNick + '\'' +
                ", articalId='" + articalId + '\'' +
                ", replyUserName='" + replyUserName + '\'' +
                ", timestamp=" + timestamp +
                ", commentId='" + commentId + '\'' +
                '}';
    }

    public String getCommentData() {
        return commentData;
    }

    public void setCommentData(String commentData) {
        this.commentData = commentData;
    }

    public String getTargetCommentId() {
        return targetCommentId;
    }

    public void setTargetCommentId(String targetCommentId) {
        this.targetCommentId = targetCommentId;
    }

    public String getTargetCommentData() {
        return targetCommentData;
    }

    public void setTargetCommentData(String targetCommentData) {
        this.targetCommentData = targetCommentData;
    }

    public String getPubUserId() {
        return pubUserId;
    }

    public void setPubUserId(String pubUserId) {
        this.pubUserId = pubUserId;
    }

    public String getPubUserNick() {
        return pubUserNick;
    }

    public void setPubUserNick(String pubUserNick) {
        this.pubUserNick = pubUserNick;
    }

    public String getArticalId() {
        return articalId;
    }

    public void setArticalId(String articalId) {
        this.articalId = articalId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ArticalComment() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading the
        // strings here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.commentData);
        dest.writeString(this.targetCommentId);
        dest.writeString(this.targetCommentData);
        dest.writeString(this.pubUserId);
        dest.writeString(this.pubUserNick);
        dest.writeString(this.articalId);
        dest.writeString(this.replyUserName);
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them; a null written string reads
     * back as null.
     */
    protected ArticalComment(Parcel in) {
        super(in);
        this.commentData = in.readString();
        this.targetCommentId = in.readString();
        this.targetCommentData = in.readString();
        this.pubUserId = in.readString();
        this.pubUserNick = in.readString();
        this.articalId = in.readString();
        this.replyUserName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<ArticalComment> CREATOR = new Parcelable.Creator<ArticalComment>() {
        @Override
        public ArticalComment createFromParcel(Parcel source) {
            return new ArticalComment(source);
        }

        @Override
        public ArticalComment[] newArray(int size) {
            return new ArticalComment[size];
        }
    };
}
