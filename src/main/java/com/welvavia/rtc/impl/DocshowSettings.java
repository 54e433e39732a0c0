/*
 * Holds nineteen tuning values: audio echo, gain, noise and routing settings, two hardware H.264
 * codec flags and four AV1 settings. The context constructor loads each value from preferences,
 * falling back to the field's default. Setters change only memory, and store() writes all values
 * back in one apply. The copy constructor gives a detached instance with no preferences, so its
 * store() does nothing.
 */
package com.welvavia.rtc.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.audio.AudioDeviceCompatibility;

/**
 * Audio and video tuning pushed by the server (see RtcEngineImpl.parseDocshowSettings), kept in
 * the app's preferences under the server's own keys. Until the server sends a value: -1 for the
 * audio and AV1 ints (the engine's own choice), 0 for the gains, "" for the hardware codec flags
 * (the user's choice), the default AEC, and the source, stream and mode of
 * AudioDeviceCompatibility.
 */
public class DocshowSettings {
    private static final String PREFS_FILE = "pano_docshow";

    /**
     * This is null only in copies, and store() checks it before writing.
     */
    private SharedPreferences mPrefs;
    /**
     * The fallback is the default AEC code from Constants rather than -1, so an unset value still
     * names an AEC type.
     */
    private int audioAecType = Constants.AudioAecType.Default.getValue();
    private int audioSoftAecType = -1;
    private int audioAgcType = -1;
    private int audioNsType = -1;
    private int audioNsLevel = -1;
    /**
     * These three are read from AudioDeviceCompatibility's static fields when the instance is
     * built.
     */
    private int audioMode = AudioDeviceCompatibility.audioMode;
    private int audioSource = AudioDeviceCompatibility.audioSource;
    private int audioStream = AudioDeviceCompatibility.streamType;
    private int audioLayer = -1;
    private int audioNearNG = -1;
    private int audioFarNG = -1;
    private float audioNearPreG = 0;
    private float audioFarPreG = 0;
    private String videoHwEncoderFlag = "";
    private String videoHwDecoderFlag = "";
    private int av1EncoderSetting = -1;
    private int av1DecoderSetting = -1;
    private int av1CpuFreq = -1;
    private int av1CpuCores = -1;

    public DocshowSettings(Context context) {
        // Each read passes the field's current default as the fallback, so a key the server never
        // sent keeps that default. A key stored with a different type makes SharedPreferences
        // throw ClassCastException.
        mPrefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // The keys are the server's own names: capType for the audio source, plyType for the
        // stream and ioAPI for the layer. store() must use the same keys, or a value will not
        // survive a restart.
        audioAecType = mPrefs.getInt("aecType", audioAecType);
        audioSoftAecType = mPrefs.getInt("sAecType", audioSoftAecType);
        audioAgcType = mPrefs.getInt("agcType", audioAgcType);
        audioNsType = mPrefs.getInt("nsType", audioNsType);
        audioNsLevel = mPrefs.getInt("nsLvl", audioNsLevel);
        audioMode = mPrefs.getInt("audioMode", audioMode);
        audioSource = mPrefs.getInt("capType", audioSource);
        audioStream = mPrefs.getInt("plyType", audioStream);
        audioLayer = mPrefs.getInt("ioAPI", audioLayer);
        audioNearNG = mPrefs.getInt("nearNG", audioNearNG);
        audioFarNG = mPrefs.getInt("farNG", audioFarNG);
        audioNearPreG = mPrefs.getFloat("nearPreG", audioNearPreG);
        audioFarPreG = mPrefs.getFloat("farPreG", audioFarPreG);
        // The hardware codec flags are stored under dotted keys, one for the encoder and one for
        // the decoder.
        videoHwEncoderFlag = mPrefs.getString("hw.h264.encoder", videoHwEncoderFlag);
        videoHwDecoderFlag = mPrefs.getString("hw.h264.decoder", videoHwDecoderFlag);
        av1EncoderSetting = mPrefs.getInt("av1Enc", av1EncoderSetting);
        av1DecoderSetting = mPrefs.getInt("av1Dec", av1DecoderSetting);
        av1CpuFreq = mPrefs.getInt("av1Freq", av1CpuFreq);
        av1CpuCores = mPrefs.getInt("av1Cores", av1CpuCores);
    }

