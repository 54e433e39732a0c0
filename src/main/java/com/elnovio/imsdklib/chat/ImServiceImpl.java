/*
 * Provides the instant-messaging service as one shared instance. Most public methods check their
 * arguments, queue the real work on the worker thread, and post results back to the main thread
 * through callbacks or numbered UI notifications. Sending goes from reqSendMessage to initMessage,
 * which stores and announces the message, and then either sends it directly or uploads its file.
 * An upload is tracked in pendingSends by file id until the upload observer's success handler
 * sends the message itself. A download maps a file id back to every message downloading it and
 * moves their progress and status, and status changes are written to the repository before
 * listeners hear of them.
 */
package com.elnovio.imsdklib.chat;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.chat.resolver.MessageCidResolver;
import com.elnovio.imsdklib.chat.resolver.MessageContentResolver;
import com.elnovio.imsdklib.chatstore.MessageTableDao;
import com.elnovio.imsdklib.chatstore.TableProvider;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.ChatContent;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.ChatSearchBean;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.entities.interfaces.UserInputStatus;
import com.elnovio.imsdklib.iservice.IImService;
import com.elnovio.imsdklib.message.packet.GroupRevokePackager;
import com.elnovio.imsdklib.message.packet.InputStatusPackager;
import com.elnovio.imsdklib.repository.ImDataRepository;
import com.elnovio.baselib.utils.SPUtils;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImServiceImpl extends BaseService implements IImService {

    /**
     * Created lazily by getInstance; the private constructor keeps other code from making more.
     */
    private static ImServiceImpl instance;
    /**
     * Holds, per recipient id, the time the last non-NORMAL input status went out.
     * reqSendInputStatus reads it to throttle, and a NORMAL status or a sent single-chat text
     * message removes the entry.
     */
    Map<String, Long> lastInputSentTimes = new ConcurrentHashMap<>();
    /**
     * Observer for every upload started by uploadFileTcp2. Each callback finds its message through
     * pendingSends by the transfer's file id, and a cancel does nothing.
     */
    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onCancel(FileTransferParam param, int errorCode) {
        }

        @Override
        public void onFailure(FileTransferParam param, int errorCode) {
            YLog.d("ImService", "onFailure errorCode:" + errorCode +
                    " " + param.toString());

            handleUploadFailure(param, errorCode);
        }

        @Override
        public void onOtherEvent(FileTransferParam param, int event) {
            // Only event 10006 is handled. While the send is still pending, the real upload id
            // reported by the transfer is stored against the local file id.
            if (event == 10006) {

                Pair<ImMessage, IImNotifyCallback.MessageSendCallback> imMessageMessageSendCallbackPair = pendingSends.get(param.getFileId());
                if (imMessageMessageSendCallbackPair == null) {
                    YLog.d("ImService", "upload onProgress() -- onOtherEvent is null, fileId:" + param.getFileId());
                    return;
                }

                ImMessage message = imMessageMessageSendCallbackPair.first;
                ImDataRepository.getInstance().updateRealUploadFileId2(param.getFileId(), param.getRealUploadfileId());
            }
        }

        @Override
        public void onProgress(FileTransferParam param, long current, long total) {
            YLog.d("ImService", "onProgress: " + param.getFileId());
            Pair<ImMessage, IImNotifyCallback.MessageSendCallback> imMessageMessageSendCallbackPair = pendingSends.get(param.getFileId());
            if (imMessageMessageSendCallbackPair == null) {
                YLog.d("ImService", "upload onProgress() -- imMessageMessageSendCallbackPair is null, fileId:" + param.getFileId());
                return;
            }
            ImMessage message = imMessageMessageSendCallbackPair.first;
            if (message == null) {
                YLog.d("ImService", "upload onProgress() -- message is null, fileId:" + param.getFileId());
                return;
            }
            // Percent done by integer division, left at 0 when either count is 0. For example 512
            // of 2048 bytes gives 51200 / 2048 = 25, and updateProgress then drops 0 and 100.
            int progress = 0;
            if (current != 0 && total != 0) {
                progress = (int) (current * 100 / total);
            }

            updateProgress(message, progress);
        }

        @Override
        public void onSuccess(FileTransferParam param, int errorCode) {
            YLog.d("ImService", "onSuccess :" + param.toString());
            handleUploadSuccess(param, errorCode);
        }
    };
    /**
     * Observer for asyncDownloadMsgFileHttp. It and downloadObserver feed the same three handlers,
     * which look messages up by file id, so both download routes end in the same statuses.
     */
    private FTransObserver httpDownloadObserver = new FTransObserver() {
        @Override
        public void onFailure(FileTransferParam param, int errorCode) {
            handleDownloadFailure(param.getFileId());
        }

        @Override
        public void onProgress(FileTransferParam param, long current, long total) {
            handleDownloadProgress(param.getFileId(), current, total);
        }

        @Override
        public void onSuccess(FileTransferParam param, int errorCode) {
            handleDownloadSuccess(param.getFileId());
        }
    };
    /**
     * Observer for asyncDownloadMsgFile; events other than progress, success and failure are only
     * logged.
     */
    private FTransObserver downloadObserver = new FTransObserver() {
        @Override
        public void onCancel(FileTransferParam param, int errorCode) {

        }

        @Override
        public void onFailure(FileTransferParam param, int errorCode) {
            YLog.d("ImService", "onFailure: " + errorCode + ",id:" + param.getFileId());
            handleDownloadFailure(param.getFileId());
        }

        @Override
        public void onOtherEvent(FileTransferParam param, int event) {
            YLog.d("ImService", "onOtherEvent: " + event);
        }

        @Override
        public void onProgress(FileTransferParam param, long current, long total) {
            handleDownloadProgress(param.getFileId(), current, total);
        }

        @Override
        public void onSuccess(FileTransferParam param, int errorCode) {
            handleDownloadSuccess(param.getFileId());
        }
    };
    /**
     * Counter behind generateLocalMsgId; after each call it holds a value from 1 to 128.
     */
    private volatile int msgIdSeq = 0;
    /**
     * Maps each pending upload, keyed by the id given to uploadFileTcp2, to its message and the
     * caller's send callback. Entries are removed in handleUploadSuccess and handleUploadFailure,
     * so a callback for an id that is no longer here is ignored.
     */
    private Map<String, Pair<ImMessage, IImNotifyCallback.MessageSendCallback>> pendingSends = new ConcurrentHashMap<>();

    private ImServiceImpl() {
    }

    /**
     * Builds the single instance on the first call. It checks again inside the class lock, so two
     * threads that both pass the outer check still construct only one.
     */
    public static ImServiceImpl getInstance() {
        if (instance == null) {
            synchronized (ImServiceImpl.class) {
                if (instance == null) {
                    instance = new ImServiceImpl();
                }
            }
        }

        return instance;
    }

    /**
     * Picks the local file name for a download: type 1 gets an mp3 name and type 3 a video name,
     * both built from the real upload id, and type 4 keeps the sent file name. Any other type
     * yields null.
     */
    private static String getFileNameForMessage(IImMessage message) {
        switch (message.getMsgType()) {
            case 1:
                return YFileHelper.makeMp3AudioName(message.getRealUploadFileId());
            case 3:
                return YFileHelper.makeVideoName(message.getRealUploadFileId());
            case 4:
                return message.getSendFileName();
        }
        return null;
    }

    /**
     * Chooses the save path for an HTTP download by message type. Only type 2 honours thumbnail,
     * picking the thumbnail path over the full picture path, and unknown types return null.
     */
    private String getMediaPath(IImMessage message, boolean thumbnail) {
        if (message.getMsgType() == 4) {
            return YFileHelper.getPathByName(message.getSendFileName());
        }
        if (message.getMsgType() == 1) {
            return YFileHelper.getPathByName(YFileHelper.makeMp3AudioName(message.getRealUploadFileId()));
        } else if (message.getMsgType() == 3) {
            return YFileHelper.getVideoPath(message.getRealUploadFileId());
        } else if (message.getMsgType() == 2) {
            String fileId = message.getRealUploadFileId();
            return thumbnail ? YFileHelper.getThumbPath(fileId) : YFileHelper.getPicPath(fileId);
        }

        return null;
    }

    /**
     * Only 1 and 2 pass. Every caller here catches the exception, logs it and returns without
     * queuing work or calling back.
     */
    private void checkChatType(int chatType) {
        if (chatType != 1 && chatType != 2) {
            throw new IllegalArgumentException("The param chatType is not legal!");
        }
    }

    /**
     * Package-visible so LocalErrMsgTask can store messages through the same repository call.
     */
    void saveMessage(ImMessage message) {
        ImDataRepository.getInstance().insertMessage2(message);
    }

    /**
     * Sets the status in memory and in storage by local id, then fires the no-sort chat box update
     * (the code registerChatboxUpdateNotifyNoNeedSort listens on) and the message-changed notify.
     */
    private void updateMessageStatus(ImMessage message, int status) {
        message.setStatus(status);
        ImDataRepository.getInstance().updateMsgStatusByMsgId2(message.getLocalMsgId(), message.getStatus());
        notifyChatBoxNoSort(message.getChatId(), message.getChatType());
        notifyUI(352325888, message);
    }

    /**
     * Every non-file send, and every resend of a stored text-like message, reaches
     * sendMessageCommon through here.
     */
    private void dispatchSend(ImMessage message, IImNotifyCallback.MessageSendCallback callback) {
        sendMessageCommon(message, callback);
    }

    /**
     * Funnels file uploads from new sends, the compression callbacks and resends into
     * uploadFileTcp2.
     */
    private void sendFileMessage(ImMessage message, String fileId, int fileType, String filePath, IImNotifyCallback.MessageSendCallback callback) {
        uploadFileTcp2(message, fileId, fileType, filePath, callback);
    }

    private void handleUploadFailure(FileTransferParam param, int errorCode) {
        // Removing the entry first means a repeated callback for the same file id finds nothing
        // and returns.
        Pair<ImMessage, IImNotifyCallback.MessageSendCallback> imMessageMessageSendCallbackPair = pendingSends.remove(param.getFileId());
        if (imMessageMessageSendCallbackPair == null) {
            return;
        }

        ImMessage message = imMessageMessageSendCallbackPair.first;
        IImNotifyCallback.MessageSendCallback sendCallback = imMessageMessageSendCallbackPair.second;
        if (message == null) {
            YLog.d("ImService", "upload onFailure() -- message is null, fileId:" + param.getFileId());
            return;
        }

        YLog.d("ImService", message.getMsgContent() + " errorCode =" + errorCode);
        YLog.d("ImService", "handleMsgFileUploadFailed: addWaitingTask" + message);
        // Status 2 is the only outcome a failed upload has here; the caller learns of it through
        // the status change and its notifications.
        updateMessageStatus(message, 2);

    }

    /**
     * Applies one percentage to every message downloading this file id, because the repository can
     * return more than one stored message for the same file.
     */
    private void handleDownloadProgress(String fileId, long current, long total) {
        List<ImMessage> messages = queryMessagesByFileId(fileId);
        if (messages == null) {
            YLog.e("ImService", "download onSuccess() -- message is null, fileId:" + fileId);
            return;
        }

        int progress = 0;
        if (current != 0 && total != 0) {
            progress = (int) (current * 100 / total);
        }

        for (ImMessage message : messages) {
            updateProgress(message, progress);
        }
    }

    /**
     * Asks the group service for group info, with no callback, for each group chat box that has an
     * empty title. queryChatBoxs calls this after the list has already been posted to the caller.
     */
    private void fetchMissingGroupTitles(List<ChatBox> list) {
        if (list == null) {
            return;
        }
        for (ChatBox chatBox : list) {
            if (TextUtils.isEmpty(chatBox.getChatTitle()) && chatBox.getChatType() == 2) {
                GroupManager.getService().reqGetGroupInfo(chatBox.getChatId(), null);
            }
        }
    }

    // maxKB <= 0 always compresses; otherwise only files larger than maxKB kilobytes
    private boolean needsCompression(int maxKB, String filePath) {
        if (maxKB <= 0) {
            return true;
        }

        File file = new File(filePath);
        boolean exists = file.exists();
        // The shift turns kilobytes into bytes: 80 << 10 is 81920, so an 80 KB limit compresses
        // only files over 81920 bytes. With a positive limit, a missing file returns false.
        return exists && file.length() > maxKB << 10;
    }

    /**
     * Synchronized, so each call gets its own counter step. The counter runs from 1 to 128: at 127
     * it becomes 128, and the next call resets it to 0 and returns 1. The id is the current time
     * followed by the counter and the suffix, so time 5000 with counter 7 gives "50007init".
     */
    private synchronized String generateLocalMsgId() {
        if (msgIdSeq > 127) {
            msgIdSeq = 0;
        }
        msgIdSeq++;
        return "" + YDateUtils.currentTime() + msgIdSeq + "init";
    }

    private void updateProgress(ImMessage message, int progress) {
        if (message == null) {
            return;
        }

        // 0 and 100 never reach listeners through here. Completion is reported with 101, which
        // callers pass in or set directly.
        if (progress == 0 || progress == 100) {
            return;
        }

        message.setProgress(progress);
        notifyUI(352325888, message);
    }

    /**
     * Starts a new outgoing message: it sets status 10, attaches the sender profile, saves the row
     * and posts msgInited to the main thread. handleMediaSend sets the local message id before
     * calling this, since later status updates find the row by that id. For single chats the
     * peer's profile is also looked up.
     */
    private void initMessage(final ImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        message.setStatus(10);
        String senderId = message.getSenderId();
        message.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(senderId));
        saveMessage(message);

        main(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.msgInited(message);
                }
            }
        });

        if (message.getChatType() == 1) {
            YueyunClient.getInstance().getFriendService()
                    .queryUserBasic(message.getChatId());
        }
    }

    private void uploadFileTcp2(ImMessage message, String realUploadId, int fileType,
                                String filePath, IImNotifyCallback.MessageSendCallback callback) {
        YLog.d("ImService", "uploadFileTcp() initFileId:" + realUploadId + " filePath:" + filePath);

        // The given id is used as file id, task id and pendingSends key, so the observer callbacks
        // and the stored row all resolve to it.
        FileTransferParam param = new FileTransferParam();
        param.setFileId(realUploadId);
        param.setFileCategory("1");
        param.setFileType(fileType);
        param.setFilePath(filePath);
        param.setTaskId(realUploadId);
        // Registered before the upload starts, so callbacks that arrive early still find the
        // message.
        pendingSends.put(realUploadId, new Pair<ImMessage, IImNotifyCallback.MessageSendCallback>(message, callback));
        // Status 15 is set only when upload returns a positive value; otherwise the message keeps
        // status 10 from initMessage.
        if (YueyunClient.getInstance().getZFileTransManager()
                .upload(param, uploadObserver) > 0) {
            updateMessageStatus(message, 15);
        }
    }

    /**
     * Completes an upload. It drops the pending entry, stores the server-side id on the message
     * and by local file id in storage, sets progress 101 and status 17, and then sends the message
     * itself with the caller's callback.
     */
    private void handleUploadSuccess(FileTransferParam param, int errorCode) {
        Pair<ImMessage, IImNotifyCallback.MessageSendCallback> imMessageMessageSendCallbackPair = pendingSends.remove(param.getFileId());
        if (imMessageMessageSendCallbackPair == null) {
            return;
        }

        ImMessage message = imMessageMessageSendCallbackPair.first;
        IImNotifyCallback.MessageSendCallback sendCallback = imMessageMessageSendCallbackPair.second;
        if (message == null) {
            YLog.e("ImService", "upload onSuccess() -- message is null, param:" + param);
            return;
        }

        YLog.d("setRealUploadFileId:" + param.getRealUploadfileId());
        message.setRealUploadFileId(param.getRealUploadfileId());
        ImDataRepository.getInstance().updateRealUploadFileId2(param.getFileId(), param.getRealUploadfileId());
        message.setProgress(101);
        updateMessageStatus(message, 17);
        sendMessageNormal(message, sendCallback);
    }

    /**
     * Marks every message downloading this file id with status 103.
     */
    private void handleDownloadFailure(String fileId) {
        List<ImMessage> messages = queryMessagesByFileId(fileId);
        if (messages == null) {
            YLog.e("ImService", "download onFailure() -- message is null, fileId:" + fileId);
            return;
        }

        for (ImMessage message : messages) {
            updateMessageStatus(message, 103);
        }
    }

    /**
     * Gate for forwarding. Null fails, a message sent by this user passes only with status 1, and
     * a received message always passes.
     */
    private boolean checkMessageStatus(ImMessage message) {
        if (message == null) {
            return false;
        }
        int status = message.getStatus();

        if (message.getSenderId().equals(YueyunClient.getInstance().getSelfId())) {
            return status == 1;
        }

        return true;
    }

    /**
     * Types 4, 1 and 3 upload the file as it is, with file types 4, 2 and 3. Type 2 is uploaded as
     * file type 1, and is first compressed when needsCompression(80, path) holds. Other types do
     * nothing here; reqSendMessage routes only these four.
     */
    private void handleMediaSend(final ImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        if (message.getMsgType() == 4) {
            // The local id is set before initMessage because the saved row and the pending upload
            // both use it.
            String initFileId = generateLocalMsgId();
            message.setLocalMsgId(initFileId);
            initMessage(message, callback);
            sendFileMessage(message, initFileId, 4,
                    message.getSendFilePath(), callback);

        } else if (message.getMsgType() == 1) {
            String initFileId = generateLocalMsgId();
            message.setLocalMsgId(initFileId);
            initMessage(message, callback);
            sendFileMessage(message, initFileId, 2,
                    message.getSendFilePath(), callback);
        } else if (message.getMsgType() == 3) {
            String initFileId = generateLocalMsgId();
            message.setLocalMsgId(initFileId);
            initMessage(message, callback);
            sendFileMessage(message, initFileId, 3,
                    message.getSendFilePath(), callback);
        } else if (message.getMsgType() == 2) {
            // Compression runs only for files over 80 KB; smaller or missing files take the plain
            // branch at the end.
            if (needsCompression(80, message.getSendFilePath())) {
                List<String> paths = new ArrayList<String>();
                paths.add(message.getSendFilePath());
                Luban.with(YueyunClient.getInstance().getAppContext())
                        .load(paths)
                        .ignoreBy(1)
                        .setTargetDir(YFileHelper.getUserDir() + File.separator)
                        .setRenameListener(new OnRenameListener() {
                            @Override
                            public String rename(String filePath) {
                                YLog.d("ImService", "handleOriginMediaFile onTakepicComplete last name :" + filePath);
                                // The compressed file is named after a fresh local id plus ".jpg",
                                // and onSuccess later derives the message id from that name.
                                return generateLocalMsgId() + ".jpg";
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onError(Throwable e) {
                                YLog.e("ImService", "handleOriginMediaFile OnCompressListener onError");
                                // If compression fails, the original file is sent uncompressed
                                // under a new id.
                                String initFileId = generateLocalMsgId();
                                message.setLocalMsgId(initFileId);
                                initMessage(message, callback);
                                sendFileMessage(message, initFileId, 1,
                                        message.getSendFilePath(), callback);
                            }

                            @Override
                            public void onStart() {
                                YLog.d("ImService", "handleOriginMediaFile OnCompressListener onStart");
                            }

                            @Override
                            public void onSuccess(File file) {
                                YLog.d("ImService", "handleOriginMediaFile OnCompressListener onSuccess :" + file);
                                String filePath = file.getAbsolutePath();
                                String fileName = YFileHelper.getFileNameByPath(filePath);
                                // The id is taken from the compressed file's name, which the
                                // rename listener built from a fresh local id, so the file, the
                                // stored row and the pending upload share it.
                                String initFileId = YFileHelper.getFileIdByName(fileName);

                                // Set before initMessage saves the row, so the stored path and any
                                // resend point at the compressed copy.
                                message.setSendFilePath(filePath);
                                message.setLocalMsgId(initFileId);

                                initMessage(message, callback);
                                sendFileMessage(message, initFileId, 1,
                                        filePath, callback);
                            }
                        }).launch();

            } else {
                String initFileId = generateLocalMsgId();
                message.setLocalMsgId(initFileId);
                initMessage(message, callback);
                sendFileMessage(message, initFileId, 1,
                        message.getSendFilePath(), callback);
            }
        }
    }

    /**
     * Sets progress 101 before status 104 on each message. updateProgress lets 101 through, and
     * both steps notify message listeners.
     */
    private void handleDownloadSuccess(String fileId) {
        List<ImMessage> messages = queryMessagesByFileId(fileId);
        if (messages == null) {
            YLog.e("ImService", "download onSuccess() -- message is null, fileId:" + fileId);
            return;
        }

        YLog.d("ImService", "onSuccess()" + messages.toString());
        for (ImMessage message : messages) {
            updateProgress(message, 101);
            updateMessageStatus(message, 104);
        }
    }

    /**
     * Returns the messages whose download of this file id is in progress; a null result sends each
     * download handler into its early return.
     */
    private List<ImMessage> queryMessagesByFileId(String fileId) {
        return ImDataRepository.getInstance().queryDownloadingMsgs2(fileId);
    }

    /**
     * Forwards a file message without uploading again, reusing the source's real upload id. It is
     * stored and announced like a new message, then moved straight to progress 101 and status 17
     * and sent. With receipts enabled the receipt status starts at -1.
     */
    private void forwardMediaMessage(final ImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        YLog.d("ImService reqForwardMediaMessage: " + message.toString());
        if (YueyunConfigs.hasMessageReceipt())
            message.setReceiptStatus(-1);
        message.setStatus(10);
        String senderId = message.getSenderId();
        message.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(senderId));

        saveMessage(message);

        main(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.msgInited(message);
                }
            }
        });

        if (message.getChatType() == 1) {
            YueyunClient.getInstance().getFriendService()
                    .queryUserBasic(message.getChatId());
        }

        updateProgress(message, 101);
        updateMessageStatus(message, 17);
        sendMessageNormal(message, callback);
    }

    /**
     * Sends with no callback, then sets status 4 itself, persists it, and notifies both the
     * no-sort chat box listeners and the message listeners. With receipts enabled the receipt
     * status is reset to -1 after the send call.
     */
    private void sendMessageCommon(ImMessage message, IImNotifyCallback.MessageSendCallback callback) {
        int cid = MessageCidResolver.resolveCid(message);
        String chatId = message.getChatId();
        String fromId = message.getSenderId();

        String extraContent = MessageContentResolver.getExtraContent(message);
        commonSend(cid, fromId, chatId, extraContent, message, null);

        if (YueyunConfigs.hasMessageReceipt())
            message.setReceiptStatus(-1);
        message.setStatus(4);
        ImDataRepository.getInstance().updateMsgStatusByMsgId2(message.getLocalMsgId(), message.getStatus());
        notifyChatBoxNoSort(message.getChatId(), message.getChatType());
        notifyUI(352325888, message);
    }

    /**
     * Queues the removal as another worker task instead of removing the entry at once.
     */
    private void removeLastInputTime(final String userId) {
        work(new Runnable() {
            @Override
            public void run() {
                lastInputSentTimes.remove(userId);
            }
        });
    }

    /**
     * Used after uploads and forwards. It sends with the caller's callback and sets status 4, but
     * fires no chat box notify, since the status-17 update just before it already did.
     */
    private void sendMessageNormal(final ImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        int cid = MessageCidResolver.getSendCid(message);
        String chatId = message.getChatId();
        String fromId = message.getSenderId();
        String chatContent = MessageContentResolver.getChatContent(message);
        commonSend(cid, fromId, chatId, chatContent, message, callback);
        message.setStatus(4);
        ImDataRepository.getInstance().updateMsgStatusByMsgId2(message.getLocalMsgId(), message.getStatus());
        notifyUI(352325888, message);
    }

    /**
     * Maps a comma-separated id list to nicknames, using the id itself where no nickname exists.
     * For example "a,b" with only a named Ann gives "Ann,b". Empty input gives an empty string,
     * and any exception returns what was built so far.
     */
    public String getNickNames(String userIds) {
        StringBuilder sb = new StringBuilder();
        try {
            if (TextUtils.isEmpty(userIds)) {
                return sb.toString();
            }
            String[] split = userIds.split(",");
            for (String userId : split) {
                String names = YueyunClient.getInstance().getFriendService().queryUserNick(userId);
                if (TextUtils.isEmpty(names)) {
                    sb.append(userId);
                } else {
                    sb.append(names);
                }
                sb.append(",");
            }
            // Drops the comma appended after the last entry.
            sb.deleteCharAt(sb.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Sent on the code that the deprecated unread-count register method listens on.
     */
    public void notifyUnreadCount() {
        int unreadCount = ImDataRepository.getInstance().queryUnreadCount();
        notifyUI(352325632, unreadCount);
    }

    /**
     * Uses the sorting chat box update; nothing is sent when the chat box is not stored.
     */
    public void notifyChatBoxUpdate(String chatId, int chatType) {
        ChatBox chatBox = ImDataRepository.getInstance().queryChatBox(chatId, chatType);
        if (null != chatBox) {
            notifyUI(352323840, chatBox);
        }
    }

    /**
     * Non-ImMessage input is ignored. On the worker thread it returns early when a transfer for
     * this file id and mapped type is already running. Otherwise it downloads to the path from
     * getFileNameForMessage.
     */
    @Override
    public void asyncDownloadMsgFile(IImMessage message) {
        YLog.d("ImService", "asyncDownloadMsgFile: " + message);
        if (!(message instanceof ImMessage)) {
            return;
        }
        final ImMessage msg = (ImMessage) message;

        work(new Runnable() {
            @Override
            public void run() {
                String fileId = msg.getRealUploadFileId();
                int type = ImMessage.mapMsgType(msg.getMsgType());
                if (YueyunClient.getInstance().getZFileTransManager().isDownloading(fileId, type)) {
                    return;
                }

                String path = YFileHelper.getPathByName(getFileNameForMessage(msg));
                FileTransferParam param = new FileTransferParam();
                param.setFileId(fileId);
                param.setFileCategory("1");
                param.setFileType(type);

                param.setFilePath(path);

                // Status 102 is set only when download returns a positive value.
                if (YueyunClient.getInstance().getZFileTransManager()
                        .download(param, downloadObserver) > 0) {
                    updateMessageStatus(msg, 102);
                }
            }
        });
    }

    @Override
    public void asyncDownloadMsgFileHttp(IImMessage message) {
        asyncDownloadMsgFileHttp(message, false);
    }

    /**
     * Unlike asyncDownloadMsgFile, this runs on the calling thread and does not check for a
     * running transfer. It sets status 102 whatever download returns.
     */
    @Override
    public void asyncDownloadMsgFileHttp(IImMessage message, boolean thumb) {
        YLog.d("ImService", "asyncDownloadMsgFileHttp: " + message);
        if (!(message instanceof ImMessage)) {
            return;
        }
        ImMessage msg = (ImMessage) message;
        String fileId = msg.getRealUploadFileId();
        int type = ImMessage.mapMsgType(msg.getMsgType());

        String path = message.getSendFilePath();
        // A missing path is derived once and written to the message and its stored row, so later
        // downloads reuse it.
        if (TextUtils.isEmpty(path)) {
            path = getMediaPath(message, thumb);
            msg.setSendFilePath(path);
            MessageTableDao.getInstance().updateFileMessagePath(msg);
        }

        YueyunClient.getInstance().getZFileTransManager().download(fileId, "1", type, path, httpDownloadObserver);
        updateMessageStatus(msg, 102);
    }

    /**
     * Same lookup as notifyChatBoxUpdate, but sent on the no-sort code.
     */
    public void notifyChatBoxNoSort(String chatId, int chatType) {
        ChatBox chatBox = ImDataRepository.getInstance().queryChatBox(chatId, chatType);
        if (null != chatBox) {
            notifyUI(352326144, chatBox);
        }
    }

    /**
     * Passes true to delMessagesByChatId, where delMessageByChatId passes false. Delete listeners
     * get a new ChatBox built only from id and type, since the stored one is being removed.
     */
    @Override
    public void delChatBoxById(final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "delChatBoxById", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(delChatBoxById) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                ImDataRepository.getInstance().delMessagesByChatId(chatId, chatType, true);
                notifyUnreadCount();
                ChatBox chatBox = new ChatBox(chatId, chatType);
                getInstance().notifyUI(352324352, chatBox);
            }
        });
    }

    /**
     * Clears the messages on the worker thread. Clear listeners get the bare chat id, then the
     * chat box and the unread count are refreshed.
     */
    @Override
    public void delMessageByChatId(final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "delMessageByChatId", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(delMessageByChatId) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                ImDataRepository.getInstance().delMessagesByChatId(chatId, chatType, false);
                notifyUI(352324864, chatId);
                notifyChatBoxUpdate(chatId, chatType);
                notifyUnreadCount();
            }
        });
    }

    /**
     * Runs on the worker thread. The repository deletes by local id, and the chat box is announced
     * again afterwards.
     */
    @Override
    public void delMessageByMsgId(final String chatId, final int chatType, final String localMsgId) {
        try {
            Preconditions.checkString(chatId, "delMessageByMsgId", "chatId");
            Preconditions.checkString(localMsgId, "delMessageByMsgId", "localMsgId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(delMessageByMsgId) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                ImDataRepository.getInstance().delMessageAndRefresh(localMsgId, chatId, chatType);
                notifyChatBoxUpdate(chatId, chatType);
            }
        });
    }

    /**
     * Builds a fresh message for the target chat instead of resending the source. Types 0, 5 and 6
     * go through reqSendMessage, while types 1 to 4 reuse the uploaded file through
     * forwardMediaMessage. Any other type is ignored, as is a source that fails
     * checkMessageStatus, and rejected input never reaches the callback.
     */
    @Override
    public void forwardMessage(final IImMessage srcMessage, final String newChatId, final int newChatType,
                               String appendMessage, final IImNotifyCallback.MessageSendCallback callback) {

        try {
            Preconditions.checkString(newChatId, "forwardMessage", "chatId");
            checkChatType(newChatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(forwardMessage) is wrong:" + e.getMessage());
            return;
        }

        if (!(srcMessage instanceof ImMessage)) {
            YLog.e("ImService", "The parameter forwardMessage of the calling method(forwardMessage) is wrong:" + srcMessage);
            return;
        }

        final ImMessage message = (ImMessage) srcMessage;
        YLog.d("ImService", "forwardMessage: ");
        if (!checkMessageStatus(message)) {
            YLog.e("ImService", "forwardMessage  checkMessageStatusSuccess  false: " + message);
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                if (message.getMsgType() == 0) {
                    IImMessage iImMessage =
                            MessageFactory.createTxtSendMessage(message.getMsgContent(), newChatId, newChatType);
                    reqSendMessage(iImMessage, callback);

                } else if (message.getMsgType() == 5) {
                    // Location content is "title,longitude,latitude". For example, "Park,1.5,2.5"
                    // gives title "Park", longitude 1.5 and latitude 2.5. The title may itself
                    // contain commas, so the last two fields are the coordinates.
                    String[] locationInfo = message.getMsgContent().split(",");
                    String title = TextUtils.join(",", Arrays.copyOfRange(locationInfo, 0, locationInfo.length - 2));
                    float longitude = Float.parseFloat(locationInfo[locationInfo.length - 2]);
                    float latitude = Float.parseFloat(locationInfo[locationInfo.length - 1]);
                    IImMessage imMessage = MessageFactory.createLocationSendMessage(longitude,
                            latitude, title, newChatId, newChatType);
                    reqSendMessage(imMessage, callback);

                } else if (message.getMsgType() == 6) {

                    IImMessage gifMessage = MessageFactory.createGifSendMessage(message.getExpressionId(),
                            message.getExpressionName(), newChatId, newChatType);
                    reqSendMessage(gifMessage, callback);

                } else if (message.getMsgType() == 2 ||
                        message.getMsgType() == 1 ||
                        message.getMsgType() == 3 ||
                        message.getMsgType() == 4) {
                    // Only the fields set below carry over; the sender is this user and the
                    // timestamp is now.
                    ImMessage pendingMessage = new ImMessage(YueyunClient.getInstance().getSelfId(),
                            newChatId,
                            message.getMsgType(),
                            message.getMsgContent(),
                            YDateUtils.currentTime());
                    pendingMessage.setDuration(message.getDuration());
                    pendingMessage.setPhotoRadio(message.getPhotoRadio());
                    pendingMessage.setChatType(newChatType);
                    pendingMessage.setReadStatus(1);
                    pendingMessage.setRealUploadFileId(message.getRealUploadFileId());
                    pendingMessage.setStatus(10);
                    pendingMessage.setSendFilePath(message.getSendFilePath());

                    // Only type 4 carries a file name and size.
                    if (pendingMessage.getMsgType() == 4) {
                        pendingMessage.setSendFileName(message.getSendFileName());
                        pendingMessage.setFileSize(message.getFileSize());
                    }
                    forwardMediaMessage(pendingMessage, callback);
                }
            }
        });
    }

    @Override
    public boolean getRingtoneMode() {
        // Returns false when nothing has been stored yet.
        return (boolean) SPUtils.get("SP_NEW_MSG_RINGTONE_MODE", false);
    }

    @Override
    public int getServiceId() {
        // The same value is passed as the service id in reqMsgRevoke.
        return 21;
    }

    @Override
    public ImServiceShare getServiceShare() {
        return ImServiceShare.getInstance();
    }

    @Override
    public boolean getVibrationMode() {
        return (boolean) SPUtils.get("SP_NEW_MSG_VIBRATION_MODE", false);
    }

    @Override
    protected String getWorkThreadName() {
        return "IM_THREAD";
    }

    /**
     * On the worker thread, non-event messages and other IImMessage types are ignored. Event
     * messages are saved and announced but not sent.
     */
    @Override
    public void handleLocalEventMsg(final IImMessage imMessage) {
        work(new Runnable() {
            @Override
            public void run() {
                if (!imMessage.isEventMsg()) {
                    return;
                }
                if (!(imMessage instanceof ImMessage)) {
                    return;
                }
                ImMessage message = (ImMessage) imMessage;
                saveMessage(message);
                notifyUI(352325888, message);
                notifyChatBoxUpdate(message.getChatId(), message.getChatType());
            }
        });
    }

    /**
     * Opened to this package for LocalErrMsgTask, which posts its notifier to the main thread.
     */
    @Override
    protected void main(Runnable runnable) {
        super.main(runnable);
    }

    /**
     * Queues LocalErrMsgTask on the worker thread; the message is stored and announced there, not
     * sent.
     */
    @Override
    public void handleSendLocalErrMsg(IImMessage imMessage, IImNotifyCallback.MessageSendCallback callback) {
        work(new LocalErrMsgTask(this, imMessage, callback));
    }

    @Override
    public void onConnected() {
    }

    /**
     * The callback runs on the main thread with a copy of the stored list, or with null when the
     * repository returns null. Missing group titles are then requested from the worker thread.
     */
    @Override
    public void queryChatBoxs(final IImNotifyCallback.ChatboxListCallback callback) {
        YLog.d("ImService", "queryChatBoxs: ");
        if (callback == null) {
            YLog.d("ImService", "queryChatBoxs callback is null: ");
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                final List<ChatBox> chatBoxes = ImDataRepository.getInstance().queryChatboxs2();
                // The copy widens the list to the interface type the callback takes.
                final List<IChatBox> finalList = null == chatBoxes ? null : new ArrayList<>(chatBoxes);
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackChatboxList(finalList);
                    }
                });
                fetchMissingGroupTitles(chatBoxes);
            }
        });
    }

    /**
     * The draft key is "i" or "g" plus the chat id, by chat type, matching saveChatBuffer, so
     * group 42 uses "g42". A missing or empty draft comes back as an empty string.
     */
    @Override
    public void queryChatBuffer(final String chatId, final int chatType, final IImNotifyCallback.ChatBufferCallback callback) {
        try {
            Preconditions.checkString(chatId, "queryChatBuffer", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(queryChatBuffer) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                String key = "i" + chatId;
                if (chatType == 2) {
                    key = "g" + chatId;
                }
                ChatContent chatContent = ImDataRepository.getInstance().queryEntityById(key);
                final String content;
                if (null == chatContent || TextUtils.isEmpty(chatContent.getContent())) {
                    content = "";
                } else {
                    content = chatContent.getContent();
                }

                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackChatBuffer(content);
                        }
                    }
                });
            }
        });
    }

    /**
     * Has no argument check, and the callback gets the list exactly as the message table returns
     * it.
     */
    @Override
    public void queryFileMessagesByChatId(final String chatId, final int chatType,
                                          final IImNotifyCallback.MessageListCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                final List<IImMessage> messages = TableProvider.getMessageTable()
                        .queryFileMessagesByChatId(chatId, chatType);
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackMessageList(messages);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread.
     */
    @Override
    public ImMessage queryMessageByRealMsgId(String realMsgId) {
        return ImDataRepository.getInstance().queryMessageByRealMsgId2(realMsgId);
    }

    /**
     * Invalid arguments are logged and the callback is never called. Otherwise the list is copied
     * on the worker thread and handed over on the main thread, with null passed through as null.
     */
    @Override
    public void queryMessageByTimeRegion(final long start, final long end, final String chatId, final int chatType,
                                         final IImNotifyCallback.MessageListCallback callback) {
        try {
            Preconditions.checkString(chatId, "queryMessageByTimeRegion", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(queryMessageByTimeRegion) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                List<ImMessage> messages = ImDataRepository.getInstance().queryMessageByTimeRegion2(start, end, chatId, chatType);
                final List<IImMessage> finalList = null == messages ? null : new ArrayList<>(messages);
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackMessageList(finalList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks only for a null callback; the chat id and type are not validated.
     */
    @Override
    public void queryMessageDownByChatId(final String chatId, final int chatType,
                                         final long timestamp, final IImNotifyCallback.MessageListCallback callback) {
        if (callback == null) {
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                final List<ImMessage> messages = TableProvider.getMessageTable()
                        .queryMessagesDownByChatId(chatId, chatType, timestamp);
                final List<IImMessage> msgList = null == messages ? null : new ArrayList<>(messages);
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackMessageList(msgList);
                    }
                });
            }
        });
    }

    /**
     * Invalid arguments are logged and the callback is never called. A null result from the
     * repository reaches the callback as null.
     */
    @Override
    public void queryMessagesByChatId(final String chatId, final int chatType,
                                      final long startTimestamp, final IImNotifyCallback.MessageListCallback callback) {
        try {
            Preconditions.checkString(chatId, "queryMessagesByChatId", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(queryMessagesByChatId) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                List<ImMessage> messages = ImDataRepository.getInstance().queryMessagesByChatId2(chatId, chatType, startTimestamp);
                final List<IImMessage> finalList = null == messages ? null : new ArrayList<>(messages);
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackMessageList(finalList);
                        }
                    }
                });
            }
        });

    }

    /**
     * Runs synchronously on the caller's thread.
     */
    @Override
    public int queryUnreadMessageCount() {
        return ImDataRepository.getInstance().queryUnreadMessageCount2();
    }

    /**
     * Returns 0 for invalid arguments, the same value as a chat with nothing unread.
     */
    @Override
    public int queryUnreadMessageCountByChatId(String chatId, int chatType) {

        try {
            Preconditions.checkString(chatId, "queryUnreadMessageCountByChatId", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(queryUnreadMessageCountByChatId) is wrong:" + e.getMessage());
            return 0;
        }

        return ImDataRepository.getInstance().queryUnreadMessageCountByChatId2(chatId, chatType);
    }

    /**
     * Each register method has an unregister method below with the same code. notifyUI calls with
     * that code reach the notifiers added here.
     */
    @Override
    public void registerChatInputStatusChangedNotify(IImNotifyCallback.ChatInputStatusChangeNotify notify) {
        registNotifier(352327168, notify);
    }

    @Override
    public void registerChatboxDeleteNotify(IImNotifyCallback.ChatboxDeleteNotify notify) {
        registNotifier(352324352, notify);
    }

    @Override
    public void registerChatboxMsgClearNotify(IImNotifyCallback.ChatboxMsgClearNotify notify) {
        registNotifier(352324864, notify);
    }

    @Override
    public void registerChatboxNobotherChangedNotify(IImNotifyCallback.ChatboxNobotherChangedNotify notify) {
        registNotifier(352326912, notify);
    }

    @Override
    public void registerChatboxTopChangedNotify(IImNotifyCallback.ChatboxTopChangedNotify notify) {
        registNotifier(352326656, notify);
    }

    @Override
    public void registerChatboxUpdateNotify(IImNotifyCallback.ChatboxUpdateNotify notify) {
        registNotifier(352323840, notify);
    }

    @Override
    public void registerChatboxUpdateNotifyNoNeedSort(IImNotifyCallback.ChatboxUpdateNotify notify) {
        registNotifier(352326144, notify);
    }

    @Override
    public void registerMessageChangedNotify(IImNotifyCallback.MessageChangedNotify notify) {
        registNotifier(352325888, notify);
    }

    /**
     * Listens on two codes, so unregisterMessageRevokeNotify must remove both.
     */
    @Override
    public void registerMessageRevokeNotify(IImNotifyCallback.MessageRevokeNotify notify) {
        registNotifier(352321558, notify);
        registNotifier(352321559, notify);
    }

    /**
     * 已废弃
     */
    @Override
    @Deprecated
    public void registerMsgUnreadCountChangeNotify(IImNotifyCallback.MsgUnreadCountChangeNotify notify) {
        registNotifier(352325632, notify);
    }

    @Override
    public void registerNewMsgPushNotify(IImNotifyCallback.NewMsgPushNotify notify) {
        registNotifier(352322304, notify);
    }

    @Override
    public void registerOfflineMsgFinishedNotify(IImNotifyCallback.OfflineMsgFinishedNotify notify) {
        registNotifier(352326400, notify);
    }

    /**
     * Chains the friend list request into the group request through
     * AvailableChatboxFriendCallback, which fills this list. The caller gets friends followed by
     * groups, or the first error code.
     */
    @Override
    public void reqAllAvailableChatBox(final IImNotifyCallback.AvailableChatboxListCallback callback) {
        YLog.d("ImService", "reqAllAvailableChatBox: ");
        if (callback == null) {
            YLog.d("ImService", "reqAllAvailableChatBox callback is null: ");
            return;
        }

        final List<ChatBox> chatBoxes = new ArrayList<>();

        YueyunClient.getInstance().getFriendService().reqFriendList(new AvailableChatboxFriendCallback(this, chatBoxes, callback));
    }

    /**
     * Single chats revoke with cid 22 and an empty extra payload, and groups with cid 23 and a
     * packet built from the group id. The message id and payload are sent as bytes in the platform
     * default charset.
     */
    @Override
    public void reqMsgRevoke(final String chatId, final int chatType, final String realMsgId, final INotifyCallBack.CommonCallback callback) {
        try {
            Preconditions.checkString(chatId, "reqMsgRevoke", "chatId");
            Preconditions.checkString(realMsgId, "reqMsgRevoke", "realMsgId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(reqMsgRevoke) is wrong:" + e.getMessage());
            return;
        }

        YLog.d("ImService", "reqMsgRevoke: --" + chatId + "--" + chatType + "--" + realMsgId);
        String extraContent = null;
        int cid = 0;
        if (chatType == 1) {
            cid = 22;
        } else {
            cid = 23;
            extraContent = GroupRevokePackager.createGroupRevokeMessage(chatId);
        }

        commonRevokeSend(realMsgId.getBytes(),
                extraContent == null ? "".getBytes() : extraContent.getBytes(),
                21,
                cid,
                YueyunClient.getInstance().getSelfId(),
                chatId, callback);
    }

    /**
     * Gives the message a new timestamp and stores it before sending. Types 8192, 0, 6 and 5 are
     * sent again directly, and types 1 to 4 are uploaded again. No initMessage step runs, so
     * msgInited is not called again, and other types do nothing.
     */
    @Override
    public void reqResendMessage(final IImMessage resendMessage, final IImNotifyCallback.MessageSendCallback callback) {
        YLog.d("reqResendMessage " + resendMessage);

        if (!(resendMessage instanceof ImMessage)) {
            YLog.e("ImService", "The parameter resendMsg of the calling method(reqResendMessage) is wrong:" + resendMessage);
            return;
        }
        final ImMessage message = (ImMessage) resendMessage;

        work(new Runnable() {
            @Override
            public void run() {
                // update timestamp
                message.setTimestamp(YDateUtils.currentTime());
                ImDataRepository.getInstance().updateTimestamp2(message.getLocalMsgId(), message.getTimestamp());
                switch (message.getMsgType()) {
                    case 8192:
                    case 0:
                    case 6:
                    case 5:
                        dispatchSend(message, callback);
                        break;
                    case 1:
                    case 3:
                    case 2:
                    case 4:

                        int fileType = ImMessage.mapMsgType(message.getMsgType());

                        String filePath = message.getSendFilePath();
                        String localFileId = message.getRealUploadFileId();

                        String initFileId = message.getMsgContent();
                        // Uses the real upload id when there is one, otherwise the message content
                        // as the upload id.
                        String fileId = TextUtils.isEmpty(localFileId) ? initFileId : localFileId;

                        sendFileMessage(message, fileId, fileType, filePath, callback);
                        break;
                }
            }
        });
    }

    /**
     * A NORMAL status is always sent and clears the recipient's entry. Other statuses go out at
     * most once per 10 seconds per recipient. For example, last sent at 1000 and now 9000 gives
     * 8000, inside the window, so it is skipped; at 12000 the gap is 11000, so it is sent and
     * 12000 is recorded.
     */
    @Override
    public void reqSendInputStatus(final UserInputStatus userInputStatus) {
        work(new Runnable() {
            @Override
            public void run() {
                String toId = userInputStatus.getUserId();

                if (userInputStatus.getInputStatus() == UserInputStatus.InputStatus.NORMAL) {
                    lastInputSentTimes.remove(toId);
                    String content = InputStatusPackager.packInputStatus(userInputStatus);
                    commonSend(24, YueyunClient.getInstance().getSelfId(),
                            toId, content, null);
                    return;
                }

                Long lastTime = lastInputSentTimes.get(toId);
                long currentTime = YDateUtils.currentTime();

                final long INTERVAL = 10 * 1000; // 10 seconds
                if (lastTime != null && (currentTime - lastTime) <= INTERVAL) {
                    Log.d("ImService", " reqSendInputStatus no need send: ");
                    return;
                }

                Log.d("ImService", " reqSendInputStatus run: ");
                // The time is recorded before sending, so a status sent just after this one is
                // throttled.
                lastInputSentTimes.put(toId, currentTime);
                String content = InputStatusPackager.packInputStatus(userInputStatus);
                commonSend(24, YueyunClient.getInstance().getSelfId(),
                        toId, content, null);
            }
        });
    }

    /**
     * Runs on the worker thread. A text message in a single chat clears the typing throttle for
     * that peer, so the next typing status goes out at once. File types go to handleMediaSend, and
     * all others are initialised and sent directly.
     */
    @Override
    public void reqSendMessage(final IImMessage iImMessage, final IImNotifyCallback.MessageSendCallback callback) {
        YLog.d("ImService", "reqSendMessage: " + iImMessage);
        if (!(iImMessage instanceof ImMessage)) {
            return;
        }

        final ImMessage message = (ImMessage) iImMessage;
        work(new Runnable() {
            @Override
            public void run() {
                if (message.getMsgType() == 0 && message.getChatType() == 1) {
                    removeLastInputTime(message.getChatId());
                }

                if (message.getMsgType() == 1 ||
                        message.getMsgType() == 3 ||
                        message.getMsgType() == 2 ||
                        message.getMsgType() == 4) {
                    handleMediaSend(message, callback);

                } else {
                    initMessage(message, callback);
                    dispatchSend(message, callback);
                }
            }
        });
    }

    /**
     * Routes by chat type to the group or friend service, passing the callback through unchanged.
     */
    @Override
    public void reqSetChatNobother(final String chatId, final int chatType,
                                   final boolean nobother, final INotifyCallBack.CommonCallback callback) {
        try {
            Preconditions.checkString(chatId, "reqSetChatNobother", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(reqSetChatNobother) is wrong:" + e.getMessage());
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                if (2 == chatType) {
                    GroupManager.getService().reqSetGroupNobother(chatId, nobother, callback);
                } else {
                    YueyunClient.getInstance().getFriendService().reqSetFriendNobother(chatId, nobother, callback);
                }
            }
        });
    }

    @Override
    public void reqSetChatboxTop(final String chatId, final int chatType,
                                 final boolean top, final INotifyCallBack.CommonCallback callback) {
        try {
            Preconditions.checkString(chatId, "reqSetChatboxTop", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(reqSetChatboxTop) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                if (2 == chatType) {
                    GroupManager.getService().reqSetGroupTop(chatId, top, callback);
                } else {
                    YueyunClient.getInstance().getFriendService().reqSetFriendTop(chatId, top, callback);
                }
            }
        });
    }

    /**
     * Stores the draft under the same "i" or "g" key that queryChatBuffer reads.
     */
    @Override
    public void saveChatBuffer(final String chatId, final int chatType, final String content) {

        try {
            Preconditions.checkString(chatId, "saveChatBuffer", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(saveChatBuffer) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                String key = "i" + chatId;
                if (chatType == 2) {
                    key = "g" + chatId;
                }

                ChatContent chatContent = new ChatContent();
                chatContent.setContent(content);
                chatContent.setChatTo(key);

                ImDataRepository.getInstance().insertOrUpdateEntity(chatContent);
            }
        });
    }

    /**
     * Fills in each result's title on the worker thread, using the group name for chat type 2 and
     * the user's nickname otherwise. The callback is skipped entirely when null.
     */
    @Override
    public void searchChatByCondition(String condition, final IImNotifyCallback.ChatSearchListCallback callback) {
        if (callback == null) {
            return;
        }
        final String conditionTmp = condition;
        work(new Runnable() {
            @Override
            public void run() {
                final List<ChatSearchBean> chatSearchBeanList = TableProvider.getMessageTable().searchChatByCondition(conditionTmp);
                for (ChatSearchBean chatSearchBean : chatSearchBeanList) {
                    if (chatSearchBean.chatType == 2) {
                        chatSearchBean.chatTitle = GroupManager.getService().queryGroupInfo(chatSearchBean.chatId).getGroupName();
                    } else {
                        chatSearchBean.chatTitle = YueyunClient.getInstance().getFriendService().queryUserNick(chatSearchBean.chatId);
                    }
                }
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackSucc(chatSearchBeanList);
                    }
                });
            }
        });

    }

    /**
     * Does nothing when callback is null. Results are copied on the worker thread before being
     * posted to the main thread.
     */
    @Override
    public void searchChatMsgByCondition(final String condition, final int chatType,
                                         final String chatId, final IImNotifyCallback.MessageListCallback callback) {
        if (callback == null) {
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                final List<ImMessage> messages = TableProvider.getMessageTable()
                        .searchChatMsgByCondition(condition, chatType, chatId);
                final List<IImMessage> finalList = new ArrayList<>(messages);
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackMessageList(finalList);
                    }
                });
            }
        });
    }

    @Override
    public void searchChatMsgByGroupMem(final String gId, final String condition, final IImNotifyCallback.MessageListCallback callback) {
        if (callback == null) {
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                final List<ImMessage> messages = TableProvider.getMessageTable()
                        .searchChatMsgByGroupMem(gId, condition);
                final List<IImMessage> finalList = null == messages ? null : new ArrayList<>(messages);
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackMessageList(finalList);
                    }
                });
            }
        });

    }

    @Override
    public void searchChatMsgGroupByDate(final String condition, final int chatType, final IImNotifyCallback.MessageListCallback callback) {
        if (callback == null) {
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                List<ImMessage> gImMessages = TableProvider.getMessageTable()
                        .queryMessagesGroupByDate(condition, chatType);
                final List<IImMessage> mImMessages = new ArrayList<>(gImMessages);

                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackMessageList(mImMessages);
                    }
                });
            }
        });
    }

    @Override
    public void searchMessagesByMsgId(final String chatId, final int chatType, final long localMsgId, final IImNotifyCallback.MessageListCallback callback) {
        if (callback == null) {
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {

                List<ImMessage> messages = TableProvider.getMessageTable()
                        .searchMessagesByMsgId(chatId, chatType, localMsgId);
                final List<IImMessage> finalList = new ArrayList<>(messages);
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackMessageList(finalList);
                    }
                });
            }
        });
    }

    @Override
    public void searchPicVideoChatMsg(final String chatId, final int chatType, final IImNotifyCallback.MessageListCallback callback) {
        if (callback == null) {
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                List<ImMessage> messages = TableProvider.getMessageTable().searchPicVideoChatMsg(chatId, chatType);
                final List<IImMessage> finalList = new ArrayList<>(messages);

                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackMessageList(finalList);
                    }
                });
            }
        });
    }

    /**
     * On the worker thread, marks the chat read, then refreshes its chat box and the unread count
     * in that order.
     */
    @Override
    public void setMessageReadByChatId(final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "setMessageReadByChatId", "chatId");
            checkChatType(chatType);
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(setMessageReadByChatId) is wrong:" + e.getMessage());
            return;
        }
        final String chatIdTmp = chatId;
        final int chatTypeTmp = chatType;
        YLog.d("ImService", "setMessageReadByChatId: " + chatIdTmp + ",chatTYpe:" + chatType);
        work(new Runnable() {
            @Override
            public void run() {
                ImDataRepository.getInstance().updateReadStatusByChatId2(chatIdTmp, chatTypeTmp);
                notifyChatBoxUpdate(chatId, chatType);
                notifyUnreadCount();
            }
        });
    }

    /**
     * Stored under the same key that getRingtoneMode reads.
     */
    @Override
    public void setRingtoneMode(boolean ringOn) {
        SPUtils.put("SP_NEW_MSG_RINGTONE_MODE", ringOn);
    }

    @Override
    public void setVibrationMode(boolean vibrationOn) {
        SPUtils.put("SP_NEW_MSG_VIBRATION_MODE", vibrationOn);
    }

    @Override
    public void unregisterChatInputStatusChangedNotify(IImNotifyCallback.ChatInputStatusChangeNotify notify) {
        unRegistNotifier(352327168, notify);
    }

    @Override
    public void unregisterChatboxDeleteNotify(IImNotifyCallback.ChatboxDeleteNotify notify) {
        unRegistNotifier(352324352, notify);
    }

    @Override
    public void unregisterChatboxMsgClearNotify(IImNotifyCallback.ChatboxMsgClearNotify notify) {
        unRegistNotifier(352324864, notify);
    }

    @Override
    public void unregisterChatboxNobotherChangedNotify(IImNotifyCallback.ChatboxNobotherChangedNotify notify) {
        unRegistNotifier(352326912, notify);
    }

    @Override
    public void unregisterChatboxTopChangedNotify(IImNotifyCallback.ChatboxTopChangedNotify notify) {
        unRegistNotifier(352326656, notify);
    }

    @Override
    public void unregisterChatboxUpdateNotify(IImNotifyCallback.ChatboxUpdateNotify notify) {
        unRegistNotifier(352323840, notify);
    }

    @Override
    public void unregisterChatboxUpdateNotifyNoNeedSort(IImNotifyCallback.ChatboxUpdateNotify notify) {
        unRegistNotifier(352326144, notify);
    }

    @Override
    public void unregisterMessageChangedNotify(IImNotifyCallback.MessageChangedNotify notify) {
        unRegistNotifier(352325888, notify);
    }

    /**
     * Removes both codes added by registerMessageRevokeNotify.
     */
    @Override
    public void unregisterMessageRevokeNotify(IImNotifyCallback.MessageRevokeNotify notify) {
        unRegistNotifier(352321558, notify);
        unRegistNotifier(352321559, notify);
    }

    @Override
    @Deprecated
    public void unregisterMsgUnreadCountChangeNotify(IImNotifyCallback.MsgUnreadCountChangeNotify notify) {
        unRegistNotifier(352325632, notify);
    }

    @Override
    public void unregisterNewMsgPushNotify(IImNotifyCallback.NewMsgPushNotify notify) {
        unRegistNotifier(352322304, notify);
    }

    @Override
    public void unregisterOfflineMsgFinishedNotify(IImNotifyCallback.OfflineMsgFinishedNotify notify) {
        unRegistNotifier(352326400, notify);
    }

    /**
     * Only the message id is checked; the read status value is stored as given.
     */
    @Override
    public void updateAudioPlayStatus(final String messageId, final int audioReadStatus) {
        try {
            Preconditions.checkString(messageId, "updateAudioPlayStatus", "messageId");
        } catch (Exception e) {
            YLog.e("ImService", "The parameter of the calling method(updateAudioPlayStatus) is wrong:" + e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                ImDataRepository.getInstance().updateAudioReadStatus2(messageId, audioReadStatus);
            }
        });
    }
}
