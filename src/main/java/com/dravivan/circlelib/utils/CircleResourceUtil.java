/*
 * Splits text into a leading title and the rest.
 */
package com.dravivan.circlelib.utils;

/**
 * 朋友圈文字处理
 */
public class CircleResourceUtil {

    /**
     * 按 limitCount 把文字切成标题与余下部分，不把表情的代理对切开；content 为 null 或短于 limitCount 时返回 null
     */
    public static String[] getTitleContentByLimit(String content, int limitCount) {
        if (content == null || content.length() < limitCount) {
            return null;
        }
        // With limitCount 10 and a high surrogate at index 9, the cut moves to 9, keeping the
        // emoji whole in the second part.
        int cut = Character.isHighSurrogate(content.charAt(limitCount - 1)) ? limitCount - 1 : limitCount;
        return new String[]{content.substring(0, cut), content.substring(cut)};
    }
}
