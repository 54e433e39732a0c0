package com.welvavia.rtc.api.model;

import com.welvavia.rtc.api.Constants;

/**
 * Moves one corner of the captured picture by (xDeltaAxis, yDeltaAxis), in parts of the frame
 * size. bReset starts again from the untouched corners first.
 */
public class QuadTransformParams {
    public boolean enable = false;
    public boolean bReset = false;
    public boolean bMirror = false;
    public Constants.QuadIndex index = Constants.QuadIndex.TopLeft;
    public float xDeltaAxis = 0;
    public float yDeltaAxis = 0;
}
