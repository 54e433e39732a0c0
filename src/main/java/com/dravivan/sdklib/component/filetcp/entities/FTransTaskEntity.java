/*
 * Plain holder for one transfer task's fields with a getter and setter for each; it does no
 * checking, so any value set is stored as is.
 */
package com.dravivan.sdklib.component.filetcp.entities;

/**
 * 文件传输任务，对应 FTransTaskTable 的一行
 */
public class FTransTaskEntity {

    /** 文件 id（本地 id；上传成功后服务端的 id 记在 realUploadfileId） */
    private String fileId;
    private int iid;
    private String filePath;
    /** 文件分类（数字字符串，传输时为 saveType） */
    private String fileCategory;
    /** 文件类型 ft：1 图片，2 语音，3 视频，7 文本 … */
    private int fileType;
    /** FTransTaskType */
    private int transferType;
    /** FTransTaskStatus */
    private int transferStatus;
    /** 下载缩略图后是否需要改名为原图（FLAG_DOWNLOAD_THUMB_RETURN_SRC） */
    private boolean isNeedThumbRename;
    private int progress;
    /**
     * Kept apart from fileId so the local id and the server's id are both available after upload.
     */
    private String realUploadfileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getIid() {
        return iid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileCategory() {
        return fileCategory;
    }

    public void setFileCategory(String fileCategory) {
        this.fileCategory = fileCategory;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getTransferType() {
        return transferType;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public int getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(int transferStatus) {
        this.transferStatus = transferStatus;
    }

    /**
     * Reads isNeedThumbRename; the getter and setter use different names, so search for both when
     * tracing this flag.
     */
    public boolean isDownloadThumbReturnSrc() {
        return isNeedThumbRename;
    }

    public void setIsNeedThumbRename(boolean isNeedThumbRename) {
        this.isNeedThumbRename = isNeedThumbRename;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getRealUploadfileId() {
        return realUploadfileId;
    }

    public void setRealUploadfileId(String realUploadfileId) {
        this.realUploadfileId = realUploadfileId;
    }

    @Override
    public String toString() {
        // Prints all ten fields as name:value pairs separated by spaces, with the flag labelled
        // thumbRename.
        return "fileId:" + fileId + " iid:" + iid + " filePath:" + filePath + " fileCategory:" + fileCategory
                + " fileType:" + fileType + " transferType:" + transferType + " transferStatus:" + transferStatus
                + " thumbRename:" + isNeedThumbRename + " progress:" + progress + " realUploadfileId:" + realUploadfileId;
    }
}
