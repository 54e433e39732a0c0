/*
 * Holds a truck's entry on an order (plate, driver name and phone number, trailer, tonnage, order
 * ids, reporting time, counts of loading and unloading places, and a TruckStatus) and parcels it
 * for passing between Android components. TruckStatus pairs each numeric status code with a
 * display label and maps codes back through valueOf(int). writeToParcel and the Parcel constructor
 * handle all eleven fields in the same order. Changing one side without the other misreads every
 * later field.
 */
package com.elnovio.busi.entities.local;

import android.os.Parcel;
import android.os.Parcelable;

public class TruckOfferBean implements Parcelable {
    /**
     * Starts as the empty string, but a bean rebuilt from a parcel that carried null holds null.
     */
    private String numberPlate = "";
    private String diverName;
    private long diverPhoneNum;
    /**
     * No default, so a new bean's status is null; the parcel stores that as -1 and restores it as
     * null.
     */
    private TruckStatus truckStatus;
    private int multipleLoadingPlace;
    private int multipleUnloadingPlace;
    private int orderId;
    private int nuclearTonnage;
    private long truckReportingTime;
    private String trailerNumber;
    private int truckOrderId;

    public TruckOfferBean() {
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public String getDiverName() {
        return diverName;
    }

    public void setDiverName(String diverName) {
        this.diverName = diverName;
    }

    public long getDiverPhoneNum() {
        return diverPhoneNum;
    }

    public void setDiverPhoneNum(long diverPhoneNum) {
        this.diverPhoneNum = diverPhoneNum;
    }

    public TruckStatus getTruckStatus() {
        return truckStatus;
    }

    public void setTruckStatus(TruckStatus truckStatus) {
        this.truckStatus = truckStatus;
    }

    public int getMultipleLoadingPlace() {
        return multipleLoadingPlace;
    }

    public void setMultipleLoadingPlace(int multipleLoadingPlace) {
        this.multipleLoadingPlace = multipleLoadingPlace;
    }

    public int getMultipleUnloadingPlace() {
        return multipleUnloadingPlace;
    }

    public void setMultipleUnloadingPlace(int multipleUnloadingPlace) {
        this.multipleUnloadingPlace = multipleUnloadingPlace;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getTruckReportingTime() {
        return truckReportingTime;
    }

    public void setTruckReportingTime(long truckReportingTime) {
        this.truckReportingTime = truckReportingTime;
    }

    public String getTrailerNumber() {
        return trailerNumber;
    }

    public void setTrailerNumber(String trailerNumber) {
        this.trailerNumber = trailerNumber;
    }

    public int getNuclearTonnage() {
        return nuclearTonnage;
    }

    public void setNuclearTonnage(int nuclearTonnage) {
        this.nuclearTonnage = nuclearTonnage;
    }

    public int getTruckOrderId() {
        return truckOrderId;
    }

    public void setTruckOrderId(int truckOrderId) {
        this.truckOrderId = truckOrderId;
    }

    /**
     * getValue returns the status code (1 to 8, and 101) and getDesc the label shown for it; two
     * constants share one label.
     */
    public enum TruckStatus {
        WAIT_CONFIRM(1, "待确认"),
        CONFIRMED(2, "已确认"),
        CANCEL(3, "已取消"),
        TRANSPORTING(4, "已装货"),
        UNLOADED(5, "已卸货"),
        RECEIVED(6, "已收货"),
        GOODSERROR(7, "货物异常"),
        RECONED(8, "对账完毕"),
        /**
         * 3和101都表示运单取消
         */
        CANCELED(101, "已取消");
        private int code;
        private String desc;

        public String getDesc() {
            return desc;
        }

        TruckStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getValue() {
            return code;
        }

        /**
         * Returns the first constant whose code matches: 3 gives CANCEL and 101 gives CANCELED. An
         * unknown code such as 9 falls back to WAIT_CONFIRM, the same result as code 1.
         */
        public static TruckStatus valueOf(int value) {
            for (TruckStatus e : values()) {
                if (value == e.getValue()) {
                    return e;
                }
            }
            return WAIT_CONFIRM;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.numberPlate);
        dest.writeString(this.diverName);
        dest.writeLong(this.diverPhoneNum);
        // Writes the ordinal, not the status code: WAIT_CONFIRM is 0 and CANCELED is 8, not 101.
        // Inserting or reordering constants therefore changes how parcels decode.
        dest.writeInt(this.truckStatus == null ? -1 : this.truckStatus.ordinal());
        dest.writeInt(this.multipleLoadingPlace);
        dest.writeInt(this.multipleUnloadingPlace);
        dest.writeInt(this.orderId);
        dest.writeLong(this.truckReportingTime);
        // trailerNumber is written before nuclearTonnage, unlike the declaration order; the
        // constructor reads them in this same order.
        dest.writeString(this.trailerNumber);
        dest.writeInt(this.nuclearTonnage);
        dest.writeInt(this.truckOrderId);
    }

    protected TruckOfferBean(Parcel in) {
        this.numberPlate = in.readString();
        this.diverName = in.readString();
        this.diverPhoneNum = in.readLong();
        int tmpTruckStatus = in.readInt();
        // -1 restores null; any other value indexes values() directly, so 8 comes back as
        // CANCELED.
        this.truckStatus = tmpTruckStatus == -1 ? null : TruckStatus.values()[tmpTruckStatus];
        this.multipleLoadingPlace = in.readInt();
        this.multipleUnloadingPlace = in.readInt();
        this.orderId = in.readInt();
        this.truckReportingTime = in.readLong();
        this.trailerNumber = in.readString();
        this.nuclearTonnage = in.readInt();
        this.truckOrderId = in.readInt();
    }

    /**
     * Android finds CREATOR by name and rebuilds each instance through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TruckOfferBean> CREATOR = new Parcelable.Creator<TruckOfferBean>() {
        @Override
        public TruckOfferBean createFromParcel(Parcel source) {
            return new TruckOfferBean(source);
        }

        @Override
        public TruckOfferBean[] newArray(int size) {
            return new TruckOfferBean[size];
        }
    };
}
