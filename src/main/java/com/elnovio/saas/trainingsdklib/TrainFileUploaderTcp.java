/*
 * Uploads a batch of local files one after another through the file transfer manager of the
 * YueyunClient SDK, and tracks each batch as a task. uploadAttachs registers the files under a
 * task id made by joining their local paths, stores the caller's callback and starts the first
 * upload. The shared observer then drives the chain: it removes each finished file and starts the
 * next until the list is empty, reporting per-file results and then one task result. A single
 * failure ends the whole task. Three maps hold the state, keyed by local file id or task id.
 */
package com.elnovio.saas.trainingsdklib;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.saas.trainingsdklib.entities.TrainingFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrainFileUploaderTcp {

    private static final String TAG = TrainFileUploaderTcp.class.getSimpleName();

    private static volatile TrainFileUploaderTcp instance;
    /**
     * Keyed by local file id; an entry is removed when that file's upload succeeds or fails.
     */
    private Map<String, TrainingFile> uploadMap = new HashMap<>();
    /**
     * Holds the caller's own list object, so the observer's removals also shrink the list that was
     * passed to uploadAttachs.
     */
    private Map<String, List<TrainingFile>> taskMap = new HashMap<>();
    private Map<String, TaskCallback> callbacks = new HashMap<>();

    private TrainFileUploaderTcp(){}

    /**
     * One observer serves every task; it finds the task by searching the task ids for the finished
     * file's id.
     */
    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam fileTransferParam, int rspCode) {
            String localFileId = fileTransferParam.getFileId();
            String taskId = getTaskId(localFileId);
            TrainingFile cacheTask = uploadMap.remove(localFileId);
            Log.d(TAG, "uploadAttachs: get =>" + localFileId + ",=>" + cacheTask);
            TaskCallback singleCallback = callbacks.get(taskId);
            if(singleCallback != null){
                singleCallback.callbackOneSucc(fileTransferParam, rspCode);
            }
            List<TrainingFile> taskMapTasks = new ArrayList<>();
            if(!TextUtils.isEmpty(taskId)) {
                taskMapTasks = taskMap.get(taskId);
            }
            // If the file id had no entry, the head of the task's list is taken as the file that
            // just finished.
            if(cacheTask == null){
                cacheTask = getNextTask(taskMapTasks);
            }
            taskMapTasks.remove(cacheTask);
            // The new head of the list is the next file; null means the batch is done, so the task
            // and its callback are dropped and success is reported once.
            TrainingFile task = getNextTask(taskMapTasks);
            if(task == null){
                taskMap.remove(taskId);
                TaskCallback callback = callbacks.remove(taskId);
                if(callback != null){
                    callback.callbackTask(taskId, true);
                }
            }else {
                // Starts the next file with the same argument pattern as the first upload in
                // uploadAttachs, reusing this observer to continue the chain.
                YueyunClient.getInstance().getZFileTransManager().upload(task.getLocalFileId(), "2",
                        task.getFileType(), task.getLocalPath(), uploadObserver);
            }
        }

        @Override
        public void onFailure(FileTransferParam fileTransferParam, int rspCode) {
            // The per-file failure is reported first, then the task is removed with no retry, its
            // remaining files are not uploaded, and the task is reported as failed.
            String localFileId = fileTransferParam.getFileId();
            String taskId = getTaskId(localFileId);
            TaskCallback singleCallback = callbacks.get(taskId);
            if(singleCallback != null){
                singleCallback.callbackOneFail(fileTransferParam, rspCode);
            }
            TrainingFile cacheTask =uploadMap.remove(localFileId);
            taskMap.remove(taskId);
            TaskCallback callback = callbacks.remove(taskId);
            if(callback != null){
                callback.callbackTask(taskId, false);
            }
        }
    };

    /**
     * Returns the first task id that contains the given file id as a substring, or null if none
     * does. HashMap order decides which key wins when several match. String.contains throws
     * NullPointerException if the argument is null.
     */
    private String getTaskId(String taskId){
        Set<String> ids = taskMap.keySet();
        for(String curTaskId : ids){
            if(curTaskId.contains(taskId)){
                return curTaskId;
            }
        }
        return null;
    }

    /**
     * Yields null for a null or empty list, which callers treat as "no more files".
     */
    private TrainingFile getNextTask(List<TrainingFile> files){
        return files != null && !files.isEmpty() ? files.get(0) : null;
    }


    /**
     * Double-checked locking on the volatile field creates the single instance once.
     */
    public static TrainFileUploaderTcp getInstance(){
        if(instance == null) {
            synchronized (TrainFileUploaderTcp.class) {
                if(instance == null){
                    instance = new TrainFileUploaderTcp();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "" for a null or empty list, otherwise the task id. For example, paths "/a.jpg" and
     * "/b.png" give "/a.jpg/b.png". A second batch with the same paths in the same order gets the
     * same id and replaces the earlier task's list and callback.
     */
    public String uploadAttachs(List<TrainingFile> attachs, TaskCallback callback, boolean startUpload){
        if(attachs == null || attachs.isEmpty()){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for(TrainingFile attachInfo : attachs){
            sb.append(attachInfo.getLocalPath());
            uploadMap.put(attachInfo.getLocalFileId(), attachInfo);
            Log.d(TAG, "uploadAttachs: put =>" + attachInfo.getLocalPath() + ",=>" + attachInfo);
        }
        String taskId = sb.toString();
        Log.d(TAG, "uploadAttachs taskId: " + taskId);

        taskMap.put(taskId, attachs);
        callbacks.put(taskId, callback);
        // Only the first file starts here; the observer starts the remaining files in list order.
        TrainingFile uploadFile = attachs.get(0);
        YueyunClient.getInstance().getZFileTransManager().upload(uploadFile.getLocalFileId(), "2",
                uploadFile.getFileType(), uploadFile.getLocalPath(), uploadObserver);
        return taskId;

    }

    /**
     * For each file, callbackOneSucc or callbackOneFail fires before callbackTask. callbackTask
     * receives the task id and the batch outcome.
     */
    public interface TaskCallback{
        void callbackOneSucc(FileTransferParam fileTransferParam, int rspCode);
        void callbackOneFail(FileTransferParam fileTransferParam, int rspCode);
        void callbackTask(String tasks, boolean success);
    }


}
