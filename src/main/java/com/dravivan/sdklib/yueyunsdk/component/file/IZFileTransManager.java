/*
 * Declares the file transfer operations: uploads and downloads identified by file id, category and
 * file type, each reporting progress to an FTransObserver, plus per-file status checks.
 * PublishFileUploaderTcp reaches it through YueyunClient and chains uploads with the category "2".
 */
package com.dravivan.sdklib.yueyunsdk.component.file;

import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

public interface IZFileTransManager {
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

    int download(String fileId,String category,int fileType,String localPath,FTransObserver observer);

    /**
     * The status checks are keyed by both file id and file type, so the same id with another type
     * counts as a separate transfer.
     */
    boolean isDownloading(String fileId,int fileType);
    boolean isDownloadError(String fileId,int fileType);
    boolean isUploading(String fileId,int fileType);
    boolean isUploadError(String fileId,int fileType);
    /**
     * Keyed by file id only, unlike the status checks above.
     */
    void delelteOneSuccessTask(String fileId);



    int upload(FileTransferParam fileParam,FTransObserver observer);

    int download(FileTransferParam fileParam,FTransObserver observer);

    /**
     * Takes the jup, u and jz values that also appear as query parameters in the HttpFileUrlHelper
     * URLs.
     */
    int download(String fileId, int fileType, String jup, String localPath, int u, String jz, FTransObserver observer);

}
