/*
 * Models one instant message as a mutable bean that can pass between Android components as a
 * Parcelable. The full constructor fills sender, receiver, type, content and timestamp, then
 * builds localMsgId from those values plus a counter shared by all instances, and that id alone
 * decides equals and hashCode. msgType doubles as a bit field: the 0x4000 bit marks event messages
 * and the 0x3000 bits mark system messages, which getEventType, isEventMsg, isSystemType and
 * getSysMsgContent read. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them. getRoler and toString consult the client singleton's own user id.
 */
package com.elnovio.imsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.imsdklib.chat.ImServiceImpl;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A new instance starts with status 10, chatType 1, readStatus 0, an empty reply reference and an
 * empty at-user list; only the full constructor or generateLocalMsgId assigns localMsgId.
 */
public class ImMessage implements IImMessage, Parcelable {
    /**
     * 自增序列，0-255循环
     */
    private static volatile int sequenceNo = 0;

    /**
     * Full sender profile set through setSender; it is not written to the parcel, so a copy
     * rebuilt from one has it null.
     */
    private IUserBasicBean sender;
    /**
     * Still written first in the parcel despite the deprecation, so dropping it means changing
     * both parcel methods together.
     */
    @Deprecated
    private String senderName;
    @Deprecated
    private String headId;
    private int audioPlayStatus;

    /**
     * 消息ID，
     * 生成规则：发送方+接收方+时间戳+自增序列+消息类型
     * 格式为："发送方ID"-"接收方ID"-"时间戳"-"自增序列"-"消息类型"
     */
    private String localMsgId;

    /**
     * 发送方用户id
     */
    private String senderId;

    /**
     * 消息类型
     */
    private int msgType;

    /**
     * 文本消息, 语音消息
     */
    private String msgContent;

    /**
     * 音频的时长
     */
    private int duration;

    /**
     * 接收者用户id
     */
    private String chatId;

    /**
     * 消息时间戳
     */
    private long timestamp;

    /**
     * 读取状态
     */
    private int readStatus = 0;

    /**
     * 信息的进度
     */
    private int progress = 0;

    /**
     * 消息状态
     */
    private int status = 10;

    /**
     * 图片比例
     */
    private float photoRadio;

    private String msgIdFullBytes;

    /**
     * 图片宽度
     */
    private int picWidth;

    /**
     * 图片高度
     */
    private int picHeight;

    /**
     * 聊天类别
     */
    private int chatType = 1;

    /**
     * 语音音频阅读状态
     */
    private int audioReadStatus;

    /**
     * 回执状态，同步访问
     */
    private int receiptStatus;

    /**
     * 发送文件id
     */
    private String realUploadFileId;

    /**
     * 发送文件
     */
    private String sendFileName;

    private String sendFilePath;

    private long fileSize;

    private String fileSizeStr;

    /**
     * 表情id
     */
    private String expressionId;

    /**
     * 表情名称
     */
    private String expressionName;

    /**
     * Not written to the parcel, so a message passed that way comes back with it null.
     */
    private RspParam rspParam;

    /**
     * 该条消息是对哪条消息的回复
     */
    private ImReplyMsg replyMsg = new ImReplyMsg();

    /**
     * 系统消息相关的用户id
     */
    private String groupSysMsgIds;

    /**
     * 被@的用户id
     */
    private List<String> atUserIds = new ArrayList<>();

    /**
     * 是否选择发送原图
     */
    private boolean original;

    /**
     * 选中的用户id
     */
    private ArrayList<String> choseUserIds;

