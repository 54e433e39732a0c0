/*
 * Limits text input to decimal numbers below 100 with at most three decimal places. filter builds
 * the text that would result from the edit and checks it step by step. A failed check returns
 * dest's replaced slice so the field stays as it was. Passing every check returns source.
 */
package com.elnovio.baselib.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

public class NumRangeInputFilter3 implements InputFilter {
    public static final String TAG = "NumRangeInputFilter3";
    private static final int MAX_VALUE = 100;
    private static final String REGEX = "([0-9]|\\.)*";
    private static final String POINTER = ".";
    private static final String ZERO_ZERO = "00";
    private static final int POINTER_LENGTH = 3;

    /**
     * @param source:   新输入的字符串
     * @param start:    新输入的字符串起始下标，一般为0
     * @param end:      新输入的字符串终点下标（不含），一般为source长度
     * @param dest:     输入之前文本框内容
     * @param dstart:   被替换内容在原内容中的起始下标
     * @param dend:     被替换内容在原内容中的终点下标（不含）
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // Deletions arrive with an empty source and are always accepted by returning an empty
        // string.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        //新的内容
        String text = destText.substring(0, dstart) + sourceText.substring(start, end) + destText.substring(dend, dest.length());
        Log.d(TAG, "-" + text);
        //不是数字或者小数点抛弃
        if (!text.matches(REGEX)) {
            Log.d(TAG, "!纯数字加小数点");
            return dest.subSequence(dstart, dend);
        }

        if (text.contains(POINTER)) {         //已经输入了小数点的情况
            if (text.startsWith(POINTER)) {   //第一位就是小数点
                Log.d(TAG, "第一位就是小数点");
                return dest.subSequence(dstart, dend);
            } else if (text.indexOf(POINTER) != text.lastIndexOf(POINTER)) {  //不止一个小数点
                Log.d(TAG, "不止一个小数点");
                return dest.subSequence(dstart, dend);
            }
        }

        //超过了最大值
        if (Double.parseDouble(text) >= MAX_VALUE) {
            Log.d(TAG, "超出最大值");
            return dest.subSequence(dstart, dend);
        }

        if (text.contains(POINTER)) {
            //后面小数点后面的位数超过规定位数则不能再输入
            if (!text.endsWith(POINTER) && text.split("\\.")[1].length() > POINTER_LENGTH) {
                Log.d(TAG, "保证小数点后只能输入三位");
                return dest.subSequence(dstart, dend);
            }
        } else {
            // With no dot present, text starting "00", like "003", is refused, but "0" alone is
            // allowed.
            if (text.startsWith(POINTER) || text.startsWith(ZERO_ZERO)) {
                Log.d(TAG, "首位只能有一个0");
                return dest.subSequence(dstart, dend);
            }
        }
        Log.d(TAG, "正常情况");
        return source;
    }

}
