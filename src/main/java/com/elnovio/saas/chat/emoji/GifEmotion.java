/*
 * Describes one gif emotion set registered through EmotionManager.addGifEmotion. It reports
 * TYPE_GIF and gives faceIconId as the set's icon, while vid and keyArrayResId are only stored for
 * callers.
 */
package com.elnovio.saas.chat.emoji;

// gif
public class GifEmotion implements IEmotion {
    int vid;
    int keyArrayResId;
    private int faceIconId;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getKeyArrayResId() {
        return keyArrayResId;
    }

    public void setKeyArrayResId(int keyArrayResId) {
        this.keyArrayResId = keyArrayResId;
    }

    public void setFaceIconId(int iconId) {
        this.faceIconId = iconId;
    }

    @Override
    public int getFaceIconId() {
        return faceIconId;
    }

    @Override
    public int getType() {
        return TYPE_GIF;
    }
}
