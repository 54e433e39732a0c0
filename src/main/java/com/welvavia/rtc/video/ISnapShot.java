package com.welvavia.rtc.video;

import java.nio.ByteBuffer;

/**
 * Takes one frame as NV21 bytes with its size and rotation in degrees.
 */
public interface ISnapShot {
    void onSnapShot(ByteBuffer data, int width, int height, int degree);
}
