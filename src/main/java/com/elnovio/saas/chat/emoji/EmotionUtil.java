/*
 * Turns plain chat text into text with inline emoji images, and loadRes must run first. loadRes
 * stores the key arrays, the first emoji drawable id and a regex that matches any key. getTags
 * then finds every key in the text, and getIndex maps each key to its position.
 * getEmotionImageSpan turns that position into a drawable span laid over the key's characters.
 */
package com.elnovio.saas.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// emoji
public class EmotionUtil {
    public static final String TAG = EmotionUtil.class.getSimpleName();
    /**
     * Null until loadRes runs; while it is unset getTags finds nothing, so text comes back without
     * images.
     */
    private static String PATTERN;
    private static List<String[]> strings;
    /**
     * Drawable ids are taken as mEmojiStart plus a key's position. The emoji drawables must
     * therefore have consecutive ids, in the same order as the key array.
     */
    private static int mEmojiStart;

    public static SpannableStringBuilder createRichText(String str, Context context,int emojiSize) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        // Trimming comes before matching, so tag offsets refer to the trimmed text the builder
        // holds. A null or empty input yields an empty builder.
        str = str.trim();
        SpannableStringBuilder buf = new SpannableStringBuilder(str);
        List<EmotionTag> tags = getTags(str);
        if (tags != null && !tags.isEmpty()) {
            for (EmotionTag tag : tags) {
                ImageSpan span = getEmotionImageSpan(tag.tagName, context,emojiSize);
                if (span != null) {
                    buf.setSpan(span,
                            tag.beginIdx,
                            tag.endIdx,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            long endTime = System.currentTimeMillis();
        } else {
            long endTime = System.currentTimeMillis();
        }
        return buf;
    }

    /**
     * Tags are found in str but placed on buf, so str must hold the same characters at the same
     * offsets as buf. An empty or null buf is returned as is.
     */
    public static SpannableString createRichText(SpannableString buf, String str,  Context context,int emojiSize) {
        if (TextUtils.isEmpty(buf)) {
            return buf;
        }
        List<EmotionTag> tags = getTags(str);
        if (tags != null && !tags.isEmpty()) {
            for (EmotionTag tag : tags) {
                ImageSpan span = getEmotionImageSpan(tag.tagName, context,emojiSize);
                if (span != null) {
                    buf.setSpan(span,
                            tag.beginIdx,
                            tag.endIdx,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return buf;
    }

    private static ImageSpan getEmotionImageSpan(String tagName, Context context,int emojiSize) {
        long startTime = System.currentTimeMillis();
        int index = getIndex(tagName);
        // A key with no position in the loaded arrays gets no span and stays visible as text.
        if (index == -1) {
            return null;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), (mEmojiStart + index), null);
            float density = context.getResources().getDisplayMetrics().density;
            // 4 * density is added before the cast. With density 2 and emojiSize 40 the bounds are
            // (2, 2, 48, 48), a 46-pixel square.
            drawable.setBounds((int)density, (int)density, (int) (emojiSize+4 * density), (int) (emojiSize+4 * density));
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            long endTime = System.currentTimeMillis();
            return span;
        }
    }

    /**
     * Compares the trimmed tag with each array in turn. It returns the position inside the first
     * array that holds it, or -1 if none does.
     */
    private static int getIndex(String tag) {
        for (int i = 0; i < strings.size(); i++) {
            String[] emotions = strings.get(i);
            for (int ii = 0, iiii = emotions.length; ii < iiii; ii++) {
                if (tag.trim().equals(emotions[ii])) {
                    return ii;
                }
            }
        }
        return -1;
    }

    private static List<EmotionTag> getTags(String str) {
        List<EmotionTag> list = null;
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            if (!TextUtils.isEmpty(PATTERN)) {
                // The pattern is compiled again on every call. Matches do not overlap, and each
                // one gives a half-open range [start, end) that is used directly as the span
                // bounds.
                Pattern pattern = Pattern.compile(PATTERN);
                Matcher m = pattern.matcher(str);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    if (list == null)
                        list = new ArrayList<>();
                    EmotionTag tag = new EmotionTag();
                    tag.beginIdx = start;
                    tag.endIdx = end;
                    tag.tagName = str.substring(start, end);
                    list.add(tag);
                }
                long endTime = System.currentTimeMillis();
            }
        }
        // Returns null, not an empty list, when nothing matches.
        return list;
    }

    public static boolean loadRes(Context context, int startResId, int... resIds) {
        // Returns false and leaves any earlier state as it was when there is no context or no
        // array.
        if (resIds == null || context == null || resIds.length == 0) {
            return false;
        }
        mEmojiStart = startResId;
        StringBuilder buffer = new StringBuilder();
        buffer.append("(");
        strings = new ArrayList<String[]>();
        for (int resId : resIds) {
            String[] r = context.getResources().getStringArray(resId);
            for (int i = 0; i < r.length; i++) {
                // The buffer starts as "(", so a separator is written only before the second and
                // later keys. Each key is prefixed with one backslash, so keys k1 and k2 give
                // (\k1|\k2).
                if (buffer.length() > 1) {
                    buffer.append("|");
                }
                buffer.append("\\").append(r[i]);
            }
            strings.add(r);
        }
        buffer.append(")");
        PATTERN = buffer.toString();
        return true;
    }
}
