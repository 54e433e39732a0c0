/*
 * Holds one record with an id, address, time, load amount, file id, LOAD or UNLOAD type, operation
 * flag, unit, coordinates and check status, and parcels it for passing between Android components.
 * The nested PoundType maps between its constants and the numeric codes 1 and 2. writeToParcel and
 * the Parcel constructor must handle the eleven fields in the same order. TruckbillPoundBean
 * relies on CREATOR to rebuild its lists of these records.
 */
package com.elnovio.busi.entities.local;

import android.os.Parcel;
import android.os.Parcelable;

public class PoundBean implements Parcelable {

    private int id;
    private String addrDetail;
    private long time;
    private double loadCount;
    private String fileId;
    /**
     * New instances start as LOAD, but one rebuilt from a parcel can hold null when null was
     * written.
     */
    private PoundType type = PoundType.LOAD;
    private int operationFlag;
    private int unit;
    private double loadPlaceLongitude;
    private double loadPlaceLatitude;

    private int checkStatus = 0;

    public PoundBean() {
    }

    public void setLoadPlaceLongitude(double loadPlaceLongitude) {
        this.loadPlaceLongitude = loadPlaceLongitude;
    }

    public void setLoadPlaceLatitude(double loadPlaceLatitude) {
        this.loadPlaceLatitude = loadPlaceLatitude;
    }

    public double getLoadPlaceLongitude() {
        return loadPlaceLongitude;
    }

    public double getLoadPlaceLatitude() {
        return loadPlaceLatitude;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * operationFlag, unit, coordinates and checkStatus are not included in this text.
     */
    @Override
    public String toString() {
        return "PoundBean{" +
                "id='" + id + '\'' +
                ", addrDetail='" + addrDetail + '\'' +
                ", time=" + time +
                ", loadCount=" + loadCount +
                ", fileId='" + fileId + '\'' +
                ", type=" + type +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(double loadCount) {
        this.loadCount = loadCount;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public PoundType getType() {
        return type;
    }

    public void setType(PoundType type) {
        this.type = type;
    }

    public void setOperationFlag(int flag){
        this.operationFlag = flag;
    }

    public int getOperationFlag(){
        return operationFlag;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public enum PoundType {
        LOAD(1), UNLOAD(2);

        private int value;

        public int getValue() {
            return value;
        }

        PoundType(int value) {
            this.value = value;
        }

        /**
         * Looks a constant up by its numeric code; any code other than 1 or 2 falls back to LOAD,
         * so an unknown code reads the same as a real LOAD.
         */
        public static PoundType valueOf(int value) {
            for (PoundType e : values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return LOAD;
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.addrDetail);
        dest.writeLong(this.time);
        dest.writeDouble(this.loadCount);
        dest.writeString(this.fileId);
        // Stores the ordinal (LOAD 0, UNLOAD 1) rather than getValue, with -1 for null, so
        // reordering the constants changes what a written parcel decodes to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.operationFlag);
        dest.writeDouble(this.loadPlaceLongitude);
        dest.writeDouble(this.loadPlaceLatitude);
        // unit is written after the coordinates, not in declaration order; the constructor reads
        // it at the same position.
        dest.writeInt(this.unit);
        dest.writeInt(this.checkStatus);
    }

    protected PoundBean(Parcel in) {
        this.id = in.readInt();
        this.addrDetail = in.readString();
        this.time = in.readLong();
        this.loadCount = in.readDouble();
        this.fileId = in.readString();
        int tmpType = in.readInt();
        // -1 restores null; any other value indexes values() directly, so 1 gives UNLOAD.
        this.type = tmpType == -1 ? null : PoundType.values()[tmpType];
        this.operationFlag = in.readInt();
        this.loadPlaceLongitude = in.readDouble();
        this.loadPlaceLatitude = in.readDouble();
        this.unit = in.readInt();
        this.checkStatus = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; TruckbillPoundBean passes it to
     * createTypedArrayList for each element.
     */
    public static final Creator<PoundBean> CREATOR = new Creator<PoundBean>() {
        @Override
        public PoundBean createFromParcel(Parcel source) {
            return new PoundBean(source);
        }

        @Override
        public PoundBean[] newArray(int size) {
            return new PoundBean[size];
        }
    };
}
