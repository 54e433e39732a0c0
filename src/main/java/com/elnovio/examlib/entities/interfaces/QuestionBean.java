/*
 * Holds one exam question (id, fixed or unfixed kind, text, single/multiple/judge content kind,
 * option list, chosen option string and a right flag) and carries it between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order: id, question type ordinal,
 * chosen option, content, content type ordinal, typed option list, right byte. The Parcel
 * constructor used by CREATOR and readFromParcel both read back in that same order, so all three
 * must change together. Both enums are parcelled by ordinal, with -1 meaning null, not by their
 * int codes.
 */
package com.elnovio.examlib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionBean implements Parcelable {
    private int questionId;
    /**
     * Defaults to FIXED, but unparcelling sets it to null when -1 was written, so readers of
     * getQuestionType may see null.
     */
    private QuestionType questionType = QuestionType.FIXED;
    private String questionContent;
    private ContentType contentType = ContentType.SINGLE;
    /**
     * Starts as an empty list. After unparcelling it is the list built by createTypedArrayList,
     * and setOptions stores the given reference.
     */
    private List<QuestionOption> options = new ArrayList<>();
    private String choseOPtion;
    private boolean isRight = false;

    public String getChoseOPtion() {
        return choseOPtion;
    }

    public void setChoseOPtion(String choseOPtion) {
        this.choseOPtion = choseOPtion;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    /**
     * The codes 1 and 2 are used only by valueOf(int). Parcels use ordinals 0 and 1 instead, so
     * code and ordinal differ by one.
     */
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
         * Matches on code, not ordinal, and overloads the built-in valueOf(String). An unknown
         * code such as 0 or 5 returns FIXED rather than throwing.
         */
        public static QuestionType valueOf(int code) {
            for (QuestionType type : QuestionType.values()) {
                if (code == type.getValue()) {
                    return type;
                }
            }
            return FIXED;
        }
    }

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
         * Same lookup by code: 3 gives JUDGE, and any code outside 1 to 3 falls back to SINGLE.
         */
        public static ContentType valueOf(int code) {
            for (ContentType type : ContentType.values()) {
                if (code == type.getValue()) {
                    return type;
                }
            }

            return SINGLE;
        }

    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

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

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }

    public QuestionBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.questionId);
        // Writes the ordinal, so UNFIXED is written as 1, and -1 stands for null so the reader can
        // restore null.
        dest.writeInt(this.questionType == null ? -1 : this.questionType.ordinal());
        dest.writeString(this.choseOPtion);
        dest.writeString(this.questionContent);
        dest.writeInt(this.contentType == null ? -1 : this.contentType.ordinal());
        // Each QuestionOption is written through its own writeToParcel. The read side rebuilds the
        // list with QuestionOption.CREATOR.
        dest.writeTypedList(this.options);
        dest.writeByte(this.isRight ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of an existing instance in the same order the constructor reads them.
     * Ordinals index values(), so reordering the enum constants would change what stored parcels
     * decode to.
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

    protected QuestionBean(Parcel in) {
        this.questionId = in.readInt();
        int tmpQuestionType = in.readInt();
        this.questionType = tmpQuestionType == -1 ? null : QuestionType.values()[tmpQuestionType];
        this.choseOPtion = in.readString();
        this.questionContent = in.readString();
        int tmpContentType = in.readInt();
        this.contentType = tmpContentType == -1 ? null : ContentType.values()[tmpContentType];
        this.options = in.createTypedArrayList(QuestionOption.CREATOR);
        this.isRight = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild instances through the protected Parcel constructor, and to
     * size arrays of them.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel source) {
            return new QuestionBean(source);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
