/*
 * Flags any char outside the XML-allowed ranges, so each half of a surrogate pair, and controls
 * such as 0x1, return true.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

/**
 * 字符判断
 */
public class CharacterUtil {

    /**
     * Emoji（及其他补充平面字符）以代理对编码，其 char 落在 XML 允许的基本平面字符之外
     */
    public static boolean isEmojiCharacter(char c) {
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD));
    }
}
