/*
 * Holds the native handle for the video device manager and does nothing else with it.
 */
package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.RtcVideoDeviceManager;

public class RtcVideoDeviceMgrImpl implements RtcVideoDeviceManager {
    private long mNativeHandle;

    RtcVideoDeviceMgrImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
