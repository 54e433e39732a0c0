package com.dravivan.sdklib.component.filetcp.entities;

/**
 * 文件传输任务的状态
 */

public interface FTransTaskStatus {

    /**
     * 上传状态
     */
    int STATUS_UPLOAD = 0X400;

    /** 上传状态：等待上传*/
    int STATE_UPLOAD_WAITING = 0X420;
    /** 上传状态：上传中*/
    int STATE_UPLOADING = 0X430;
    /** 上传状态：上传成功*/
    int STATE_UPLOAD_SUCCESS = 0X440;
    /** 上传状态：上传暂停*/
    int STATE_UPLOAD_PAUSE = 0X450;
    /** 上传状态：上传终止*/
    int STATE_UPLOAD_STOP = 0X460;
    /** 上传状态：上传失败*/
    int STATE_UPLOAD_FAILED = 0X470;
    /** 上传状态：上传文件不存在*/
    int STATE_UPLOAD_FILE_NOT_EXIST = 0X480;


    /**
     * 下载状态
     */
    int STATUS_DOWNLOAD = 0X100000;

    /** 下载状态：等待下载*/
    int STATE_DOWNLOAD_WAITING = 0X100020;
    /** 下载状态：下载中*/
    int STATE_DOWNLOADING = 0X100030;
    /** 下载状态：下载成功*/
    int STATE_DOWNLOAD_SUCCESS = 0X100040;
    /** 下载状态：下载暂停*/
    int STATE_DOWNLOAD_PAUSE = 0X100050;
    /** 下载状态：下载终止*/
    int STATE_DOWNLOAD_STOP = 0X100060;
    /** 下载状态：下载失败*/
    int STATE_DOWNLOAD_FAILED = 0X100070;
    /** 下载状态：下载文件不存在*/
    int STATE_DOWNLOAD_FILE_NOT_EXIST = 0X100080;

    /** 上传状态：uploadIdle*/
    int STATUS_UPLOAD_IDLE = 0X410;

    /** 下载状态：downloadIdle*/
    int STATUS_DOWNLOAD_IDLE = 0X100010;




}
