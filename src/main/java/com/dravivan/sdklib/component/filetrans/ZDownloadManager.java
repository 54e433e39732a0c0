/*
 * Keeps one shared record of file downloads keyed by a task id built from file id and file type.
 * Requests go through beforeDownload, which checks them and adds the ".tmp" suffix, then
 * innerDownload, which saves or resets the persisted task, and then doDownload, which starts an
 * HTTP ZDownloader and records the task in downloadTaskMap. Results come back either through the
 * downloader observer or through fTransCallback. Both go to handleSuccess, handleError or
 * handleFileNotExist, which update the database, notify every observer of that task id and then
 * call scheduleNext to start the next waiting task. The observer map, the task map and the list of
 * missing files are shared state that must stay consistent with the persisted task rows.
 */
package com.dravivan.sdklib.component.filetrans;

import android.text.TextUtils;

import com.dravivan.sdklib.component.filetcp.FTransTaskService;
import com.dravivan.sdklib.component.filetcp.entities.FTransCallback;
import com.dravivan.sdklib.component.filetcp.entities.FTransTaskEntity;
import com.dravivan.sdklib.component.filetcp.entities.FTransTaskStatus;
import com.dravivan.sdklib.component.filetcp.entities.FTransTaskType;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.BitmapUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载管理器
 * <p>
 * 1.负责管理下载任务
 * 2.负责通知下载进度
 * 3.负责处理下载成功，生成缩略图，下载文件不存在等错误
 * 4.创建下载任务，并管理所有下载任务的状态
 * 5.处理完下载结果后，在下载结果回调里调用，就取下一个下载任务
 */

final class ZDownloadManager implements FTransCallback {

    static final int ADD_TO_TASK_QUEUE_SUCCESS = 0;
    private static final String TAG = "ZDownloadManager";
    /**
     * Set lazily by getInstance using double-checked locking on the class object.
     */
    private static ZDownloadManager instance;
    /**
     * 与taskId对应，只有当taskId相同时，才通知回调
     * <p>
     * 同一个任务可能有多个观察者，下载完成后需要回调给所有观察者
     */
    private Map<String, List<FTransObserver>> observers  = new ConcurrentHashMap<>();
    /**
     * 与taskId对应，取出与taskId对应的下载任务
     */
    private Map<String, FileTransferParam> downloadTaskMap = new ConcurrentHashMap<String, FileTransferParam>();
    /**
     * 记录下载的文件不存在的任务id
     */
    private List<String> downloadFileNotExistList = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Persists task rows; isDownloadError and the scheduler read status from here rather than from
     * memory.
     */
    private FTransTaskService fTransTaskService = FTransTaskService.getInstance();

    private ZDownloadManager() {
    }

    public static ZDownloadManager getInstance() {
        if (instance == null) {
            synchronized (ZDownloadManager.class) {
                if (instance == null) {
                    instance = new ZDownloadManager();
                }
            }
        }
        return instance;
    }

    /***
     * 判断当前文件是否正在下载
     */
    public boolean isDownloading(String fileId, int fileType) {
        // True for any task id still in the map, so waiting tasks count as well as running ones,
        // because doDownload stores the entry whether or not the transfer started.
        boolean isDownloading = downloadTaskMap.containsKey(ZFileTransManager.makeFileTransTaskId(fileId, fileType));

        YLog.d("fileId:" + fileId + " fileTpye:" + fileType + " isDownloading:" + isDownloading);

        return isDownloading;
    }

    /**
     * 判断当前文件是否下载失败
     */
    public boolean isDownloadError(String fileId, int fileType) {
        // Reads the persisted status, so a failure is still reported after handleError has removed
        // the task from memory.
        FTransTaskEntity task = fTransTaskService.queryDownloadTask(fileId, fileType);
        if(task == null) {
            return false;
        }

        return task.getTransferStatus() ==  FTransTaskStatus.STATE_DOWNLOAD_FAILED;
    }

