/*
 * Tracks connectivity and feeds changes into a NetWorkContext, whose current status object answers
 * getProtocolStatus and getTcpStatus. init must run first. It records whether Wi-Fi or mobile is
 * active, picks the matching starting status and registers a connectivity broadcast receiver that
 * forwards only real changes of either flag. Signal monitoring is reference-counted: register and
 * unregister calls adjust a counter under the object lock, and the TelephonyManager listener is
 * attached or detached later on the main thread. Readings reach the context as NetWorkStrength
 * values.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * 网络状态管理：监听网络可用性的变化与（文件传输期间）信号强度，维护 NetWorkContext 的状态
 */
public class ZNetWork {

    private static final String TAG = "ZNetWork";
    /**
     * volatile so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ZNetWork instance;

    private final NetWorkContext netWorkContext = new NetWorkContext();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * The number of registStrengthListener calls not yet balanced by unRegistStrengthListener;
     * guarded by this object's lock.
     */
    private int strengthListenerCount;
    /**
     * Set when the telephony listener is attached and cleared when it is detached; the posted
     * tasks check it so that they neither attach twice nor detach nothing.
     */
    private PhoneStateListener phoneStateListener;

    private ZNetWork() {
    }

    public static ZNetWork getInstance() {
        if (instance == null) {
            synchronized (ZNetWork.class) {
                if (instance == null) {
                    instance = new ZNetWork();
                }
            }
        }
        return instance;
    }

    /**
     * 取当前网络为初始状态，之后由网络变化广播驱动状态迁移
     */
    public synchronized void init(Context context) {
        // Later init calls are ignored once a context is stored, so only one receiver is ever
        // registered.
        if (this.context != null) {
            return;
        }
        // Storing the application context keeps the singleton from holding a shorter-lived context
        // such as an Activity.
        this.context = context.getApplicationContext();
        boolean wifi = isTypeConnected(ConnectivityManager.TYPE_WIFI);
        boolean mobile = isTypeConnected(ConnectivityManager.TYPE_MOBILE);
        netWorkContext.wifiAvailable = wifi;
        netWorkContext.mobileAvailable = mobile;
        // Only the active network is examined, so at most one flag is true. With neither flag set,
        // the no-network status is chosen.
        if (wifi) {
            netWorkContext.setStatus(new NetWorkWifiSStatus(netWorkContext));
        } else if (mobile) {
            netWorkContext.setStatus(new NetWork4GSStatus(netWorkContext));
        } else {
            netWorkContext.setStatus(new NoNetWorkStatus(netWorkContext));
        }
        YLog.d(TAG, "init wifi:" + wifi + " mobile:" + mobile);
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The active network is queried again rather than read from the intent's extras.
                boolean wifiNow = isTypeConnected(ConnectivityManager.TYPE_WIFI);
                boolean mobileNow = isTypeConnected(ConnectivityManager.TYPE_MOBILE);
                YLog.d(TAG, "network changed wifi:" + wifiNow + " mobile:" + mobileNow);
                // Comparing with the stored flags means repeated broadcasts with no real change
                // cause no transition.
                if (wifiNow != netWorkContext.wifiAvailable) {
                    netWorkContext.handleWifiStatus(wifiNow);
                }
                if (mobileNow != netWorkContext.mobileAvailable) {
                    netWorkContext.handleMobileStatus(mobileNow);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private ConnectivityManager getConnectivityManager() {
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private boolean isTypeConnected(int type) {
        ConnectivityManager cm = getConnectivityManager();
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only if the active network is connected and of the requested type; for example,
        // while on Wi-Fi, TYPE_MOBILE gives false even if mobile data is switched on.
        return info != null && info.isConnected() && info.getType() == type;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = getConnectivityManager();
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public int getProtocolStatus() {
        return netWorkContext.getStatus().getProtocolStatus();
    }

    public int getTcpStatus() {
        return netWorkContext.getStatus().getTcpStatus();
    }

    /**
     * 开始监听信号强度（可多次调用，与 unRegistStrengthListener 成对）
     */
    public synchronized void registStrengthListener() {
        // Post-increment: the first call sees 0 and goes on, while later calls only raise the
        // count. Before init nothing is counted, so a matching unregister stops at its zero check.
        if (context == null || strengthListenerCount++ > 0) {
            return;
        }
        // Posted to the main looper because a PhoneStateListener delivers callbacks on the looper
        // of the thread that created it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZNetWork.this) {
                    // Checked again inside the task. If the count fell back to 0 before the task
                    // ran, or a listener is already attached, it does nothing. For example, a
                    // register followed at once by an unregister moves the count 1 then 0; this
                    // task exits, and the detach task finds no listener and exits too.
                    if (strengthListenerCount == 0 || phoneStateListener != null) {
                        return;
                    }
                    // Wi-Fi strength is read once at attach time; only mobile strength is updated
                    // through later callbacks.
                    reportWifiStrength();
                    phoneStateListener = new PhoneStateListener() {
                        @Override
                        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                            reportMobileStrength(signalStrength);
                        }
                    };
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                    }
                }
            }
        });
    }

    public synchronized void unRegistStrengthListener() {
        // Extra unregisters at zero are ignored. Otherwise the count drops, and only the call that
        // reaches zero detaches the listener: with two registers, the first unregister goes 2→1
        // and returns, and the second goes 1→0 and posts the detach.
        if (strengthListenerCount == 0 || --strengthListenerCount > 0) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZNetWork.this) {
                    // A register that arrives after this task was posted leaves the count above
                    // zero, so the listener stays attached.
                    if (strengthListenerCount > 0 || phoneStateListener == null) {
                        return;
                    }
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    }
                    phoneStateListener = null;
                }
            }
        });
    }

    private void reportWifiStrength() {
        if (!netWorkContext.wifiAvailable) {
            return;
        }
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info != null) {
            // calculateSignalLevel maps RSSI onto levels 0 to 4; level 2 and above counts as
            // strong.
            int level = WifiManager.calculateSignalLevel(info.getRssi(), 5);
            netWorkContext.handleNetworkStrength(level >= 2 ? NetWorkStrength._WIFI_SIGNAL_STRONG
                    : NetWorkStrength._WIFI_SIGNAL_WEEK);
        }
    }

    private void reportMobileStrength(SignalStrength signalStrength) {
        // Mobile readings are ignored while Wi-Fi is available or when mobile is not.
        if (netWorkContext.wifiAvailable || !netWorkContext.mobileAvailable) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        try {
            // Without the phone-state permission, getNetworkType can throw SecurityException. The
            // type then stays unknown and the reading is treated as 2G/3G.
            networkType = tm == null ? networkType : tm.getNetworkType();
        } catch (SecurityException e) {
            YLog.e(TAG, "getNetworkType: " + e.getMessage());
        }
        // Any type other than LTE or NR, including unknown, counts as 2G/3G. For LTE and NR,
        // getLevel runs from 0 to 4, and 2 or more counts as strong.
        if (networkType != TelephonyManager.NETWORK_TYPE_LTE && networkType != TelephonyManager.NETWORK_TYPE_NR) {
            netWorkContext.handleNetworkStrength(NetWorkStrength._2G_3G_SIGNAL);
        } else {
            netWorkContext.handleNetworkStrength(signalStrength.getLevel() >= 2 ? NetWorkStrength._4G_SIGNAL_STRONG
                    : NetWorkStrength._4G_SIGNAL_WEEK);
        }
    }
}
