/*
 * Sends a batch of attachments in sequence through the SDK file transfer manager and reports the
 * result of each file and of the batch. uploadAttachs names the batch by joining its local paths,
 * stores the batch's files, list and callback under that name, and uploads the first file. The
 * observer then drives the batch: a success removes the finished file and uploads the new first
 * file, or reports success when none is left. A failure reports it and drops the batch.
 */
package com.elnovio.busi.utils;

import android.text.TextUtils;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileUploaderTcp {

    private static final String TAG = FileUploaderTcp.class.getSimpleName();

    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static FileUploaderTcp instance;

    /**
     * Files awaiting a transfer result, keyed by local file id and cleared as each id is reported.
     */
    private Map<String, CircleFile> uploadMap = new HashMap<>();

    /**
     * Remaining files per batch; onSuccess removes finished files from this list, which is the one
     * the caller passed in.
     */
    private Map<String, List<CircleFile>> taskMap = new HashMap<>();

    private Map<String, TaskCallback> callbacks = new HashMap<>();

    public interface TaskCallback {

        void callbackOneSucc(FileTransferParam fileTransferParam, int filePercent);

        void callbackOneFail(FileTransferParam fileTransferParam, int code);

        public void callbackTask(String taskId, boolean succ);

    }

    /**
     * Serves every batch and finds the batch for a reported file through getTaskId.
     */
    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam fileTransferParam, int filePercent) {
            String p = fileTransferParam.getFileId();
            String taskId = getTaskId(p);
            CircleFile circleFile = uploadMap.remove(p);
            YLog.d(TAG, "uploadAttachs: get =>" + p + ",=>" + circleFile);
            TaskCallback taskCallback = callbacks.get(taskId);
            if (taskCallback != null) {
                taskCallback.callbackOneSucc(fileTransferParam, filePercent);
            }

            List<CircleFile> circleFiles = new ArrayList<>();
            if (!TextUtils.isEmpty(taskId)) {
                circleFiles = taskMap.get(taskId);
            }
            // When the id is missing from uploadMap, the first file in the list is treated as the
            // one just finished.
            if (circleFile == null) {
                circleFile = getNextTask(circleFiles);
            }
            circleFiles.remove(circleFile);

            // Example: [A, B, C] after A succeeds is [B, C], so B is sent next; once C succeeds
            // the list is empty and callbackTask reports true.
            CircleFile nextFile = getNextTask(circleFiles);
            if (nextFile == null) {
                taskMap.remove(taskId);
                taskCallback = callbacks.remove(taskId);
                if (taskCallback != null) {
                    taskCallback.callbackTask(taskId, true);
                }
            } else {
                YueyunClient.getInstance().getZFileTransManager().upload(nextFile.getLocalFileId(), "2",
                        nextFile.getFileType(), nextFile.getLocalPath(), uploadObserver);
            }
        }

        @Override
        public void onFailure(FileTransferParam fileTransferParam, int i) {
            String p = fileTransferParam.getFileId();
            String taskId = getTaskId(p);
            TaskCallback taskCallback = callbacks.get(taskId);
            if (taskCallback != null) {
                taskCallback.callbackOneFail(fileTransferParam, i);
            }
            // After a failure the batch and its callback are discarded, so files still in the list
            // are never uploaded.
            CircleFile circleFile = uploadMap.remove(p);
            taskMap.remove(taskId);
            taskCallback = callbacks.remove(taskId);
            if (taskCallback != null) {
                taskCallback.callbackTask(taskId, false);
            }
        }

    };

    /**
     * Linear scan for the first batch key that contains the file id as a substring; returns null
     * when none does.
     */
    private String getTaskId(String p) {
        Set<String> taskIds = taskMap.keySet();
        Iterator<String> iterator = taskIds.iterator();
        String taskId = null;
        while (iterator.hasNext()) {
            taskId = iterator.next();
            if (taskId.contains(p)) {
                return taskId;
            }
        }
        return null;
    }

    private FileUploaderTcp() {
    }

    /**
     * Null for a null or empty list, otherwise the first element.
     */
    private CircleFile getNextTask(List<CircleFile> list) {
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Checks without locking, then checks again under the class lock, so callers that race here
     * still build only one instance.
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
     * A null or empty list returns "" and uploads nothing; otherwise the returned key is the paths
     * joined in list order, such as /a.jpg/b.jpg.
     */
    public String uploadAttachs(List<CircleFile> attachList, TaskCallback callback, boolean disableRed) {
        String taskId = "";
        if (attachList != null && !attachList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (CircleFile circleFile : attachList) {
                stringBuilder.append(circleFile.getLocalPath());
                uploadMap.put(circleFile.getLocalFileId(), circleFile);
                YLog.d(TAG, "uploadAttachs: put =>" + circleFile.getLocalPath() + ",=>" + circleFile);
            }
            taskId = stringBuilder.toString();
            YLog.d(TAG, "uploadAttachs taskId: " + taskId);

            taskMap.put(taskId, attachList);
            callbacks.put(taskId, callback);

            CircleFile circleFile = attachList.get(0);
            YueyunClient.getInstance().getZFileTransManager().upload(circleFile.getLocalFileId(), "2",
                    circleFile.getFileType(), circleFile.getLocalPath(), uploadObserver);
        }

        return taskId;
    }


}
