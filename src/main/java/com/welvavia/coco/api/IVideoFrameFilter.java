package com.welvavia.coco.api;

import video.pano.VideoFrame;

/**
 * Runs on each captured frame before it goes to the native source. The frame may be changed in
 * place (for example a new texture id).
 */
public interface IVideoFrameFilter {
    boolean onVideoFrameFilter(VideoFrame frame);
}