    /**
     * All three download overloads synchronize on this instance, so checks and inserts for one
     * request do not interleave with another's. scheduleNext re-enters through this overload from
     * result callbacks.
     */
    public synchronized int download(FileTransferParam downloadParam, FTransObserver observer) {
        YLog.d(TAG, "download param: " + downloadParam);
        return beforeDownload(downloadParam, observer);
    }

    public synchronized int download(String customHttpIp, int customHttpPort, String fileId, String fileCategory, final int fileType, String localDir, FTransObserver observer) {
        YLog.dCaller("download() fileId:" + fileId + " fileCategory:" + fileCategory + " fileType:" + fileType);
        FileTransferParam arg = new FileTransferParam();
        arg.setCustomHttpIp(customHttpIp);
        arg.setCustomHttpPort(customHttpPort);
        arg.setFileId(fileId);
        arg.setFileCategory(fileCategory);
        arg.setFileType(fileType);
        arg.setFilePath(localDir);

        return beforeDownload(arg, observer);
    }

    public synchronized int download(String fileId, String fileCategory, final int fileType, String localDir, FTransObserver observer) {
        YLog.dCaller("download() fileId:" + fileId + " fileCategory:" + fileCategory + " fileType:" + fileType);
        FileTransferParam downloadParam = new FileTransferParam();
        downloadParam.setFileId(fileId);
        downloadParam.setFileCategory(fileCategory);
        downloadParam.setFileType(fileType);
        downloadParam.setFilePath(localDir);

        return beforeDownload(downloadParam, observer);
    }

    /**
     * Returns an error code (10011 for an empty id, 10012 when the target already exists locally,
     * -1008 when the file was recorded as missing, -1001 when already running) or else whatever
     * innerDownload returns. A task that is known but not running falls through and is restarted
     * with its observer added.
     */
    private int beforeDownload(FileTransferParam param, FTransObserver observer) {
        if (TextUtils.isEmpty(param.getFileId())) {
            YLog.e(TAG, "file id is null");
            return 10011;
        }

        // Checked before the ".tmp" suffix is added, so this tests the final file name that
        // handleSuccess will later rename to.
        if (YFileUtils.isFileExist(param.getFilePath())) {
            YLog.d(TAG, param.getFileId() + " is local exist, not need download, return");
            return 10012;
        }

        String taskId = ZFileTransManager.makeFileTransTaskId(param.getFileId(), param.getFileType());

        //判断下载文件是否不存在
        if (downloadFileNotExistList.contains(taskId)) {
            YLog.e(TAG, taskId + " download file is not exist");
            return -1008;
        }

        if (downloadTaskMap.containsKey(taskId)) {
            FileTransferParam task = downloadTaskMap.get(taskId);
            // The observer is registered even when -1001 is returned, so a second caller still
            // gets the result of the running transfer.
            if(!containDownloadObserver(taskId, observer)) addObserver(taskId, observer);
            if(task != null && task.getTransferStatus() == FTransTaskStatus.STATE_DOWNLOADING) {
                YLog.d(taskId + " is already downloading, return");
                return -1001;
            }

        }

        //在下载路径后面加上.tmp后缀名
        String localPath = param.getFilePath();
        // For a path that already ends in ".tmp", such as a rescheduled task, nothing is appended.
        // This keeps the suffix from doubling to ".tmp.tmp".
        if (localPath == null || !localPath.endsWith(".tmp")) {
            param.setFilePath(localPath + ".tmp");
        }
        param.setIid(SdkManager.getInstance().getSelfUid());
        param.setTaskId(taskId);
        param.setTransferType(FTransTaskType.TASK_TYPE_DOWNLOAD);
        param.setTransferStatus(FTransTaskStatus.STATE_DOWNLOAD_WAITING);

        return innerDownload(param, observer);
    }

