package com.elnovio.busi.constants;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

/**
 * Command ids for service 59, given as plain ints with no function base added.
 */
public interface Saas2Define extends SdkDefine {

    byte SERVICE_ID = 59;

    int TRANS_WEATHER = 16; //天气数据
    int TRANS_TASK = 17;    //任务
    int TRANS_EVENT = 18;  //事件
    int TRANS_GET_LOG_BOOK = 20;   //日志信息
    int TRANS_GET_LOG_BOOK_DETAILS = 21;   //日志信息
    int TRANS_READ_EVENT = 37; //已读事件
    int TRANS_OUT_CAR = 39;    //放行
    int TRANS_GET_OUT_CAR = 40; //获取放行信息
    int TRANS_WORK_MESSAGE = 41;   //工作提醒

    int TRANS_SAFE_EVALUATE = 45;   //安全考核
    int TRANS_CAR_ZIZHI = 49;   //车辆资质
    int TRANS_GUA_ZIZHI = 50;   //挂车资质
    int CMD_SEARCH_TRUCK_GUA = 51;   //搜索对应的车牌、挂车
    int TRANS_MY_CERTIFICATES = 52; //车证信息
    int TANS_MODIFY_LICENSE = 53;
    int TRANS_CAPACITY = 54;    //承运商转交互主体绑定  获取当前用户的权限 角色
    int TRANS_DEPARTMENT_PERSON2 = 55;  //获取对应父部门
    /**
     * Every value in this interface is distinct, including 33–35 placed out of order here; keep it
     * that way when adding ids.
     */
    int SAAS_GET_CHECK_INFO = 34;   //锁车

    //承运商流程
    int SAAS_PERFORM_WAYBILL = 33;

    int SAAS_GET_POUND_INFO = 35;       //磅单信息

}
