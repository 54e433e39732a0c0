package com.elnovio.contentsdklib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment as the comment id list names it: its id and publish time. Subclasses write their own
 * fields after these two.
 */
public class ArticleCommentBase implements Parcelable {

    String commentId;
    long timestamp;

    public ArticleCommentBase() {
    }

    protected ArticleCommentBase(Parcel in) {
        this.commentId = in.readString();
        this.timestamp = in.readLong();
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeLong(this.timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ArticleCommentBase{commentId='" + commentId + "', timestamp=" + timestamp + '}';
    }
}
