package com.elnovio.baselib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the search key word inside a result text.
 */
public class KeyWordUtil {

    /**
     * Every occurrence of keyword in text, ignoring case.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        return highlight(color, text, keyword, false);
    }

    /**
     * Only the first occurrence of keyword in text, ignoring case.
     */
    public static SpannableString matcherSearchTitleOnce(int color, String text, String keyword) {
        return highlight(color, text, keyword, true);
    }

    private static SpannableString highlight(int color, String text, String keyword, boolean once) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return s;
        }
        String lowerText = text.toLowerCase();
        String lowerKey = keyword.toLowerCase();
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (once) {
                break;
            }
            start = lowerText.indexOf(lowerKey, start + keyword.length());
        }
        return s;
    }
}
