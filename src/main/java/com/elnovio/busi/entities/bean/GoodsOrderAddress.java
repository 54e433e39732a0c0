/*
 * Describes one loading or unloading address of a goods order, with contact, quantity and timing
 * details plus a nested PoundNewInfo, and moves it between Android components through Parcel.
 * writeToParcel writes the fields in declaration order except info, which goes last. The protected
 * Parcel constructor reads them back in that identical sequence and with the same int, long or
 * string types, so any change to one must be mirrored in the other.
 */
package com.elnovio.busi.entities.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsOrderAddress implements Parcelable{
    /**
     * Created eagerly so that getInfo is non-null on a new instance. After unparcelling, it holds
     * whatever readParcelable returned, which is null if null was written.
     */
    private PoundNewInfo info = new PoundNewInfo();

    private int manifestID;
    private int addressID;
    private int pointID;
    private int addrType;
    private int sequence;
    private String addressName;
    private String addressArea;//地址地区
    private String addressDetails;//详细地址
    /**
     * The coordinate string is stored as given; nothing in this class splits it into its three
     * parts or validates them.
     */
    private String addressCoordinates;//地址范围,例:"经度,纬度,半径"
    private String loadAndUnloadUnit;//装卸货单位
    private int loadAndUnloadQuantity;//装卸货数量
    private String contactPerson;//联系人
    private long contactNumber;//联系电话
    private int estimatedArrivalTime;//预计到达时间
    private String annex;//附件
    private String remarks;//备注
    private long creationTime;//数据创建时间
    private long lastUpdateTime;//数据最后更新时间
    public GoodsOrderAddress() {
    }

    public PoundNewInfo getInfo() {
        return info;
    }

    public void setInfo(PoundNewInfo info) {
        this.info = info;
    }

    public int getManifestID() {
        return manifestID;
    }

    public void setManifestID(int manifestID) {
        this.manifestID = manifestID;
    }

    public int getAddressID() {
        return addressID;
    }

    public void setAddressID(int addressID) {
        this.addressID = addressID;
    }

    public int getPointID() {
        return pointID;
    }

    public void setPointID(int pointID) {
        this.pointID = pointID;
    }

    public int getAddrType() {
        return addrType;
    }

    public void setAddrType(int addrType) {
        this.addrType = addrType;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getAddressCoordinates() {
        return addressCoordinates;
    }

    public void setAddressCoordinates(String addressCoordinates) {
        this.addressCoordinates = addressCoordinates;
    }

    public String getLoadAndUnloadUnit() {
        return loadAndUnloadUnit;
    }

    public void setLoadAndUnloadUnit(String loadAndUnloadUnit) {
        this.loadAndUnloadUnit = loadAndUnloadUnit;
    }

    public int getLoadAndUnloadQuantity() {
        return loadAndUnloadQuantity;
    }

    public void setLoadAndUnloadQuantity(int loadAndUnloadQuantity) {
        this.loadAndUnloadQuantity = loadAndUnloadQuantity;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public long getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(long contactNumber) {
        this.contactNumber = contactNumber;
    }

    public int getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(int estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(int creationTime) {
        this.creationTime = creationTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(int lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved exactly as the fields are declared; the reader has no
        // tags, only this sequence, to tell the values apart.
        dest.writeInt(this.manifestID);
        dest.writeInt(this.addressID);
        dest.writeInt(this.pointID);
        dest.writeInt(this.addrType);
        dest.writeInt(this.sequence);
        dest.writeString(this.addressName);
        dest.writeString(this.addressArea);
        dest.writeString(this.addressDetails);
        dest.writeString(this.addressCoordinates);
        dest.writeString(this.loadAndUnloadUnit);
        dest.writeInt(this.loadAndUnloadQuantity);
        dest.writeString(this.contactPerson);
        // contactNumber, creationTime and lastUpdateTime go out through writeLong and must be read
        // with readLong. Reading one of them with readInt would shift every later value.
        dest.writeLong(this.contactNumber);
        dest.writeInt(this.estimatedArrivalTime);
        dest.writeString(this.annex);
        dest.writeString(this.remarks);
        dest.writeLong(this.creationTime);
        dest.writeLong(this.lastUpdateTime);
        // The nested info is written in its own Parcelable format with the same flags. It must
        // stay last to match the final read in the constructor.
        dest.writeParcelable(this.info, flags);
    }

    /**
     * Mirrors writeToParcel call for call. A mismatch in order or in value width misaligns every
     * later read instead of failing at the faulty field.
     */
    protected GoodsOrderAddress(Parcel in) {
        this.manifestID = in.readInt();
        this.addressID = in.readInt();
        this.pointID = in.readInt();
        this.addrType = in.readInt();
        this.sequence = in.readInt();
        this.addressName = in.readString();
        this.addressArea = in.readString();
        this.addressDetails = in.readString();
        this.addressCoordinates = in.readString();
        this.loadAndUnloadUnit = in.readString();
        this.loadAndUnloadQuantity = in.readInt();
        this.contactPerson = in.readString();
        this.contactNumber = in.readLong();
        this.estimatedArrivalTime = in.readInt();
        this.annex = in.readString();
        this.remarks = in.readString();
        this.creationTime = in.readLong();
        this.lastUpdateTime = in.readLong();
        // PoundNewInfo's class loader is passed so that readParcelable can find that class's
        // CREATOR when rebuilding the nested object.
        this.info = in.readParcelable(PoundNewInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<GoodsOrderAddress> CREATOR = new Creator<GoodsOrderAddress>() {
        @Override
        public GoodsOrderAddress createFromParcel(Parcel source) {
            return new GoodsOrderAddress(source);
        }

        @Override
        public GoodsOrderAddress[] newArray(int size) {
            return new GoodsOrderAddress[size];
        }
    };
}
