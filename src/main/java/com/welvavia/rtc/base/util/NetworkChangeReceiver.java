/*
 * On each broadcast it receives, asks NetworkUtils for the current network type and passes it to
 * the single observer, if one is set.
 */
package com.welvavia.rtc.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns connectivity broadcasts into the current network type for one observer.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final Context mContext;
    private NetworkChangeObserver mObserver;

    public NetworkChangeReceiver(Context context) {
        // Keeps the application context, so the receiver holds no activity and the status query
        // uses a long-lived context.
        mContext = context.getApplicationContext();
    }

    public void setNetworkChangeObserver(NetworkChangeObserver observer) {
        mObserver = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that come before an observer is set, or after it is set to null, are dropped.
        if (mObserver != null) {
            // The intent's contents are never read; the status is queried fresh each time.
            mObserver.onNetworkChanged(NetworkUtils.getConnectivityStatus(mContext));
        }
    }
}
