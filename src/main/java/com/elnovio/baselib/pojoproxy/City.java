/*
 * Carries a city code and name as a Parcelable, so it can travel in intents and bundles, including
 * inside State's city list.
 */
package com.elnovio.baselib.pojoproxy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of a State. Field names are capitalized like Country's.
 */
public class City implements Parcelable {

    public String Code;
    public String Name;

    public City() {
    }

    protected City(Parcel in) {
        // Fields are read in the same order writeToParcel writes them; changing one order without
        // the other swaps Code and Name.
        Code = in.readString();
        Name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

}
