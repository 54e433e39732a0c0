/*
 * Uploads a post's attachments one at a time through the SDK's file transfer manager and reports
 * results per file and per batch. uploadAttachs registers a batch under a task id made by joining
 * every local path, stores each file under its local file id, and starts the first upload. The
 * shared uploadObserver then removes each finished file and starts the next one, or drops the
 * whole batch on the first failure. The three maps are unsynchronized HashMaps shared by
 * uploadAttachs and the observer callbacks.
 */
package com.dravivan.circlelib.file;

import android.text.TextUtils;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleFileUploaderTcp {

    private static CircleFileUploaderTcp instance;
    private static final String TAG = CircleFileUploaderTcp.class.getSimpleName();

    /**
     * Maps each queued file's getLocalFileId to the file itself.
     */
    private Map<String, CircleFile> uploadMap = new HashMap<>();
    /**
     * Task id mapped to the caller's own list, which serves as the queue: its head is the file in
     * flight and is removed from that same list on success.
     */
    private Map<String, List<CircleFile>> taskMap = new HashMap<>();
    private Map<String, TaskCallback> callbacks = new HashMap<>();

    private CircleFileUploaderTcp() {

    }

    /**
     * Finds a finished file's batch by checking whether each task id string contains the file id.
     * It returns the first match in HashMap iteration order, or null when none matches.
     */
    private String getTaskId(String fileId) {
       for (String taskId:taskMap.keySet()){
           if (taskId.contains(fileId)) {
               return taskId;
           }
       }
        return null;
    }

    /**
     * Returns the head of the queue, or null for a null or empty list.
     */
    private CircleFile getNextTask(List<CircleFile> files){
        CircleFile circleFile = null;
        if (files != null && !files.isEmpty()) {
            circleFile = files.get(0);
        }
        return circleFile;
    }

    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam fileTransParam, int ver) {
            String fileId = fileTransParam.getFileId();
            String taskId = getTaskId(fileId);
            CircleFile circleFile = uploadMap.remove(fileId);
            YLog.d(TAG, "uploadAttachs: get =>" + fileId + ",=>" + circleFile);
            TaskCallback taskCallback = callbacks.get(taskId);
            if (taskCallback != null) {
                taskCallback.callbackOneSucc(fileTransParam, ver);
            }
            // Empty fallback used when no batch matched this file id.
            List<CircleFile> tasks = new ArrayList<>();
            if (!TextUtils.isEmpty(taskId)) {
                tasks = taskMap.get(taskId);
            }
            // If the file was not found in uploadMap, the head of the queue is taken as the
            // finished file, since files are sent strictly in list order.
            if (circleFile == null) {
                circleFile = getNextTask(tasks);
            }
            tasks.remove(circleFile);
            CircleFile next = getNextTask(tasks);
            // An empty queue means every file succeeded, so the batch and its callback are removed
            // before callbackTask reports true.
            if (next == null) {
                taskMap.remove(taskId);
                TaskCallback task = callbacks.remove(taskId);
                if (task != null) {
                    task.callbackTask(taskId, true);
                }
            } else {
                // Starts the next file with the same arguments uploadAttachs uses for the first.
                YueyunClient.getInstance().getZFileTransManager().upload(next.getLocalFileId(),
                        "2", next.getFileType(), next.getLocalPath(), uploadObserver);
            }
        }

        @Override
        public void onFailure(FileTransferParam fileTransParam, int errCode) {
            String fileId = fileTransParam.getFileId();
            String taskId = getTaskId(fileId);
            TaskCallback taskCallback = callbacks.get(taskId);
            if (taskCallback != null) {
                taskCallback.callbackOneFail(fileTransParam, errCode);
            }
            // One failure ends the batch: the later files are never started, and callbackTask
            // reports false after callbackOneFail.
            uploadMap.remove(fileId);
            taskMap.remove(taskId);
            TaskCallback task = callbacks.remove(taskId);
            if (task != null) {
                task.callbackTask(taskId, false);
            }
        }
    };

    /**
     * Creates the single shared uploader on first use; the class lock is taken only while instance
     * is still null.
     */
    public static CircleFileUploaderTcp getInstance() {
        if (null == instance) {
            synchronized (CircleFileUploaderTcp.class) {
                if (null == instance) {
                    instance = new CircleFileUploaderTcp();
                }
            }
        }
        return instance;
    }

    public interface TaskCallback {

        void callbackOneSucc(FileTransferParam fileTransParam, int ver);

        void callbackOneFail(FileTransferParam fileTransParam, int errCode);

        void callbackTask(String taskId, boolean success);

    }

    /**
     * Returns the task id, or an empty string with no upload started when the list is null or
     * empty. For example, files at /a/1.jpg and /a/2.jpg give the task id "/a/1.jpg/a/2.jpg".
     * Sending the same paths again replaces the earlier batch's list and callback under that id.
     */
    public String uploadAttachs(List<CircleFile> circleFiles,
                                TaskCallback callback, boolean cover) {
        if (circleFiles != null && !circleFiles.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (CircleFile circleFile : circleFiles) {
                sb.append(circleFile.getLocalPath());
                uploadMap.put(circleFile.getLocalFileId(), circleFile);
                YLog.d(TAG, "uploadAttachs: put =>" + circleFile.getLocalPath() + ",=>" + circleFile);
            }
            String taskId = sb.toString();
            YLog.d(TAG, "uploadAttachs taskId: " + taskId);
            taskMap.put(taskId, circleFiles);
            callbacks.put(taskId, callback);
            CircleFile circleFile = circleFiles.get(0);
            YueyunClient.getInstance().getZFileTransManager().upload(circleFile.getLocalFileId(),
                    "2", circleFile.getFileType(), circleFile.getLocalPath(), uploadObserver);
            return taskId;
        } else {
            return "";
        }
    }

}
