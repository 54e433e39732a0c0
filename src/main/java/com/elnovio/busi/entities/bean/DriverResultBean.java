/*
 * Carries one vehicle check outcome for a waybill as five int fields and lets Android pass it
 * between components through Parcel. writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order, so the two must always change
 * together.
 */
package com.elnovio.busi.entities.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverResultBean implements Parcelable{
    private int waybillId;
    private int carExamId;
    private int examResult;//行驶结果：1，正常；2，异常
    private int canOutCar;//是否可以出车：0，不可以；1，可以
    private int examId;//测试Id

    public int getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
    }

    public int getCarExamId() {
        return carExamId;
    }

    public void setCarExamId(int carExamId) {
        this.carExamId = carExamId;
    }

    public int getExamResult() {
        return examResult;
    }

    public void setExamResult(int examResult) {
        this.examResult = examResult;
    }

    public int getCanOutCar() {
        return canOutCar;
    }

    public void setCanOutCar(int canOutCar) {
        this.canOutCar = canOutCar;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-arg constructor for building an instance in code and filling it through the setters;
     * every field starts at 0.
     */
    public DriverResultBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: waybillId, carExamId, examResult, canOutCar, examId.
        dest.writeInt(this.waybillId);
        dest.writeInt(this.carExamId);
        dest.writeInt(this.examResult);
        dest.writeInt(this.canOutCar);
        dest.writeInt(this.examId);
    }

    /**
     * Because all five fields are ints, reading them in a different order would silently swap
     * values rather than fail.
     */
    protected DriverResultBean(Parcel in) {
        this.waybillId = in.readInt();
        this.carExamId = in.readInt();
        this.examResult = in.readInt();
        this.canOutCar = in.readInt();
        this.examId = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<DriverResultBean> CREATOR = new Creator<DriverResultBean>() {
        @Override
        public DriverResultBean createFromParcel(Parcel source) {
            return new DriverResultBean(source);
        }

        @Override
        public DriverResultBean[] newArray(int size) {
            return new DriverResultBean[size];
        }
    };
}