    /**
     * 保存或更新下载任务，并开始下载
     */
    private int innerDownload(FileTransferParam param, FTransObserver observer) {
        // Fails before anything is persisted. The observer gets onFailure directly because it is
        // not yet in the observer map.
        if(!YFileUtils.isStorageAvailable()) { //保存在本地前，如果当前没有可用空间，就不添加任务了
            YLog.d(TAG, "storage is not available");
            if (observer != null) {
                observer.onFailure(param, -1002);
            }
            return -1002;
        }
        // This sequence is the success return value, so callers tell a started request from an
        // error code by the value returned.
        param.setReqSequence(ZFileTransManager.getInstance().getFileNewSeq());
        FTransTaskEntity task = fTransTaskService.queryDownloadTask(param.getFileId(), param.getFileType());
        if(task == null) {
            YLog.d(TAG, "download task is null, insert One, taskId:" + param.getTaskId());
            param.setTransferType(FTransTaskType.TASK_TYPE_DOWNLOAD);
            param.setTransferStatus(FTransTaskStatus.STATE_DOWNLOAD_WAITING);
            fTransTaskService.saveTask(param);
        } else {
            YLog.d("task is not null, update Status to waiting, taskId:" + param.getTaskId());
            // Only a status change is written; a row already in the waiting state is left
            // untouched.
            if(task.getTransferStatus() != FTransTaskStatus.STATE_DOWNLOAD_WAITING) {
                task.setTransferStatus(FTransTaskStatus.STATE_DOWNLOAD_WAITING);
                param.setTransferStatus(FTransTaskStatus.STATE_DOWNLOAD_WAITING);
                fTransTaskService.updateTaskStatus(param);
            }
            // Carries the stored thumbnail-returned-original flag onto the new request, so
            // handleSuccess still generates a thumbnail after a restart.
            param.setIsNeedThumbRename(task.isDownloadThumbReturnSrc());
        }

        addObserver(param.getTaskId(), observer);
        doDownload(param);

        return param.getReqSequence();
    }

    private void doDownload(FileTransferParam param) {
        YLog.d(TAG, "doDownload() " + param.toString());
        // An invalid path returns without starting a transfer or adding to downloadTaskMap, yet
        // the task row stays in the waiting state and innerDownload still returns a sequence.
        if (!YFileUtils.isValidPath(param.getFilePath())) { //判断本地保存路径是否有效
            YLog.e("doDownload filePath is invalid:" + param.getFilePath());
            return;
        }

        ZNetWork.getInstance().registStrengthListener();

        if (TextUtils.isEmpty(param.getCustomHttpIp())) {
            //未设置自定义http服务器时，使用默认文件服务器
            param.setRemoteIp(YueyunConfigs.FILE_SERVER_IP);
            // Without a custom server, the default file server and port come from YueyunConfigs.
            // The HTTP downloader itself builds its URL from FileHttpUtil, so these fields matter
            // only to code that reads them.
            param.setPort(Integer.parseInt(YueyunConfigs.FILE_TCP_UP_DOWN_PORT));
        }

        //创建下载器
        ZDownloader.Builder builder = new ZDownloader.Builder()
                .setMode(ZDownloader.DownloadMode.HTTP)
                .setParam(param)
                .setObserver(new ZDownloader.DownloadObserver() {

                    @Override
                    public void progress(FileTransferParam param, long soFar, long total) {
                        // Whole percent with integer division, for example soFar 512 and total
                        // 2048 gives 51200 / 2048 = 25.
                        int progress = (int) (soFar * 100 / total);
                        param.setProgress(progress);
                        ZDownloadManager.this.notifyProgress(param, soFar, total);
                    }

                    @Override
                    public void success(FileTransferParam param, int code) {
                        ZDownloadManager.this.handleSuccess(param, code);
                        // Success and error are handled first so the finished task leaves
                        // downloadTaskMap before the scheduler searches it for the next waiting
                        // entry.
                        ZDownloadManager.this.scheduleNext();
                    }

                    @Override
                    public void error(FileTransferParam param, int code) {
                        ZDownloadManager.this.handleError(param, code);
                        ZDownloadManager.this.scheduleNext();
                    }
                });
        ZDownloader downloader = builder.build();

        //立即开始下载
        if (downloader.download() == 0) {
            param.setTransferStatus(FTransTaskStatus.STATE_DOWNLOADING);
            fTransTaskService.updateTaskStatus(param);
        }

        //保存新下载任务
        if (!downloadTaskMap.containsKey(param.getTaskId())) {
            downloadTaskMap.put(param.getTaskId(), param);
        }
    }


