/*
 * Holds the id and text of the message that a reply refers to, and parcels both so it can travel
 * inside an ImMessage. ImMessage treats a non-empty msgId here as the sign that it is a reply.
 */
package com.elnovio.imsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.imsdklib.entities.interfaces.IImReplyMsg;

public class ImReplyMsg implements IImReplyMsg, Parcelable {

    private String content;
    private String msgId;

    /**
     * Leaves both fields null, which ImMessage reads as not a reply.
     */
    public ImReplyMsg() {
    }

    /**
     * Reads content then msgId, the order writeToParcel writes them; changing the order on only
     * one side would swap the two strings.
     */
    protected ImReplyMsg(Parcel in) {
        content = in.readString();
        msgId = in.readString();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public String toString() {
        return "ImReplyMsg{" +
                "content='" + content + '\'' +
                ", msgId='" + msgId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(msgId);
    }

    public static final Creator<ImReplyMsg> CREATOR = new Creator<ImReplyMsg>() {
        @Override
        public ImReplyMsg createFromParcel(Parcel in) {
            return new ImReplyMsg(in);
        }

        @Override
        public ImReplyMsg[] newArray(int size) {
            return new ImReplyMsg[size];
        }
    };
}
