package com.welvavia.rtc.impl;

import video.pano.EglBase;

/**
 * One EGL context for the whole process, made on first use, which every view, codec factory and
 * capture filter shares.
 */
public class EglSharedContextHelper {
    private static EglBase sEglBase;

    public static synchronized EglBase.Context getEglSharedContext() {
        if (sEglBase == null) {
            sEglBase = EglBase.create();
        }
        return sEglBase.getEglBaseContext();
    }
}
