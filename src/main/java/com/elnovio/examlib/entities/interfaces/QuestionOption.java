/*
 * One answer option of a question: its text, an int right-marker and whether the user checked it.
 * It travels inside QuestionBean's typed option list. writeToParcel and the Parcel constructor
 * must keep the same order: checked byte, then text, then right-marker int.
 */
package com.elnovio.examlib.entities.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试题选项
 */
public class QuestionOption implements Parcelable {
    private String optionContent;//选项内容
    /**
     * Stored and parcelled as an int. The shown code never interprets its value.
     */
    private int isRightOption; //该选项是否正确
    private boolean isChecked;//是否被选择

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.optionContent);
        dest.writeInt(this.isRightOption);
    }

    protected QuestionOption(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.optionContent = in.readString();
        this.isRightOption = in.readInt();
    }

    /**
     * QuestionBean passes this to createTypedArrayList to rebuild each option.
     */
    public static final Creator<QuestionOption> CREATOR = new Creator<QuestionOption>() {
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
