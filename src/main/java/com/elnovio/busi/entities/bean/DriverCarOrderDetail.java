/*
 * Bundles a driver's car order view: manifest and product ids, product name, loading deadline, the
 * CapacityBean assignment, a list of GoodsOrderAddress entries and a cost status. The cost status
 * is stored as a raw numeric string but read back as a description through CostStatus.
 */
package com.elnovio.busi.entities.bean;

import android.text.TextUtils;

import com.elnovio.busi.entities.bean.IEnum.CostStatus;

import java.util.List;

public class DriverCarOrderDetail {
    //货单信息
    private int manifestID;
    private int productID;
    private String productName;
    private long deadlineOfLoading;
    private CapacityBean capacityBean;
    private List<GoodsOrderAddress> addressList;

    private String costStatus;
    /**
     * Null or empty input, as judged by TextUtils.isEmpty, yields "". Otherwise the string is
     * parsed as an int and looked up: "2" becomes 2 and then CostStatus.valueOf(2).getDesc(). A
     * non-numeric value such as "x" throws NumberFormatException. The getter returns the
     * description, not the stored code, so the raw string is reachable only through this mapping.
     */
    public String getCostStatus() {
        if(TextUtils.isEmpty(costStatus)){
            return "";
        }
        return CostStatus.valueOf(Integer.parseInt(costStatus)).getDesc();
    }

    public void setCostStatus(String costStatus) {
        this.costStatus = costStatus;
    }


    public int getManifestID() {
        return manifestID;
    }

    public void setManifestID(int manifestID) {
        this.manifestID = manifestID;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getDeadlineOfLoading() {
        return deadlineOfLoading;
    }

    public void setDeadlineOfLoading(long deadlineOfLoading) {
        this.deadlineOfLoading = deadlineOfLoading;
    }
    public CapacityBean getCapacityBean() {
        return capacityBean;
    }

    public void setCapacityBean(CapacityBean capacityBean) {
        this.capacityBean = capacityBean;
    }

    public List<GoodsOrderAddress> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<GoodsOrderAddress> addressList) {
        this.addressList = addressList;
    }


}
