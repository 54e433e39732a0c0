/*
 * Keeps a single manager that queues file uploads and downloads over TCP, keeps their state in
 * memory and in a persisted task store, and passes transfer events on to registered observers. A
 * public download or upload call builds or normalises a FileTransferParam, saves or updates its
 * record through FTransTaskService, registers the caller's observer under the task id, and hands a
 * FTransTaskHandler to a FilePool. The handler reports back through fTransCallback, which updates
 * status, notifies and drops observers on terminal codes, and then schedules the next waiting task
 * of the same direction. Download task ids are "fileId:fileType", upload maps and handlers are
 * keyed by the file id alone, and the request sequence is shared by both directions.
 */
package com.dravivan.sdklib.component.filetcp;

import android.text.TextUtils;

import com.dravivan.sdklib.component.filetcp.entities.FTransCallback;
import com.dravivan.sdklib.component.filetcp.entities.FTransTaskEntity;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.IFTransManager;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;
import com.altarel.thread.FilePool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 文件tcp传输管理者
 *
 */
@Deprecated
public class FTransManager implements FTransCallback, IFTransManager {

    /**
     * Log tag passed to YLog for the messages in this class.
     */
    public static final String TAG = FTransManager.class.getSimpleName();

    /**
     * Lazily created singleton; release() sets it back to null so the next getInstance() builds a
     * fresh manager with new pools.
     */
    private static FTransManager instance;

    /**
     * Return value of FilePool.addData that means the handler was accepted; only then is the
     * task's status moved to its in-progress value.
     */
    private static final int ADD_TO_TASK_QUEUE_SUCCESS = 0;

    /**
     * Wrap bound for mReqSeq: when the counter reaches this value it restarts at 2.
     */
    private static final short MAX_SEQ = 0xff;

    /**
     * Observers per task id; each value is a plain ArrayList, removed as a whole when a task
     * succeeds or fails, so listeners are attached for a single run.
     */
    private Map<String, List<FTransObserver>> observers = new ConcurrentHashMap<String, List<FTransObserver>>();

    /**
     * In-memory upload tasks, keyed by file id (see doUploadTcp), used for in-flight checks,
     * progress lookup and finding the next waiting upload.
     */
    private Map<String, FileTransferParam> uploadTaskMap = new ConcurrentHashMap<String, FileTransferParam>();

    /**
     * In-memory download tasks keyed by "fileId:fileType"; an entry stays until success, error or
     * not-found removes it, and the first param object put for a task id is kept.
     */
    private Map<String, FileTransferParam> downloadTaskMap = new ConcurrentHashMap<String, FileTransferParam>();

    /**
     * Task ids reported as missing on the server; later download calls for these ids fail at once
     * with -1008 until clearCache() or release() empties the list.
     */
    private List<String> downloadFileNotExistList = Collections
            .synchronizedList(new ArrayList<String>());

    /**
     * Last request sequence handed out; read and changed only inside the synchronized getNewSeq().
     */
    private short mReqSeq = 1;

    /**
     * Queue that runs upload handlers; set to null by release(), after which doUploadTcp returns
     * -1.
     */
    private FilePool uploadFilePool;

    /**
     * Queue that runs download handlers; set to null by release(), after which doDownloadTcp
     * returns -1.
     */
    private FilePool downloadFilePool;

