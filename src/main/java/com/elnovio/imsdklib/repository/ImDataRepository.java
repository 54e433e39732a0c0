package com.elnovio.imsdklib.repository;

import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.chatstore.TableProvider;
import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.ChatContent;
import com.elnovio.imsdklib.entities.ImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The IM data layer over the message, chat box and chat buffer tables. Every message stored also
 * creates or moves its chat box; chat boxes are handed out filled with their last message, unread
 * count and the user or group they belong to.
 *
 * The latest effective time is the time of the newest message received from others up to which
 * this account's messages are known to be complete. It is kept per account, and pushes at or before
 * it, or with an id already stored after it (the offline de-duplication set), are not stored again.
 */
public class ImDataRepository {

    public static final String TAG = ImDataRepository.class.getSimpleName();

    private static final String SP_LATEST_EFFECTIVE_TIME = "SP_LATEST_EFFECTIVE_TIME_";

    private static ImDataRepository instance;

    private volatile long latestEffectiveTime;

    private volatile Set<String> offlineDeduplication = Collections.synchronizedSet(new HashSet<String>());

    private ImDataRepository() {
    }

    public static synchronized ImDataRepository getInstance() {
        if (instance == null) {
            instance = new ImDataRepository();
        }
        return instance;
    }

    public long getLatestEffectiveTime() {
        return latestEffectiveTime;
    }

    public Set<String> getOfflineDeduplication() {
        return offlineDeduplication;
    }

    /**
     * Loads this account's latest effective time and the ids of the messages stored after it, before
     * the offline messages are taken in.
     */
    public void handleLatestEffectiveTime() {
        latestEffectiveTime = (Long) SPUtils.get(latestEffectiveTimeKey(), 0L);
        Set<String> ids = Collections.synchronizedSet(new HashSet<String>());
        ids.addAll(TableProvider.getMessageTable().queryTimesByLatestEffectiveTime(latestEffectiveTime));
        offlineDeduplication = ids;
        YLog.d(TAG, "handleLatestEffectiveTime: " + latestEffectiveTime + ", ids:" + ids.size());
    }

    /**
     * Moves the latest effective time to the newest message received from others.
     */
    public void updateLatestEffectiveMsgTime() {
        long latest = TableProvider.getMessageTable().queryLatestMsgTime();
        if (latest > latestEffectiveTime) {
            latestEffectiveTime = latest;
            SPUtils.put(latestEffectiveTimeKey(), latest);
        }
    }

    /**
     * Forgets the account's latest effective time and de-duplication set (the account leaves).
     */
    public void clearCache() {
        latestEffectiveTime = 0;
        offlineDeduplication = Collections.synchronizedSet(new HashSet<String>());
    }

    private String latestEffectiveTimeKey() {
        return SP_LATEST_EFFECTIVE_TIME + YueyunClient.getInstance().getSelfId();
    }

    /**
     * Messages left sending, uploading or downloading by the last run become failed.
     */
    public void handleUnfinishedMsgStatus2() {
        TableProvider.getMessageTable().handleUnfinishedMsgStatus();
    }

    /**
     * Synchronized with insertMessages2, so two first messages of a chat (e.g. a group's creation
     * notice and a message sent at once) do not both try to insert its chat box.
     *
     * @return the row id, or -1 when the message was stored before (its chat box is then left as it is)
     */
    public synchronized long insertMessage2(ImMessage message) {
        long id = TableProvider.getMessageTable().insertMessage(message);
        if (id != -1) {
            TableProvider.getChatBoxTable().insertOrUpdateOne(toChatBox(message));
        }
        return id;
    }

    /**
     * @return the messages that were new
     */
    public synchronized List<ImMessage> insertMessages2(List<ImMessage> messages) {
        List<ImMessage> inserted = TableProvider.getMessageTable().insertMessages(messages);
        List<ChatBox> boxes = new ArrayList<>();
        for (ImMessage message : inserted) {
            boxes.add(toChatBox(message));
        }
        TableProvider.getChatBoxTable().insertOrUpdateAll(boxes);
        return inserted;
    }

    private ChatBox toChatBox(ImMessage message) {
        ChatBox chatBox = new ChatBox(message.getChatId(), message.getChatType());
        chatBox.setTimestamp(message.getTimestamp());
        return chatBox;
    }

    public ChatBox queryChatBox(String chatId, int chatType) {
        ChatBox chatBox = TableProvider.getChatBoxTable().queryOne(chatId, chatType);
        if (chatBox != null) {
            fillChatBox(chatBox);
        }
        return chatBox;
    }

    /**
     * @return every chat box, filled, or null when there is none
     */
    public List<ChatBox> queryChatboxs2() {
        List<ChatBox> chatBoxes = TableProvider.getChatBoxTable().queryChatboxs();
        if (chatBoxes != null) {
            for (ChatBox chatBox : chatBoxes) {
                fillChatBox(chatBox);
            }
        }
        return chatBoxes;
    }

    private void fillChatBox(ChatBox chatBox) {
        String chatId = chatBox.getChatId();
        int chatType = chatBox.getChatType();
        chatBox.setLastMessage(TableProvider.getMessageTable().queryLastMsgByChatId(chatId, chatType));
        chatBox.setUnreadCount(TableProvider.getMessageTable().queryUnreadMessageCountByChatId(chatId, chatType));
        if (chatType == 2) {
            chatBox.setGroupEntity(GroupManager.getService().queryGroupInfo(chatId));
            chatBox.setShowAt(TableProvider.getMessageTable().queryAtMessageByChatId(chatId));
        } else {
            chatBox.setUserBasicBean(YueyunClient.getInstance().getFriendService().queryUserBasic(chatId));
        }
    }

