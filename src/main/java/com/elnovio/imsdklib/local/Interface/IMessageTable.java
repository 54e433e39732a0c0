package com.elnovio.imsdklib.local.Interface;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * Declares the message table: its name, 24 column names each paired with a zero-based index
 * constant, and the operations that store, query, update and delete message rows. Inserts accept
 * IImMessage or ImMessage. Most lookups are keyed by a chat id with a chat or im type, or by a
 * String message id. Updates change single columns such as status, receipt status, audio read
 * status, timestamp or upload file id.
 */
public interface IMessageTable extends IBaseTable  {

    String TABLE_NAME ="MessageTable";

    String MESSAGE_ID = "MESSAGE_ID";
    /**
     * Each index equals the column's position in declaration order, so MESSAGE_ID is 0 and
     * GROUP_AT_MSG_CONTENT is 23.
     */
    int MESSAGE_ID_INDEX = 0;

    String MESSAGE_TYPE = "MESSAGE_TYPE";
    int MESSAGE_TYPE_INDEX = 1;

    String CHAT_ID="CHAT_ID";
    int CHAT_ID_INDEX = 2;

    String SENDER_ID="SENDER_ID";
    int SENDER_ID_INDEX = 3;

    String MESSAGE_CONTENT = "MESSAGE_CONTENT";
    int MESSAGE_CONTENT_INDEX = 4;

    String MESSAGE_DURATION = "MESSAGE_DURATION";
    int MESSAGE_DURATION_INDEX = 5;

    String MESSAGE_READED = "MESSAGE_READED";
    int MESSAGE_READED_INDEX = 6;

    String TIMESTAMP = "TIMESTAMP";
    int TIMESTAMP_INDEX = 7;

    String MESSAGE_STATUS = "MESSAGE_STATUS";
    int MESSAGE_STATUS_INDEX = 8;

    String MESSAGE_PHOTO_RADIO = "MESSAGE_PHOTO_RADIO";
    int MESSAGE_PHOTO_RADIO_INDEX = 9;

    String CHAT_TYPE = "CHAT_TYPE";
    int CHAT_TYPE_INDEX = 10;

    String AUDIO_READ_STATUS = "AUDIO_READ_STATUS";
    int AUDIO_READ_STATUS_INDEX = 11;

    String MESSAGE_RECEIPT_STATUS = "MESSAGE_RECEIPT_STATUS";
    int MESSAGE_RECEIPT_STATUS_INDEX = 12;

    String REAL_UPLOAD_FILE_ID = "REAL_UPLOAD_FILE_ID";
    int REAL_UPLOAD_FILE_ID_INDEX = 13;


    /**
     * The string value spells REPLY_MESSSAGE_ID exactly as the constant name does, so editing the
     * string changes the column name itself.
     */
    String REPLY_MESSSAGE_ID = "REPLY_MESSSAGE_ID";
    int REPLY_MESSSAGE_ID_INDEX = 14;

    String SEND_FILE_NAME = "SEND_FILE_NAME";
    int SEND_FILE_NAME_INDEX = 15;

    String SEND_FILE_PATH = "SEND_FILE_PATH";
    int SEND_FILE_PATH_INDEX = 16;

    String EXPRESSION_ID = "EXPRESSION_ID";
    int EXPRESSION_ID_INDEX = 17;

    String EXPRESSION_NAME = "EXPRESSION_NAME";
    int EXPRESSION_NAME_INDEX = 18;

    String REAL_MSG_ID = "REAL_MSG_ID";
    int REAL_MSG_ID_INDEX = 19;

    String REPLY_MESSSAGE_CONTENT = "REPLY_MESSSAGE_CONTENT";
    int REPLY_MESSSAGE_CONTENT_INDEX = 20;

    String GROUP_SYS_MSG_IDS = "GROUP_SYS_MSG_IDS";
    int GROUP_SYS_MSG_IDS_INDEX = 21;

    String SEND_FILE_SIZE = "SEND_FILE_SIZE";
    int SEND_FILE_SIZE_INDEX = 22;

