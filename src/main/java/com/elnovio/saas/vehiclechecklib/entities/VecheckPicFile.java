/*
 * Holds a photo's local path and an id, and carries both across Parcel boundaries so they can be
 * passed between Android components.
 */
package com.elnovio.saas.vehiclechecklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class VecheckPicFile implements Parcelable {

    String localPath;
    String realFileId;

    @Override
    public String toString() {
        return "CecheckPicFile{" +
                "localPath='" + localPath + '\'' +
                ", realFileId='" + realFileId + '\'' +
                '}';
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRealFileId() {
        return realFileId;
    }

    public void setRealFileId(String realFileId) {
        this.realFileId = realFileId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in the same order the Parcel constructor reads them; changing one
        // order without the other mixes up the two fields.
        dest.writeString(this.localPath);
        dest.writeString(this.realFileId);
    }

    public VecheckPicFile() {
    }

    protected VecheckPicFile(Parcel in) {
        this.localPath = in.readString();
        this.realFileId = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VecheckPicFile> CREATOR = new Creator<VecheckPicFile>() {
        @Override
        public VecheckPicFile createFromParcel(Parcel source) {
            return new VecheckPicFile(source);
        }

        @Override
        public VecheckPicFile[] newArray(int size) {
            return new VecheckPicFile[size];
        }
    };
}
