package com.dravivan.sdklib.yueyunsdk.component.file.tcp;

/**
 * 文件传输任务管理器接口
 */
public interface IFTransManager {
    /**
     *
     * @param fileId 文件Id
     * @param category 文件分类
     * @param fileType 文件类型（ft）
     * @param filePath 上传文件路径
     * @param observer
     * @return
     */
    int upload(String fileId,String category,int fileType,String filePath,FTransObserver observer);

    int download(String fileId,String category,int fileType,String filePath,FTransObserver observer);

    //获取文件传输进度
    int getProgress(String fileId,int fileType);
    boolean isDownloading(String fileId,int fileType);
    boolean isDownloadError(String fileId,int fileType);
    boolean isUploading(String fileId,int fileType);
    boolean isUploadError(String fileId,int fileType);
    void delelteOneSuccessTask(String fileId);

    /**
     * 删除某一类文件传输任务
     * @param fileCategory 要删除的文件传输任务类别
     */
    void delelteTasksByFileCategory(String fileCategory);

    int upload(FileTransferParam fileParam,FTransObserver observer);

    int download(FileTransferParam fileParam,FTransObserver observer);
}
