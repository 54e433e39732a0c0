/*
 * Filters typed text in a numeric field so it holds at most maxInteger digits before the decimal
 * point and maxPoint digits after it. Android calls filter for every edit; returning null accepts
 * the source unchanged, returning "" rejects it, and any other value replaces it. The checks run
 * in a fixed order: deletions pass, a full integer part admits only a dot, the decimal part is
 * trimmed, and then the total length is capped. The two limits are fixed when the filter is built.
 */
package com.elnovio.saas.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputNumLengthFilter implements InputFilter {
    private int maxPoint;
    private int maxInteger;

    public InputNumLengthFilter(int maxPoint, int maxInteger) {
        this.maxPoint = maxPoint;
        this.maxInteger = maxInteger;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: maxInteger 5 and maxPoint 2 give totalLength 8, as in "12345.67".
        int totalLength = maxInteger + maxPoint + 1; //加1是因为小数点占位
        //1.非空处理
        if (nullFilter(source)) return null;

       String destText = dest.toString();
        String destArray[] = destText.split("\\.");
        //2.判断是整数部分还是小数部分
        if (destArray.length > 0) {
            String destIntPart = destArray[0];
            int pos = destText.indexOf(".");
            // With no dot yet, the whole text counts as the integer part, so any cursor position
            // is inside it.
            if (pos == -1) pos = destText.length();

            //下面的判断是当用户输入整数部分时，不能超过指定的长度。
            if (destIntPart.length() >= totalLength - maxPoint - 1) {
                // When the integer part already has maxInteger characters and the cursor is in or
                // right after it, only a dot is accepted.
                if (dstart <= pos) {
                    //整数部分已满时只允许输入小数点
                    if (".".equals(source.toString())) {
                        return null;
                    } else {
                        return "";
                    }
                }
            }
        }

        //3.在小数部分输入时，截掉超出小数位数的部分
        if (destArray.length > 1) {
            if (dstart > destText.indexOf(".")) {
                // Works out how many characters are over maxPoint, counting one incoming character
                // and freeing the replaced range; with maxPoint 2, "3.14" plus "5" gives 1+2-0-2 =
                // 1.
                int ilength = 1 + destArray[1].length() - (dend - dstart) - maxPoint;
                if (ilength > 0) {
                    try {
                        // Drops ilength characters from the end of the source; if that would pass
                        // start, the exception is swallowed and the source goes through untrimmed.
                        source = source.subSequence(start, end -ilength);
                    } catch (java.lang.IndexOutOfBoundsException e) {

                    }
                    return source;
                }
            }
        }

        //4.预测过滤
        if (dest.length() == totalLength - 1) {
            //禁止总长度最后输入点
            if (".".equals(source.toString())) {
                // A dot typed when only one slot is left would leave no room for a decimal digit,
                // so it is rejected.
                return "";
            }
        }

        //5.总长度过滤
        if (dest.length() >= totalLength) {
            return "";
        }

        return null;
    }

    private boolean nullFilter(CharSequence source) {
        return source.toString().isEmpty();
    }
}
