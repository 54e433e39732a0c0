/*
 * Holds one reported position with its server-given location id and repeat count, and can travel
 * through an Android Parcel. EmergencyService builds a new one or reuses the last one kept in
 * EmergencyServiceShare. EmergencyServiceProcess updates its id and count after the server
 * answers. Coordinates travel as a single "longitude,latitude" string.
 */
package com.elnovio.emergency.lib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationBean implements Parcelable {

    private double latitude;
    private double longitude;
    /**
     * Stays null until a successful report response supplies one in
     * EmergencyServiceProcess.handleLocationRepeat.
     */
    private String locationId;
    private String address;

    /**
     * Starts at 0 on a new bean and is incremented after responses in EmergencyServiceProcess.
     */
    private int repeatCount;
    private long reportTimestamp;

    @Override
    public String toString() {
        return "LocationBean{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", locationId='" + locationId + '\'' +
                ", address='" + address + '\'' +
                ", repeatCount=" + repeatCount +
                ", reportTimestamp=" + reportTimestamp +
                '}';
    }

    public String getAddress() {
        return address;
    }

    /**
     * Inverse of getComposeLonglati: the first field is longitude and the second latitude, so
     * "116.4,39.9" gives longitude 116.4 and latitude 39.9. With no comma, arr[1] throws
     * ArrayIndexOutOfBoundsException. A non-numeric field throws NumberFormatException, and extra
     * fields are ignored.
     */
    public void parserLonglati(String composeLonglati) {
        String[] arr = composeLonglati.split(",");
        setLongitude(Double.parseDouble(arr[0]));
        setLatitude(Double.parseDouble(arr[1]));
    }

    /**
     * Concatenates the two doubles, so longitude 116.4 and latitude 39.9 give "116.4,39.9".
     */
    public String getComposeLonglati() {
        return getLongitude() + "," + getLatitude();
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getReportTimestamp() {
        return reportTimestamp;
    }

    public void setReportTimestamp(long reportTimestamp) {
        this.reportTimestamp = reportTimestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, so a new field has
        // to go in the same position in both.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.locationId);
        dest.writeString(this.address);
        dest.writeInt(this.repeatCount);
        dest.writeLong(this.reportTimestamp);
    }

    public LocationBean() {
    }

    protected LocationBean(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.locationId = in.readString();
        this.address = in.readString();
        this.repeatCount = in.readInt();
        this.reportTimestamp = in.readLong();
    }

    public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
