package com.welvavia.rtc.audio;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Routes call audio through Android's AudioManager. Devices are ints: SPEAKER_PHONE 0,
 * WIRED_HEADSET 1, EARPIECE 2, BLUETOOTH 3. A plugged-in wired headset wins over the default
 * device; otherwise the default device is used.
 */
public class AudioDeviceManager {
    public static final int SPEAKER_PHONE = 0;
    public static final int WIRED_HEADSET = 1;
    public static final int EARPIECE = 2;
    public static final int BLUETOOTH = 3;

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(int selectedDevice, Set<Integer> availableDevices);
    }

    private final AudioManager mAudioManager;
    private AudioManagerEvents mEvents;
    private boolean mStarted = false;
    private boolean mUseBluetooth = false;
    private int mDefaultDevice = SPEAKER_PHONE;
    private int mSelectedDevice = SPEAKER_PHONE;
    private int mSavedMode = AudioManager.MODE_INVALID;
    private boolean mSavedSpeakerphoneOn = false;

    private AudioDeviceManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioDeviceManager create(Context context) {
        return new AudioDeviceManager(context);
    }

    /**
     * Takes over routing for a call: keeps the current mode and speaker state for stop(), switches
     * to audioMode and routes to defaultDevice. With useBluetooth, Bluetooth SCO is started too.
     * A second start without stop only changes the default device.
     */
    public void start(int defaultDevice, boolean useBluetooth, AudioManagerEvents events, int audioMode) {
        mEvents = events;
        mDefaultDevice = defaultDevice;
        if (!mStarted) {
            mSavedMode = mAudioManager.getMode();
            mSavedSpeakerphoneOn = mAudioManager.isSpeakerphoneOn();
            mAudioManager.setMode(audioMode);
            mUseBluetooth = useBluetooth;
            if (mUseBluetooth) {
                mAudioManager.startBluetoothSco();
                mAudioManager.setBluetoothScoOn(true);
            }
            mStarted = true;
        }
        updateAudioDevice();
    }

    /**
     * Gives back the mode and speaker state that start() found. Does nothing when not started.
     */
    public void stop() {
        if (!mStarted) {
            return;
        }
        if (mUseBluetooth) {
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.stopBluetoothSco();
        }
        mAudioManager.setSpeakerphoneOn(mSavedSpeakerphoneOn);
        mAudioManager.setMode(mSavedMode);
        mStarted = false;
        mEvents = null;
    }

    public void setAudioMode(int audioMode) {
        if (mStarted) {
            mAudioManager.setMode(audioMode);
        }
    }

    public void setDefaultAudioDevice(int device) {
        mDefaultDevice = device;
        updateAudioDevice();
    }

    public int getSelectedAudioDevice() {
        return mSelectedDevice;
    }

    private void updateAudioDevice() {
        Set<Integer> available = new HashSet<>();
        available.add(SPEAKER_PHONE);
        available.add(EARPIECE);
        if (mAudioManager.isWiredHeadsetOn()) {
            available.add(WIRED_HEADSET);
        }
        if (mUseBluetooth && mAudioManager.isBluetoothScoOn()) {
            available.add(BLUETOOTH);
        }
        int selected = mDefaultDevice;
        if (available.contains(WIRED_HEADSET)) {
            selected = WIRED_HEADSET;
        } else if (available.contains(BLUETOOTH)) {
            selected = BLUETOOTH;
        }
        mSelectedDevice = selected;
        if (mStarted) {
            mAudioManager.setSpeakerphoneOn(selected == SPEAKER_PHONE);
            if (mEvents != null) {
                mEvents.onAudioDeviceChanged(selected, available);
            }
        }
    }
}
