/*
 * Holds one answer option of a question: a checked flag, a single-character tag split from the raw
 * option text, the remaining text, and an int marking whether it is a right option. It is parceled
 * as a nested item of QuestionBean, writing and reading its four fields in the same fixed order.
 */
package com.elnovio.busi.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable answer option. optionTag is filled by setOptionContent and kept in the parcel.
 */
public class QuestionOption implements Parcelable {

    private boolean isChecked;

    private String optionContent;

    private String optionTag;

    private int isRightOption;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public String getOptionTag() {
        return optionTag;
    }

    /**
     * Splits raw text into tag and content: "B:12:30" gives tag "B" and content "12:30", since
     * only the first colon after the tag is removed. A null argument throws, and so does an empty
     * string, because substring(0, 1) needs one character.
     */
    public void setOptionContent(String optionContent) {
        this.optionTag = optionContent.substring(0, 1);
        this.optionContent = optionContent.substring(1).replaceFirst(":", "");
    }

    public int getIsRightOption() {
        return isRightOption;
    }

    public void setIsRightOption(int isRightOption) {
        this.isRightOption = isRightOption;
    }


    public QuestionOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; a boolean is stored as a byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.optionContent);
        dest.writeString(this.optionTag);
        dest.writeInt(this.isRightOption);
    }

    protected QuestionOption(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.optionContent = in.readString();
        this.optionTag = in.readString();
        this.isRightOption = in.readInt();
    }

    public static final Parcelable.Creator<QuestionOption> CREATOR = new Parcelable.Creator<QuestionOption>() {
        @Override
        public QuestionOption createFromParcel(Parcel source) {
            return new QuestionOption(source);
        }

        @Override
        public QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    };
}
