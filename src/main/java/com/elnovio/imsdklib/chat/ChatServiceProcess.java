/*
 * Turns instant-message traffic into stored ImMessage rows and UI notifications. Incoming message
 * pushes are parsed by protocol id, checked for duplicates, saved through ImDataRepository and
 * announced both to the UI and by a broadcast inside the app, while send responses update the
 * stored status of outgoing messages. Once a sync starts, incoming messages are held in a shared
 * queue that a timer task drains each second into batch inserts; two empty drains in a row end
 * this offline phase, clear the offline flag and call notify() on the singleton. While that flag
 * is set, revoke, friend and group events leave marks in ReceiptCache, which later filter or
 * rewrite queued and incoming messages. Friend, group and auth callbacks registered at
 * construction turn membership changes into generated system messages, chat deletions or
 * effective-time updates, and typing-status pushes expire through per-user timers on a dedicated
 * handler thread.
 */
package com.elnovio.imsdklib.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.GroupCreateNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.GroupDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MemberExitNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MemberKickedNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MngAddNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.MngDeleteNotifyData;
import com.elnovio.groupsdklib.entities.interfaces.NameChangedNotifyData;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.cache2.ReceiptCache;
import com.elnovio.imsdklib.chatstore.TableProvider;
import com.elnovio.imsdklib.constant.ImDefine;
import com.elnovio.imsdklib.parser.message.AudioMessageParser;
import com.elnovio.imsdklib.parser.message.ExpressionMessageParser;
import com.elnovio.imsdklib.parser.message.FileMessageParser;
import com.elnovio.imsdklib.parser.message.InputStatusParser;
import com.elnovio.imsdklib.parser.message.LocationMessageParser;
import com.elnovio.imsdklib.parser.message.OtherMessageParser;
import com.elnovio.imsdklib.parser.message.PhotoMessageParser;
import com.elnovio.imsdklib.parser.message.RevokeGroupPushParser;
import com.elnovio.imsdklib.parser.message.VideoMessageParser;
import com.elnovio.imsdklib.parser.message.WordMessageParser;
import com.elnovio.imsdklib.repository.ImDataRepository;
import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.OfflineUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * There is one instance per process, built lazily by getInstance. Its own monitor guards the
 * offline queue together with the switching of the offline flag, and the drain task also calls
 * notify() on this monitor when the offline phase ends.
 */
public final class ChatServiceProcess extends BaseServiceProcess implements ImDefine {

    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that reads a
     * non-null value also sees the fully constructed object.
     */
    private static volatile ChatServiceProcess instance;

    /**
     * Holds messages that arrive while the offline flag is set. addOfflineMessage appends to it
     * under this object's lock, and the drain task copies it out and empties it under the same
     * lock.
     */
    private List<ImMessage> pendingOfflineMessages = new CopyOnWriteArrayList<>();
    /**
     * One thread runs the drain task, which reschedules itself, so drains never overlap and the
     * emptyRounds counter is only touched by one task at a time.
     */
    private ScheduledExecutorService scheduledPool = Executors.newScheduledThreadPool(1);
    /**
     * One worker hands each drained batch on to handleBatchMessages, so batches leave in the order
     * they were drained.
     */
    private ExecutorService singleThreadPool = Executors.newFixedThreadPool(1);

    /**
     * Runs one second after startHandleOfflineMessage and then once a second: each run moves the
     * queued messages into a batch and decides whether the offline phase is over.
     */
    private Runnable offlineDrainTask = new Runnable() {
        // Counts consecutive drains that found nothing; at 2 the phase ends. Example: drain at 1s
        // takes 5 messages (count 0), drain at 2s finds none (1), drain at 3s finds none (2), so
        // the flag is cleared at 3s.
        private int emptyRounds = 0;

        @Override
        public void run() {
            // A fresh list per round keeps the handed-off batch apart from the shared queue; being
            // a CopyOnWriteArrayList, it also lets handleBatchMessages remove entries while
            // looping over it.
            final List<ImMessage> drained = new CopyOnWriteArrayList<>();
            synchronized (ChatServiceProcess.this) {
                drained.addAll(pendingOfflineMessages);
                pendingOfflineMessages.clear();

                if (drained.isEmpty()) {
                    emptyRounds++;
                } else {
                    emptyRounds = 0;
                }
                if (emptyRounds >= 2) {
                    // under the lock that addOfflineMessage takes: no message is kept after the last drain
                    OfflineUtil.setNeedHandleOfflineMsg(false);
                }
            }

            // Below two empty rounds the batch is handed off even when it is empty
            // (handleBatchMessages returns at once for that case) and another drain is booked.
            if (emptyRounds < 2) {
                singleThreadPool.submit(new Runnable() {
                    @Override
                    public void run() {
                        handleBatchMessages(drained);
                    }
                });
                // Books the next drain one second ahead, so the phase lasts at least two seconds
                // beyond the last drain that found messages.
                scheduledPool.schedule(offlineDrainTask, 1000, TimeUnit.MILLISECONDS);
            } else {
                YLog.d("ImServiceProcess", "offline batchMsgHandler run: offline end");
                // The flag was cleared above, so this update is no longer skipped by
                // updateLatestEffectiveMsgTime.
                updateLatestEffectiveMsgTime();
                // Reset so that the next call to startHandleOfflineMessage counts empty rounds
                // from zero.
                emptyRounds = 0;

                notifyUI(352326400);

                YLog.d("ImServiceProcess", "doBatchMessage offline finish: ");
                // Object.notify must be called while holding the object's monitor, otherwise it
                // throws IllegalMonitorStateException; it wakes one thread waiting on the
                // singleton, the same object whose lock guards the queue.
                synchronized (ChatServiceProcess.getInstance()) {
                    YLog.protocolLog("syncModuleData im notify");
                    ChatServiceProcess.getInstance().notify();//通知其它线程，offline消息处理完成
                }
            }
        }
    };
    /**
     * Runs the typing-status expiry tasks on the "im_send_status" thread, away from the process
     * thread.
     */
    private Handler statusHandler;
    /**
     * One Runnable per user id, reused on purpose: Handler.removeCallbacks matches the posted
     * Runnable by identity, so a new object each time would never cancel an earlier timer.
     */
    Map<String, Runnable> inputStatusTasks = new ConcurrentHashMap<>();


    private ChatServiceProcess() {
        super();

        // The HandlerThread has to be started before getLooper, because a thread that was never
        // started has no looper to hand to the Handler.
        HandlerThread handlerThread = new HandlerThread("im_send_status");
        handlerThread.start();
        statusHandler = new Handler(handlerThread.getLooper());

        // Registering in the constructor means the friend, group and auth callbacks are in place
        // from the first getInstance call onward.
        registerAllNotifies();
    }

