package com.dravivan.sdklib.component.filetcp;

import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

/**
 * 文件传输任务表
 */
public interface IFTransTaskTable extends IBaseTable {
}