    String GROUP_AT_MSG_CONTENT = "GROUP_AT_MSG_CONTENT";
    int GROUP_AT_MSG_CONTENT_INDEX = 23;


    /**
     * Equals the number of columns above, whose indexes run 0 to 23. A new column would take index
     * 24 and raise this count to 25.
     */
    int FIELD_COUNT = 24;

    void handleUnfinishedMsgStatus();

    /**
     * Takes the interface type and returns a long. insertMessages takes and returns lists of the
     * ImMessage class instead.
     */
    long insertMessage(IImMessage message);

    List<ImMessage> insertMessages(List<ImMessage> messages);

    List<ImMessage> queryMessagesByChatId(String chatId, int msgType, long timestamp);
    List<ImMessage> queryDownloadingMsgs(String chatToId);

    void updateMessageRevokedByRevokeId(String msgId);


    List<ChatSearchBean> searchChatByCondition(String condition);

    List<ImMessage> searchChatMsgByCondition(String chatTo, int chatType, String msgContent);

    List<ImMessage> searchChatMsgByGroupMem(String chatTo, String memberId);

    /**
     * Unlike the other message lookups, the message id here is a long rather than a String.
     */
    List<ImMessage> searchMessagesByMsgId(String chatTo, int chatType, long msgId);

    List<String> queryTimesByLatestEffectiveTime(long timestamp);

    List<ImMessage> queryMessagesGroupByDate(String chatId, int chatType);
    List<ImMessage> queryMessagesDownByChatId(String chatId, int msgType, long timestamp);

    /**
     * Selects by a start and end time together with a chat id and a type.
     */
    List<ImMessage> queryMessageByTimeRegion(long startTime, long endTime, String chatId, int type);

    void delMessageById(String msgId);

    void delMessageByChatId(String chatToId, int imType);

    /**
     * Marked deprecated; queryUnreadMessageCountByChatId below narrows the count to one chat id
     * and im type.
     */
    @Deprecated
    int queryUnreadMessageCount();
    int queryUnreadMessageCountByChatId(String chatId, int imType);
    ImMessage queryLastMsgByChatId(String chatId, int chatType);

    void updateTimestamp(String msgId, long timestamp);

    void updateFileMessagePath(ImMessage message);

    long queryLatestMsgTime();

    boolean isMessageExist(String msgId);

    /**
     * Takes a timestamp as well as a chat id and im type, unlike delMessageByChatId above.
     */
    void delInvalidateMessageByChatId(String chatToId, int imType, long timestamp);

    List<ImMessage> searchPicVideoChatMsg(String chatToId, int imType);

    void updateAudioReadStatus(String msgId,int audioReadStatus);

    void updateMsgReceiptStatus(String msgId, int receiptStatus);

    void updateReadStatusByChatId(String chatToId, int readStatus);

    void deleteAll();


    /**
     * Returns IImMessage elements, while the picture query below returns ImMessage.
     */
    List<IImMessage> queryFileMessagesByChatId(String chatToId, int chatType);

    List<ImMessage> queryPictureMsgsByChatId(String chatToId, int chatType);

    void updateMsgStatusByMsgId(String msgId, int status);

    /**
     * Three single-message lookups by a String id. REAL_MSG_ID is a column separate from
     * MESSAGE_ID.
     */
    ImMessage queryMessageByRevokeId(String msgId);
    ImMessage queryMessageByMsgId(String msgId);
    ImMessage queryMessageByRealMsgId(String msgId);

    void updateRealUploadFileId(String msgId, String realUploadFileId);

    /**
     * Takes the previous message id first and the new one second.
     */
    void updateMsgRevokeIdByMsgId(String msgIdPrevious, String msgIdAfter);

    boolean queryFileDownloadSuccess(String msgId);

    boolean isExist(String msgId);

    int queryMessageCountByFileName(String fileName);


    boolean queryAtMessageByChatId(String chatToId);
}
