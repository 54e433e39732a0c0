/*
 * Builds outgoing ImMessage objects for text, expression, picture, video, audio, file, location,
 * event, reply, call and system messages, returned as IImMessage or ImMessage. Most kinds go
 * through a private *Impl builder that reads the current time from YDateUtils once, fills chat id,
 * timestamp, sender id, read status 1 and the TYPE_* constant, then calls generateLocalMsgId with
 * sender, chat, timestamp and type. Public overloads with a chatType argument call that builder
 * and set the chat type afterwards; reply variants then fill the message's own reply object.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.text.TextUtils;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.ImReplyMsg;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MessageFactory {
    private static final int WORD_MSG_MAX_LENGTH = 10000;

    /**
     * Leaves the chat type as a new ImMessage has it; the overload taking chatType sets it
     * explicitly.
     */
    public static IImMessage createTxtSendMessage(String content, String chatId) {
        return createTxtSendMessageImpl(content, chatId);
    }

    /**
     * Chat type 2 and the at-user ids are applied after the text builder has already called
     * generateLocalMsgId, so that call sees neither of them.
     */
    public static IImMessage createAtTxtSendMessage(String content, String chatId, List<String> atIds) {
        ImMessage message = createTxtSendMessageImpl(content, chatId);
        message.setChatType(2);
        message.addAtUserIds(atIds);
        return message;
    }

    /**
     * Sets chatType on the finished text message, giving the same result as the private
     * three-argument builder.
     */
    public static IImMessage createTxtSendMessage(String content, String chatId, int chatType) {
        ImMessage message = createTxtSendMessageImpl(content, chatId);
        message.setChatType(chatType);
        return message;
    }

    /**
     * Stores content exactly as passed; no emptiness or length check runs on this path, so null or
     * very long text is accepted here.
     */
    private static ImMessage createTxtSendMessageImpl(String content, String chatId) {
        // The single clock read feeds both setTimestamp and generateLocalMsgId, so the stored time
        // and the local id always agree.
        long timestamp = YDateUtils.currentTime();
        String myUserId = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setTimestamp(timestamp);
        message.setMsgContent(content);
        message.setSenderId(myUserId);
        message.setReadStatus(1);
        message.setMsgType(IImMessage.TYPE_WORD);
        // Local id inputs are sender, chat, timestamp and TYPE_WORD; chat type, set later by the
        // overloads, is not among them.
        message.generateLocalMsgId(myUserId, chatId, timestamp, IImMessage.TYPE_WORD);
        return message;
    }

    /**
     * Used by the reply overload that takes a chatType; the chat type still comes after local id
     * generation.
     */
    private static ImMessage createTxtSendMessageImpl(String content, String chatId, int chatType) {
        ImMessage message = createTxtSendMessageImpl(content, chatId);
        message.setChatType(chatType);
        return message;
    }

    private static void checkContentAvailable(String content) {
        if (TextUtils.isEmpty(content) || content.length() > WORD_MSG_MAX_LENGTH) {
            throw new IllegalArgumentException("content can not be null or Content length cannot exceed 2000!");
        }
    }

    /**
     * Expression message with chat type left unset here; the chatType overload below sets it
     * afterwards.
     */
    public static IImMessage createGifSendMessage(String expressionId, String expressionName,
                                                  String chatId) {
        return createGifSendMessageImpl(expressionId, expressionName, chatId);
    }

    public static IImMessage createGifSendMessage(String expressionId, String expressionName,
                                                  String chatId, int chatType) {
        ImMessage message = createGifSendMessageImpl(expressionId, expressionName, chatId);
        message.setChatType(chatType);
        return message;
    }

    /**
     * expressionName is written both as message content and as expression name, while expressionId
     * goes only to the expression id.
     */
    private static ImMessage createGifSendMessageImpl(String expressionId, String expressionName, String chatId) {
        long timestamp = YDateUtils.currentTime();
        String myUserId = YueyunClient.getInstance().getSelfId();

        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setTimestamp(timestamp);

        message.setMsgContent(expressionName);
        message.setSenderId(myUserId);

        message.setExpressionId(expressionId);
        message.setExpressionName(expressionName);

        message.setMsgType(IImMessage.TYPE_EXPRESSION);
        message.setReadStatus(1);
        message.generateLocalMsgId(myUserId, chatId, timestamp, IImMessage.TYPE_EXPRESSION);
        return message;
    }

    private static ImMessage createGifSendMessageImpl(String expressionId, String expressionName, String chatId,
                                                      int chatType) {
        ImMessage message = createGifSendMessageImpl(expressionId, expressionName, chatId);
        message.setChatType(chatType);
        return message;
    }

    public static IImMessage createPicSendMessage(String fullPath, boolean original, String chatId) {
        return createPicSendMessageImpl(fullPath, original, chatId);
    }

    /**
     * Sets the chat type after the picture builder has already read the file and generated the
     * local id.
     */
    public static IImMessage createPicSendMessage(String fullPath, boolean original,
                                                  String chatId, int chatType) {
        ImMessage message = createPicSendMessageImpl(fullPath, original, chatId);
        message.setChatType(chatType);
        return message;
    }

    private static ImMessage createPicSendMessageImpl(String fullPath, boolean original, String chatId) {
        long timestamp = YDateUtils.currentTime();
        String myUserId = YueyunClient.getInstance().getSelfId();

        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setTimestamp(timestamp);

        // If the ratio read below throws, the exception propagates and no message is returned.
        message.setSendFilePath(fullPath);
        message.setOriginal(original);
        // Reads the image at fullPath through ThunbnailUtils to store its ratio, so the file must
        // exist and be readable at call time; a null fullPath makes new File throw
        // NullPointerException before any ratio is read.
        float radio = ThunbnailUtils.getBitmapRadio(new File(fullPath));
        message.setPhotoRadio(radio);
        message.setSenderId(myUserId);
        message.setReadStatus(1);
        message.setMsgType(IImMessage.TYPE_PICTURE);
        message.generateLocalMsgId(myUserId, chatId, timestamp, IImMessage.TYPE_PICTURE);
        return message;
    }

    private static ImMessage createPicSendMessageImpl(String fullPath, boolean original, String chatId,
                                                      int chatType) {
        ImMessage message = createPicSendMessageImpl(fullPath, original, chatId);
        message.setChatType(chatType);
        return message;
    }

    public static IImMessage createVideoSendMessage(String videoPath, int duration, String chatId) {
        return createVideoSendMessageImpl(videoPath, duration, chatId);
    }

    public static IImMessage createVideoSendMessage(String videoPath, int duration,
                                                    String chatId, int chatType) {
        ImMessage message = createVideoSendMessageImpl(videoPath, duration, chatId);
        message.setChatType(chatType);
        return message;
    }

    /**
     * Video keeps only path and duration and, unlike the picture and file builders, never opens
     * the file, so a missing path is not noticed here.
     */
    private static ImMessage createVideoSendMessageImpl(String videoPath, int duration, String chatId) {
        long timestamp = YDateUtils.currentTime();
        String myUserId = YueyunClient.getInstance().getSelfId();

        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setTimestamp(timestamp);

        message.setSendFilePath(videoPath);
        message.setDuration(duration);
        message.setSenderId(myUserId);
        message.setReadStatus(1);
        message.setMsgType(IImMessage.TYPE_VIDEO);
        message.generateLocalMsgId(myUserId, chatId, timestamp, IImMessage.TYPE_VIDEO);
        return message;
    }

    private static ImMessage createVideoSendMessageImpl(String videoPath, int duration, String chatId,
                                                        int chatType) {
        ImMessage message = createVideoSendMessageImpl(videoPath, duration, chatId);
        message.setChatType(chatType);
        return message;
    }

    public static IImMessage createAudioSendMessage(String audioPath, int duration, String chatId) {
        return createAudioSendMessageImpl(audioPath, duration, chatId);
    }

    public static IImMessage createAudioSendMessage(String audioPath, int duration,
                                                    String chatId, int chatType) {
        ImMessage message = createAudioSendMessageImpl(audioPath, duration, chatId);
        message.setChatType(chatType);
        return message;
    }

    /**
     * Identical to the video builder except for TYPE_AUDIO, in both the message type and the local
     * id.
     */
    private static ImMessage createAudioSendMessageImpl(String audioPath, int duration, String chatId) {
        long timestamp = YDateUtils.currentTime();
        String myUserId = YueyunClient.getInstance().getSelfId();

        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setTimestamp(timestamp);

        message.setSendFilePath(audioPath);
        message.setDuration(duration);
        message.setSenderId(myUserId);
        message.setReadStatus(1);
        message.setMsgType(IImMessage.TYPE_AUDIO);
        message.generateLocalMsgId(myUserId, chatId, timestamp, IImMessage.TYPE_AUDIO);
        return message;
    }

    private static ImMessage createAudioSendMessageImpl(String audioPath, int duration, String chatId,
                                                        int chatType) {
        ImMessage message = createAudioSendMessageImpl(audioPath, duration, chatId);
        message.setChatType(chatType);
        return message;
    }

    public static IImMessage createFileSendMessage(String fileFullPath, String chatId) {
        return createFileSendMessageImpl(fileFullPath, chatId);
    }

    /**
     * Files have no private chatType builder; the chat type is set here directly after the
     * two-argument builder.
     */
    public static IImMessage createFileSendMessage(String fileFullPath, String chatId,
                                                   int chatType) {
        ImMessage message = createFileSendMessageImpl(fileFullPath, chatId);
        message.setChatType(chatType);
        return message;
    }

    private static ImMessage createFileSendMessageImpl(String fileFullPath, String chatId) {
        long timestamp = YDateUtils.currentTime();
        String myUserId = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setTimestamp(timestamp);
        message.setSendFilePath(fileFullPath);
        // Name is everything after the last '/': "/data/docs/b.pdf" gives "b.pdf"; with no slash
        // lastIndexOf returns -1, so substring(0) keeps the whole path.
        String name = fileFullPath.substring(fileFullPath.lastIndexOf("/") + 1);
        message.setSendFileName(name);
        // File.length returns 0 for a missing or unreadable path instead of throwing, so a bad
        // path yields size 0.
        long size = new File(fileFullPath).length();
        message.setFileSize(size);
        message.setSenderId(myUserId);
        message.setReadStatus(1);
        message.setMsgType(IImMessage.TYPE_FILE);
        message.generateLocalMsgId(myUserId, chatId, timestamp, IImMessage.TYPE_FILE);
        return message;
    }

    public static IImMessage createLocationSendMessage(double lat, double lon, String addr, String chatId) {
        return createLocationSendMessageImpl(lat, lon, addr, chatId);
    }

    public static IImMessage createLocationSendMessage(double lat, double lon, String addr,
                                                       String chatId, int chatType) {
        ImMessage message = createLocationSendMessageImpl(lat, lon, addr, chatId);
        message.setChatType(chatType);
        return message;
    }

    private static ImMessage createLocationSendMessageImpl(double lat, double lon, String addr, String chatId) {
        String myUserId = YueyunClient.getInstance().getSelfId();
        long timestamp = YDateUtils.currentTime();
        // Content is "addr,lat,lon" with %f, i.e. six decimals; e.g. addr "Home", 39.9, 116.4
        // gives "Home,39.900000,116.400000". The decimal mark is always '.', and addr
        // may itself contain commas.
        String msgContent = String.format(Locale.US, "%s,%f,%f", addr, lat, lon);
        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setTimestamp(timestamp);
        message.setMsgContent(msgContent);
        message.setSenderId(myUserId);
        message.setReadStatus(1);
        message.setMsgType(IImMessage.TYPE_LOCATION);
        message.generateLocalMsgId(myUserId, chatId, timestamp, IImMessage.TYPE_LOCATION);
        return message;
    }

    /**
     * Serves the reply overload that takes a chatType.
     */
    private static ImMessage createLocationSendMessageImpl(double lat, double lon, String addr, String chatId,
                                                           int chatType) {
        ImMessage message = createLocationSendMessageImpl(lat, lon, addr, chatId);
        message.setChatType(chatType);
        return message;
    }

    /**
     * Unlike the send builders, the timestamp comes from the caller and the chat type is set
     * before generateLocalMsgId runs; status is set to 1, which no other builder except
     * createSysMessage does.
     */
    public static IImMessage createEventMessage(String chatId, int chatType,
                                                int eventType, String content, long timestamp) {
        String myUserId = YueyunClient.getInstance().getSelfId();
        // event messages carry the event type combined with the event flag
        int msgType = eventType | IImMessage.TYPE_EVENT;
        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setChatType(chatType);
        message.setTimestamp(timestamp);
        message.setMsgContent(content);
        message.setSenderId(myUserId);
        message.setMsgType(msgType);
        message.setReadStatus(1);
        message.setStatus(1);
        // The local id is built from the combined type, not the raw eventType.
        message.generateLocalMsgId(myUserId, chatId, timestamp, msgType);
        return message;
    }

    /**
     * Reply data is filled after the text builder has generated the local id, so that id never
     * includes reply fields.
     */
    public static IImMessage createReplyTxtSendMessage(String content, String chatId, String replyMsgId, String replyMsgType) {
        ImMessage message = createTxtSendMessageImpl(content, chatId);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    /**
     * Order here is reply data, then chat type 2, then at-user ids, all after local id generation.
     */
    public static IImMessage createReplyAtTxtSendMessage(String content, String chatId, String replyMsgId, String replyMsgType, List<String> atIds) {
        ImMessage message = createTxtSendMessageImpl(content, chatId);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        message.setChatType(2);
        message.addAtUserIds(atIds);
        return message;
    }

    /**
     * Goes through the private chatType builder, so the chat type is set before the reply data
     * rather than after it as in createReplyAtTxtSendMessage.
     */
    public static IImMessage createReplyTxtSendMessage(String content, String chatId, int chatType, String replyMsgId, String replyMsgType) {
        ImMessage message = createTxtSendMessageImpl(content, chatId, chatType);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    /**
     * Each reply overload below pairs a base builder of the same kind, with or without chatType,
     * with createReplyData on the built message's reply object.
     */
    public static IImMessage createReplyGifSendMessage(String expressionId, String expressionName,
                                                       String chatId, String replyMsgId, String replyMsgType) {
        ImMessage message = createGifSendMessageImpl(expressionId, expressionName, chatId);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    public static IImMessage createReplyGifSendMessage(String expressionId, String expressionName,
                                                       String chatId, int chatType, String replyMsgId, String replyMsgType) {
        ImMessage message = createGifSendMessageImpl(expressionId, expressionName, chatId, chatType);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    /**
     * Reply location content keeps the same addr,lat,lon format as createLocationSendMessage.
     */
    public static IImMessage createReplyLocationSendMessage(double lat, double lon, String addr, String chatId, String replyMsgId, String replyMsgType) {
        ImMessage message = createLocationSendMessageImpl(lat, lon, addr, chatId);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    public static IImMessage createReplyLocationSendMessage(double lat, double lon, String addr, String chatId, int chatType, String replyMsgId, String replyMsgType) {
        ImMessage message = createLocationSendMessageImpl(lat, lon, addr, chatId, chatType);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    /**
     * Like createPicSendMessage, this reads the image file while building.
     */
    public static IImMessage createReplyPicSendMessage(String fullPath, boolean original, String chatId, String replyMsgId, String replyMsgType) {
        ImMessage message = createPicSendMessageImpl(fullPath, original, chatId);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    public static IImMessage createReplyPicSendMessage(String fullPath, boolean original, String chatId, int chatType, String replyMsgId, String replyMsgType) {
        ImMessage message = createPicSendMessageImpl(fullPath, original, chatId, chatType);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    public static IImMessage createReplyVideoSendMessage(String videoPath, int duration, String chatId, String replyMsgId, String replyMsgType) {
        ImMessage message = createVideoSendMessageImpl(videoPath, duration, chatId);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    public static IImMessage createReplyVideoSendMessage(String videoPath, int duration, String chatId, int chatType, String replyMsgId, String replyMsgType) {
        ImMessage message = createVideoSendMessageImpl(videoPath, duration, chatId, chatType);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    /**
     * Audio replies, like video ones, never read the file.
     */
    public static IImMessage createReplyAudioSendMessage(String audioPath, int duration, String chatId, String replyMsgId, String replyMsgType) {
        ImMessage message = createAudioSendMessageImpl(audioPath, duration, chatId);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    public static IImMessage createReplyAudioSendMessage(String audioPath, int duration, String chatId, int chatType, String replyMsgId, String replyMsgType) {
        ImMessage message = createAudioSendMessageImpl(audioPath, duration, chatId, chatType);
        createReplyData(replyMsgId, replyMsgType, message.getReplyMsg());
        return message;
    }

    /**
     * Fills the reply object the message already holds instead of creating one: the callers pass
     * the quoted text first and the quoted message's full id second. A null replyMsg throws
     * NullPointerException.
     */
    private static void createReplyData(String replyContent, String replyMsgId, ImReplyMsg replyMsg) {
        replyMsg.setContent(replyContent);
        replyMsg.setMsgId(replyMsgId);
    }

    /**
     * Returns the concrete ImMessage, unlike the other public builders, and sets chatType after
     * the local id is generated.
     */
    public static ImMessage createAudioCallSendMessage(String callId, String chatId, String msgContent, int chatType) {
        ImMessage message = createAudioCallSendMessageImpl(callId, chatId, msgContent);
        message.setChatType(chatType);
        return message;
    }

    // 语音会话
    public static IImMessage createAudioCallSendMessage(String callId, String chatId, String msgContent) {
        return createAudioCallSendMessageImpl(callId, chatId, msgContent);
    }

    /**
     * The sender is callId rather than the signed-in user from YueyunClient, and the local id is
     * generated from callId as well.
     */
    private static ImMessage createAudioCallSendMessageImpl(String callId, String chatId, String msgContent) {
        long timestamp = YDateUtils.currentTime();

        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setMsgContent(msgContent);
        message.setTimestamp(timestamp);
        message.setSenderId(callId);
        message.setReadStatus(1);
        message.setMsgType(IImMessage.TYPE_AUDIO_CALL);
        message.generateLocalMsgId(callId, chatId, timestamp, IImMessage.TYPE_AUDIO_CALL);
        return message;
    }

    /**
     * Sets the chosen user ids and the chat type on top of the built message; the caller's list is
     * handed to setChoseUserIds as is.
     */
    public static IImMessage createVideoCallSendMessage(String accountId, String chatId, String msgContent, ArrayList<String> choseUserIds, int chatType) {
        ImMessage message = createVideoCallSendMessageImpl(accountId, chatId, msgContent);
        message.setChoseUserIds(choseUserIds);
        message.setChatType(chatType);
        return message;
    }

    /**
     * Video call without chosen users or chat type; both stay as the new ImMessage holds them.
     */
    public static IImMessage createVideoCallSendMessage(String accountId, String chatId, String msgContent) {
        return createVideoCallSendMessageImpl(accountId, chatId, msgContent);
    }

    /**
     * Like the audio call builder, sender and local id use the passed accountId, here with
     * TYPE_VIDEO_CALL.
     */
    private static ImMessage createVideoCallSendMessageImpl(String accountId, String chatId, String msgContent) {
        long timestamp = YDateUtils.currentTime();
        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setMsgContent(msgContent);
        message.setTimestamp(timestamp);
        message.setSenderId(accountId);
        message.setReadStatus(1);
        message.setMsgType(IImMessage.TYPE_VIDEO_CALL);
        message.generateLocalMsgId(accountId, chatId, timestamp, IImMessage.TYPE_VIDEO_CALL);
        return message;
    }

    /**
     * Builds through the five-argument ImMessage constructor with a fixed sender string and the
     * current time, then sets chat type and status 1; unlike the other builders it calls neither
     * setReadStatus nor generateLocalMsgId itself.
     */
    public static IImMessage createSysMessage(String chatId, int chatType, int msgType, String content) {
        ImMessage sysMsg = new ImMessage("JUMP_SYSTEM_USER_ID_0", chatId, msgType, content, YDateUtils.currentTime());
        sysMsg.setChatType(chatType);
        sysMsg.setStatus(1);
        return sysMsg;
    }

}
