/*
 * Holds the Android-side engine settings: context, codec factories, EGL shared context, hardware
 * acceleration, H.264 high profile, audio scenario, a unique id and docshow settings. Callers
 * outside the package can set the context, hardware acceleration and high profile through public
 * setters. The factories, EGL context, unique id, docshow settings and audio scenario have
 * package-private setters, so only code in this package fills them.
 */
package com.welvavia.rtc.impl;

import android.content.Context;

import video.pano.EglBase;
import video.pano.VideoDecoderFactory;
import video.pano.VideoEncoderFactory;

public class RtcAndroidConfig {
    private Context context;
    private VideoEncoderFactory encoderFactory;
    private VideoDecoderFactory decoderFactory;
    private EglBase.Context eglSharedContext;
    /**
     * Defaults are hardware acceleration off, audio scenario 0 and H.264 high profile on; the
     * reference fields stay null until their setters run.
     */
    private boolean videoCodecHwAcceleration = false;
    private int audioScenario = 0;
    private boolean enableH264HighProfile = true;
    private String uniqueId;
    private DocshowSettings docshow;

    public Context getContext() {
        return context;
    }

    public EglBase.Context getEglSharedContext() {
        return eglSharedContext;
    }

    public boolean isVideoCodecHwAcceleration() {
        return videoCodecHwAcceleration;
    }

    public int getAudioScenario() {
        return audioScenario;
    }

    public VideoEncoderFactory getEncoderFactory() {
        return encoderFactory;
    }

    public VideoDecoderFactory getDecoderFactory() {
        return decoderFactory;
    }

    /**
     * Returns null until setUniqueID has been called.
     */
    public String getUniqueID() {
        return uniqueId;
    }

    public DocshowSettings getDocshowSettings() {
        return docshow;
    }

    /**
     * Unlike the other getters this one is package-private, so only code in this package reads the
     * high-profile flag.
     */
    boolean isEnableH264HighProfile() {
        return enableH264HighProfile;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setVideoCodecHwAcceleration(boolean videoCodecHwAcceleration) {
        this.videoCodecHwAcceleration = videoCodecHwAcceleration;
    }

    void setEncoderFactory(VideoEncoderFactory encoderFactory) {
        this.encoderFactory = encoderFactory;
    }

    void setDecoderFactory(VideoDecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }

    void setEglSharedContext(EglBase.Context eglSharedContext) {
        this.eglSharedContext = eglSharedContext;
    }

    public void setEnableH264HighProfile(boolean enableH264HighProfile) {
        this.enableH264HighProfile = enableH264HighProfile;
    }

    void setUniqueID(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    void setDocshowSettings(DocshowSettings docshowSettings) {
        this.docshow = docshowSettings;
    }

    void setAudioScenario(int scenario) {
        this.audioScenario = scenario;
    }
}
