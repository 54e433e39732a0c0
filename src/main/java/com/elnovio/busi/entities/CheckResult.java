/*
 * Collects a list of CheckBean outcomes under a carCeId, together with a temporary error count and
 * flag and a firstUnPass flag. It implements Parcelable using the parcel order carCeId,
 * firstUnPass, list, tmpErrCount, hasTmpError. That order differs from declaration order, and
 * writeToParcel, readFromParcel and the constructor must all follow it.
 */
package com.elnovio.busi.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CheckResult implements Parcelable {
    private int carCeId;
    private List<CheckBean> list = new ArrayList<>();
    private int tmpErrCount;
    private boolean hasTmpError;
    /**
     * True on a bean built with the no-arg constructor; an unparceled bean takes whatever value
     * was written.
     */
    private boolean firstUnPass = true;


    public CheckResult() {
    }

    public boolean getFirstUnPass() {
        return firstUnPass;
    }

    public void setFirstUnPass(boolean firstUnPass) {
        this.firstUnPass = firstUnPass;
    }

    public int getCarCeId() {
        return carCeId;
    }

    public void setCarCeId(int carCeId) {
        this.carCeId = carCeId;
    }

    public List<CheckBean> getList() {
        return list;
    }

    public void setList(List<CheckBean> list) {
        this.list = list;
    }

    public void setTmpErrCount(int tmpErrCount) {
        this.tmpErrCount = tmpErrCount;
    }


    public int getTmpErrCount() {
        return tmpErrCount;
    }

    public void setHasTmpError(boolean hasTmpError) {
        this.hasTmpError = hasTmpError;
    }

    public boolean getHasTmpError() {
        return hasTmpError;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.carCeId);
        // Booleans travel as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.firstUnPass ? (byte) 1 : (byte) 0);
        // Writes each CheckBean through its own writeToParcel. Reading needs CheckBean.CREATOR to
        // rebuild them in the same order.
        dest.writeTypedList(this.list);
        dest.writeInt(this.tmpErrCount);
        dest.writeByte(this.hasTmpError ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of this instance, replacing the list object rather than merging into
     * it.
     */
    public void readFromParcel(Parcel source) {
        this.carCeId = source.readInt();
        this.firstUnPass = source.readByte() != 0;
        this.list = source.createTypedArrayList(CheckBean.CREATOR);
        this.tmpErrCount = source.readInt();
        this.hasTmpError = source.readByte() != 0;
    }

    protected CheckResult(Parcel in) {
        this.carCeId = in.readInt();
        this.firstUnPass = in.readByte() != 0;
        this.list = in.createTypedArrayList(CheckBean.CREATOR);
        this.tmpErrCount = in.readInt();
        this.hasTmpError = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CheckResult> CREATOR = new Parcelable.Creator<CheckResult>() {
        @Override
        public CheckResult createFromParcel(Parcel source) {
            return new CheckResult(source);
        }

        @Override
        public CheckResult[] newArray(int size) {
            return new CheckResult[size];
        }
    };
}
