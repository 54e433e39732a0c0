/*
 * Puts a decimal-length limit on an EditText, keeping any extra filters the caller passes in.
 */
package com.elnovio.saas.utils;

import android.text.InputFilter;
import android.widget.EditText;

public class ViewHelper {

    public static void setPricePointWithInteger(EditText editText, int pointNum, int interNum, InputFilter ...fs) {
        // setFilters replaces every existing filter, including one set in layout XML, so any
        // filter still needed must be passed in fs.
        if (fs == null || fs.length == 0) {
            editText.setFilters(new InputFilter[]{new InputNumLengthFilter(pointNum, interNum)});
        } else {
            // Caller filters come first and the number filter last, so it sees text that the
            // earlier filters have already changed.
            InputFilter[] inputFilters = new InputFilter[fs.length + 1];
            System.arraycopy(fs, 0, inputFilters, 0, fs.length);
            inputFilters[fs.length] = new InputNumLengthFilter(pointNum, interNum);
            editText.setFilters(inputFilters);
        }
    }
}
