/*
 * Holds one training data record (module and data ids, file id and type, creation time, title, and
 * learned and learning times) and moves it between Android components through a Parcel.
 * writeToParcel writes the eight fields in a fixed order. The Parcel constructor used by CREATOR
 * and readFromParcel both read them back in that same order. Records can also be built with the
 * empty constructor and setters, and toString prints every field for logging.
 */
package com.elnovio.saas.trainingsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainingDataBean implements Parcelable {
    int moduleId;

    int dataId;
    String fileId;
    int fileType;
    long createTime;
    String dataTitle;
    long learnedTime;
    long learningTime;

    public long getLearnedTime() {
        return learnedTime;
    }

    public void setLearnedTime(long learnedTime) {
        this.learnedTime = learnedTime;
    }

    public long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(long learningTime) {
        this.learningTime = learningTime;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    @Override
    public String toString() {
        return "TrainingDataBean{" +
                "moduleId=" + moduleId +
                ", dataId=" + dataId +
                ", fileId='" + fileId + '\'' +
                ", fileType=" + fileType +
                ", createTime=" + createTime +
                ", dataTitle='" + dataTitle + '\'' +
                ", learnedTime=" + learnedTime +
                ", learningTime=" + learningTime +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this sequence is the format itself. Adding, removing
        // or reordering a write needs the same change in readFromParcel and the Parcel
        // constructor, or later values land in the wrong fields. learningTime is written before
        // learnedTime, which is the reverse of their declaration order.
        dest.writeInt(this.moduleId);
        dest.writeInt(this.dataId);
        dest.writeString(this.fileId);
        dest.writeInt(this.fileType);
        dest.writeLong(this.createTime);
        dest.writeString(this.dataTitle);
        dest.writeLong(this.learningTime);
        dest.writeLong(this.learnedTime);
    }

    /**
     * Refills an existing instance from a Parcel positioned at data from writeToParcel, reading in
     * the identical order. It repeats the Parcel constructor step for step.
     */
    public void readFromParcel(Parcel source) {
        this.moduleId = source.readInt();
        this.dataId = source.readInt();
        this.fileId = source.readString();
        this.fileType = source.readInt();
        this.createTime = source.readLong();
        this.dataTitle = source.readString();
        this.learningTime = source.readLong();
        this.learnedTime = source.readLong();
    }

    public TrainingDataBean() {
    }

    /**
     * Called by CREATOR. A string written as null reads back as null here.
     */
    protected TrainingDataBean(Parcel in) {
        this.moduleId = in.readInt();
        this.dataId = in.readInt();
        this.fileId = in.readString();
        this.fileType = in.readInt();
        this.createTime = in.readLong();
        this.dataTitle = in.readString();
        this.learningTime = in.readLong();
        this.learnedTime = in.readLong();
    }

    /**
     * Parcel uses this static factory to rebuild instances, for example when TrainingTaskDataBean
     * reads its nested dataBean with readParcelable, and to allocate typed arrays.
     */
    public static final Parcelable.Creator<TrainingDataBean> CREATOR = new Parcelable.Creator<TrainingDataBean>() {
        @Override
        public TrainingDataBean createFromParcel(Parcel source) {
            return new TrainingDataBean(source);
        }

        @Override
        public TrainingDataBean[] newArray(int size) {
            return new TrainingDataBean[size];
        }
    };
}
