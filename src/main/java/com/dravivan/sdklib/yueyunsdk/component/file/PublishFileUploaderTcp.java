/*
 * Uploads a list of attachments one after another through the client's file transfer manager. Each
 * next upload is started from the success callback of the previous one. Three maps hold the shared
 * state: attachment by file id, attachment list by task id, and caller callback by task id. The
 * task id is the concatenation of the attachments' file ids, and getTaskId finds it again from a
 * single file id by substring match. A success sets status 17 and swaps in the server's file id. A
 * failure sets status 18 and ends the whole task.
 */
package com.dravivan.sdklib.yueyunsdk.component.file;

import android.text.TextUtils;
import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PublishFileUploaderTcp {
    private static final String TAG = PublishFileUploaderTcp.class.getSimpleName();
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PublishFileUploaderTcp instance;

    /**
     * Attachments waiting for a result, keyed by the file id the transfer was started with.
     * Entries are removed as each transfer succeeds or fails.
     */
    private Map<String, FileParam> uploadMap = new HashMap<>();
    /**
     * Task id to the caller's original list. The list is scanned for the next attachment whose
     * status is not 17.
     */
    private Map<String, List<? extends FileParam>> taskMap = new HashMap<>();
    /**
     * Task id to the caller's callback. It is removed together with the taskMap entry when the
     * task ends.
     */
    private Map<String, TaskCallback> callbacks = new HashMap<>();

    private PublishFileUploaderTcp() {
    }

    /**
     * Returns the first key, in HashMap order, that contains fileId, or null if none does.
     * Example: attachments "a1" and "b2" form task "a1b2", so getTaskId("b2") returns "a1b2".
     */
    private String getTaskId(String fileId) {
        Set<String> keys = taskMap.keySet();
        for (String key : keys) {
            if (key.contains(fileId)) {
                return key;
            }
        }
        return null;
    }

    // 返回第一个未上传成功（状态不为17）的附件
    private <T extends FileParam> FileParam getNextTask(List<T> attachs) {
        // A null or empty list has no next task, which the success handler treats as the task
        // being complete.
        if (attachs == null || attachs.isEmpty()) {
            return null;
        }
        for (FileParam attach : attachs) {
            // 17 is the status the success handler sets. Anything else, including 18 after a
            // failure, counts as still to upload.
            if (attach.getUpStatus() != 17) {
                return attach;
            }
        }
        return null;
    }

    public static PublishFileUploaderTcp getInstance() {

        // Checking again inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            synchronized (PublishFileUploaderTcp.class) {
                if (instance == null) {
                    instance = new PublishFileUploaderTcp();
                }
            }
        }
        return instance;
    }


    /**
     * One observer is shared by every upload. It finds the task from the transfer's file id, not
     * from any per-call state.
     */
    private FTransObserver uploadObserver = new FTransObserver() {
        @Override
        public void onSuccess(FileTransferParam fileParam, int progress) {
            String fileId = fileParam.getFileId();
            String taskId = getTaskId(fileId);
            String realFileId = fileParam.getRealUploadfileId();
            // Relies on uploadAttachs having put this file id into uploadMap before the transfer
            // started.
            final FileParam attach = uploadMap.remove(fileId);
            Log.d(TAG, "uploadAttachs: get =>" + fileId + ",=>" + attach);
            // Copies the cached local file to a name built from the server-assigned id and type.
            // This happens before the attachment's file id is overwritten below.
            YFileHelper.copyFileByName(YFileHelper.makePicName(attach.getLocalFileId()), YFileHelper.makeFileName(realFileId,attach.getFileType()));

            // The per-file callback runs before the attachment is updated and before any
            // task-level callback.
            TaskCallback callback = callbacks.get(taskId);
            if (callback != null) {
                callback.callbackOneSucc(fileParam,progress);
            }

            attach.setFileId(realFileId);
            // Marking 17 makes getNextTask skip this attachment from now on.
            attach.setUpStatus(17);
            List<FileParam> attachsTmp = new ArrayList<>();
            // Defaults to an empty list, so an unknown task id falls through to the completion
            // branch, where removing a null key from the HashMaps is harmless.
            List<? extends FileParam> attachs = attachsTmp;
            if (!TextUtils.isEmpty(taskId)) {
                attachs = taskMap.get(taskId);
            }
            FileParam fileParam1 = getNextTask(attachs);
            // No attachment left without status 17, so the task ends successfully and its entries
            // are dropped.
            if (fileParam1 == null) {
                taskMap.remove(taskId);
                TaskCallback taskCallback = callbacks.remove(taskId);
                if (taskCallback != null) {
                    taskCallback.callbackTask(taskId, true);
                }
            } else {
                String newFileId = fileParam1.getFileId();
                // Uploads the next attachment with its own file id and getPath(). The upload
                // started in uploadAttachs instead resolves the path through YFileHelper.
                YueyunClient.getInstance().getZFileTransManager().upload(newFileId,"2",
                        fileParam1.getFileType(),fileParam1.getPath(),uploadObserver);
            }
        }

        @Override
        public void onFailure(FileTransferParam fileParam, int progress) {
            final String fileId = fileParam.getFileId();
            String taskId = getTaskId(fileId);
            TaskCallback callback = callbacks.get(taskId);
            if (callback != null) {
                // The per-file failure callback comes first, then the attachment is marked 18 and
                // the whole task ends with false. Later attachments in the list are not uploaded,
                // and their uploadMap entries stay in place.
                callback.callbackOneFail(fileParam,progress);
            }
            FileParam fileParamX = uploadMap.remove(fileId);
            fileParamX.setUpStatus(18);
            taskMap.remove(taskId);
            TaskCallback callbackX = callbacks.remove(taskId);
            if (callbackX != null) {
                callbackX.callbackTask(taskId, false);
            }
        }
    };


    /**
     * Returns "" for a null or empty list. Otherwise it returns the task id that callbackTask will
     * report.
     */
    public <T extends FileParam> String uploadAttachs(final List<T> attachs, TaskCallback callback, boolean isShareToOrg) {
        if (attachs == null || attachs.isEmpty())
            return "";
        // Example: file ids "a1" and "b2" produce task id "a1b2".
        StringBuffer taskId = new StringBuffer();
        for (T attach : attachs) {
            taskId.append(attach.getFileId());
            String bigFileName = YFileHelper.makePicName(attach.getLocalFileId());
            YFileHelper.getPathByName(bigFileName);
            // Duplicate file ids share one uploadMap entry, and the later attachment replaces the
            // earlier one.
            uploadMap.put(attach.getFileId(), attach);
            Log.d(TAG, "uploadAttachs: put =>" + attach.getFileId() + ",=>" + attach);
        }
        // Both maps are filled before the first upload starts, so the observer can find the task
        // as soon as it reports.
        taskMap.put(taskId.toString(), attachs);
        callbacks.put(taskId.toString(), callback);

        // The chain always starts with the first element, whatever its current status.
        final FileParam attach = attachs.get(0);
        String bigFileName = YFileHelper.makePicName(attach.getLocalFileId());
        String path = YFileHelper.getPathByName(bigFileName);
        YueyunClient.getInstance().getZFileTransManager().upload(attach.getFileId(),"2",attach.getFileType(),
                path,uploadObserver);

        return taskId.toString();
    }


    /**
     * callbackOneSucc or callbackOneFail fires once per finished file. callbackTask fires once per
     * task: true when every attachment succeeded, false on the first failure.
     */
    public interface TaskCallback {
        void callbackOneSucc(FileTransferParam fileParam, int progress);
        void callbackOneFail(FileTransferParam fileParam, int progress);
        void callbackTask(String taskId, boolean result);
    }
}
