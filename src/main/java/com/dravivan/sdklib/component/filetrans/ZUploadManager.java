/*
 * Tracks TCP uploads both in memory and in the FTransTaskService store, keyed by the task id from
 * ZFileTransManager. Each request is stamped with the user id, server address and port, and
 * checked against running and stored tasks. It then gets a sequence number and is started through
 * ZUploader. The uploader's callbacks update the stored status, notify registered observers and,
 * on success or error, pull the next task with status 1056. The other statuses are 1072 uploading,
 * 1088 success and 1136 failure. A task's observers are dropped once its success or failure has
 * been delivered.
 */
package com.dravivan.sdklib.component.filetrans;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.component.filetcp.FTransTaskService;
import com.dravivan.sdklib.component.filetcp.entities.FTransTaskEntity;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上传任务管理器
 * <pre>
 * 以taskId为key管理上传任务和观察者;
 * </pre>
 */
final class ZUploadManager {

    public final static String TAG = "ZUploadManager";

    /**
     * Return value of ZUploader.upload meaning the task was accepted; status 1072 is stored only
     * in that case.
     */
    static final int ADD_TO_TASK_QUEUE_SUCCESS = 0;

    /**
     * Map<taskId, List<FTransObserver>>
     */
    private Map<String, List<FTransObserver>> observers;

    /**
     * Map<taskId, FileTransferParam>
     */
    private Map<String, FileTransferParam> uploadTaskMap;
    private static ZUploadManager instance;

    private FTransTaskService fTransTaskService;

    private ZUploadManager(){
        observers = new ConcurrentHashMap<>();
        uploadTaskMap = new ConcurrentHashMap<>();
        fTransTaskService = FTransTaskService.getInstance();
    }

    public static ZUploadManager getInstance(){

        if(null == instance){
            synchronized (ZUploadManager.class) {
                if(null == instance)
                    instance = new ZUploadManager();
            }
        }
        return instance;
    }

    /**
     * Answers from memory only: true while the task id is in uploadTaskMap, whatever its status.
     * This includes the time spent in success observers, because the entry is removed after them.
     */
    public boolean isUploading(String fileId, int fileType){
        String taskId = ZFileTransManager.makeFileTransTaskId(fileId, fileType);
        boolean isUploading = uploadTaskMap.containsKey(taskId);
        YLog.d(TAG, "fileId:" + fileId + " isUploading:" + isUploading);
        return isUploading;
    }

    /**
     * Answers from the store; a missing row counts as not failed.
     */
    public boolean isUploadError(String fileId, int fileType){
        FTransTaskEntity entity = fTransTaskService.queryUploadTask(fileId, fileType);
        if(null == entity)
            return false;

        // 1136: 上传失败
        if(entity.getTransferStatus() == 1136)
            return true;
        else return false;

    }


    /**
     * 上传
     */
    public int upload(FileTransferParam fileTransferParam, FTransObserver observer){
        // Overwrites the caller's user id, server IP, port and task id with the SDK's values, and
        // the port setting must parse as an int. The scheduler also re-enters here with a stored
        // parameter and no observer.
        Log.d(TAG, "upload: "+ fileTransferParam);
        fileTransferParam.setIid(SdkManager.getInstance().getSelfUid());
        fileTransferParam.setRemoteIp(YueyunConfigs.FILE_SERVER_IP);
        fileTransferParam.setPort(Integer.parseInt(YueyunConfigs.FILE_TCP_UP_DOWN_PORT));
        fileTransferParam.setTaskId(ZFileTransManager.makeFileTransTaskId(fileTransferParam.getFileId(), fileTransferParam.getFileType()));
        return innerUpload(fileTransferParam, observer);
    }