    /**
     * Takes the group's top and no-bother settings into its chat box.
     */
    public void updateChatboxGroupData(IGroupEntity group) {
        if (group == null || group.getGroupExtraBean() == null) {
            return;
        }
        TableProvider.getChatBoxTable().updateTop(group.getGroupExtraBean().isChatTop(), group.getGroupId(), 2);
        TableProvider.getChatBoxTable().updateNobother(group.getGroupExtraBean().isChatNobother(), group.getGroupId(), 2);
    }

    /**
     * Deletes one message; the chat box then takes the time of the chat's last message left.
     */
    public void delMessageAndRefresh(String localMsgId, String chatId, int chatType) {
        TableProvider.getMessageTable().delMessageById(localMsgId);
        ImMessage last = TableProvider.getMessageTable().queryLastMsgByChatId(chatId, chatType);
        if (last != null) {
            ChatBox chatBox = new ChatBox(chatId, chatType);
            chatBox.setTimestamp(last.getTimestamp());
            TableProvider.getChatBoxTable().updateOne(chatBox);
        }
    }

    /**
     * Deletes a chat's messages, and its chat box too when delChatbox is true.
     */
    public void delMessagesByChatId(String chatId, int chatType, boolean delChatbox) {
        TableProvider.getMessageTable().delMessageByChatId(chatId, chatType);
        if (delChatbox) {
            TableProvider.getChatBoxTable().delChatboxById(chatId, chatType);
        }
    }

    /**
     * Deletes a chat's messages older than timestamp, and its chat box too when delChatbox is true.
     */
    public void delMessagesByChatIdBefore(String chatId, int chatType, long timestamp, boolean delChatbox) {
        TableProvider.getMessageTable().delInvalidateMessageByChatId(chatId, chatType, timestamp);
        if (delChatbox) {
            TableProvider.getChatBoxTable().delChatboxById(chatId, chatType);
        }
    }

    public void insertOrUpdateEntity(ChatContent chatContent) {
        TableProvider.getChatBufferTable().insertOrUpdateOne(chatContent);
    }

    public ChatContent queryEntityById(String chatTo) {
        return TableProvider.getChatBufferTable().findOne(chatTo);
    }

    public List<ImMessage> queryDownloadingMsgs2(String fileId) {
        return TableProvider.getMessageTable().queryDownloadingMsgs(fileId);
    }

    public boolean queryFileDownloadSuccess2(String fileId) {
        return TableProvider.getMessageTable().queryFileDownloadSuccess(fileId);
    }

    public int queryFileNameCount(String fileName) {
        return TableProvider.getMessageTable().queryMessageCountByFileName(fileName);
    }

    public ImMessage queryMessageByRealMsgId2(String realMsgId) {
        return TableProvider.getMessageTable().queryMessageByRealMsgId(realMsgId);
    }

    public List<ImMessage> queryMessageByTimeRegion2(long start, long end, String chatId, int chatType) {
        return TableProvider.getMessageTable().queryMessageByTimeRegion(start, end, chatId, chatType);
    }

    public List<ImMessage> queryMessagesByChatId2(String chatId, int chatType, long startTimestamp) {
        return TableProvider.getMessageTable().queryMessagesByChatId(chatId, chatType, startTimestamp);
    }

    public int queryUnreadCount() {
        return TableProvider.getMessageTable().queryUnreadMessageCount();
    }

    public int queryUnreadMessageCount2() {
        return TableProvider.getMessageTable().queryUnreadMessageCount();
    }

    public int queryUnreadMessageCountByChatId2(String chatId, int chatType) {
        return TableProvider.getMessageTable().queryUnreadMessageCountByChatId(chatId, chatType);
    }

    public void updateAudioReadStatus2(String msgId, int audioReadStatus) {
        TableProvider.getMessageTable().updateAudioReadStatus(msgId, audioReadStatus);
    }

    /**
     * Marks the message whose real id is revokeId revoked.
     *
     * @return the message as stored now, or null when there is none
     */
    public ImMessage updateMessageRevokedByRevokeId2(String revokeId) {
        TableProvider.getMessageTable().updateMessageRevokedByRevokeId(revokeId);
        return TableProvider.getMessageTable().queryMessageByRevokeId(revokeId);
    }

    public void updateMsgRevokeIdByMsgId2(String localMsgId, String revokeId) {
        TableProvider.getMessageTable().updateMsgRevokeIdByMsgId(localMsgId, revokeId);
    }

    /**
     * Stores the send result (status) of a message.
     */
    public void updateMsgSendStatus(ImMessage message) {
        TableProvider.getMessageTable().updateMsgStatusByMsgId(message.getLocalMsgId(), message.getStatus());
    }

    public void updateMsgStatusByMsgId2(String localMsgId, int status) {
        TableProvider.getMessageTable().updateMsgStatusByMsgId(localMsgId, status);
    }

    public void updateReadStatusByChatId2(String chatId, int chatType) {
        TableProvider.getMessageTable().updateReadStatusByChatId(chatId, chatType);
    }

    public void updateRealUploadFileId2(String initFileId, String realUploadFileId) {
        TableProvider.getMessageTable().updateRealUploadFileId(initFileId, realUploadFileId);
    }

    public void updateTimestamp2(String localMsgId, long timestamp) {
        TableProvider.getMessageTable().updateTimestamp(localMsgId, timestamp);
    }
}
