/*
 * Wraps one file upload. A Builder collects a mode, a FileTransferParam and an UploadObserver, and
 * upload() dispatches on the mode. In TCP mode, the task handler found under the param's task id
 * gets the param and a callback and is then queued on a shared FilePool, whose result is returned.
 * Status codes that arrive on that callback are turned into the observer's progress, success,
 * error and getFileId calls.
 */
package com.dravivan.sdklib.component.filetrans;

import com.dravivan.sdklib.component.filetcp.entities.FTransCallback;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.altarel.thread.FilePool;

final class ZUploader {

    public void setMode(UploadMode mode) {
        this.mode = mode;
    }

    public void setParam(FileTransferParam param) {
        this.param = param;
    }

    public void setObserver(UploadObserver observer) {
        this.observer = observer;
    }

    public enum UploadMode {
        TCP, HTTP
    }

    public static final String TAG = "ZUploader";

    /**
     * Receives the translated TCP status. For success, error and getFileId the raw status code is
     * passed as the int argument, so success always receives 0.
     */
    static public interface UploadObserver {
        void progress(FileTransferParam param, long current, long total);

        void success(FileTransferParam param, int prop);

        void error(FileTransferParam param, int ret);

        void getFileId(FileTransferParam param, int ret);
    }

    private UploadMode mode;
    private FileTransferParam param;

    /**
     * Shared by every instance, so all uploads go through one pool.
     */
    private static FilePool uploadFilePool = FilePool.getFilePool();

    private UploadObserver observer;

    public static class Builder {

        private UploadMode mode;
        private UploadObserver observer;
        private FileTransferParam param;

        public Builder setMode(UploadMode mode) {
            this.mode = mode;

            return this;
        }

        public Builder setParam(FileTransferParam param) {
            this.param = param;
            return this;
        }

        public Builder setObserver(UploadObserver observer) {
            this.observer = observer;
            return this;
        }

        /**
         * The private constructor defaults to TCP, and setMode overwrites it only when the
         * builder was given a mode.
         */
        public ZUploader build() {
            ZUploader uploader = new ZUploader();
            if (mode != null) {
                uploader.setMode(mode);
            }
            uploader.setObserver(observer);
            uploader.setParam(param);
            return uploader;
        }
    }


    private ZUploader() {
        this(UploadMode.TCP);
    }

    private ZUploader(UploadMode mode) {
        this.mode = mode;
    }

    /**
     * Call only after build has supplied a param, since uploadTcp dereferences it for the task id.
     */
    public int upload() {
        // Any mode other than TCP, including a null mode, takes the HTTP branch.
        if (UploadMode.TCP == mode) {
            return uploadTcp();
        } else {
            return uploadHttp();
        }
    }

    /**
     * 通过 tcp 上传文件, 上传状态回调给 observer
     */
    private int uploadTcp() {
        // The handler is fetched from ZFileTransTaskPool by the param's task id, and its param and
        // callback are replaced before it is queued.
        ZFileTransTaskHandler task = ZFileTransTaskPool.getTask(param.getTaskId());
        task.setfTransParam(param);
        task.setfTransCallback(new FTransCallback() {
            @Override
            public void fTransCallback(FileTransferParam param, int updateType, long progress, long total) {

                // The observer field is read on each callback, so with none set every status is
                // dropped. Codes not listed in the switch are also ignored.
                if (observer == null) {
                    return;
                }

                switch (updateType) {
                    case 10009:
                        YLog.d(TAG, "fTransCallback: progress");
                        observer.progress(param, progress, total);
                        break;
                    case 0:

                        YLog.d(TAG, "fTransCallback: success");

                        observer.success(param, updateType);
                        break;
                    case -1000:
                        YLog.d(TAG, "fTransCallback: ferror");
                        observer.error(param, updateType);
                        break;
                    case -1008:
                        // 文件不存在
                        YLog.d(TAG, "fTransCallback: file not exist");
                        observer.error(param, updateType);
                        break;
                    case 10006:

                        YLog.d(TAG, "fTransCallback: getFileId");
                        observer.getFileId(param, updateType);
                        break;

                }
            }
        });

        // Queuing happens only after param and callback are set, so the handler has both when the
        // pool runs it. The pool's return value becomes upload()'s result.
        return uploadFilePool.addData(task);
    }

    private int uploadHttp() {
        YLog.d(TAG, "uploadHttp: do nothing");
        return 0;
    }

}
