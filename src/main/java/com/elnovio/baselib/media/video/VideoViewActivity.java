package com.elnovio.baselib.media.video;

/**
 * The chat's video player: plays the video at "path", like VideoPlayActivity.
 */
public class VideoViewActivity extends VideoPlayActivity {
}
