/*
 * Common shape of emotion sets: an icon resource and a TYPE_STATIC or TYPE_GIF kind.
 */
package com.elnovio.saas.chat.emoji;

// emoji 接口
public interface IEmotion {
    int TYPE_STATIC = 0;
    int TYPE_GIF = 1;

    int getFaceIconId();
    int getType();
}