    /**
     * Reads fields in the exact order writeToParcel writes them; any reorder or addition on one
     * side must be mirrored on the other, or every later field is read from the wrong position.
     * sender, rspParam and choseUserIds are not read and stay null.
     */
    protected ImMessage(Parcel in) {
        senderName = in.readString();
        headId = in.readString();
        audioPlayStatus = in.readInt();
        localMsgId = in.readString();
        senderId = in.readString();
        msgType = in.readInt();
        msgContent = in.readString();
        duration = in.readInt();
        chatId = in.readString();
        timestamp = in.readLong();
        readStatus = in.readInt();
        progress = in.readInt();
        status = in.readInt();
        photoRadio = in.readFloat();
        msgIdFullBytes = in.readString();
        picWidth = in.readInt();
        picHeight = in.readInt();
        chatType = in.readInt();
        audioReadStatus = in.readInt();
        receiptStatus = in.readInt();
        realUploadFileId = in.readString();
        sendFileName = in.readString();
        sendFilePath = in.readString();
        fileSize = in.readLong();
        fileSizeStr = in.readString();
        expressionId = in.readString();
        expressionName = in.readString();
        // isReplyMsg dereferences this, so it must come back non-null; it does, because the writer
        // side holds the initial instance and no setter replaces it.
        replyMsg = in.readParcelable(ImReplyMsg.class.getClassLoader());
        groupSysMsgIds = in.readString();
        // Yields a fresh list, so addAtUserIds keeps working on the rebuilt copy.
        atUserIds = in.createStringArrayList();
        // A byte of 0 means false and anything else true, matching the 1 or 0 written at the end
        // of writeToParcel.
        original = in.readByte() != 0;
    }

    /**
     * Returns 0 through 255 in turn and then wraps: after 255 is returned the counter sits at 256,
     * so the next call resets it and returns 0. Synchronized on the class so two threads never get
     * the same value from one read-and-increment.
     */
    private static synchronized int nextSequence(){
        if(sequenceNo >= 256){
            sequenceNo = 0;
        }
        return sequenceNo++;
    }

    public ImMessage(){
    }

    /**
     * Marks the message as read (readStatus 1), unlike the no-argument constructor, which leaves
     * it at 0.
     */
    public ImMessage(String sender, String chatId, int msgType,
                     String content, long timestamp) {
        this();
        this.senderId = sender;
        this.chatId = chatId;
        this.msgType = msgType;
        this.msgContent = content;
        this.timestamp = timestamp;
        this.readStatus = 1;

        // Example: sender u1, chat u2, timestamp 1000, type 2 and a counter at 7 give the id
        // u1-u2-1000-7-2.
        generateLocalMsgId(sender, chatId, timestamp, msgType);
    }

    /**
     * 网络消息码转换为本地消息类型
     */
    public static int mapMsgType(int netType){
        // Swaps network codes 1 and 2, passes 3 and 4 through unchanged, and folds every other
        // code, including 0 and negatives, into 7; for example 1 gives 2 and 9 gives 7.
        int imType;
        switch (netType){
            case 1:
                imType = 2;
                break;
            case 2:
                imType = 1;
                break;
            case 3:
                imType = 3;
                break;
            case 4:
                imType = 4;
                break;
            default:
                imType = 7;
                break;
        }
        return imType;
    }

    public RspParam getRspParam() {
        return rspParam;
    }

