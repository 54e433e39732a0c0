/*
 * Describes a run of static emoji drawables. startId is the first drawable, emotionCount is how
 * many there are, and emotionKeyIds are the string-array resources naming them. The first drawable
 * also serves as the set's icon, because getFaceIconId returns startId.
 */
package com.elnovio.saas.chat.emoji;

import java.util.List;

// 静态emoji
public class StaticEmotion implements IEmotion{
    public int getStartId() {
        return startId;
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public List<Integer> getEmotionKeyIds() {
        return emotionKeyIds;
    }

    public void setEmotionKeyIds(List<Integer> emotionKeyIds) {
        this.emotionKeyIds = emotionKeyIds;
    }

    public int getEmotionCount() {
        return emotionCount;
    }

    public void setEmotionCount(int emotionCount) {
        this.emotionCount = emotionCount;
    }

    int startId;
    List<Integer> emotionKeyIds;
    int emotionCount;

    @Override
    public int getFaceIconId() {
        return startId;
    }

    @Override
    public int getType() {
        return TYPE_STATIC;
    }
}
