/*
 * Groups a truck bill id with two lists of PoundBean records, one for loading and one for
 * unloading, and parcels them. Each element is handed to PoundBean's own parcel code, and the
 * lists travel in load-then-unload order.
 */
package com.elnovio.busi.entities.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TruckbillPoundBean implements Parcelable {

    private int truckBillId; //运单id
    private List<PoundBean> loadBeans;//装货过磅
    private List<PoundBean> unloadBeans;//卸货过磅

    /**
     * Both lists start empty and there are no setters; callers add records by changing the lists
     * the getters return.
     */
    public TruckbillPoundBean() {
        loadBeans = new ArrayList<>();
        unloadBeans = new ArrayList<>();
    }

    public int getTruckbillId() {
        return truckBillId;
    }

    public void setTruckbillId(int truckBillId) {
        this.truckBillId = truckBillId;
    }

    public List<PoundBean> getLoadBeans() {
        return loadBeans;
    }

    public List<PoundBean> getUnloadBeans() {
        return unloadBeans;
    }

    @Override
    public String toString() {
        return "TruckbillPoundBean{" +
                "truckbillId=" + truckBillId +
                ", loadBeans=" + loadBeans +
                ", unloadBeans=" + unloadBeans +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.truckBillId);
        // writeTypedList writes the size and then each PoundBean; a null list is written as size
        // -1.
        dest.writeTypedList(this.loadBeans);
        dest.writeTypedList(this.unloadBeans);
    }

    protected TruckbillPoundBean(Parcel in) {
        this.truckBillId = in.readInt();
        // createTypedArrayList reads in the order written, load list first. It gives null back for
        // a list written as null, so after unparcelling either list can be null.
        this.loadBeans = in.createTypedArrayList(PoundBean.CREATOR);
        this.unloadBeans = in.createTypedArrayList(PoundBean.CREATOR);
    }

    public static final Creator<TruckbillPoundBean> CREATOR = new Creator<TruckbillPoundBean>() {
        @Override
        public TruckbillPoundBean createFromParcel(Parcel source) {
            return new TruckbillPoundBean(source);
        }

        @Override
        public TruckbillPoundBean[] newArray(int size) {
            return new TruckbillPoundBean[size];
        }
    };
}
