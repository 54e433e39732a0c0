/*
 * Holds invoice details as five strings under keys "a" to "e".
 */
package com.elnovio.busi.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The enterprise invoice data (0x39/107, under "d").
 */
public class Fapiao {
    @JSONField(name = "a")
    private String company;//单位名称
    @JSONField(name = "b")
    private String shuihao;//税号
    /**
     * Address and phone share one string, and nothing here splits them.
     */
    @JSONField(name = "c")
    private String addrAndPhone;//地址、电话
    @JSONField(name = "d")
    private String bank;//开户行
    /**
     * A string, so long account numbers keep every digit and any leading zeros that a numeric type
     * would lose.
     */
    @JSONField(name = "e")
    private String bankCode;//银行账号

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getShuihao() {
        return shuihao;
    }

    public void setShuihao(String shuihao) {
        this.shuihao = shuihao;
    }

    public String getAddrAndPhone() {
        return addrAndPhone;
    }

    public void setAddrAndPhone(String addrAndPhone) {
        this.addrAndPhone = addrAndPhone;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
