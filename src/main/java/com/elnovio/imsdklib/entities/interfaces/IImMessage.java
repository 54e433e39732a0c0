/*
 * Declares what a chat message exposes, mostly read-only, combining Parcelable with the
 * MessageStatus, MessageReadStatus, MessageType and IChatType interfaces, so implementers and
 * callers reach constants such as TYPE_WORD through IImMessage itself. Only sender name, status,
 * audio read and play status, and progress can be changed through it.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcelable;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

public interface IImMessage extends Parcelable, MessageStatus, MessageReadStatus, MessageType, IChatType {
    /**
     * Which side of the conversation the message is on; IChatBox.getRoler returns this same enum.
     */
    enum Roler {
        SENDER,
        RECEIVER
    }

    String getMsgContent();

    long getTimestamp();

    String getMsgIdFullBytes();

    String getSenderId();

    String getSenderName();

    void setSenderName(String senderName);

    int getStatus();

    void setStatus(int status);

    boolean isReplyMsg();

    //where the message
    String getChatId();

    int getChatType();

    int getPicWidth();

    int getPicHeight();

    float getPhotoRadio();

    String getSendFileName();

    String getSendFilePath();

    long getFileSize();

    String getRealUploadFileId();

    int getDuration();

    String getExpressionId();

    String getExpressionName();

    int getAudioReadStatus();

    void setAudioReadStatus(int audioReadStatus);

    int getAudioPlayStatus();

    void setAudioPlayStatus(int audioPlayStatus);

    Roler getRoler();

    int getEventType();

    boolean isEventMsg();

    int getReceiptStatus();

    int getReadStatus();

    boolean isOriginal();

    int getMsgType();

    int getProgress();

    void setProgress(int progress);

    List<String> getAtUserIds();

    boolean isSystemType();

    String getLocalMsgId();

    IImReplyMsg getReplyMsg();

    String getGroupSysMsgIds();

    ArrayList<String> getChoseUserIds();

    String getSysMsgContent();

    IUserBasicBean getSender();

    String getHeadId();
}