    public int upload(String fileId
            , String fileCategory, int fileType, String filePath, FTransObserver observer){
        YLog.d(TAG, "upload : initFileId:" + fileId + " fileCategory:" + fileCategory + " fileType:" + fileType);
        YLog.d(TAG, "innerUpload : srcFilePath:" + filePath);
        // Builds a fresh parameter, so any real upload id comes only from the stored row read in
        // innerUpload.
        FileTransferParam fileTransferParam = new FileTransferParam();
        fileTransferParam.setFileId(fileId);
        fileTransferParam.setFileCategory(fileCategory);
        fileTransferParam.setFileType(fileType);
        fileTransferParam.setFilePath(filePath);
        fileTransferParam.setIid(SdkManager.getInstance().getSelfUid());
        fileTransferParam.setRemoteIp(YueyunConfigs.FILE_SERVER_IP);
        fileTransferParam.setPort(Integer.parseInt(YueyunConfigs.FILE_TCP_UP_DOWN_PORT));
        fileTransferParam.setTaskId(ZFileTransManager.makeFileTransTaskId(fileId, fileType));
        return innerUpload(fileTransferParam, observer);
    }


    /**
     * Returns the request sequence number when the upload is started, -1001 when the same task is
     * already at 1072, or 10013 when the store says it already succeeded. In the 10013 case no
     * observer is added and nothing is started.
     */
    private int innerUpload(FileTransferParam param, FTransObserver observer){

        Log.d(TAG, "innerUpload: "+ param);

        String taskId = param.getTaskId();

        // A task that is still in the map but not at 1072, for example one waiting at 1056, is
        // started again rather than rejected.
        if (uploadTaskMap.containsKey(taskId)) {
            FileTransferParam task = uploadTaskMap.get(param.getTaskId());
            // 1072: 正在上传
            if (task != null && task.getTransferStatus() == 1072) {
                YLog.d(param.getFileId() + " is in uploading, return");
                notifyOtherEvent(param, -1001);
                return -1001;
            }
        }

        // Registered on every start, and unregistered only in scheduleNextWatingTask once no
        // waiting task is left.
        ZNetWork.getInstance().registStrengthListener();
        param.setReqSequence(ZFileTransManager.getInstance().getFileNewSeq());

        // The stored row decides between a first upload and a resume. With no row, a new row of
        // type 1 at 1056 is saved. If the row holds real upload id X, this param carries X and
        // type 2.
        FTransTaskEntity task = fTransTaskService.queryUploadTask(param.getFileId(), param.getFileType());
        if(null == task){
            YLog.d(TAG, "upload task is null, insert One, taskId:" + param.getTaskId());
            param.setTransferType(1);
            param.setTransferStatus(1056);
            fTransTaskService.saveTask(param);
        }
        else{

            // 1088: 已上传成功
            if(task.getTransferStatus() == 1088){
                return 10013;
            }

            // 1 为 初始传输，2 为 续传
            if(TextUtils.isEmpty(task.getRealUploadfileId())){
                param.setTransferType(1);
            }
            else{
                param.setRealUploadfileId(task.getRealUploadfileId());
                param.setTransferType(2);
            }

            // Writes to the store only when the type or the status actually changes.
            if(task.getTransferType() != param.getTransferType()){
                fTransTaskService.updateUploadTaskType(param);
            }

            if(task.getTransferStatus() != 1056) {
                param.setTransferStatus(1056);
                fTransTaskService.updateTaskStatus(param);
            }
        }

        // Added before doUpload, so the observer is in place for every callback of this run.
        addObserver(param.getTaskId(), observer);

        doUpload(param);

        return param.getReqSequence();
    }


