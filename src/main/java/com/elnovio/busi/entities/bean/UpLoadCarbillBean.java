/*
 * Holds one truck cost entry for upload: its type, amount, name, remarks and a list of voucher
 * files, passed between Android components as a Parcelable. writeToParcel writes the scalar
 * fields, then remarks, then the typed voucher list. The Parcel constructor and readFromParcel
 * read them back in that same order, so all three methods must change together.
 */
package com.elnovio.busi.entities.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;

public class UpLoadCarbillBean implements Parcelable {
    private int truckId;
    private int costType;
    private double costValue;
    private String costName;
    /**
     * Starts as an empty list only for instances made with the no-arg constructor. The Parcel
     * constructor and readFromParcel replace it with the list read back, which is null if a null
     * list was written.
     */
    private ArrayList<CircleFile> voucher = new ArrayList<>();
    private String remarks;

    public UpLoadCarbillBean() {
    }

    protected UpLoadCarbillBean(Parcel in) {
        this.truckId = in.readInt();
        this.costType = in.readInt();
        this.costValue = in.readDouble();
        this.costName = in.readString();
        this.remarks = in.readString();
        this.voucher = in.createTypedArrayList(CircleFile.CREATOR);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getTruckId() {
        return truckId;
    }

    public void setTruckId(int truckId) {
        this.truckId = truckId;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public double getCostValue() {
        return costValue;
    }

    public void setCostValue(double costValue) {
        this.costValue = costValue;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public ArrayList<CircleFile> getVoucher() {
        return voucher;
    }

    public void setVoucher(ArrayList<CircleFile> voucher) {
        this.voucher = voucher;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.truckId);
        dest.writeInt(this.costType);
        dest.writeDouble(this.costValue);
        dest.writeString(this.costName);
        // remarks is written before the voucher list even though it is declared after it. Both
        // readers depend on this order.
        dest.writeString(this.remarks);
        // writeTypedList writes the element count and then each CircleFile's own parcel data, or
        // -1 for a null list. createTypedArrayList reads that -1 back as null.
        dest.writeTypedList(this.voucher);
    }

    /**
     * Refills an existing instance in place. The voucher list is replaced by a newly created list,
     * not merged into the old one.
     */
    public void readFromParcel(Parcel source) {
        this.truckId = source.readInt();
        this.costType = source.readInt();
        this.costValue = source.readDouble();
        this.costName = source.readString();
        this.remarks = source.readString();
        this.voucher = source.createTypedArrayList(CircleFile.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances and arrays when
     * unparcelling, so its name and its public static modifiers must stay.
     */
    public static final Creator<UpLoadCarbillBean> CREATOR = new Creator<UpLoadCarbillBean>() {
        @Override
        public UpLoadCarbillBean createFromParcel(Parcel source) {
            return new UpLoadCarbillBean(source);
        }

        @Override
        public UpLoadCarbillBean[] newArray(int size) {
            return new UpLoadCarbillBean[size];
        }
    };
}
