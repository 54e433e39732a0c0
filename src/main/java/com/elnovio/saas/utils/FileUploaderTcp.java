/*
 * Uploads a batch of CircleFiles one file at a time through the shared file transfer manager, as a
 * lazily created singleton. uploadAttachs records the batch under a task id and starts the first
 * file. The observer's success handler removes the finished file and starts the next one,
 * reporting the whole task as successful when none remain. A single failure ends the task with a
 * false result. The three maps are plain HashMaps shared between uploadAttachs and the observer
 * callbacks.
 */
package com.elnovio.saas.utils;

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

public class FileUploaderTcp {

    private static FileUploaderTcp instance;
    private static final String TAG = FileUploaderTcp.class.getSimpleName();

    /**
     * Keyed by local file id. An entry is removed when that file succeeds or fails.
     */
    private Map<String, CircleFile> uploadMap = new HashMap<>();

    /**
     * Stores the caller's own list object, so each successful upload removes that file from the
     * list the caller passed in.
     */
    private Map<String, List<CircleFile>> taskMap = new HashMap<>();

    private Map<String, TaskCallback> callbacks = new HashMap<>();


    private FileUploaderTcp() {
    }

    /**
     * Returns the first task id that contains the file id as a substring, or null when none does.
     */
    private String getTaskId(String fileId) {
        for (String taskId : taskMap.keySet()) {
            if (taskId.contains(fileId)) {
                return taskId;
            }
        }
        return null;
    }

    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam fileTransferParam, int i) {
            String fileId = fileTransferParam.getFileId();
            String taskId = getTaskId(fileId);
            CircleFile circleFile = uploadMap.remove(fileId);
            YLog.d(TAG, "uploadAttachs: get =>" + fileId + ",=>" + circleFile);
            TaskCallback taskCallback = callbacks.get(taskId);
            if (taskCallback != null) {
                // Per-file progress is reported before the list is advanced. For files [A, B], A's
                // success removes A, leaving [B], and starts B. B's success empties the list and
                // reports the task as done.
                taskCallback.callbackOneSucc(fileTransferParam, i);
            }
            List<CircleFile> taskList = new ArrayList<>();
            // When no task is found, an empty list is used, so the code takes the completion path
            // and removes null keys.
            if (!TextUtils.isEmpty(taskId)) {
                taskList = taskMap.get(taskId);
            }
            taskList.remove(circleFile);
            CircleFile nextTask = getNextTask(taskList);
            if (nextTask == null) {
                taskMap.remove(taskId);
                TaskCallback remove = callbacks.remove(taskId);
                if (remove != null) {
                    remove.callbackTask(taskId, true);
                }
            } else {
                YueyunClient.getInstance().getZFileTransManager().upload(nextTask.getLocalFileId(),
                        "2", nextTask.getFileType(), nextTask.getLocalPath(),
                        uploadObserver);
            }
        }

        @Override
        public void onFailure(FileTransferParam fileTransferParam, int i) {
            // One failed file ends its whole task. Files still queued in that task are not
            // uploaded, and callbackTask reports false.
            String fileId = fileTransferParam.getFileId();
            String taskId = getTaskId(fileId);
            TaskCallback taskCallback = callbacks.get(taskId);
            if (taskCallback != null) {
                taskCallback.callbackOneFail(fileTransferParam, i);
            }
            uploadMap.remove(fileId);
            taskMap.remove(taskId);
            TaskCallback remove1 = callbacks.remove(taskId);
            if (remove1 != null) {
                remove1.callbackTask(taskId, false);
            }
        }
    };

    private CircleFile getNextTask(List<CircleFile> taskList) {
        if (taskList == null || taskList.isEmpty()) {
            return null;
        }
        return taskList.get(0);
    }

    /**
     * Created on first use inside a class-level lock, with a second null check.
     */
    public static FileUploaderTcp getInstance() {
        if (instance == null) {
            synchronized (FileUploaderTcp.class) {
                if (instance == null) {
                    instance = new FileUploaderTcp();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty string and starts nothing for a null or empty list. Calling again with the
     * same paths gives the same task id and replaces the earlier list and callback.
     */
    public String uploadAttachs(List<CircleFile> attachs, TaskCallback callback, boolean needCallback) {
        if (attachs == null || attachs.isEmpty()) {
            return "";
        }
        // the task id is the concatenation of all local paths
        StringBuilder sb = new StringBuilder();
        for (CircleFile circleFile : attachs) {
            sb.append(circleFile.getLocalPath());
            uploadMap.put(circleFile.getLocalFileId(), circleFile);
            YLog.d(TAG, "uploadAttachs: put =>" + circleFile.getLocalPath() + ",=>" + circleFile);
        }
        String taskId = sb.toString();
        YLog.d(TAG, "uploadAttachs taskId: " + taskId);
        taskMap.put(taskId, attachs);
        callbacks.put(taskId, callback);
        CircleFile circleFile = attachs.get(0);
        // Only the first file starts here. The observer chains the rest, always passing "2" as the
        // second argument.
        YueyunClient.getInstance().getZFileTransManager().upload(circleFile.getLocalFileId(),
                "2", circleFile.getFileType(), circleFile.getLocalPath(), uploadObserver);
        return taskId;
    }


    /**
     * Gets one callbackOneSucc or callbackOneFail per file attempted, then one callbackTask when
     * the task ends.
     */
    public interface TaskCallback {
        void callbackOneSucc(FileTransferParam fileTransferParam, int i);

        void callbackOneFail(FileTransferParam fileTransferParam, int i);

        void callbackTask(String taskId, boolean isSuccess);
    }

}