    private void doUpload(FileTransferParam param){
        Log.d(TAG, "doUpload: "+ param);
        String taskId = param.getTaskId();
            int ret = new ZUploader.Builder()
                    .setMode(ZUploader.UploadMode.TCP)
                    .setParam(param)
                    .setObserver(new ZUploader.UploadObserver() {
                        @Override
                        public void progress(FileTransferParam param, long progress, long total) {
                            // Integer percentage; for example, 512 of 2048 bytes gives 25.
                            param.setProgress((int)(progress *100/total));
                            notifyProgress(param, progress, total);
                        }


                        @Override
                        public void success(FileTransferParam param, int code) {
                            // Both terminal callbacks finish this task's bookkeeping first and
                            // then start the next waiting task.
                            handleSuccess(param, code);
                            scheduleNext();
                        }

                        @Override
                        public void error(FileTransferParam param, int errorCode) {
                            // -1008 deletes the stored row instead of marking it 1136, so a later
                            // upload of the same file starts as a new type 1 task.
                            if(-1008 == errorCode){
                                handleFileNotExist(param, errorCode);
                            }
                            else{
                                handleError(param, errorCode);
                            }
                            scheduleNext();
                        }

                        @Override
                        public void getFileId(FileTransferParam param, int code) {
                            handleGetFileId(param, code);
                        }

                    })
                    .build()
                    .upload();

            // If the uploader did not accept the task, the stored status stays 1056.
            if(ret == ADD_TO_TASK_QUEUE_SUCCESS){
                param.setTransferStatus(1072);
                fTransTaskService.updateTaskStatus(param);
            }

        // An existing entry for this task id is kept, so a restarted task leaves the earlier
        // parameter object in the map.
        if(!uploadTaskMap.containsKey(taskId))
            uploadTaskMap.put(taskId, param);
    }

    private void addObserver(String taskId, FTransObserver observer){

        // A null observer, as the scheduler passes, or an empty task id registers nothing; the
        // same observer is never added twice to one task.
        if (observer == null || TextUtils.isEmpty(taskId))
            return;

        List<FTransObserver> list = observers.get(taskId);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(taskId, list);
        }

