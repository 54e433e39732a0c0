package com.elnovio.busi.entities.bean.Ibean;

/**
 * Read-only view of an escort's id, name, mobile number and ID number.
 */
public interface IEscort {
    /**
     * 获取押运名Id
     *
     * @return
     */
    public int getEscortID();

    /**
     * 获取押运名称
     *
     * @return
     */
    public String getEscortName();

    /**
     * 获取押运手机号
     *
     * @return
     */
    public String getEscortMobilePhoneNumber();

    /**
     * 获取押运身份证号
     *
     * @return
     */
    public String getEscortIDNumber();
}
