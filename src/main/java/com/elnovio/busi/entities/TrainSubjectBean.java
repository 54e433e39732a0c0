/*
 * Describes one training item: an id, a finished marker kept as a String, a file id, a name, a
 * learning time, a file type and a date. It implements Parcelable so it can be passed between
 * Android components. writeToParcel and the protected constructor handle the seven values in one
 * fixed order, and CREATOR uses that constructor to rebuild instances.
 */
package com.elnovio.busi.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainSubjectBean implements Parcelable {

    private int dataId;
    private String finished;
    private String fileId;
    private String dataName;
    private long learningTime;
    private int fileType;
    /**
     * Stored as a long with no unit shown in this class. It is written and read with writeLong and
     * readLong, so the full 64-bit value survives parceling.
     */
    private long date;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(long learningTime) {
        this.learningTime = learningTime;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public TrainSubjectBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout, and the constructor must read the same types
        // in the same sequence. Reading an int where a long was written would shift every later
        // field.
        dest.writeInt(this.dataId);
        dest.writeString(this.finished);
        dest.writeString(this.fileId);
        dest.writeString(this.dataName);
        dest.writeLong(this.learningTime);
        dest.writeInt(this.fileType);
        dest.writeLong(this.date);
    }

    protected TrainSubjectBean(Parcel in) {
        this.dataId = in.readInt();
        this.finished = in.readString();
        this.fileId = in.readString();
        this.dataName = in.readString();
        this.learningTime = in.readLong();
        this.fileType = in.readInt();
        this.date = in.readLong();
    }

    public static final Parcelable.Creator<TrainSubjectBean> CREATOR = new Parcelable.Creator<TrainSubjectBean>() {
        @Override
        public TrainSubjectBean createFromParcel(Parcel source) {
            return new TrainSubjectBean(source);
        }

        @Override
        public TrainSubjectBean[] newArray(int size) {
            return new TrainSubjectBean[size];
        }
    };
}
