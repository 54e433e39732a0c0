/*
 * Chooses the audio source, stream type and audio mode once, when the class is first loaded, from
 * GlobalRef.audioProfile. Profile 1 selects default, music and normal, and any other value selects
 * voice-communication settings.
 */
package com.welvavia.rtc.audio;

import android.media.AudioManager;
import android.media.MediaRecorder;

import com.welvavia.coco.impl.GlobalRef;

public class AudioDeviceCompatibility {

    public static int audioSource = GlobalRef.audioProfile == 1 ?
            MediaRecorder.AudioSource.DEFAULT : MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    public static int streamType = GlobalRef.audioProfile == 1 ?
            AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
    public static int audioMode = GlobalRef.audioProfile == 1 ?
            AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION;

}
