/*
 * Holds one vehicle order's capacity assignment as a mutable bean. It carries the order's bill id,
 * code, status, remarks and timestamps, plus the driver, escort, vehicle and trailer assigned to
 * it and an allocation amount. The driver and escort getters carry @Override, so code that accepts
 * IDriver or IEscort can take this object, while the setters and the remaining getters exist only
 * on the concrete class. No method validates or derives anything; each accessor reads or writes
 * its own field.
 */
package com.elnovio.busi.entities.bean;

import com.elnovio.busi.entities.bean.Ibean.IDriver;
import com.elnovio.busi.entities.bean.Ibean.IEscort;

/**
 * One instance serves both as IDriver and IEscort, so callers holding it through either interface
 * reach the same object and read whatever the setters below last stored.
 */
public class CapacityBean implements IDriver, IEscort {

    /**
     * Order-level fields. The ints and longs default to 0 and the strings to null until set, so a
     * freshly built bean reports 0 rather than a missing value.
     */
    private int fleetBillId;
    private String carOrderCode;
    private int carOrderStatus;
    private String remarks;
    private long creationTime;
    private long updateTime;

    /**
     * Driver identity; these four fields back the IDriver getters below.
     */
    private int driverId;
    private String driverName;
    private String driverMobileNumber;
    private String driverIDNumber;

    /**
     * Escort identity backing the IEscort getters. The names use ID and MobilePhoneNumber
     * spellings that differ from the driver group, so the two groups cannot be matched by name.
     */
    private int escortID;
    private String escortName;
    private String escortMobilePhoneNumber;
    private String escortIDNumber;

    /**
     * Vehicle and trailer are kept as separate id and text pairs; the trailer pair stays 0 and
     * null when nothing sets it.
     */
    private int vehicleID;
    private String numberPlate;

    private int trailerID;
    private String trailerNumber;

    /**
     * Stored as a double so fractional amounts are kept; no rounding or range check happens here.
     */
    private double allocationNum;
    public double getAllocationNum() {
        return allocationNum;
    }

    public void setAllocationNum(double allocationNum) {
        this.allocationNum = allocationNum;
    }

    /**
     * Required by IDriver, so changing this signature breaks that interface.
     */
    @Override
    public int getDriverId() {
        return driverId;
    }

    @Override
    public String getDriverName() {
        return driverName;
    }

    @Override
    public String getDriverMobileNumber() {
        return driverMobileNumber;
    }

    @Override
    public String getDriverIDNumber() {
        return driverIDNumber;
    }

    /**
     * Required by IEscort, like the three escort getters that follow.
     */
    @Override
    public int getEscortID() {
        return escortID;
    }

    @Override
    public String getEscortName() {
        return escortName;
    }

    @Override
    public String getEscortMobilePhoneNumber() {
        return escortMobilePhoneNumber;
    }

    @Override
    public String getEscortIDNumber() {
        return escortIDNumber;
    }

    public int getFleetBillId() {
        return fleetBillId;
    }

    public void setFleetBillId(int fleetBillId) {
        this.fleetBillId = fleetBillId;
    }

    public String getCarOrderCode() {
        return carOrderCode;
    }

    public void setCarOrderCode(String carOrderCode) {
        this.carOrderCode = carOrderCode;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverMobileNumber(String driverMobileNumber) {
        this.driverMobileNumber = driverMobileNumber;
    }

    public void setDriverIDNumber(String driverIDNumber) {
        this.driverIDNumber = driverIDNumber;
    }

    public void setEscortID(int escortID) {
        this.escortID = escortID;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    public void setEscortMobilePhoneNumber(String escortMobilePhoneNumber) {
        this.escortMobilePhoneNumber = escortMobilePhoneNumber;
    }

    public void setEscortIDNumber(String escortIDNumber) {
        this.escortIDNumber = escortIDNumber;
    }

    public int getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public int getTrailerID() {
        return trailerID;
    }

    public void setTrailerID(int trailerID) {
        this.trailerID = trailerID;
    }

    public String getTrailerNumber() {
        return trailerNumber;
    }

    public void setTrailerNumber(String trailerNumber) {
        this.trailerNumber = trailerNumber;
    }

    public int getCarOrderStatus() {
        return carOrderStatus;
    }

    public void setCarOrderStatus(int carOrderStatus) {
        this.carOrderStatus = carOrderStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Timestamps are raw long values; this bean neither converts nor compares them.
     */
    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
