package com.welvavia.rtc.api.model;

/** The audio level of one user. */
public class RtcAudioLevel {
    public long userId;
    public int level;
}
