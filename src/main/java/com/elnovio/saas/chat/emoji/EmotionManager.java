/*
 * Keeps one list of emotion sets shared across the process, which the picker reads through
 * getGiflist; that list holds static and gif sets alike. init must run first so that EmotionUtil
 * has the emoji keys and the static set is registered. Each add call appends, so calling init
 * again registers the set twice.
 */
package com.elnovio.saas.chat.emoji;

import android.content.Context;

import com.elnovio.saas.R;

import java.util.ArrayList;
import java.util.List;

public class EmotionManager {
    public static final String EXPRESSION_ID_GIF_V1 = "EId-gif-v1";
    public static final int GIF_EMOTION_VERSION = 5;
    private static List<IEmotion> mlist = new ArrayList<>();

    public static List<IEmotion> getGiflist() {
        return mlist;
    }

    public static void init(Context context) {
        EmotionUtil.loadRes(context, R.drawable.d5c_emoji001, R.array.d5c_emoji);
        //emoji表情
        addStaticEmotion(R.drawable.d5c_emoji001, 100, R.array.d5c_emoji);
    }

    public static void addStaticEmotion(int startId, int emotionCount, int... emotionKeyIds) {
        StaticEmotion emotion = new StaticEmotion();
        emotion.setStartId(startId);
        emotion.setEmotionCount(emotionCount);
        List<Integer> ids = new ArrayList<>();
        // The varargs ids are copied into a list in the order given.
        for (int id : emotionKeyIds) {
            ids.add(id);
        }
        emotion.setEmotionKeyIds(ids);
        mlist.add(emotion);
    }

    public static void addGifEmotion(int vid, int keyArrayResId, int faceIconId) {
        GifEmotion emotion = new GifEmotion();
        emotion.setVid(vid);
        emotion.setKeyArrayResId(keyArrayResId);
        emotion.setFaceIconId(faceIconId);
        mlist.add(emotion);
    }
}
