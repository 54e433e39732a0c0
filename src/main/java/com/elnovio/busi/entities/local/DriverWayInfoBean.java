/*
 * Holds the details of one waybill: bill id and code, dispatch and update times, product, load and
 * unload addresses, cost status, total and time, the car and escort, line and product ids, a
 * PoundNewInfo list and an electronic waybill number. Beyond getters and setters, the only logic
 * is in getStatus and getCostStatus, which parse the string costStatus into a CostStatus.
 * Parceling is positional: writeToParcel, the Parcel constructor and readFromParcel must handle
 * the same fields in the same order, with PoundNewInfo items rebuilt through PoundNewInfo.CREATOR.
 */
package com.elnovio.busi.entities.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnovio.busi.entities.bean.IEnum.CostStatus;
import com.elnovio.busi.entities.bean.PoundNewInfo;

import java.util.List;

/**
 * 运单详情
 *
 */
public class DriverWayInfoBean implements Parcelable {

    /**
     * 运单id
     */
    private int fleetBillId;
    /**
     * 运单编号
     */
    private String fleetBillCode;
    /**
     * 调度时间
     */
    private long dispatchTime;
    /**
     * 最后一次更新时间
     */
    private long lastUpdateTime;
    /**
     * 是否为直发
     */
    private int zhixing;
    /**
     * 货物类型
     */
    private String productName;
    /**
     * 实际装货地点
     */
    @Deprecated
    private List<String> loadAddrLists;
    /**
     * 实际装货地点
     */
    private String loadAddr;
    /**
     * 实际卸货地点
     */
    private String unloadAddr;
    /**
     * List form of the unload addresses, kept alongside the single unloadAddr string; both are
     * parceled.
     */
    @Deprecated
    private List<String> unloadAddrLists;
    /**
     * 卸货截止时间
     */
    private long deadlineOfLoading;
    /**
     * 判断是否为循环
     */
    private int showLoop;
    /**
     * Boolean loop flag separate from the int showLoop; each is set and parceled on its own, and
     * nothing in this class derives one from the other.
     */
    private boolean isLoop = false;
    /***
     * 异常件或退货件原因
     */
    private String remarks;

    /**
     * 费率全部提交的状态
     */
    private String costStatus;

    /**
     * 费用总金额
     */
    private double costValue;

    /**
     * 费用提交时间
     */
    private long costTime;

    /**
     * Double value parceled with writeDouble between costTime and dangersGoodsId.
     */
    private double allocationNum;

    /**
     * 危化品Id
     */
    private int dangersGoodsId;

    /**
     * 组织Id
     */
    private int entId;

    /**
     * 车辆Id
     */
    private int carId;

    /**
     * 车辆 号牌
     */
    private String carNum;

    /**
     * 押运员Id
     */
    private int guaId;

    /**
     * 押运员 昵称
     */
    private String guaNum;

    /**
     * guaId and guaNum have setters but no getters in this class; their values still go into and
     * come back from the parcel.
     */
    public void setGuaId(int guaId) {
        this.guaId = guaId;
    }

    public void setGuaNum(String guaNum) {
        this.guaNum = guaNum;
    }

    public String getEcortName() {
        return ecortName;
    }

    public void setEcortName(String ecortName) {
        this.ecortName = ecortName;
    }

    public String getEscortPhone() {
        return escortPhone;
    }

    public void setEscortPhone(String escortPhone) {
        this.escortPhone = escortPhone;
    }

    /**
     * 押运名称
     */
    private String ecortName;
    /**
     * 押运手机号
     */
    private String escortPhone;

    /**
     * 对应物流品名Id
     */
    private int msdsSid;

    /**
     * 线路id
     *
     */
    private int lineId;

    public List<PoundNewInfo> getPoundNewInfos() {
        return poundNewInfos;
    }

    /**
     * Stores the given list reference as is; a null list is parceled and read back as null.
     */
    public void setPoundNewInfos(List<PoundNewInfo> poundNewInfos) {
        this.poundNewInfos = poundNewInfos;
    }

    /**
     * 装卸起重
     */
    private List<PoundNewInfo> poundNewInfos;

    /**
     * 电子运单编号
     */
    private String elcWaybillNo;

    public String getElcWaybillNo() {
        return elcWaybillNo;
    }