    /**
     * 添加观察者，即下载回调
     * 如果该observer已经存在，就不再加入了
     */
    private void addObserver(String taskId, FTransObserver observer) {
        // A null observer, as passed by the scheduler, is ignored, so rescheduled tasks notify
        // only observers already registered.
        if (observer == null || TextUtils.isEmpty(taskId)) return;
        List<FTransObserver> oberverList = observers.get(taskId);
        if (oberverList == null) {
            oberverList = new ArrayList<FTransObserver>();
            observers.put(taskId, oberverList);
        }

        // 只通知一次（一个观察者可能被多次放入到队列中）
        if (!oberverList.contains(observer)) {
            oberverList.add(observer);
            YLog.d("add " + "taskId:" + taskId);
        }
    }

    /**
     * Returns false for a null observer or empty id, which makes beforeDownload's later
     * addObserver call a no-op in that case.
     */
    private boolean containDownloadObserver(String taskId, FTransObserver observer) {
        if (observer == null || TextUtils.isEmpty(taskId)) return false;
        boolean isExist = false;
        List<FTransObserver> oberverList = observers.get(taskId);
        if (oberverList != null) {
            if (oberverList.contains(observer)) isExist = true;
        }
        return isExist;
    }


    /**
     * 通知其他事件
     */
    private void notifyOtherEvent(FileTransferParam param, int code) {
        String taskId = param.getTaskId();
        // Reads without removing, so observers stay registered for later events on the same task.
        List<FTransObserver> oberverList = observers.get(taskId);
        if (oberverList == null || oberverList.isEmpty()) {
            YLog.e("oberverList is empty");
        }

        if (oberverList != null) {
            for (int i = 0; i < oberverList.size(); i++) {
                oberverList.get(i).onOtherEvent(param, code);
            }
        }
    }

    /**
     * 下载的进度回调
     */
    private void notifyProgress(FileTransferParam param, long progress, long total) {
        //获取任务队列
        String taskId = param.getTaskId();
        List<FTransObserver> oberverList = observers.get(taskId);
        if (oberverList == null || oberverList.isEmpty()) {
            YLog.e("oberverList is empty, taskId:" + taskId);
        }

        if (oberverList != null) {
            for (int i = 0; i < oberverList.size(); i++) {
                oberverList.get(i).onProgress(param, progress, total);
            }
        }

    }

    /**
     * 下载失败回调
     */
    private void notifyError(FileTransferParam param, int code) {
        YLog.d("notifyError taskId:" + param.getTaskId());
        String taskId = param.getTaskId();
        // Removing the list means each observer hears the final result once, and a later retry
        // needs observers to register again.
        List<FTransObserver> observerList = observers.remove(taskId);
        if (observerList != null && !observerList.isEmpty()) {
            for (int i = 0; i < observerList.size(); i++) {
                observerList.get(i).onFailure(param, code);
            }
        } else {
            YLog.e("oberverList is empty, fileId:" + taskId);
        }
    }

    /**
     * 下载成功回调
     */
    private void notifySuccess(FileTransferParam param, int code) {
        YLog.d("notifySuccess taskId:" + param.getTaskId());
        String taskId = param.getTaskId();
        // Observers are removed before callbacks run, so an observer that restarts the same
        // download from onSuccess registers into a fresh list.
        List<FTransObserver> oberverList = observers.remove(taskId);

        if (oberverList == null || oberverList.isEmpty()) {
            YLog.e("oberverList is empty, taskId:" + taskId);
            for (String key : observers.keySet()) {
                YLog.d("key: " + key);
            }
        }

        if (oberverList != null) {
            for (int i = 0; i < oberverList.size(); i++) {
                oberverList.get(i).onSuccess(param, code);
            }
        }
    }



    /*******************************************FTransCallback实现**************************************************************************************/

