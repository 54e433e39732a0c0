/*
 * One matched emoji key: its text and its half-open range [beginIdx, endIdx).
 */
package com.elnovio.saas.chat.emoji;

// emoji tag
public class EmotionTag {
    public int beginIdx;
    public int endIdx;
    public String tagName;
}