    /**
     * A copy that is never stored: the copy may hold values that are not the server's.
     */
    public DocshowSettings(DocshowSettings other) {
        // Copies every field except mPrefs, which stays null. A field added to the class must be
        // copied here, and also loaded and stored.
        audioAecType = other.audioAecType;
        audioSoftAecType = other.audioSoftAecType;
        audioAgcType = other.audioAgcType;
        audioNsType = other.audioNsType;
        audioNsLevel = other.audioNsLevel;
        audioMode = other.audioMode;
        audioSource = other.audioSource;
        audioStream = other.audioStream;
        audioLayer = other.audioLayer;
        audioNearNG = other.audioNearNG;
        audioFarNG = other.audioFarNG;
        audioNearPreG = other.audioNearPreG;
        audioFarPreG = other.audioFarPreG;
        videoHwEncoderFlag = other.videoHwEncoderFlag;
        videoHwDecoderFlag = other.videoHwDecoderFlag;
        av1EncoderSetting = other.av1EncoderSetting;
        av1DecoderSetting = other.av1DecoderSetting;
        av1CpuFreq = other.av1CpuFreq;
        av1CpuCores = other.av1CpuCores;
    }

    /**
     * Writes every field through one editor. apply() updates memory at once and writes to disk in
     * the background, so a process killed right after the call may lose the write.
     */
    public void store() {
        // Copies have no preferences, so storing a copy does nothing.
        if (mPrefs == null) {
            return;
        }
        mPrefs.edit()
                .putInt("aecType", audioAecType)
                .putInt("sAecType", audioSoftAecType)
                .putInt("agcType", audioAgcType)
                .putInt("nsType", audioNsType)
                .putInt("nsLvl", audioNsLevel)
                .putInt("audioMode", audioMode)
                .putInt("capType", audioSource)
                .putInt("plyType", audioStream)
                .putInt("ioAPI", audioLayer)
                .putInt("nearNG", audioNearNG)
                .putInt("farNG", audioFarNG)
                .putFloat("nearPreG", audioNearPreG)
                .putFloat("farPreG", audioFarPreG)
                .putString("hw.h264.encoder", videoHwEncoderFlag)
                .putString("hw.h264.decoder", videoHwDecoderFlag)
                .putInt("av1Enc", av1EncoderSetting)
                .putInt("av1Dec", av1DecoderSetting)
                .putInt("av1Freq", av1CpuFreq)
                .putInt("av1Cores", av1CpuCores)
                .apply();
    }

    /**
     * Plain accessors with no range checks. A value set here stays only in memory until store()
     * runs.
     */
    public int getAudioAecType() { return audioAecType; }
    public void setAudioAecType(int v) { audioAecType = v; }
    public int getAudioSoftAecType() { return audioSoftAecType; }
    public void setAudioSoftAecType(int v) { audioSoftAecType = v; }
    public int getAudioAgcType() { return audioAgcType; }
    public void setAudioAgcType(int v) { audioAgcType = v; }
    public int getAudioNsType() { return audioNsType; }
    public void setAudioNsType(int v) { audioNsType = v; }
    public int getAudioNsLevel() { return audioNsLevel; }
    public void setAudioNsLevel(int v) { audioNsLevel = v; }
    public int getAudioMode() { return audioMode; }
    public void setAudioMode(int v) { audioMode = v; }
    public int getAudioSource() { return audioSource; }
    public void setAudioSource(int v) { audioSource = v; }
    public int getAudioStream() { return audioStream; }
    public void setAudioStream(int v) { audioStream = v; }
    public int getAudioLayer() { return audioLayer; }
    public void setAudioLayer(int v) { audioLayer = v; }
    public int getAudioNearNG() { return audioNearNG; }
    public void setAudioNearNG(int v) { audioNearNG = v; }
    public int getAudioFarNG() { return audioFarNG; }
    public void setAudioFarNG(int v) { audioFarNG = v; }
    public float getAudioNearPreG() { return audioNearPreG; }
    public void setAudioNearPreG(float v) { audioNearPreG = v; }
    public float getAudioFarPreG() { return audioFarPreG; }
    public void setAudioFarPreG(float v) { audioFarPreG = v; }
    public String getVideoHwEncoderFlag() { return videoHwEncoderFlag; }
    public void setVideoHwEncoderFlag(String v) { videoHwEncoderFlag = v; }
    public String getVideoHwDecoderFlag() { return videoHwDecoderFlag; }
    public void setVideoHwDecoderFlag(String v) { videoHwDecoderFlag = v; }
    public int getAv1EncoderSetting() { return av1EncoderSetting; }
    public void setAv1EncoderSetting(int v) { av1EncoderSetting = v; }
    public int getAv1DecoderSetting() { return av1DecoderSetting; }
    public void setAv1DecoderSetting(int v) { av1DecoderSetting = v; }
    public int getAv1CpuFreq() { return av1CpuFreq; }
    public void setAv1CpuFreq(int v) { av1CpuFreq = v; }
    public int getAv1CpuCores() { return av1CpuCores; }
    public void setAv1CpuCores(int v) { av1CpuCores = v; }
}