    /**
     * 下载结果回调
     */
    @Override
    public void fTransCallback(FileTransferParam param, int code, long progress, long size) {
        // Codes follow FTransCallback: 10010 and 10009 are intermediate events, while -1008, -1000
        // and 0 end the task and trigger scheduling. Any other code is ignored.
        if (code == 10010) {
            handleThumbToSrc(param);
        } else if (code == 10009) {
            // Same whole-percent computation as the HTTP observer; progress 300 of size 1200 gives
            // 25.
            long percent = progress * 100 / size;
            YLog.d("setProgress " + progress + " " + size + " " + percent);
            param.setProgress((int) percent);
            notifyProgress(param, progress, size);
        } else if (code == -1008) {//下载文件不存在
            handleFileNotExist(param, code);
            scheduleNext();
        } else if (code == -1000) {//下载失败
            handleError(param, code);
            scheduleNext();
        } else if (code == 0) {//下载成功
            handleSuccess(param, code);
            scheduleNext();
        }
    }

    /**
     * 下载缩略图时返回了原图：
     * 标记当前任务需要重命名缩略图，并移除同一文件的原图下载任务
     */
    private void handleThumbToSrc(FileTransferParam param) {
        YLog.d("oldTaskId:" + param.getTaskId());

        if (downloadTaskMap.get(param.getTaskId()) == null) {
            YLog.e("找不到该任务 " + param.getTaskId());
        } else {
            downloadTaskMap.get(param.getTaskId()).setIsNeedThumbRename(true);
        }

        param.setIsNeedThumbRename(true);
        // Type 1 is the type ZDownloader maps to the full picture URL. Since the thumbnail request
        // already returned the original, any pending original-picture task for the same file is
        // dropped together with its observers.
        String srcPicTaskId = ZFileTransManager.makeFileTransTaskId(param.getFileId(), 1);
        if (downloadTaskMap.containsKey(srcPicTaskId)) {
            YLog.e("remove task srcPicTaskId:" + srcPicTaskId);
            downloadTaskMap.remove(srcPicTaskId);
            observers.remove(srcPicTaskId);
        }

        // The flag is persisted so innerDownload can restore it if the task is restarted.
        fTransTaskService.updateIsNeedThumbRename(param);
    }

    /**
     * 处理下载成功的情况
     */
    private void handleSuccess(FileTransferParam param, int code) {
        //移除下载任务池 和 下载任务
        ZFileTransTaskPool.removeTask(param.getTaskId());
        YLog.d("handleSuccess remove downloadTask: " + param.getTaskId());
        param.setTransferStatus(FTransTaskStatus.STATE_DOWNLOAD_SUCCESS);
        fTransTaskService.updateTaskStatus(param);

        String tmpFilePath = param.getFilePath();
        YLog.d("tmpFilePath:" + tmpFilePath);
        // A path without the suffix is left as it is and not renamed; only the last ".tmp" is cut,
        // so "a.jpg.tmp" becomes "a.jpg".
        if (!tmpFilePath.endsWith(".tmp")) {
            YLog.e("download file not endwith .tmp " + param.toString());
        } else {
            String filePath = tmpFilePath.substring(0, tmpFilePath.lastIndexOf(".tmp"));
            param.setFilePath(filePath);

            //对下载的文件进行去掉.tmp后缀
            YFileUtils.renameFileByRoute(tmpFilePath, filePath);
        }

        //对需要生成缩略图的文件进行处理
        if (param.isDownloadThumbReturnSrc()) {
            // Runs after the rename so the thumbnail is built from the final file path.
            if (!YFileHelper.isThumbExist(param.getFileId())) {
                BitmapUtils.generateThumbByPath(param.getFilePath());
            }
        }
        //下载成功回调
        notifySuccess(param, code);

        //移除下载任务
        downloadTaskMap.remove(param.getTaskId());
    }

    /**
     * 处理下载文件不存在的情况
     * 记录该任务，并从任务队列和数据库中删除
     */
    private void handleFileNotExist(FileTransferParam param, int code) {
        //移除下载任务池
        ZFileTransTaskPool.removeTask(param.getTaskId());

        // Recording the id makes every later beforeDownload for this file and type return -1008
        // without a network request, until the process ends, because clear does not empty this
        // list.
        downloadFileNotExistList.add(param.getTaskId());
        //移除下载任务
        downloadTaskMap.remove(param.getTaskId());
        // The persisted row is deleted rather than marked failed, so the database scheduler will
        // not pick this file again.
        fTransTaskService.deleteDownloadTask(param.getFileId(), param.getFileType());

        notifyError(param, code);
    }

