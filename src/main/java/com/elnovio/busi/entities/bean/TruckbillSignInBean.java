/*
 * Groups a truck bill id with its optional load and unload sign-in records so the three can travel
 * together as one Android Parcelable. writeToParcel writes the id and then the load and unload
 * records, and the Parcel constructor reads them back in that same order.
 */
package com.elnovio.busi.entities.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnovio.busi.entities.local.SignInBean;

public class TruckbillSignInBean implements Parcelable {
    private String truckbillId;
    //装货签到信息，若不存在，则为null
    private SignInBean loadSignIn;
    //卸货签到信息，若不存在，则为null
    private SignInBean unloadSignIn;

    public String getTruckbillId() {
        return truckbillId;
    }

    public void setTruckbillId(String truckbillId) {
        this.truckbillId = truckbillId;
    }

    public SignInBean getLoadSignIn() {
        return loadSignIn;
    }

    public void setLoadSignIn(SignInBean loadSignIn) {
        this.loadSignIn = loadSignIn;
    }

    public SignInBean getUnloadSignIn() {
        return unloadSignIn;
    }

    public void setUnloadSignIn(SignInBean unloadSignIn) {
        this.unloadSignIn = unloadSignIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.truckbillId);
        // writeParcelable stores the object's class name before its data, or a null marker when
        // the field is null, so a missing sign-in comes back as null.
        dest.writeParcelable(this.loadSignIn, flags);
        dest.writeParcelable(this.unloadSignIn, flags);
    }

    /**
     * Builds an instance in code. All three fields start null until set.
     */
    public TruckbillSignInBean() {
    }

    protected TruckbillSignInBean(Parcel in) {
        this.truckbillId = in.readString();
        // SignInBean's class loader is passed so the class name stored by writeParcelable can be
        // resolved. These two reads must stay in the same order as the two writes.
        this.loadSignIn = in.readParcelable(SignInBean.class.getClassLoader());
        this.unloadSignIn = in.readParcelable(SignInBean.class.getClassLoader());
    }

    public static final Creator<TruckbillSignInBean> CREATOR = new Creator<TruckbillSignInBean>() {
        @Override
        public TruckbillSignInBean createFromParcel(Parcel source) {
            return new TruckbillSignInBean(source);
        }

        @Override
        public TruckbillSignInBean[] newArray(int size) {
            return new TruckbillSignInBean[size];
        }
    };
}
