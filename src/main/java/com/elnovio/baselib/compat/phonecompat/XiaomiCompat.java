/*
 * Sets an unread badge count by reflection, reading the notification's extraNotification field and
 * calling setMessageCount(int) on it. If either member is absent, the exception is caught and
 * printed, and the notification is left unchanged.
 */
package com.elnovio.baselib.compat.phonecompat;

import android.app.Notification;

public class XiaomiCompat {

    public static void setXiaomiBadge(int unReadCount, Notification notification) {
        try {
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            miuiNotification.getClass().getDeclaredMethod("setMessageCount",int.class).invoke(miuiNotification,unReadCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
