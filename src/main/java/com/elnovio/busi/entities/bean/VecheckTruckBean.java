/*
 * Android Parcelable carrying a truck id, a truck number string and an isGua flag between
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order: a
 * byte, then an int, then a string. CREATOR calls that constructor to rebuild instances and to
 * size arrays.
 */
package com.elnovio.busi.entities.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VecheckTruckBean implements Parcelable {
    /**
     * Package-private fields that default to false, 0 and null when built by the no-argument
     * constructor.
     */
    boolean isGua = false;

    int truckId;
    String truckNum;

    public VecheckTruckBean() {
    }

    @Override
    public String toString() {
        return "VecheckTruckBean{" +
                "isGua=" + isGua +
                ", truckId='" + truckId + '\'' +
                ", truckNum='" + truckNum + '\'' +
                '}';
    }

    public boolean isGua() {
        return isGua;
    }

    public void setGua(boolean gua) {
        isGua = gua;
    }

    public int getTruckId() {
        return truckId;
    }

    public void setTruckId(int truckId) {
        this.truckId = truckId;
    }

    public String getTruckNum() {
        return truckNum;
    }

    public void setTruckNum(String truckNum) {
        this.truckNum = truckNum;
    }


    protected VecheckTruckBean(Parcel in) {
        // The boolean travels as a byte, and any nonzero byte reads back as true.
        isGua = in.readByte() != 0;
        truckId = in.readInt();
        truckNum = in.readString();
    }

    public static final Creator<VecheckTruckBean> CREATOR = new Creator<VecheckTruckBean>() {
        @Override
        public VecheckTruckBean createFromParcel(Parcel in) {
            return new VecheckTruckBean(in);
        }

        @Override
        public VecheckTruckBean[] newArray(int size) {
            return new VecheckTruckBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reading constructor exactly, or the fields decode into the
        // wrong slots.
        dest.writeByte((byte) (isGua ? 1 : 0));
        dest.writeInt(truckId);
        dest.writeString(truckNum);
    }
}
