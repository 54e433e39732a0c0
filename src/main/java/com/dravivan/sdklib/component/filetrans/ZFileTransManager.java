/*
 * Front door for file transfers: a lazily created singleton that forwards status queries,
 * downloads and uploads to the download and upload manager singletons fetched in its constructor,
 * and hands out request sequence numbers. The transfer calls are synchronized on this one
 * instance, so only one download or upload request is registered at a time. The task id built
 * here, the file id, a colon and the file type, is the key the managers use for their task and
 * observer maps.
 */
package com.dravivan.sdklib.component.filetrans;

import com.dravivan.sdklib.component.filetcp.FTransTaskTable;
import com.dravivan.sdklib.yueyunsdk.component.file.IZFileTransManager;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

/**
 * 文件传输任务管理器，将上传和下载分别交给对应的管理器处理
 */
public class ZFileTransManager implements IZFileTransManager{

    /**
     * Upper bound for request sequence numbers; reaching it wraps the counter, so 255 itself is
     * never handed out.
     */
    private static final short MAX_SEQ = 255;

    private ZDownloadManager downloadManager;
    private ZUploadManager uploadManager;
    private static ZFileTransManager instance;

    /**
     * Starts at 1 but is incremented before use, so the first sequence returned is 2.
     */
    private short mReqSeq = 1;

    private ZFileTransManager(){
        downloadManager = ZDownloadManager.getInstance();
        uploadManager = ZUploadManager.getInstance();
    }

    public static ZFileTransManager getInstance(){

        if(null == instance){
            synchronized (ZFileTransManager.class) {
                if(null == instance)
                    instance = new ZFileTransManager();
            }
        }
        return instance;
    }

    /**
     * 是否正在下载该文件
     * @param fileId 文件ID
     * @return true - 是（该文件正在下载），false - 否
     */
    @Override
    public boolean isDownloading(String fileId, int fileType) {
        return downloadManager.isDownloading(fileId, fileType);
    }

    /**
     * 下载对应文件是否失败
     * @param fileId 文件ID
     * @return true - 是（下载失败），false - 否
     */
    @Override
    public boolean isDownloadError(String fileId, int fileType) {
        return downloadManager.isDownloadError(fileId, fileType);
    }

    @Override
    public boolean isUploading(String fileId, int fileType) {

        return uploadManager.isUploading(fileId, fileType);
    }

    @Override
    public boolean isUploadError(String fileId, int fileType) {
        return uploadManager.isUploadError(fileId
                , fileType);
    }


    /**
     * 获取文件新的请求包序号
     * @return 新的请求序号
     */
    public synchronized short getFileNewSeq(){
        return getNewSeq();
    }

    /**
     * Increments and then wraps, giving 2, 3, ..., 254; when the counter reaches 255 it is reset
     * to 2, so 1 and 255 never appear. It is synchronized on the same monitor as getFileNewSeq, so
     * two callers cannot receive the same value.
     */
    public synchronized short getNewSeq() {
        mReqSeq++;
        if (mReqSeq == MAX_SEQ)
            mReqSeq = 2;
        return mReqSeq;
    }

    @Override
    public void delelteOneSuccessTask(String filePath) {
        // Removes the persisted task row matching this file path. The managers' in-memory maps are
        // left as they are.
        FTransTaskTable.getInstance().delelteOneByPath(filePath);
    }

    @Override
    public synchronized int download(FileTransferParam param, FTransObserver observer) {
        return downloadManager.download(param, observer);
    }

    @Override
    public synchronized int download(String fileId, String fileCategory, int fileType, String filePath, FTransObserver observer) {
        return downloadManager.download(fileId,
                fileCategory, fileType, filePath, observer);
    }

    @Override
    public synchronized int download(String fileId, int fileType, String remoteIp, String fileCategory, int port, String filePath, FTransObserver observer) {
        return downloadManager.download(fileId, fileType, remoteIp, fileCategory, port, filePath, observer);
    }

        @Override
    public synchronized int upload(FileTransferParam fileTransferParam, FTransObserver observer) {
        return uploadManager.upload(fileTransferParam, observer);
    }

    @Override
    public synchronized int upload(String fileId, String fileCategory, int fileType, String filePath, FTransObserver observer) {
        return uploadManager.upload(fileId,
                fileCategory, fileType, filePath, observer);
    }

    /**
     * 根据 原文件id和文件类型来组装文件传输任务的Id，这个Id用来做文件任务管理的key，包括observable的key，保存正在传输的map key等。
     */
    public static String makeFileTransTaskId(String fileId, int fileType){
        // For example, file id "abc" with type 3 gives "abc:3"; the same id with a different type
        // is a separate task.
        return fileId + ":" + fileType;
    }

    public String makeFileTransTaskId(FileTransferParam param){
        return makeFileTransTaskId(param.getFileId(), param.getFileType());
    }


    /**
     * Drops only the managers' in-memory state; nothing is removed from persistent storage here.
     */
    public void clearCache(){
        downloadManager.clear();
        uploadManager.clear();
    }

}
