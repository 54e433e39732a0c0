/*
 * Request numbers and ids for the transport service with id 57, plus the same freight and weight
 * scale factors as SaasDefine.
 */
package com.elnovio.busi.constants;

import com.dravivan.sdklib.yueyunsdk.common.constant.SdkDefine;

/**
 * 实体数据获取
 */
public interface TransportDefine extends SdkDefine {

    byte SERVICE_ID = 57;
    byte TRANS_DRIVER_CAR_SURE_PUSH = 75;

    /**
     * 57 << 24 = 956301312, so NOTI_DRIVER_CAR_SURE_PUSH is 956301312 + 75 = 956301387.
     */
    int FUNC_ID_BASE = (SERVICE_ID << 24);

    /**
     * 获取企业人员列表
     */
    int TRANS_DEPARTMENT_PERSON = 11;

    int TRANS_DEPARTMENT = 106;//获取该登录人员下面的部门
    /**
     * 线路列表
     */
    int TRANS_LINES_LIST = 37;
    /**
     * 线路详细
     */
    int TRANS_LINES_DETAILS = 39;
    /**
     * 产品详细
     */
    int PRODUCT_INFO = 44;

    /**
     * 发票详细
     */
    int TRANS_FAPIAO = 107;

    int PAGE_SIZE = 10;

    //得到数据字典
    int TRANS_DATA_DIC = 124;

    @Deprecated
    int TRANS_DEPARTMENT_DRIVER = 108;

    @Deprecated
    int TRANS_DEPARTMENT_ESCORT = 109;

    int TRANS_SFZ = 110;    //获取司机信息
    int TRANS_OTHER_CARD = 111;    //获取车的其他证件信息

    double FREIGHT_BASE_F = 100.0f;
    int FREIGHT_BASE_I = 100;
    double WEIGHT_BASE_F = 1000.0f;
    int WEIGHT_BASE_I = 1000;
    double FREIGHT_WEIGHT_BASE = 1000.0f;

    int NOTI_DRIVER_CAR_SURE_PUSH = FUNC_ID_BASE + TRANS_DRIVER_CAR_SURE_PUSH;

    int TRANS_USER_ORTHER_INFO=120;//获取其他人的信息

    int TRANS_USER_INFO=121;//获取个人信息

    int ERR_TRANS=18000;
    /**
     * Error codes count up from ERR_TRANS, giving 18001 here.
     */
    int ERR_TRANS_ENT_NOT_CONFIRMED = TransportDefine.ERR_TRANS+1;

}
