package com.welvavia.rtc.api;

/**
 * Options for startVideo. sourceMirror mirrors the captured frames themselves, so remote users see
 * them mirrored too.
 */
public class RtcVideoConfig {
    public Constants.VideoProfileType profileType = Constants.VideoProfileType.Standard;
    public boolean sourceMirror = false;
}
