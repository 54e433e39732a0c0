package com.welvavia.coco.impl;

import android.content.Context;

/**
 * Process-wide state of the capture layer. audioProfile 1 is the music profile that
 * AudioDeviceCompatibility reads; 0, the default, is voice communication.
 */
public class GlobalRef {
    public static Context applicationContext;
    public static int audioProfile = 0;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
