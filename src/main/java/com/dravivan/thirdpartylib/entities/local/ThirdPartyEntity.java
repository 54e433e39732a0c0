package com.dravivan.thirdpartylib.entities.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Message carried between components: a sender id, the content text and a timestamp, packed into
 * an Android Parcel so it can be passed between processes. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. Android rebuilds the object through
 * CREATOR. The push parsers fill only customContent.
 */
public class ThirdPartyEntity implements Parcelable {

    @Override
    public String toString() {
        // timestamp is wrapped in quotes like the two string fields, even though it is a long.
        return "ThirdPartyEntity{" +
                "senderId='" + senderId + '\'' +
                ", customContent='" + customContent + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // 发送者ID
    private String senderId;
    // 消息内容
    private String customContent;

    private long timestamp;        //时间戳

    public ThirdPartyEntity() {}

    /**
     * 获取发送者ID
     *
     * @return 发送者ID
     */
    public String getSenderId() {
        return senderId;
    }

    /**
     * 设置发送者ID
     *
     * @param senderId 发送者ID
     */
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * 获取消息内容
     *
     * @return 消息内容
     */
    public String getCustomContent() {
        return customContent;
    }

    /**
     * 设置消息内容
     *
     * @param customContent 消息内容
     */
    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    /**
     * Reads senderId, customContent and timestamp in exactly the order writeToParcel writes them.
     * Swapping any two reads would shift every later value.
     */
    protected ThirdPartyEntity(Parcel in) {
        senderId = in.readString();
        customContent = in.readString();
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds no file descriptors that need special parcel
        // handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderId);
        dest.writeString(customContent);
        dest.writeLong(timestamp);
    }

    public static final Creator<ThirdPartyEntity> CREATOR = new Creator<ThirdPartyEntity>() {
        @Override
        public ThirdPartyEntity createFromParcel(Parcel in) {
            return new ThirdPartyEntity(in);
        }

        @Override
        public ThirdPartyEntity[] newArray(int size) {
            return new ThirdPartyEntity[size];
        }
    };
}