    public void setElcWaybillNo(String elcWaybillNo) {
        this.elcWaybillNo = elcWaybillNo;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getZhixing() {
        return zhixing;
    }

    public void setZhixing(int zhixing) {
        this.zhixing = zhixing;
    }

    public int getMsdsSid() {
        return msdsSid;
    }

    public void setMsdsSid(int msdsSid) {
        this.msdsSid = msdsSid;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public double getCostValue() {
        return costValue;
    }

    public void setCostValue(double costValue) {
        this.costValue = costValue;
    }



    public String getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(String loadAddr) {
        this.loadAddr = loadAddr;
    }

    public String getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(String unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

    public int getEntId() {
        return entId;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public int getDangersGoodsId() {
        return dangersGoodsId;
    }

    public void setDangersGoodsId(int dangersGoodsId) {
        this.dangersGoodsId = dangersGoodsId;
    }



    public double getAllocationNum() {
        return allocationNum;
    }

    public void setAllocationNum(double allocationNum) {
        this.allocationNum = allocationNum;
    }

    /**
     * Returns null for a null or empty costStatus; otherwise the string must be a decimal integer,
     * since Integer.parseInt throws NumberFormatException on text such as "abc".
     */
    public CostStatus getStatus(){
        if (TextUtils.isEmpty(costStatus)) {
            return null;
        }
        return CostStatus.valueOf(Integer.parseInt(costStatus));
    }

    /**
     * Despite its name this does not return the stored field: "" for a null or empty status,
     * otherwise the description of the parsed CostStatus. The raw string is only available through
     * getCostStatus1.
     */
    public String getCostStatus() {
        // 如果字符串是空
        if (TextUtils.isEmpty(costStatus)) {
            return "";
        }
        return CostStatus.valueOf(Integer.parseInt(costStatus)).getDesc();
    }

    /**
     * Returns the raw costStatus string exactly as set or parceled, without parsing, so it may be
     * null.
     */
    public String getCostStatus1() {
        return costStatus;
    }

    /**
     * Takes the raw code string; parsing happens only later, when getStatus or getCostStatus is
     * called.
     */
    public void setCostStatus(String costStatus) {
        this.costStatus = costStatus;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public int getShowLoop() {
        return showLoop;
    }

    public void setShowLoop(int showLoop) {
        this.showLoop = showLoop;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Leaves every field at its Java default: numbers 0, strings and lists null, and isLoop false.
     */
    public DriverWayInfoBean() {
    }

    public int getFleetBillId() {
        return fleetBillId;
    }

    public void setFleetBillId(int fleetBillId) {
        this.fleetBillId = fleetBillId;
    }

    public String getFleetBillCode() {
        return fleetBillCode;
    }

    public void setFleetBillCode(String fleetBillCode) {
        this.fleetBillCode = fleetBillCode;
    }

    public long getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }


    /**
     * 状态
     */


    private int ticketStatus;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getLoadAddrLists() {
        return loadAddrLists;
    }

    public void setLoadAddrLists(List<String> loadAddrLists) {
        this.loadAddrLists = loadAddrLists;
    }

    public List<String> getUnloadAddrLists() {
        return unloadAddrLists;
    }

    public void setUnloadAddrLists(List<String> unloadAddrLists) {
        this.unloadAddrLists = unloadAddrLists;
    }

    public long getDeadlineOfLoading() {
        return deadlineOfLoading;
    }

    public void setDeadlineOfLoading(long deadlineOfLoading) {
        this.deadlineOfLoading = deadlineOfLoading;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the Parcel constructor and readFromParcel read the same
     * 31 values in the same order. Adding or moving a field means changing all three in the same
     * place, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fleetBillId);
        dest.writeString(this.fleetBillCode);
        dest.writeLong(this.dispatchTime);
        dest.writeLong(this.lastUpdateTime);
        // ticketStatus is declared further down the class but goes fifth in the parcel, right
        // after lastUpdateTime.
        dest.writeInt(this.ticketStatus);
        dest.writeInt(this.zhixing);
        dest.writeString(this.productName);
        // A null string list is written so that createStringArrayList gives null back rather than
        // an empty list.
        dest.writeStringList(this.loadAddrLists);
        dest.writeString(this.loadAddr);
        dest.writeString(this.unloadAddr);
        dest.writeStringList(this.unloadAddrLists);
        dest.writeLong(this.deadlineOfLoading);
        dest.writeString(this.remarks);
        dest.writeInt(this.showLoop);
        // isLoop goes as one byte, 1 or 0, and reading treats any non-zero byte as true.
        dest.writeByte(this.isLoop ? (byte) 1 : (byte) 0);
        // costStatus is parceled as the raw string, so null or empty values survive and are
        // handled only by the getters.
        dest.writeString(this.costStatus);
        dest.writeDouble(this.costValue);
        dest.writeLong(this.costTime);
        dest.writeDouble(this.allocationNum);
        dest.writeInt(this.dangersGoodsId);
        dest.writeInt(this.entId);
        dest.writeInt(this.carId);
        dest.writeString(this.carNum);
        dest.writeInt(this.guaId);
        dest.writeString(this.guaNum);
        dest.writeString(this.ecortName);
        dest.writeString(this.escortPhone);
        dest.writeInt(this.msdsSid);
        dest.writeInt(this.lineId);
        // Each PoundNewInfo writes itself here, and reading depends on PoundNewInfo.CREATOR
        // matching that layout.
        dest.writeTypedList(this.poundNewInfos);
        dest.writeString(this.elcWaybillNo);
    }

    /**
     * Overwrites every field of an existing instance from a parcel, repeating the constructor's
     * read sequence; the two must stay identical to each other and to writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.fleetBillId = source.readInt();
        this.fleetBillCode = source.readString();
        this.dispatchTime = source.readLong();
        this.lastUpdateTime = source.readLong();
        this.ticketStatus = source.readInt();
        this.zhixing = source.readInt();
        this.productName = source.readString();
        this.loadAddrLists = source.createStringArrayList();
        this.loadAddr = source.readString();
        this.unloadAddr = source.readString();
        this.unloadAddrLists = source.createStringArrayList();
        this.deadlineOfLoading = source.readLong();
        this.remarks = source.readString();
        this.showLoop = source.readInt();
        this.isLoop = source.readByte() != 0;
        this.costStatus = source.readString();
        this.costValue = source.readDouble();
        this.costTime = source.readLong();
        this.allocationNum = source.readDouble();
        this.dangersGoodsId = source.readInt();
        this.entId = source.readInt();
        this.carId = source.readInt();
        this.carNum = source.readString();
        this.guaId = source.readInt();
        this.guaNum = source.readString();
        this.ecortName = source.readString();
        this.escortPhone = source.readString();
        this.msdsSid = source.readInt();
        this.lineId = source.readInt();
        // createTypedArrayList returns null when a null list was written, otherwise a new list
        // built with PoundNewInfo.CREATOR.
        this.poundNewInfos = source.createTypedArrayList(PoundNewInfo.CREATOR);
        this.elcWaybillNo = source.readString();
    }

    /**
     * Builds a fresh instance from a parcel made by writeToParcel; only CREATOR and subclasses can
     * call it.
     */
    protected DriverWayInfoBean(Parcel in) {
        this.fleetBillId = in.readInt();
        this.fleetBillCode = in.readString();
        this.dispatchTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        this.ticketStatus = in.readInt();
        this.zhixing = in.readInt();
        this.productName = in.readString();
        this.loadAddrLists = in.createStringArrayList();
        this.loadAddr = in.readString();
        this.unloadAddr = in.readString();
        this.unloadAddrLists = in.createStringArrayList();
        this.deadlineOfLoading = in.readLong();
        this.remarks = in.readString();
        this.showLoop = in.readInt();
        this.isLoop = in.readByte() != 0;
        this.costStatus = in.readString();
        this.costValue = in.readDouble();
        this.costTime = in.readLong();
        this.allocationNum = in.readDouble();
        this.dangersGoodsId = in.readInt();
        this.entId = in.readInt();
        this.carId = in.readInt();
        this.carNum = in.readString();
        this.guaId = in.readInt();
        this.guaNum = in.readString();
        this.ecortName = in.readString();
        this.escortPhone = in.readString();
        this.msdsSid = in.readInt();
        this.lineId = in.readInt();
        this.poundNewInfos = in.createTypedArrayList(PoundNewInfo.CREATOR);
        this.elcWaybillNo = in.readString();
    }

    /**
     * Lets Android rebuild a DriverWayInfoBean from a parcel, or an array of them, for example
     * when one is passed between components.
     */
    public static final Creator<DriverWayInfoBean> CREATOR = new Creator<DriverWayInfoBean>() {
        @Override
        public DriverWayInfoBean createFromParcel(Parcel source) {
            return new DriverWayInfoBean(source);
        }

        @Override
        public DriverWayInfoBean[] newArray(int size) {
            return new DriverWayInfoBean[size];
        }
    };
}
