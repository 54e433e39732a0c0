package com.elnovio.saas.chat.pano;

import com.welvavia.rtc.api.RtcView;

/**
 * Shared between a video call screen and its floating window: the view the window shows while the
 * screen is in the background.
 */
public class Constant {
    public static RtcView view;
}
