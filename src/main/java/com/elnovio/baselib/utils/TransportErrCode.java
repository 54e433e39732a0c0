/*
 * Holds integer codes as interface constants, which are implicitly public static final, so any
 * class can read them as TransportErrCode.X or by implementing the interface. Values are written
 * in hex, and a name's numeric suffix does not always match its value: NUMBER_92 is 0x92 (146),
 * while NUMBER_76 is 0x73 (115). Code must therefore match these constants by value, not by
 * suffix.
 */
package com.elnovio.baselib.utils;

public interface TransportErrCode {
    int ERROR_NO_ALLOW_REPORT = 0x63;           //不允许上报该价格
    int ERROR_ENT_NAME_DUPLICATE = 0x50;        //物流公司名称重复
    int ERROR_USER_ID_NUM_DUPLICATE = 0x51;     //用户名重复
    int ERROR_CELLPHONE_DUPLICATE = 0x52;       //手机号重复
    int ERROR_ENT_REGIST_FAILED = 0x53;          //物流公司注册失败
    int ERROR_ENT_NOT_EXIST = 0x54;             //物流公司不存在
    int ERROR_TURUCK_IS_TRANSPORTING = 0x55;     //车辆正在运输
    int ERROR_OTHER = 0x56;                     //其他错误
    int ERROR_DUPLICATE_TRUCK_ONE_BILL = 0X57;              //一张运单不可以有相同的车辆关联
    int ERROR_TRUCK_UPPER_LIMIT = 0X58;      //车辆数目超出上限
    int ERROR_TRUCK_UPPER_LIMIT2 = 0X59;    //车辆数目超出上限
    /**
     * A two-byte code, unlike the single-byte values around it.
     */
    int ERR_TRANS_ENT_NOT_CONFIRMED = 0X4651; //物流公司审核中
    int ERROR_FLEET_NOT_EXIST = 0x71;   //车队不存在
    int ERROR_WAYBILL_ST = 0x72;      //运单已经关联或者运单状态不是正在运输
    int ERROR_REREPORT_PRICE = 0x70;    //不能重复上报价格
    int ERROR_7E = 0x7E;
    int NUMBER_76= 0x73;
    int NUMBER_77 = 0x74;
    int NUMBER_78 = 0x75;
    int NUMBER_80 = 0x77;
    int NUMBER_81 = 0x78;
    int NUMBER_82 = 0x79;
    int NUMBER_83 = 0x7a;
    int NUMBER_84 = 0x7b;
    int NUMBER_86 = 0x7c;
    int NUMBER_92 = 0x92;// 获取该货源报价，必须要认证
    int NUMBER_93 = 0x93;// 是否认证审核
    int NUMBER_94 = 0x94;// 您的物流公司已停业，如需继续操作，请重新申请
    int NUMBER_95 = 0x95;// 不能报自己运输公司货源
    int NUMBER_96 = 0x96;// 手机号码已存在
    int NUMBER_97 = 0x97;// 您的公司申请认证审核中，请耐心等待或审核
    int NUMBER_98 = 0x98;// 您的公司认证失败，请联系工作人员
    /**
     * From here the values drop back to the 0x83–0x90 range, below the 0x92–0x98 block above.
     */
    int NUMBER_99 = 0x83;// 未找到可更新的数据-提交审核时验证
    int NUMBER_100 = 0x84;//认证信息不能为空
    int NUMBER_101 = 0x85;//操作失败
    int NUMBER_102 = 0x86;//修改的表不存在
    int NUMBER_103 = 0x87;//取消认证失败
    int NUMBER_104= 0x88;//更新认证状态失败
    int NUMBER_105 = 0x89;
    int NUMBER_106 = 0x90;//该IP地址已注册,请更换服务器IP地址
    int ERO_DRIVER_PHONE= 0x60;// 司机手机号码已存在
    int ERO_GOODS_CANCEL= 0x22;
    int ERO_GOODS_STOP= 0x23;
}
