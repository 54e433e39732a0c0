/*
 * Describes one attachment of a post as a Parcelable value: its local path, an integer file type,
 * a server file id, a duration, and a picture width and height. The local file id is not stored.
 * It is worked out on each call from the file name in the local path, and the TCP uploader uses it
 * as the key for each transfer. Instances travel between Android components through writeToParcel
 * and CREATOR, which must handle the fields in the same order.
 */
package com.dravivan.circlelib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

public class CircleFile implements Parcelable {

    private String localPath;
    /**
     * Integer attachment kind, passed unchanged as the type argument of the transfer manager's
     * upload call.
     */
    private int fileType;
    private String realFileId;
    private int duration;
    private int picW;
    private int picH;

    @Override
    public String toString() {
        return "CircleFile{" +
                "localPath='" + localPath + '\'' +
                ", fileType=" + fileType +
                ", realFileId='" + realFileId + '\'' +
                ", duration=" + duration +
                ", picW=" + picW +
                ", picH=" + picH +
                '}';
    }

    /**
     * Returns null when localPath is null or empty. Otherwise it cuts the path down to its file
     * name and passes that to YFileHelper.getFileIdByName, so two files with the same name in
     * different folders give that call the same input.
     */
    public String getLocalFileId(){
        String fileId = null;
        if (!TextUtils.isEmpty(localPath)) {
            String fileName = YFileHelper.getFileNameByPath(localPath);
            fileId = YFileHelper.getFileIdByName(fileName);
        }
        return fileId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPicW() {
        return picW;
    }

    public void setPicW(int picW) {
        this.picW = picW;
    }

    public int getPicH() {
        return picH;
    }

    public void setPicH(int picH) {
        this.picH = picH;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getRealFileId() {
        return realFileId;
    }

    public void setRealFileId(String realFileId) {
        this.realFileId = realFileId;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are declared in the marshalled
        // data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format and the Parcel constructor reads in the same order,
        // so a new field must go at the same position in both.
        dest.writeString(this.localPath);
        dest.writeInt(this.fileType);
        dest.writeString(this.realFileId);
        dest.writeInt(this.duration);
        dest.writeInt(this.picW);
        dest.writeInt(this.picH);
    }

    /**
     * Leaves the strings null and the numbers zero until the setters run.
     */
    public CircleFile() {
    }

    protected CircleFile(Parcel in) {
        this.localPath = in.readString();
        this.fileType = in.readInt();
        this.realFileId = in.readString();
        this.duration = in.readInt();
        this.picW = in.readInt();
        this.picH = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild CircleFile objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<CircleFile> CREATOR = new Parcelable.Creator<CircleFile>() {
        @Override
        public CircleFile createFromParcel(Parcel source) {
            return new CircleFile(source);
        }

        @Override
        public CircleFile[] newArray(int size) {
            return new CircleFile[size];
        }
    };
}
