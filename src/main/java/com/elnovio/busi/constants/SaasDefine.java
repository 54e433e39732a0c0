/*
 * Request and notification numbers for the SaaS service with id 58, plus scale factors for freight
 * and weight. TRANS_* and CMD_* values are bare command numbers; FUN_* and NOTI_* values add a
 * command to FUNC_ID_BASE so the service id sits in the top byte of one int.
 */
package com.elnovio.busi.constants;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

public interface SaasDefine extends SdkDefine {

    byte SERVICE_ID = 58;

    /**
     * The byte is widened to int before the shift: 58 << 24 = 973078528, so FUN_MODIFY_CAR_BILL is
     * 973078528 + 34 = 973078562.
     */
    int FUNC_ID_BASE = (SERVICE_ID << 24);


    int TRANS_CAR_BILL_LIST = 33;	  // 安排运输-运单列表
    int TRAN_DELETE_POUND_ZHUANG = 30;   //  装货磅单删除
    int TRAN_DELETE_POUND_XIE = 32;   //  卸货磅单删除
    int TRANS_DELETE_CAR_BILL = 35;	// 安排运输-删除运单
    int TRANS_MODIFY_CAR_BILL = 34;	// 安排运输-修改运单
    int TRANS_CREATE_CAR_BILL = 53;	// 安排运输-创建运单
    int FUN_MODIFY_CAR_BILL = FUNC_ID_BASE + TRANS_MODIFY_CAR_BILL;
    int FUN_DELETE_CAR_BILL = FUNC_ID_BASE + TRANS_DELETE_CAR_BILL;
    int FUN_CREATE_CAR_BILL = FUNC_ID_BASE + TRANS_CREATE_CAR_BILL;
    /**
     * Written as (SERVICE_ID << 24) + n instead of FUNC_ID_BASE + n, which yields the same value;
     * 29 matches TRANS_LOAD_POUND.
     */
    int FUN_LOADING_UNLOAD_UPLOAD =                  (SERVICE_ID << 24) + 29;  // 装货、卸货上传
    int FUN_LOADING_UNLOAD_LOAD =                     (SERVICE_ID << 24) + 31;
    int FUN_POUND_DELETE_ZHUANG =                     (SERVICE_ID << 24) + 30;//装货磅单删除
    int FUN_POUND_DELETE_XIE =                        (SERVICE_ID << 24) + 32;//卸货磅单删除

    @Deprecated
    int TRANS_DRIVER_WAYBILL_LIST_CURRENT = 44;//货长获取运单列表--废弃
    int TRANS_DRIVER_WAYBILL_LIST_HISTORY = 45; //货长获取运单历史记录
    int TRANS_DRIVER_WAYBILL_DETAILS = 46; //货长获取运单详情
    int TRANS_DRIVER_POUNDED_LIST = 47;  //上下线列表
    int TRANS_DRIVER_ACCEPT = 48;  //货长确认接单
    int TRANS_DRIVER_REFUSE = 49;  //货长拒绝接单

    int FUN_DRIVER_ACCEPT =                        (SERVICE_ID << 24) + 48;
    int FUN_DRIVER_REFUSE =                        (SERVICE_ID << 24) + 49;

    int TRANS_WAYBILL_EXAM_RESULT = 100;//是否参加考试
    int TRANS_WAYBILL_EXAM_HANDLE = 101;//开始考试
    int TRANS_CAR_CHECK_RESULT = 102;//车辆是否参加安全检查
    int TRANS_CAR_CHECK_HANDLE = 103;//开始安全检查
    /**
     * Uses the literal 58, equal to SERVICE_ID, and 117 equals CMD_SUBMIT_EXAM_RESULT, so this is
     * FUNC_ID_BASE + CMD_SUBMIT_EXAM_RESULT.
     */
    int FUN_SUBMIT_EXAM_RESULT =           (58 << 24) + 117;

    int TRANS_LOAD_POUND = 29;      // 装货-磅单上传
    int TRANS_LOAD_CHECK = 62;      // 装货-检查上传
    int TRANS_UNLOAD_POUND = 31;      // 卸货-磅单上传
    int TRANS_UNLOAD_CHECK = 63;      // 卸货-检查上传
    int TRANS_FEIYONG_CONFIRM = 66;
    int FUN_CHECK_POUND_LOAD = FUNC_ID_BASE + TRANS_LOAD_CHECK; // 装货-检查上传
    int FUN_CHECK_POUND_UNlOAD = FUNC_ID_BASE + TRANS_UNLOAD_CHECK; // 卸货-检查上传
    int FUN_FEIYONG_CONFIRM = FUNC_ID_BASE + TRANS_FEIYONG_CONFIRM;
    /**
     * Has the same value as FUN_CHECK_POUND_LOAD, FUNC_ID_BASE + 62, so the two ids cannot be told
     * apart when matched.
     */
    int NOTI_SIGNIN_PUSH_LOAD =                    (SERVICE_ID << 24) + 62;

    int TRANS_DRIVER_CHECK_HISTORY = 107;
    int TRANS_DRIVER_EXAM_HISTORY = 105;
    int TRANS_DRIVER_WAYBILL_LIST_LOOP = 76;//货长获取运单列表--循环
    int TRANS_WAYBILL_READ = 75;
    int TRANS_FEIYONGING_LIST = 78;
    int TRANS_FEIYONGED_LIST = 79;
    int TRANS_DRIVER_WAYBILL_LIST_CURRENT1 = 77;       //新版本货长获取运单列表
    int TRANS_DRIVER_WAYBILL_TIME_LINE = 80;            //运单时间轴
    int TRANS_EMERGENCY_NO_PROCESS_LIST = 81;           //待处理应急上报事件
    int TRANS_EMERGENCY_NO_PROCESS_DETAILS = 82;        //待处理应急上报事件详情
    int TRANS_EMERGENCY_REPORT = 84;                    //应急上报事件

    /**
     * TRANS_DRIVER_WAYBILL_LIST_CHARGE and TRANS_DRIVER_WAYBILL_LIST_EVALUATE are both 71 and send
     * the same command.
     */
    int TRANS_DRIVER_WAYBILL_LIST_CHARGE = 71;          //待评价费用调整单列表
    int TRANS_DRIVER_WAYBILL_LIST_EVALUATE = 71;        //待评价费用调整单列表

    int EMERGENCY_LIST_NUM = 109;

    int WAYBILL_UNREAD_NUM = 110;

    int CMD_ANSWER_CREATE = 114;   //生成随机试卷
    int CMD_SUBMIT_EXAM_RESULT = 117;   //提交答题结果


    /**
     * Each _F/_I pair holds the same scale; dividing a raw value by the double keeps the fraction,
     * e.g. 12345 / FREIGHT_BASE_F = 123.45, while 12345 / FREIGHT_BASE_I = 123 by integer
     * division.
     */
    double FREIGHT_BASE_F = 100.0f;
    int FREIGHT_BASE_I = 100;
    double WEIGHT_BASE_F = 1000.0f;
    int WEIGHT_BASE_I = 1000;
    double FREIGHT_WEIGHT_BASE = 1000.0f;
}
