/*
 * Carries one pound record (site, pound type and value, addresses, coordinates, times, contact and
 * a selection flag) so it can be passed between Android components as a Parcelable. writeToParcel
 * writes all seventeen fields in a fixed order. The Parcel constructor used by CREATOR, and
 * readFromParcel for an existing instance, read them back in that same order. Adding, removing or
 * reordering a field means changing all three methods together; otherwise every later read picks
 * up another field's bytes.
 */
package com.elnovio.busi.entities.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PoundNewInfo implements Parcelable {
    private int poundId;
    private int addrId;//站点ID
    private int poundType;//飞磅类型
    private double poundValue;//进出厂磅值
    private String poundFileId;//磅值文件ID
    private String poundAddr;//飞磅地址
    private String lnglat;//飞磅经纬度
    private long updateTime;//飞磅时间
    private String checkInAddress;//进出厂地址
    private long checkTime;//进出厂时间
    /**
     * Starts false in the no-arg constructor and travels as the final byte of the parcel.
     */
    private boolean isCheck;//是否选择
    private String latlng;//进出厂经纬度
    private String addrDetail;
    private long poundTime;
    private long planTime;

    private String contractName;
    private String contractPhone;

    public long getPoundTime() {
        return poundTime;
    }

    public void setPoundTime(long poundTime) {
        this.poundTime = poundTime;
    }

    public long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(long planTime) {
        this.planTime = planTime;
    }

    public String getLnglat() {
        return lnglat;
    }

    public void setLnglat(String lnglat) {
        this.lnglat = lnglat;
    }

    public String getPoundAddr() {
        return poundAddr;
    }

    public void setPoundAddr(String poundAddr) {
        this.poundAddr = poundAddr;
    }

    public String getContractPhone() {
        return contractPhone;
    }

    public void setContractPhone(String contractPhone) {
        this.contractPhone = contractPhone;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * Builds a record in code. Every field except isCheck keeps its Java default of 0 or null
     * until a setter is called.
     */
    public PoundNewInfo() {
        this.isCheck = false;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public int getPoundId() {
        return poundId;
    }

    public void setPoundId(int poundId) {
        this.poundId = poundId;
    }

    public int getAddrId() {
        return addrId;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public int getPoundType() {
        return poundType;
    }

    public void setPoundType(int poundType) {
        this.poundType = poundType;
    }

    public double getPoundValue() {
        return poundValue;
    }

    public void setPoundValue(double poundValue) {
        this.poundValue = poundValue;
    }

    public String getPoundFileId() {
        return poundFileId;
    }

    public void setPoundFileId(String poundFileId) {
        this.poundFileId = poundFileId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCheckInAddress() {
        return checkInAddress;
    }

    public void setCheckInAddress(String checkInAddress) {
        this.checkInAddress = checkInAddress;
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.poundId);
        dest.writeInt(this.addrId);
        dest.writeInt(this.poundType);
        dest.writeDouble(this.poundValue);
        dest.writeString(this.poundFileId);
        dest.writeString(this.poundAddr);
        dest.writeString(this.lnglat);
        dest.writeLong(this.updateTime);
        dest.writeString(this.checkInAddress);
        dest.writeLong(this.checkTime);
        dest.writeString(this.latlng);
        dest.writeString(this.addrDetail);
        // Both readers depend on this exact order. contractPhone comes before contractName, and
        // planTime before poundTime, which differs from the declaration order.
        dest.writeString(this.contractPhone);
        dest.writeString(this.contractName);
        dest.writeLong(this.planTime);
        dest.writeLong(this.poundTime);
        // writeByte sends the boolean as one byte: 1 for true, 0 for false. Both readers treat any
        // non-zero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites this instance in place from data written by writeToParcel. The parcel must be
     * positioned at the start of this object's data. Each read advances the position, so skipping
     * or reordering one read shifts every field after it.
     */
    public void readFromParcel(Parcel source) {
        this.poundId = source.readInt();
        this.addrId = source.readInt();
        this.poundType = source.readInt();
        this.poundValue = source.readDouble();
        this.poundFileId = source.readString();
        this.poundAddr = source.readString();
        this.lnglat = source.readString();
        this.updateTime = source.readLong();
        this.checkInAddress = source.readString();
        this.checkTime = source.readLong();
        this.latlng = source.readString();
        this.addrDetail = source.readString();
        this.contractPhone =source.readString();
        this.contractName = source.readString();
        this.planTime = source.readLong();
        this.poundTime = source.readLong();
        this.isCheck = source.readByte() != 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. It is reached through
     * CREATOR when Android rebuilds an instance.
     */
    protected PoundNewInfo(Parcel in) {
        this.isCheck = false;
        this.poundId = in.readInt();
        this.addrId = in.readInt();
        this.poundType = in.readInt();
        this.poundValue = in.readDouble();
        this.poundFileId = in.readString();
        this.poundAddr = in.readString();
        this.lnglat = in.readString();
        this.updateTime = in.readLong();
        this.checkInAddress = in.readString();
        this.checkTime = in.readLong();
        this.latlng = in.readString();
        this.addrDetail = in.readString();
        this.contractPhone =in.readString();
        this.contractName = in.readString();
        this.planTime = in.readLong();
        this.poundTime = in.readLong();
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and arrays from
     * a parcel, so its name and its public static modifiers must stay.
     */
    public static final Creator<PoundNewInfo> CREATOR = new Creator<PoundNewInfo>() {
        @Override
        public PoundNewInfo createFromParcel(Parcel source) {
            return new PoundNewInfo(source);
        }

        @Override
        public PoundNewInfo[] newArray(int size) {
            // Returns an array of the requested length whose elements all start as null.
            return new PoundNewInfo[size];
        }
    };
}
