/*
 * Uploads groups of files one at a time through the SDK's file transfer manager and reports each
 * file and the group outcome to a TaskCallback. uploadAttachs indexes each file by local file id
 * in uploadMap, stores the list and the callback under a task id made of the joined local paths,
 * and starts the first upload. The shared uploadObserver then removes each finished file and
 * uploads the new head of the list until none is left. A single failure ends the whole group. All
 * three maps belong to the singleton instance.
 */
package com.elnovio.exam.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件上传
 */

public class ExamFileUploaderTcp {

    private static final String TAG = ExamFileUploaderTcp.class.getSimpleName();

    private Map<String, CircleFile> uploadMap = new HashMap<>();
    private Map<String, List<CircleFile>> taskMap = new HashMap<>();
    private Map<String, TaskCallback> callbacks = new HashMap<>();

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ExamFileUploaderTcp instance;

    private ExamFileUploaderTcp() {

    }

    public static ExamFileUploaderTcp getInstance() {
        if (instance == null) {
            synchronized (ExamFileUploaderTcp.class) {
                if (instance == null) {
                    instance = new ExamFileUploaderTcp();
                }
            }
        }
        return instance;
    }

    public String uploadAttachs(List<CircleFile> fileList, TaskCallback callback, boolean isImg) {

        // A null or empty list returns an empty task id and registers no callback, so callbackTask
        // is never called for it.
        if (fileList == null || fileList.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (CircleFile task : fileList) {
            builder.append(task.getLocalPath());
            if (isImg) {
                // With isImg set, file type 1 is changed to 8 for the upload, and onSuccess turns
                // any 8 back to 1.
                if (task.getFileType() == 1) {
                    task.setFileType(8);
                }
            }
            uploadMap.put(task.getLocalFileId(), task);
            Log.d(TAG, "uploadAttachs: put =>" + task.getLocalPath() + ",=>" + task);
        }
        // Files at /a.jpg and /b.jpg give the task id "/a.jpg/b.jpg". A later call with the same
        // paths replaces the stored list and callback.
        String taskId = builder.toString();
        Log.d(TAG, "uploadAttachs taskId: " + taskId);
        taskMap.put(taskId, fileList);

        callbacks.put(taskId, callback);

        // taskMap holds this same list, so the removals done in onSuccess also shorten the
        // caller's list.
        CircleFile nextTask = fileList.get(0);

        YueyunClient.getInstance().getFTransManager().
                upload(nextTask.getLocalFileId(), "2", nextTask.getFileType(), nextTask.getLocalPath(), uploadObserver);

        return taskId;

    }

    private String getTaskId(String fileId) {

        // Returns the first key whose text contains the given file id, or null if none does. When
        // several keys match, HashMap iteration order decides which one is returned.
        for (String id : taskMap.keySet()) {
            if (id.contains(fileId)) {
                return id;
            }
        }
        return null;
    }

    private CircleFile getNextTask(List<CircleFile> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        return tasks.get(0);
    }

    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam param, int childState) {
            String fileId = param.getFileId();
            String taskId = getTaskId(fileId);
            CircleFile localTask = uploadMap.remove(fileId);
            Log.d(TAG, "uploadAttachs: get =>" + fileId + ",=>" + localTask);
            if (localTask.getFileType() == 8) {
                localTask.setFileType(1);
            }
            TaskCallback callback = callbacks.get(taskId);
            if (callback != null) {
                callback.callbackOneSucc(param, childState);
            }

            List<CircleFile> tasks = new ArrayList<>();
            if (!TextUtils.isEmpty(taskId)) {
                tasks = taskMap.get(taskId);
            }
            // Removing the finished file makes the next head of the list the next upload.
            tasks.remove(localTask);

            CircleFile nextTask = getNextTask(tasks);

            YueyunClient.getInstance().getFTransManager().delelteOneSuccessTask(localTask.getLocalPath());

            // An empty list ends the task: its entries are dropped and callbackTask reports true.
            if (nextTask == null) {
                taskMap.remove(taskId);
                callback = callbacks.remove(taskId);
                if (callback != null) {
                    callback.callbackTask(taskId, true);
                }
            } else {
                YueyunClient.getInstance().getFTransManager().
                        upload(nextTask.getLocalFileId(), "2", nextTask.getFileType(), nextTask.getLocalPath(), uploadObserver);
            }
        }

        @Override
        public void onFailure(FileTransferParam param, int childState) {
            String fileId = param.getFileId();
            String taskId = getTaskId(fileId);

            // callbackOneFail fires before the group is dropped, so the callback hears about the
            // file before callbackTask reports false.
            TaskCallback callback = callbacks.get(taskId);
            if (callback != null) {
                callback.callbackOneFail(param, childState);
            }

            // 文件传输失败
            CircleFile localTask = uploadMap.remove(fileId);
            taskMap.remove(taskId);

            callback = callbacks.remove(taskId);
            if (callback != null) {
                callback.callbackTask(taskId, false);
            }

        }
    };

    public interface TaskCallback {
        void callbackOneFail(FileTransferParam task, int state);
        void callbackOneSucc(FileTransferParam task, int state);
        void callbackTask(String taskId, boolean isSucc);
    }
}
