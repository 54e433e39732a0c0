/*
 * Holds one conversation-list entry: a chat keyed by id and type, the group or user record it
 * belongs to, its latest message, unread count and timestamp. Getters derive title, avatar id,
 * mute and pin state from the group record for type 2 and from the user record for other types,
 * and report last-message details with fixed fallbacks when no message is attached. Instances
 * cross process or component boundaries as Android Parcels through CREATOR and writeToParcel,
 * which must agree on field order. Equality and hashing use only chat type and id, so two boxes
 * for the same chat with different messages or counts compare equal.
 */
package com.elnovio.imsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.Objects;

public class ChatBox implements IChatBox {
    private IGroupEntity groupEntity;
    private IUserBasicBean userBasicBean;
    private int unreadCount;
    private IImMessage lastMessage;
    private int chatType;
    private String chatId;
    private long timestamp;
    /**
     * Stored by setters and parceled, but getTop and getNobother answer from the group or user
     * record rather than from these two fields.
     */
    private boolean top;
    private boolean nobother;
    private boolean showAt;

    /**
     * Only id and type are set here; every other field stays null, 0 or false until a setter runs,
     * so the getters return their fallbacks.
     */
    public ChatBox(String chatId, int chatType) {
        this.chatId = chatId;
        this.chatType = chatType;
    }

    public IGroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setGroupEntity(IGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    public void setLastMessage(IImMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setUserBasicBean(IUserBasicBean userBasicBean) {
        this.userBasicBean = userBasicBean;
    }

    public void setNobother(boolean nobother) {
        this.nobother = nobother;
    }

    public IImMessage getLastMessage() {
        return lastMessage;
    }

    public void setShowAt(boolean showAt) {
        this.showAt = showAt;
    }

    public IUserBasicBean getUserBasicBean(){
        return userBasicBean;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    @Override
    public boolean getNobother() {
        // chat type 2 is a group chat
        if (2 == chatType) {
            // False when no group is attached; when one is, getGroupExtraBean() is called without
            // a null check, so an attached group needs an extra bean.
            return groupEntity != null && groupEntity.getGroupExtraBean().isChatNobother();
        } else {
            return userBasicBean != null && userBasicBean.getFriendSettings().isNobother();
        }
    }

    @Override
    public boolean isEventMsg() {
        return lastMessage != null && lastMessage.isEventMsg();
    }

    @Override
    public boolean getTop() {
        // Same split as getNobother: group pin setting for type 2, friend pin setting for any
        // other type, false when the record is missing.
        if (2 == chatType) {
            return groupEntity != null && groupEntity.getGroupExtraBean().isChatTop();
        } else {
            return userBasicBean != null && userBasicBean.getFriendSettings().isTop();
        }
    }

    @Override
    public long getTopTimestamp(){
        // Reports the timestamp only for pinned chats, so a pinned box with timestamp 1700 gives
        // 1700 while every unpinned box gives 0.
        return getTop() ? timestamp : 0;
    }

    @Override
    public boolean isShowAt() {
        return showAt;
    }

    public static final Parcelable.Creator<ChatBox> CREATOR = new Parcelable.Creator<ChatBox>() {
        @Override
        public ChatBox createFromParcel(Parcel in) {
            return new ChatBox(in);
        }

        @Override
        public ChatBox[] newArray(int size) {
            return new ChatBox[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving a read or write on
     * either side shifts every later value. showAt is not part of the parcel, so a restored box
     * has showAt false.
     */
    protected ChatBox(Parcel in) {
        groupEntity = in.readParcelable(IGroupEntity.class.getClassLoader());
        userBasicBean = in.readParcelable(IUserBasicBean.class.getClassLoader());
        unreadCount = in.readInt();
        lastMessage = in.readParcelable(IImMessage.class.getClassLoader());
        chatType = in.readInt();
        chatId = in.readString();
        timestamp = in.readLong();
        // Booleans travel as one byte each: any nonzero byte reads back as true.
        top = in.readByte() != 0;
        nobother = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(groupEntity, flags);
        dest.writeParcelable(userBasicBean, flags);
        dest.writeInt(unreadCount);
        dest.writeParcelable(lastMessage, flags);
        dest.writeInt(chatType);
        dest.writeString(chatId);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (top ? 1 : 0));
        dest.writeByte((byte) (nobother ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public String getChatId() {
        return chatId;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    @Override
    public String getHeadId() {
        // chat type 1 is a single chat
        return chatType == 1 ? (userBasicBean != null ? userBasicBean.getHeadId() : null) : null;
    }

    @Override
    public String getChatTitle() {
        // Title picks a non-empty remark first, then the name; e.g. a friend with remark "" and
        // name "Ann" gives "Ann". Unknown chat types give null.
        if (chatType == 1) {
            if (userBasicBean == null) return null;
            String remark = userBasicBean.getFriendSettings().getUserRemark();
            if (!TextUtils.isEmpty(remark)) return remark;

            return userBasicBean.getUserName();
        } else if (chatType == 2) {
            if (groupEntity == null) return null;
            String remark = groupEntity.getGroupExtraBean().getGroupRemark();
            if (!TextUtils.isEmpty(remark)) return remark;

            return groupEntity.getGroupName();
        } else {
            return null;
        }
    }

    @Override
    public String getChatContent() {
        // System messages show their system content instead of the normal message content; null
        // when no message is attached.
        return lastMessage != null ? (lastMessage.isSystemType() ? lastMessage.getSysMsgContent() : lastMessage.getMsgContent()) : null;
    }

    @Override
    public int getMsgType() {
        // -1 signals that no last message is attached; getEventType and getMsgStatus use the same
        // fallback.
        return lastMessage != null ? lastMessage.getMsgType() : -1;
    }

    @Override
    public int getEventType() {
        return lastMessage != null ? lastMessage.getEventType() : -1;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getMsgStatus() {
        return lastMessage != null ? lastMessage.getStatus() : -1;
    }

    @Override
    public IImMessage.Roler getRoler() {
        // Without a last message the box is treated as the receiving side.
        return lastMessage != null ? lastMessage.getRoler() : IImMessage.Roler.RECEIVER;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass instance never equals a ChatBox.
        if (o == null || ChatBox.class != o.getClass()) return false;
        ChatBox chatBox = (ChatBox) o;
        // Only type and id take part; unread count, message and timestamp are ignored.
        return chatType == chatBox.chatType && Objects.equals(chatId, chatBox.chatId);
    }

    @Override
    public int hashCode() {

        // Hashes the same two fields as equals, keeping the two consistent for hash-based
        // collections.
        return Objects.hash(chatType, chatId);
    }

    @Override
    public String toString() {
        return "ChatBox{" +
                "groupEntity=" + groupEntity +
                ", userBasicBean=" + userBasicBean +
                ", unreadCount=" + unreadCount +
                ", lastMessage=" + lastMessage +
                ", chatType=" + chatType +
                ", chatId='" + chatId + '\'' +
                ", timestamp=" + timestamp +
                ", top=" + top +
                ", nobother=" + nobother +
                '}';
    }
}
