/*
 * Pairs a TrainingDataBean with its progress status within a task so both can travel together
 * through a Parcel. writeToParcel stores the status as its ordinal (-1 for null), followed by the
 * nested bean through writeParcelable. readFromParcel and the Parcel constructor read the same two
 * items back, relying on TrainingDataBean's CREATOR to rebuild the nested record.
 */
package com.elnovio.saas.trainingsdklib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainingTaskDataBean implements Parcelable {
    TaskDataStatus status;
    TrainingDataBean dataBean;

    public TaskDataStatus getStatus() {
        return status;
    }

    public void setStatus(TaskDataStatus status) {
        this.status = status;
    }

    public TrainingDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(TrainingDataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public String toString() {
        return "TrainingTaskDataBean{" +
                "status=" + status +
                ", dataBean=" + dataBean +
                '}';
    }

    /**
     * Same constant layout as TrainingTaskBean.TaskStatus but a separate type. Codes 1 to 3, with
     * UNKNOWN at -1, serve lookups, while parcels carry ordinals 0 to 3.
     */
    public enum TaskDataStatus {
        INIT(1, "未开始"),
        PROGRESS(2, "进行中"),
        FINISH(3, "已完成"),
        UNKNOWN(-1, "");
        private int code;
        private String desc;

        public String getDesc() {
            return desc;
        }

        TaskDataStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getValue() {
            return code;
        }

        /**
         * Unmatched codes, such as 0 or 4, return UNKNOWN rather than null.
         */
        public static TaskDataStatus valueOf(int code) {
            for (TaskDataStatus type : TaskDataStatus.values()) {
                if (code == type.getValue()) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not the code: PROGRESS is written as 1 although its code is 2.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        // writeParcelable records the bean's class name along with its fields. A null dataBean is
        // written as null and reads back as null.
        dest.writeParcelable(this.dataBean, flags);
    }

    public void readFromParcel(Parcel source) {
        int tmpStatus = source.readInt();
        this.status = tmpStatus == -1 ? null : TaskDataStatus.values()[tmpStatus];
        // The TrainingDataBean class loader lets readParcelable resolve the recorded class name
        // and find its CREATOR.
        this.dataBean = source.readParcelable(TrainingDataBean.class.getClassLoader());
    }

    public TrainingTaskDataBean() {
    }

    protected TrainingTaskDataBean(Parcel in) {
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : TaskDataStatus.values()[tmpStatus];
        // Same two reads, in the same order, as readFromParcel, so both must change together with
        // writeToParcel.
        this.dataBean = in.readParcelable(TrainingDataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainingTaskDataBean> CREATOR = new Parcelable.Creator<TrainingTaskDataBean>() {
        @Override
        public TrainingTaskDataBean createFromParcel(Parcel source) {
            return new TrainingTaskDataBean(source);
        }

        @Override
        public TrainingTaskDataBean[] newArray(int size) {
            return new TrainingTaskDataBean[size];
        }
    };
}
