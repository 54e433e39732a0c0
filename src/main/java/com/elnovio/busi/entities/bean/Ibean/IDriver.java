package com.elnovio.busi.entities.bean.Ibean;

/**
 * 司机接口
 */

public interface IDriver {
    /**
     * 获取司机Id
     *
     * @return
     */
    public int getDriverId();

    /**
     * 获取司机姓名
     *
     * @return
     */
    public String getDriverName();

    /**
     * 获取司机手机号
     *
     * @return
     */
    public String getDriverMobileNumber();

    /**
     * 获取司机身份证号
     *
     * @return
     */
    public String getDriverIDNumber();
}