    /**
     * 处理下载失败的情况
     */
    private void handleError(FileTransferParam param, int code) {
        //移除下载任务池
        ZFileTransTaskPool.removeTask(param.getTaskId());
        //移除下载任务
        downloadTaskMap.remove(param.getTaskId());

        // Persisted as failed, so isDownloadError reports it, while isDownloading becomes false
        // because the map entry is gone.
        param.setTransferStatus(FTransTaskStatus.STATE_DOWNLOAD_FAILED);
        fTransTaskService.updateTaskStatus(param);

        //下载失败回调
        notifyError(param, code);
    }

    /**
     * 取下一个下载任务
     */
    private void scheduleNext() {
        // Only -1007, meaning a database task was just marked failed, causes another pass. Any
        // other result, including a started download or -1005 for no more work, ends the loop.
        while(true) {
            int result = scheduleNextWatingTask();
            if(result != -1007) break;
        }
    }

    /**
     * 下载逻辑：
     * <p>
     * 1.查找下一个等待的下载任务，首先在内存中查找，其次在数据库中查找
     * 2.开始下载，之前更新任务的状态
     */
    private int scheduleNextWatingTask() {
        YLog.d(TAG, "scheduleNextWatingTask()");
        //查找下一个等待中的任务
        FTransTaskEntity task = findNextWaitingDownloadTask();//有些任务在内存中，有些任务在数据库中

        if (task == null) {
            YLog.d("memery find next waiting task is null");

            // Fallback to persisted tasks once the in-memory map holds no waiting entry.
            task = fTransTaskService.queryNextWaitingTask(false);

            //直接返回，已经是最后一个下载任务了
            if (task == null) {
                // The signal strength listener registered in doDownload is released only when no
                // waiting task remains in memory or in the database.
                ZNetWork.getInstance().unRegistStrengthListener();//已经完成所有下载任务
                YLog.d("no more task");
                return -1005;
            }
            YLog.d("isUploadTask:false");

            // A database task is only restarted if its id is still in downloadTaskMap. Otherwise
            // it is marked failed so the next query returns a different row.
            if (!isDownloading(task.getFileId(), task.getFileType())) {//数据库中的任务不在下载中，标记为失败，继续找下一个
                task.setTransferStatus(FTransTaskStatus.STATE_DOWNLOAD_FAILED);
                fTransTaskService.updateTaskStatus(task);
                return -1007;
            }

        }
        //开始下载
        if (task instanceof FileTransferParam) {
            // Entries found in memory are FileTransferParam objects and are passed on whole,
            // keeping their custom server and ".tmp" path. Database entities are rebuilt through
            // the field-based overload.
            return download((FileTransferParam) task, null);
        } else {
            return download(task.getFileId(), task.getFileCategory(), task.getFileType(), task.getFilePath(), null);
        }
    }

    /**
     * 在下载任务队列中，查找下一个应该下载的任务
     */
    private FileTransferParam findNextWaitingDownloadTask() {
        YLog.d("findNextWaitingDownloadTask");
        // ConcurrentHashMap iteration has no defined order, so the chosen waiting task is not
        // necessarily the oldest one.
        Iterator it = downloadTaskMap.entrySet().iterator();
        Map.Entry<String, FileTransferParam> entry;
        while (it.hasNext()) {
            entry = (Map.Entry<String, FileTransferParam>) it.next();
            YLog.d(entry.getValue().toString());
            if (entry.getValue().getTransferStatus() == FTransTaskStatus.STATE_DOWNLOAD_WAITING) {
                return entry.getValue();
            }
        }
        return null;
    }


    /**
     * 清空下载任务队列
     */
    public void clear() {
        // Only memory state is dropped; persisted task rows and the list of missing files stay as
        // they are.
        observers.clear();
        downloadTaskMap.clear();
    }


}
