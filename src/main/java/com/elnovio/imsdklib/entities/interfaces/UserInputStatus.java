/*
 * Parcelable pairing of a user id with an InputStatus of INPUT or NORMAL; it has setters and a
 * no-argument constructor, so either field may be null. Equality and hashing use the user id
 * alone, so a HashSet of these holds at most one entry per user whatever the status. The parcel
 * form stores the enum ordinal, not its int value.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class UserInputStatus implements Parcelable {


    public enum InputStatus {
        INPUT(1),
        NORMAL(2);

        private final int value;

        InputStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Looks up a constant by its int value, not its ordinal: 1 gives INPUT, 2 gives NORMAL,
         * and any other number, such as 0, falls back to NORMAL instead of null. It overloads the
         * String valueOf every enum gets.
         */
        public static InputStatus valueOf(int status) {
            for (InputStatus it: InputStatus.values()) {
                if (status == it.getValue()) {
                    return it;
                }
            }
            return NORMAL;
        }
    }

    InputStatus inputStatus;
    String userId;

    public UserInputStatus() {
    }

    public UserInputStatus(String userId, InputStatus inputStatus) {
        this.userId = userId;
        this.inputStatus = inputStatus;
    }


    protected UserInputStatus(Parcel in) {
        int tmpInputStatus = in.readInt();
        // -1 marks null; otherwise the number indexes values() by ordinal, so 0 is INPUT and 1 is
        // NORMAL, unlike getValue's 1 and 2. Reordering the constants changes decoding, and an
        // out-of-range number throws ArrayIndexOutOfBoundsException.
        this.inputStatus = tmpInputStatus == -1 ? null : InputStatus.values()[tmpInputStatus];
        this.userId = in.readString();
    }


    public InputStatus getInputStatus() {
        return inputStatus;
    }

    public void setInputStatus(InputStatus inputStatus) {
        this.inputStatus = inputStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inputStatus == null ? -1 : this.inputStatus.ordinal());
        dest.writeString(this.userId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserInputStatus.class != o.getClass()) return false;
        UserInputStatus status = (UserInputStatus) o;
        return Objects.equals(userId, status.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }

    @Override
    public String toString() {
        return "UserInputStatus{" +
                "inputStatus=" + inputStatus +
                ", userId='" + userId + '\'' +
                '}';
    }

    public static final Creator<UserInputStatus> CREATOR = new Creator<UserInputStatus>() {
        @Override
        public UserInputStatus createFromParcel(Parcel source) {
            return new UserInputStatus(source);
        }

        @Override
        public UserInputStatus[] newArray(int size) {
            return new UserInputStatus[size];
        }
    };


}
