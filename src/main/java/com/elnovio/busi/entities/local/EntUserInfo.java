/*
 * Holds one user's link to an enterprise (enterprise and user ids, names, a count, a list of role
 * types and three deprecated fields) and carries it between Android components as a Parcelable.
 * getUserPosition and getUserPositionStr turn the role list into string codes taken from the
 * nested UserType enum. writeToParcel, the Parcel constructor used by CREATOR, and readFromParcel
 * all handle the same nine fields in one fixed order. A field added or moved must therefore be
 * changed in all three together.
 */
package com.elnovio.busi.entities.local;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class EntUserInfo implements Parcelable {
    private int entId;
    private String entName = "";
    private ArrayList<UserType> userType = new ArrayList<>();
    
    /**
     * The deprecated fields are still written and read in the parcel, so removing one changes the
     * parcel layout on both sides.
     */
    @Deprecated
    private int entStatus;
    @Deprecated
    private String cellPhone = "";
    @Deprecated
    private String posts = "";

    /**
     * driverName has no default, so it stays null until set or read from a parcel; writeString and
     * readString carry that null through.
     */
    private String driverName;
    private int userId;
    private int entNum;
    public EntUserInfo() {
    }

    /**
     * Picks one code from the role list, with DRIVER winning over ESCORT whatever the list order.
     * [ESCORT, DRIVER] gives "17" and [ESCORT] gives "18". An empty list, or one holding only
     * OTHER, gives the empty string.
     */
    public String getUserPosition() {
        boolean hasDriver = false;
        boolean hasEscort = false;
        for (UserType e : userType) {
            if (e == UserType.DRIVER) {
                hasDriver = true;
            } else if (e == UserType.ESCORT) {
                hasEscort = true;
            }
        }
        String s = "";
        if (hasDriver) {
            s = "" + UserType.DRIVER.getValue();
        } else if (hasEscort) {
            s = "" + UserType.ESCORT.getValue();
        }
        return s;
    }
    /**
     * Joins the code of every role in list order, adding a comma only once s is non-empty:
     * [DRIVER, ESCORT, OTHER] gives "17,18,-1" and an empty list gives "".
     */
    public String getUserPositionStr() {
        String s = "";
        for (UserType e : getUserType()) {
            if (!TextUtils.isEmpty(s)) {
                s += ",";
            }
            s += e.getValue();
        }
        return s;
    }
    public ArrayList<UserType> getUserType() {
        return userType;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show up here, and a null list makes both position methods throw.
     */
    public void setUserType(ArrayList<UserType> userType) {
        this.userType = userType;
    }

    public int getEntNum() {
        return entNum;
    }

    public void setEntNum(int entNum) {
        this.entNum = entNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public int getEntId() {
        return entId;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }

    public String getEntName() {
        return entName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public int getEntStatus() {
        return entStatus;
    }

    public void setEntStatus(int entStatus) {
        this.entStatus = entStatus;
    }

    public String getPosts() {
        return posts;
    }

    public void setPosts(String posts) {
        this.posts = posts;
    }

    /**
     * Only four fields are printed; ids, names of the driver, counts and userType are left out.
     */
    @Override
    public String toString() {
        return "EntUserInfo{" +
                "entId=" + entId +
                ", entName='" + entName + '\'' +
                ", entStatus=" + entStatus +
                ", posts=" + posts+
                '}';
    }

    /**
     * Pairs each role with a numeric code; valueOf(int) maps a code back, and any unknown code,
     * for example 0, falls back to OTHER just as -1 does.
     */
    public enum UserType {
        DRIVER(17),
        ESCORT(18),
        OTHER(-1);
        private int value;

        public int getValue() {
            return value;
        }

        UserType(int value) {
            this.value = value;
        }

        /**
         * This overload takes an int, so it sits beside the compiler-generated valueOf(String)
         * that looks constants up by name.
         */
        public static UserType valueOf(int value) {
            for (UserType e : values()) {
                if (value == e.getValue()) {
                    return e;
                }
            }
            return OTHER;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.driverName);
        dest.writeInt(this.entId);
        dest.writeString(this.entName);
        dest.writeInt(this.entNum);
        dest.writeList(this.userType);
        dest.writeInt(this.entStatus);
        dest.writeString(this.cellPhone);
        dest.writeString(this.posts);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel, replacing userType with a
     * fresh list rather than appending to the old one; the parcel must be positioned at the start
     * of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readInt();
        this.driverName = source.readString();
        this.entId = source.readInt();
        this.entName = source.readString();
        this.entNum = source.readInt();
        this.userType = new ArrayList<UserType>();
        // readList needs UserType's class loader to rebuild the enum entries that writeList
        // stored.
        source.readList(this.userType, UserType.class.getClassLoader());
        this.entStatus = source.readInt();
        this.cellPhone = source.readString();
        this.posts = source.readString();
    }

    /**
     * Reads exactly what readFromParcel reads, in the same order; both must stay in step with
     * writeToParcel.
     */
    protected EntUserInfo(Parcel in) {
        this.userId = in.readInt();
        this.driverName = in.readString();
        this.entId = in.readInt();
        this.entName = in.readString();
        this.entNum = in.readInt();
        this.userType = new ArrayList<UserType>();
        in.readList(this.userType, UserType.class.getClassLoader());
        this.entStatus = in.readInt();
        this.cellPhone = in.readString();
        this.posts = in.readString();
    }

    /**
     * Android finds CREATOR by name to rebuild instances; it goes through the protected Parcel
     * constructor, not readFromParcel.
     */
    public static final Parcelable.Creator<EntUserInfo> CREATOR = new Parcelable.Creator<EntUserInfo>() {
        @Override
        public EntUserInfo createFromParcel(Parcel source) {
            return new EntUserInfo(source);
        }

        @Override
        public EntUserInfo[] newArray(int size) {
            return new EntUserInfo[size];
        }
    };

}
