/*
 * Runs one file download in HTTP or TCP mode and reports it through a three-method
 * DownloadObserver. A Builder fills in the mode, transfer parameters and observer, and download()
 * then dispatches on the mode. HTTP mode builds a URL from the file type and category, optionally
 * swaps in a custom host and port, and hands it to the FileDownloader library. TCP mode takes a
 * handler from ZFileTransTaskPool by task id, converts its FTransCallback codes to observer calls,
 * and queues it on a shared FilePool.
 */
package com.dravivan.sdklib.component.filetrans;

import android.text.TextUtils;

import com.dravivan.filedownloader.BaseDownloadTask;
import com.dravivan.filedownloader.FileDownloadSampleListener;
import com.dravivan.filedownloader.FileDownloader;
import com.dravivan.sdklib.component.filetcp.entities.FTransCallback;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.altarel.thread.FilePool;

/**
 * 统一下载器，支持http和tcp两种下载模式
 */
public class ZDownloader {

    public static final String TAG = "ZDownloader";
    /**
     * One static pool shared by every instance; only TCP mode submits work to it.
     */
    private static FilePool downloadFilePool = FilePool.getFilePool();
    private DownloadMode mode;
    private FileTransferParam param;
    private DownloadObserver observer;

    private ZDownloader() {
        this(DownloadMode.HTTP);
    }

    private ZDownloader(DownloadMode mode) {
        this.mode = mode;
    }

    /**
     * 按下载模式开始下载
     *
     * @return http模式返回0，tcp模式返回加入任务池的结果
     */
    public int download() {
        int result = -1;
        // A null mode, as built when setMode was never called, takes the HTTP branch.
        if (DownloadMode.TCP == mode) {
            result = downloadTcp();
        } else {
            result = downloadHttp();
        }
        return result;
    }

    /**
     * Despite the parameter name, callers pass the file type. Types 3, 2, 4 or 7, 1 and 8 pick the
     * video, audio, file, full picture and zoomed picture URLs; any other value yields an empty
     * URL.
     */
    public static String createFileHttpUrl(String fileId, int transferType, String downloadCategory) {
        String downloadUrl;

        if (transferType == 3) { //视频
            downloadUrl = FileHttpUtil.getVideoUrl(fileId, downloadCategory);
        } else if (transferType == 2) {//声音
            downloadUrl = FileHttpUtil.getAudioUrl(fileId, downloadCategory);
        } else if (transferType == 4 ||
                transferType == 7) {//文件
            downloadUrl = FileHttpUtil.getFileUrl(fileId, downloadCategory);
        } else if (transferType == 1) {//Big Picture
            downloadUrl = FileHttpUtil.getPicUrl(fileId, downloadCategory);
        } else if (transferType == 8) {//thumb picture
            downloadUrl = FileHttpUtil.getZoomPicUrl(fileId, downloadCategory);
        } else {
            downloadUrl = "";
        }

        return downloadUrl;
    }

    private int downloadHttp() {
        YLog.d(TAG, "downloadHttp: ");
        String downloadUrl = createFileHttpUrl(param.getFileId(), param.getFileType(), param.getFileCategory());
        if(!TextUtils.isEmpty(param.getCustomHttpIp())) {
            try{
                String pattern = "/file/downLoad";
                String httpIps = downloadUrl.substring(7, downloadUrl.indexOf(pattern));
                String[] ipArr = httpIps.split(":");
                String oldPort = ipArr[1];
                downloadUrl = downloadUrl.substring(0, 7) + param.getCustomHttpIp() + ":" + param.getCustomHttpPort()
                        + downloadUrl.substring(7 + ipArr[0].length() + 1 + oldPort.length());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        YLog.d(TAG, "downloadHttp downloadUrl: " + downloadUrl);
        FileDownloader.setup(YueyunClient.getInstance().getAppContext());
        // No automatic retries, and progress callbacks at most every 300 ms. The file is written
        // to the param's path, which the manager has already given its ".tmp" suffix.
        FileDownloader.getImpl().create(downloadUrl)
                .setAutoRetryTimes(0)
                .setCallbackProgressMinInterval(300)
                .setPath(param.getFilePath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        YLog.d(TAG, "downloadHttp FileDownloadSampleListener pending: ");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        YLog.d(TAG, "downloadHttp FileDownloadSampleListener progress: ");
                        if (observer != null) {
                            observer.progress(param, soFarBytes, totalBytes);
                        }
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        YLog.d(TAG, "downloadHttp FileDownloadSampleListener blockComplete: ");
                        if (observer != null) {
                            // Completion is reported with code 0, which the manager handles as
                            // success.
                            observer.success(param, 0);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        YLog.d(TAG, "downloadHttp FileDownloadSampleListener error: ");
                        if (observer != null) {
                            // Every library error becomes the generic failure code -1000, so the
                            // "file not found" path (-1008) cannot occur in HTTP mode.
                            observer.error(param, -1000);
                        }
                    }
                }).start();

        // Returns 0 once the task is started, before any result is known.
        return 0;
    }

    private int downloadTcp() {
        YLog.d(TAG, "downloadTcp: ");
        ZFileTransTaskHandler task = ZFileTransTaskPool.getTask(param.getTaskId());
        task.setfTransParam(param);
        task.setfTransCallback(new FTransCallback() {
            @Override
            public void fTransCallback(FileTransferParam fTransParam, int code, long progress, long size) {
                // Only codes 10009, -1008, -1000 and 0 are forwarded; others, including 10010,
                // reach no observer.
                if (code == 10009) {//进度更新
                    long percent = progress * 100 / size;
                    YLog.d(TAG, "downloadTcp fTransCallback setProgress " + progress + " " + size + " " + percent);
                    if (observer != null) {
                        observer.progress(fTransParam, progress, size);
                    }
                } else if (-1008 == code || -1000 == code) {//下载失败
                    YLog.d(TAG, "downloadTcp fTransCallback error: " + code);
                    if (observer != null) {
                        observer.error(fTransParam, code);
                    }
                } else if (code == 0) {//下载成功
                    YLog.d(TAG, "downloadTcp fTransCallback success: ");
                    if (observer != null) {
                        observer.success(fTransParam, code);
                    }
                }
            }
        });

        // The return value is whatever the pool reports for the add, which ZDownloadManager
        // compares with 0 to decide whether to mark the task as downloading.
        return downloadFilePool.addData(task);
    }


    public interface DownloadObserver {
        void progress(FileTransferParam param, long progress, long total);

        void success(FileTransferParam param, int code);

        void error(FileTransferParam param, int code);
    }

    public enum DownloadMode {
        TCP,
        HTTP
    }

    /**
     * ZDownloader Builder
     * 可以设置下载模式、下载参数，以及观察者；
     */
    public static class Builder {
        private FileTransferParam param;
        private DownloadMode mode;
        private DownloadObserver observer;

        public Builder setMode(DownloadMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setParam(FileTransferParam param) {
            this.param = param;
            return this;
        }


        public Builder setObserver(DownloadObserver observer) {
            this.observer = observer;
            return this;
        }

        public ZDownloader build() {
            // The default constructor sets HTTP, but it is then replaced by the builder's mode,
            // which may be null.
            ZDownloader downloader = new ZDownloader();
            downloader.mode = this.mode;
            downloader.param = this.param;
            downloader.observer = this.observer;
            return downloader;
        }
    }
}
