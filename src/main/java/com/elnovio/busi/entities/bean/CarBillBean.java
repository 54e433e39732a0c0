/*
 * Represents one cost entry that Android can pass between components through a Parcel: id, amount,
 * type, two timestamps, the person who added it, the attached file list as one string, and
 * remarks. writeToParcel writes the eight fields in a fixed order. Both the Parcel constructor and
 * readFromParcel read them back in that same order, so all three must stay aligned. CREATOR is how
 * the platform rebuilds single instances or arrays from a Parcel.
 */
package com.elnovio.busi.entities.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarBillBean implements Parcelable {
    private int costId;
    private String remarks;
    private double costValue;
    private int costType;
    private long createTime;
    private long updateTime;
    private String addPerson;
    private String fileLists;


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFileLists() {
        return fileLists;
    }

    public void setFileLists(String fileLists) {
        this.fileLists = fileLists;
    }

    public int getCostId() {
        return costId;
    }

    public void setCostId(int costId) {
        this.costId = costId;
    }

    public double getCostValue() {
        return costValue;
    }

    public void setCostValue(double costValue) {
        this.costValue = costValue;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAddPerson() {
        return addPerson;
    }

    public void setAddPerson(String addPerson) {
        this.addPerson = addPerson;
    }

    /**
     * No-arg constructor for building an entry field by field; Parcel data goes through the
     * protected constructor instead.
     */
    public CarBillBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, double, int, long, long, then addPerson, fileLists and remarks.
        // Remarks is written last even though it is declared second, and any reordering must be
        // mirrored in both readers or every later field shifts.
        dest.writeInt(this.costId);
        dest.writeDouble(this.costValue);
        dest.writeInt(this.costType);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.addPerson);
        dest.writeString(this.fileLists);
        dest.writeString(this.remarks);
    }

    /**
     * Refills an existing instance from a Parcel positioned at the start of this record, using the
     * same sequence as the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.costId = source.readInt();
        this.costValue = source.readDouble();
        this.costType = source.readInt();
        this.createTime = source.readLong();
        this.updateTime = source.readLong();
        this.addPerson = source.readString();
        this.fileLists = source.readString();
        this.remarks = source.readString();
    }

    /**
     * Reached through CREATOR. It reads in write order, so a Parcel written with another layout
     * would misassign every field after the first mismatch.
     */
    protected CarBillBean(Parcel in) {
        this.costId = in.readInt();
        this.costValue = in.readDouble();
        this.costType = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.addPerson = in.readString();
        this.fileLists = in.readString();
        this.remarks = in.readString();
    }

    /**
     * Platform hook: createFromParcel delegates to the Parcel constructor, and newArray allocates
     * an array of the requested size with null slots.
     */
    public static final Parcelable.Creator<CarBillBean> CREATOR = new Parcelable.Creator<CarBillBean>() {
        @Override
        public CarBillBean createFromParcel(Parcel source) {
            return new CarBillBean(source);
        }

        @Override
        public CarBillBean[] newArray(int size) {
            return new CarBillBean[size];
        }
    };
}