    public static ChatServiceProcess getInstance() {
        // Unlocked first check avoids taking the class lock on every call once the instance
        // exists; the second check inside the lock stops two threads from both constructing it.
        if (instance == null) {
            synchronized (ChatServiceProcess.class) {
                if (instance == null) {
                    instance = new ChatServiceProcess();
                }
            }
        }
        return instance;
    }

    @Override
    public int getServiceId() {
        return 21;
    }

    @Override
    protected void syncModuleData() {
        YLog.d("ImServiceProcess syncModuleData()");
        // Both sync entry points of the base class start the same offline handling.
        startHandleOfflineMessage();
    }

    @Override
    protected void syncModuleData2() {
        YLog.d("ImServiceProcess syncModuleData2()");
        startHandleOfflineMessage();
    }

    @Override
    public void onStatusChanged() {
        YLog.d("ImServiceProcess", "onStatusChanged: ");
    }

    @Override
    protected String getAckThreadName() {
        return "IM_ACK_THREAD";
    }

    @Override
    protected String getProcessThreadName() {
        return "IM_PROCESS_THREAD";
    }

    @Override
    public ImServiceShare getServiceShare() {
        return ImServiceShare.getInstance();
    }

    @Override
    public void beforeSyncModuleData() {
        YLog.d("ImServiceProcess", "beforeSyncModuleData: ");
        // Passes messages left in an unfinished state to the repository before module data is
        // synced.
        setPreviousTransferStatus();
    }

    public void handleInputStatusRsp(RspParam rspParam) {

    }

    public void handleCid48(RspParam param) {

    }

    public void handleCid49Rsp(RspParam rspParam) {

    }

    public void handleCid49Push(RspParam rspParam) {

    }

    private void setPreviousTransferStatus() {
        YLog.d("ImServiceProcess", "setPreviousTransferStatus: ");
        ImDataRepository.getInstance().handleUnfinishedMsgStatus2();
    }

