/*
 * Each edit runs judge, which applies at most one correction. Because the Editable is changed
 * inside afterTextChanged, the watcher fires again, so corrections repeat until none matches.
 */
package com.elnovio.saas.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * <p>
 * 限制输入框中小数点前后的位数，并去除多余的前导0
 */

public class PointLimitWatcher implements TextWatcher {
    /**
     * 小数点前限制的数目
     */
    private int beforeDot;
    /**
     * 小数点后限制的数目
     */
    private int afterDot;

    /**
     * @param beforeDot 值为-1则不限制（仅在没有小数点时生效）
     * @param afterDot  值为-1则不限制
     */
    public PointLimitWatcher(int beforeDot, int afterDot) {
        this.beforeDot = beforeDot;
        this.afterDot = afterDot;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        judge(s);
    }

    private void judge(Editable editable) {
        String temp = editable.toString();
        //mIndex是小数点的位置
        int mIndex = temp.indexOf(".");
        // Cases are checked in order, so a leading zero is dropped before any length cap. "0.5"
        // keeps its zero because mIndex is 1. With afterDot 2, "3.456" has 5 - 1 - 1 = 3 decimals,
        // so index 4 is deleted, giving "3.45".
        if (mIndex == 0) {
            //原string：.22
            editable.insert(0, "0");
        } else if (temp.equals("00")) {
            //原string：00
            editable.delete(1, 2);
        } else if (temp.startsWith("0") && temp.length() > 1 && (mIndex == -1 || mIndex > 1)) {
            //原string：099999或03.5,或098.9
            editable.delete(0, 1);
        } else if (mIndex < 0 && beforeDot == -1) {
            //整数位不限制，也没有小数点，就不管

        } else if (mIndex < 0 && beforeDot != -1) {
            //没有小数点时，整数位超出限制则删除超出的那一位
            if (temp.length() > beforeDot) {
                // With beforeDot 3, "1234" loses the character at index 3 and becomes "123".
                editable.delete(beforeDot, beforeDot + 1);
            }

        } else if (temp.length() - mIndex - 1 > afterDot && afterDot != -1) {
            //小数位超出限制，删除超出的那一位
            editable.delete(mIndex + afterDot + 1, mIndex + afterDot + 2);
        }
    }
}
