/*
 * Keeps one repeating timer that asks the auth service to send a heartbeat every three minutes. It
 * starts only while the SDK protocol is initialised, the user is logged in and the app is in the
 * foreground. SdkManager starts it when the app comes to the foreground and stops it when the app
 * goes to the background, or when the network is lost while disconnected. Start and stop lock the
 * same instance, so they never race over the timer field.
 */
package com.dravivan.sdklib.component.sdk;

import android.util.Log;

import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

import java.util.Timer;
import java.util.TimerTask;

public final class ForegroundHeartBeat {
    public static final String TAG = ForegroundHeartBeat.class.getSimpleName();

    private Timer timer;

    private ForegroundHeartBeat() {

    }

    public void init() {
    }

    private static ForegroundHeartBeat instance;

    public static ForegroundHeartBeat getInstance() {
        if (instance == null) {
            synchronized (ForegroundHeartBeat.class) {
                if (instance == null)
                    instance = new ForegroundHeartBeat();
            }
        }
        return instance;
    }

    public synchronized void startReplenishHeartbeat() {
        YLog.d(TAG, "startReplenishHeartbeat: ");
        // All three conditions are checked once, at call time; a refused start is not retried
        // here, so a later call is needed.
        if (!SdkManager.getInstance().isProtocolInited()|| !YueyunClient.getInstance().isLoginStatus() || !SdkManager.getInstance().isForeground()) {
            YLog.e("sdk not init or not login or background");
        }else {
            // A non-null timer means a heartbeat is already scheduled, so repeated starts do not
            // stack extra tasks.
            if (timer == null) {
                YLog.d(TAG, "start replenish heartbeat");

                timer = new Timer();

                TimerTask heartbeatTask = new TimerTask() {

                    @Override
                    public void run() {
                        YLog.d(TAG, "mid=0x Heartbeat reqSendHeartbeat receiver send");
                        YLog.protocolLog("Heartbeat :onReceive");
                        YLog.protocolLog("Heartbeat :SdkProtocol.isProtocolInited()" + SdkManager.getInstance().isProtocolInited());
                        YLog.protocolLog("Heartbeat :YueyunClient.isLoginStatus(context)" + YueyunClient.getInstance().isLoginStatus());
                        YLog.protocolLog("Heartbeat :ZNetWork.isNetworkAvailable()" + ZNetWork.getInstance().isNetworkAvailable());
                        // Conditions are checked again on each tick because the timer keeps
                        // running when login, protocol or network state changes; foreground is not
                        // rechecked here and depends on stopReplenishHeartbeat being called.
                        if (SdkManager.getInstance().isProtocolInited() && YueyunClient.getInstance().isLoginStatus() && ZNetWork.getInstance().isNetworkAvailable()) {
                            AuthManager.getService().reqSendHeartbeat();
                        }
                        YLog.protocolLog("Heartbeat :onReceive end");
                    }
                };

                // First run is immediate (delay 0), then every 180 * 1000 = 180000 ms.
                timer.schedule(heartbeatTask, 0, 180 * 1000);
            }
        }

    }

    public synchronized void stopReplenishHeartbeat() {
        Log.d(TAG, "stopReplenishHeartbeat: ");
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and the next
            // start builds a new one.
            timer.cancel();
            timer = null;
            YLog.d("NativeClient", "stop replenish heartbeat");
        }
    }


}