    public void handleImMessagePush(RspParam rspParam) {
        YLog.d("ImServiceProcess", "handleImMessagePush: " + rspParam);

        // A push with an empty body is acknowledged and dropped, so it is not left without an ack.
        if (TextUtils.isEmpty(rspParam.getParam())) {
            YLog.e("ImServiceProcess", "message body is null. return " + rspParam.getMsgId());
            ack(rspParam);
            return;
        }

        // The runnable runs later through process, so it works on a new RspParam built from the
        // incoming one instead of the caller's object.
        final RspParam rspParamCp = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // The protocol cid selects the parser; null comes back for an unknown cid or a
                // failed parse.
                ImMessage message = parseMessageByType(rspParamCp.getCid(), rspParamCp);
                if (message != null) {
                    // Typing status is cleared before the duplicate check, so even a duplicate
                    // message ends the sender's typing indicator.
                    handleReceivedMsg(message);
                    // Duplicates are acked and dropped. Example: if the latest effective time is
                    // 5000, a message stamped 4999 or 5000 is treated as already seen; a message
                    // id already in the offline dedup set is dropped as well.
                    if (message.getTimestamp() <= ImDataRepository.getInstance().getLatestEffectiveTime()
                            || ImDataRepository.getInstance().getOfflineDeduplication().contains(message.getMsgIdFullBytes())) {
                        YLog.e("message is exist. return " + message);
                        ack(rspParamCp);
                        return;
                    }
                    //set default message status
                    if (!message.getSenderId().equals(YueyunClient.getInstance().getSelfId())) {
                        message.setStatus(100);
                        final String fileId = message.getRealUploadFileId();
                        if (isMediaMessage(message) && ImDataRepository.getInstance().queryFileDownloadSuccess2(fileId)) {
                            YLog.d("ImServiceProcess", "handleImMessagePush: FILE_DOWLOADE_SUCCESS");
                            message.setStatus(104);
                        }
                    }

                    //fill sender basic info
                    if (!message.isEventMsg() && !message.isSystemType()) {
                        message.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(message.getSenderId()));
                    }

                    // During the offline phase the RspParam is kept on the message so
                    // handleBatchMessages can ack it after the batch insert; if the queue takes
                    // the message, this method returns without acking.
                    if (OfflineUtil.isNeedHandleOfflineMsg()) {
                        message.setRspParam(new RspParam(rspParamCp));
                        if (addOfflineMessage(message)) {
                            return;
                        }
                    }
                    // Reached online, or when addOfflineMessage refused because the phase ended
                    // between the flag check and the lock.
                    doOnlineMessage(message);
                } else {
                    YLog.e("message is null. return");
                }
                // The ack is sent after online handling, and also when parsing gave null, so the
                // server is not left waiting either way.
                ack(rspParamCp);
            }
        });
    }

    public void handleSingleSendMsgRsp(RspParam rspParam) {
        // getParam looks up the outgoing ImMessage kept under this msgId; when there is none,
        // nothing is updated or notified.
        final ImMessage message = (ImMessage) getParam(rspParam.getMsgId());
        if (message == null) {
            YLog.e("ImServiceProcess", "message is null, return, msgId:" + rspParam.getMsgId());
            return;
        }

        final RspParam rspParamCp = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // errcode 0 counts as success; any other value marks the message failed with
                // status 2.
                if (rspParamCp.getErrcode() == 0) {
                    YLog.d("updateMessageStatus SEND_SUCCESS");
                    // The server message id becomes the message's id and, in the step after the
                    // timestamp, its revoke id too, so a later revoke push carrying that msgId
                    // finds this row through updateMessageRevokedByRevokeId2.
                    message.setMsgIdFullBytes(rspParamCp.getMsgId());
                    message.setStatus(1);
                    ImDataRepository.getInstance().updateMsgStatusByMsgId2(message.getLocalMsgId(), 1);
                    // The stored timestamp is replaced by the server's, so ordering follows server
                    // time rather than the local send time.
                    ImDataRepository.getInstance().updateTimestamp2(message.getLocalMsgId(), rspParamCp.getTimestamp());
                    ImDataRepository.getInstance().updateMsgRevokeIdByMsgId2(message.getLocalMsgId(), message.getMsgIdFullBytes());
                    // Receipt status is only touched when receipts are configured: 2 on success
                    // here, -1 on failure below.
                    if (YueyunConfigs.hasMessageReceipt()) {
                        message.setReceiptStatus(2);
                        TableProvider.getMessageTable().updateMsgReceiptStatus(message.getLocalMsgId(), 2);
                    }
                } else {
                    YLog.d("updateMessageStatus SEND_ERROR");
                    message.setStatus(2);
                    ImDataRepository.getInstance().updateMsgStatusByMsgId2(message.getLocalMsgId(), 2);
                    if (YueyunConfigs.hasMessageReceipt()) {
                        message.setReceiptStatus(-1);
                        TableProvider.getMessageTable().updateMsgReceiptStatus(message.getLocalMsgId(), -1);
                    }
                }

                // After the field updates, the whole send status is saved, the UI receives the
                // message, and the chat box is refreshed with chat type 1.
                ImDataRepository.getInstance().updateMsgSendStatus(message);

                notifyMessageReceived(message);
                notifyChatBox(message.getChatId(), 1);
            }
        });
    }

    /**
     * Follows the same steps as handleSingleSendMsgRsp for messages sent to a group: the message
     * is looked up, its status, timestamp and revoke id are updated, and the UI is notified.
     */
    public void handleGroupSendMsgRsp(RspParam rspParam) {
        final ImMessage message = (ImMessage) getParam(rspParam.getMsgId());
        if (message == null) {
            YLog.e("ImServiceProcess", "handleImMessageRsp: local param error");
            return;
        }
        final RspParam rspParamCp = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                if (rspParamCp.getErrcode() == 0) {
                    YLog.d("updateMessageStatus SEND_SUCCESS");
                    message.setMsgIdFullBytes(rspParamCp.getMsgId());
                    message.setStatus(1);
                    ImDataRepository.getInstance().updateMsgStatusByMsgId2(message.getLocalMsgId(), 1);
                    YLog.d("ImServiceProcess", "handleImMessageRsp: updateTimestamp :" + message.getMsgContent());
                    ImDataRepository.getInstance().updateTimestamp2(message.getLocalMsgId(), rspParamCp.getTimestamp());
                    ImDataRepository.getInstance().updateMsgRevokeIdByMsgId2(message.getLocalMsgId(), message.getMsgIdFullBytes());
                    if (YueyunConfigs.hasMessageReceipt()) {
                        message.setReceiptStatus(2);
                        TableProvider.getMessageTable().updateMsgReceiptStatus(message.getLocalMsgId(), 2);
                    }
                } else {
                    YLog.d("updateMessageStatus SEND_ERROR");
                    message.setStatus(2);
                    ImDataRepository.getInstance().updateMsgStatusByMsgId2(message.getLocalMsgId(), 2);
                    if (YueyunConfigs.hasMessageReceipt()) {
                        message.setReceiptStatus(-1);
                        TableProvider.getMessageTable().updateMsgReceiptStatus(message.getLocalMsgId(), -1);
                    }
                }

                ImDataRepository.getInstance().updateMsgSendStatus(message);

                notifyMessageReceived(message);
                notifyChatBox(message.getChatId(), 1);
            }
        });
    }

    public void handleCommonPush(RspParam rspParam) {
        // Pushes with no specific handling go straight to the base class's commonHandle.
        commonHandle(rspParam);
    }

    public void handleInputStatusPush(RspParam rspParam) {
        final String fiid = rspParam.getFiid();
        // The parser gets the sender id from fiid; a null result drops the push without any UI
        // change.
        final UserInputStatus status = InputStatusParser.parse(fiid, rspParam.getParam());
        if (status == null) {
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                // A NORMAL status clears the indicator at once; any other status is shown and gets
                // a fresh 10-second expiry.
                if (status.getInputStatus() == UserInputStatus.InputStatus.NORMAL) {
                    Log.d("ImServiceProcess", "end removeInputStatus run: " + fiid);
                    removeInputStatus(fiid);
                } else {
                    notifyUI(352327168, status);
                    // The cached Runnable is cancelled and posted again, which restarts the
                    // window. Example: typing pushes at 0s and 4s leave one timer that fires at
                    // 14s.
                    statusHandler.removeCallbacks(createRemoveInputStatusTask(fiid));
                    statusHandler.postDelayed(createRemoveInputStatusTask(fiid), 10000);
                }
            }
        });
    }

    /**
     * Handles a revoke carrying a msgId through the base commonHandle; an empty msgId is ignored.
     */
    public void handleRevoke(RspParam rspParam) {

        YLog.d("ImServiceProcess", "handleRevoke: " + rspParam);
        final String fiid = rspParam.getFiid();
        final String msgId = rspParam.getMsgId();
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        final RspParam rspParamCp = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                // commonHandle receives an RspHandle whose onSuccess marks the stored message
                // revoked, refreshes its chat box and returns the message, or null when no row
                // matched.
                commonHandle(rspParamCp, new RspHandle() {
                    @Override
                    public Object onSuccess() {
                        YLog.d("ImServiceProcess", "handleRevoke onSuccess: ");
                        ImMessage message = ImDataRepository.getInstance().updateMessageRevokedByRevokeId2(msgId);
                        if (message != null) {
                            notifyChatBox(message.getChatId(), message.getChatType());
                        }
                        return message;
                    }
                });

            }
        });
    }

    /**
     * Same handling as handleRevoke for the group case: commonHandle runs an onSuccess that marks
     * the message revoked by its msgId.
     */
    public void handleRevokeGroup(RspParam rspParam) {
        YLog.d("ImServiceProcess", "handleRevokeGroup: " + rspParam);
        final String fiid = rspParam.getFiid();
        final String msgId = rspParam.getMsgId();
        if (TextUtils.isEmpty(msgId)) {
            return;
        }

        final RspParam rspParamCp = new RspParam(rspParam);
        process(new Runnable() {
            @Override
            public void run() {
                commonHandle(rspParamCp, new RspHandle() {
                    @Override
                    public Object onSuccess() {

                        YLog.d("ImServiceProcess", "handleRevokeGroup onSuccess: ");
                        ImMessage message = ImDataRepository.getInstance().updateMessageRevokedByRevokeId2(msgId);
                        if (message != null) {
                            notifyChatBox(message.getChatId(), message.getChatType());
                        }
                        return message;
                    }
                });

            }
        });
    }

    public void handleRevokeGroupPush(RspParam rspParam) {
        YLog.d("ImServiceProcess", "handleRevokeGroupPush: " + rspParam);
        final String fiid = rspParam.getFiid();
        RevokeGroupPushParser.parse(rspParam.getParam());
        final String msgId = rspParam.getMsgId();
        if (TextUtils.isEmpty(msgId)) {
            return;
        }

        // During the offline phase the msgId is marked seen, so handleBatchMessages rewrites a
        // queued copy of that message into a revoked one; the database update below still covers
        // copies already stored.
        if (OfflineUtil.isNeedHandleOfflineMsg()){
            ReceiptCache.markSeen(msgId);
        }

        process(new Runnable() {
            @Override
            public void run() {
                // Unlike the single-chat push, this notifies with 352321559 rather than 352321558,
                // and it only does so when a stored message matched.
                ImMessage message = ImDataRepository.getInstance().updateMessageRevokedByRevokeId2(msgId);
                if (message != null) {
                    notifyUI(352321559, message);
                    notifyChatBox(message.getChatId(), message.getChatType());
                }
            }
        });
    }

    /**
     * Single-chat counterpart of handleRevokeGroupPush: it marks the msgId seen while offline,
     * then revokes the stored copy if there is one.
     */
    public void handleRevokePush(RspParam rspParam) {
        YLog.d("ImServiceProcess", "handleRevokePush: " + rspParam);
        final String fiid = rspParam.getFiid();
        final String msgId = rspParam.getMsgId();
        if (TextUtils.isEmpty(msgId)) {
            return;
        }

        if (OfflineUtil.isNeedHandleOfflineMsg()){
            ReceiptCache.markSeen(msgId);
        }

        process(new Runnable() {
            @Override
            public void run() {
                ImMessage message = ImDataRepository.getInstance().updateMessageRevokedByRevokeId2(msgId);
                if (message != null) {
                    notifyUI(352321558, message);
                    notifyChatBox(message.getChatId(), message.getChatType());
                }
            }
        });
    }

    private void handleFriendDelete(String userId) {
        YLog.d("ImServiceProcess", "handleFriendDelete: " + userId);

        // While offline, the cache records a delete time of -1 for this user, which the
        // single-chat checks in handleMessage and handleBatchMessages consult.
        if (OfflineUtil.isNeedHandleOfflineMsg()){
            ReceiptCache.setDeleteTime(userId,-1L);
        }

        // The cache mark above is recorded even when automatic chat deletion is switched off.
        if (!YueyunConfigs.autoDeleteChat()) {
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("ImServiceProcess", "handleFriendDelete: " + userId);
                // All messages of this single chat (type 1) are deleted, then the UI gets a
                // chat-box deletion and a fresh unread count.
                ImDataRepository.getInstance().delMessagesByChatId(userId, 1, true);
                notifyChatboxDelete(userId, 1);
            }
        });
    }

    /**
     * Unlike handleFriendDelete, only messages stamped before deleteTimestamp are deleted, and the
     * ack time is set instead of the delete time.
     */
    private void handleGroupDelete(GroupEntity groupEntity ,long deleteTimestamp) {
        final String groupId = groupEntity.getGroupId();
        YLog.d("ImServiceProcess", "handleGroupDelete: " + groupId);

        if (OfflineUtil.isNeedHandleOfflineMsg()){
            ReceiptCache.setAckTime(groupId,-1L);
        }

        if (!YueyunConfigs.autoDeleteChat()) {
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("ImServiceProcess", "handleGroupDelete: " + groupId);
                ImDataRepository.getInstance().delMessagesByChatIdBefore(groupId, 2, deleteTimestamp, true);
                notifyChatboxDelete(groupId, 2);
            }
        });
    }

    public void handleNewFriendMsg(final String userId, final long timestamp) {
        YLog.d("ImServiceProcess", "handleNewFriendMsg: " + userId);
        // While offline, the friendship timestamp becomes the user's delete time, so queued
        // single-chat messages that ReceiptCache judges earlier are dropped.
        if (OfflineUtil.isNeedHandleOfflineMsg()){
            ReceiptCache.setDeleteTime(userId,timestamp);
        }

        if (!YueyunConfigs.autoNoticeChat()) {
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("ImServiceProcess", "handleNewFriendMsg: " + userId);
                // Builds a system message from the fixed "JUMP_SYSTEM_USER_ID_0" sender with no
                // content and the friendship timestamp; it passes through the same time filters as
                // any message in handleMessage.
                ImMessage message = new ImMessage("JUMP_SYSTEM_USER_ID_0", userId, 12303,
                        null, timestamp);
                message.setStatus(1);
                message.setReadStatus(0);
                handleMessage(message);
            }
        });
    }

    private void handleReceivedMsg(ImMessage message) {
        // Only messages of type 0 outside group chats end the sender's typing indicator.
        if (message.getMsgType() == 0 && message.getChatType() != 2) {
            Log.d("ImServiceProcess", "receive msg removeInputStatus: ");
            removeInputStatus(message.getSenderId());
        }
    }

    private void removeInputStatus(String userId) {
        Log.d("ImServiceProcess", "removeInputStatus:  ");
        // Cancels the user's pending expiry timer, if any, and pushes a NORMAL status so the UI
        // stops showing typing.
        statusHandler.removeCallbacks(createRemoveInputStatusTask(userId));
        notifyUI(352327168, new UserInputStatus(userId, UserInputStatus.InputStatus.NORMAL));
    }

    public void handleUserChange(IUserBasicBean user) {
        final IUserBasicBean paramUser = user;
        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("ImServiceProcess", "handleUserChange: " + paramUser);
                String userId = paramUser.getUserId();
                // A profile change refreshes that user's single chat box (type 1) so its display
                // data is reloaded.
                notifyChatBox(userId, 1);
            }
        });
    }

    private Runnable createRemoveInputStatusTask(final String userId) {
        // Creates the user's Runnable on first use and reuses it afterwards, so posting and
        // cancelling always refer to the same object.
        Runnable task = inputStatusTasks.get(userId);
        if (task == null) {
            task = new Runnable() {
                @Override
                public void run() {
                    Log.d("ImServiceProcess", " timer removeInputStatus run: " + userId);
                    removeInputStatus(userId);
                }
            };
            inputStatusTasks.put(userId, task);
        }
        return task;
    }

    private void notifyChatboxDelete(String chatId, int chatType) {
        YLog.d("ImServiceProcess", "notifyChatboxDelete: " + chatId + "--" + chatType);
        // The UI receives a ChatBox holding only id and type for the deletion, followed by a new
        // unread count.
        notifyUI(352324352, new ChatBox(chatId, chatType));
        notifyUnreadCount();
    }

    private ImMessage parseMessageByType(int contentProtocolType, RspParam rspParam) {
        ImMessage message;
        // Two cid ranges map to the same parsers. Example: cid 6 or 32 gives a word message parsed
        // with false and returned unchanged, while 14 or 40 is parsed with true and then adjusted
        // below; 13 and 21 have no second cid.
        switch (contentProtocolType) {
            case 6:
            case 32:
                return WordMessageParser.parse(rspParam, false);
            case 7:
            case 33:
                return PhotoMessageParser.parse(rspParam, false);
            case 8:
            case 34:
                return AudioMessageParser.parse(rspParam, false);
            case 9:
            case 35:
                return VideoMessageParser.parse(rspParam, false);
            case 10:
            case 36:
                // File messages also get a file name that does not clash with an existing one
                // before they are returned.
                message = FileMessageParser.parse(rspParam, false);
                handleReceivedFileName(message);
                return message;
            case 11:
            case 37:
                return LocationMessageParser.parse(rspParam, false);
            case 12:
            case 38:
                return ExpressionMessageParser.parse(rspParam, false);
            case 13:
                return OtherMessageParser.parse(rspParam, false);
            case 14:
            case 40:
                message = WordMessageParser.parse(rspParam, true);
                break;
            case 15:
            case 41:
                message = PhotoMessageParser.parse(rspParam, true);
                break;
            case 16:
            case 42:
                message = AudioMessageParser.parse(rspParam, true);
                break;
            case 17:
            case 43:
                message = VideoMessageParser.parse(rspParam, true);
                break;
            case 18:
            case 44:
                message = FileMessageParser.parse(rspParam, true);
                handleReceivedFileName(message);
                break;
            case 19:
            case 45:
                message = LocationMessageParser.parse(rspParam, true);
                break;
            case 20:
            case 46:
                message = ExpressionMessageParser.parse(rspParam, true);
                break;
            case 21:
                message = OtherMessageParser.parse(rspParam, true);
                break;
            // An unknown cid gives null; handleImMessagePush logs it and acks the push.
            default:
                YLog.protocolLog("unknown message type! cid:" + contentProtocolType);
                return null;
        }

        // A parser may return null, and the group adjustments below need a message.
        if (message == null) {
            return null;
        }

        // these types belong to a group chat: strip the leading zero of the chat id
        message.setChatId(trimLeadingZero(message.getChatId()));
        // The chat type is forced to 2 for every cid in the second block.
        message.setChatType(2);

        return message;
    }

    private void clearChatStore() {
        // Only asks the repository to handle the latest effective time before a new offline phase
        // starts.
        ImDataRepository.getInstance().handleLatestEffectiveTime();
    }

    private String trimLeadingZero(String id) {
        // Removes one leading zero only. Example: "0123" becomes "123", "00123" becomes "0123",
        // and "123" is unchanged.
        return id.startsWith("0") ? id.substring(1) : id;
    }

    /**
     * 为收到的文件消息确定不重名的文件名
     */
    private synchronized void handleReceivedFileName(ImMessage message) {
        // Parsers may return null; the caller then returns that null as is.
        if (message == null) {
            YLog.e("ImServiceProcess", "handleRcvFileMessageName message is null");
            return;
        }
        // Only the last path segment of the sender's name is kept; when that is empty, the last
        // segment of the upload file id is used instead.
        String sendFileName = lastPathSegment(message.getSendFileName());
        if (TextUtils.isEmpty(sendFileName)) {
            YLog.e("ImServiceProcess",
                    "handleRcvFileMessageName file name is null ,set new file name: " + message.getRealUploadFileId());
            sendFileName = lastPathSegment(message.getRealUploadFileId());
        }
        message.setSendFileName(sendFileName);
        // A dot after the first character splits name and extension; a leading dot or no dot means
        // the counter goes at the end. Example: ".bashrc" becomes ".bashrc(1)", while "a.pdf"
        // becomes "a(1).pdf".
        int dotIndex = sendFileName.lastIndexOf(".");
        String baseName = "";
        String extension = "";
        if (dotIndex > 0) {
            baseName = sendFileName.substring(0, dotIndex);
            extension = sendFileName.substring(dotIndex);
        }
        String candidateName = sendFileName;
        int suffixIndex = 1;
        // Tries names until one is neither counted in the repository nor present on disk. Example:
        // with "report.pdf" and "report(1).pdf" both taken, the result is "report(2).pdf".
        while (true) {
            boolean fileExist = YFileUtils.isFileExist(YFileHelper.getPathByName(candidateName));
            if (ImDataRepository.getInstance().queryFileNameCount(candidateName) <= 0 && !fileExist) {
                message.setSendFileName(candidateName);
                YLog.d("ImServiceProcess", "handleRcvFileMessageName fileName: " + candidateName);
                return;
            }
            if (dotIndex > 0) {
                candidateName = baseName + "(" + suffixIndex + ")" + extension;
            } else {
                candidateName = sendFileName + "(" + suffixIndex + ")";
            }
            suffixIndex++;
        }
    }

    private String lastPathSegment(String name) {
        if (name == null) {
            return "";
        }
        // Cuts after the last '/' or '\\'. Example: "a/b\\c.txt" gives "c.txt", and a name with
        // neither separator is kept whole.
        String segment = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        // "." and ".." become empty so they are never used as file names.
        if (".".equals(segment) || "..".equals(segment)) {
            return "";
        }
        return segment;
    }

    private boolean isMediaMessage(ImMessage message) {
        // Message types 1, 3 and 4 are the ones checked for an already downloaded file in
        // handleImMessagePush.
        return (message.getMsgType() == 1 || message.getMsgType() == 3 || message.getMsgType() == 4);
    }

    private void doOnlineMessage(ImMessage message) {
        YLog.d("ImServiceProcess", "doOnlineMessage: " + message);
        handleMessage(message);
    }

    private void handleMessage(ImMessage impMessage) {
        YLog.d("ImServiceProcess", "handleMessage: " + impMessage);
        final ImMessage message = impMessage;
        final int chatType = message.getChatType();
        final String chatId = message.getChatId();
        final long timestamp = message.getTimestamp();

        // Group messages are dropped when ReceiptCache puts them before the group's ack time, and
        // single-chat messages when they fall before the user's delete time.
        if (2 == chatType && ReceiptCache.isBeforeAckTime(chatId,timestamp)){
            return;
        }

        if (1 == chatType && ReceiptCache.isBeforeDeleteTime(chatId,timestamp)){
            return;
        }

        // insertMessage2 returning -1 means nothing was stored, and then no notification goes out.
        if (ImDataRepository.getInstance().insertMessage2(message) != -1) {
            notifyChatBox(message.getChatId(), message.getChatType());
            // notifyMessage also sends the app-local broadcast for this message.
            notifyMessage(message, 352322304);
            notifyUnreadCount();
        }
    }

    private void notifyMessageBatch(List<ImMessage> messages,int notifyId) {
        YLog.d("ImServiceProcess", "notifyMessageBatch: " + notifyId + "--" + messages);
        notifyUI(notifyId, messages);
        // The whole list goes to the UI, but only the last message is broadcast; the list must not
        // be empty, which handleBatchMessages checks first.
        sendMessageBroadcast(messages.get(messages.size()-1));
    }

    private void registerFriendNotifies() {
        YLog.d("ImServiceProcess", "registerFriendNotifies: ");
        // One change bean can carry both an added and a deleted friend; the addition is handled
        // first.
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {
                YLog.d("ImServiceProcess", "notifyFriendChanged: " + friendChangedBean);
                IUserBasicBean addedFriend = friendChangedBean.getAddFriend();
                if (addedFriend != null) {
                    handleNewFriendMsg(addedFriend.getUserId(), friendChangedBean.getChangedTimestamp());
                }
                IUserBasicBean deletedFriend = friendChangedBean.getDeletedFriend();
                if (deletedFriend != null) {
                    handleFriendDelete(deletedFriend.getUserId());
                }
            }
        });

        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                YLog.d("ImServiceProcess", "notifyUserChanged: " + userChangedBean);
                // Each changed user triggers its own chat-box refresh.
                for (IUserBasicBean user : userChangedBean.getChangedBeans()) {
                    handleUserChange(user);
                }
            }
        });
    }

    private void registerGroupNotifies() {
        YLog.d("ImServiceProcess", "registerGroupNotifies: ");

        // Group create, create push and add push all lead to handleGroupCreate; exit, disband,
        // kicked push and disband push all lead to handleGroupDelete.
        GroupManager.getService().registerGroupCreateNotify(new IGroupNotifyCallback.GroupCreateNotify() {
            @Override
            protected void notifyGroupCreate(GroupCreateNotifyData groupCreateNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupCreate: " + groupCreateNotifyData);
                handleGroupCreate(groupCreateNotifyData);
            }
        });

        GroupManager.getService().registerGroupExitNotify(new IGroupNotifyCallback.GroupExitNotify() {
            @Override
            protected void notifyGroupExit(GroupDeleteNotifyData groupDeleteNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupExit: " + groupDeleteNotifyData);
                handleGroupDelete(groupDeleteNotifyData.getGroupEntity(),groupDeleteNotifyData.getDeleteTimestamp());
            }
        });

        GroupManager.getService().registerGroupDisbandNotify(new IGroupNotifyCallback.GroupDisbandNotify() {
            @Override
            protected void notifyGroupDisband(GroupDeleteNotifyData groupDeleteNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupDisband: " + groupDeleteNotifyData);
                handleGroupDelete(groupDeleteNotifyData.getGroupEntity(),groupDeleteNotifyData.getDeleteTimestamp());
            }
        });

        GroupManager.getService().registerGroupCreatePushNotify(new IGroupNotifyCallback.GroupCreatePushNotify() {
            @Override
            protected void notifyGroupCreatePush(GroupCreateNotifyData groupCreateNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupCreatePush: " + groupCreateNotifyData);
                handleGroupCreate(groupCreateNotifyData);
            }
        });

        GroupManager.getService().registerGroupMemberExitPushNotify(new IGroupNotifyCallback.GroupMemberExitPushNotify() {
            @Override
            protected void notifyGroupMemberExitPush(MemberExitNotifyData memberExitNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupMemberExitPush: " + memberExitNotifyData);
                handleGroupMemberExit(memberExitNotifyData);
            }
        });

        GroupManager.getService().registerGroupAddPushNotify(new IGroupNotifyCallback.GroupAddPushNotify() {
            @Override
            protected void notifyGroupAddPush(GroupCreateNotifyData groupCreateNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupAddPush: " + groupCreateNotifyData);
                handleGroupCreate(groupCreateNotifyData);
            }
        });

        GroupManager.getService().registerGroupMembersAddPushNotify(new IGroupNotifyCallback.GroupMembersAddPushNotify() {
            @Override
            protected void notifyGroupMembersAddPush(MemberAddedNotifyData memberAddedNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupMembersAddPush: " + memberAddedNotifyData);
                handleGroupMembersAdd(memberAddedNotifyData);
            }
        });

        GroupManager.getService().registerGroupKickedPushNotify(new IGroupNotifyCallback.GroupKickedPushNotify() {
            @Override
            protected void notifyGroupKickedPush(GroupDeleteNotifyData groupDeleteNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupKickedPush: " + groupDeleteNotifyData);
                handleGroupDelete(groupDeleteNotifyData.getGroupEntity(),groupDeleteNotifyData.getDeleteTimestamp());
            }
        });

        GroupManager.getService().registerGroupMemberKickedPushNotify(new IGroupNotifyCallback.GroupMemberKickedPushNotify() {
            @Override
            protected void notifyGroupMemberKickedPush(MemberKickedNotifyData memberDeleteNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupMemberKickedPush: " + memberDeleteNotifyData);
                handleGroupMemberKicked(memberDeleteNotifyData);
            }
        });

        GroupManager.getService().registerGroupDisbandPushNotify(new IGroupNotifyCallback.GroupDisbandPushNotify() {
            @Override
            protected void notifyGroupDisbandPush(GroupDeleteNotifyData groupDeleteNotifyData) {
                YLog.d("ImServiceProcess", "notifyGroupDisbandPush: " + groupDeleteNotifyData);
                handleGroupDelete(groupDeleteNotifyData.getGroupEntity(),groupDeleteNotifyData.getDeleteTimestamp());
            }
        });

        GroupManager.getService().registerGroupUpdateNotify(new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity groupEntity) {
                YLog.d("ImServiceProcess", "notifyGroupUpdate: " + groupEntity);
                handleGroupUpdated(groupEntity);
            }
        });

        GroupManager.getService().registerGroupNameChangedNotify(new IGroupNotifyCallback.GroupNameChangedNotify() {
            @Override
            protected void notifyGroupNameChanged(NameChangedNotifyData data) {
                Log.d("ImServiceProcess", "notifyGroupNameChanged: ");
                handleGroupNameChanged(data);
            }
        });

        GroupManager.getService().registerGroupMngAddNotify(new IGroupNotifyCallback.GroupMngAddNotify() {
            @Override
            protected void notifyGroupMngAdd(MngAddNotifyData data) {
                Log.d("ImServiceProcess", "notifyGroupMngAdd: ");
                handleMngAdd(data);
            }
        });

        GroupManager.getService().registerGroupMngDeleteNotify(new IGroupNotifyCallback.GroupMngDeleteNotify() {
            @Override
            protected void notifyGroupMngDelete(MngDeleteNotifyData data) {
                Log.d("ImServiceProcess", "notifyGroupMngDelete: ");
                handleMngDelete(data);
            }
        });
    }

    private void handleGroupUpdated(IGroupEntity group) {
        final IGroupEntity paramGroup = group;
        process(new Runnable() {
            @Override
            public void run() {
                YLog.d("ImServiceProcess", "handleGroupUpdated: " + paramGroup);
                // The chat box's group data is saved before the refresh, so the notification
                // carries the updated values.
                ImDataRepository.getInstance().updateChatboxGroupData(paramGroup);
                String groupId = paramGroup.getGroupId();
                notifyChatBox(groupId, 2);
            }
        });
    }

    public void notifyChatBox(String chatId, int chatType) {
        // Without a stored chat box for this id and type, no notification is sent.
        ChatBox chatBox = ImDataRepository.getInstance().queryChatBox(chatId, chatType);
        if (chatBox != null) {
            notifyUI(352323840, chatBox);
        }
    }

    private void notifyMessageReceived(ImMessage message) {
        notifyUI(352325888, message);
        // The second notification only goes out when message receipts are configured.
        if (YueyunConfigs.hasMessageReceipt()){
            notifyUI(352323072, message);
        }
    }

    public void notifyMessage(ImMessage message, int notifyId) {
        YLog.d("ImServiceProcess", "notifyMessage: " + notifyId + "--" + message);
        // Notifies the UI under the given id and also sends the app-local broadcast.
        notifyUI(notifyId, message);
        sendMessageBroadcast(message);
    }

    @Deprecated
    public void notifyUnreadCount() {
        // The count comes from the repository each time rather than being kept in this class.
        int unreadCount = ImDataRepository.getInstance().queryUnreadCount();
        notifyUI(352325632, unreadCount);
    }

    private void registerAuthNotifies() {
        // Being kicked and logging out both update the effective time and wipe every ReceiptCache
        // mark.
        YueyunClient.getInstance().getAuthService().registKickedNotify(new IAuthCallback.KickedNotify() {
            @Override
            public void notifyKicked() {
                YLog.d("ImServiceProcess", "notifyKicked: ");
                updateLatestEffectiveMsgTime();
                ReceiptCache.clearAll();
            }
        });

        // Each heartbeat moves the latest effective time forward, except during the offline phase.
        YueyunClient.getInstance().getAuthService().registHeartbeatNotify(new IAuthCallback.HeartbeatNotify() {
            @Override
            public void notifyHeartbeat() {
                YLog.d("ImServiceProcess", "notifyHeartbeat: ");
                updateLatestEffectiveMsgTime();
            }
        });

        YueyunClient.getInstance().getAuthService().registLogoutNotify(new IAuthCallback.LogoutNotify() {
            @Override
            public void notifyLogout() {
                YLog.d("ImServiceProcess", "notifyLogout: ");
                updateLatestEffectiveMsgTime();
                ReceiptCache.clearAll();
            }
        });
    }

    private void updateLatestEffectiveMsgTime(){
        // While the offline flag is set this does nothing; the time only moves after the drain
        // task has cleared the flag and calls this method.
        if(OfflineUtil.isNeedHandleOfflineMsg()){
            return;
        }
        YLog.d("ImServiceProcess", "updateLatestEffectiveMsgTime: ");
        ImDataRepository.getInstance().updateLatestEffectiveMsgTime();
    }

    private void registerAllNotifies() {
        // Friend callbacks are registered first, then group, then auth.
        registerFriendNotifies();
        registerGroupNotifies();
        registerAuthNotifies();
    }

    /**
     * 启动离线消息的处理，延时一秒启定时任务处理消息
     */
    private void startHandleOfflineMessage() {
        YLog.d("ImServiceProcess", "startHandleOfflineMessage: ");
        // The order matters: the effective time is handled first, then the flag is raised so
        // incoming pushes are queued, and only then is the first drain booked one second ahead.
        clearChatStore();
        OfflineUtil.setNeedHandleOfflineMsg(true);
        scheduledPool.schedule(offlineDrainTask, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 离线消息的接收
     */
    private boolean addOfflineMessage(ImMessage message) {
        YLog.d("ImServiceProcess", "doOfflineMessage: " + message);
        // A true result means the queue now owns the message and the caller must neither store nor
        // ack it; false sends it down the online path.
        synchronized (this) {
            // the offline sync may have ended since the caller looked: then the message is an online one
            return OfflineUtil.isNeedHandleOfflineMsg() && pendingOfflineMessages.add(message);
        }
    }

    /**
     * 批量处理离线消息
     */
    private void handleBatchMessages(final List<ImMessage> messages) {
        // Empty lists come from drain rounds that found nothing.
        if (messages.isEmpty()) {
            YLog.d("ImServiceProcess", "doBatchMessage: messages is empty");
            return;
        }
        process(new Runnable() {
            @Override
            public void run() {
                for (ImMessage msg : messages) {
                    // A message revoked while offline is stored as type 12302 with empty content
                    // instead of its original content.
                    if (ReceiptCache.isSeen(msg.getMsgIdFullBytes())){
                        Log.d("ImServiceProcess", "run isMsgRevoke: " + msg.getMsgIdFullBytes());
                        msg.setMsgType(12302);
                        msg.setMsgContent("");
                    }

                    // Messages that fall before the group ack time or the user delete time are
                    // acked and then removed; removing inside the for-each works because the list
                    // is a CopyOnWriteArrayList, whose iterator walks a snapshot.
                    if ((2 == msg.getChatType()
                            && ReceiptCache.isBeforeAckTime(msg.getChatId(),msg.getTimestamp()))
                            ||
                            (1 == msg.getChatType()
                                    && ReceiptCache.isBeforeDeleteTime(msg.getChatId(),msg.getTimestamp()))){
                        ack(msg.getRspParam());
                        messages.remove(msg);    //删除过期的消息
                    }
                }

                YLog.d("ImServiceProcess", "doBatchMessage: " + messages.size());
                if (messages.isEmpty()) {
                    return;
                }

                // The surviving messages are inserted in one call, and only after that is each
                // push acked using the RspParam kept in handleImMessagePush.
                ImDataRepository.getInstance().insertMessages2(messages);

                for (ImMessage message : messages) {
                    ack(message.getRspParam());
                }

                notifyUnreadCount();
                // The unread count goes out before the batch notification, and the last message of
                // the batch is also broadcast.
                notifyMessageBatch(messages, 352322560);
            }
        });
    }

    private void sendMessageBroadcast(ImMessage message) {
        YLog.d("ImServiceProcess", "sendMessageBroadcast: " + message);
        Context context = YueyunClient.getInstance().getAppContext();
        // Without an app context no broadcast is sent and nothing else happens.
        if (context == null) {
            return;
        }
        Intent intent = new Intent("com.dravivan.basePro.service.ACTION_MESSAGE-saas");
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("EXTRA_INSTANTMESSAGE", message);
        context.sendBroadcast(intent);
    }

    private void handleGroupCreate(GroupCreateNotifyData data) {
        final long addTime = data.getAddTimestamp();
        final String groupId = data.getGroupEntity().getGroupId();
        YLog.d("ImServiceProcess", "handleNewGroupMsg: " + groupId);

        // While offline, the join time becomes the group's ack time, so queued group messages that
        // ReceiptCache judges earlier are dropped.
        if (OfflineUtil.isNeedHandleOfflineMsg()){
            ReceiptCache.setAckTime(groupId,addTime);
        }

        if (!YueyunConfigs.autoNoticeChat()) {
            return;
        }

        process(new Runnable() {
            @Override
            public void run() {
                // Builds a system message for the group with type 12292, no content and the join
                // timestamp, then stores it through handleMessage.
                ImMessage message = new ImMessage("JUMP_SYSTEM_USER_ID_0", groupId, 12292,
                        null, addTime);
                message.setChatType(2);
                message.setReadStatus(0);
                message.setStatus(1);
                handleMessage(message);
            }
        });
    }

    private void handleGroupMembersAdd(MemberAddedNotifyData data) {
        if (!YueyunConfigs.autoNoticeChat()) {
            return;
        }

        final MemberAddedNotifyData dataCp = data;
        process(new Runnable() {
            @Override
            public void run() {
                // The list must have at least one entry: both deleteCharAt on the trailing comma
                // and get(0) for the group id need it. Example: members "a" and "b" give "a,b".
                List<IGroupUserEntity> usersEntities = dataCp.getAddedMembers();
                YLog.d("ImServiceProcess", "handleGroupMemberAddPush: " + usersEntities);
                StringBuilder sb = new StringBuilder();
                for (IGroupUserEntity userEntity : usersEntities) {
                    sb.append(userEntity.getUserId() + ",");
                }
                sb.deleteCharAt(sb.length() - 1);
                YLog.d("ImServiceProcess", "handleGroupMemberAddPush content: " + sb);

                // The group id is taken from the first added member.
                ImMessage message = new ImMessage("JUMP_SYSTEM_USER_ID_0", String.valueOf(usersEntities.get(0).getGroupId()),
                        12290, null, dataCp.getAddTimestamp());
                message.setGroupSysMsgIds(sb.toString());
                message.setChatType(2);
                message.setReadStatus(0);
                message.setStatus(1);

                handleMessage(message);
            }
        });
    }

    private void handleMngAdd(MngAddNotifyData data) {
        if (!YueyunConfigs.autoNoticeChat()) {
            return;
        }
        final MngAddNotifyData dataCp = data;
        process(new Runnable() {
            @Override
            public void run() {
                // The group id comes from the manager entity, and the manager's user id is stored
                // as the system message's ids.
                ImMessage message = new ImMessage("JUMP_SYSTEM_USER_ID_0",
                        dataCp.getMng().getGroupId(), 12299,
                        null, dataCp.getTimestamp());
                message.setChatType(2);
                message.setGroupSysMsgIds(dataCp.getMng().getUserId());
                message.setReadStatus(0);
                message.setStatus(1);

                handleMessage(message);
            }
        });
    }

    private void handleGroupNameChanged(NameChangedNotifyData data) {
        if (!YueyunConfigs.autoNoticeChat()) {
            return;
        }
        final NameChangedNotifyData dataCp = data;
        process(new Runnable() {
            @Override
            public void run() {
                // Unlike the other group notices, this message carries the new group name as its
                // content.
                ImMessage message = new ImMessage("JUMP_SYSTEM_USER_ID_0",
                        dataCp.getGroupEntity().getGroupId(), 12301,
                        dataCp.getGroupEntity().getGroupName(), dataCp.getTimestamp());
                message.setChatType(2);
                message.setReadStatus(0);
                message.setStatus(1);

                handleMessage(message);
            }
        });
    }

    private void handleMngDelete(MngDeleteNotifyData data) {
        if (!YueyunConfigs.autoNoticeChat()) {
            return;
        }
        final MngDeleteNotifyData dataCp = data;
        process(new Runnable() {
            @Override
            public void run() {
                ImMessage message = new ImMessage("JUMP_SYSTEM_USER_ID_0",
                        dataCp.getMng().getGroupId(), 12300,
                        null, dataCp.getTimestamp());
                message.setChatType(2);
                message.setGroupSysMsgIds(dataCp.getMng().getUserId());
                message.setReadStatus(0);
                message.setStatus(1);

                handleMessage(message);
            }
        });
    }

    private void handleGroupMemberExit(MemberExitNotifyData data) {
        if (!YueyunConfigs.autoNoticeChat()) {
            return;
        }

        YLog.d("ImServiceProcess", "handleGroupMemberExit: " + data);
        final MemberExitNotifyData dataCp = data;
        process(new Runnable() {
            @Override
            public void run() {
                IGroupUserEntity user = dataCp.getExitUser();
                YLog.d("ImServiceProcess", "handleGroupMemberExit: " + user);
                // The exiting user's group id sets the chat and the user id goes into the system
                // message ids, stamped with the exit time.
                ImMessage message = new ImMessage("JUMP_SYSTEM_USER_ID_0", user.getGroupId(),
                        12289, null, dataCp.getExitTimestamp());
                message.setGroupSysMsgIds(user.getUserId());
                message.setChatType(2);
                message.setReadStatus(0);
                message.setStatus(1);

                handleMessage(message);
            }
        });
    }

    private void handleGroupMemberKicked(MemberKickedNotifyData memberDeleteNotifyData) {
        if (!YueyunConfigs.autoNoticeChat()) {
            return;
        }
        final MemberKickedNotifyData dataCp = memberDeleteNotifyData;
        process(new Runnable() {
            @Override
            public void run() {
                IGroupUserEntity user = dataCp.getKickedUser();
                YLog.d("ImServiceProcess", "handleGroupMemberKicked: " + user);
                // Same as the exit notice but with type 12291 and the time of the kick.
                ImMessage message = new ImMessage("JUMP_SYSTEM_USER_ID_0", user.getGroupId(),
                        12291, null, dataCp.getKickedTimestamp());
                message.setGroupSysMsgIds(user.getUserId());
                message.setChatType(2);
                message.setReadStatus(0);
                message.setStatus(1);

                handleMessage(message);
            }
        });
    }

}
