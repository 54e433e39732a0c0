package com.dravivan.sdklib.component.filetcp.entities;

/**
 * 文件传输任务的类型
 */

public interface FTransTaskType {

    /** 上传*/
    int TASK_TYPE_UPLOAD = 0X001;
    /** 继传*/
    int TASK_TYPE_CONTINUE_UPLOAD = 0X002;
    /** 下载*/
    int TASK_TYPE_DOWNLOAD = 0X003;
}