    public void setPhotoRadio(float photoRadio) {
        this.photoRadio = photoRadio;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setSender(IUserBasicBean sender) {
        this.sender = sender;
    }

    public void setRspParam(RspParam rspParam) {
        this.rspParam = rspParam;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Overwrites localMsgId with the hyphen-joined arguments around the next counter value; a null
     * argument becomes the text null. Because equals and hashCode use this id, calling it on a
     * message already held as a HashSet element or HashMap key strands it there.
     */
    public void generateLocalMsgId(String sender, String chatTo, long timestamp, int type){
        setLocalMsgId(sender + "-" + chatTo + "-" + timestamp + "-" + nextSequence() + "-" + type);
    }

    public void setChoseUserIds(ArrayList<String> choseUserIds) {
        this.choseUserIds = choseUserIds;
    }

    /**
     * Appends to the existing list without removing duplicates; a null argument is ignored rather
     * than throwing.
     */
    public void addAtUserIds(List<String> userIds) {
        if (userIds == null) {
            return;
        }
        atUserIds.addAll(userIds);
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExpressionId(String expressionId) {
        this.expressionId = expressionId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setExpressionName(String expressionName) {
        this.expressionName = expressionName;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setGroupSysMsgIds(String groupSysMsgIds) {
        this.groupSysMsgIds = groupSysMsgIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Synchronized together with getReceiptStatus so a receipt update made on one thread is
     * visible to readers on others.
     */
    public synchronized void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public void setLocalMsgId(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    /**
     * Identity is localMsgId alone: messages with different content but the same id are equal, two
     * with null ids are equal too, and a subclass instance never equals an ImMessage because the
     * class check is exact.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ImMessage.class != o.getClass()) return false;
        ImMessage message = (ImMessage) o;
        return Objects.equals(localMsgId, message.localMsgId);
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgIdFullBytes(String msgIdFullBytes) {
        this.msgIdFullBytes = msgIdFullBytes;
    }

    /**
     * Returns the live list, so a caller's edits change this message.
     */
    @Override
    public List<String> getAtUserIds() {
        return atUserIds;
    }

    @Override
    public int getAudioPlayStatus() {
        return audioPlayStatus;
    }

    @Override
    public int getAudioReadStatus() {
        return audioReadStatus;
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
    public ArrayList<String> getChoseUserIds() {
        return choseUserIds;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    /**
     * Clears only the 0x4000 event bit and keeps the rest, e.g. 0x4005 gives 5 while 0x3001 stays
     * 0x3001.
     */
    @Override
    public int getEventType() {
        // 去掉事件标志位
        return msgType & ~0x4000;
    }

    @Override
    public String getExpressionId() {
        return expressionId;
    }

    @Override
    public String getExpressionName() {
        return expressionName;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String getGroupSysMsgIds() {
        return groupSysMsgIds;
    }

    @Deprecated
    @Override
    public String getHeadId() {
        return headId;
    }

    @Override
    public String getLocalMsgId() {
        return localMsgId;
    }

    @Override
    public String getMsgContent() {
        return msgContent;
    }

    @Override
    public String getMsgIdFullBytes() {
        return msgIdFullBytes;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    @Override
    public float getPhotoRadio() {
        return photoRadio;
    }

    @Override
    public int getPicHeight() {
        return picHeight;
    }

    @Override
    public int getPicWidth() {
        return picWidth;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public int getReadStatus() {
        return readStatus;
    }

    @Override
    public String getRealUploadFileId() {
        return realUploadFileId;
    }

    @Override
    public synchronized int getReceiptStatus() {
        return receiptStatus;
    }

    @Override
    public ImReplyMsg getReplyMsg() {
        return replyMsg;
    }

    /**
     * Compares against the client singleton's current self id on each call; any other senderId,
     * including null, counts as RECEIVER.
     */
    @Override
    public Roler getRoler() {
        return YueyunClient.getInstance().getSelfId().equals(senderId) ? Roler.SENDER : Roler.RECEIVER;
    }

    @Override
    public String getSendFileName() {
        return sendFileName;
    }

    @Override
    public String getSendFilePath() {
        return sendFilePath;
    }

    @Override
    public IUserBasicBean getSender() {
        return sender;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Deprecated
    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Returns null for non-system types; for system types it prefers the stored text and otherwise
     * asks the service singleton for nicknames of the ids in groupSysMsgIds, so an empty
     * msgContent with ids set yields the looked-up names.
     */
    @Override
    public String getSysMsgContent() {
        if(isSystemType()){
            return !TextUtils.isEmpty(msgContent) ?
                    msgContent : ImServiceImpl.getInstance().getNickNames(groupSysMsgIds);
        }else{
            return null;
        }
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public void setRealUploadFileId(String realUploadFileId) {
        this.realUploadFileId = realUploadFileId;
    }

    /**
     * Hashes the same single field that equals compares, keeping the two consistent; a null id
     * hashes to 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(localMsgId);
    }

    public void setSendFileName(String sendFileName) {
        this.sendFileName = sendFileName;
    }

    /**
     * True only when bit 0x4000 is set, e.g. 0x4005 yes, 0x0005 no.
     */
    @Override
    public boolean isEventMsg() {
        // 0x4000 位标识事件消息
        return (msgType & 0x4000) == 0x4000;
    }

    @Override
    public boolean isOriginal() {
        return original;
    }

    /**
     * A message counts as a reply only when the reply reference has a non-empty msgId; reply
     * content alone does not count.
     */
    @Override
    public boolean isReplyMsg() {
        return !TextUtils.isEmpty(replyMsg.getMsgId());
    }

    /**
     * Both the 0x1000 and 0x2000 bits must be set: 0x3001 qualifies but 0x1001 and 0x2001 do not.
     * The event and system bits are independent, so 0x7001 is both.
     */
    @Override
    public boolean isSystemType() {
        // 0x3000 位标识系统消息
        return (msgType & 0x3000) == 0x3000;
    }

    public void setSendFilePath(String sendFilePath) {
        this.sendFilePath = sendFilePath;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public void setAudioPlayStatus(int audioPlayStatus) {
        this.audioPlayStatus = audioPlayStatus;
    }

    @Override
    public void setAudioReadStatus(int audioReadStatus) {
        this.audioReadStatus = audioReadStatus;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Deprecated
    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Calls getRoler, so it also reaches the client singleton; it prints every field except
     * senderName, headId and choseUserIds.
     */
    @Override
    public String toString() {
        return "ImMessage{" +
                "roler='" + getRoler() + '\'' +
                ", sender='" + getSender() + '\'' +
                ", audioPlayStatus=" + audioPlayStatus +
                ", localMsgId='" + localMsgId + '\'' +
                ", senderId='" + senderId + '\'' +
                ", msgType=" + msgType +
                ", msgContent='" + msgContent + '\'' +
                ", duration=" + duration +
                ", chatId='" + chatId + '\'' +
                ", timestamp=" + timestamp +
                ", readStatus=" + readStatus +
                ", progress=" + progress +
                ", status=" + status +
                ", photoRadio=" + photoRadio +
                ", msgIdFullBytes='" + msgIdFullBytes + '\'' +
                ", picWidth=" + picWidth +
                ", picHeight=" + picHeight +
                ", chatType=" + chatType +
                ", audioReadStatus=" + audioReadStatus +
                ", receiptStatus=" + receiptStatus +
                ", realUploadFileId='" + realUploadFileId + '\'' +
                ", sendFileName='" + sendFileName + '\'' +
                ", sendFilePath='" + sendFilePath + '\'' +
                ", fileSize=" + fileSize +
                ", fileSizeStr='" + fileSizeStr + '\'' +
                ", expressionId='" + expressionId + '\'' +
                ", expressionName='" + expressionName + '\'' +
                ", rspParam=" + rspParam +
                ", replyMsg=" + replyMsg +
                ", groupSysMsgIds='" + groupSysMsgIds + '\'' +
                ", atUserIds=" + atUserIds +
                ", original=" + original +
                '}';
    }

    /**
     * Writes 31 values in a fixed order that the parcel constructor reads back; sender, rspParam
     * and choseUserIds are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderName);
        dest.writeString(headId);
        dest.writeInt(audioPlayStatus);
        dest.writeString(localMsgId);
        dest.writeString(senderId);
        dest.writeInt(msgType);
        dest.writeString(msgContent);
        dest.writeInt(duration);
        dest.writeString(chatId);
        dest.writeLong(timestamp);
        dest.writeInt(readStatus);
        dest.writeInt(progress);
        dest.writeInt(status);
        dest.writeFloat(photoRadio);
        dest.writeString(msgIdFullBytes);
        dest.writeInt(picWidth);
        dest.writeInt(picHeight);
        dest.writeInt(chatType);
        dest.writeInt(audioReadStatus);
        dest.writeInt(receiptStatus);
        dest.writeString(realUploadFileId);
        dest.writeString(sendFileName);
        dest.writeString(sendFilePath);
        dest.writeLong(fileSize);
        dest.writeString(fileSizeStr);
        dest.writeString(expressionId);
        dest.writeString(expressionName);
        // Passes the flags through so the nested reply is written under the same parcel flags.
        dest.writeParcelable(replyMsg, flags);
        dest.writeString(groupSysMsgIds);
        dest.writeStringList(atUserIds);
        // Stored as one byte, 1 or 0, which the parcel constructor turns back into a boolean.
        dest.writeByte((byte) (original ? 1 : 0));
    }

    /**
     * Android looks up this public static field by name to rebuild messages; it delegates to the
     * parcel constructor and sizes arrays for typed reads.
     */
    public static final Creator<ImMessage> CREATOR = new Creator<ImMessage>() {
        @Override
        public ImMessage createFromParcel(Parcel in) {
            return new ImMessage(in);
        }

        @Override
        public ImMessage[] newArray(int size) {
            return new ImMessage[size];
        }
    };
}
