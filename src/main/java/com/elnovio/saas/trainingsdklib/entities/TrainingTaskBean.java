/*
 * Describes one training task: name, publish, start and end times, remark, progress status, sign
 * picture and selfie ids, attached files, and the linked exam with its status and right and wrong
 * answer counts. Two nested enums map integer codes to statuses with text labels, and unknown
 * codes fall back to UNKNOWN. writeToParcel writes the fields in a fixed order, storing each enum
 * as its ordinal (-1 for null) and the file list through writeList. The Parcel constructor and
 * readFromParcel read them back in that order and turn ordinals back into constants.
 */
package com.elnovio.saas.trainingsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrainingTaskBean implements Parcelable {
    int taskId;
    String taskName;
    long pubTime;

    long startTime;
    long endTime;
    String remark;
    TaskStatus taskStatus;

    String signPicId;
    String selfieId;
    /**
     * Starts as an empty ArrayList, so code can add to a newly constructed bean through
     * getTrainingFiles without a null check. setTrainingFiles replaces the reference, and a Parcel
     * read always installs a fresh ArrayList.
     */
    List<TrainingFile> trainingFiles = new ArrayList<>();

    int examId;
    ExamStatus examStatus;

    int rightCount;
    int wrongCount;

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public ExamStatus getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(ExamStatus examStatus) {
        this.examStatus = examStatus;
    }

    public String getSignPicId() {
        return signPicId;
    }

    public void setSignPicId(String signPicId) {
        this.signPicId = signPicId;
    }

    public String getSelfieId() {
        return selfieId;
    }

    public void setSelfieId(String selfieId) {
        this.selfieId = selfieId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this bean.
     */
    public List<TrainingFile> getTrainingFiles() {
        return trainingFiles;
    }

    public void setTrainingFiles(List<TrainingFile> trainingFiles) {
        this.trainingFiles = trainingFiles;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public TaskStatus getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(TaskStatus taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        return "TrainingTaskBean{" +
                "taskId=" + taskId +
                ", taskName='" + taskName + '\'' +
                ", pubTime=" + pubTime +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", remark='" + remark + '\'' +
                ", taskStatus=" + taskStatus +
                ", signPicId='" + signPicId + '\'' +
                ", selfieId='" + selfieId + '\'' +
                ", trainingFiles=" + trainingFiles +
                ", examId=" + examId +
                ", examStatus=" + examStatus +
                ", rightCount=" + rightCount +
                ", wrongCount=" + wrongCount +
                '}';
    }

    /**
     * Each constant carries two numbers: code, which valueOf(int) matches, and its position
     * (ordinal), which is what goes into a Parcel. INIT is ordinal 0 with code 1, and FINISH is
     * ordinal 2 with code 3. Inserting or reordering constants changes what each parcelled number
     * means.
     */
    public enum TaskStatus {
        INIT(1, "未开始"),
        PROGRESS(2, "进行中"),
        FINISH(3, "已完成"),
        UNKNOWN(-1, "");
        private int code;
        private String desc;

        TaskStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getValue() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Scans every constant and matches on code, not ordinal. valueOf(2) returns PROGRESS,
         * while valueOf(0) or valueOf(7) match nothing and return UNKNOWN rather than null or
         * throwing. This int overload sits beside the valueOf(String) that every enum has.
         */
        public static TaskStatus valueOf(int code) {
            for (TaskStatus type : TaskStatus.values()) {
                if (code == type.getValue()) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Codes do not follow declaration order: NO_EXAM is code 2 at ordinal 0, INIT is code 0 at
     * ordinal 1, and FINISH is code 1 at ordinal 2. A Parcel stores the ordinal, so a FINISH exam
     * is written as 2, yet valueOf(2) yields NO_EXAM. The two numberings must never be mixed.
     */
    public enum ExamStatus {
        NO_EXAM(2, "无考试"),
        INIT(0, "未开始"),
        FINISH(1, "已完成"),
        UNKNOWN(-1, "");
        private int code;
        private String desc;

        public String getDesc() {
            return desc;
        }

        ExamStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getValue() {
            return code;
        }

        /**
         * Matches on code: valueOf(0) gives INIT, valueOf(2) gives NO_EXAM, and any other value
         * gives UNKNOWN.
         */
        public static ExamStatus valueOf(int code) {
            for (ExamStatus type : ExamStatus.values()) {
                if (code == type.getValue()) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public TrainingTaskBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeString(this.taskName);
        dest.writeLong(this.pubTime);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.remark);
        // Null is written as -1. Every constant, including UNKNOWN at ordinal 3, writes its
        // ordinal, so null and UNKNOWN stay distinct after a round trip. examStatus below follows
        // the same scheme.
        dest.writeInt(this.taskStatus == null ? -1 : this.taskStatus.ordinal());
        dest.writeString(this.signPicId);
        dest.writeString(this.selfieId);
        // TrainingFile is Serializable rather than Parcelable, so Parcel writes each element
        // through its Serializable path.
        dest.writeList(this.trainingFiles);
        dest.writeInt(this.examId);
        dest.writeInt(this.examStatus != null ? this.examStatus.ordinal() : -1);
        dest.writeInt(this.rightCount);
        dest.writeInt(this.wrongCount);
    }

    /**
     * Must read exactly the sequence that writeToParcel writes. It repeats the Parcel
     * constructor's steps on an existing instance.
     */
    public void readFromParcel(Parcel source) {
        this.taskId = source.readInt();
        this.taskName = source.readString();
        this.pubTime = source.readLong();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.remark = source.readString();
        int tmpTaskStatus = source.readInt();
        // -1 turns back into null. Any other value indexes values() by ordinal, which inverts the
        // write in writeToParcel.
        this.taskStatus = tmpTaskStatus == -1 ? null : TaskStatus.values()[tmpTaskStatus];
        this.signPicId = source.readString();
        this.selfieId = source.readString();
        this.trainingFiles = new ArrayList<TrainingFile>();
        // A new list is created first because readList adds into the list it is given. The
        // TrainingFile class loader is passed to resolve the element classes.
        source.readList(this.trainingFiles, TrainingFile.class.getClassLoader());
        this.examId = source.readInt();
        int tmpExamStatus = source.readInt();
        this.examStatus = tmpExamStatus == -1 ? null : ExamStatus.values()[tmpExamStatus];
        this.rightCount = source.readInt();
        this.wrongCount = source.readInt();
    }

    /**
     * Called by CREATOR and reads the same sequence as readFromParcel. A change to the field
     * layout must be made in writeToParcel, here and in readFromParcel together.
     */
    protected TrainingTaskBean(Parcel in) {
        this.taskId = in.readInt();
        this.taskName = in.readString();
        this.pubTime = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.remark = in.readString();
        int tmpTaskStatus = in.readInt();
        this.taskStatus = tmpTaskStatus == -1 ? null : TaskStatus.values()[tmpTaskStatus];
        this.signPicId = in.readString();
        this.selfieId = in.readString();
        this.trainingFiles = new ArrayList<TrainingFile>();
        in.readList(this.trainingFiles, TrainingFile.class.getClassLoader());
        this.examId = in.readInt();
        int tmpExamStatus = in.readInt();
        this.examStatus = tmpExamStatus == -1 ? null : ExamStatus.values()[tmpExamStatus];
        this.rightCount = in.readInt();
        this.wrongCount = in.readInt();
    }

    /**
     * Lets Parcel recreate a TrainingTaskBean through the protected Parcel constructor and
     * allocate typed arrays for Parcel array reads.
     */
    public static final Parcelable.Creator<TrainingTaskBean> CREATOR = new Parcelable.Creator<TrainingTaskBean>() {
        @Override
        public TrainingTaskBean createFromParcel(Parcel source) {
            return new TrainingTaskBean(source);
        }

        @Override
        public TrainingTaskBean[] newArray(int size) {
            return new TrainingTaskBean[size];
        }
    };
}