    /**
     * Persistent task store: every status change made here is written through it, and scheduling
     * falls back to it when no waiting task is in memory.
     */
    private FTransTaskService fTransTaskService;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads from each building a manager.
     */
    public static FTransManager getInstance() {
        if (instance == null) {
            synchronized (FTransManager.class) {
                if (instance == null) {
                    instance = new FTransManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both pools come from FilePool.getFilePool() and the task service is its singleton, so
     * building the manager only wires up existing shared objects.
     */
    private FTransManager() {
        uploadFilePool = FilePool.getFilePool();
        downloadFilePool = FilePool.getFilePool();
        fTransTaskService = FTransTaskService.getInstance();
    }

    /**
     * 判断是否正在下载
     *
     * @param fileId 文件id
     * @param fileType 文件格式
     * @return
     */
    @Override
    public boolean isDownloading(String fileId, int fileType) {
        // Looks only at the in-memory map, so a task that is saved but not yet queued in this
        // process reports false.
        String taskId = makeFileTransTaskId(fileId, fileType);
        boolean isDownloading = downloadTaskMap.containsKey(taskId);
        YLog.d("fileId:" + fileId + " fileTpye:" + fileType + " isDownloading:"
                + isDownloading);
        return isDownloading;
    }

    /**
     * 判断对应的文件下载是否已经出现错误
     *
     * @param fileId 文件Id
     * @param fileType 文件类型
     * @return
     */
    @Override
    public boolean isDownloadError(String fileId, int fileType) {
        // Reads the persisted record rather than memory; a task with no saved record is not an
        // error, and an error is the status handleError writes for downloads.
        FTransTaskEntity fTransTaskEntity = fTransTaskService.queryDownloadTask(fileId, fileType);
        if (fTransTaskEntity == null) {
            return false;
        }
        return fTransTaskEntity.getTransferStatus() == 1048688;
    }

    /**
     * 判断是否正在上传
     *
     * @param fileId 文件id
     * @param fileType 文件格式
     * @return
     */
    @Override
    public boolean isUploading(String fileId, int fileType) {
        // Uploads are keyed by file id alone, so fileType is not used here.
        boolean isUploading = uploadTaskMap.containsKey(fileId);
        YLog.d("fileId:" + fileId + " isUploading:" + isUploading);
        return isUploading;
    }

    /**
     * 判断文件上传是否已经出现错误
     *
     * @param fileId 文件Id
     * @param fileType 文件类型
     * @return
     */
    @Override
    public boolean isUploadError(String fileId, int fileType) {
        // Like isDownloadError, this uses the stored record; 1136 is the status handleError writes
        // for uploads.
        FTransTaskEntity fTransTaskEntity = fTransTaskService.queryUploadTask(fileId, fileType);
        if (fTransTaskEntity == null) {
            return false;
        } else {
            return fTransTaskEntity.getTransferStatus() == 1136;
        }
    }

    /**
     * 获取文件传输的序列号
     *
     * @return
     */
    public synchronized short getFileNewSeq() {
        // Plain synchronized alias of getNewSeq(); both directions draw from the same counter.
        return getNewSeq();
    }

    /**
     * 获取文件传输的序列号
     *
     * @return
     */
    public synchronized short getNewSeq() {
        // Increment first, then wrap: starting at 1 the first call returns 2, and after 254 the
        // counter reaches 255 (MAX_SEQ) and returns 2, so results stay in 2..254.
        mReqSeq++;
        if (mReqSeq == MAX_SEQ) {
            mReqSeq = 2;
        }
        return mReqSeq;
    }

    /**
     * 下载文件
     *
     * @param fileTransferParam 文件传输参数
     * @param l 文件监听
     * @return
     */
    @Override
    public synchronized int download(FileTransferParam fileTransferParam, FTransObserver l) {
        YLog.dCaller("download() fileId:"
                + fileTransferParam.getFileId() + " fileCategory:"
                + fileTransferParam.getFileCategory() + " fileType:"
                + fileTransferParam.getFileType());
        // An empty file id is rejected with 10011 before any state is touched or any observer is
        // called.
        if (TextUtils.isEmpty(fileTransferParam.getFileId())) {
            return 10011;
        }
        String taskId = makeFileTransTaskId(fileTransferParam.getFileId(),
                fileTransferParam.getFileType());
        // Returns -1001 only when the stored task has the in-progress status 1048624; an entry
        // with any other status passes through and is queued again.
        if (downloadTaskMap.containsKey(taskId)) {
            FileTransferParam taskResultBean = downloadTaskMap.get(taskId);
            if (taskResultBean != null) {
                if (taskResultBean.getTransferStatus() == 1048624) {
                    YLog.d(taskId + " is already downloading, return");
                    return -1001;
                }
            }
        }
        // A task id already reported as missing fails at once, and this variant also tells the
        // supplied listener through onFailure.
        if (downloadFileNotExistList.contains(taskId)) {
            YLog.d(taskId + " download file is not exist");
            if (l != null) {
                l.onFailure(fileTransferParam, -1008);
            }
            return -1008;
        }
        String filePath = fileTransferParam.getFilePath();
        // The ".tmp" suffix is added only once, so passing an already-suffixed param (as
        // scheduleNextWatingTask does) keeps "/x.jpg.tmp" and does not make "/x.jpg.tmp.tmp".
        if (!filePath.endsWith(".tmp")) {
            filePath += ".tmp";
            fileTransferParam.setFilePath(filePath);
        } else {
            fileTransferParam.setFilePath(filePath);
        }
        // Sets the owner uid, the composed task id, transfer type 3 (the download type, which
        // isUploadTask rejects) and the waiting status 1048608 before queueing.
        fileTransferParam.setIid(SdkManager.getInstance().getSelfUid());
        fileTransferParam.setTaskId(taskId);
        fileTransferParam.setTransferType(3);
        fileTransferParam.setTransferStatus(1048608);
        return innerDownload(fileTransferParam, l);
    }

    /**
     * 下载文件
     *
     * @param fileId       关键字
     * @param fileCategory 表名
     * @param fileType     文件类型，大图，小图
     * @param filePath     文件路径
     * @param l            监听
     * @return
     */
    @Override
    public synchronized int download(String fileId, String fileCategory, int fileType, String filePath,
                                     FTransObserver l) {
        YLog.dCaller("download() fileId:"
                + fileId + " fileCategory:"
                + fileCategory + " fileType:"
                + fileType);

        // Unlike the param variant, this one also returns 10012 without downloading when the
        // target file already exists at filePath.
        if (TextUtils.isEmpty(fileId)) {
            return 10011;
        }
        if (YFileUtils.isFileExist(filePath)) {
            YLog.d(filePath + " is local exist, not need download, return");
            return 10012;
        }
        String taskId = makeFileTransTaskId(fileId, fileType);
        // Here the missing-file case returns -1008 without calling the listener.
        if (downloadFileNotExistList.contains(taskId)) {
            YLog.d(taskId + " download file is not exist");
            return -1008;
        }
        if (downloadTaskMap.containsKey(taskId)) {
            FileTransferParam taskResultBean = downloadTaskMap.get(taskId);
            // The listener is attached even when the call then returns -1001, so it still gets the
            // callbacks of the download already in progress.
            if (!containDownloadObserver(taskId, l)) {
                addObserver(taskId, l);
            }
            if (taskResultBean != null) {
                if (taskResultBean.getTransferStatus() == 1048624) {
                    YLog.d(taskId + " is already downloading, return");
                    return -1001;
                }
            }
        }
        FileTransferParam fileTransferParam = new FileTransferParam();
        fileTransferParam.setFileId(fileId);
        fileTransferParam.setFileCategory(fileCategory);
        fileTransferParam.setFileType(fileType);
        // The suffix is added unconditionally here; handleSuccess strips it again after the
        // transfer completes.
        fileTransferParam.setFilePath(filePath + ".tmp");
        fileTransferParam.setIid(SdkManager.getInstance().getSelfUid());
        fileTransferParam.setTaskId(taskId);
        fileTransferParam.setTransferType(3);
        fileTransferParam.setTransferStatus(1048608);
        return innerDownload(fileTransferParam, l);
    }

    /**
     * 进行内部下载
     *
     * @param fileTransferParam 文件传输参数
     * @param l 监听回调
     * @return
     */
    private int innerDownload(FileTransferParam fileTransferParam, FTransObserver l) {
        // Without usable storage nothing is saved or queued; the listener gets -1002 and the same
        // code is returned.
        if (!YFileUtils.isStorageAvailable()) {
            YLog.d(TAG, "storage is not available");
            if (l != null) {
                l.onFailure(fileTransferParam, -1002);
            }
            return -1002;
        }
        // Network strength listening starts with each queued transfer and is stopped in
        // scheduleNextWatingTask once no waiting task remains.
        ZNetWork.getInstance().registStrengthListener();
        // Each attempt gets a fresh sequence number, which is also the value returned to the
        // caller on this path.
        fileTransferParam.setReqSequence(getFileNewSeq());
        FTransTaskEntity downloadingTask = fTransTaskService.queryDownloadTask(
                fileTransferParam.getFileId(), fileTransferParam.getFileType());
        // A first attempt inserts a persisted record in waiting state; a repeat only rewrites the
        // stored status when it differs and copies the saved thumbnail-rename flag onto the new
        // param.
        if (downloadingTask == null) {
            YLog.d("download task is null, insert One, taskId:"
                    + fileTransferParam.getTaskId());
            fileTransferParam.setTransferType(3);
            fileTransferParam.setTransferStatus(1048608);
            fTransTaskService.saveTask(fileTransferParam);
        } else {
            YLog.d("task is not null, update Status to waiting, taskId:"
                    + fileTransferParam.getTaskId());
            if (downloadingTask.getTransferStatus() != 1048608) {
                downloadingTask.setTransferStatus(1048608);
                fileTransferParam.setTransferStatus(1048608);
                fTransTaskService.updateTaskStatus(fileTransferParam);
            }
            fileTransferParam.setIsNeedThumbRename(downloadingTask
                    .isDownloadThumbReturnSrc());
        }
        // The observer is registered before the handler is queued so it exists in observers before
        // the handler's callbacks look it up.
        addObserver(fileTransferParam.getTaskId(), l);
        doDownloadTcp(fileTransferParam);
        // The caller gets the request sequence, not the queue result; that result is kept on the
        // param through setAddToTaskQueueRet.
        return fileTransferParam.getReqSequence();
    }

    /**
     * 进行下载文件tcp请求
     *
     * @param fileTransferParam
     * @return
     */
    private int doDownloadTcp(FileTransferParam fileTransferParam) {
        // Server address and port come from YueyunConfigs; the port string goes through
        // Integer.parseInt, which throws NumberFormatException if it is not numeric.
        fileTransferParam.setRemoteIp(YueyunConfigs.FILE_SERVER_IP);
        fileTransferParam.setPort(Integer
                .parseInt(YueyunConfigs.FILE_TCP_UP_DOWN_PORT));
        // The handler comes from FTransTaskPool by task id and is given this param and this
        // manager as its callback target before anything else is checked.
        FTransTaskHandler handler = FTransTaskPool
                .getTask(fileTransferParam.getTaskId());
        handler.setfTransParam(fileTransferParam);
        handler.setfTransCallback(this);
        YLog.d(TAG, "doDownloadTcp() " + fileTransferParam.toString());
        String filePath = fileTransferParam.getFilePath();
        // An invalid path returns -1008 before the task enters downloadTaskMap and without telling
        // observers.
        if (!YFileUtils.isValidPath(filePath)) {
            YLog.e("doDownloadTcp filePath is invalid:" + filePath);
            return -1008;
        }
        if (downloadFilePool == null) {
            return -1;
        }
        // Only an accepted handler moves the task to status 1048624 in memory and in the store; a
        // rejected one keeps its waiting status and can be picked up by scheduleNextWatingTask.
        int ret = downloadFilePool.addData(handler);
        if (ret == ADD_TO_TASK_QUEUE_SUCCESS) {
            fileTransferParam
                    .setTransferStatus(1048624);
            fTransTaskService.updateTaskStatus(fileTransferParam);
        }
        fileTransferParam.setAddToTaskQueueRet(ret);
        // The task is tracked whether or not the pool accepted it, and an existing entry for the
        // id is not replaced.
        if (!downloadTaskMap.containsKey(fileTransferParam.getTaskId())) {
            downloadTaskMap.put(fileTransferParam.getTaskId(),
                    fileTransferParam);
        }
        YLog.d(TAG,
                "doDownloadTcp ret = " + ret + " taskId:"
                        + fileTransferParam.getTaskId());
        return ret;
    }

    /**
     * 进行文件上传
     *
     * @param fileTransferParam
     * @param l
     * @return
     */
    @Override
    public int upload(FileTransferParam fileTransferParam, FTransObserver l) {
        // Fills in owner uid and server address but keeps the caller's task id, file type and
        // transfer type as given; innerUpload may then set the type.
        int uiId = SdkManager.getInstance().getSelfUid();
        fileTransferParam.setIid(uiId);
        fileTransferParam.setRemoteIp(YueyunConfigs.FILE_SERVER_IP);
        fileTransferParam.setPort(Integer
                .parseInt(YueyunConfigs.FILE_TCP_UP_DOWN_PORT));
        return innerUpload(fileTransferParam, l);
    }

    /**
     * 进行文件上传
     *
     * @param initFileId   文件id
     * @param fileCategory 文件得到类别
     * @param fileType     文件的类型
     * @param filePath     文件的路径
     * @param l            文件回调
     * @return
     */
    @Override
    public synchronized int upload(String initFileId, String fileCategory, int fileType, String filePath,
                                   FTransObserver l) {
        YLog.d("initFileId:" + initFileId + " fileCategory:"
                + fileCategory + " fileType:" + fileType);
        // Builds a fresh param whose task id is the bare file id, with no ":fileType" part, which
        // matches how upload maps and handlers are keyed.
        FileTransferParam fileTransferParam = new FileTransferParam();
        fileTransferParam.setFileId(initFileId);
        fileTransferParam.setFileCategory(fileCategory);
        fileTransferParam.setFileType(fileType);
        fileTransferParam.setFilePath(filePath);
        int uiId = SdkManager.getInstance().getSelfUid();
        fileTransferParam.setIid(uiId);
        fileTransferParam.setRemoteIp(YueyunConfigs.FILE_SERVER_IP);
        fileTransferParam.setPort(Integer
                .parseInt(YueyunConfigs.FILE_TCP_UP_DOWN_PORT));
        fileTransferParam.setTaskId(initFileId);
        return innerUpload(fileTransferParam, l);
    }

    /**
     * 进行内部文件上传
     *
     * @param fileTransferParam
     * @param l
     * @return
     */
    private int innerUpload(FileTransferParam fileTransferParam, FTransObserver l) {
        String fileId = fileTransferParam.getFileId();
        // The presence check uses the file id and the lookup uses the task id; -1001 is returned
        // only when the found entry has the in-progress status 1072.
        if (uploadTaskMap.containsKey(fileId)) {
            FileTransferParam taskResultBean = uploadTaskMap.get(fileTransferParam.getTaskId());
            if (taskResultBean != null) {
                if (taskResultBean.getTransferStatus() == 1072) {
                    YLog.d(fileTransferParam.getFileId()
                            + " is in uploading, return");
                    // Observers already registered for the task get -1001 through onOtherEvent;
                    // the new listener l has not been added at this point.
                    notifyOtherEvent(
                            fileTransferParam,
                            -1001);
                    return -1001;
                }
            }
        }
        ZNetWork.getInstance().registStrengthListener();
        fileTransferParam.setReqSequence(getFileNewSeq());
        FTransTaskEntity uploadingTask = fTransTaskService.queryUploadTask(
                fileTransferParam.getFileId(), fileTransferParam.getFileType());
        // A first upload is saved with transfer type 1 and waiting status 1056.
        if (uploadingTask == null) {
            YLog.d("upload task is null, insert One, taskId:"
                    + fileTransferParam.getTaskId());
            fileTransferParam.setTransferType(1);
            fileTransferParam.setTransferStatus(1056);
            fTransTaskService.saveTask(fileTransferParam);
        } else {
            // A stored record that already holds a real upload file id (written by
            // handleGetFileId) makes this attempt type 2, otherwise type 1; the stored type and
            // status are rewritten only when they differ.
            if (TextUtils.isEmpty(uploadingTask.getRealUploadfileId())) {
                fileTransferParam.setTransferType(1);
            } else {
                fileTransferParam.setTransferType(2);
            }
            if (uploadingTask.getTransferType() != fileTransferParam
                    .getTransferType()) {
                fTransTaskService.updateUploadTaskType(fileTransferParam);
            }
            if (uploadingTask.getTransferStatus() != 1056) {
                fileTransferParam.setTransferStatus(1056);
                fTransTaskService.updateTaskStatus(fileTransferParam);
            }
        }
        // As with downloads, the observer is added before queueing and the return value is the
        // request sequence, not the pool's result.
        addObserver(fileTransferParam.getTaskId(), l);
        doUploadTcp(fileTransferParam);
        return fileTransferParam.getReqSequence();
    }

    /**
     * 进行文件上传tcp请求
     *
     * @param fileTransferParam
     * @return
     */
    private int doUploadTcp(FileTransferParam fileTransferParam) {
        String fileId = fileTransferParam.getFileId();
        // The handler is fetched by file id, so it shares its key with uploadTaskMap and with the
        // bare-file-id task ids built by the string upload().
        FTransTaskHandler handler = FTransTaskPool.getTask(fileId);
        handler.setfTransParam(fileTransferParam);
        handler.setfTransCallback(this);
        // Observers are sent progress 0 of 1 before queueing, so they hear of the start even when
        // the pool is missing and -1 is returned.
        notifyProgress(fileTransferParam, 0, 1);
        if (uploadFilePool == null) {
            return -1;
        }
        YLog.d(TAG, "doUploadTcp() " + fileTransferParam.toString()
                + ",taskId:" + fileId);
        // An accepted handler moves the task to in-progress status 1072; the map entry is added
        // either way, and an existing one is kept.
        int ret = uploadFilePool.addData(handler);
        if (ret == ADD_TO_TASK_QUEUE_SUCCESS) {
            fileTransferParam
                    .setTransferStatus(1072);
            fTransTaskService.updateTaskStatus(fileTransferParam);
        }
        fileTransferParam.setAddToTaskQueueRet(ret);
        if (!uploadTaskMap.containsKey(fileId)) {
            uploadTaskMap.put(fileId, fileTransferParam);
        }
        YLog.d(TAG, "doUploadTcp ret = " + ret);
        return ret;
    }

    /**
     * 添加文件回调监听到observers中
     *
     * @param taskId
     * @param l
     */
    private void addObserver(String taskId, FTransObserver l) {
        // A null listener or empty task id is ignored, so passing null (as scheduling does) only
        // queues work without registering anyone.
        if (l == null || TextUtils.isEmpty(taskId)) {
            return;
        }
        List<FTransObserver> fileListeners = observers.get(taskId);
        if (fileListeners == null) {
            fileListeners = new ArrayList<FTransObserver>();
            observers.put(taskId, fileListeners);
        }
        // Adding the same listener twice for one task keeps a single entry, so it is called once
        // per event.
        if (!fileListeners.contains(l)) {
            fileListeners.add(l);
            YLog.d("add taskId:" + taskId);
        }
    }

    /**
     * 判断是否包含下载回调
     *
     * @param taskId
     * @param l
     * @return
     */
    private boolean containDownloadObserver(String taskId, FTransObserver l) {
        // Returns false for a null listener or empty id, so callers then skip addObserver, which
        // would ignore them anyway.
        if (l == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        List<FTransObserver> fileListeners = observers.get(taskId);
        if (fileListeners != null) {
            return fileListeners.contains(l);
        }
        return false;
    }

    /**
     * 特殊事件下的回调
     *
     * @param transParam
     * @param level
     */
    private void notifyOtherEvent(FileTransferParam transParam, int level) {
        // Non-terminal events leave the observer list in place; an absent or empty list is only
        // logged.
        String fileId = transParam.getTaskId();
        List<FTransObserver> oberverList = observers.get(fileId);
        if (oberverList == null || oberverList.isEmpty()) {
            YLog.e("oberverList is empty");
        }
        if (oberverList != null) {
            for (int i = 0; i < oberverList.size(); i++) {
                FTransObserver fileObserver = oberverList.get(i);
                fileObserver.onOtherEvent(transParam, level);
            }
        }
    }

    /**
     * 任务执行时回调
     *
     * @param transParam
     * @param sendProgress
     * @param totalProcess
     */
    private void notifyProgress(FileTransferParam transParam, long sendProgress, long totalProcess) {
        // Progress updates also leave observers registered; with none registered the update is
        // only logged.
        String fileId = transParam.getTaskId();
        List<FTransObserver> oberverList = observers.get(fileId);
        if (oberverList == null || oberverList.isEmpty()) {
            YLog.e("oberverList is empty, taskId:" + fileId);
        }
        if (oberverList != null) {
            for (int i = 0; i < oberverList.size(); i++) {
                FTransObserver fileObserver = oberverList.get(i);
                fileObserver.onProgress(transParam, sendProgress, totalProcess);
            }
        }
    }

    /**
     * 任务报错时调用的回调
     *
     * @param transParam
     * @param transErroCode
     */
    private void notifyError(FileTransferParam transParam, int transErroCode) {
        YLog.d("notifyError taskId:" + transParam.getTaskId());
        String fileId = transParam.getTaskId();
        // The list is removed before the loop, so each listener gets one failure and none of the
        // later events for this task id.
        List<FTransObserver> oberverList = observers.remove(fileId);
        if (oberverList == null || oberverList.isEmpty()) {
            YLog.e("oberverList is empty, fileId:" + fileId);
            return;
        }

        for (int i = 0; i < oberverList.size(); i++) {
            FTransObserver fileObserver = oberverList.get(i);
            fileObserver.onFailure(transParam, transErroCode);
        }
    }

    /**
     * 当任务执行成功时调用的回调
     *
     * @param transParam
     * @param code
     */
    private void notifySuccess(FileTransferParam transParam, int code) {
        YLog.d("notifySuccess taskId:" + transParam.getTaskId());
        String fileId = transParam.getTaskId();
        // Success also consumes the observer list; when none was found the remaining observer keys
        // are logged to help match task ids.
        List<FTransObserver> oberverList = observers.remove(fileId);
        if (oberverList == null || oberverList.isEmpty()) {
            YLog.e("oberverList is empty, taskId:" + fileId);
            Set<String> keySet = observers.keySet();
            for (String string : keySet) {
                YLog.d("key: " + string);
            }
        }
        if (oberverList != null) {
            for (int i = 0; i < oberverList.size(); i++) {
                FTransObserver fileObserver = oberverList.get(i);
                fileObserver.onSuccess(transParam, code);
            }
        }

    }

    /**
     * 文件请求回调
     *
     * @param fileTransferParam
     * @param code
     */
    @Override
    public void fTransCallback(FileTransferParam fileTransferParam, int code, long current, long total) {
        // Codes 10006, 10010 and 10009 are mid-transfer events; -1008, -1000 and 0 end the task
        // and then start the next waiting task of the same direction. Any other code is ignored.
        if (code == 10006) {
            handleGetFileId(fileTransferParam, code);
        } else if (code == 10010) {
            handleThumbToSrc(fileTransferParam);
        } else if (code == 10009) {
            // Percentage by long division: 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
            long level = current * 100 / total;
            YLog.d("setProgress " + current + " " + total + " " + level);
            fileTransferParam.setProgress((int) level);
            notifyProgress(fileTransferParam, current, total);
        } else if (code == -1008) {
            // Each terminal branch settles the finished task before scheduleNext runs, so the
            // finished task is no longer in the map when the next waiting one is sought.
            handleFileNotExist(fileTransferParam, code);
            scheduleNext(isUploadTask(fileTransferParam.getTransferType()));
        } else if (code == -1000) {
            handleError(fileTransferParam, code);
            scheduleNext(isUploadTask(fileTransferParam.getTransferType()));
        } else if (code == 0) {
            handleSuccess(fileTransferParam, code);
            scheduleNext(isUploadTask(fileTransferParam.getTransferType()));
        }
    }

    /**
     * 缩略图下载将返回源图时，标记需要重命名缩略图，并移除已存在的源图下载任务
     *
     * @param fileTransferParam
     */
    private void handleThumbToSrc(FileTransferParam fileTransferParam) {
        // Sets the thumbnail-rename flag on both the tracked entry and the incoming param, since
        // they may be different objects.
        String oldTaskId = fileTransferParam.getTaskId();
        YLog.d("oldTaskId:" + oldTaskId);
        FileTransferParam fileTransParam = downloadTaskMap.get(fileTransferParam
                .getTaskId());
        if (fileTransParam == null) {
            YLog.e("找不到该任务 " + fileTransferParam.getTaskId());
        } else {
            fileTransParam.setIsNeedThumbRename(true);
        }
        fileTransferParam.setIsNeedThumbRename(true);
        // Builds the id with file type 1, which this method's own comment treats as the source
        // image download; that task and its observers are dropped without being notified.
        String srcPicTaskId = makeFileTransTaskId(fileTransferParam.getFileId(),
                1);
        if (downloadTaskMap.containsKey(srcPicTaskId)) {
            YLog.e("remove task srcPicTaskId:" + srcPicTaskId);
            downloadTaskMap.remove(srcPicTaskId);
            observers.remove(srcPicTaskId);
        }
        fTransTaskService.updateIsNeedThumbRename(fileTransferParam);
    }

    /**
     * 请求完成回调
     *
     * @param fileTransferParam
     * @param code
     */
    private void handleSuccess(FileTransferParam fileTransferParam, int code) {
        // The handler is released first, and the branch is chosen by transfer type: 1 or 2 is
        // upload, anything else is download.
        FTransTaskPool.removeTask(fileTransferParam.getTaskId());
        if (isUploadTask(fileTransferParam.getTransferType())) {
            YLog.d("handleSuccess remove uploadTask: "
                    + fileTransferParam.getFileId());
            // For uploads the success status is saved, observers are notified and only then is the
            // map entry removed.
            fileTransferParam.setTransferStatus(1088);
            fTransTaskService.updateTaskStatus(fileTransferParam);
            notifySuccess(fileTransferParam, code);
            uploadTaskMap.remove(fileTransferParam.getTaskId());
        } else {
            YLog.d("handleSuccess remove downloadTask: "
                    + fileTransferParam.getTaskId());
            fileTransferParam
                    .setTransferStatus(1048640);
            fTransTaskService.updateTaskStatus(fileTransferParam);
            // The ".tmp" part is cut from the last occurrence and the file renamed: "/a/b.jpg.tmp"
            // becomes "/a/b.jpg". A path without the suffix is only logged and left as it is.
            String tmpFilePath = fileTransferParam.getFilePath();
            YLog.d("tmpFilePath:" + tmpFilePath);
            if (!tmpFilePath.endsWith(".tmp")) {
                YLog.e("download file not endwith .tmp "
                        + fileTransferParam.toString());
            } else {
                tmpFilePath = tmpFilePath.substring(0,
                        tmpFilePath.lastIndexOf(".tmp"));
                fileTransferParam.setFilePath(tmpFilePath);
                YFileUtils.renameFileByRoute(fileTransferParam.getFilePath()
                        + ".tmp", tmpFilePath);
            }
            // When the thumbnail request came back as the source file and no thumbnail exists yet,
            // one is generated from the renamed file.
            if (fileTransferParam.isDownloadThumbReturnSrc()) {
                if (!YFileHelper.isThumbExist(fileTransferParam.getFileId())) {
                    BitmapUtils.generateThumbByPath(fileTransferParam
                            .getFilePath());
                }
            }
            // Observers run while the task is still in downloadTaskMap, so isDownloading still
            // returns true inside onSuccess.
            notifySuccess(fileTransferParam, code);
            downloadTaskMap.remove(fileTransferParam.getTaskId());
        }
    }

    /**
     * 文件不存在回调
     *
     * @param fileTransferParam
     * @param code
     */
    private void handleFileNotExist(FileTransferParam fileTransferParam, int code) {
        // The task id is added to the missing-file list whatever the direction, then the in-memory
        // entry and the stored record are deleted before observers get the failure.
        FTransTaskPool.removeTask(fileTransferParam.getTaskId());
        downloadFileNotExistList.add(fileTransferParam.getTaskId());
        if (isUploadTask(fileTransferParam.getTransferType())) {
            uploadTaskMap.remove(fileTransferParam.getTaskId());
            fTransTaskService.deleteUploadTask(fileTransferParam.getFileId(),
                    fileTransferParam.getFileType());
        } else {
            downloadTaskMap.remove(fileTransferParam.getTaskId());
            fTransTaskService.deleteDownloadTask(
                    fileTransferParam.getFileId(),
                    fileTransferParam.getFileType());
        }
        notifyError(fileTransferParam, code);
    }

    /**
     * 获取fileId回调
     *
     * @param param 任务参数
     * @param level 任务回调等级
     */
    private void handleGetFileId(final FileTransferParam param, final int level) {
        // The real upload file id is saved on the fixed pool while observers are told right away,
        // so the stored value may not be written yet when they run.
        ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
            @Override
            public void run() {
                fTransTaskService.updateRealUploadFileId(param);
            }
        });
        notifyOtherEvent(param, level);
    }

    /**
     * 任务执行错误回调
     *
     * @param fileTransferParam
     * @param code
     */
    private void handleError(FileTransferParam fileTransferParam, int code) {
        // Unlike success, the map entry is removed and the error status saved before observers are
        // notified.
        FTransTaskPool.removeTask(fileTransferParam.getTaskId());
        if (isUploadTask(fileTransferParam.getTransferType())) {
            uploadTaskMap.remove(fileTransferParam.getTaskId());
            fileTransferParam
                    .setTransferStatus(1136);
            fTransTaskService.updateTaskStatus(fileTransferParam);
        } else {
            downloadTaskMap.remove(fileTransferParam.getTaskId());
            fileTransferParam
                    .setTransferStatus(1048688);
            fTransTaskService.updateTaskStatus(fileTransferParam);
        }
        notifyError(fileTransferParam, code);
    }


    /**
     * Keeps trying while a stored waiting task turns out to be stale (-1007); any other result,
     * including -1005 for none left, ends the loop.
     */
    private void scheduleNext(boolean isUploadTask) {
        int ret = 0;
        do {
            ret = scheduleNextWatingTask(isUploadTask);
        } while (ret == -1007);
    }

    /**
     * 当前任务结束后，探测是否有等待状态未处理的任务，立即加入到对应的队列执行
     *
     * @param isUploadTask 是否是上传任务
     * @return
     */
    private int scheduleNextWatingTask(boolean isUploadTask) {
        // Prefers a waiting task in memory and falls back to the store; with neither it stops
        // network strength listening and returns -1005.
        YLog.d(TAG, "scheduleNextWatingTask()");
        FTransTaskEntity task = null;
        // 在内存中查询是否有等待状态的任务
        if (isUploadTask) {
            task = findNextWaitingUploadTask();
        } else {
            task = findNextWaitingDownloadTask();
        }
        if (task == null) {
            YLog.d("memery find next waiting task is null");
            // 内存中未找到，数据库中查找是否有未执行的等待任务
            task = fTransTaskService.queryNextWaitingTask(isUploadTask);
            if (task == null) {
                ZNetWork.getInstance().unRegistStrengthListener();
                YLog.d("no more task");
                return -1005;
            } else {
                if (isUploadTask) {
                    YLog.d("isUploadTask:true");
                    // A stored waiting task that is not tracked in memory is marked with the error
                    // status and -1007 is returned so scheduleNext looks again; a tracked one is
                    // restarted below.
                    if (!isUploading(task.getFileId(), task.getFileType())) {
                        task.setTransferStatus(1136);
                        fTransTaskService.updateTaskStatus(task);
                        return -1007;
                    }
                } else {
                    YLog.d("isUploadTask:false");
                    if (!isDownloading(task.getFileId(), task.getFileType())) {
                        task.setTransferStatus(1048688);
                        fTransTaskService.updateTaskStatus(task);
                        return -1007;
                    }
                }
            }
        }
        int ret;
        // Restarts go through the public upload/download with a null listener; an in-memory
        // FileTransferParam is passed as is, a stored entity is rebuilt from its fields.
        if (isUploadTask) {
            // 开启新任务
            if (task instanceof FileTransferParam) {
                ret = upload((FileTransferParam) task, null);
            } else {
                ret = upload(task.getFileId(), task.getFileCategory(),
                        task.getFileType(), task.getFilePath(), null);
            }
        } else {
            // 开启任务
            if (task instanceof FileTransferParam) {
                ret = download((FileTransferParam) task, null);
            } else {
                ret = download(task.getFileId(), task.getFileCategory(),
                        task.getFileType(), task.getFilePath(), null);
            }
        }
        return ret;
    }

    /**
     * 在内存中查询是否有等待状态的下载任务
     *
     * @return
     */
    private FileTransferParam findNextWaitingDownloadTask() {
        // Returns the first entry whose status is waiting; ConcurrentHashMap iteration order is
        // not insertion order, so this is not first-queued-first-run.
        YLog.d("findNextWaitingDownloadTask");
        Set<Map.Entry<String, FileTransferParam>> entrySet = downloadTaskMap
                .entrySet();
        for (Map.Entry<String, FileTransferParam> entry : entrySet) {
            YLog.d(entry.getValue().toString());
            if (entry.getValue().getTransferStatus() == 1048608) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * 在内存中查询是否有等待状态的上传任务
     *
     * @return
     */
    private FileTransferParam findNextWaitingUploadTask() {
        // Same search for uploads, using the upload waiting status 1056.
        YLog.d("findNextWaitingUploadTask");
        Set<Map.Entry<String, FileTransferParam>> entrySet = uploadTaskMap
                .entrySet();
        FileTransferParam temp;
        for (Map.Entry<String, FileTransferParam> entry : entrySet) {
            YLog.d(entry.getValue().toString());
            temp = entry.getValue();
            if (temp.getTransferStatus() == 1056) {
                return temp;
            }
        }
        return null;
    }
    //----------- 外部接口 --------------//

    /**
     * 清除数据库文件任务表中已经完成的filePath任务
     *
     * @param filePath 已经完成的文件路径
     */
    @Deprecated
    @Override
    public void delelteOneSuccessTask(String filePath) {
        // Deletes by path through FTransTaskTable directly, without going through
        // fTransTaskService.
        FTransTaskTable.getInstance().delelteOneByPath(filePath);
    }

    @Override
    public void delelteTasksByFileCategory(String fileCategory) {
        // Deletes all stored tasks of a category through the task service; in-memory maps are not
        // changed.
        fTransTaskService.delelteByFileCategory(fileCategory);
    }

    /**
     * 查找当前文件的进度
     *
     * @param fileId 文件id
     * @param fileType 文件类型
     * @return
     */
    @Override
    public int getProgress(String fileId, int fileType) {
        // upload task no updated fileType
        if (uploadTaskMap.containsKey(fileId)) {
            // Uploads are looked up by file id alone, since their map is not keyed by type;
            // downloads then by the composed id.
            return uploadTaskMap.get(fileId).getProgress();
        }
        String taskId = makeFileTransTaskId(fileId, fileType);
        if (downloadTaskMap.containsKey(taskId)) {
            return downloadTaskMap.get(taskId).getProgress();
        }
        // 101 is returned when neither map holds the task, a value outside the 0..100 range that
        // fTransCallback stores.
        return 101;
    }


    /**
     * 生成文件传输的id
     *
     * @param fileId 文件Id
     * @param fileType 文件类型
     * @return
     */
    public static String makeFileTransTaskId(String fileId, int fileType) {
        // Example: file id "abc" with type 2 gives "abc:2".
        return fileId + ":" + fileType;
    }

    /**
     * 生成文件传输的id
     *
     * @param fileTransferParam  文件传输参数
     * @return
     */
    public String makeFileTransTaskId(FileTransferParam fileTransferParam) {
        // Convenience overload that takes id and type from the param.
        return makeFileTransTaskId(fileTransferParam.getFileId(),
                fileTransferParam.getFileType());
    }

    /**
     * Forgets in-memory tasks, observers and the missing-file list but keeps the pools and the
     * instance; stored records are left alone.
     */
    public void clearCache() {
        uploadTaskMap.clear();
        downloadTaskMap.clear();
        observers.clear();
        downloadFileNotExistList.clear();
    }

    /**
     * Also drops both pools and the singleton, so later queueing through this object returns -1
     * and getInstance() builds a new manager.
     */
    public void release() {
        uploadTaskMap.clear();
        downloadTaskMap.clear();
        observers.clear();
        downloadFileNotExistList.clear();
        uploadFilePool = null;
        downloadFilePool = null;
        instance = null;
    }

    private static boolean isUploadTask(int transferType) {
        // Transfer types 1 and 2 are the two upload types set in innerUpload; downloads use 3.
        return (transferType == 1 || transferType == 2);
    }

    public void pauseAllTask() {

    }

    public void pauseOneTask() {

    }
}
