package com.dravivan.sdklib.component.filetcp.entities;

import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;

/**
 * 下载进度回调
 */
public interface FTransCallback {

    /**
     * 文件上传下载回调
     *
     * CODE说明：
     * 定义
     * 0 -- 上传下载成功
     * 10009 -- 更新上传下载进度
     * 10010 -- 缩略图转原图
     * -1000 -- 上传下载失败
     * -1008 -- 下载文件不存在
     */
    void fTransCallback(FileTransferParam fTransParam, int code, long progress, long size);
}
