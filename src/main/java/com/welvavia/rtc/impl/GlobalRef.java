/*
 * Stores, via init, the application context for code lacking its own Context.
 */
package com.welvavia.rtc.impl;

import android.content.Context;

public class GlobalRef {
    public static Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
