package com.dravivan.sdklib.yueyunsdk.auth.entities;

/**
 * 有头像标识的用户（头像标识见 IUserBasicBean.getHeadFlag）
 */
public interface IHeadFlag {
}
