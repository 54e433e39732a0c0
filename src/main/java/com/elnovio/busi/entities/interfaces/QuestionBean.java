/*
 * Models one exam question with its answer options, the option the user chose and a right/wrong
 * flag, and passes it between Android components as a Parcelable. Two nested enums each pair an
 * int code with a Chinese label and can look a constant up from its code, but the parcel stores
 * their ordinal positions, not those codes. The Parcel constructor and readFromParcel read fields
 * back in exactly the order writeToParcel writes them, and options travel through
 * QuestionOption.CREATOR, so a field change must be made in all three places.
 */
package com.elnovio.busi.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionBean implements Parcelable {
    /**
     * 安司调考题信息
     */
    private int questionId;
    /**
     * 题目类型
     */
    @Deprecated
    private QuestionType questionType = QuestionType.FIXED;
    /**
     * 所选的答案option值
     */
    private String choseOPtion;
    /**
     * 题目内容
     */
    private String questionContent;
    /**
     * 题目内容类型
     */
    private ContentType contentType = ContentType.SINGLE;
    /***
     * 选项
     */
    private List<QuestionOption> options = new ArrayList<>();

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    /**
     * 是否选择过
     */
    private boolean isRight = false;

    public String getChoseOPtion() {
        return choseOPtion;
    }

    public void setChoseOPtion(String choseOPtion) {
        this.choseOPtion = choseOPtion;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    @Deprecated
    public QuestionType getQuestionType() {
        return questionType;
    }

    @Deprecated
    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in this
     * bean and are parceled with it.
     */
    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }

    //题目类型
    public enum QuestionType {
        FIXED(1, "固定"),
        UNFIXED(2, "非固定");

        private int code;

        private String desc;

        public String getDesc() {
            return desc;
        }

        QuestionType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getValue() {
            return code;
        }

        /**
         * Scans the constants for a matching code rather than using the ordinal, so 2 gives
         * UNFIXED; an unknown code such as 7 falls back to FIXED instead of returning null or
         * throwing.
         */
        public static QuestionType valueOf(int code) {
            QuestionType[] nEnums = QuestionType.values();
            for (QuestionType v : nEnums) {
                if (code == v.getValue()) {
                    return v;
                }
            }
            return FIXED;
        }

    }
    public QuestionBean() {
    }

    //题目内容类型
    public enum ContentType {
        SINGLE(1, "单选题"),
        MORE(2, "多选题"),
        JUDGE(3, "判断题");

        private int code;

        private String desc;

        public String getDesc() {
            return desc;
        }

        ContentType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getValue() {
            return code;
        }

        /**
         * Matches on code, so 3 gives JUDGE; any unknown code falls back to SINGLE.
         */
        public static ContentType valueOf(int code) {
            ContentType[] nEnums = ContentType.values();
            for (ContentType v : nEnums) {
                if (code == v.getValue()) {
                    return v;
                }
            }
            return SINGLE;
        }
    }


    /**
     * Rebuilds a bean from a parcel made by writeToParcel, reading the same seven values in the
     * same order; reading in any other order would shift every later field onto the wrong value.
     */
    protected QuestionBean(Parcel in) {
        this.questionId = in.readInt();
        int tmpQuestionType = in.readInt();
        // The stored value is an ordinal or -1 for null, not the enum code: UNFIXED was written as
        // 1 and comes back as values()[1]. Reordering or inserting constants changes what old
        // parcels decode to, and an ordinal past the end throws.
        this.questionType = tmpQuestionType == -1 ? null : QuestionType.values()[tmpQuestionType];
        this.choseOPtion = in.readString();
        this.questionContent = in.readString();
        int tmpContentType = in.readInt();
        this.contentType = tmpContentType == -1 ? null : ContentType.values()[tmpContentType];
        // A list written as null comes back as null here, replacing the empty list the field
        // starts with.
        this.options = in.createTypedArrayList(QuestionOption.CREATOR);
        this.isRight = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes enums as ordinal, or -1 when null, so null survives the round trip; the boolean goes
     * as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.questionId);
        dest.writeInt(this.questionType == null ? -1 : this.questionType.ordinal());
        dest.writeString(this.choseOPtion);
        dest.writeString(this.questionContent);
        dest.writeInt(this.contentType == null ? -1 : this.contentType.ordinal());
        dest.writeTypedList(this.options);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
    }

    /**
     * Fills an existing instance from a parcel; it repeats the constructor's read sequence and
     * must stay in step with it and with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.questionId = source.readInt();
        int tmpQuestionType = source.readInt();
        this.questionType = tmpQuestionType == -1 ? null : QuestionType.values()[tmpQuestionType];
        this.choseOPtion = source.readString();
        this.questionContent = source.readString();
        int tmpContentType = source.readInt();
        this.contentType = tmpContentType == -1 ? null : ContentType.values()[tmpContentType];
        this.options = source.createTypedArrayList(QuestionOption.CREATOR);
        this.isRight = source.readByte() != 0;
    }

    /**
     * Lets Android rebuild single beans and typed arrays of them from a parcel.
     */
    public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel source) {
            return new QuestionBean(source);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };
}
