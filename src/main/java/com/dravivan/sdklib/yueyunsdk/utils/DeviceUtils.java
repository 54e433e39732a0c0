/*
 * Collects device identity and network details, and returns an empty string instead of null
 * whenever a value cannot be read. The device id tries the telephony IMEI first and falls back to
 * ANDROID_ID. The LAN address prefers the Wi-Fi connection's address and falls back to scanning
 * the network interfaces. getMacAddress chains these steps: it finds the local address, then looks
 * up the hardware address of the interface that owns it.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息：设备号、IP、MAC、机型等，取不到时为空串
 */
public class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 系统信息，如 "Android 15"
     */
    public static String getMobileInfo() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * 设备标识：IMEI，取不到（无权限）时为 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEIDeviceId(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId throws SecurityException without the phone-state permission; it is
                // caught below so the ANDROID_ID fallback still runs.
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            YLog.e("getIMEIDeviceId: " + e.getMessage());
        }
        // Covers both a null IMEI (no telephony service, or the exception above) and an empty one.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    public static String getDeviceNumber(Context context) {
        return getIMEIDeviceId(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSimCardNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service and a null serial both end as the empty string.
            String number = tm == null ? null : tm.getSimSerialNumber();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            YLog.e("getSimCardNumber: " + e.getMessage());
            return "";
        }
    }

    /**
     * 本机 IPv4 地址（第一个非回环地址）
     */
    public static String getLocalIp() {
        try {
            // Interfaces and their addresses are visited in the order the platform lists them; the
            // first IPv4 address that is not loopback wins, and IPv6 addresses are skipped.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : interfaces) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        }
        return "";
    }

    /**
     * 局域网 IPv4 地址：wifi 连接时取 wifi 地址，否则取网卡地址
     */
    public static String getLocalIPv4Address(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        // Zero stands for "no Wi-Fi address", whether the service, the connection info or the
        // address is missing, so that case falls through to the interface scan.
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip != 0) {
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
        return getLocalIp();
    }

    /**
     * 该 IP 所在网卡的 MAC 地址
     */
    public static String getLocalMacAddressFromIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return "";
        }
        try {
            // getByInetAddress returns null when no local interface owns the address, which is
            // handled as "no MAC".
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                // Each byte becomes two upper-case hex digits, and %X prints a negative byte as
                // its unsigned value, so bytes 0x0A and (byte) 0xFF give "0A:FF".
                sb.append(String.format("%02X", mac[i]));
                if (i < mac.length - 1) {
                    sb.append(':');
                }
            }
            return sb.toString();
        } catch (Exception e) {
            YLog.e(e);
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        return getLocalMacAddressFromIp(getLocalIPv4Address(context));
    }
}
