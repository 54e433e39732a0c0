package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.RtcMediaStatsObserver;

/**
 * Holds the app's stats observer for the native engine; stop() lets it go.
 */
public class RtcMediaStatsHandler implements RtcJsonStatsObserver {
    private volatile RtcMediaStatsObserver mObserver;

    void setMediaStatsObserver(RtcMediaStatsObserver observer) {
        mObserver = observer;
    }

    void stop() {
        mObserver = null;
    }
}
