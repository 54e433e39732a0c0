/*
 * Holds a vehicle-check type id and name and carries them through a Parcel, so instances can
 * travel in intents and bundles; writeToParcel and the Parcel constructor are paired through
 * CREATOR.
 */
package com.elnovio.saas.vehiclechecklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle-check occasion (e.g. before departure): its type id and name.
 */
public class VeCheckEventBean implements Parcelable {

    int typeId;
    String name;

    @Override
    public String toString() {
        return "VeCheckEventBean{" +
                "typeId=" + typeId +
                ", name='" + name + '\'' +
                '}';
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, typeId then name, must match the read order in the Parcel constructor,
        // or values land in the wrong fields.
        dest.writeInt(this.typeId);
        dest.writeString(this.name);
    }

    public VeCheckEventBean() {
    }

    protected VeCheckEventBean(Parcel in) {
        this.typeId = in.readInt();
        this.name = in.readString();
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel; Parcelable
     * lookup requires the name CREATOR.
     */
    public static final Creator<VeCheckEventBean> CREATOR = new Creator<VeCheckEventBean>() {
        @Override
        public VeCheckEventBean createFromParcel(Parcel source) {
            return new VeCheckEventBean(source);
        }

        @Override
        public VeCheckEventBean[] newArray(int size) {
            return new VeCheckEventBean[size];
        }
    };
}