        if (!list.contains(observer)) {
            list.add(observer);
            YLog.d("add taskId:" + taskId);
        }

    }


    /**
     * Unlike success and failure, this keeps the list, so observers stay registered for later
     * events.
     */
    private void notifyOtherEvent(FileTransferParam param, int status){

        String taskId = param.getTaskId();
        List<FTransObserver> observerList = observers.get(taskId);

        if(null == observerList || observerList.isEmpty()){
            YLog.e("oberverList is empty");
        }

        if(observerList == null) return;
        for(int j = 0 ; j <observerList.size(); j++){
            FTransObserver observer = observerList.get(j);
            observer.onOtherEvent(param, status);
        }

    }

    private void notifyProgress(FileTransferParam param, long progress, long fileLength){

        String taskId = param.getTaskId();
        List<FTransObserver> observerList = observers.get(taskId);

		if(null == observerList || observerList.isEmpty()){
			YLog.e("oberverList is empty, taskId:"+taskId);
		}
        if(observerList == null) return;
        for(int j = 0 ; j <observerList.size(); j++){
			FTransObserver observer = observerList.get(j);
			observer.onProgress(param, progress, fileLength);
        }
    }

    private void notifyError(FileTransferParam param, int errorCode){
        YLog.d("notifyError taskId:" + param.getTaskId());
        String key = param.getTaskId();
        // Removing the list means each observer gets at most one terminal callback per
        // registration.
        List<FTransObserver> observerList = observers.remove(key);
        if(null == observerList || observerList.isEmpty()){
            YLog.e("oberverList is empty, fileId:" + key);
            return;
        }

        for(int j = 0 ; j <observerList.size(); j++){
            FTransObserver observer = observerList.get(j);
            observer.onFailure(param, errorCode);
        }
    }

    private void notifySuccess(FileTransferParam param, int code){
        YLog.d("notifySuccess taskId:" + param.getTaskId());
        String taskId = param.getTaskId();
        List<FTransObserver> oberverList = observers.remove(taskId);
        if(null == oberverList || oberverList.isEmpty()){
            YLog.e("oberverList is empty, taskId:" + taskId);
            Iterator iterator = observers.keySet().iterator();
            while(iterator.hasNext()) {
                YLog.d("key: " + iterator.next());
            }

        }
        if(oberverList == null) return;
        for(int j = 0 ; j < oberverList.size(); j++){
            FTransObserver observer = oberverList.get(j);
            observer.onSuccess(param, code);
        }
    }

	private void handleSuccess(FileTransferParam param, int code){
		// Order matters here. The store is set to 1088 and observers are told before the task
		// leaves uploadTaskMap, so isUploading still reports true inside onSuccess.
		ZFileTransTaskPool.removeTask(param.getTaskId());
		YLog.d("handleSuccess remove uploadTask: " + param.getFileId());
		param.setTransferStatus(1088);
		fTransTaskService.updateTaskStatus(param);
        notifySuccess(param, code);
		uploadTaskMap.remove(param.getTaskId());
	}

	/**
     * 处理文件不存在的情况
     */
    private void handleFileNotExist(FileTransferParam param, int errorCode) {
        ZFileTransTaskPool.removeTask(param.getTaskId());
        uploadTaskMap.remove(param.getTaskId());
        fTransTaskService.deleteUploadTask(param.getFileId(), param.getFileType());
        notifyError(param, errorCode);
    }

	private void handleGetFileId(final FileTransferParam param, int code){

		// The new real upload id is written to the store on a pool thread while observers are
		// notified at once, so the stored id may lag behind the callback.
		ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
			@Override
			public void run() {
				fTransTaskService.updateRealUploadFileId(param);
			}
		});

        notifyOtherEvent(param, code);
	}

	private void handleError(FileTransferParam param, int errorCode){
        ZFileTransTaskPool.removeTask(param.getTaskId());
        uploadTaskMap.remove(param.getTaskId());
		// Marking the row 1136 makes isUploadError report true for this file.
		param.setTransferStatus(1136);
		fTransTaskService.updateTaskStatus(param);

        notifyError(param, errorCode);
	}


    /**
     * 调度下一个任务，跳过被标记为失败的任务
     */
    private void scheduleNext(){
        while (scheduleNextWatingTask() == -1007);
    }



    /**
     * Looks in memory first, then in the store. Returns -1005 when neither has a waiting task, and
     * network strength listening stops in that case. Returns -1007 after marking a stored task
     * 1136 because it is not in uploadTaskMap, so scheduleNext searches again. Otherwise it
     * returns the result of upload for the chosen task.
     */
    private int scheduleNextWatingTask(){
        YLog.d(TAG, "scheduleNextWatingTask()");

        FTransTaskEntity fTransTaskEntity = findNextWaitingUploadTask();
        if (null == fTransTaskEntity) {

            YLog.d(TAG, "memery find next waiting task is null");
            fTransTaskEntity = fTransTaskService.queryNextWaitingTask(true);
            if (null  == fTransTaskEntity) {
                YLog.d(TAG, "db find next waiting task is null");
                ZNetWork.getInstance().unRegistStrengthListener();
                YLog.d("no more task");
                return -1005;
            }

            YLog.d(TAG, "db task:");
            // 数据库中的任务不在内存中上传，标记为失败并继续查找
            if (!isUploading(fTransTaskEntity.getFileId(), fTransTaskEntity.getFileType())) {
                fTransTaskEntity.setTransferStatus(1136);
                fTransTaskService.updateTaskStatus(fTransTaskEntity);
                return -1007;
            }

        }

        // A stored result that is already a FileTransferParam goes through the parameter overload;
        // any other is rebuilt from its fields. Neither passes an observer.
        if(fTransTaskEntity instanceof FileTransferParam)
            return upload((FileTransferParam) fTransTaskEntity, null);
        else
            return upload(fTransTaskEntity.getFileId(), fTransTaskEntity.getFileCategory(), fTransTaskEntity.getFileType(), fTransTaskEntity.getFilePath(), null);
    }

    /**
     * 找有上传状态的上传任务
     */
    private FileTransferParam findNextWaitingUploadTask() {

        YLog.d(TAG, "findNextWaitingUploadTask  map ");
        FileTransferParam task = null;
        // Returns the first 1056 entry in the map's iteration order, which for ConcurrentHashMap
        // is not insertion order.
        for (Map.Entry<String, FileTransferParam> entry : uploadTaskMap.entrySet()) {
            YLog.d(entry.getValue().toString());
            if (entry.getValue().getTransferStatus() == 1056) {
                task = entry.getValue();
                return task;
            }
        }

        return task;
    }

    /**
     * Clears only in-memory state; stored rows and pooled handlers are untouched.
     */
    public void clear(){
        observers.clear();
        uploadTaskMap.clear();
    }
}
