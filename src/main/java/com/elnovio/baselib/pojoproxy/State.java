/*
 * Carries a province's code, name and city list as a Parcelable; the cities are written as a typed
 * list through City's own parceling.
 */
package com.elnovio.baselib.pojoproxy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A province of a Country, with its cities. Field names are capitalized like Country's.
 */
public class State implements Parcelable {

    public String Code;
    public String Name;
    /**
     * Starts empty, so a State built with the no-argument constructor never has a null list.
     */
    public ArrayList<City> citys = new ArrayList<City>();

    public State() {
    }

    protected State(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        // createTypedArrayList builds a new list with City.CREATOR, matching writeTypedList in
        // writeToParcel.
        citys = in.createTypedArrayList(City.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeTypedList(citys);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };

}
